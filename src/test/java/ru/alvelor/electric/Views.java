package ru.alvelor.electric;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a layout's view by the text it shows. */
final class Views {
    private Views() {
    }

    static View byText(View root, String text) {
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

    static View byText(android.app.Activity activity, String text) {
        View found = byText(activity.findViewById(android.R.id.content), text);
        if (found == null) {
            throw new AssertionError("no view shows " + text);
        }
        return found;
    }
}
