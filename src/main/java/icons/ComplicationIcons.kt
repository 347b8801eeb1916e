package icons

import android.content.Context
import android.graphics.drawable.Icon
import androidx.wear.watchface.complications.data.MonochromaticImage
import com.ralvotia.waterminder.R

/**
 * The water-drop icon the watch complications draw beside their text or progress.
 */
class ComplicationIcons {
    companion object {
        fun getIcon(context: Context): MonochromaticImage =
            MonochromaticImage.Builder(Icon.createWithResource(context, R.drawable.ic_water)).build()
    }
}
