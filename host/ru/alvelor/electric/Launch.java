/*
 * Starts MainActivity with a launcher intent, takes the first activity it asked to start, and
 * builds that activity from the class name in the intent. It then prints the screen's simple class
 * name, a depth-first walk of its visible views, and the items its onCreateOptionsMenu puts into a
 * fresh RoboMenu.
 */
package ru.alvelor.electric;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The start command's host: launches MainActivity as the launcher would, follows the activity it
 * starts and prints what that screen shows. Run by `mvn -B -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // getNextStartedActivity hands back the oldest recorded start intent. If MainActivity
        // starts nothing, next is null and the following line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The activity class is loaded by name, so any screen can be followed; asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), screen);
        // RoboMenu lets the options menu be filled and read back in item order without an action
        // bar.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("[menu " + menu.getItem(i).getItemId() + "] " + menu.getItem(i).getTitle());
        }
    }

    private static void print(View view, Activity screen) {
        // An invisible or gone view returns before the recursion below, so its whole subtree is
        // skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with no id have getId() of View.NO_ID, which is -1, so only positive ids are
        // resolved to entry names.
        String id = view.getId() <= 0 ? "" : "#" + screen.getResources().getResourceEntryName(view.getId()) + " ";
        // Text views with empty text print nothing. A non-text view prints only when it is
        // clickable or its id names adView, so plain layouts stay silent.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println("[" + view.getClass().getSimpleName() + "] " + id + text);
            }
        } else if (view.isClickable() || id.contains("adView")) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
