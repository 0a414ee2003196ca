/*
 * Runs a ten-second countdown that shows the seconds left. When it ends, it adds one coin and
 * shows a play button if a rewarded video has already loaded. Earning the reward reveals a retry
 * button, which writes "demo"="1" to the shared "setting" preferences and switches to the start
 * screen. The timer fields are shared across the lifecycle: onPause cancels the timer and sets
 * paused, and onResume starts a new timer from remainingSeconds unless the countdown has finished.
 * The ad is requested in onCreate and again after each close, and loadRewardedAd skips the request
 * while an ad is still loaded.
 */
package ru.alvelor.electric;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedCoinsActivity extends Activity implements RewardedVideoAdListener {

	private TextView coinCountText;
	private int coins;
	private CountDownTimer timer;
	private long remainingSeconds;
	private Button showVideoButton;
	private Button retryButton;
	private RewardedVideoAd rewardedAd;
	private boolean paused;
	private boolean timerFinished;

	SharedPreferences settings;  //файл настроек

	private void startTimer(final long timeInSeconds) {
		final TextView timerLabel = (TextView) findViewById(R.id.timer);

		// Cancelling the old timer first keeps two timers from updating the label and adding coins
		// together.
		if (timer != null) {
			timer.cancel();
		}

		timer = new CountDownTimer(timeInSeconds * 1000, 50) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division plus one counts the label down from 10 to 1. For example, 9,950
				// ms gives 9+1=10 and 950 ms gives 0+1=1, so 0 is never shown.
				remainingSeconds = millisUntilFinished / 1000 + 1;
				String timeLeftText = "seconds remaining: " + remainingSeconds;
				timerLabel.setText(timeLeftText);
			}

			@Override
			public void onFinish() {
				// The play button appears only if the ad is loaded at the moment the countdown
				// ends.
				if (rewardedAd.isLoaded()) {
					showVideoButton.setVisibility(View.VISIBLE);
				}
				RewardedCoinsActivity.this.updateCoins(1);
				// This flag stops onResume from starting the finished countdown again.
				timerFinished = true;
			}
		};

		timer.start();
	}

	private void updateCoins(int amount) {
		coins += amount;
		coinCountText.setText("Coins: " + coins);
	}

	private void pauseTimer() {
		// This relies on resetState in onCreate having created the timer before the first onPause.
		timer.cancel();
		paused = true;
	}

	private void resumeTimer() {
		// The restart uses whole seconds. If the timer is paused with 3,400 ms left,
		// remainingSeconds is 4, so the new timer runs 4 s and gives back up to one second.
		startTimer(remainingSeconds);
		paused = false;
	}

	private void loadRewardedAd() {
		if (!rewardedAd.isLoaded()) {
			rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000",
					new AdRequest.Builder().build());
		}
	}

	private void resetState() {
		retryButton.setVisibility(View.INVISIBLE);
		showVideoButton.setVisibility(View.INVISIBLE);

		loadRewardedAd();
		startTimer(10);

		paused = false;
		timerFinished = false;
	}

	private void showRewardedVideo() {
		// Hiding the button before show() stops a second tap from asking for the same video again.
		showVideoButton.setVisibility(View.INVISIBLE);

		if (rewardedAd.isLoaded()) {
			rewardedAd.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aa);
		settings = getSharedPreferences("setting", MODE_PRIVATE);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
		// The listener is set before the first load so that onRewarded and onRewardedVideoAdClosed
		// reach this activity.
		rewardedAd.setRewardedVideoAdListener(this);
		loadRewardedAd();

		retryButton = (Button) findViewById(R.id.retry_button);
		retryButton.setVisibility(View.INVISIBLE);
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SharedPreferences.Editor editor1 = settings.edit();
				editor1.putString("demo", "1");
				editor1.apply();

				//активити и метод обработки
				Intent intent = new Intent(RewardedCoinsActivity.this, start.class);

				//запускаем новую активити
				startActivity(intent); RewardedCoinsActivity.this.finish();
			}
		});

		showVideoButton = (Button) findViewById(R.id.show_video_button);
		showVideoButton.setVisibility(View.INVISIBLE);
		showVideoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RewardedCoinsActivity.this.showRewardedVideo();
			}
		});

		coinCountText = (TextView) findViewById(R.id.coin_count_text);
		// Coins start at zero on each creation and are not stored anywhere.
		coins = 0;

		// This must come after all the views are found, because it changes both buttons and its
		// timer later writes to coinCountText.
		resetState();
	}

	@Override
	public void onPause() {
		super.onPause();
		pauseTimer();
		rewardedAd.pause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resume the timer if it was paused and hasn't finished yet.
		if (!timerFinished && paused) {
			resumeTimer();
		}
		rewardedAd.resume(this);
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
		// Only the reward callback reveals the retry button, so a video closed before it finishes
		// leaves the button hidden.
		retryButton.setVisibility(View.VISIBLE);
	}
	@Override
	public void onRewardedVideoAdClosed() {
		// This requests the next ad so the play button can be offered again later.
		loadRewardedAd();
	}
	@Override
	public void onRewardedVideoAdOpened() {}
	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {}
	@Override
	public void onRewardedVideoAdLoaded() {}
	@Override
	public void onRewardedVideoAdLeftApplication() {}
	@Override
	public void onRewardedVideoStarted() {}

	/**
	 * This makes the same preference write as the retry button, but it does not finish this
	 * activity, so the screen stays on the back stack.
	 */
	public void onClick(View view) {
		SharedPreferences.Editor editor1 = settings.edit();
		editor1.putString("demo", "1");
		editor1.apply();

		//активити и метод обработки
		Intent intent = new Intent(this, start.class);

		//запускаем новую активити
		startActivity(intent);
	}
}
