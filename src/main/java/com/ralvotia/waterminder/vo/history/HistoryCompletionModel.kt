/*
 * Holds everything computed for one history period's bar chart and its summary: the bars as Water
 * entries, the goal lines, the chart scale values and the summary strings. All values come through
 * the single constructor and are copied into mutable fields in the init block, so construction
 * always replaces the field defaults.
 */
package com.ralvotia.waterminder.vo.history

import com.ralvotia.waterminder.common.model.water.Water

import java.util.ArrayList

import unnamed.GoalLine

class HistoryCompletionModel(waterList: ArrayList<Water>, totalLog: String, averageSize: String, mostLogged : String,
                             goalAchieved : String, chartAverage : Float, goalLine : ArrayList<GoalLine>,
                             maxCount : Float, drinkTypeList: ArrayList<Water>, lastGoal : Float, caffeineAmount : Double) {

    var barDataList = ArrayList<Water>()
    var goalLineList = ArrayList<GoalLine>()

    var totalLog : String = "0"
    var averageSize : String = "0"
    var mostLogged : String = "Water"
    var goalAchieved : String = "0 days"
    var chartAverage : Float = 0f
    var MAX_COUNT: Float = 0f
    var drinkTypeList = ArrayList<Water>()
    var lastGoal : Float = 0f
    var caffeineAmount : Double = 0.0

    init {
        // The lists are kept by reference, not copied, so later changes to the caller's lists show
        // up in this model too.
        this.barDataList = waterList
        this.totalLog = totalLog
        this.averageSize = averageSize
        this.mostLogged = mostLogged
        this.goalAchieved = goalAchieved
        this.chartAverage = chartAverage
        this.goalLineList = goalLine
        this.MAX_COUNT = maxCount
        this.drinkTypeList = drinkTypeList
        this.lastGoal = lastGoal
        this.caffeineAmount = caffeineAmount
    }


}
