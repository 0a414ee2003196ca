/*
 * Opens other activities and external store or forum pages from buttons and the options menu, and
 * runs launch counters kept as strings in the "setting" preferences. On a connected onCreate it
 * seeds gw_rec, stroitel_rec and demo once, chooses between the ad view and its own banner, and
 * bumps stroitel_rec. demo counts up on every onCreate until "4" sends the user to MenuActivity.
 * With recl set to "yes", a rating counter opens golos when it reaches 9; otherwise an
 * interstitial ad is loaded. onResume shows or hides imageButton from golos2 and applies a saved
 * language.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class start extends Activity {
/**
 * Holds the private "setting" preferences file opened in onCreate, which every counter and flag
 * here reads and writes.
 */
SharedPreferences prefs;
String golos2, language, param, screenMode, screenMode2, reclFlag, file, rating;
float score;

/** The view to show the ad. */
private AdView adView2;
private InterstitialAd interstitialAd;

private ImageView banner;
Resources resources;
private ImageButton imageButton;

private void openLanguage() {

    Intent intent = new Intent(this, lang.class);

    startActivity(intent);

    finish();

}
public void onClick(View v) {

    Intent intent = new Intent(this,a1.class);

    startActivity(intent);

}
public void onClick2(View v) {

    Intent intent = new Intent(this,a2.class);

    startActivity(intent);

}
public void onClick3(View v) {

    Intent intent = new Intent(this,a3.class);

    startActivity(intent);

}

public void onClick4(View v) {

    Intent intent = new Intent(this,WireSectionActivity.class);

    startActivity(intent);

}
public void onClick5(View v) {

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://forum.example/remont/516-ANDROID:-Raschyot-elektrichestva.html"));


    startActivity(intent);

}
public void onClick7(View v) {

    Intent intent = new Intent(this,tok.class);

    startActivity(intent);

}
public void onClick_6(View v) {

    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.calc"));


    startActivity(intent);
    // Storing "no" hides imageButton the next time onResume runs, since only "yes" shows it.
    SharedPreferences.Editor e = prefs.edit();
    e.putString("golos2", "no");
    e.apply();

}

/**
 * Reads stroitel_rec as onCreate left it, after that launch's increment, so "3" here means the
 * value was 2 when onCreate ran and banner_stroi is shown.
 */
public void onClick_rec(View v) {
    Intent intent;
    SharedPreferences.Editor e;
    if(prefs.getString("stroitel_rec","").equals("3")){
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.builder"));
        e = prefs.edit();
        e.putString("stroitel_yes", "yes");
        e.apply();

    }else {
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.partner"));

        e = prefs.edit();
        e.putString("gw_yes", "yes");
        e.apply();
    }
    startActivity(intent);

}
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    resources = getResources();
    setContentView(R.layout.activity_start);
    prefs = getSharedPreferences("setting", MODE_PRIVATE);
    imageButton = findViewById(R.id.imageButton4k);
    language = prefs.getString("lang", "lang");
    param = prefs.getString("param", "");
    screenMode = prefs.getString("screen", "");
    screenMode2 = prefs.getString("screen2", "");
    reclFlag=prefs.getString("recl", "");
    file=prefs.getString("file", "");
    MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    adView2 = findViewById(R.id.adView);
    banner = findViewById(R.id.imageView0);
    AdRequest adRequest = new AdRequest.Builder()
            .build();
    adView2.loadAd(adRequest);
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo != null && networkInfo.isConnected()) {
        // First connected onCreate: the empty gw_rec seeds the keys and hides the ad view, and
        // stroitel_rec goes from 1 to 2. Second: the banner is hidden, then shown again with
        // banner_stroi while the ad view hides, and stroitel_rec becomes 3. Later ones keep the ad
        // view and hide the banner while the count keeps growing.
        if(prefs.getString("gw_rec","").equals("")) {
            SharedPreferences.Editor e = prefs.edit();
            e.putString("gw_rec", "1");
            e.putString("stroitel_rec", "1");
            e.putString("demo","1");
            e.apply();
            adView2.setVisibility(View.GONE);
        }
        else
            banner.setVisibility(View.GONE);
        if(prefs.getString("stroitel_rec","").equals("2")) {
            banner.setVisibility(View.VISIBLE);
            banner.setImageResource(R.drawable.banner_stroi);
            adView2.setVisibility(View.GONE);
        }
        int rec = Integer.parseInt(prefs.getString("stroitel_rec", ""));
        rec= rec + 1;
        SharedPreferences.Editor e = prefs.edit();
        e.putString("stroitel_rec", "" + rec);
        e.apply();

    }
    // A missing demo counts as the seed "1" that the first connected launch stores. That launch
    // stores 2, the next two store 3 and 4, and the launch after that goes straight to
    // MenuActivity.
    if(prefs.getString("demo","").equals("4")) {
        // demo is not bumped in this branch, so it stays "4" and every later onCreate redirects as
        // well.
        Intent intent = new Intent(getApplicationContext(), MenuActivity.class);

        startActivity(intent);
        // finish() does not return, so the rest of onCreate, the rating and interstitial code,
        // still runs on this pass.
        finish();
    }
    else{
        int rec = Integer.parseInt(prefs.getString("demo", "1"));
        rec= rec + 1;
        SharedPreferences.Editor e = prefs.edit();
        e.putString("demo", "" + rec);
        e.apply(); }
    if (reclFlag.equals("yes")) {

        // The rating counter lives under the key "0" and is written back as a float string, so "0"
        // becomes "1.0", then "2.0". Counting from a missing key, score equals 9 only on the ninth
        // onCreate with recl "yes", so golos starts that one time.
        rating=prefs.getString("0","0");
        golos2 = prefs.getString("golos2", "golos2");
        score=1+Float.parseFloat(rating);
        SharedPreferences.Editor e = prefs.edit();
        e.putString("0", ""+score);
        e.apply(); 
        if (score==9) {
        Intent intent = new Intent(getApplicationContext(), golos.class);
        startActivity(intent); }
    }

    else {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest2);
    }
    }
@Override
public boolean onCreateOptionsMenu(Menu menu) {

    String lang=resources.getString(R.string.lang);
    String obs=resources.getString(R.string.obs);
    String bas=resources.getString(R.string.kupit);
    // The ids 99 to 101 are the cases matched in onOptionsItemSelected; all three items share the
    // shortcut 's'.
    menu.add(0, 99, 0, bas).setAlphabeticShortcut('s');
    menu.add(0, 100, 0, obs).setAlphabeticShortcut('s');

    menu.add(0, 101, 0, lang).setAlphabeticShortcut('s');

    return super.onCreateOptionsMenu(menu);
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {

    Intent intent;
    switch (item.getItemId()) {
        case 99:
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.calcpro"));
            startActivity(intent);
            return true;

        case 100:
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://forum.example/remont/516-ANDROID:-Raschyot-elektrichestva.html"));
            startActivity(intent);
            return true;
        case 101:
            openLanguage();
            return true;

    }
    // Other ids return false without calling super, so they are left unhandled.
    return false;

}
@Override
protected void onResume() {

    golos2 = prefs.getString("golos2", "golos2");
    // Only the exact string "yes" shows the button; both the default "golos2" and the "no" stored
    // by onClick_6 hide it.
    if("yes".equals(golos2))
        imageButton.setVisibility(View.VISIBLE);
    else
        imageButton.setVisibility(View.GONE);
    // The default "lang" means no language has been chosen. Otherwise the saved code becomes the
    // default locale and the resource configuration is updated before super.onResume(); layouts
    // inflated earlier in onCreate keep the text they already loaded.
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
