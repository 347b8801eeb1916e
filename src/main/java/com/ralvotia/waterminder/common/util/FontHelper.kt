/*
 * Hands out the regular and bold faces. WMApplication.loadFont caches each face by resource id, so
 * repeated calls return the same Typeface.
 */
package com.ralvotia.waterminder.common.util

import android.graphics.Typeface
import com.ralvotia.waterminder.R

/**
 * The app's text faces for the view-based screens, loaded once through WMApplication.
 */
object FontHelper {
    fun getRegularFont(app: WMApplication): Typeface = app.loadFont(R.font.rounded_regular)

    fun getBoldFont(app: WMApplication): Typeface = app.loadFont(R.font.rounded_bold)
}
