/*
 * Provides the pages of a short tutorial, each pairing a drawable id with a localized instruction
 * string.
 */
package com.ralvotia.waterminder.vo.onboarding

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The image comes first in the constructor and the text second, the reverse of the other
 * onboarding models.
 */
class QuickTutorialModel (
    var image: Int,
    var name: String
){
    companion object{

        /**
         * Builds a new four-entry list on each call, where the order is the page order, starting
         * with logging a drink and ending with changing the daily goal. The text comes from
         * appData's resources at call time.
         */
        fun getList(appData: WMApplication) : ArrayList<QuickTutorialModel>{
            val filterList:ArrayList<QuickTutorialModel> = ArrayList()
            filterList.add(QuickTutorialModel(R.drawable.tut_add_drink,  appData.resources.getString(R.string.To_start_logging_your_water_simply_tap_on_the_icon_and_choose_your_cup_size)))
            filterList.add(QuickTutorialModel(R.drawable.cup_tutorial,  appData.resources.getString(R.string.To_add_more_or_update_default_cup_sizes_go_to_the_Settings_tab_and_under_the_Cups_section_tap_on_the_cup_icon_you_wish_to_update)))
            filterList.add(QuickTutorialModel(R.drawable.edit_dialog_tutorial,  appData.resources.getString(R.string.To_remove_a_drink_logged_by_mistake_go_to_the_History_tab_and_swipe_across_the_row_you_want_to_remove_and_tap_Delete)))
            filterList.add(QuickTutorialModel(R.drawable.setting_tutorial,  appData.resources.getString(R.string.To_change_your_daily_water_intake_goal_go_to_the_Settings_tab_and_under_the_Profile_you_will_be_able_to_update_or_use_manual_goal)))

            return filterList
        }
    }
}
