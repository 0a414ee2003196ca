/*
 * Runs a four-field cost calculator that shares the launch-counter switching between ad and image
 * used by the other calculator screen, but with its own calc2 keys. onCreate binds the fields,
 * starts an ad load and, when a network connection is up, advances gw_rec_calc2 and
 * stroitel_rec_calc2 to decide whether adView or imageView0 is shown. onClick2 combines the four
 * numbers into one truncated total. onClick_rec opens one of two store pages depending on the
 * counter, and onResume applies a saved language.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class calc2 extends Activity {



    private EditText mEdit1;
    private EditText mEdit2;
    private EditText mEdit3;
    private EditText mEdit4;

    private AdView adView;

    private TextView mText1;
    SharedPreferences prefs;
    private ImageView imageView0;
    String eulaValue, reclValue,langCode;
    Resources resources;

    public void onClick2(View view) {


        // cj2 is a fixed rate of 30 applied to the product of the first two fields; c and cj3 are
        // filled from the third and fourth fields.
        int cj2 = 30, a = 0, b = 0,cj3=0,c=0;


        // An empty field counts as 0; the same holds for the other three fields. A number too
        // large for an int gives no result.
        try {
            if (mEdit1.getText().toString().equals("")) a = 0;
            else a = Integer.parseInt(mEdit1.getText().toString());

            if (mEdit2.getText().toString().equals("")) b = 0;
            else b = Integer.parseInt(mEdit2.getText().toString());

            if (mEdit3.getText().toString().equals("")) c = 0;
            else c = Integer.parseInt(mEdit3.getText().toString());

            if (mEdit4.getText().toString().equals("")) cj3 = 0;
            else cj3 = Integer.parseInt(mEdit4.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // a * b * cj2 is computed in int and then added to the two double terms, and the cast
        // drops the fraction. Example: a = 1, b = 1, c = 5, cj3 = 1 gives 30 + 1.5 + 0.5 = 32; a =
        // 2, b = 5, c = 100, cj3 = 40 gives 300 + 30 + 20 = 350.
        mText1.setText(" " + (int) (a * b * cj2 +c*0.3+cj3*0.5) + " " + resources.getString(R.string.vat));

    }

    public void onClick_rec(View view) {
        Intent intent;
        // The counter here has already been advanced by onCreate for this launch, so "4" is the
        // launch that shows banner_stroi.
        if (prefs.getString("stroitel_rec_calc2", "").equals("4"))
        {
            // Reached only on the launch whose counter was advanced to "4"; the choice is recorded
            // as stroitel_yes, and the other branch records gw_yes.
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

        setContentView(R.layout.activity_calc2);

        resources=getResources();

        // The same "setting" file the other screens use, so lang chosen on the language screen is
        // seen here in onResume.
        prefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
        langCode = prefs.getString("lang", "lang");
        eulaValue = prefs.getString("eula", "");
        reclValue= prefs.getString("recl", "");



        mEdit1 = (EditText) findViewById(R.id.editText1);
        mEdit2 = (EditText) findViewById(R.id.editText2);
        mEdit3 = (EditText) findViewById(R.id.editText3);
        mEdit4 = (EditText) findViewById(R.id.editText4);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        imageView0 = (ImageView) findViewById(R.id.imageView0);


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();


        // Offline launches neither advance the counter nor change visibility, so the sequence only
        // moves forward on connected launches.
        if (activeNetInfo != null) {
            if (activeNetInfo.isConnected()) {


                // Both calc2 counters are set to "1" together the first time, which keeps the
                // later parse of stroitel_rec_calc2 on a numeric string.
                if (prefs.getString("gw_rec_calc2", "").equals(""))
                {
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putString("gw_rec_calc2", "1");
                    editor.putString("stroitel_rec_calc2", "1");
                    editor.apply();
                }

                // Counter "2" hides the ad so the image shows, "3" shows banner_stroi instead of
                // the ad, and "1" or anything from "4" up hides the image.
                if (prefs.getString("gw_rec_calc2", "").equals("2"))
                {
                    adView.setVisibility(View.GONE);
                }
                else { imageView0.setVisibility(View.GONE);}

                if (prefs.getString("stroitel_rec_calc2", "").equals("3"))
                {
                    imageView0.setVisibility(View.VISIBLE);
                    imageView0.setImageResource(R.drawable.banner_stroi);
                    adView.setVisibility(View.GONE);
                }


                // Advances both keys to the same next value, e.g. "3" becomes "4"; this is the
                // value onClick_rec compares against.
                int index = Integer.parseInt(prefs.getString("stroitel_rec_calc2", "")) + 1;

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("gw_rec_calc2", "" + index);
                editor.putString("stroitel_rec_calc2", "" + index);
                editor.apply();
            }
        }


        mText1 = (TextView) findViewById(R.id.textView7);


    }


    @Override
    protected void onResume() {

        // Before super.onResume(), a saved language other than "lang" becomes the default locale
        // and is pushed into the base context's configuration.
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
