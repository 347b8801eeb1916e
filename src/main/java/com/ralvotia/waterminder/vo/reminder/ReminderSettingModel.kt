package com.ralvotia.waterminder.vo.reminder

import com.ralvotia.waterminder.common.util.CommonUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import enums.ReminderType
import enums.SnoozeInterval
import enums.WeekDays
import java.util.Date

class ReminderSettingModel {
    companion object {
        fun convertJsonToObj(json: String): ReminderSettingModel {
            // A key missing from the JSON keeps its declared default, because the class has a
            // no-argument constructor that Gson can use.
            return Gson().fromJson(json, object : TypeToken<ReminderSettingModel>() {}.type)
        }

        fun convertObjToJson(reminderSettingModel: ReminderSettingModel): String {
            return Gson().toJson(reminderSettingModel)
        }
    }

    @SerializedName("weekDaysToInclude")
    var weekDaysToInclude: List<Int> = WeekDays.rawValue

    @SerializedName("reminderType")
    var reminderType: Int = ReminderType.STATIC.rawValue

    @SerializedName("startTime")
    var startTime: String = "2022-01-20 8:00:00"

    @SerializedName("endTime")
    var endTime: String = "2022-01-20 19:00:00"

    @SerializedName("intervalTime")
    var intervalTime: Int = SnoozeInterval.SIXTY.rawValue

    @SerializedName("summaryNotification")
    var summaryNotification:Int = 1

    @SerializedName("dayStartAt")
    var dayStartAt:String = "00:00"


    /**
     * Throws NullPointerException when endTime cannot be parsed.
     */
    fun getEndTimeDate():Date = CommonUtils.stringToDate(endTime)!!
    fun getStartTimeDate():Date = CommonUtils.stringToDate(startTime)!!


}
