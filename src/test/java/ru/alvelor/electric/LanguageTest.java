/*
 * Checks the lang picker against the "lang" and "start" keys of the setting preferences and
 * against the texts later screens render. One test saves a choice with OK and reads English back
 * from start's menu and a1's result. Another checks that with nothing saved the locale stays the
 * phone's. The last maps radio ids whose names differ from their saved codes, in both directions.
 */
package ru.alvelor.electric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** The language picker and the screens that apply its choice (job 5). */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);

    @Test
    public void savedLanguageReopensTheAppAndItsScreensShowIt() {
        prefs.edit().putString("lang", "ru").commit();
        lang picker = Robolectric.buildActivity(lang.class).setup().get();
        picker.findViewById(R.id.eng).performClick();
        Views.byText(picker, "OK").performClick();
        assertEquals("en", prefs.getString("lang", ""));
        assertEquals("ok", prefs.getString("start", ""));
        // OK saves the code, records start=ok, finishes the picker and starts MainActivity.
        assertTrue(picker.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        start screen = Robolectric.buildActivity(start.class).setup().get();
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        // The menu is checked by item id 101, so that id has to stay stable.
        assertEquals("Language", menu.findItem(101).getTitle().toString());

        a1 calculator = Robolectric.buildActivity(a1.class).setup().get();
        calculator.findViewById(R.id.imageButton).performClick();
        assertTrue(((TextView) calculator.findViewById(R.id.textView6)).getText().toString().startsWith("Resistance - "));
    }

    @Test
    public void pickerWithNoChoiceKeepsThePhoneLanguage() {
        lang picker = Robolectric.buildActivity(lang.class).setup().get();
        assertEquals("Language", picker.getString(R.string.lang));
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void codesThatDifferFromTheirButtonIds() {
        String[][] pairs = {{"nl", "no"}, {"pr", "pt"}, {"telefon", "lang"}, {"eng", "en"}};
        for (String[] pair : pairs) {
            // getIdentifier returns 0 for an unknown id name, and then both checks below fail.
            int button = RuntimeEnvironment.getApplication().getResources().getIdentifier(pair[0], "id", "ru.alvelor.electric");
            prefs.edit().putString("lang", pair[1]).commit();
            lang picker = Robolectric.buildActivity(lang.class).setup().get();
            assertEquals(pair[1], button, ((RadioGroup) picker.findViewById(R.id.radiog3)).getCheckedRadioButtonId());

            // The picker is reopened with de saved, so save() has to overwrite it with the pair's
            // code.
            prefs.edit().putString("lang", "de").commit();
            picker = Robolectric.buildActivity(lang.class).setup().get();
            ((RadioButton) picker.findViewById(button)).setChecked(true);
            // save is called directly with a null View, so it has to work without its argument.
            picker.save(null);
            assertEquals(pair[1], prefs.getString("lang", ""));
        }
    }
}
