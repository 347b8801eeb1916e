package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.concurrent.CancellationException

/**
 * The app's health-import and drawing helpers. The Samsung Health permission step that R8 had
 * merged in here lives in HealthPermissionHelper, with the rest of the Samsung Health sync. R8 had merged them with interface implementations
 * and lambdas of outside libraries (Firebase measurement and components, media3 track outputs,
 * threeten queries, Play module versions, cipher lookups and the Facebook SDK's view-text
 * matching and logger); those parts were reached only from decompiled library copies and are left
 * out, the real libraries bring their own.
 */
class HealthDataHelper(val kind: Int) {

    /**
     * Kind 11 matches no explicit branch of the merged class.
     */
    constructor() : this(11)

    /**
     * Runs [importPage]; failures are counted per page token, and once a page has failed
     * the allowed number of times it is skipped instead of rethrowing.
     */
    suspend fun importPageWithRetry(type: ConsumerState, pageToken: String, importPage: suspend () -> Unit) {
        try {
            importPage()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val maxImportAttemptsPerPage = type.maxImportAttemptsPerPage
            // With no attempt limit, the error is rethrown and nothing is recorded.
            if (maxImportAttemptsPerPage <= 0) {
                throw e
            }
            val preferences = WMApplication.getInstatnce().getAppPreferences()
            val stored = preferences.getString(failedImportKey(type), null)
            val parts = stored?.split("\u0001")?.takeIf { it.size == 2 }
            val (lastToken, lastCount) = if (parts != null) {
                Pair(parts[0], parts[1].toIntOrNull() ?: 0)
            } else {
                Pair("", 0)
            }
            // The count restarts at 1 whenever the failing token differs from the stored one. With
            // a limit of 3, the same token fails twice with a rethrow, and the third failure skips
            // the page.
            var attempt = 1
            if (lastToken == pageToken) {
                attempt = 1 + lastCount
            }
            preferences.edit().putString(failedImportKey(type), "$pageToken\u0001$attempt").apply()
            val errorMessage = e.message
            val message = "HealthConnect: " + type + " import failed (" + attempt + "/" + maxImportAttemptsPerPage + "): " + errorMessage
            // The failure goes to the log with its exception (the crash reporter is not part of
            // this build).
            Log.w("HealthConnect", message, e)
            if (attempt < maxImportAttemptsPerPage) {
                throw e
            }
            val skipMessage = "HealthConnect: " + type + " page skipped after " + attempt + " failed imports"
            Log.w("HealthConnect", skipMessage, e)
        }
        // Reached on success and after a skip, so the next page starts with a fresh count.
        val preferences = WMApplication.getInstatnce().getAppPreferences()
        if (preferences.contains(failedImportKey(type))) {
            preferences.edit().remove(failedImportKey(type)).apply()
        }
    }

    companion object {
        /** The instance the Health Connect change import runs its pages through. */
        @JvmField
        val changeImporter = HealthDataHelper()

        fun createTextImage(text: String, textColor: Int, density: Density): ImageBitmap {
            val sp = 40.0f.sp
            // At density 2 with font scale 1, 40sp becomes 80px.
            val textSize = with(density) { sp.toPx() }
            val p = Paint(1).apply {
                this.textSize = textSize
                color = textColor
                typeface = null
                textAlign = Paint.Align.LEFT
                isSubpixelText = true
            }
            val paint = p
            val fontMetrics = paint.fontMetrics
            val measureText = paint.measureText(text)
            val textHeight = fontMetrics.descent - fontMetrics.ascent
            // The total padding is half the text size: 80px text gives 40px, or 20px on each side.
            val fontSize = 0.25f * textSize * 2.0f
            var widthInPx = (measureText + fontSize).toInt()
            // Bitmap.createBitmap rejects zero sizes, so an empty string still yields a 1x1
            // bitmap.
            if (widthInPx < 1) {
                widthInPx = 1
            }
            var heightInPx = (textHeight + fontSize).toInt()
            if (heightInPx < 1) {
                heightInPx = 1
            }
            val bitmap = Bitmap.createBitmap(widthInPx, heightInPx, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val centerX = (widthInPx - measureText) / 2f
            // Ascent is negative, so this puts the baseline where the glyph box is vertically
            // centred.
            val centerY = heightInPx / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
            canvas.drawText(text, centerX, centerY, paint)
            return bitmap.asImageBitmap()
        }

        fun createIconBitmap(drawableRes: Int, context: Context, tint: Int, flags: Int): ImageBitmap {
            // Flag 0x40 adds an opaque white disc behind the icon.
            val withCircle = (flags and 0x40) != 0
            val size = 96
            val icon = 32
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (withCircle) {
                val circle = Paint(1).apply {
                    color = -1
                    style = Paint.Style.FILL
                }
                canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle)
            }
            // Without a drawable, the bitmap is returned with only the optional disc.
            val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return bitmap.asImageBitmap()
            drawable.setTint(tint)
            // The inset is 16px on each side, so the icon fills 16..80 of the 96px square.
            drawable.setBounds(icon / 2, icon / 2, size - icon / 2, size - icon / 2)
            drawable.draw(canvas)
            return bitmap.asImageBitmap()
        }

        /** Preferences key holding the last failed page token and its failure count. */
        fun failedImportKey(type: ConsumerState): String {
            return "${type.tokenKey}FailedImport"
        }

        fun isMainThread(): Boolean {
            // Threads without a looper return null here, so they count as not main.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
