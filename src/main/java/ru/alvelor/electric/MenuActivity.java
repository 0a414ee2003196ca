/*
 * Sets up the menu screen: it reads six string settings from the shared "setting" preferences
 * file, starts the ads library and looks up button6. Its two click handlers open either an app's
 * store page or the rewarded-video screen.
 */
package ru.alvelor.electric;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.MobileAds;

public class MenuActivity extends Activity {
	SharedPreferences settings;
	Resources res;
	String lang;
	private Button button6;
	String param;
	String screen;
	String screen2;
	String recl;
	String file;
	
	/**
	 * The public signature with a single View parameter is the form a layout's onClick attribute
	 * needs.
	 */
	public void onClick_rec(View view) {
		//открываем страницу приложения в магазине
		Intent intent;
		// ACTION_VIEW with an https Uri lets the system pick an app, such as a browser or store,
		// that can show the page.
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree"));
		startActivity(intent);
	}
	
	
	public void onClick_rec2(View view) {
		//переход к экрану с видеорекламой
		Intent intent;
		intent = new Intent(this, RewardedCoinsActivity.class);
		startActivity(intent);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a);
		
		settings = getSharedPreferences("setting", MODE_PRIVATE); //файл настроек
		res=getResources(); //файл строк
		
		// Each key that is absent becomes an empty string, not null.
		lang=(settings.getString("lang", "")); // язык
		param=(settings.getString("param", ""));
		screen=(settings.getString("screen", ""));
		screen2=(settings.getString("screen2", ""));
		recl=(settings.getString("recl", ""));
		file=(settings.getString("file", ""));
		
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000"); // реклама запуск
		
		button6=(Button)findViewById(R.id.button6);
		
    }	
}
