/*
 * Supplies the four volume unit choices as a list of localized names with no other data.
 */
package com.ralvotia.waterminder.vo.onboarding

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

class UnitListModel(
    var name: String
) {
    companion object {

        /**
         * Returns a new list on each call in a fixed order: US ounces at index 0, UK ounces at 1,
         * milliliters at 2 and liters at 3. The trailing commas inside the constructor calls are
         * allowed by Kotlin and change nothing.
         */
        fun getUnitList(appData: WMApplication): ArrayList<UnitListModel> {
            val filterList: ArrayList<UnitListModel> = ArrayList()
            filterList.add(
                UnitListModel(
                    appData.resources.getString(R.string.unit_usoz),
                )
            )
            filterList.add(
                UnitListModel(
                    appData.resources.getString(R.string.unit_ukoz),
                )
            )
            filterList.add(
                UnitListModel(
                    appData.resources.getString(R.string.str_milliliter),
                )
            )
            filterList.add(
                UnitListModel(
                    appData.resources.getString(R.string.str_liter),
                )
            )
            return filterList
        }
    }
}
