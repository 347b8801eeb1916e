/*
 * A text view that applies a bundled font asset in bold as soon as it is constructed.
 */
package com.ralvotia.waterminder.common.customui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A null context throws here through the !! operator.
 */
class WMTextView(context: Context?, attributes: AttributeSet?) : AppCompatTextView(context!!, attributes) {

    init {
        applyCustomFont()
    }

    fun applyCustomFont() {
        // Loads the font from assets on every call.
        setTypeface(Typeface.createFromAsset(context.assets, "fonts/wm.ttf"), Typeface.BOLD)
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
    }
}
