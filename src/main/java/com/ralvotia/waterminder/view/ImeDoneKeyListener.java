package com.ralvotia.waterminder.view;

import android.view.KeyEvent;
import android.view.View;

/**
 * Consumes key events whose key code is 6 and lets all others through.
 */
public final class ImeDoneKeyListener implements View.OnKeyListener {
    ImeDoneKeyListener() {
        super();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true marks key code 6 as handled, so the view's own handling of it is skipped.
        // Other keys return false.
        return keyCode == 6;
    }
}
