/*
 * Launches start and golos, clicks their buttons and menu items, and checks what each starts, what
 * it writes to the "setting" preferences and whether the screen finishes. Every launch builds a
 * new start activity, and preferences persist across launches within a test. So repeated launch
 * calls step the trial counter demo and the rating count stored under "0", and seeding those keys
 * first selects which branch the screen takes.
 */
package ru.alvelor.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The start screen, the trial counter and the rating prompt (jobs 2 to 4). */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);

    /**
     * Each call is one full create, start and resume of a fresh screen, and so one counted launch.
     */
    private start launch() {
        return Robolectric.buildActivity(start.class).setup().get();
    }

    /**
     * Gives the class name of an explicit intent, else its data string for a page. Callers use it
     * only after something was started; where nothing may start, tests check
     * getNextStartedActivity for null directly.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void buttonsAndMenuOpenTheirScreensAndPages() {
        start screen = launch();
        // Labels and opened are matched by index, and each click's intent is taken off the queue
        // before the next click.
        String[] labels = {"Сечение кабеля по мощности", "Мощность по сечению", "Сечение по автомату",
                "Сечение по сопротивлению", "Ток"};
        Class<?>[] opened = {a1.class, a2.class, a3.class, WireSectionActivity.class, tok.class};
        for (int i = 0; i < labels.length; i++) {
            Views.byText(screen, labels[i]).performClick();
            assertEquals(opened[i].getName(), next(screen));
        }
        Views.byText(screen, "Форум").performClick();
        String forum = next(screen);
        assertTrue(forum.startsWith("http://forum.example/"));
        // Menu item 100 must open the same page as the forum button, 99 a store page, and 101 the
        // language screen.
        screen.onOptionsItemSelected(new RoboMenuItem(100));
        assertEquals(forum, next(screen));
        screen.onOptionsItemSelected(new RoboMenuItem(99));
        assertTrue(next(screen).endsWith("id=com.example.calcpro"));
        // Checked before item 101, so the finishing seen after it comes from that item alone.
        assertFalse(screen.isFinishing());
        screen.onOptionsItemSelected(new RoboMenuItem(101));
        assertEquals(lang.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateButtonShowsOnlyWhileGolos2IsYesAndClickingItStoresNo() {
        // With golos2 unset or "no" the rate button stays gone; only "yes" shows it.
        assertEquals(View.GONE, launch().findViewById(R.id.imageButton4k).getVisibility());
        prefs.edit().putString("golos2", "no").commit();
        assertEquals(View.GONE, launch().findViewById(R.id.imageButton4k).getVisibility());
        prefs.edit().putString("golos2", "yes").commit();
        start screen = launch();
        View rate = screen.findViewById(R.id.imageButton4k);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        assertTrue(next(screen).endsWith("id=com.example.calc"));
        assertEquals("no", prefs.getString("golos2", ""));
    }

    @Test
    public void trialCountsLaunchesAndTheOneFindingFourOpensMenu() {
        // demo starts unset and counts as 1, and each launch stores one more: 2, 3 and 4 on the
        // first three.
        for (int demo = 2; demo <= 4; demo++) {
            start screen = launch();
            assertEquals("" + demo, prefs.getString("demo", ""));
            assertFalse(screen.isFinishing());
        }
        // The launch that finds 4 opens MenuActivity, finishes, and leaves demo at 4.
        start screen = launch();
        assertEquals(MenuActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
        assertEquals("4", prefs.getString("demo", ""));
    }

    @Test
    public void firstLaunchWithoutNetworkCountsMissingDemoAsOne() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the launch still stores demo 2 and leaves gw_rec unset.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        assertEquals("2", prefs.getString("demo", ""));
        assertNull(prefs.getString("gw_rec", null));
    }

    @Test
    public void ratingPromptOpensOnTheNinthCountedLaunchOnly() {
        // The count under "0" is kept as float text and advances only while recl is "yes": 7.0
        // becomes 8.0 with nothing opened, then 9.0 opens golos.
        prefs.edit().putString("recl", "yes").putString("0", "7.0").commit();
        assertNull(shadowOf(launch()).getNextStartedActivity());
        assertEquals("8.0", prefs.getString("0", ""));
        assertEquals(golos.class.getName(), next(launch()));
        assertEquals("9.0", prefs.getString("0", ""));
        // At 10.0 nothing opens, even with demo set back to 1.
        prefs.edit().putString("demo", "1").commit();
        assertNull(shadowOf(launch()).getNextStartedActivity());
        assertEquals("10.0", prefs.getString("0", ""));
        // With recl empty the count stays at 8.0 and nothing opens.
        prefs.edit().putString("recl", "").putString("0", "8.0").commit();
        assertNull(shadowOf(launch()).getNextStartedActivity());
        assertEquals("8.0", prefs.getString("0", ""));
    }

    @Test
    public void ratingPromptButtons() {
        // A new golos is built for each button because every button finishes the screen it is on.
        golos prompt = Robolectric.buildActivity(golos.class).setup().get();
        prompt.findViewById(R.id.button).performClick();
        assertTrue(next(prompt).endsWith("id=com.example.electricapp"));
        assertTrue(prompt.isFinishing());

        prompt = Robolectric.buildActivity(golos.class).setup().get();
        Views.byText(prompt, "Позже").performClick();
        assertEquals("yes", prefs.getString("golos2", ""));
        assertTrue(prompt.isFinishing());

        // golos2 is set to "no" before this button; the button leaves it so and starts nothing.
        prefs.edit().putString("golos2", "no").commit();
        prompt = Robolectric.buildActivity(golos.class).setup().get();
        Views.byText(prompt, "Нет, спасибо").performClick();
        assertEquals("no", prefs.getString("golos2", ""));
        assertTrue(prompt.isFinishing());
        assertNull(shadowOf(prompt).getNextStartedActivity());
    }
}
