/*
 * Drives MenuActivity and RewardedCoinsActivity under Robolectric. It checks what their buttons
 * start, and how the rewarded screen's ten-second countdown, coin text, video button and retry
 * button change as main-looper time moves. Time moves only through idle, so each countdown step is
 * exact.
 */
package ru.alvelor.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MenuActivity and the rewarded screen it opens (jobs 16 and 17). */
@RunWith(RobolectricTestRunner.class)
public class RewardedTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);

    /**
     * Runs the paused main looper forward by millis and fires every callback due in that span, so
     * the countdown ticks without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The id must name a TextView, or the cast fails; the result is "" when nothing is shown yet.
     */
    private static String text(RewardedCoinsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void menuOpensItsStorePageAndTheRewardedScreen() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Views.byText(menu, "Купить полную версию").performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.appthree",
                shadowOf(menu).getNextStartedActivity().getDataString());
        menu.findViewById(R.id.button6).performClick();
        assertEquals(RewardedCoinsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countdownGivesACoinAndTheVideoThenARewardLetsTheUserBackIn() {
        prefs.edit().putString("demo", "4").commit();
        RewardedCoinsActivity screen = Robolectric.buildActivity(RewardedCoinsActivity.class).setup().get();
        View video = screen.findViewById(R.id.show_video_button);
        View retry = screen.findViewById(R.id.retry_button);
        assertEquals("seconds remaining: 10", text(screen, R.id.timer));
        // 9900 ms is just short of the ten seconds shown at start, so no coin yet; the next 200 ms
        // passes the mark.
        idle(9900);
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertEquals("", text(screen, R.id.coin_count_text));
        idle(200);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("Coins: 1", text(screen, R.id.coin_count_text));

        video.performClick();
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertEquals(View.INVISIBLE, retry.getVisibility());
        // RewardedVideoAd.show only reports the close and never calls onRewarded, so the test
        // hands the reward in directly with a null item.
        screen.onRewarded(null);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        // The retry click resets demo from 4 to 1, starts start and finishes this screen.
        assertEquals("1", prefs.getString("demo", ""));
        assertEquals(start.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void countdownPausesWithTheScreenAndResumesFromWholeSeconds() {
        ActivityController<RewardedCoinsActivity> controller = Robolectric.buildActivity(RewardedCoinsActivity.class).setup();
        RewardedCoinsActivity screen = controller.get();
        // After 3.2 s, ten minus three whole seconds leaves 7 on the timer.
        idle(3200);
        assertEquals("seconds remaining: 7", text(screen, R.id.timer));
        controller.pause();
        idle(30000);
        assertEquals("seconds remaining: 7", text(screen, R.id.timer));
        assertEquals("", text(screen, R.id.coin_count_text));
        controller.resume();
        // Resuming counts from the whole 7 seconds, not 6.8: 6.9 s after resume is short, and 7.1
        // s gives the coin.
        idle(6900);
        assertEquals("", text(screen, R.id.coin_count_text));
        idle(200);
        assertEquals("Coins: 1", text(screen, R.id.coin_count_text));
        // A pause and resume after the coin must not restart the countdown or grant a second coin
        // within 20 s.
        controller.pause().resume();
        idle(20000);
        assertEquals("Coins: 1", text(screen, R.id.coin_count_text));
    }
}
