/*
 * Pads a view once, just before it is drawn, to keep content inside a round screen. It uses a
 * seventh of the screen height at the top and bottom, and the width divided by 6.8 at the left and
 * right.
 */
package com.ralvotia.waterminder.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ralvotia.waterminder.common.util.ProgressCalculator;

public final class RoundPaddingListener implements ViewTreeObserver.OnPreDrawListener {
    final ViewGroup mainView;
    final BaseActivity activity;

    RoundPaddingListener(ViewGroup mainView, BaseActivity activity) {
        this.mainView = mainView;
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-shot, and returning true lets the pending draw go
        // ahead. Example: a 454 × 454 screen gives 64 px vertically (integer division) and about
        // 66.8 horizontally before conversion.
        mainView.getViewTreeObserver().removeOnPreDrawListener(this);
        int verticalPadding = activity.getScreenHeight() / 7;
        double chordFactor = 6.8D;
        double screenWidth = (double)activity.getScreenWidth();
        double horizontalPadding = screenWidth / chordFactor;
        mainView.setPadding(ProgressCalculator.Companion.toInt(horizontalPadding), verticalPadding, ProgressCalculator.Companion.toInt(horizontalPadding), verticalPadding);
        return true;
    }
}
