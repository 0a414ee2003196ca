/*
 * Calculates a breaker rating from a chosen wire cross-section and supply type, then the
 * resistance and power that rating implies, and writes them into three text views. onCreate binds
 * the views, reads flags from the "setting" preferences, advances a banner counter kept per screen
 * and loads an interstitial ad. The click handlers then read the checked radio buttons, turn the
 * label text into a number, pick a rating and print the results. The "recl" preference controls
 * the flow: when it is "yes", no interstitial is created or shown, the menu button does nothing,
 * and onClickm1 calculates instead of opening the menu. onResume applies a stored language before
 * the activity resumes.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class a2 extends Activity {

    private AdView mAdView;
    private ImageView imageView;

    SharedPreferences preferences;

    String lang, param, screen, screen2, recl, file;
    Resources res;
    String txt;

    float mm;
    float t;
    /**
     * mm2 first holds the section parsed from the label and is then overwritten with the rounded
     * current. Because it is a field, a label that matches no case reuses whatever the previous
     * press left. On the first press that is 0, which rounds to 0 and gives a 6 A rating.
     */
    double mm2 = 0;
    /**
     * V is the voltage the formulas use and stays 220 until a supply button is matched. For the
     * three-phase choice it becomes 657.4 while V1 holds 380.
     */
    double V = 220;
    double V1;
    double kfz = 0;
    double resistance = 0;
    double P = 0;
    double I = 0;
    /**
     * Breaker rating in amps, always one of 6, 10, 16, 20, 25, 32, 40, 50 or 63 after a
     * calculation.
     */
    int A = 0;
    double f = 0;
    int rounded;


    String str;
    /**
     * onCreate overwrites all four labels from string resources, so the displayed text follows the
     * resource language.
     */
    String sop = "Сопротивление - ";
    String mosh = "Мощность - ";
    String avt = "Максимальная мощность автомата - ";
    String dia = "Сечение провода = ";


    private RadioGroup rGroup;
    private RadioGroup rGroup1;
    private RadioGroup rGroup2;
    private RadioButton rButton;
    private RadioButton rButton1;
    private RadioButton rButton2;
    private TextView txtvw;
    private TextView txtvw1;
    private TextView txtvw2;
    private TextView txtvw3;
    private TextView txtvw4;
    private Button bt;
    private Button bt1;
    /**
     * Stays null when recl is "yes", so every use sits behind a recl check.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * The recl test must come first, because onCreate leaves mInterstitialAd null when ads are
     * off. The ad shows only once it has finished loading, so an early press shows nothing.
     */
    public void showInterstitialAd() {
        if (recl.equals("yes")) return;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * With ads enabled, this opens MenuActivity and resets the supply choice to the button with id
     * g. With recl "yes" it returns at once.
     */
    public void onClick00(View view) {
        if (recl.equals("yes")) return;
        startActivity(new Intent(this, MenuActivity.class));
        rButton1.setChecked(true);

    }

    /**
     * Counter value "4", as onCreate leaves it on the launch that shows banner_stroi, picks the
     * first listing and sets stroitel_yes. Any other value picks the second listing and sets gw_yes.
     */
    public void onClick_rec(View view) {

        Intent intent;
        SharedPreferences.Editor editor;

        if (preferences.getString("stroitel_rec_a2", "").equals("4")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.firstapp"));
            editor = preferences.edit();
            editor.putString("stroitel_yes", "yes");
            editor.apply();
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.secondapp"));
            editor = preferences.edit();
            editor.putString("gw_yes", "yes");
            editor.apply();
        }

        startActivity(intent);
    }


    /**
     * Needs a checked button in both rGroup and rGroup1. With no selection,
     * getCheckedRadioButtonId returns -1, findViewById gives null, and the following getId or
     * getText call throws.
     */
    public void onClickm(View view) {


        int clickedId = rGroup.getCheckedRadioButtonId();
        RadioButton checked = (RadioButton) findViewById(clickedId);
        int clickedId2 = rGroup1.getCheckedRadioButtonId();
        RadioButton supply = (RadioButton) findViewById(clickedId2);


        // There is no default case, so an id other than g, gm or m leaves V as the previous press
        // set it.
        switch (supply.getId()) {
            case R.id.g:
                V = 220;
                V1 = 220;
                kfz = 1;
                break;
            case R.id.gm:
                V = 230;
                V1 = 230;
                kfz = 1;
                break;
            case R.id.m:
                V = 657.4;
                V1 = 380;
                kfz = 1.73;
                break;

        }


        txtvw3.setText(dia + checked.getText());
        // The section list is hidden once a choice is made; onClickmm shows it again.
        rGroup.setVisibility(View.GONE);

        str = checked.getText().toString();
        // Labels are matched by exact text, so a label matching none of these leaves mm2 at its
        // old value.
        if (checked.getText().toString().equals("0.75 mm2"))
            mm2 = 0.75;
        if (checked.getText().toString().equals("1 mm2"))
            mm2 = 1;
        if (checked.getText().toString().equals("1.5 mm2"))
            mm2 = 1.5;
        if (checked.getText().toString().equals("2.5 mm2"))
            mm2 = 2.5;
        if (checked.getText().toString().equals("4 mm2"))
            mm2 = 4;
        if (checked.getText().toString().equals("6 mm2"))
            mm2 = 6;
        if (checked.getText().toString().equals("10 mm2"))
            mm2 = 10;
        if (checked.getText().toString().equals("16 mm2"))
            mm2 = 16;
        if (checked.getText().toString().equals("25 mm2"))
            mm2 = 25;
        if (checked.getText().toString().equals("50 mm2"))
            mm2 = 50;

        // Current estimated at 8 A per mm2, then the next breaker rating up
        rounded = (int) Math.round(mm2 * 8);
        mm2 = rounded;
        // The chain of ifs picks the smallest rating not below the current. For example, 2.5 mm2
        // gives 20, which is not above 20, so A = 20. 1.5 mm2 gives 12, above 10, so A = 16. 50
        // mm2 gives 400, so A tops out at 63.
        A = 6;
        if (mm2 > 6) A = 10;
        if (mm2 > 10) A = 16;
        if (mm2 > 16) A = 20;
        if (mm2 > 20) A = 25;
        if (mm2 > 25) A = 32;
        if (mm2 > 32) A = 40;
        if (mm2 > 40) A = 50;
        if (mm2 > 50) A = 63;


        // The rating is taken as the load current. With V = 220 and A = 20, resistance = 220 / 20
        // = 11 and P = 20 * 220 = 4400. The next lines derive I, P and resistance from one another
        // and arrive at the same 20, 4400 and 11. For three-phase, V = 657.4 gives 32.87 and
        // 13148.
        I = A;
        resistance = V / I;
        P = I * V;
        I = V / resistance;
        P = V * V / resistance;
        I = P / V;
        resistance = V * V / P;


        // The raw doubles are concatenated, so values appear as, for example, "11.0", followed by
        // a space and the unit from resources.
        txt = sop + resistance + " " + res.getString(R.string.om);
        txtvw.setText(txt);
        txt = mosh + P + " " + res.getString(R.string.vt);
        txtvw1.setText(txt);
        txt = avt + A + " " + res.getString(R.string.a);
        txtvw2.setText(txt);
        // The interstitial is offered only after the results are on screen.
        showInterstitialAd();


    }

    /**
     * Second calculation, over rGroup2, whose labels run from 2.5 to 50 mm2. It runs only when
     * recl is "yes"; otherwise it opens MenuActivity. It has the same checked-button preconditions
     * as onClickm.
     */
    public void onClickm1(View view) {

        if (!recl.equals("yes")) {
            startActivity(new Intent(this, MenuActivity.class));
            return;
        }

        int clickedId = rGroup2.getCheckedRadioButtonId();
        RadioButton checked = (RadioButton) findViewById(clickedId);
        int clickedId2 = rGroup1.getCheckedRadioButtonId();
        RadioButton supply = (RadioButton) findViewById(clickedId2);


        // As in onClickm, an unmatched supply id keeps the previous V.
        switch (supply.getId()) {
            case R.id.g:
                V = 220;
                V1 = 220;
                kfz = 1;
                break;
            case R.id.gm:
                V = 230;
                V1 = 230;
                kfz = 1;
                break;
            case R.id.m:
                V = 657.4;
                V1 = 380;
                kfz = 1.73;
                break;

        }


        txtvw3.setText(dia + checked.getText());
        rGroup2.setVisibility(View.GONE);

        str = checked.getText().toString();
        if (checked.getText().toString().equals("2.5 mm2"))
            mm2 = 2.5;
        if (checked.getText().toString().equals("4 mm2"))
            mm2 = 4;
        if (checked.getText().toString().equals("6 mm2"))
            mm2 = 6;
        if (checked.getText().toString().equals("10 mm2"))
            mm2 = 10;
        if (checked.getText().toString().equals("16 mm2"))
            mm2 = 16;
        if (checked.getText().toString().equals("25 mm2"))
            mm2 = 25;
        if (checked.getText().toString().equals("50 mm2"))
            mm2 = 50;

        // Current estimated at 4 A per mm2, then the next breaker rating up
        rounded = (int) Math.round(mm2 * 4);
        mm2 = rounded;
        // For example, 10 mm2 gives 40, above 32 but not above 40, so A = 40. With V = 220 that
        // yields resistance 5.5 and P 8800. 2.5 mm2 gives 10, so A = 10.
        A = 6;
        if (mm2 > 6) A = 10;
        if (mm2 > 10) A = 16;
        if (mm2 > 16) A = 20;
        if (mm2 > 20) A = 25;
        if (mm2 > 25) A = 32;
        if (mm2 > 32) A = 40;
        if (mm2 > 40) A = 50;
        if (mm2 > 50) A = 63;


        I = A;
        resistance = V / I;
        P = I * V;
        I = V / resistance;
        P = V * V / resistance;
        I = P / V;
        resistance = V * V / P;


        txt = sop + resistance + " " + res.getString(R.string.om);
        txtvw.setText(txt);
        txt = mosh + P + " " + res.getString(R.string.vt);
        txtvw1.setText(txt);
        txt = avt + A + " " + res.getString(R.string.a);
        // Unlike onClickm, this path shows no interstitial.
        txtvw2.setText(txt);


    }

    /**
     * Reveals the section list again and offers an interstitial.
     */
    public void onClickmm(View view) {

        rGroup.setVisibility(View.VISIBLE);
        showInterstitialAd();


    }

    /**
     * Reveals the second section list, with no ad.
     */
    public void onClickmm1(View view) {
        rGroup2.setVisibility(View.VISIBLE);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_a2);

        res = getResources();
        // The same "setting" file that a3 opens. The counter keys here end in _a2, so each screen
        // rotates separately.
        preferences = getSharedPreferences("setting", MODE_PRIVATE);
        rGroup = (RadioGroup) findViewById(R.id.radiog);
        rGroup1 = (RadioGroup) findViewById(R.id.radiog1);
        rButton = (RadioButton) findViewById(R.id.m);
        rButton1 = (RadioButton) findViewById(R.id.g);
        rButton2 = (RadioButton) findViewById(R.id.gm);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        imageView = (ImageView) findViewById(R.id.imageView0);

        // Banner rotation counter, advanced on every launch with a connection
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // Without a connection the counter is left alone, and the AdView and imageView keep the
        // visibility the layout gives them.
        if (netInfo != null && netInfo.isConnected()) {
            // On the first connected launch both keys are seeded with "1". From then on they are
            // always written together with the same value.
            if (preferences.getString("gw_rec_a2", "").equals("")) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("gw_rec_a2", "1");
                editor.putString("stroitel_rec_a2", "1");
                editor.apply();
            }
            // Trace by stored value. 1 keeps the AdView and hides the image. 2 hides the AdView
            // and leaves the image as the layout sets it. 3 hides the image in the else branch,
            // after which the next block shows banner_stroi and hides the AdView. 4 and above
            // behave like 1.
            if (preferences.getString("gw_rec_a2", "").equals("2")) {
                mAdView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            if (preferences.getString("stroitel_rec_a2", "").equals("3")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.banner_stroi);
                mAdView.setVisibility(View.GONE);
            }
            // The stored string must parse as an integer, which the seeding above provides. The
            // incremented value is written back to both keys, so the counter keeps growing on each
            // connected launch.
            int value = Integer.parseInt(preferences.getString("stroitel_rec_a2", ""));
            value++;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("gw_rec_a2", value + "");
            editor.putString("stroitel_rec_a2", value + "");
            editor.apply();

        }


        rGroup2 = (RadioGroup) findViewById(R.id.radiog2);
        lang = preferences.getString("lang", "lang");
        param = preferences.getString("param", "");
        screen = preferences.getString("screen", "");
        screen2 = preferences.getString("screen2", "");
        // recl is read here, after the banner block. Every handler and the interstitial setup
        // below depend on it being non-null.
        recl = preferences.getString("recl", "");
        file = preferences.getString("file", "");
        rGroup = (RadioGroup) findViewById(R.id.radiog);
        final RadioButton mm075 = (RadioButton) findViewById(R.id.mm075);
        final RadioButton mm1 = (RadioButton) findViewById(R.id.mm1);
        final RadioButton mm15 = (RadioButton) findViewById(R.id.mm15);
        final RadioButton mm25 = (RadioButton) findViewById(R.id.mm25);
        final RadioButton mm4 = (RadioButton) findViewById(R.id.mm4);
        final RadioButton mm6 = (RadioButton) findViewById(R.id.mm6);
        final RadioButton mm10 = (RadioButton) findViewById(R.id.mm10);
        final RadioButton mm16 = (RadioButton) findViewById(R.id.mm16);


        txtvw = (TextView) findViewById(R.id.textView6);
        txtvw1 = (TextView) findViewById(R.id.textView7);
        txtvw2 = (TextView) findViewById(R.id.textView8);
        txtvw3 = (TextView) findViewById(R.id.textView9);
        txtvw4 = (TextView) findViewById(R.id.textView4);
        bt = (Button) findViewById(R.id.button4);
        bt1 = (Button) findViewById(R.id.button5);
        // The labels are read from resources once, in the locale in effect at creation.
        sop = res.getString(R.string.sop);
        mosh = res.getString(R.string.mosh);
        avt = res.getString(R.string.avt);
        dia = res.getString(R.string.dia);

        // The interstitial is created and starts loading only when ads are enabled.
        if (!recl.equals("yes")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
        }


    }

    /**
     * The placeholder default "lang" means no language was chosen. Otherwise the stored code
     * becomes the default Locale and is pushed into the base context's resources before
     * super.onResume. Labels already read in onCreate keep their earlier text.
     */
    @Override
    protected void onResume() {
        // Set current language

        if (!preferences.getString("lang", "lang").equals("lang")) {
            lang = preferences.getString("lang", "lang");
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(
                    config, null);
        }

        super.onResume();
    }
}
