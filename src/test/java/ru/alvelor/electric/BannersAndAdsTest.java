/*
 * Launches screens again and again and records whether each shows the AdView, the imageView0
 * banner, or both, along with the counters each launch leaves in the "setting" preferences.
 * launch() builds a screen, reads what is visible, clicks the banner and returns the URI that
 * click starts. The preferences carry the rotation state from one launch to the next, so each
 * assertion depends on the launches before it. offline() drops the active network for the launches
 * that follow it. The last test reads interstitial fields by reflection, with and without the recl
 * key.
 */
package ru.alvelor.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Partner banner rotation and the ads on each screen (jobs 14 and 15). */
@RunWith(RobolectricTestRunner.class)
public class BannersAndAdsTest {

    /**
     * These are codes for what launch() saw. They are concatenated, so a visible AdView plus a
     * plain banner reads "adimage".
     */
    private static final String AD = "ad", IMAGE = "image", STROI = "stroi";

    /**
     * Mode 0 is Context.MODE_PRIVATE. The tests read the rotation counters and the gw_yes,
     * stroitel_yes, recl and demo keys straight from this file.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);

    /** Launches the screen and says which banner it shows; every screen loads its AdView. */
    private static String[] launch(Class<? extends Activity> type) {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        View ad = screen.findViewById(R.id.adView);
        ImageView image = screen.findViewById(R.id.imageView0);
        // Even a hidden AdView must hold a non-null request field. The screen's simple name is the
        // failure message.
        assertNotNull(type.getSimpleName(), ReflectionHelpers.getField(ad, "request"));
        String shown = ad.getVisibility() == View.VISIBLE ? AD : "";
        if (image.getVisibility() == View.VISIBLE) {
            // The banner is identified by the resource its drawable was created from: banner_stroi
            // gives STROI, and any other drawable gives IMAGE.
            shown += shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.banner_stroi ? STROI : IMAGE;
        }
        image.performClick();
        // The data string of the started intent lets tests compare where two launches link. If the
        // click starts nothing, this line throws.
        return new String[] {shown, shadowOf(screen).getNextStartedActivity().getDataString()};
    }

    private void offline() {
        // A null active network makes the ConnectivityManager report no connection for the rest of
        // the test.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void partnerBannersRotateOnConnectedLaunchesOfEachScreen() {
        // Each screen is paired with the suffix of its gw_rec_ and stroitel_rec_ keys;
        // WireSectionActivity uses a4.
        Object[][] screens = {{a1.class, "a1"}, {a2.class, "a2"}, {a3.class, "a3"}, {WireSectionActivity.class, "a4"},
                {tok.class, "tok"}, {calc.class, "calc"}, {calc1.class, "calc1"}, {calc2.class, "calc2"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) s[0];
            String gw = "gw_rec_" + s[1], stroitel = "stroitel_rec_" + s[1];
            // Clearing gives every screen the same first-run sequence: the AdView, then a partner
            // image, then the banner_stroi image, then the AdView again.
            prefs.edit().clear().commit();
            String[] seeded = launch(type);
            assertEquals(gw, AD, seeded[0]);
            assertEquals("2", prefs.getString(gw, ""));
            assertEquals("2", prefs.getString(stroitel, ""));
            assertEquals("yes", prefs.getString("gw_yes", ""));
            // gw_yes is removed so that the check after the next launch shows that launch wrote it
            // again.
            prefs.edit().remove("gw_yes").commit();
            String[] partner = launch(type);
            assertEquals(gw, IMAGE, partner[0]);
            assertEquals("yes", prefs.getString("gw_yes", ""));
            assertNull(prefs.getString("stroitel_yes", null));
            // The partner image and the seed launch lead to the same URI, while the stroi banner
            // leads elsewhere.
            assertEquals(seeded[1], partner[1]);
            String[] stroi = launch(type);
            assertEquals(gw, STROI, stroi[0]);
            assertEquals("yes", prefs.getString("stroitel_yes", ""));
            assertNotEquals(seeded[1], stroi[1]);
            assertEquals(gw, AD, launch(type)[0]);
            // Both counters read 2 after the first launch and 5 after the fourth, one step per
            // launch.
            assertEquals("5", prefs.getString(gw, ""));
            assertEquals("5", prefs.getString(stroitel, ""));
        }
        offline();
        // Offline, calc2 shows the AdView and the plain image together, and stroitel_rec_calc2
        // stays at 5, the value the loop's last pass left.
        assertEquals(AD + IMAGE, launch(calc2.class)[0]);
        assertEquals("5", prefs.getString("stroitel_rec_calc2", ""));
    }

