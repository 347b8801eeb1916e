package unnamed

import android.graphics.Paint

/**
 * Paints shared by the chart drawers. They are reset (colour, size, alignment) before each use.
 */
object ChartPaints {
    /** The goal line chart's point labels. */
    @JvmField
    val labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
