/*
 * Describes an app to promote by icon resource, display name and package name, and builds a fixed
 * list of three such entries.
 */
package com.ralvotia.waterminder.vo

import com.ralvotia.waterminder.R

class MoreAppsModel(var icon: Int, var name: String, var packageName: String) {

    companion object {
        /**
         * Builds a new list on each call, so a caller can change it without affecting other
         * callers.
         */
        fun getMoreAppList(): ArrayList<MoreAppsModel> {
            val list = ArrayList<MoreAppsModel>()

            list.add(MoreAppsModel(R.drawable.calory_icon, "Calory", "com.ralvotia.calory"))
            list.add(MoreAppsModel(R.drawable.fitnessview_icon, "FitnessView", "com.ralvotia.fitnessview"))
            list.add(MoreAppsModel(R.drawable.hit_the_island_icon, "Hit The Island", "com.ralvotia.hit_the_island"))

            return list
        }
    }
}
