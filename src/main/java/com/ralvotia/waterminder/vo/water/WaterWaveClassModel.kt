/*
 * Builds today's wave-chart data from the cup logs, expressing each log as a share of the daily
 * goal. Both builders fetch today's logs with group colors and read the goal from WMApplication.
 * They then scale the shares down whenever their total exceeds the goal. fetchTodayWaterLog
 * returns only the list and reuses visible progress from entries already in
 * WaveDataStore.mainList. fetchTodayWaterLogForHorizontal returns a whole model that also holds a
 * capped total percentage and the remaining and consumption strings.
 */
package com.ralvotia.waterminder.vo.water

import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import dao.CupDao
import wave.WaveDataStore

class WaterWaveClassModel {

    /**
     * totalProgress is the percentage of the goal reached, capped at 100, and only
     * fetchTodayWaterLogForHorizontal sets it.
     */
    var waterWaveData : ArrayList<WaterWaveModel> = ArrayList<WaterWaveModel>()
    var totalProgress :Int = 0
    var consumptionValue :String = ""
    var remainingString :String = ""



    companion object {

        fun fetchTodayWaterLog(): ArrayList<WaterWaveModel> {
            val model = WaterWaveClassModel()
            val appData = WMApplication.getInstance()!!
            val log = CupDao.getTodayLogsWithGroupColor()
            var modelArray:ArrayList<WaterWaveModel> = ArrayList()
            val cupUnitType = appData.getDailyGoal()
            if (log.size>0) {
                var totalLogList = ArrayList<Float>()
                log.forEach {
                    totalLogList.add(it._amount)
                }

                // highestValue ends as the sum of all shares, which is the fraction of the goal
                // logged today.
                var highestValue = 0f
                totalLogList.forEach {
                    val cupSizeValue = it/cupUnitType
                    highestValue = highestValue!!+cupSizeValue
                }
                var modelDataArray:ArrayList<WaterWaveModel> = ArrayList()
                val clearModelArray = WaveDataStore.mainList
                if (clearModelArray.size > 0){
                    modelDataArray = clearModelArray
                }
                log.forEach {
                    var cupSizeValue = it.amount.div(cupUnitType)
                    // When the total exceeds the goal, each share is divided by that total so the
                    // shares add up to 1. With a goal of 2000 and logs of 1500 and 1000, the
                    // shares 0.75 and 0.5 total 1.25 and become 0.6 and 0.4.
                    if (highestValue > 1){
                        cupSizeValue = cupSizeValue.div(highestValue)
                    }
                    val id = it._drinkType!!
                    val color = it._cupColor!!

                    var visibleProgress = cupSizeValue
                    if (modelDataArray.size > 0){
                        // An entry that matches a stored one on both drink type and color keeps
                        // the stored visibleProgress. A new entry starts at its scaled share.
                        val existModel = modelDataArray.firstOrNull {if (it.id == id && it.color == color) true else false }
                        if (existModel != null){
                            visibleProgress = existModel.visibleProgress
                        }
                    }
                    modelArray.add(WaterWaveModel(it._drinkType!!, cupSizeValue, it._cupColor!!,visibleProgress, CommonUtils.toRoundedInt(cupSizeValue * 100)))
                }
                // distinct removes entries that are equal in all five data-class fields, such as
                // two identical logs.
                val distinctModels = modelArray.distinct()
                model.waterWaveData = ArrayList(distinctModels)
            }
            return model.waterWaveData
        }

        fun fetchTodayWaterLogForHorizontal(): WaterWaveClassModel {
            val model = WaterWaveClassModel()
            val appData = WMApplication.getInstance()!!
            val log = CupDao.getTodayLogsWithGroupColor()
            var modelArray:ArrayList<WaterWaveModel> = ArrayList()
            val cupUnitType = appData.getDailyGoal()
            if (log.size>0) {
                var totalLogList = ArrayList<Float>()
                log.forEach {
                    totalLogList.add(it._amount)
                }

                var highestValue = 0f
                totalLogList.forEach {
                    val cupSizeValue = it/cupUnitType
                    highestValue = highestValue!!+cupSizeValue
                }
                log.forEach {
                    var cupSizeValue = it.amount.div(cupUnitType)
                    if (highestValue > 1){
                        cupSizeValue = cupSizeValue.div(highestValue)
                    }
                    modelArray.add(WaterWaveModel(it._drinkType!!, cupSizeValue, it._cupColor!!,cupSizeValue, CommonUtils.toRoundedInt(cupSizeValue * 100)))
                }
                val distinctModels = modelArray.distinct()

                model.waterWaveData = ArrayList(distinctModels)

                model.waterWaveData = modelArray
                // Converts the total to a percent and caps it: a total of 1.25 gives 125, which is
                // stored as 100.
                highestValue = highestValue * 100
                if (highestValue > 100){
                    highestValue = 100f
                }
                model.totalProgress = CommonUtils.toRoundedInt(highestValue).toInt()


            }

            // The remaining and consumption strings are filled even when there are no logs today.
            val totalWaterLogs = appData.getTodayTotalIntake()
            val totalCons =  CommonUtils.getRemainingAndConsumption(appData,totalWaterLogs,cupUnitType)
            model.remainingString = totalCons.first
            model.consumptionValue = totalCons.second

            return model
        }


    }
}
