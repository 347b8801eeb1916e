/*
 * Returns the rounded bold font through WMApplication.loadFont, for the watch lists' titles.
 */
package font

import android.graphics.Typeface
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/** The watch lists' title face, loaded once through WMApplication. */
object FontHelper {
    fun getTypeface(app: WMApplication): Typeface = app.loadFont(R.font.rounded_bold)
}
