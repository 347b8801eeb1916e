package fonts

import android.graphics.Typeface
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/** The watch weight picker's text face, loaded once through WMApplication. */
class FontHelper {
    companion object {
        fun getTypeface(app: WMApplication): Typeface = app.loadFont(R.font.rounded_bold)
    }
}
