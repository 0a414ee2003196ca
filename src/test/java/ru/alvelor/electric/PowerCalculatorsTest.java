/*
 * Opens screens through Views.open from a fresh start or a1 screen by label, fills numbered edit
 * fields, presses the Рассчитать button and reads textView7. The expected strings fix integer
 * truncation and the handling of blank and out-of-range fields.
 */
package ru.alvelor.electric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** tok, and calc, calc1 and calc2 opened from a1 as the app opens them (jobs 10 to 13). */
@RunWith(RobolectricTestRunner.class)
public class PowerCalculatorsTest {

    private static <T extends Activity> T open(Class<? extends Activity> from, String label) {
        return Views.open(Robolectric.buildActivity(from).setup().get(), label);
    }

    private static String fill(Activity screen, String... values) {
        // Values fill editText1 onward. Fields past the given values keep whatever a previous call
        // on the same screen typed.
        int[] fields = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        for (int i = 0; i < values.length; i++) {
            ((TextView) screen.findViewById(fields[i])).setText(values[i]);
        }
        Views.byText(screen, "Рассчитать").performClick();
        return ((TextView) screen.findViewById(R.id.textView7)).getText().toString();
    }

    @Test
    public void tokOpensItsStorePage() {
        tok screen = open(start.class, "Ток");
        Views.byText(screen, "Полная версия").performClick();
        // The button opens the store page through a view intent whose data string is that URL.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.calcpro",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void calcSumsTheCheckedAppliances() {
        calc screen = open(a1.class, "Мощность приборов");
        Views.byText(screen, "Сумма").performClick();
        assertEquals("0 Watt", ((TextView) screen.findViewById(R.id.textView4)).getText().toString());
        screen.findViewById(R.id.button1).performClick();
        screen.findViewById(R.id.button11).performClick();
        screen.findViewById(R.id.button13).performClick();
        Views.byText(screen, "Сумма").performClick();
        // With nothing checked the sum is 0. Checking button1, button11 and button13 gives 8740 W.
        assertEquals("8740 Watt", ((TextView) screen.findViewById(R.id.textView4)).getText().toString());
    }

    @Test
    public void calc1HeatingPowerFromAreaRateAndFactor() {
        calc1 screen = open(a1.class, "Отопление");
        screen.findViewById(R.id.g2).performClick();
        assertEquals("Maximum power - 375 Watt", fill(screen, "10", "3"));
    }

    @Test
    public void calc1RatesFactorsTruncationAndEmptyFields() {
        calc1 screen = open(a1.class, "Отопление");
        assertEquals("Maximum power - 300 Watt", fill(screen, "10", "2"));
        assertEquals("Maximum power - 600 Watt", fill(screen, "10", "4"));
        // Blank fields give 0 W rather than an error.
        assertEquals("Maximum power - 0 Watt", fill(screen, "", ""));
        screen.findViewById(R.id.m).performClick();
        assertEquals("Maximum power - 350 Watt", fill(screen, "10", "0"));
        screen.findViewById(R.id.m2).performClick();
        assertEquals("Maximum power - 200 Watt", fill(screen, "10", "1"));
        screen.findViewById(R.id.g2).performClick();
        // 1 and 3 give 37 where 10 and 3 gave 375, so the result is cut to an int, not rounded
        // from 37.5.
        assertEquals("Maximum power - 37 Watt", fill(screen, "1", "3"));
        // 2147483648 is one past Integer.MAX_VALUE, yet it gives the same 37 W as area 1 did just
        // before.
        assertEquals("Maximum power - 37 Watt", fill(screen, "2147483648", "3"));
    }

    @Test
    public void calc2PowerFromFourFields() {
        calc2 screen = open(a1.class, "Мощность по размерам");
        // The leading space is part of the shown text.
        assertEquals(" 335 Watt", fill(screen, "2", "5", "100", "10"));
        // With only the third field set to 5, the result is 1 W.
        assertEquals(" 1 Watt", fill(screen, "", "", "5", ""));
        assertEquals(" 0 Watt", fill(screen, "", "", "", ""));
        // An out-of-range fourth field gives 0 W instead of an error.
        assertEquals(" 0 Watt", fill(screen, "2", "5", "100", "2147483648"));
    }
}
