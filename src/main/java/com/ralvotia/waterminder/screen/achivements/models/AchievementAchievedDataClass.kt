/*
 * Pairs an achieved Achievement with its date string; SerializedName fixes the Gson keys as
 * "achievementsEnum" and "date".
 */
package com.ralvotia.waterminder.screen.achivements.models

import unnamed.Achievement
import com.google.gson.annotations.SerializedName

data class AchievementAchievedDataClass(
    @field:SerializedName("achievementsEnum")
    val achievementsEnum: Achievement,

    @field:SerializedName("date")
    val date: String
)
