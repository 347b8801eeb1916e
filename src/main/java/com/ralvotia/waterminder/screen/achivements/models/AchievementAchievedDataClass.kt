package com.ralvotia.waterminder.screen.achivements.models

import unnamed.Achievement
import unnamed.JsonField

/**
 * Serialized keys equal the property names; date stays an unparsed string.
 */
data class AchievementAchievedDataClass(
    @field:JsonField("achievementsEnum")
    val achievementsEnum: Achievement,

    @field:JsonField("date")
    val date: String
)
