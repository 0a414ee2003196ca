/*
 * Drives lang2 on Robolectric's paused main looper and advances virtual time with idleFor, so the
 * screen's delayed callbacks run only when the test lets them. The state is read from
 * fullscreen_content's system UI flags and from the controls' translationY. HIDDEN and VISIBLE are
 * the exact flag sets expected for the two states.
 */
package ru.alvelor.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen screen lang2 (job 18). */
@RunWith(RobolectricTestRunner.class)
public class FullscreenTest {

    private static final int HIDDEN = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    private static final int VISIBLE = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void hidesAfterStartAndATapTogglesTheBarsWithTheControls() {
        lang2 screen = Robolectric.buildActivity(lang2.class).setup().get();
        View content = screen.findViewById(R.id.fullscreen_content);
        View controls = screen.findViewById(R.id.fullscreen_content_controls);
        // 50 ms after setup nothing is hidden yet. By 1050 ms the bars are hidden and the controls
        // have slid down by their full height.
        idle(50);
        assertEquals(0, content.getSystemUiVisibility());
        idle(1000);
        assertEquals(HIDDEN, content.getSystemUiVisibility());
        assertTrue(controls.getHeight() > 0);
        assertEquals(controls.getHeight(), controls.getTranslationY(), 0f);

        // A tap shows the bars and brings the controls back to 0. Another 2100 ms without input
        // hides the bars again.
        content.performClick();
        idle(1000);
        assertEquals(VISIBLE, content.getSystemUiVisibility());
        assertEquals(0f, controls.getTranslationY(), 0f);
        idle(2100);
        assertEquals(HIDDEN, content.getSystemUiVisibility());
    }

    @Test
    public void touchingTheDummyButtonPutsTheHideOff() {
        lang2 screen = Robolectric.buildActivity(lang2.class).setup().get();
        View content = screen.findViewById(R.id.fullscreen_content);
        idle(1000);
        content.performClick();
        idle(2000);
        long now = SystemClock.uptimeMillis();
        // After the touch, the bars are still visible at 2900 ms and hidden by 3100 ms, so the
        // touch restarts the hide delay.
        screen.findViewById(R.id.dummy_button).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(2900);
        assertEquals(VISIBLE, content.getSystemUiVisibility());
        idle(200);
        assertEquals(HIDDEN, content.getSystemUiVisibility());
    }
}
