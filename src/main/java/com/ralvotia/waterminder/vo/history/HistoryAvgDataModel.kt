/*
 * Builds the four summary rows shown for a history period. Each row pairs a caption read from the
 * application's string resources with a value string from the caller and a drawable id. The
 * companion's getAvgDataList creates the rows in a fixed order with ids "1" to "4".
 */
package com.ralvotia.waterminder.vo.history

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

import java.util.ArrayList

/**
 * Represents one summary row. The init block copies the constructor arguments into the mutable
 * fields, so the defaults "" and -1 are always overwritten.
 */
class HistoryAvgDataModel(id : String,title : String,subTitle : String, icon : Int) {

    var id = ""
    var icon = -1
    var title = ""
    var subTitle = ""

    init {
        this.id = id
        this.icon = icon
        this.title = title
        this.subTitle = subTitle
    }

    companion object{

        /**
         * Method to set Water log modal data in list
         */
        fun getAvgDataList(appData: WMApplication,total : String, avgSize : String, mostLogged: String, goalAchieved : String): ArrayList<HistoryAvgDataModel> {
            val waterLogList = ArrayList<HistoryAvgDataModel>()

            // Total Log
            waterLogList.add(HistoryAvgDataModel("1",appData.getString(R.string.str_total) , total ,R.drawable.ic_history_total_svg ))
            // Average Log Size
            waterLogList.add(HistoryAvgDataModel("2",appData.getString(R.string.str_average_size) , avgSize ,R.drawable.ic_history_avg_svg ))
            // Most logged drink
            waterLogList.add(HistoryAvgDataModel("3",appData.getString(R.string.str_most_logged) , mostLogged ,R.drawable.ic_history_most_logged_svg ))
            // Goal Achieved
            waterLogList.add(HistoryAvgDataModel("4",appData.getString(R.string.str_goal_achieved) , goalAchieved ,R.drawable.ic_history_award_fill ))

            // The list always holds exactly four rows in this order. The value strings are stored
            // exactly as passed, with no formatting.
            return waterLogList
        }
    }
}
