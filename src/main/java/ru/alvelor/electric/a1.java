/*
 * Cable sizing screen: onClick turns the entered power and the chosen supply into a current, picks
 * a breaker rating and a minimum copper cross-section, and shows resistance, section and rating.
 * onClick1 runs the aluminium variant only when the stored recl flag is "yes"; otherwise it, like
 * onClick00, opens MenuActivity. onCreate snapshots preferences, loads a banner and, without the
 * flag, an interstitial that displayInterstitial shows after copper results. On each connected
 * create it also rotates between the ad banner and a partner image through counters in the
 * "setting" preferences, which onClick_rec reads.
 */
package ru.alvelor.electric;

import android.annotation.SuppressLint;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class a1 extends Activity {

    SharedPreferences prefs;
    /**
     * Snapshot taken once in onCreate; recl equal to "yes" disables interstitials and onClick00
     * and unlocks onClick1, and a later change to the stored value applies only when this activity
     * is created again.
     */
    String lang, param,screen,screen2,recl,file;
    Resources res;
    //напряжение и коэффициент фазности
    double U=0, Kf=0;

    private RadioGroup radioGroup;
    private RadioButton rb1,rb2,rb3,rb;
    private TextView rom, ras,rap,rim,rie;
    private EditText power;
    private ImageView imageView0;
    private Button imageButton,imageButton1;
    private AdView ad1;
    /**
     * State of the last calculation, kept between clicks; p is the divisor for the current and
     * always equals U times Kf (220×1, 380×1.73 = 657.4, 230×1).
     */
    double Pow=0,I=0, p=220,Res=0,Pmax=0,Inom=0,Es=0,Asm=0;
    int I1=0, Threshold=0;
    //подписи результатов
    String sop="Сопротивление - ";
    String sechM="Минимальное сечение медного провода - ";
    String sechA="Минимальное сечение алюминиевого провода - ";
    String avt="Максимальная мощность автомата - ";
    private InterstitialAd interstitialAd1;

    //функция межстраничной рекламы
    public void displayInterstitial() {
        // The recl check also keeps this from touching interstitialAd1, which onCreate creates
        // only when recl is not "yes"; an ad that has not finished loading is skipped, not waited
        // for.
        if (!recl.equals("yes")){//проверка рекламы
            if (interstitialAd1.isLoaded()) {
                interstitialAd1.show();

            }
        }
    }

    //функция рассчета
    public void onClick(View v) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        // находим указанную пользователем радиокнопку
        rb = findViewById(selectedId);
        // Each case sets p for the chosen supply; an id outside the three cases leaves the
        // previous U, Kf and p in place.
        switch (rb.getId()){
            case R.id.g:
                U=220;
                Kf=1;
                p=220;

                break;
            case R.id.m:
                U=380;
                Kf=1.73;
                p=657.4;

                break;
            case R.id.gm:
                U=230;
                Kf=1;
                p=230;
                break;
        }

        // читаем введенное значение мощности, если поле пустое, то мощность равна 0
        if (power.getText().toString().equals("")) {
            Pow = 0;
        }else {
            // Text that is not a number ends the click with no output change and no interstitial,
            // though p was already updated above.
            try {
                Pow = Float.parseFloat(power.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
        }
        // Current is power over p, rounded to whole amperes: 2200 W on the 220 V supply gives I =
        // 10, and 1000 W gives 4.55, rounded to 5.
        I=Pow/p;
        I1=(int)  Math.round(I);
        I=I1;
        // Each later match overrides the earlier one, so Threshold ends as the smallest rating not
        // below I, capped at 50: I = 10 gives 10, I = 23 gives 25, I = 0 gives 6.
        if (I<=6) {
            Threshold=6;
        }
        if (I>6) {
            Threshold=10;
        }
        if (I>10) {
            Threshold=16;
        }
        if (I>16) {
            Threshold=20;
        }
        if (I>20) {
            Threshold=25;
        }
        if (I>25) {
            Threshold=32;
        }
        if (I>32) {
            Threshold=40;
        }
        if (I>40) {
            Threshold=50;
        }
        Inom=Threshold;
        I1=(int) Math.round(I/9);
        Es=I1;
        Asm=0.75;
        if (Es>0.75) {
            Asm=1;
        }
        if (Es>1) {
            Asm=1.5;
        }
        if (Es>1.5) {
            Asm=2.5;
        }
        if (Es>2.5) {
            Asm=4;
        }
        if (Es>4) {
            Asm=6;
        }
        if (Es>6) {
            Asm=10;
        }
        if (Es>10) {
            Asm=16;
        }
        if (Es>16) {
            Asm=25;
        }
        if (Es>25) {
            Asm=50;
        }

        // Each step feeds the next, so Inom returns to Threshold and Res ends as p / Threshold: on
        // 220 V with Threshold 10, Res = 22 and Pmax = 2200.
        Res=p/Inom;
        Pmax=p*Inom;
        Inom=p/Res;
        Pmax=p*p/Res;
        Inom=Pmax/p;
        Res=p*p/Pmax;

        // Res is printed as a raw double with no rounding, so 220/10 shows as 22.0 and 220/6 shows
        // all its digits.
        rom.setText(sop+Res+" "+res.getString(R.string.om));
        ras.setText(sechM+Asm+" "+res.getString(R.string.mmm2));
        rap.setText(avt+Threshold+" "+res.getString(R.string.a));

        // Reached only after input parsing succeeded, so the interstitial follows a completed
        // copper result.
        displayInterstitial();

    }

    //Без отключенной рекламы открываем MenuActivity и возвращаем выбор на R.id.g
    public void onClick00(View v) {
        if (!recl.equals("yes")) {//проверка рекламы
            startActivity(new Intent(this, MenuActivity.class));
            rb2.setChecked(true);
        }
    }
    //Расчет для алюминиевого провода (только с отключенной рекламой)
    public void onClick1(View v) {
        if (!recl.equals("yes")) {//проверка рекламы
            startActivity(new Intent(this, MenuActivity.class));
        }else {

            // Same flow as onClick, with a wider rating ladder and the aluminium section table,
            // and no interstitial afterwards.
            int selectedId = radioGroup.getCheckedRadioButtonId();
            // находим указанную пользователем радиокнопку
            rb = findViewById(selectedId);
            switch (rb.getId()) {
                case R.id.g:
                    U = 220;
                    Kf = 1;
                    p = 220;
                    break;
                case R.id.m:
                    U = 380;
                    Kf = 1.73;
                    p = 657.4;
                    break;
                case R.id.gm:
                    U = 230;
                    Kf = 1;
                    p = 230;
                    break;
            }
            if (power.getText().toString().equals("")) {
                Pow = 0;
            } else {
                try {
                    Pow = Float.parseFloat(power.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
            }
            I = Pow / p;
            I1 = (int) Math.round(I);
            I = I1;
            if (I <= 6) {
                Threshold = 6;
            }
            if (I > 6) {
                Threshold = 10;
            }
            if (I > 10) {
                Threshold = 16;
            }
            if (I > 16) {
                Threshold = 20;
            }
            if (I > 20) {
                Threshold = 25;
            }
            if (I > 25) {
                Threshold = 32;
            }
            if (I > 32) {
                Threshold = 40;
            }
            if (I > 40) {
                Threshold = 50;
            }
            if (I > 50) {
                Threshold = 63;
            }
            Inom = Threshold;
            // Aluminium divides by 5 and its ladder starts at 2.5: 4600 W on 230 V gives I = 20,
            // Threshold 20, Es = 4, Asm = 4 and Res = 11.5.
            I1 = (int) Math.round(I / 5);
            Es = I1;
            Asm = 2.5;
            if (Es > 2.5) {
                Asm = 4;
            }
            if (Es > 4) {
                Asm = 6;
            }
            if (Es > 6) {
                Asm = 10;
            }
            if (Es > 10) {
                Asm = 16;
            }
            if (Es > 16) {
                Asm = 25;
            }
            if (Es > 25) {
                Asm = 50;
            }

            Res = p / Inom;
            Pmax = p * Inom;
            Inom = p / Res;
            Pmax = p * p / Res;
            Inom = Pmax / p;
            Res = p * p / Pmax;

            rom.setText(sop + Res + " " + res.getString(R.string.om));
            ras.setText(sechA + Asm + " " + res.getString(R.string.mmm2));
            rap.setText(avt + Threshold + " " + res.getString(R.string.a));
        }
    }

    //открытие страницы партнера
    public void onClick_rec(View v) {
        Intent intent;
        SharedPreferences.Editor editor;

        String part = prefs.getString("stroitel_rec_a1", "");
        // The stored mode picks which store page opens and which "_yes" flag is recorded. onCreate
        // has already advanced it, so "4" is the launch that shows banner_stroi.
        if(part.equals("4")){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo"));
            //запись в реестр
            editor = prefs.edit();
            // apply stores the flag in the background; the store page opens without waiting for
            // the write.
            editor.putString("stroitel_yes", "yes");
            editor.apply(); }
        else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree"));
            //запись в реестр
            editor = prefs.edit();
            editor.putString("gw_yes", "yes");
            editor.apply(); }

        //запуск перехода
        startActivity(intent);
    }
    public void onClick2(View v) {
    //Переход на активити "калькулятор"
    startActivity(new Intent(this, calc.class));
    }
    public void onClick3(View v) {
        //Переход на активити "калькулятор"
        startActivity(new Intent(this, calc1.class));
    }
    public void onClick4(View v) {
        //Переход на активити "калькулятор"
        startActivity(new Intent(this, calc2.class));
    }

    //старт приложения
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a1);
        res = getResources();
        prefs = getSharedPreferences("setting", MODE_PRIVATE);
        lang= prefs.getString("lang", "lang");
        param= prefs.getString("param", "");
        screen= prefs.getString("screen", "");
        screen2= prefs.getString("screen2", "");
        recl= prefs.getString("recl", "");
        file= prefs.getString("file", "");
        //Admob init
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        //banner
        ad1 = findViewById(R.id.adView);
        // The banner is requested on every create, even when the rotation below then hides it.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        ad1.loadAd(adRequest1);

        //запуск рекламы партеров
        imageView0 = findViewById(R.id.imageView0);
        // Without an active connection the whole rotation is skipped: both views keep their layout
        // visibility and the counters stay unchanged.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        //проверка подключения к сети
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // The first connected create seeds both counters with "1"; after that both keys hold
            // the same number, since each run writes one value to both.
            String part_rec= prefs.getString("gw_rec_a1", "");
           //режимы работы (1-ad; 2-partner)
           if (part_rec.equals("")){
               //запись в реестр
               SharedPreferences.Editor editor = prefs.edit();
               editor.putString("gw_rec_a1", "1");
               editor.putString("stroitel_rec_a1", "1");
               editor.apply();
               }
            // From a fresh install: run 1 shows the ad and stores 2; run 2 hides the ad, leaves
            // the partner image as laid out, and stores 3; run 3 shows banner_stroi instead of the
            // ad and stores 4; from run 4 on only the ad shows while the counter keeps rising.
            if (prefs.getString("gw_rec_a1", "").equals("2")) {//режим работы partner
                ad1.setVisibility(View.GONE);
            }
            else {
                imageView0.setVisibility(View.GONE);
            }
               // Runs after the choice above and can undo it by showing the image again.
               if (prefs.getString("stroitel_rec_a1", "").equals("3")) {//режим работы partner1
                    imageView0.setVisibility(View.VISIBLE);
                    imageView0.setImageResource(R.drawable.banner_stroi);
                    ad1.setVisibility(View.GONE);
                }
           //добавление к счетчику переключенй
           int i = Integer.parseInt(prefs.getString("stroitel_rec_a1", ""));
           i++;
           //запись в реестр
           SharedPreferences.Editor editor = prefs.edit();
           editor.putString("gw_rec_a1", "" + i);
           editor.putString("stroitel_rec_a1", "" + i);
           editor.apply();

        }

        power = findViewById(R.id.editText);

        rom = findViewById(R.id.textView6);
        ras = findViewById(R.id.textView7);
        rap = findViewById(R.id.textView8);
        rim = findViewById(R.id.textView4);
        rie = findViewById(R.id.textView5);
        radioGroup = findViewById(R.id.radiog1);
        rb1 = findViewById(R.id.m);
        rb2 = findViewById(R.id.g);
        rb3 = findViewById(R.id.gm);
        imageButton = findViewById(R.id.imageButton);
        imageButton1 = findViewById(R.id.imageButton1);

        //Тексты результатов в зависимости от языка
            sop = res.getString(R.string.sop);
            // These replace the inline Russian defaults with resource strings, so results use the
            // resources' language from here on.
            sechM = res.getString(R.string.sech_m);
            sechA = res.getString(R.string.sech_a);
            avt = res.getString(R.string.avt);

            // One interstitial load per create; displayInterstitial shows it once loaded, behind
            // the same recl check.
            if (!recl.equals("yes")) {
            // Создаем объект interstitialAd
            interstitialAd1 = new InterstitialAd(this);
            interstitialAd1.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            // Создаем запрос
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Загружаем объект InterstitialAd
            interstitialAd1.loadAd(adRequest);
        }
    }

    //функция выбора языка
    @SuppressLint("WrongConstant")
    @Override
    protected void onResume() {

        //Преключение языка

        if (!prefs.getString("lang", "lang").equals("lang")) {
                // Same switch as in MainActivity. The guard and the locale use the stored value, so
                // a choice made on another screen applies on return.
                lang= prefs.getString("lang", "lang");
                Locale locale = new Locale(lang);
                // setDefault changes the process-wide default locale, not only this screen's
                // resources.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, null);
            }

            super.onResume();
        }
        //конец класса
    }
