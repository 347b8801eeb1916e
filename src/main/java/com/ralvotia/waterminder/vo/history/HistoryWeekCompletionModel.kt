/*
 * Week version of the period model. It holds stacked bars per x position, goal lines, drink types,
 * scale values and summary strings. The empty primary constructor keeps the defaults, while the
 * secondary one delegates to it and then overwrites every field. Unlike HistoryCompletionModel,
 * chartAverage here is a String.
 */
package com.ralvotia.waterminder.vo.history

import com.ralvotia.waterminder.common.model.water.Water

import java.util.ArrayList

import unnamed.GoalLine

class HistoryWeekCompletionModel() {

    var barDataList = ArrayList<StackedBarData>()
    var goalLineList = ArrayList<GoalLine>()
    var drinkTypeList = ArrayList<Water>()

    var totalLog : String = "0"
    var averageSize : String = "0"
    var mostLogged : String = "Water"
    var goalAchieved : String = "0 days"
    var chartAverage : String = ""
    var MAX_COUNT: Float = 0f
    var lastGoal : Float = 0f
    var caffeineAmount : Double = 0.0

    constructor(waterList: ArrayList<StackedBarData>, totalLog: String, averageSize: String, mostLogged : String,
                goalAchieved : String, chartAverage : String, goalLine : ArrayList<GoalLine>,
                maxCount : Float, drinkTypeList: ArrayList<Water>, lastGoal : Float, caffeineAmount : Double) : this() {
        // The lists are kept by reference, not copied.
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
