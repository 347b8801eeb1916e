/*
 * Renders the tide ring home-screen widget by painting its whole face into one square bitmap and
 * handing that bitmap to Glance as an image. Content reads the TideRingInfo held by
 * TideRingStateDefinition and picks a palette from its flags. It then paints in order a disc, a
 * full track ring, the progress arcs, an optional indicator tick, up to three centered text lines
 * and, when not purchased, a darkening overlay. provideGlance only connects Content to Glance.
 */
package com.ralvotia.waterminder.widget.tideRing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.size
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.widget.tideRing.TideRingColors.withAlpha
import unnamed.AppPreferences
import unnamed.ProductId
import unnamed.TextSpec
import unnamed.TideRingPalette
import unnamed.TideRingStateDefinition
import unnamed.inAppPurchaseWidgetKey
import kotlin.math.min

class TideRingGlanceWidget : GlanceAppWidget() {
    /**
     * currentState in Content reads the TideRingInfo kept by this state definition;
     * SizeMode.Single gives a single size, which Content reads from LocalSize.
     */
    override val stateDefinition = TideRingStateDefinition
    override val sizeMode: SizeMode = SizeMode.Single

    @Composable
    private fun Content() {
        // Any state other than Available, such as TideRingInfo.Unavailable, is replaced by a fixed
        // Available placeholder whose percentage text is "0%", so the widget still draws an empty
        // ring rather than nothing.
        val info = when (val state = currentState<TideRingInfo>()) {
            is TideRingInfo.Available -> state
            else -> TideRingInfo.Available("0%", "", "", 0f, emptyList(), false, -1, false, false, true)
        }
        val context = LocalContext.current
        val app = WMApplication.instatnce
        val size = LocalSize.current
        val widthDp = size.width.value
        val heightDp = size.height.value
        val minEdgeDp = min(widthDp, heightDp)
        val density = context.resources.displayMetrics.density
        // The bitmap edge is the shorter widget side converted from dp to pixels and clamped to
        // 48..900, so a tiny or huge widget never yields a degenerate or oversized bitmap; e.g.
        // 110 dp at density 2.75 gives 302 px.
        val raw = (min(widthDp, heightDp) * density).toInt()
        val sizePx = raw.coerceIn(48, 900)

        val background = sizePx.toFloat()
        val ringStroke = background * 0.095f
        // Ring sizes are fractions of the edge, and the radius is measured to the stroke's
        // centerline so the outer edge of the stroke stays inside the disc; for 302 px the stroke
        // is 28.69 and the radius is 151 - 16.61 - 14.345 ≈ 120.05.
        val ringRadius = background / 2f - background * 0.055f - ringStroke / 2f

        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The transparent-background palette is checked first, so it applies even when dark mode
        // is also set.
        val palette = when {
            info.isBgTransparent -> TideRingPalette(
                (0x66000000).toInt(),
                withAlpha(0.30f, 0xFFFFFFFF.toInt()),
                0xFFFFFFFF.toInt(),
                withAlpha(0.75f, 0xFFFFFFFF.toInt()),
                0xFFFFFFFF.toInt(),
                withAlpha(0.55f, 0xFFFFFFFF.toInt())
            )
            info.isDarkMode -> TideRingPalette(
                0xFF1C1C1E.toInt(),
                withAlpha(0.28f, 0xFF0079E0.toInt()),
                0xFFFFFFFF.toInt(),
                0xFF93A4B0.toInt(),
                0xFF3D9DF0.toInt(),
                0xFFFFFFFF.toInt()
            )
            else -> TideRingPalette(
                0xFFF5F9FE.toInt(),
                withAlpha(0.18f, 0xFF0079E0.toInt()),
                0xFF404F63.toInt(),
                0xFF93A4B0.toInt(),
                0xFF0079E0.toInt(),
                0xFFFFFFFF.toInt()
            )
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        val center = background / 2f

        paint.style = Paint.Style.FILL
        paint.color = palette.disc
        // The radius is one pixel short of half the edge, so the anti-aliased rim stays inside the
        // bitmap.
        canvas.drawCircle(center, center, center - 1f, paint)

        val rect = RectF(center - ringRadius, center - ringRadius, center + ringRadius, center + ringRadius)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = ringStroke
        paint.strokeCap = Paint.Cap.BUTT
        paint.color = palette.track
        // Canvas angles start at 3 o'clock and grow clockwise, so -90 puts the track's start at 12
        // o'clock, where every progress arc also begins.
        canvas.drawArc(rect, -90f, 360f, false, paint)

        // Entries with NaN, infinite, zero or negative progress are dropped, so they add no
        // zero-length arcs or stray round caps.
        val logDataList = info.logList.filter { it.progress.isFinite() && it.progress > 0f }

        val colorLogDataList = logDataList

        // Draw colored progress arcs, one per log entry
        var startAngle = -90f
        // Arcs are stacked end to end, each sweeping its own share; e.g. entries 0.25 and 0.5
        // sweep 90 and 180 degrees, the second starting at 0. Butt caps keep the joins flush, and
        // tiny 0.1-degree round-cap arcs round only the first start and the last end.
        if (info.isColorFill && colorLogDataList.isNotEmpty()) {
            colorLogDataList.forEachIndexed { index, logData ->
                val clamped = logData.progress.coerceIn(0f, 1f)
                val sweep = 360f * clamped
                paint.color = logData.colorInt
                paint.strokeCap = Paint.Cap.BUTT
                canvas.drawArc(rect, startAngle, sweep, false, paint)
                paint.strokeCap = Paint.Cap.ROUND
                if (index == 0) {
                    canvas.drawArc(rect, startAngle, 0.1f, false, paint)
                }
                if (index == (colorLogDataList.size - 1)) {
                    canvas.drawArc(rect, startAngle + sweep - 0.1f, 0.1f, false, paint)
                }
                startAngle += sweep
            }
        } else {
            // Otherwise one primary-colored arc shows the overall progress, clamped to a full
            // circle; zero progress draws nothing, so no round-cap dot appears.
            val clamped = info.progress.coerceIn(0f, 1f)
            val sweep = 360f * clamped
            if (sweep > 0f) {
                paint.color = palette.primary
                paint.strokeCap = Paint.Cap.ROUND
                canvas.drawArc(rect, -90f, sweep, false, paint)
            }
        }

        // Draw indicator mark
        paint.strokeCap = Paint.Cap.BUTT
        // The tick appears only for a percent from 1 to 99 while progress is below 1. It is a
        // 2-degree arc centered on the target angle; e.g. 50 gives -90 + 180 = 90, drawn from 89
        // to 91 degrees.
        if (info.indicatorPercent in 1..< 100 && !(info.progress >= 1f)) {
            // Whether progress has reached the indicator mark
            val progressPercentage = info.progress * 100f
            val isPassed = progressPercentage >= info.indicatorPercent.toFloat()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ringStroke
            paint.strokeCap = Paint.Cap.BUTT
            // Once progress reaches the mark, the tick uses indicatorPassed instead of primary,
            // because it now sits on top of the progress arc.
            paint.color = if (isPassed) palette.indicatorPassed else palette.primary
            val angle = -90f + (info.indicatorPercent.toFloat() / 100f) * 360f
            canvas.drawArc(rect, angle - 1f, 2f, false, paint)
        }

        // Text must fit inside the ring's inner edge, and each line gets 88% of that width; for
        // 302 px that is (120.05 - 14.35) * 2 ≈ 211.4, giving a box of about 186 px. The system
        // font scale is honored but clamped to 0.85..1.3.
        val interiorDiameter = (ringRadius - ringStroke / 2f) * 2f
        val fontScale = context.resources.configuration.fontScale.coerceIn(0.85f, 1.3f)
        val textBoxWidth = interiorDiameter * 0.88f
        // The non-null assertions throw if getFont returns null, so a missing font fails the whole
        // render.
        val normalType = ResourcesCompat.getFont(app, R.font.rounded_regular)!!
        val boldType = ResourcesCompat.getFont(app, R.font.rounded_bold)!!

        // Sizes are fractions of the edge, with the amount largest and bold. Blank lines are
        // removed, so the remaining lines are centered as a block by themselves.
        val items = listOf(
            TextSpec(info.percentageText, background * 0.085f * fontScale, normalType, palette.text),
            TextSpec(info.amountText, background * 0.150f * fontScale, boldType, palette.text),
            TextSpec(info.remainingText, background * 0.062f * fontScale, normalType, palette.sub)
        ).filterNot { it.text.isBlank() }

        if (items.isNotEmpty()) {
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
            textPaint.textAlign = Paint.Align.CENTER
            // Shrink lines that are wider than the ring interior, down to 60% of their size
            items.forEach {
                textPaint.typeface = it.typeface
                textPaint.textSize = it.size
                val width = textPaint.measureText(it.text)
                if (width > textBoxWidth) {
                    val shrinkFloor = it.size * 0.6f
                    val shrunk = (it.size * textBoxWidth) / width
                    // In a 186 px box, a 45 px line measuring 250 px becomes 45 * 186 / 250 ≈
                    // 33.5. One measuring 400 px would drop to 20.9 but is held at 27, so it can
                    // still be wider than the box.
                    it.size = if (shrunk < shrinkFloor) shrinkFloor else shrunk
                }
            }

            val gap = background * 0.02f
            // Each line counts its text size as its height, plus one gap between neighbors, and
            // the block is centered vertically on the disc.
            var blockHeight = items.sumOf { it.size.toDouble() }.toFloat() + gap * (items.size - 1).toFloat()
            var y = center - blockHeight / 2f

            items.forEach { item ->
                textPaint.typeface = item.typeface
                textPaint.textSize = item.size
                textPaint.color = item.color
                val metrics = textPaint.fontMetrics
                // Ascent is negative, so this centers the glyphs' ascent-to-descent span in a slot
                // as tall as the size; e.g. size 40, ascent -37 and descent 10 give a baseline
                // 33.5 below y, making the span's midpoint y + 20.
                val baseline = y + (item.size - (metrics.ascent + metrics.descent)) / 2f
                canvas.drawText(item.text, center, baseline, textPaint)
                y += item.size + gap
            }
        }

        // Draw dark overlay for non-purchased widgets
        if (!info.isPurchased) {
            paint.style = Paint.Style.FILL
            paint.color = -0x1a000000 // Semi-transparent black
            // The overlay uses the disc's radius, so it dims the ring and text already drawn but
            // not the transparent corners.
            canvas.drawCircle(center, center, center - 1f, paint)
        }

        var rootModifier = GlanceModifier.fillMaxSize().background(Color.Transparent)

        // During the tutorial the widget gets no click action. Otherwise a tap opens MainActivity
        // with inAppPurchaseWidgetKey set to true when the widgets feature is not locked.
        if (!AppPreferences.isTutorialInProgress()) {
            rootModifier = rootModifier.clickable(
                actionStartActivity<MainActivity>(
                    actionParametersOf(inAppPurchaseWidgetKey to !AppPreferences.isFeatureLocked(ProductId.WIDGETS))
                )
            )
        }

        Box(modifier = rootModifier, contentAlignment = Alignment.Center) {
            // The bitmap is scaled to fit a square of the shorter side in dp. Its accessibility
            // description joins the non-blank text lines with commas.
            Image(
                provider = ImageProvider(bitmap),
                contentDescription = listOf(info.percentageText, info.amountText, info.remainingText)
                    .filterNot { it.isBlank() }
                    .joinToString(", "),
                modifier = GlanceModifier.size(minEdgeDp.dp),
                contentScale = ContentScale.Fit
            )

            if (!info.isPurchased) {
                // A fixed 35 dp lock icon is centered over the dimmed ring.
                Image(
                    provider = ImageProvider(R.drawable.lock_fill),
                    contentDescription = "",
                    modifier = GlanceModifier.size(35.dp)
                )
            }
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Glance composes Content to build the widget's views for this id.
        provideContent { Content() }
    }
}
