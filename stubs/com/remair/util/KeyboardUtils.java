package com.remair.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Replacement for com.remair.util.KeyboardUtils (no registry serves com.remair.util): shows and
 * hides the soft keyboard through the InputMethodManager. A null view means the activity's
 * focused view (or its window).
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    private static InputMethodManager imm(Activity activity) {
        return activity == null ? null
                : (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = imm(activity);
        if (imm == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        if (target == null) {
            target = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboard(null, activity);
    }

    /** Focuses the view and asks for the keyboard on it. */
    public static void showKeyboard(View view, Activity activity) {
        InputMethodManager imm = imm(activity);
        View target = view != null ? view : activity != null ? activity.getCurrentFocus() : null;
        if (imm == null || target == null) {
            return;
        }
        target.setFocusable(true);
        target.setFocusableInTouchMode(true);
        target.requestFocus();
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }
}
