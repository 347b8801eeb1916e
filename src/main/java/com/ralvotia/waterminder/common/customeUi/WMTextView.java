/*
 * Text view that applies a bundled asset font in bold as soon as it is constructed.
 */
package com.ralvotia.waterminder.common.customeUi;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class WMTextView extends AppCompatTextView {

    public WMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public final void applyCustomFont() {
        // Style 1 is Typeface.BOLD; the font file is reloaded from assets on every call.
        this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/wm.ttf"), 1);
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }

}
