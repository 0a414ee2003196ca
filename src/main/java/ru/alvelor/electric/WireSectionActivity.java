package ru.alvelor.electric;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

/**
 * Calculator for one circuit: from the value typed in the field and the chosen voltage it shows
 * power, a breaker rating and a minimum wire section, for copper (onClick) or aluminium
 * (onClick1).
 */
public class WireSectionActivity extends Activity {
    private AdView adView;
    private ImageView bi;
    private Button imageButton;
    private Button imageButton1;
    SharedPreferences settings;
    Resources res;

    private EditText editText;
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private RadioButton radioButton2;
    private RadioButton radioButton3;

    private TextView powerView;
    private TextView sectionView;
    private TextView breakerView;
    private TextView textView3;
    private TextView textView5;
    String message; //вывод сообщения
    double resistance=0; //сопротивление, затем мощность
    double s2=0; //сечение
    double i2=0; //ток
    double u=220; // напряжение
    double i4=0; //мощность для вывода
    double i5=0;
    double breakerCopy =0; //копия номинала автомата
    int i3=0; //номинал автомата
    double section =0; //сечение провода
    int iInt=0; //округлённое значение

    /**
     * Placeholders only; onCreate replaces all four with resource strings before any button can
     * use them.
     */
    String powerText= "Мощность тока (Ватт) - "; //шаблон сообщения Мощность тока (Ватт)
    String copperText= "Минимальное сечение медного провода - "; //шаблон сообщения Минимальное сечение медного провода
    String alText= "Минимальное сечение алюминиевого провода - "; //шаблон сообщения Минимальное сечение алюминиевого провода
    String breakerText= "Максимальная мощность автомата - "; //шаблон сообщения Максимальная мощность автомата

    String lang;
    String eula;

    /**
     * Copper calculation. Example at 220 V with 22 entered: power 48400/22 = 2200 W, current 10 A,
     * breaker 10 A, section index round(10/9) = 1, shown as 1 mm².
     */
    public void onClick(View view) {
        //обработчик расчёта для медного провода

        //проверяем выбранную радио кнопку 'Напряжение'
        RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        // If the checked id is none of the three, u keeps the voltage from the previous click, 220
        // before any.
        if (rb.getId()==R.id.g) {u=220;}
        else if(rb.getId()==R.id.m) {u=657.4;}
        else if(rb.getId()==R.id.gm) {u=230;}

        try {resistance=Float.parseFloat(editText.getText().toString());} catch (NumberFormatException e) {return;} //читаем сопротивление
        if (resistance==0) {return;}
        // Power is u²/R, so the current below works out to u/R; both stay in fields that the next
        // click overwrites.
        resistance=u*u/resistance; //мощность
        i4=resistance; //мощность для вывода
        i2=resistance/u; //ток
        // Current is rounded to whole amps before the lookups, e.g. 10.4 A becomes 10 and stays on
        // the 10 A breaker.
        iInt=(int)Math.round(i2); //ток
        i2=iInt;
        //проверяем диапазоны для получения значений автомата
        if (i2> 6) {i3=10;} else {i3=6;}
        if (i2> 10) {i3=16;}
        if (i2> 16) {i3=20;}
        if (i2> 20) {i3=25;}
        if (i2> 25) {i3=32;}
        if (i2> 32) {i3=40;}
        if (i2> 40) {i3=50;}
        if (i2> 50) {i3=63;}
        breakerCopy=i3; //копия номинала автомата
        // Copper uses current/9 rounded to a whole number, e.g. 10 A gives 1 and 20 A gives 2.
        iInt=(int)Math.round(i2/9); //ток под произвольные значения (извлеченное из числа)
        s2=iInt;
        //проверяем диапазоны для получения значений сечения провода
        if (s2> 0.75) {section =1;} else {section =0.75;}
        if (s2> 1) {section =1.5;}
        if (s2> 1.5) {section =2.5;}
        if (s2> 2.5) {section =4;}
        if (s2> 4) {section =6;}
        if (s2> 6) {section =10;}
        if (s2> 10) {section =16;}
        if (s2> 16) {section =25;}
        if (s2> 25) {section =50;}

        // i4 is the unrounded power, printed as a full double.
        this.message = powerText + i4; //собираем строку сообщения
        powerView.setText(message); // выводим на экран

        this.message = copperText + section + res.getString(R.string.mmm2); //собираем строку сообщения
        sectionView.setText(message); // выводим на экран

        this.message = breakerText + i3 + res.getString(R.string.a); //собираем строку сообщения
        breakerView.setText(message); // выводим на экран
    }

