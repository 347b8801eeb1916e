/*
 * A serializable record of one achievement's progress. Each new instance starts with zero
 * progress, not achieved and with no date, typed dailyGoalAchieved and named by that type's title.
 */
package com.ralvotia.waterminder.vo

import achievement.AchievementType

import java.io.Serializable
import java.util.Date

class Achievements : Serializable {

    var _id: Int = 0
    var _name: String = AchievementType.dailyGoalAchieved.title
    var _PartialProgress: Int = 0
    var _Achieved_date: Date? = null
    var _isAchieved: Boolean = false
    var achievementsEnum: AchievementType = AchievementType.dailyGoalAchieved

}
