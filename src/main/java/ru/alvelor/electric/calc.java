/*
 * Adds up the fixed wattage of each ticked appliance checkbox and shows the total with a unit
 * string. When the device is online, it also switches one banner slot between an ad view and a
 * built-in banner image. The switch depends on a visit counter, kept as two matching preference
 * keys in the shared "setting" file, and the click handler reads the same counter. When a language
 * is stored, onResume applies it to the base resources before super.onResume.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class calc extends Activity {
	SharedPreferences settings;
	Resources res;
	String lang;
	String eula;
	private AdView adView;
	private ImageView bi;

	private CheckBox button1;
	private CheckBox button2;
	private CheckBox button3;
	private CheckBox button4;
	private CheckBox button5;
	private CheckBox button6;
	private CheckBox button7;
	private CheckBox button8;
	private CheckBox button9;
	private CheckBox button10;
	private CheckBox button11;
	private CheckBox button12;
	private CheckBox button13;
	
	private TextView textView4;
	
	/**
	 * For example, ticking boxes 1 and 3 gives 140+2000=2140. Ticking all thirteen gives 23790,
	 * well within int range.
	 */
	public void onClick10(View view) {
		//подсчёт суммарной мощности отмеченных приборов
		int sum=0;
		if (button1.isChecked()) {sum+=140;}
		if (button2.isChecked()) {sum+=300;}
		if (button3.isChecked()) {sum+=2000;}
		if (button4.isChecked()) {sum+=650;}
		if (button5.isChecked()) {sum+=1700;}
		if (button6.isChecked()) {sum+=1200;}
		if (button7.isChecked()) {sum+=700;}
		if (button8.isChecked()) {sum+=2500;}
		if (button9.isChecked()) {sum+=500;}
		if (button10.isChecked()) {sum+=2000;}
		if (button11.isChecked()) {sum+=7000;}
		if (button12.isChecked()) {sum+=3500;}
		if (button13.isChecked()) {sum+=1600;}

		// The unit is read from resources at click time, not cached in onCreate.
		String message=sum+" "+res.getString(R.string.vat);
		textView4.setText(message);
	}
	
	/**
	 * "4" under stroitel_rec_calc, as onCreate leaves it on the visit that shows the stroi banner,
	 * opens appone and sets stroitel_yes; any other value, absent included, opens apptwo and sets
	 * gw_yes.
	 */
	public void onClick_rec(View view) {
		//обработчик нажатия на рекламный баннер
		Intent intent;
		if (settings.getString("stroitel_rec_calc","").equals("4")) {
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
        setContentView(R.layout.activity_calc);
        res=getResources(); //файл строк
		settings = getSharedPreferences("setting", MODE_PRIVATE); //файл настроек
		lang = (settings.getString("lang", "lang")); //файл настроек - текущий язык
		eula=(settings.getString("eula",""));


		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest  = new AdRequest.Builder().build();
		// An ad is requested on every creation, before the banner logic below may hide the view.
		adView.loadAd(adRequest);
		bi =  (ImageView)findViewById(R.id.imageView0);//картинка баннера

		NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// When offline, both views keep their layout visibility and the counter does not advance.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

			// The first online visit seeds both counters with "1".
			if (settings.getString("gw_rec_calc","").equals(""))
			{SharedPreferences.Editor editor1 = settings.edit();
				editor1.putString("gw_rec_calc", "1"); editor1.putString("stroitel_rec_calc", "1"); editor1.apply();}

			// Trace: on visit 1 the image is hidden and the ad shown. On visit 2 the ad is hidden
			// and the image keeps its layout state. On visit 3 the stroi banner replaces the ad.
			// From visit 4 onward the ad returns.
			if (settings.getString("gw_rec_calc","").equals("2")) {
				adView.setVisibility(View.GONE); }
			else {
				bi.setVisibility(View.GONE);
			}

			if (settings.getString("stroitel_rec_calc","").equals("3")) {
				bi.setVisibility(View.VISIBLE); // проверка вывода баннера
				bi.setImageResource(R.drawable.banner_stroi);
				adView.setVisibility(View.GONE);}

			// Both keys are always written together with the same number, so this key holds a
			// numeral by this point.
			int count=Integer.parseInt(settings.getString("stroitel_rec_calc","")); ++count;
			SharedPreferences.Editor editor1 = settings.edit();
			// apply() updates the in-memory values at once, so onClick_rec sees the incremented
			// count; after visit 3 it reads "4".
			editor1.putString("gw_rec_calc", ""+count); editor1.putString("stroitel_rec_calc", ""+count); editor1.apply();
		}

		button1=(CheckBox)findViewById(R.id.button1);
		button2=(CheckBox)findViewById(R.id.button2);
		button3=(CheckBox)findViewById(R.id.button3);
		button4=(CheckBox)findViewById(R.id.button4);
		button5=(CheckBox)findViewById(R.id.button5);
		button6=(CheckBox)findViewById(R.id.button6);
		button7=(CheckBox)findViewById(R.id.button7);
		button8=(CheckBox)findViewById(R.id.button8);
		button9=(CheckBox)findViewById(R.id.button9);
		button10=(CheckBox)findViewById(R.id.button10);
		button11=(CheckBox)findViewById(R.id.button11);
		button12=(CheckBox)findViewById(R.id.button12);
		button13=(CheckBox)findViewById(R.id.button13);
		textView4=(TextView)findViewById(R.id.textView4);//текст

    }

	@Override
	protected void onResume() {
		// Switched only when a language is stored; this also changes the process-wide default
		// Locale.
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
		// The locale change comes before super.onResume, so it is already in place while the
		// screen resumes.
		super.onResume();
	}
}