    /**
     * Aluminium calculation; same power and breaker steps as onClick, with divisor 5 and a table
     * starting at 2.5 mm². Example at 220 V with 22: current 10 A, index 2, section 2.5 mm².
     */
    public void onClick1(View view) {
        //обработчик расчёта для алюминиевого провода

        //проверяем выбранную радио кнопку 'Напряжение'
        RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
        if (rb.getId()==R.id.g) {u=220;}
        else if(rb.getId()==R.id.m) {u=657.4;}
        else if(rb.getId()==R.id.gm) {u=230;}

        // An empty field is taken as 0 instead of being parsed; a resistance of 0 gives no result,
        // as the power would be Infinity.
        if (editText.getText().toString().equals("")) {resistance=0;} else {
        try {resistance=Float.parseFloat(editText.getText().toString());} catch (NumberFormatException e) {return;} }//читаем сопротивление
        if (resistance==0) {return;}

        resistance=u*u/resistance; //мощность
        i4=resistance; //мощность для вывода
        i2=resistance/u; //ток
        iInt=(int)Math.round(i2); //ток
        i2=iInt;
        //проверяем диапазоны для получения значений автомата
        if (i2> 6) {i3=10;} else {i3=6;}
        if (i2> 10) {i3=16;}
        if (i2> 16) {i3=20;}
        if (i2> 20) {i3=25;}
        if (i2> 25) {i3=32;}
        if (i2> 32) {i3=40;}
        if (i2> 40) {i3=50;}
        if (i2> 50) {i3=63;}
        breakerCopy=i3; //копия номинала автомата
        iInt=(int)Math.round(i2/5); //ток под произвольные значения (извлеченное из числа)
        s2=iInt;
        //проверяем диапазоны для получения значений сечения провода
        if (s2> 2.5) {section =4;} else {section =2.5;}
        if (s2> 4) {section =6;}
        if (s2> 6) {section =10;}
        if (s2> 10) {section =16;}
        if (s2> 16) {section =25;}
        if (s2> 25) {section =50;}

        this.message = powerText + i4; //собираем строку сообщения
        powerView.setText(message); // выводим на экран

        this.message = alText + section + res.getString(R.string.mmm2); //собираем строку сообщения
        sectionView.setText(message); // выводим на экран

        this.message = breakerText + i3 + res.getString(R.string.a); //собираем строку сообщения
        breakerView.setText(message); // выводим на экран
    }

    /**
     * Picks the store page by the value under stroitel_rec_a4: "4", as onCreate leaves it on the
     * visit that shows the stroi banner, opens appone and sets stroitel_yes; any other value, absent
     * included, opens apptwo and sets gw_yes. The flag is written before the activity starts.
     */
    public void onClick_rec(View view) {
        //обработчик нажатия на рекламный баннер
        Intent intent;
        if (settings.getString("stroitel_rec_a4","").equals("4")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone"));
            SharedPreferences.Editor editor1 = settings.edit();
            editor1.putString("stroitel_yes", "yes"); editor1.apply();
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo"));
            SharedPreferences.Editor editor1 = settings.edit();
            editor1.putString("gw_yes", "yes"); editor1.apply();}
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a4);

