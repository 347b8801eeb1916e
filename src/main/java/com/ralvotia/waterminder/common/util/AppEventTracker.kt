/*
 * Offers three pass-throughs for the watch code: date text in the stored drink-log format, drink
 * names taken from the saved other-drinks setting, and debug logging.
 */
package com.ralvotia.waterminder.common.util

import android.util.Log
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import java.util.Date
import storage.DefaultSettings

/**
 * The watch app's helper for events and shared text; only the members the watch's data listener
 * and screens call.
 */
object AppEventTracker {
    /** A date in the stored "yyyy-MM-dd HH:mm:ss" form that the drink logs parse. */
    @JvmStatic
    fun formatDate(date: Date): String = WaterUtils.formatDateTime(date)

    /** The display names of the drinks the watch's log screen offers, in list order. */
    fun getLogNames(app: WMApplication): ArrayList<String> =
        OtherDrinkModel.fetchDrinkNameList(app, DefaultSettings.getOtherDrinks())

    /** Writes a debug line of the watch screens. */
    fun log(message: String) {
        // Logs at debug level under one fixed tag, so the watch screens' lines can be filtered
        // together.
        Log.d("WatchScreens", message)
    }
}
