/*
 * Builds the ordered list of entries a special-offer screen can show, each pairing a localized
 * title, a localized description and a drawable resource id. getList reads every string through
 * the resources of the WMApplication it is given, so the text follows that object's configuration
 * at call time. The list has a fixed head and tail, with a middle block that is included only when
 * InAppPurchaseHelper.hasAdvancedFeatures() returns true. No state is kept between calls, and each
 * call allocates a new list.
 */
package com.ralvotia.waterminder.vo.inAppPurchase

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import purchase.InAppPurchaseHelper

/**
 * Plain mutable holder for one entry, where img is a drawable resource id rather than an image. id
 * defaults to 0 and getList never sets it, so every entry it builds carries 0 there and id cannot
 * tell those entries apart unless someone assigns it later.
 */
class SpecialOfferModel(var name: String, var desc: String, var img: Int, var id:Int = 0) {
    companion object {
        /**
         * Returns a fresh ArrayList, so a caller may reorder or edit it without affecting later
         * calls. The order is insertion order: the remove-ads entry first, then the optional
         * block, then the six unconditional entries ending with the achievements-drawable one.
         */
        fun getList(appData: WMApplication): ArrayList<SpecialOfferModel> {
            val filterList: ArrayList<SpecialOfferModel> = ArrayList()
            // This entry is added before the check, so it sits at index 0 in both outcomes.
            filterList.add(
                SpecialOfferModel(
                    appData.resources.getString(R.string.removeads),
                    appData.resources.getString(R.string.str_no_ads_description),
                    R.drawable.remove_ads
                )
            )
            // The helper is asked once per call, and its answer picks between two list sizes. When
            // true, eleven extra entries are inserted here, giving 18 in total; when false, only
            // the 7 unconditional entries remain. For example, with the check false the
            // R.string.morenotificationsounds entry lands at index 1, and with it true that entry
            // lands at index 12.
            if (InAppPurchaseHelper.hasAdvancedFeatures()) {
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_advanced_reminders),
                        appData.resources.getString(R.string.str_hydration_insights_interval_reminders_skip_days),
                        R.drawable.reminders_svg
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_log_other_drink_types),
                        appData.resources.getString(R.string.str_track_hydration_impact_of_other_drinks),
                        R.drawable.other_drink
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_water_level_indicator),
                        appData.resources.getString(R.string.str_see_your_progress_compared_to_goal),
                        R.drawable.water_level_indicator_svg
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_create_custom_cups),
                        appData.resources.getString(R.string.str_add_and_customize_your_favorite_cups),
                        R.drawable.glass_of_whiskey_svg
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_caffeine_tracking),
                        appData.resources.getString(R.string.str_track_caffeine),
                        R.drawable.small_coffee
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_edit_history),
                        appData.resources.getString(R.string.str_log_drinks_to_previous_days),
                        R.drawable.history_edit_svg
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_widgets),
                        appData.resources.getString(R.string.str_see_your_hydration_levels_on_your_home_screen),
                        R.drawable.layout_wtf_fill_svg
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_detailed_stats),
                        appData.resources.getString(R.string.str_view_useful_stats_and_analyze_your_logged_drinks),
                        R.drawable.clipboard_data_fill_svg
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_more_shortcuts),
                        appData.resources.getString(R.string.str_create_your_custom_drink_type_shortcuts),
                        R.drawable.shortcut
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_day_reset_time),
                        appData.resources.getString(R.string.str_change_the_time_when_daily_goal_resets),
                        R.drawable.day_reset
                    )
                )
                filterList.add(
                    SpecialOfferModel(
                        appData.resources.getString(R.string.str_dark_mode),
                        appData.resources.getString(R.string.str_enjoy_the_dark_mode_theme),
                        R.drawable.theme
                    )
                )
            }
            // From here on the entries are added whatever the check returned, and their order
            // relative to each other is fixed.
            filterList.add(
                SpecialOfferModel(
                    appData.resources.getString(R.string.morenotificationsounds),
                    appData.resources.getString(R.string.str_desc_more_sound),
                    R.drawable.notification_sounds_new
                )
            )
            filterList.add(
                SpecialOfferModel(
                    appData.resources.getString(R.string.str_exportData),
                    appData.resources.getString(R.string.str_desc_export_data),
                    R.drawable.export_csv
                )
            )
            filterList.add(
                SpecialOfferModel(
                    appData.resources.getString(R.string.str_more_charcter),
                    appData.resources.getString(R.string.morecharacters),
                    R.drawable.person_square_fill
                )
            )
            filterList.add(
                SpecialOfferModel(
                    appData.resources.getString(R.string.str_premium_multiIngredient_feature_title),
                    appData.resources.getString(R.string.str_premium_multiIngredient_feature_desc),
                    R.drawable.multiingredient_cup_svg
                )
            )
            filterList.add(
                SpecialOfferModel(
                    appData.resources.getString(R.string.str_development),
                    appData.resources.getString(R.string.str_desc_developmentSupport),
                    R.drawable.development
                )
            )

            // This entry and the R.string.str_development one before it close the list in both
            // cases, so the last index always holds the entry with the achievements drawable.
            filterList.add(
                SpecialOfferModel(
                    appData.resources.getString(R.string.str_premium_feature),
                    appData.resources.getString(R.string.str_desc_newFeature),
                    R.drawable.achievements
                )
            )

            return filterList
        }
    }
}
