/*
 * Shows a three-button prompt screen, with each button ending the screen. One button opens a store
 * page and finishes, one stores golos2 = yes in the shared "setting" preferences and finishes, and
 * one only finishes. onCreate reads a few stored values, and onResume applies the saved language
 * as the other screens do.
 */
package ru.alvelor.electric;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.Locale;

public class golos extends Activity {

    private Button button;
    String langCode,eulaValue,golosFlag,startValue;
    SharedPreferences prefs;

    public void onClick3(View view) {

        final String appPackageName = "com.example.electricapp";
        // finish() after startActivity removes this prompt, so going back from the store page does
        // not return to it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        finish();
    }



    public void onClick4(View view) {
        SharedPreferences.Editor editor = prefs.edit();
        // Sets golos2 to "yes"; onCreate reads this key with the default "golos2", so a key that
        // was never written reads as "golos2" instead.
        editor.putString("golos2","yes");
        editor.apply();
        finish();
    }


    public void onClick5(View view) {

        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_golos);

        prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
        button = (Button) findViewById(R.id.button);
        eulaValue = prefs.getString("eula", "");
        langCode = prefs.getString("lang", "lang");
        golosFlag = prefs.getString("golos2", "golos2");
        startValue=prefs.getString("start", "");




    }


    @Override
    protected void onResume() {

        // A saved language other than the "lang" default is applied before super.onResume().
        if (!prefs.getString("lang", "lang").equals("lang")) {
            langCode = prefs.getString("lang", "lang");
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();

            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, null);
        }

        super.onResume();
    }




}
