/*
 * Gives ViewPager pages a depth effect: a page leaving to the left slides normally, while the page
 * entering from the right stays in place, fading in and growing behind it. Pages more than one
 * width away are hidden.
 */
package com.ralvotia.waterminder.common.customeUi.helper;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1.0f) {
            view.setAlpha(0.0f);
        } else if (position <= 0.0f) {
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else if (position <= 1.0f) {
            view.setAlpha(1.0f - position);
            view.setTranslationX(((float) pageWidth) * (-position));
            // Scale runs from MIN_SCALE at position 1 up to 1.0 at position 0; position 0.5 gives
            // 0.75 + 0.125 = 0.875.
            float scaleFactor = MIN_SCALE + (0.25f * (1.0f - Math.abs(position)));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setAlpha(0.0f);
        }
    }
}
