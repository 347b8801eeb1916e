package com.ralvotia.waterminder.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date text for the watch's history. */
object DateUtil {
    /** The day of date as "yyyy-MM-dd". */
    fun convertDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