        //считываем  поля вывода и ввода данных
        editText = (EditText) findViewById(R.id.editText);
        res=getResources(); //файл строк
        // "setting" is the same file the other screens open, so keys here are shared with them.
        settings = getSharedPreferences("setting", MODE_PRIVATE); //файл настроек

        radioGroup = (RadioGroup) findViewById(R.id.radiog1);
        radioButton = (RadioButton) findViewById(R.id.m); //кнопки выбора напряжения
        radioButton2 = (RadioButton) findViewById(R.id.g);
        radioButton3 = (RadioButton) findViewById(R.id.gm);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest  = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        bi =  (ImageView)findViewById(R.id.imageView0);//картинка баннера

        // Banner rotation and its counter run only while a network is connected; offline visits
        // leave the counter unchanged.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

            // First connected visit seeds both keys with "1"; this must come before the parseInt
            // below, which throws on an empty string.
            if (settings.getString("gw_rec_a4","").equals(""))
            {SharedPreferences.Editor editor1 = settings.edit();
                editor1.putString("gw_rec_a4", "1"); editor1.putString("stroitel_rec_a4", "1"); editor1.apply();}

            // Both keys hold the same number: 1 keeps the AdView and hides the image, 2 hides the
            // AdView, 3 shows the stroi banner in its place, 4 and later keep the AdView with the
            // image hidden.
            if (settings.getString("gw_rec_a4","").equals("2")) {
                adView.setVisibility(View.GONE); }
            else {
                bi.setVisibility(View.GONE);
            }

            if (settings.getString("stroitel_rec_a4","").equals("3")) {
                bi.setVisibility(View.VISIBLE); // проверка вывода баннера
                bi.setImageResource(R.drawable.banner_stroi);
                adView.setVisibility(View.GONE);}

            // Advances by one per connected visit and writes back to both keys together.
            int count=Integer.parseInt(settings.getString("stroitel_rec_a4","")); ++count;
            SharedPreferences.Editor editor1 = settings.edit();
            editor1.putString("gw_rec_a4", ""+count); editor1.putString("stroitel_rec_a4", ""+count); editor1.apply();
        }

        // The literal "lang" is the default, which onResume treats as no chosen language.
        lang = (settings.getString("lang", "lang")); //файл настроек - текущий язык
        eula=(settings.getString("eula",""));

        // These follow the language active when the activity is created.
        powerText=getResources().getString(R.string.tok); //читаем текст из файла
        copperText=getResources().getString(R.string.s_m); //читаем текст из файла
        alText=getResources().getString(R.string.s_a); //читаем текст из файла
        breakerText=getResources().getString(R.string.avt); //читаем текст из файла

        //считываем поля вывода и ввода данных
        powerView = (TextView) findViewById(R.id.textView6);
        sectionView = (TextView) findViewById(R.id.textView7);
        breakerView = (TextView) findViewById(R.id.textView8);

        textView3=(TextView)findViewById(R.id.textView3);
        textView5=(TextView)findViewById(R.id.textView5);
        imageButton=(Button)findViewById(R.id.imageButton);
        imageButton1=(Button)findViewById(R.id.imageButton1);
    }

    @Override
    protected void onResume() {
        // Applied only if a language is stored now; it is reread, set as the process default and
        // pushed into the base resources before super.onResume. Texts read in onCreate keep their
        // earlier language.
        if (!settings.getString("lang", "lang").equals("lang")) {
            lang = (settings.getString("lang", "lang"));
            Locale locale = new Locale(lang);//Выбираемая локаль
            //выбираем локаль по умолчанию
            Locale.setDefault(locale);
            //Создаем конфигурацию
            Configuration config = new Configuration();
            //Устанавливаем локаль
            config.locale = locale;
            //Обновляем конфигурацию
            getBaseContext().getResources().updateConfiguration(config, null);
        }
        super.onResume();
    }
}
