/*
 * Carries the data for one day's history view: the day's water entries, a line graph series, a
 * water-level indicator series, the caffeine entries, and the goal, total and scale values used to
 * draw them. The two full constructors differ only in whether selectedDate is given. Without it,
 * the field keeps the Date() created at construction, which is the current moment.
 */
package com.ralvotia.waterminder.vo.history

import com.ralvotia.waterminder.vo.graph.LineGraphModel
import com.ralvotia.waterminder.common.model.water.Water

import java.util.ArrayList
import java.util.Date

class HistoryDayCompletionModel {

    var waterList = ArrayList<Water>()
    var lineGraphList = ArrayList<LineGraphModel>()
    var waterLevelChartList = ArrayList<HistoryWaterIndicatorModel>()
    var caffeineList = ArrayList<Water>()
    var selectedDate : Date = Date()

    var goalValue : Float = 0f
    var totalDrink : Float = 0f
    var maxCount : Float = 0f
    var waterLevelGoalValue : Float = 0f

    constructor(waterList: ArrayList<Water>, goalValue : Float, totalDrink : Float, maxCount : Float,
                lineGraphList : ArrayList<LineGraphModel>, waterLevelChart : ArrayList<HistoryWaterIndicatorModel>,
                waterLevelGoalValue : Float, caffineList : ArrayList<Water>){
        // The lists are stored by reference, not copied.
        this.waterList = waterList
        this.goalValue = goalValue
        this.totalDrink = totalDrink
        this.maxCount = maxCount
        this.lineGraphList = lineGraphList
        this.waterLevelChartList = waterLevelChart
        this.waterLevelGoalValue = waterLevelGoalValue
        this.caffeineList = caffineList
    }

    /**
     * Works like the first constructor but also sets selectedDate, replacing the current-time
     * default.
     */
    constructor(waterList: ArrayList<Water>, goalValue : Float, totalDrink : Float, maxCount : Float,
                lineGraphList : ArrayList<LineGraphModel>, waterLevelChart : ArrayList<HistoryWaterIndicatorModel>,
                waterLevelGoalValue : Float, caffineList : ArrayList<Water>, selectedDate: Date){
        this.waterList = waterList
        this.goalValue = goalValue
        this.totalDrink = totalDrink
        this.maxCount = maxCount
        this.lineGraphList = lineGraphList
        this.waterLevelChartList = waterLevelChart
        this.waterLevelGoalValue = waterLevelGoalValue
        this.caffeineList = caffineList
        this.selectedDate = selectedDate
    }

    /**
     * Leaves every list empty and every number zero, so callers can then set the public fields one
     * at a time.
     */
    constructor() {}

}
