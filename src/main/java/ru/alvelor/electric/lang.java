/*
 * Lets the user pick the app language from a radio group and saves it as a short code under "lang"
 * in the shared "setting" preferences. onCreate reads the stored code and checks the matching
 * button, with "lang" standing for the phone's own language. save maps the checked button back to
 * a code, stores it with start = ok, closes this screen and starts MainActivity. onResume applies
 * selectedLang to the base context before resuming.
 */
package ru.alvelor.electric;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Locale;

public class lang extends Activity {

    private RadioButton ruRadioButton, engRadioButton, frRadioButton, deRadioButton, nlRadioButton, esRadioButton,
            itRadioButton, prRadioButton, plRadioButton, bgRadioButton, telefonRadioButton,azRadioButton,elRadioButton,hyRadioButton,kaRadioButton;

    private RadioGroup languageRadioGroup;
    private Locale locale;
    SharedPreferences prefs;
    String selectedLang = "ru";
    String startValue;
    Resources resources;



    /**
     * Меню настроек языков
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);

        resources=getResources();



        // "lang" is the default, so a first visit checks telefonRadioButton and leaves the phone's
        // language in place.
        selectedLang = prefs.getString("lang", "lang");
        startValue = prefs.getString("start", "");


        setContentView(R.layout.activity_lang);


        languageRadioGroup = (RadioGroup) findViewById(R.id.radiog3);

        telefonRadioButton = (RadioButton) findViewById(R.id.telefon);
        ruRadioButton = (RadioButton) findViewById(R.id.ru);
        engRadioButton = (RadioButton) findViewById(R.id.eng);
        frRadioButton = (RadioButton) findViewById(R.id.fr);
        deRadioButton = (RadioButton) findViewById(R.id.de);

        nlRadioButton = (RadioButton) findViewById(R.id.nl);


        esRadioButton = (RadioButton) findViewById(R.id.es);
        itRadioButton = (RadioButton) findViewById(R.id.it);
        prRadioButton = (RadioButton) findViewById(R.id.pr);
        plRadioButton = (RadioButton) findViewById(R.id.pl);
        bgRadioButton = (RadioButton) findViewById(R.id.bg);
        azRadioButton = (RadioButton) findViewById(R.id.az);
        elRadioButton = (RadioButton) findViewById(R.id.el);
        hyRadioButton = (RadioButton) findViewById(R.id.hy);
        kaRadioButton = (RadioButton) findViewById(R.id.ka);

        // Each check compares the stored code with one button, so exactly one matching branch
        // checks its button.
        if (selectedLang.equals("lang")) {
            telefonRadioButton.setChecked(true);
        }

        if (selectedLang.equals("ru")) { ruRadioButton.setChecked(true);
        }
        if (selectedLang.equals("en")) {
            engRadioButton.setChecked(true);
        }

        if (selectedLang.equals("fr")) {
            frRadioButton.setChecked(true);
        }

        if (selectedLang.equals("de")) {
            deRadioButton.setChecked(true);
        }

        // The nl button is paired with the code "no" here and in save, so a saved choice is shown
        // again on the same button.
        if (selectedLang.equals("no")) {
            nlRadioButton.setChecked(true);
        }

        if ( selectedLang.equals("es")) {
            esRadioButton.setChecked(true);
        }

        if (selectedLang.equals("it")) {
            itRadioButton.setChecked(true);
        }

        // The pr button goes with "pt" in both directions.
        if (selectedLang.equals("pt")) {
            prRadioButton.setChecked(true);
        }

        if (selectedLang.equals("pl")) {
            plRadioButton.setChecked(true);
        }

        if (selectedLang.equals("fi")) {

        }

        if (selectedLang.equals("bg")) {
            bgRadioButton.setChecked(true);
        }

        if (selectedLang.equals("az")) {
            azRadioButton.setChecked(true);
        }

        if (selectedLang.equals("el")) {
            elRadioButton.setChecked(true);
        }


        if (selectedLang.equals("hy")) {
            hyRadioButton.setChecked(true);
        }

        if (selectedLang.equals("ka")) {
            kaRadioButton.setChecked(true);
        }


    }


    @Override
    protected void onResume() {



        // Applies selectedLang on every resume, before super.onResume(); "lang" keeps the phone
        // language, as on the other screens.
        if (!selectedLang.equals("lang")) {
            // selectedLang holds the value read in onCreate, or the one just picked in save if
            // this activity resumes again.
            locale = new Locale(selectedLang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();

            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, null);
        }


        super.onResume();
    }



    public void save(View view) {

        // The id of the checked button in languageRadioGroup is looked up again as a view so its
        // id can be compared below.
        int selectedId = languageRadioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) findViewById(selectedId);


        // Each line compares the button id with one layout id, and the last match wins; an id not
        // listed leaves selectedLang at its loaded value.
        if (radioButton.getId() == R.id.ru) selectedLang = "ru";
        if (radioButton.getId() == R.id.eng) selectedLang = "en";
        if (radioButton.getId() == R.id.fr) selectedLang = "fr";
        if (radioButton.getId() == R.id.de) selectedLang = "de";
        if (radioButton.getId() == R.id.nl) selectedLang = "no";
        if (radioButton.getId() == R.id.es) selectedLang = "es";
        if (radioButton.getId() == R.id.it) selectedLang = "it";
        if (radioButton.getId() == R.id.pr) selectedLang = "pt";
        if (radioButton.getId() == R.id.pl) selectedLang = "pl";
        if (radioButton.getId() == R.id.bg) selectedLang = "bg";
        if (radioButton.getId() == R.id.az) selectedLang = "az";
        if (radioButton.getId() == R.id.el) selectedLang = "el";
        if (radioButton.getId() == R.id.hy) selectedLang = "hy";
        if (radioButton.getId() == R.id.ka) selectedLang = "ka";
        // Picking the phone option stores "lang", which every screen's onResume treats as "keep
        // the phone language".
        if (radioButton.getId() == R.id.telefon) selectedLang = "lang";

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("lang", selectedLang);
        // start = ok is written together with the language, so this key and lang are updated in
        // one apply().
        editor.putString("start", "ok");
        editor.apply();
        finish();
        // MainActivity is started after the new code is saved, so its onResume reads the chosen
        // language from preferences.
        Intent mainActivity = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(mainActivity);
    }
}
