/*
 * Renders the widgets' multi-colour progress bar as a bitmap. The segments come from
 * ColoredProgressProvider. The bitmap is sized from dp by the screen density, filled with a
 * rounded track and then with each segment in turn, and set on the widget's fill image while the
 * plain bar is hidden.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.widget.RemoteViews
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The layered progress bar of the RemoteViews widgets: today's coloured segments drawn left to
 * right over a rounded track, shown in place of the plain progress bar.
 */
object ImageUtils {
    /**
     * Draws the bar [widthDp] by [heightDp] into the widget's colour-fill image and hides the plain
     * progress bar. Returns false, changing nothing, when there is no segment to draw, so the
     * caller can show the plain bar instead.
     */
    @JvmStatic
    fun applyProgressBackground(views: RemoteViews, context: Context, widthDp: Int, heightDp: Float, backgroundColor: Int): Boolean {
        // Segments with NaN, infinite, zero or negative progress are dropped first, so they
        // neither pass the empty check nor take up width.
        val segments = ColoredProgressProvider.loadColoredProgressModels().filter { it.progress.isFinite() && it.progress > 0f }
        if (segments.isEmpty() || widthDp <= 0 || heightDp <= 0f) return false
        val density = context.resources.displayMetrics.density
        // At least one pixel each way, so even a tiny size yields a valid bitmap. For example, 200
        // dp at density 2.75 gives 550 px.
        val width = max(1, (widthDp * density).roundToInt())
        val height = max(1, (heightDp * density).roundToInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A corner radius of half the height makes both ends full semicircles.
        val radius = height / 2f
        val track = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = backgroundColor
        canvas.drawRoundRect(track, radius, radius, paint)
        // The segments are clipped to the rounded track, so only the bar's two ends are round.
        val clip = Path()
        clip.addRoundRect(track, radius, radius, Path.Direction.CW)
        canvas.clipPath(clip)
        var left = 0f
        for (segment in segments) {
            if (left >= width) break
            // Each segment's width is its progress as a fraction of the whole bar, capped at the
            // right edge. On a 550 px bar, segments of 0.3 and 0.9 span 0–165 and 165–550, the
            // second cut from 660.
            val right = minOf(width.toFloat(), left + segment.progress.coerceIn(0f, 1f) * width)
            paint.color = segment.colorInt
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            left = right
        }
        views.setImageViewBitmap(ViewIds2.ivProgressColorFill, bitmap)
        views.setViewVisibility(ViewIds2.ivProgressColorFill, View.VISIBLE)
        views.setViewVisibility(ViewIds2.progressBar1, View.GONE)
        return true
    }
}
