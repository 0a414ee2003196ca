/*
 * Runs a two-field calculator and, on launches with a network connection, switches between a
 * banner ad and an image using a launch counter. onCreate binds the views, starts an ad load, then
 * reads and advances this screen's counter in the shared "setting" preferences to choose which of
 * adView and imageView0 stays visible. onClick2 takes the two fields and the checked radio button
 * and shows a whole-number result in mText1. onClick_rec opens a store page chosen by the same
 * counter, and onResume applies any saved language before the activity resumes.
 */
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class calc1 extends Activity {

    private EditText mEdit1;
    private EditText mEdit2;

    private AdView adView;

    private RadioGroup radioGroup;
    private RadioButton radioButton30, radioButton35,radioButton25, radioButton20;
    private TextView mText1;
    SharedPreferences prefs;
    private ImageView imageView0;
    String eulaValue, reclValue,langCode;
    Resources resources;

    public void onClick2(View view) {

        // cj is the rate taken from the checked radio button; if none of the four is checked it
        // stays 0 and the result is 0.
        int cj = 0, a = 0, b = 0;
        double c = 0;
        if (radioButton30.isChecked()) cj = 30;
        if (radioButton35.isChecked()) cj = 35;
        if (radioButton25.isChecked()) cj = 25;
        if (radioButton20.isChecked()) cj = 20;
        // An empty field counts as 0; a number too large for an int gives no result.
        try {
            if (mEdit1.getText().toString().equals("")) a = 0;
            else a = Integer.parseInt(mEdit1.getText().toString());
            if (mEdit2.getText().toString().equals("")) b = 0;
            else b = Integer.parseInt(mEdit2.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Because b is an int, b > 3.99 means b >= 4 (factor 2), b < 3 gives factor 1, and only b
        // == 3 reaches the 1.5 branch. Example: a = 10 with the 30 button gives 300 for b = 2, 450
        // for b = 3 and 600 for b = 5.
        if (b > 3.99) c = (double) a * cj * 2;
        else if (b < 3) c = (double) a * cj * 1;//мин
        else if (b < 4) c = (double) a * cj * 1.5;
        // The cast drops any fraction, so a = 3, cj = 25, b = 3 gives 112.5 and is shown as 112.
        mText1.setText(resources.getString(R.string.max) + " " + (int) c + " " + resources.getString(R.string.vat));

    }


    public void onClick_rec(View view) {
        Intent intent;
        // Reads the counter after onCreate has already advanced it for this launch, so "4" is the
        // launch that shows banner_stroi.
        if (prefs.getString("stroitel_rec_calc1", "").equals("4"))
        {
            // Opening this page also stores stroitel_yes = yes; every other launch takes the
            // second page and stores gw_yes instead.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.builderapp"));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("stroitel_yes", "yes");
            editor.apply();
        }
        else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.gwapp"));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gw_yes", "yes");
            editor.apply();
        }
        startActivity(intent);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calc1);

        resources=getResources();

        // "setting" is the preferences file these screens share; lang, eula and recl are read from
        // it as well.
        prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
        radioGroup = (RadioGroup) findViewById(R.id.radiog1);
        radioButton35 = (RadioButton) findViewById(R.id.m);
        radioButton30 = (RadioButton) findViewById(R.id.g);
        radioButton20 = (RadioButton) findViewById(R.id.m2);
        radioButton25 = (RadioButton) findViewById(R.id.g2);

        // The ad load starts on every launch; the counter logic below only decides whether adView
        // stays visible.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        imageView0 = (ImageView) findViewById(R.id.imageView0);


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();


        // With no active connection the counters are left as they are, and both views keep the
        // visibility set in the layout.
        if (activeNetInfo != null) {
            if (activeNetInfo.isConnected()) {


                // On the first connected launch both counters start at "1". Both keys are always
                // written together, so they hold the same number and the parse below gets digits.
                if (prefs.getString("gw_rec_calc1", "").equals(""))
                {
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putString("gw_rec_calc1", "1");
                    editor.putString("stroitel_rec_calc1", "1");
                    editor.apply();
                }

                // Tracing the counter: on launch 1 the ad stays and the image is hidden. On launch
                // 2 the ad is hidden and the image shows as laid out. Launch 3 swaps in
                // banner_stroi. From launch 4 on, the ad stays and the image is hidden.
                if (prefs.getString("gw_rec_calc1", "").equals("2"))
                {
                    adView.setVisibility(View.GONE);
                }
                else { imageView0.setVisibility(View.GONE);}

                if (prefs.getString("stroitel_rec_calc1", "").equals("3"))
                {
                    imageView0.setVisibility(View.VISIBLE);
                    imageView0.setImageResource(R.drawable.banner_stroi);
                    adView.setVisibility(View.GONE);
                }


                // Each connected launch adds one, so a stored "3" becomes "4". onClick_rec reads
                // that value later in the same launch, because apply() updates the in-memory
                // preferences at once.
                int index = Integer.parseInt(prefs.getString("stroitel_rec_calc1", "")) + 1;

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("gw_rec_calc1", "" + index);
                editor.putString("stroitel_rec_calc1", "" + index);
                editor.apply();
            }
        }



        // The default "lang" means no language was chosen, so the phone's language is kept;
        // onResume tests for the same value.
        langCode = prefs.getString("lang", "lang");
        eulaValue = prefs.getString("eula", "");
        reclValue= prefs.getString("recl", "");




        mEdit1 = (EditText) findViewById(R.id.editText1);
        mEdit2 = (EditText) findViewById(R.id.editText2);

        mText1 = (TextView) findViewById(R.id.textView7);


    }


    @Override
    protected void onResume() {

        // Runs before super.onResume() and updates the base context's resources to the saved
        // locale. Views inflated in onCreate keep the text they already show.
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
