/*
 * Maps each kind of watch text to one of two rounded fonts: inputs and labels get rounded_regular,
 * while buttons, controls, titles and the weight picker get rounded_bold. Each getter calls
 * WMApplication.loadFont.
 */
package helpers

import android.graphics.Typeface
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The watch screens' text faces (inputs and labels regular, buttons, controls and titles bold),
 * loaded once through WMApplication.
 */
class FontHelper {
    companion object {
        fun getInputTypeface(app: WMApplication): Typeface = app.loadFont(R.font.rounded_regular)

        fun getLabelTypeface(app: WMApplication): Typeface = app.loadFont(R.font.rounded_regular)

        fun getButtonTypeface(app: WMApplication): Typeface = app.loadFont(R.font.rounded_bold)

        fun getControlTypeface(app: WMApplication): Typeface = app.loadFont(R.font.rounded_bold)

        fun getTitleTypeface(app: WMApplication): Typeface = app.loadFont(R.font.rounded_bold)

        /** The weight picker's title and buttons. */
        fun getTypeface(app: WMApplication): Typeface = app.loadFont(R.font.rounded_bold)
    }
}
