package ru.alvelor.electric;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

    String lang, param,screen,screen2,recl,file,start;
    SharedPreferences prefs;



    //Кнопки расчета
    public void onClick(View v) {
           //Переход на активити с расчетом сечения кабеля
        startActivity(new Intent(this, a1.class));
    }
    public void onClick2(View v) {
        //Переход на активити a2
        startActivity(new Intent(this, a2.class));
    }
    public void onClick3(View v) {
        //Переход на активити a3
        startActivity(new Intent(this, a3.class));
    }
    public void onClick4(View v) {
        //Переход на сайт
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://site.example")));
    }
    public void onClick5(View v) {
        //Переход на сайт строительного калькулятора
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://site.example/calculator/")));
    }
    public void onClick6(View v) {
        //Переход на активити a4
        startActivity(new Intent(this, WireSectionActivity.class));
    }
    public void onClick13(View v) {
        //Переход на страницу приложения в Google Play
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone")));
    }

//Старт приложения (основное)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        prefs = getSharedPreferences("setting", MODE_PRIVATE);
        // The default "lang" marks that no language has been chosen, and onResume then leaves the
        // locale alone.
        lang= prefs.getString("lang", "lang");
        param= prefs.getString("param", "");
        screen= prefs.getString("screen", "");
        screen2= prefs.getString("screen2", "");
        recl= prefs.getString("recl", "");
        file= prefs.getString("file", "");
        start= prefs.getString("start", "");
        // This activity only reads settings and hands over to start. finish() closes it so Back
        // does not return here.
        startActivity(new Intent(this, start.class));
        finish();

    }

    @Override
    protected void onResume() {

        //Преключение языка

        if (!prefs.getString("lang", "lang").equals("lang")) {
            // Re-read so the stored value is applied; the guard above tests the same stored value.
            lang= prefs.getString("lang", "lang");
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Only resources looked up after this call use the new locale. Views already inflated
            // keep their text.
            getBaseContext().getResources().updateConfiguration(config, null);
        }

        super.onResume();
    }
}
