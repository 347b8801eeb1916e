/*
 * Represents one point on a day's water-level timeline: hour, minute, fill percentage, amount and
 * date. Its companion turns a list of these points into a single line series on a LineChart.
 * setWaterIndicatorChart sets up a hidden 0–24 x axis and a visible 0–108 y axis, maps each point
 * to an entry and styles the series with the theme's chart color. It then sets the data and
 * redraws the chart.
 */
package com.ralvotia.waterminder.vo.history

import com.ralvotia.waterminder.view.BaseActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry

import java.util.ArrayList
import java.util.Date

import k9.h_2

import n9.e_2

import theme.ThemeHelper

import units.UnitConverter

class HistoryWaterIndicatorModel(var hours : Int, var min : Int, var percentage : Int, var waterValue : Float, date : Date) {

    companion object {

        /**
         * Method to set water indicator chart  data
         */
        fun setWaterIndicatorChart(line_chart: LineChart, activity : BaseActivity, datalist : ArrayList<HistoryWaterIndicatorModel>, waterLevelGoalValue : Float) {

            val values = ArrayList<Entry>()
            val color = ThemeHelper.getChartColor(activity)

            val xAxis = line_chart.getXAxis()
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.setPosition(j9.i_2.a_2.BOTTOM)
            // X axis covers the 24 hours of the day
            xAxis.setLabelCount(24)
            xAxis.setAxisMaximum(24f)
            xAxis.setAxisMinimum(0f)
            // The 0–24 range still places the entries even though the axis itself is not drawn.
            xAxis.setEnabled(false)

            for(i in datalist) {

                // Time of day in hours, minutes as a fraction of an hour
                val xValue = i.hours + i.min / 60f


                var yValue = i.percentage.toFloat()

                // Positive percentages are drawn one unit lower, so 100 plots at 99 and 1 plots at
                // 0. Zero and negative values are plotted unchanged.
                if(i.percentage > 0){
                    yValue = i.percentage.toFloat() - 1
                }

                values.add(Entry(xValue, yValue))
            }

            val yAxis = line_chart.axisLeft
            yAxis.n(3, true)
            yAxis.setDrawAxisLine(false)
            yAxis.l()
            yAxis.setTextSize(13f)
            yAxis.setDrawGridLines(true)
            yAxis.setGridLineWidth(1f)
            // Values up to 108 fit without clipping, so a full 100 percent line sits below the top
            // edge.
            yAxis.setAxisMaximum(108f)
            yAxis.setAxisMinimum(0f)
            yAxis.setEnabled(true)
            yAxis.setValueFormatter(UnitConverter.Companion.AxisFormatter())

            val set1: k9.i_2
            set1 = k9.i_2(values, "")
            set1.setMode(k9.i_2.a_2.LINEAR)
            set1.setLineWidth(2.5f)
            set1.setDrawIcons(false)
            set1.setColor(color)
            set1.setDrawCircles(false)
            set1.setDrawCircleHole(false)
            set1.setDrawValues(false)
            set1.setDrawHighlightIndicators(false)
            set1.setDrawFilled(false)

            set1.D(10f, 8f, 0f)
            val dataSets = ArrayList<e_2>()
            dataSets.add(set1) // add the data sets
// create a data object with the data sets
            val data = h_2(dataSets)

// set data
            line_chart.setData(data)
            // invalidate makes the chart redraw with the new data.
            line_chart.invalidate()
        }

    }

    /**
     * The init block replaces this default with the constructor's date argument.
     */
    var date = Date()

    init {
        this.date = date
    }
}
