/*
 * Looks up two inputs and a result view and runs an ad-or-banner rotation like the start activity,
 * but with its own counters gw_rec_tok and stroitel_rec_tok. On a connected onCreate it seeds both
 * counters once, hides the ad view or the banner depending on gw_rec_tok, and shows banner_stroi
 * when stroitel_rec_tok is "3". It then writes the incremented stroitel_rec_tok into both keys.
 * onResume applies a saved language the same way the start activity does.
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

public class tok extends Activity {

    Resources resources ;
    SharedPreferences prefs;
    String language,eulaAccepted;
    private EditText firstInput;
    private EditText secondInput;
    private TextView resultView;

    /** The view to show the ad. */
    private AdView adView;
    private ImageView banner;
    public void onClick2(View v) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.calcpro"));
        startActivity(intent);

    }
    /**
     * Reads stroitel_rec_tok after onCreate's increment, so "4" means the value was 3 when
     * onCreate ran and banner_stroi is shown.
     */
    public void onClick_rec(View v) {
        Intent intent;
        SharedPreferences.Editor e;
        if(prefs.getString("stroitel_rec_tok","").equals("4")){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.builder"));
            e= prefs.edit();
            e.putString("stroitel_yes", "yes");
            e.apply();

        }
        else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.partner"));
            e= prefs.edit();
            e.putString("gw_yes", "yes");
            e.apply();
        }

        startActivity(intent);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tok);
        resources = getResources();
        prefs = getSharedPreferences("setting", MODE_PRIVATE);
        language = prefs.getString("lang", "lang");
        eulaAccepted = prefs.getString("eula", "");
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The ad is requested before connectivity is checked; the branch below only changes which
        // of the ad view and the banner is visible.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        banner = findViewById(R.id.imageView0);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Seeding happens only while gw_rec_tok is empty, which means on the first connected
            // onCreate of this activity.
            if(prefs.getString("gw_rec_tok","").equals("")) {
                SharedPreferences.Editor e = prefs.edit();
                e.putString("gw_rec_tok", "1");
                e.putString("stroitel_rec_tok", "1");

                e.apply();


            }
            // Trace: the first connected onCreate seeds 1 and 1, keeps the ad and hides the
            // banner, then both keys become 2. The second hides the ad, leaves the banner with its
            // layout image and stores 3. The third hides the ad, shows banner_stroi and stores 4.
            // Later ones keep the ad and hide the banner.
            if(prefs.getString("gw_rec_tok","").equals("2")) {
                adView.setVisibility(View.GONE);}
            else
                banner.setVisibility(View.GONE);
            if(prefs.getString("stroitel_rec_tok","").equals("3")) {
                banner.setVisibility(View.VISIBLE);
                banner.setImageResource(R.drawable.banner_stroi);
                adView.setVisibility(View.GONE);
            }
            int rec = Integer.parseInt(prefs.getString("stroitel_rec_tok", ""));
            rec= rec + 1;
            SharedPreferences.Editor e = prefs.edit();
            // gw_rec_tok takes the stroitel value, so after each connected onCreate the two keys
            // hold the same number.
            e.putString("gw_rec_tok", "" + rec);
            e.putString("stroitel_rec_tok", "" + rec);
            e.apply();

        }
        firstInput = findViewById(R.id.editText1);
        secondInput = findViewById(R.id.editText2);
        resultView = findViewById(R.id.textView20);


    }





    @Override
    protected void onResume() {


        // Skipped while lang still holds the default "lang".
        if (!prefs.getString("lang", "lang").equals("lang")) {
            language = prefs.getString("lang", "lang");
            Locale myLocale = new Locale(language);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config, null);
        }
        super.onResume();
    }

}
