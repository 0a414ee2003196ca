/*
 * Opens cable screens from a fresh start screen through Views.open with a menu label, then types
 * into editText or clicks size buttons and reads textView6 to textView9. calculate() and pick()
 * return the shown lines in a fixed order, so each assertion indexes a slot. opened() consumes the
 * activity the last click started. The recl key in the setting preferences decides whether
 * aluminium buttons compute or open MenuActivity. The expected numbers fit an effective 220 for g,
 * 657.4 for m and 230 for gm.
 */
package ru.alvelor.electric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** a1, a2, a3 and the wire screen, opened from start as the app opens them (jobs 6 to 9). */
@RunWith(RobolectricTestRunner.class)
public class CableCalculatorsTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);

    private static <T extends Activity> T open(String label) {
        // A new start screen is built on every call, so each open sees the current preferences,
        // including a recl set earlier in the same test.
        return Views.open(Robolectric.buildActivity(start.class).setup().get(), label);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String opened(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so null here means the last click
        // started nothing new.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Types the value, chooses the voltage and clicks the button of a1 or the wire screen. */
    private static String[] calculate(Activity screen, String value, int voltage, int button) {
        ((TextView) screen.findViewById(R.id.editText)).setText(value);
        // The voltage is clicked before the button so the result uses it. The choice stays on the
        // screen between calls unless the screen resets it.
        screen.findViewById(voltage).performClick();
        screen.findViewById(button).performClick();
        // Slot 0 is the resistance or power line, slot 1 the wire section and slot 2 the breaker
        // rating.
        return new String[] {text(screen, R.id.textView6), text(screen, R.id.textView7), text(screen, R.id.textView8)};
    }

    @Test
    public void a1GivesResistanceCopperSectionAndBreaker() {
        a1 screen = open("Сечение кабеля по мощности");
        String[] shown = calculate(screen, "3000", R.id.g, R.id.imageButton);
        // 3000 W / 220 is 13.6 A, which rounds to 14 and steps to the 16 A breaker; 220 / 16 is
        // 13.75 Ohm.
        assertEquals("Resistance - 13.75 Ohm", shown[0]);
        assertEquals("Minimum copper wire section - 2.5 mm2", shown[1]);
        assertEquals("Maximum breaker rating - 16 A", shown[2]);
    }

    @Test
    public void a1LaddersVoltagesAndEmptyField() {
        a1 screen = open("Сечение кабеля по мощности");
        String[][] cases = {
                // power, breaker, copper section: the current is rounded, then stepped
                {"", "6", "0.75"}, {"1320", "6", "1.0"}, {"1430", "10", "1.0"}, {"2860", "16", "1.0"},
                {"8800", "40", "4.0"}, {"9020", "50", "6.0"}, {"22000", "50", "16.0"}, {"50000", "50", "25.0"},
                {"60000", "50", "50.0"}};
        for (String[] c : cases) {
            String[] shown = calculate(screen, c[0], R.id.g, R.id.imageButton);
            assertEquals(c[0], "Maximum breaker rating - " + c[1] + " A", shown[2]);
            assertEquals(c[0], "Minimum copper wire section - " + c[2] + " mm2", shown[1]);
        }
        // A lone dot does not crash. It lands on the 50 A step, while an empty field lands on the
        // lowest one.
        assertEquals("Maximum breaker rating - 50 A", calculate(screen, ".", R.id.g, R.id.imageButton)[2]);
        // 3000 / 657.4 rounds to 5 A and steps to 6; 657.4 / 6 is 109.5666... Ohm.
        assertEquals("Resistance - 109.56666666666666 Ohm", calculate(screen, "3000", R.id.m, R.id.imageButton)[0]);
        // With gm, 230 / 16 gives 14.375 Ohm.
        assertEquals("Resistance - 14.375 Ohm", calculate(screen, "3000", R.id.gm, R.id.imageButton)[0]);
    }

    @Test
    public void a1AluminiumOnlyBehindReclAndOtherButtons() {
        a1 screen = open("Сечение кабеля по мощности");
        calculate(screen, "3000", R.id.m, R.id.imageButton1);
        assertEquals(MenuActivity.class.getName(), opened(screen));
        // The aluminium button ran no calculation on this new screen, so the section line is still
        // empty.
        assertEquals("", text(screen, R.id.textView7));
        Views.byText(screen, "Ещё").performClick();
        assertEquals(MenuActivity.class.getName(), opened(screen));
        // m was clicked above, yet g is checked again once recl is absent. With recl the same
        // click leaves m checked.
        assertTrue(((RadioButton) screen.findViewById(R.id.g)).isChecked());
        String[] labels = {"Мощность приборов", "Отопление", "Мощность по размерам"};
        Class<?>[] screens = {calc.class, calc1.class, calc2.class};
        for (int i = 0; i < labels.length; i++) {
            Views.byText(screen, labels[i]).performClick();
            assertEquals(screens[i].getName(), opened(screen));
        }

        prefs.edit().putString("recl", "yes").commit();
        screen = open("Сечение кабеля по мощности");
        // With recl, the aluminium button computes 3000 W as the same 16 A breaker but a larger
        // 4.0 mm2 aluminium section.
        String[] shown = calculate(screen, "3000", R.id.g, R.id.imageButton1);
        assertNull(opened(screen));
        assertEquals("Minimum aluminium wire section - 4.0 mm2", shown[1]);
        assertEquals("Maximum breaker rating - 16 A", shown[2]);
        // 13200 W is 60 A, and the aluminium ladder goes up to 63 A, past the 50 A cap seen for
        // copper.
        assertEquals("Maximum breaker rating - 63 A", calculate(screen, "13200", R.id.g, R.id.imageButton1)[2]);
        assertEquals("Minimum aluminium wire section - 2.5 mm2", calculate(screen, "2640", R.id.g, R.id.imageButton1)[1]);
        screen.findViewById(R.id.m).performClick();
        Views.byText(screen, "Ещё").performClick();
        assertNull(opened(screen));
        assertTrue(((RadioButton) screen.findViewById(R.id.m)).isChecked());
    }

    private static String[] pick(Activity screen, int list, int size) {
        // The list button opens the size group and the size click picks from it. Slot 0 is the
        // chosen-value line in textView9, followed by the three result lines.
        screen.findViewById(list).performClick();
        screen.findViewById(size).performClick();
        return new String[] {text(screen, R.id.textView9), text(screen, R.id.textView6), text(screen, R.id.textView7),
                text(screen, R.id.textView8)};
    }

    @Test
    public void a2GivesResistancePowerAndBreakerForACopperSection() {
        a2 screen = open("Мощность по сечению");
        View sizes = screen.findViewById(R.id.radiog);
        assertEquals(View.GONE, sizes.getVisibility());
        String[] shown = pick(screen, R.id.button4, R.id.mm25);
        // The size group is gone before the list button and again after a size is picked.
        assertEquals(View.GONE, sizes.getVisibility());
        assertEquals("Wire section = 2.5 mm2", shown[0]);
        assertEquals("Resistance - 11.0 Ohm", shown[1]);
        // 2.5 mm2 maps to 20 A; 220 × 20 is 4400 W and 220 / 20 is 11.0 Ohm.
        assertEquals("Power - 4400.0 W", shown[2]);
        assertEquals("Maximum breaker rating - 20 A", shown[3]);
    }

    @Test
    public void a2SectionsVoltagesAndTheAluminiumGate() {
        a2 screen = open("Мощность по сечению");
        assertEquals("Maximum breaker rating - 6 A", pick(screen, R.id.button4, R.id.mm075)[3]);
        assertEquals("Maximum breaker rating - 10 A", pick(screen, R.id.button4, R.id.mm1)[3]);
        assertEquals("Maximum breaker rating - 63 A", pick(screen, R.id.button4, R.id.mm16)[3]);
        screen.findViewById(R.id.m).performClick();
        // 13148 W / 20 A gives the 657.4 factor for m, and 4600 / 20 gives 230 for gm.
        assertEquals("Power - 13148.0 W", pick(screen, R.id.button4, R.id.mm25)[2]);
        screen.findViewById(R.id.gm).performClick();
        assertEquals("Power - 4600.0 W", pick(screen, R.id.button4, R.id.mm25)[2]);

        pick(screen, R.id.button5, R.id.al10);
        assertEquals(MenuActivity.class.getName(), opened(screen));
        // Without recl, the aluminium pick opens MenuActivity and the breaker line keeps 20 A from
        // the last copper pick.
        assertEquals("Maximum breaker rating - 20 A", text(screen, R.id.textView8));
        Views.byText(screen, "Ещё").performClick();
        assertEquals(MenuActivity.class.getName(), opened(screen));
        assertTrue(((RadioButton) screen.findViewById(R.id.g)).isChecked());

        prefs.edit().putString("recl", "yes").commit();
        screen = open("Мощность по сечению");
        String[] shown = pick(screen, R.id.button5, R.id.al25);
        assertNull(opened(screen));
        assertEquals("Wire section = 25 mm2", shown[0]);
        assertEquals("Maximum breaker rating - 63 A", shown[3]);
        assertEquals("Maximum breaker rating - 10 A", pick(screen, R.id.button5, R.id.al2_5)[3]);
        assertEquals("Maximum breaker rating - 40 A", pick(screen, R.id.button5, R.id.al10)[3]);
        // With recl, the aluminium list radiog2 is gone after a pick, just as the copper list is.
        assertEquals(View.GONE, screen.findViewById(R.id.radiog2).getVisibility());
    }

    @Test
    public void a3GivesSectionsResistanceAndPowerForABreaker() {
        a3 screen = open("Сечение по автомату");
        String[] shown = pick(screen, R.id.button4, R.id.mm15);
        assertEquals("Maximum breaker rating - 16 \u0410", shown[0]);
        assertEquals("Resistance - 13.75Ohm", shown[1]);
        // 16 A gives 220 × 16 = 3520 W and 220 / 16 = 13.75 Ohm. This screen leaves no space
        // before the units, so the strings must match exactly.
        assertEquals("Power - 3520.0W", shown[2]);
        assertEquals("Minimum copper wire section - 2.5 mm2 \nMinimum aluminium wire section - 4.0mm2", shown[3]);
        assertEquals(View.GONE, screen.findViewById(R.id.radiog).getVisibility());
    }

    @Test
    public void a3SectionLaddersAndVoltages() {
        a3 screen = open("Сечение по автомату");
        // breaker, copper and aluminium sections: current / 8 and / 4 rounded up, then stepped
        String[][] cases = {{"6", "1.0", "2.5"}, {"10", "2.5", "4.0"}, {"20", "4.0", "6.0"}, {"25", "4.0", "10.0"},
                {"50", "10.0", "16.0"}, {"63", "10.0", "16.0"}};
        int[] ids = {R.id.mm075, R.id.mm1, R.id.mm25, R.id.mm4, R.id.mm16, R.id.mm63};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(cases[i][0], "Minimum copper wire section - " + cases[i][1] + " mm2 \nMinimum aluminium wire section - "
                    + cases[i][2] + "mm2", pick(screen, R.id.button4, ids[i])[3]);
        }
        screen.findViewById(R.id.m).performClick();
        // With m, 16 A × 657.4 is 10518.4 W.
        assertEquals("Power - 10518.4W", pick(screen, R.id.button4, R.id.mm15)[2]);
        screen.findViewById(R.id.gm).performClick();
        assertEquals("Resistance - 14.375Ohm", pick(screen, R.id.button4, R.id.mm15)[1]);
        Views.byText(screen, "Ещё").performClick();
        assertEquals(MenuActivity.class.getName(), opened(screen));
        // Here, too, the choice returns to g after "Ещё" when recl is absent.
        assertTrue(((RadioButton) screen.findViewById(R.id.g)).isChecked());
    }

    @Test
    public void wireScreenGivesPowerBreakerAndSections() {
        WireSectionActivity screen = open("Сечение по сопротивлению");
        String[] shown = calculate(screen, "22", R.id.g, R.id.imageButton);
        // 220² / 22 Ohm is 2200 W, which is exactly 10 A and sits on the 10 A step.
        assertEquals("Power (Watt) - 2200.0", shown[0]);
        assertEquals("Minimum copper wire section - 1.0mm2", shown[1]);
        assertEquals("Maximum breaker rating - 10A", shown[2]);
        shown = calculate(screen, "22", R.id.g, R.id.imageButton1);
        assertEquals("Minimum aluminium wire section - 2.5mm2", shown[1]);
        assertEquals("Maximum breaker rating - 10A", shown[2]);
    }

    @Test
    public void wireScreenLaddersVoltagesAndFieldsWithNoResistance() {
        WireSectionActivity screen = open("Сечение по сопротивлению");
        // 40 Ohm gives 5.5 A, which takes the 6 A step; 4 Ohm gives 55 A, which takes the 63 A
        // top.
        assertEquals("Maximum breaker rating - 6A", calculate(screen, "40", R.id.g, R.id.imageButton)[2]);
        assertEquals("Maximum breaker rating - 63A", calculate(screen, "4", R.id.g, R.id.imageButton)[2]);
        assertEquals("Minimum copper wire section - 6.0mm2", calculate(screen, "4", R.id.g, R.id.imageButton)[1]);
        assertEquals("Minimum aluminium wire section - 16.0mm2", calculate(screen, "4", R.id.g, R.id.imageButton1)[1]);
        // 657.4² / 22 is 19644.307... W, and 230² / 22 is 2404.545... W.
        assertEquals("Power (Watt) - 19644.30727272727", calculate(screen, "22", R.id.m, R.id.imageButton)[0]);
        assertEquals("Power (Watt) - 2404.5454545454545", calculate(screen, "22", R.id.gm, R.id.imageButton)[0]);
        String[] before = calculate(screen, "22", R.id.gm, R.id.imageButton1);
        // A blank field or a lone dot leaves every line as the previous calculation left it, for
        // both buttons.
        for (String value : new String[] {"", "."}) {
            assertArrayEquals(value, before, calculate(screen, value, R.id.g, R.id.imageButton));
            assertArrayEquals(value, before, calculate(screen, value, R.id.g, R.id.imageButton1));
        }
    }
}
