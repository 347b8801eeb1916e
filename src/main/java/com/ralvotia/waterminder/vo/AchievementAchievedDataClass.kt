/*
 * Pairs an achievement enum value with the date string it was earned.
 */
package com.ralvotia.waterminder.vo

import com.ralvotia.waterminder.common.util.AchievementsEnum

data class AchievementAchievedDataClass(
    val achievementsEnum: AchievementsEnum,
    val date: String
)
