package com.ralvotia.waterminder.common.util

import android.util.Log
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import storage.DefaultSettings

/**
 * The watch screens' helper for events and shared text; only the members the watch screens call.
 */
object AppEventTracker {
    /** The display names of the drinks the watch's log screen offers, in list order. */
    fun getLogNames(app: WMApplication): ArrayList<String> =
        OtherDrinkModel.fetchDrinkNameList(app, DefaultSettings.getOtherDrinks())

    /** Writes a debug line of the watch screens. */
    fun log(message: String) {
        Log.d("WatchScreens", message)
    }
}
