/*
 * Lists the three reminder types offered, each with a title, a drawable id and a lock flag that
 * depends on whether the advanced reminder premium feature is available.
 */
package com.ralvotia.waterminder.vo.onboarding

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import constants.PremiumFeature
import constants.ReminderType

class ReminderTypeModel(
    var name: String,
    var defaultIcon: Int,
    var isLocked: Boolean
) {
    companion object {

        fun getReminderType(appData: WMApplication): ArrayList<ReminderTypeModel> {
            val filterList: ArrayList<ReminderTypeModel> = ArrayList()
            // Queried once per call and shared by the two advanced entries, so both are locked or
            // both unlocked together, while STATIC is never locked. For example, with the feature
            // unavailable the flags read false, true, true.
            val isAdvancedReminderFeatureAvailable = appData.isPremiumFeatureAvailable(PremiumFeature.ADVANCED_REMINDER)
            filterList.add(
                ReminderTypeModel(
                    ReminderType.STATIC.title,
                    R.drawable.static_default_svg,
                    false
                )
            )
            filterList.add(
                ReminderTypeModel(
                    ReminderType.INTERVAL.title,
                    R.drawable.interval_default_svg,
                    !isAdvancedReminderFeatureAvailable
                )
            )
            filterList.add(
                ReminderTypeModel(
                    ReminderType.WATER_LEVEL.title,
                    R.drawable.water_level_default_svg,
                    !isAdvancedReminderFeatureAvailable
                )
            )
            return filterList
        }
    }
}
