/*
 * Supplies the four activity-level choices for onboarding, each with a localized name and
 * description plus two drawable ids kept in defaultIcon and activeIcon.
 */
package com.ralvotia.waterminder.vo.onboarding

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

class ActivityLevelModel(
    var name: String,
    var desc: String,
    var defaultIcon:Int,
    var activeIcon:Int){
    companion object{

        /**
         * Each call reads the strings through appData's resources and returns a new list of
         * exactly four entries in a fixed order, from sedentary at index 0 to very active at index
         * 3, so any stored position depends on this order.
         */
        fun getActivityLevel(appData: WMApplication) : ArrayList<ActivityLevelModel>{
            val filterList:ArrayList<ActivityLevelModel> = ArrayList()
            filterList.add(ActivityLevelModel(appData.resources.getString(R.string.Sedentary), appData.resources.getString(R.string.str_sedentary_desc), R.drawable.activity_sedentary_default, R.drawable.activity_sedentary_active))
            filterList.add(ActivityLevelModel(appData.resources.getString(R.string.Light_Activity), appData.resources.getString(R.string.str_light_active_desc), R.drawable.activity_light_default, R.drawable.activity_light_active))
            filterList.add(ActivityLevelModel(appData.resources.getString(R.string.Moderately_Active) ,appData.resources.getString(R.string.str_moderative_active_desc), R.drawable.activity_moderately_default, R.drawable.activity_moderately_active))
            filterList.add(ActivityLevelModel(appData.resources.getString(R.string.Very_Active) ,appData.resources.getString(R.string.str_very_active_desc), R.drawable.activity_veryactive_default, R.drawable.activity_veryactive_active))
            return filterList
        }
    }


}
