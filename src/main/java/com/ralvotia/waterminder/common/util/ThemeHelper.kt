/*
 * Builds a two-state track tint for a MaterialSwitch from the theme's colorPrimary.
 */
package com.ralvotia.waterminder.common.util

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * Colours view-based controls with the current theme's primary colour.
 */
object ThemeHelper {
    /** The track takes the primary colour while checked, a light grey while not. */
    fun applySwitchTheme(activity: Activity, switch: MaterialSwitch?) {
        if (switch == null) return
        val value = TypedValue()
        // If the theme lacks the attribute, the switch is left as it is.
        if (!activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) return
        // Order matters here. A ColorStateList uses the first matching state set, and the empty
        // set matches every state, so it must come last as the fallback.
        switch.trackTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(value.data, Color.LTGRAY)
        )
    }
}
