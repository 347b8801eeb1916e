/*
 * Stateless bitmap helpers. renderCharacterBitmap builds a character picture in three layers: the
 * tinted silhouette, water bands clipped to it, and the face. scaleBitmap shrinks such a bitmap
 * before it is handed to RemoteViews.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import androidx.core.content.ContextCompat
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Bitmap helpers for the home-screen widgets: the character filled up to today's intake, and
 * down-scaling before a bitmap is sent through RemoteViews.
 */
object ByteConverter {
    /** Height in pixels the character is drawn at before the caller scales it. */
    private const val CHARACTER_HEIGHT_PX = 600

    /**
     * Draws [characterName]'s silhouette in [fillColor] and fills it from the bottom with today's
     * logs: one band per entry in its own colour when [isColorFill] is set, otherwise a single
     * band in [primaryColor] as high as all entries together. The character's own drawable is
     * drawn on top so the face stays visible. Returns null when the character has no drawable.
     */
    @JvmStatic
    fun renderCharacterBitmap(
        logList: List<ColoredProgressWidgetModel>,
        context: Context,
        characterName: String,
        application: WMApplication,
        fillColor: Int,
        primaryColor: Int,
        isBgTransparent: Boolean,
        isColorFill: Boolean
    ): Bitmap? {
        val resources = context.resources
        // getIdentifier returns 0 for an unknown name, so a missing character yields null before
        // anything is drawn.
        val faceId = resources.getIdentifier(characterName, "drawable", context.packageName)
        if (faceId == 0) return null
        // The "_mask" drawable is the plain silhouette; characters without one use their own shape.
        val maskId = resources.getIdentifier("${characterName}_mask", "drawable", context.packageName)
            .takeIf { it != 0 } ?: faceId
        val face = ContextCompat.getDrawable(context, faceId) ?: return null
        // mutate gives this drawable its own state, so the colour filter set below does not tint
        // other uses of the same resource.
        val mask = ContextCompat.getDrawable(context, maskId)?.mutate() ?: return null

        val height = CHARACTER_HEIGHT_PX
        // Width follows the face's aspect ratio at the fixed height: a 300 by 400 face gives 0.75
        // and a 450 by 600 bitmap; a face with no intrinsic height is drawn square.
        val aspect = if (face.intrinsicHeight > 0) face.intrinsicWidth.toFloat() / face.intrinsicHeight else 1f
        val width = max(1, (height * aspect).roundToInt())
        // The new ARGB_8888 bitmap starts fully transparent, so after the first layer only the
        // silhouette's pixels are opaque.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Empty body first: the silhouette in the fill colour.
        mask.setBounds(0, 0, width, height)
        // SRC_IN keeps the mask's alpha and replaces its colour with fillColor.
        mask.colorFilter = PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN)
        mask.draw(canvas)

        // Water bands, painted only where the silhouette already is (SRC_ATOP).
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // SRC_ATOP paints only over pixels that are already opaque, which keeps the bands inside
        // the silhouette.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        var bottom = height.toFloat()
        // NaN, infinite, zero and negative progress values are dropped before the bands are laid
        // out.
        val segments = logList.filter { it.progress.isFinite() && it.progress > 0f }
        if (isColorFill) {
            for (segment in segments) {
                // Bands stack upward from the bottom. Progress 0.3 then 0.5 gives 420 to 600 and
                // then 120 to 420. With 0.8 then 0.5, the second band is cut at the top (0 to
                // 120), and any further entries are skipped.
                if (bottom <= 0f) break
                val top = max(0f, bottom - segment.progress.coerceIn(0f, 1f) * height)
                paint.color = segment.colorInt
                canvas.drawRect(0f, top, width.toFloat(), bottom, paint)
                bottom = top
            }
        } else {
            // One band for the sum, capped at the full height: 0.3 and 0.5 fill from 120 to 600,
            // and a sum above 1 fills everything.
            val total = segments.sumOf { it.progress.toDouble() }.toFloat().coerceIn(0f, 1f)
            paint.color = primaryColor
            canvas.drawRect(0f, height - total * height, width.toFloat(), bottom, paint)
        }

        // The face on top. The background flag needs nothing here: the caller already chose a
        // fill colour for a transparent widget background.
        if (faceId != maskId) {
            face.setBounds(0, 0, width, height)
            face.draw(canvas)
        }
        return bitmap
    }

    /**
     * Scales [bitmap] down so that its longer side is at most [maxSize] pixels, keeping the aspect
     * ratio. A bitmap that already fits is returned unchanged.
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        // A 2000 by 1000 bitmap with maxSize 500 gives ratio 0.25 and a 500 by 250 result; each
        // side is kept at least 1 pixel, and filtering smooths the result.
        val longest = max(bitmap.width, bitmap.height)
        if (longest <= maxSize) return bitmap
        val ratio = maxSize.toFloat() / longest
        val width = max(1, (bitmap.width * ratio).roundToInt())
        val height = max(1, (bitmap.height * ratio).roundToInt())
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
