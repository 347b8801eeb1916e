package unnamed

import android.graphics.Paint
import java.text.DecimalFormat

/**
 * Paints shared by the chart drawers. They are reset (colour, size, alignment) before each use.
 */
object ChartPaints {
    /** The goal line chart's point labels. */
    @JvmField
    val labelPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The axis labels of WaterAxisDrawer. */
    @JvmField
    val axisPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The axis label formats, one DecimalFormat per pattern. */
    @JvmField
    val formatCache: LinkedHashMap<String, DecimalFormat> = LinkedHashMap()
}
