/*
 * Supplies the list of premium benefits offered through in-app purchase. Each Features entry is a
 * plain holder of an icon, a title and a description, and all three are read from string
 * resources. The companion's features function builds a new list on every call, so its text comes
 * from the resources in effect at that moment. It always returns the same seven entries in one
 * fixed order, with no filtering.
 */
package com.ralvotia.waterminder.vo.inAppPurchase

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

import java.util.ArrayList

class Features {
    var icon: String? = null
    var name: String? = null
    var description: String? = null
    /**
     * Leaves icon, name and description null; the three-argument constructor fills them, and only
     * its description must be non-null.
     */
    constructor()

    constructor(icon:String?, name:String?, desc:String) {
        this.icon = icon
        this.name = name
        this.description = desc
    }

    companion object{
        /**
         * The order of the add calls below is the order of the returned list, so adding, removing
         * or reordering a benefit means editing this sequence.
         */
        fun features(appData: WMApplication): ArrayList<Features> {
            val list = ArrayList<Features>()
            list.add(
                Features(
                    appData.getString(R.string.icon_remove_ads),
                    appData.getString(R.string.removeads),
                    appData.getString(R.string.str_no_ads_description)
                )
            )
            list.add(
                Features(
                    appData.getString(R.string.icon_notification_sound),
                    appData.getString(R.string.morenotificationsounds),
                    appData.getString(R.string.str_desc_more_sound)
                )
            )
            list.add(
                Features(
                    appData.getString(R.string.icon_csv),
                    appData.getString(R.string.str_exportData),
                    appData.getString(R.string.str_desc_export_data)
                )
            )
            list.add(
                Features(
                    appData.getString(R.string.icon_cloud_sync),
                    appData.getString(R.string.str_backup),
                    appData.getString(R.string.str_desc_backupData)
                )
            )
            list.add(
                Features(
                    appData.getString(R.string.icon_user_avtar),
                    appData.getString(R.string.str_more_charcter),
                    appData.getString(R.string.morecharacters)
                )
            )
            list.add(
                Features(
                    appData.getString(R.string.icon_development),
                    appData.getString(R.string.str_development),
                    appData.getString(R.string.str_desc_developmentSupport)
                )
            )
            list.add(
                Features(
                    appData.getString(R.string.icon_new_feature),
                    appData.getString(R.string.str_premium_feature),
                    appData.getString(R.string.str_desc_newFeature)
                )
            )

            return list
        }
    }
}
