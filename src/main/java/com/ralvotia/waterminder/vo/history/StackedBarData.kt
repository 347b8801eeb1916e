/*
 * One stacked bar: an x key of any type, its Water entries, and a total supplied by the caller.
 */
package com.ralvotia.waterminder.vo.history

import com.ralvotia.waterminder.common.model.water.Water

data class StackedBarData(
    val xValue : Any,
    val yValue : List<Water>,
    var totalAmount : Float
)
