/*
 * Works in the opposite direction to a2: from a chosen breaker rating and supply type, it derives
 * the smallest copper and aluminium wire sections plus resistance and power, and prints them.
 * onCreate reads the "setting" flags, advances this screen's banner counter and loads an
 * interstitial when ads are enabled. onClickmm reveals the rating list, and onClickm calculates
 * and hides it. The "recl" flag turns off every interstitial and makes onClick00 do nothing.
 * onResume applies a stored language.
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

public class a3 extends Activity {

    private AdView mAdView;
    private ImageView imageView;

    SharedPreferences preferences;

    String lang, param, screen, screen2,  recl, file;
    Resources res;
    String txt;

    /**
     * mm2 first holds the rating in amps parsed from the label, then the rounded copper and
     * aluminium quotients. Because it persists, a label matching no case starts from the last
     * aluminium quotient. On the first press it starts from 0, where V1 / 0 makes resistance
     * Infinity and P 0.
     */
    double mm = 0;
    double t = 0;
    double mm2 = 0;
    /**
     * V1 is the voltage in the formulas; the three-phase choice sets it to 657.4 and V2 to 380.
     */
    double V1 =220;
    double V2 = 0;
    double kfz = 0;
    double resistance = 0;
    double P = 0;
    double I = 0;
    double A = 0;
    double f=0;
    /**
     * s and sAl hold the copper and aluminium sections, in mm2, that are printed.
     */
    double s=0;
    double sAl = 0;
    int rounded;

    String str;
    String sop = "Сопротивление - ";
    String mosh = "Мощность - ";
    String avt_m = "Минимальное сечение медного провода - ";
    String avt_a = "Минимальное сечение алюминиевого провода - ";
    String dia = "Мощность автомата = ";

    private RadioGroup rGroup;
    private RadioGroup rGroup1;
    private RadioButton rButton;
    private RadioButton rButton1;
    private RadioButton rButton2;
    private Button bt;
    private TextView txtvw;
    private TextView txtvw1;
    private TextView txtvw2;
    private TextView txtvw3;
    private TextView txtvw4;
    /**
     * Null when recl is "yes"; each use is guarded by that flag first.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * The recl check must precede the isLoaded call, since the ad object is never built when ads
     * are off.
     */
    public void  showInterstitialAd() {
        if (recl.equals("yes")) return;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    /**
     * With ads enabled, this opens MenuActivity and resets the supply choice to the button with id
     * g.
     */
    public void onClick00(View view) {
        if(recl.equals("yes" )) return;
        startActivity(new Intent(this, MenuActivity.class));
        rButton1.setChecked(true);

    }
    /**
     * Counter value "4", as onCreate leaves it on the launch that shows banner_stroi, picks the
     * first listing and sets stroitel_yes. Any other value picks the second listing and sets gw_yes.
     */
    public void onClick_rec(View view){

        Intent intent;
        SharedPreferences.Editor editor;

        if(preferences.getString("stroitel_rec_a3","").equals("4")){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.firstapp"));
            editor = preferences.edit();
            editor.putString("stroitel_yes","yes");
            editor.apply();
        }
        else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.secondapp"));
            editor = preferences.edit();
            editor.putString("gw_yes","yes");
            editor.apply();
        }

        startActivity(intent);
    }


    /**
     * Needs a checked button in rGroup and rGroup1. With none, findViewById gets -1 and returns
     * null, and the next call on it throws.
     */
    public void onClickm(View view) {
        int clickedId = rGroup.getCheckedRadioButtonId();
        RadioButton checked = (RadioButton) findViewById(clickedId);


        txtvw3.setText(dia+checked.getText());
        rGroup.setVisibility(View.GONE);

        str = checked.getText().toString();

        clickedId = rGroup1.getCheckedRadioButtonId();
        RadioButton supply = (RadioButton) findViewById(clickedId);



        // There is no default case, so an unmatched id keeps the V1 from the last press, initially
        // 220.
        switch (supply.getId()){
            case R.id.g:
                V1 = 220;
                V2 = 220;
                kfz = 1;
                break;
            case R.id.gm:
                V1 = 230;
                V2 = 230;
                kfz = 1;
                break;
            case R.id.m:
                V1 = 657.4;
                V2 = 380;
                kfz = 1.73;
                break;

        }


        // Exact text match on the rating labels; the number becomes the current in amps.
        if (checked.getText().toString().equals("6 \u0410")) mm2 = 6;
        if (checked.getText().toString().equals("10 \u0410")) mm2 = 10;
        if (checked.getText().toString().equals("16 \u0410")) mm2 = 16;
        if (checked.getText().toString().equals("20 \u0410")) mm2 = 20;
        if (checked.getText().toString().equals("25 \u0410")) mm2 = 25;
        if (checked.getText().toString().equals("32 \u0410")) mm2 = 32;
        if (checked.getText().toString().equals("40 \u0410")) mm2 = 40;
        if (checked.getText().toString().equals("50 \u0410")) mm2 = 50;
        if (checked.getText().toString().equals("63 \u0410")) mm2 = 63;

        resistance = V1/mm2;
        I = V1/resistance;
        P =I*V1;



        // Copper section at 8 A per mm2, rounded up to the next standard size
        rounded = (int) Math.ceil(P / V1 / 8);
        // Math.ceil goes up to a whole number. 16 A gives 2, so 2.5 mm2. 10 A gives 1.25, which
        // becomes 2, so 2.5 mm2. 20 A gives 2.5, which becomes 3, so 4 mm2.
        mm2 = rounded;

        // The copper chain maps the whole-number quotient to a listed size. For example, 6 A gives
        // 0.75, ceil 1, so 1 mm2. 63 A gives 7.875, ceil 8, above 6, so 10 mm2.
        f = 0.75;
        if (mm2 > 0.75) f = 1;
        if (mm2 > 1) f = 1.5;
        if (mm2 > 1.5) f = 2.5;
        if (mm2 > 2.5) f = 4;
        if (mm2 > 4) f = 6;
        if (mm2 > 6) f = 10;
        if (mm2 > 10) f = 16;

        I = f;
        s=f;

        // Aluminium section at 4 A per mm2, rounded up to the next standard size
        rounded = (int) Math.ceil(P / V1 / 4);
        mm2 = rounded;
        // The aluminium chain starts at 2.5. For example, 6 A gives ceil(1.5) = 2, so 2.5 mm2. 16
        // A gives 4, so 4 mm2. 63 A gives ceil(15.75) = 16, so 16 mm2.
        f = 2.5;
        if (mm2 > 2.5) f = 4;
        if (mm2 > 4) f = 6;
        if (mm2 > 6) f = 10;
        if (mm2 > 10) f = 16;
        if (mm2 > 16) f = 25;
        if (mm2 > 25) f = 50;

        I = f;
        sAl = f;

        P = V1 * V1 / resistance;
        I = P / V1;
        resistance = V1 * V1 / P;


        // No space comes before the units on the first two lines. The third line joins the copper
        // and aluminium results with a newline.
        txt = sop + resistance + res.getString(R.string.om);
        txtvw.setText(txt);
        txt = mosh + P + res.getString(R.string.vt);
        txtvw1.setText(txt);
        txt = avt_m + s + " " + res.getString(R.string.mmm2)+" " + "\n"+ avt_a + sAl + res.getString(R.string.mmm2);

        txtvw2.setText(txt);
        // The interstitial is offered after the results are shown.
        showInterstitialAd();

    }

    /**
     * Reveals the rating list again and offers an interstitial.
     */
    public void onClickmm(View view) {


        rGroup.setVisibility(View.VISIBLE);
        showInterstitialAd();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a3);

        res = getResources();
        // Here recl and the other flags are read before the ad setup, from the same "setting" file
        // as a2.
        preferences = getSharedPreferences("setting", MODE_PRIVATE);
        lang = preferences.getString("lang", "lang");
        param = preferences.getString("param", "");
        screen = preferences.getString("screen", "");
        screen2 = preferences.getString("screen2", "");
        recl = preferences.getString("recl", "");
        file = preferences.getString("file", "");

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        imageView = (ImageView) findViewById(R.id.imageView0);
        // Banner rotation counter, advanced on every launch with a connection
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // Without a connection the counter stays put, and the AdView and imageView keep their
        // layout visibility.
        if (netInfo != null && netInfo.isConnected()) {
            // Seeds this screen's own pair of keys on the first connected launch.
            if (preferences.getString("gw_rec_a3", "").equals("")) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("gw_rec_a3", "1");
                editor.putString("stroitel_rec_a3", "1");
                editor.apply();
            }
            // The same rotation as a2 on the _a3 keys. 1 shows the AdView, 2 hides it, 3 shows
            // banner_stroi, and 4 onward behaves like 1. onClick_rec then sees the stored 4 after
            // the banner launch.
            if (preferences.getString("gw_rec_a3", "").equals("2")) {
                mAdView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            if (preferences.getString("stroitel_rec_a3", "").equals("3")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.banner_stroi);
                mAdView.setVisibility(View.GONE);
            }
            // Parses the stored count and writes the incremented value back to both keys.
            int value = Integer.parseInt(preferences.getString("stroitel_rec_a3", ""));
            value++;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("gw_rec_a3", value + "");
            editor.putString("stroitel_rec_a3", value + "");
            editor.apply();
        }


        rGroup = (RadioGroup)findViewById(R.id.radiog);
        rGroup1 = (RadioGroup)findViewById(R.id.radiog1);
        rButton=(RadioButton) findViewById(R.id.m);
        rButton1=(RadioButton) findViewById(R.id.g);
        rButton2=(RadioButton) findViewById(R.id.gm);
        final RadioButton mm075=(RadioButton) findViewById(R.id.mm075);
        final RadioButton mm1=(RadioButton) findViewById(R.id.mm1);
        final RadioButton mm15=(RadioButton) findViewById(R.id.mm15);
        final RadioButton mm25=(RadioButton) findViewById(R.id.mm25);
        final RadioButton mm4=(RadioButton) findViewById(R.id.mm4);
        final RadioButton mm6=(RadioButton) findViewById(R.id.mm6);
        final RadioButton mm10=(RadioButton) findViewById(R.id.mm10);
        final RadioButton mm16=(RadioButton) findViewById(R.id.mm16);



        txtvw = (TextView) findViewById(R.id.textView6);
        txtvw1 = (TextView) findViewById(R.id.textView7);
        txtvw2 = (TextView) findViewById(R.id.textView8);
        txtvw3 = (TextView) findViewById(R.id.textView9);
        txtvw4 = (TextView) findViewById(R.id.textView4);
        bt = (Button) findViewById(R.id.button4);
        sop = res.getString(R.string.sop);
        mosh = res.getString(R.string.mosh);
        avt_a = res.getString(R.string.s_a);
        avt_m = res.getString(R.string.s_m);
        // The breaker-power label comes from R.string.avt, the same resource a2 uses for its
        // breaker line.
        dia = res.getString(R.string.avt);
        // The interstitial is built and loaded only when ads are enabled.
        if (!recl.equals("yes")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
        }

    }

    @Override
    protected void onResume() {
        // Set current language

        if(!preferences.getString("lang", "lang").equals("lang")){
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
