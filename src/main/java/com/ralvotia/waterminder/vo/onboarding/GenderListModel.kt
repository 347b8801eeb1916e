/*
 * Supplies the five gender options for onboarding, each a localized name paired with two drawable
 * ids held in defaultIcon and activeIcon.
 */
package com.ralvotia.waterminder.vo.onboarding

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

class GenderListModel(
    var name: String,
    var defaultIcon:Int,
    var activeIcon:Int){
    companion object{

        /**
         * Returns a new list of five entries in a fixed order: male at 0, female at 1, the
         * pregnant and breastfeeding variants at 2 and 3, and the other option at 4. Any code that
         * maps a position back to an option relies on this order.
         */
        fun getGenderList(appData: WMApplication) : ArrayList<GenderListModel>{
            val filterList:ArrayList<GenderListModel> = ArrayList()
            filterList.add(GenderListModel(appData.resources.getString(R.string.Male), R.drawable.gender_male_default, R.drawable.gender_male_active))
            filterList.add(GenderListModel(appData.resources.getString(R.string.Female), R.drawable.gender_female_default,R.drawable.gender_female_active))
            filterList.add(GenderListModel(appData.resources.getString(R.string.Female_Pregnant), R.drawable.gender_pregnant_default , R.drawable.gender_pregnant_active))
            filterList.add(GenderListModel(appData.resources.getString(R.string.Female_Breastfeeding), R.drawable.gender_breastfeeding_default ,R.drawable.gender_breastfeeding_active))
            filterList.add(GenderListModel(appData.resources.getString(R.string.str_other_gender), R.drawable.gender_others_default ,R.drawable.gender_others_active))
            return filterList
        }
    }
}
