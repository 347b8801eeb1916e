package com.ralvotia.waterminder.common.util

import java.util.Date

/** The watch app's helper object; here only the date form its data listener stamps drinks with. */
object AppEventTracker {
    /** A date in the stored "yyyy-MM-dd HH:mm:ss" form that the drink logs parse. */
    @JvmStatic
    fun formatDate(date: Date): String = WaterUtils.formatDateTime(date)
}
