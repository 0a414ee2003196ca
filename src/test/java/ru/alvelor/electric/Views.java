/*
 * Test helpers that search a layout for the view showing given text, and click such a view to
 * build the activity it starts. byText walks depth-first, a view before its children and earlier
 * children first, so with duplicate text the first such view wins.
 */
package ru.alvelor.electric;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Finds a layout's view by the text it shows, and opens the screen that a click on it starts. */
final class Views {
    private Views() {
    }

    static View byText(View root, String text) {
        // contentEquals takes any CharSequence, so styled text with the same characters still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View byText(Activity activity, String text) {
        // Searches from the content root and fails the test when no view matches, rather than
        // returning null.
        View found = byText(activity.findViewById(android.R.id.content), text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity screen, String label) {
        byText(screen, label).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        try {
            // Needs an explicit component. The new activity gets the same intent, and T must match
            // its class, since the cast is unchecked.
            return (T) Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
