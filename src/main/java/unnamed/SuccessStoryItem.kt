/*
 * Holds one onboarding story: a drawable id and four display strings, with id giving its place; as
 * a data class it compares, hashes and copies by all six fields. The companion builds the fixed
 * set of stories on demand through WaterUtils.getString, so nothing here holds a context or keeps
 * a list.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * One user story shown during onboarding: a picture, the problem (before) and how staying
 * hydrated solved it (after).
 */
data class SuccessStoryItem(
    val id: Int,
    val image: Int,
    val beforeTitle: String,
    val beforeDescription: String,
    val afterTitle: String,
    val afterDescription: String,
) {
    /**
     * all() is reached as SuccessStoryItem.all() with no instance. Every call makes a new list of
     * new items, and because equality goes by field, two lists built under one language compare
     * equal, while a language change between calls makes them differ. The drawables do not follow
     * the ids in name order: id 1 uses ui5 and id 4 uses ui2, so code that picks a story goes by
     * id or position, not by picture. A new story is appended with the next id so that ids stay
     * equal to positions.
     */
    companion object {
        /**
         * The five stories in display order; ids 0 to 4 match the list positions. The strings are
         * read each time, so they follow the current app language.
         */
        fun all(): List<SuccessStoryItem> = listOf(
            SuccessStoryItem(
                0,
                Drawables.ui1,
                WaterUtils.getString(StringResourceIds.str_kidney_stones_risk),
                WaterUtils.getString(StringResourceIds.str_after_dealing_with_kidney_stones_staying_hydrated_became_essential),
                WaterUtils.getString(StringResourceIds.str_solved_by_staying_hydrated_with_waterminder),
                WaterUtils.getString(StringResourceIds.str_waterminder_helps_me_maintain_steady_hydration_to_avoid_future_issues),
            ),
            SuccessStoryItem(
                1,
                Drawables.ui5,
                WaterUtils.getString(StringResourceIds.str_dry_tired_looking_skin),
                WaterUtils.getString(StringResourceIds.str_my_skin_often_felt_dry_especially_on_long_or_busy_days),
                WaterUtils.getString(StringResourceIds.str_waterminder_fixed_that_by_improving_hydration),
                WaterUtils.getString(StringResourceIds.str_waterminder_keeps_me_hydrated_started_seeing_changes_in_days),
            ),
            SuccessStoryItem(
                2,
                Drawables.ui3,
                WaterUtils.getString(StringResourceIds.str_never_felt_thirsty),
                WaterUtils.getString(StringResourceIds.str_i_rarely_felt_the_urge_to_drink_water_even_when_my_body_needed_it),
                WaterUtils.getString(StringResourceIds.str_waterminder_reminded_before_it_s_too_late),
                WaterUtils.getString(StringResourceIds.str_waterminder_gently_reminds_me_to_drink_even_when_i_m_busy),
            ),
            SuccessStoryItem(
                3,
                Drawables.ui4,
                WaterUtils.getString(StringResourceIds.str_dehydrating_too_often),
                WaterUtils.getString(StringResourceIds.str_dehydration_leading_to_headaches_and_dry_mouth),
                WaterUtils.getString(StringResourceIds.str_staying_hydrated_every_day),
                WaterUtils.getString(StringResourceIds.str_waterminder_plans_my_water_intake_based_on_my_day),
            ),
            SuccessStoryItem(
                4,
                Drawables.ui2,
                WaterUtils.getString(StringResourceIds.str_hard_to_drink_enough_water),
                WaterUtils.getString(StringResourceIds.str_my_lung_condition_and_humid_weather_made_it_hard),
                WaterUtils.getString(StringResourceIds.str_drinking_more_every_day),
                WaterUtils.getString(StringResourceIds.str_waterminder_helps_me_stay_on_track_even_on_tough_days),
            ),
        )
    }
}