    @Test
    public void startScreenShowsTheImageOnTheSeedLaunchAndBannerStroiOnTheNext() {
        // Unlike the other screens, start shows the image on its very first launch, not the
        // AdView.
        String[] seeded = launch(start.class);
        assertEquals(IMAGE, seeded[0]);
        assertEquals("yes", prefs.getString("gw_yes", ""));
        assertNull(prefs.getString("stroitel_yes", null));
        String[] stroi = launch(start.class);
        assertEquals(STROI, stroi[0]);
        assertEquals("yes", prefs.getString("stroitel_yes", ""));
        assertNotEquals(seeded[1], stroi[1]);
        assertEquals(AD, launch(start.class)[0]);
        // The start screen's counter key has no suffix and reads 4 after three launches.
        assertEquals("4", prefs.getString("stroitel_rec", ""));
        prefs.edit().putString("demo", "1").commit();
        offline();
        // With demo set and no network, the counter is still 4, so this launch did not advance it.
        assertEquals(AD + IMAGE, launch(start.class)[0]);
        assertEquals("4", prefs.getString("stroitel_rec", ""));
    }

    @Test
    public void interstitialIsBuiltAndShownAfterACalculationOnlyWithoutRecl() {
        start home = Robolectric.buildActivity(start.class).setup().get();
        assertTrue(((InterstitialAd) ReflectionHelpers.getField(home, "interstitialAd")).isLoaded());
        a1 power = Robolectric.buildActivity(a1.class).setup().get();
        InterstitialAd ad = ReflectionHelpers.getField(power, "interstitialAd1");
        assertTrue(ad.isLoaded());
        // A click on the calculate button uses up the loaded interstitial, so isLoaded turns
        // false.
        power.findViewById(R.id.imageButton).performClick();
        assertFalse(ad.isLoaded());
        a2 section = Robolectric.buildActivity(a2.class).setup().get();
        ad = ReflectionHelpers.getField(section, "mInterstitialAd");
        section.findViewById(R.id.mm25).performClick();
        assertFalse(ad.isLoaded());
        a3 breaker = Robolectric.buildActivity(a3.class).setup().get();
        ad = ReflectionHelpers.getField(breaker, "mInterstitialAd");
        breaker.findViewById(R.id.mm15).performClick();
        assertFalse(ad.isLoaded());

        prefs.edit().putString("recl", "yes").commit();
        // With recl set to yes, none of the four interstitial fields is built. The clicks below
        // still run with those fields null.
        assertNull(ReflectionHelpers.getField(Robolectric.buildActivity(start.class).setup().get(), "interstitialAd"));
        power = Robolectric.buildActivity(a1.class).setup().get();
        assertNull(ReflectionHelpers.getField(power, "interstitialAd1"));
        power.findViewById(R.id.imageButton).performClick();
        section = Robolectric.buildActivity(a2.class).setup().get();
        assertNull(ReflectionHelpers.getField(section, "mInterstitialAd"));
        section.findViewById(R.id.mm25).performClick();
        breaker = Robolectric.buildActivity(a3.class).setup().get();
        assertNull(ReflectionHelpers.getField(breaker, "mInterstitialAd"));
        breaker.findViewById(R.id.mm15).performClick();
    }
}
