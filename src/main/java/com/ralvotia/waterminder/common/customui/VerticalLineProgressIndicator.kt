/*
 * Draws one vertical line across the view's full height, placed horizontally by a stored
 * percentage; updateProgress sets that percentage and the line color, then invalidates so onDraw
 * repaints.
 */
package com.ralvotia.waterminder.common.customui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

import com.ralvotia.waterminder.R

class VerticalLineProgressIndicator(context: Context?, attrs: AttributeSet?): ProgressBar(context,
    attrs
) {
    private var lineColor = Color.parseColor("#dd0d90f1")
    private var fillFraction = 0f
    val lineWidth = 10f
    var linePaint = Paint()

    init {
        readAttributes(attrs, 0)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttribute: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaterBodyView, defStyleAttribute, 0)

        // The stroke width is always 10 pixels, and nothing read from attrs changes it.
        linePaint.strokeWidth = lineWidth

        typedArray.recycle()
    }

    /**
     * Fill is read as a percent, so values outside 0 to 100 place the line off the view.
     */
    fun updateProgress(fill: Float, color: Int) {
        fillFraction = fill
        linePaint.color = color
        invalidate()
    }

    // Draws a vertical line at fillFraction percent of the view's width
    override fun onDraw(canvas: Canvas) {
        // A width of 400 and a fillFraction of 25 give x = 100 at both ends.
        canvas.drawLine((((width*fillFraction)/100)),0f, (((width*fillFraction)/100)), height.toFloat(), linePaint)
    }

}
