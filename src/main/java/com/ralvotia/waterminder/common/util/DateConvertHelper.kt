/*
 * Converts between dates, timestamps and text in a fixed set of layouts for the rest of the app,
 * built around the MM/dd/yyyy day string. The companion object holds the pattern strings that
 * every conversion reads, and each call creates its own SimpleDateFormat from them, so no
 * formatter instance is shared between calls. Most parse paths catch ParseException and return a
 * fallback (an empty string, the input itself, null, false or the current moment) instead of
 * throwing. The week, month and year helpers move the Calendar the caller passes in, so repeated
 * calls continue from where the last call left it.
 */
package com.ralvotia.waterminder.common.util

import android.content.Context

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateConvertHelper {

    companion object {

        /**
         * These patterns are mutable companion fields read on every call, so reassigning one
         * changes both parsing and output for every method built on it; dateForamt is used by most
         * day-level helpers.
         */
        var fullDateTimeForamt = "MM/dd/yyyy HH:mm:ss"
        var timestampForamt = "EEE MMM dd HH:mm:ss zzzz yyyy"
        var dateForamt = "MM/dd/yyyy"
        var hour24HourFormat = "HH:mm"
        var hour12HourFormat = "hh:mm a"

        /**
         * Unlike the other helpers, this uses the device's default locale and its medium date
         * style, so its output can differ from the fixed MM/dd/yyyy strings produced elsewhere.
         */
        public fun getSystemFormatDate(dateStr: Date): String {
            return SimpleDateFormat.getDateInstance().format(dateStr)
        }
        /**
         * Every formatter below is built with Locale.US, so month names, weekday names and AM/PM
         * markers are English and stay the same whatever the device language.
         */
        fun getDefaultLocale(): Locale {
            return Locale.US
        }

        fun getTimeStamp(): Long {
            return System.currentTimeMillis()
        }

        fun getTimeStamp(date: Date): Long {
            return date.time
        }

        /**
         * Date.month is zero-based and read in the device time zone, so the result is 1 to 12.
         * Timestamp 0 gives 1 in UTC but 12 in a zone west of UTC, where that instant is still
         * December 31.
         */
        fun monthFromTimestamp(timestamp: Long): Int {
            val date = Date(timestamp)
            return date.month + 1
        }

        /**
         * Parsed dates fall at local midnight. Stepping by Calendar.DATE keeps each entry at
         * midnight even across a daylight-saving change, where adding a fixed 24 hours of
         * milliseconds would drift by an hour.
         */
        @Throws(ParseException::class)
        fun fetchAllDaysGivenDates(str_date: String, end_date: String): ArrayList<Date> {
            val dates = ArrayList<Date>()
            val formatter: DateFormat =
                SimpleDateFormat(dateForamt, getDefaultLocale())

            val sdate = formatter.parse(str_date) as Date
            val edate = formatter.parse(end_date) as Date
            val endTime = edate.time

            // Step one day (in milliseconds) at a time up to the end date
            val stepCalendar = Calendar.getInstance()
            stepCalendar.time = sdate
            var time = sdate.time
            while (time <= endTime) {
                dates.add(Date(time))
                // Each step adds one calendar day. Example: 01/01/2024 to
                // 01/03/2024 gives three dates. If the end date is before the start, the list is
                // empty. Unparseable input throws ParseException.
                stepCalendar.add(Calendar.DATE, 1)
                time = stepCalendar.timeInMillis
            }
            return dates
        }

        /**
         * The output layout is the one getCustomDate and convertinTimeFormat parse, so the string
         * can be fed back into them.
         */
        fun getCurrentDateTime(): String {
            // today date
            val date = Date()
            val formatter = SimpleDateFormat(fullDateTimeForamt, getDefaultLocale())
            val today_Date = formatter.format(date)
            return today_Date
        }
        /**
         * Parses and formats with the same pattern, so the call normalises the text rather than
         * changing its layout: "3/5/2024" becomes "03/05/2024", and lenient parsing turns
         * "02/30/2024" into "03/01/2024". Unparseable text returns an empty string.
         */
        fun convertYYMMDDFormat(dateTime: String): String {
            val fromFormat = SimpleDateFormat(dateForamt, getDefaultLocale())
            var date: Date? = null
            try {
                date = fromFormat.parse(dateTime)
                return fromFormat.format(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * Keeps only the clock part in 12-hour form: "03/05/2024 14:30:00" becomes "02:30 PM".
         * Input not in fullDateTimeForamt returns an empty string.
         */
        fun convertinTimeFormat(dateTime: String): String {
            val fromFormat = SimpleDateFormat(fullDateTimeForamt, getDefaultLocale())
            val toFormat = SimpleDateFormat(hour12HourFormat, getDefaultLocale())

            var date: Date? = null
            try {
                date = fromFormat.parse(dateTime)
                return toFormat.format(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }

     /**
      * Uses the same pattern that convertStringToDate and the isToday/isTommorow/isYesterday
      * checks parse.
      */
     fun getCurrentDate(): String {
            // today date
      val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
            val today_Date = formatter.format(Date())
            return today_Date
        }

    /**
     * Gives the same result as getFormatedDate for the same Date.
     */
    fun getCurrentDate(date: Date): String {
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        val today_Date = formatter.format(date)

        return today_Date
    }

    fun getFormatedDate(date: Date): String {
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        val today_Date = formatter.format(date)

        return today_Date
    }

     /**
      * Returns the current clock time in 24-hour form, for example "14:30"; no date part is
      * included.
      */
     fun getCurrent24HoursTime(): String {
            // today time
       val formatter = SimpleDateFormat(hour24HourFormat, getDefaultLocale())
            val today_Date = formatter.format(Date())
            return today_Date
        }

     /**
      * "14:30" becomes "02:30 PM". Unlike the catch-and-fallback helpers, a bad input propagates
      * ParseException to the caller.
      */
     @Throws(ParseException::class)
     fun convert12HourFormat(res: String): String {
            val fromFormat = SimpleDateFormat(hour24HourFormat, getDefaultLocale())
            val toFormat = SimpleDateFormat(hour12HourFormat, getDefaultLocale())

            val date = fromFormat.parse(res)
            return toFormat.format(date!!)


        }

    /**
     * The flag only picks the pattern: true gives "14:30", false gives "02:30 PM". Any exception
     * during formatting yields an empty string.
     */
    fun getTimeFromTimeStamp(timestamp: Date, is24HoursFormat: Boolean): String {
            try {
                var sdf = SimpleDateFormat()
                sdf =  if (is24HoursFormat) SimpleDateFormat(hour24HourFormat,
                    getDefaultLocale()) else SimpleDateFormat(hour12HourFormat, getDefaultLocale())
                return sdf.format(timestamp)
            } catch (e: Exception) {
                return ""
            }
        }

     /**
      * The inverse of convert12HourFormat: "02:30 PM" becomes "14:30". Input without the AM/PM
      * marker fails to parse and throws ParseException.
      */
     @Throws(ParseException::class)
     fun convertTo24Hours(res: String): String {
            val fromFormat = SimpleDateFormat(hour12HourFormat, getDefaultLocale())
            val toFormat = SimpleDateFormat(hour24HourFormat, getDefaultLocale())

            val date = fromFormat.parse(res)
            return toFormat.format(date!!)
        }

        /**
         * Returns the day before in the same layout, for example "03/01/2024" gives "02/29/2024".
         * If the input cannot be parsed, it is returned unchanged.
         */
        public fun getPreviousDate(dateStr: String): String {
            val df = SimpleDateFormat(dateForamt, getDefaultLocale());

            try {
                val formatedCurrentDate = df.parse(dateStr)
                val c = Calendar.getInstance()
                c.time = formatedCurrentDate!!
                c.timeZone = getTimeZoenLocale()!!
                // The time fields are cleared before the day is subtracted, so the calendar holds
                // midnight of the previous day.
                c.set(Calendar.HOUR_OF_DAY,0);
                c.set(Calendar.MINUTE,0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);

                // manipulate date
                c.add(Calendar.DATE, -1);
                // convert calendar to date
                val afterConvertion = c.time
                return df.format(afterConvertion)
            } catch (e: ParseException) {
                e.printStackTrace();
                return dateStr
            }
        }

        /**
         * An unparseable string yields the current moment, so a caller cannot tell a parse failure
         * from a real "now".
         */
        fun getCustomDate(dateStr: String): Date {
            val fromFormat = SimpleDateFormat(fullDateTimeForamt, getDefaultLocale())
            var date: Date? = null
            try {
                date = fromFormat.parse(dateStr)
                return date!!
            } catch (e: ParseException) {
                e.printStackTrace()
                return Date()
            }
        }

        //"EEE MMM dd HH:mm:ss zzzz yyyy"
        fun convertTimestampStringToDate(dateStr: String): Date {
            // Same fallback as getCustomDate: an input not matching timestampForamt gives the
            // current moment.
            val fromFormat = SimpleDateFormat(timestampForamt, getDefaultLocale())
            var date: Date? = null
            try {
                date = fromFormat.parse(dateStr)
                return date!!
            } catch (e: ParseException) {
                e.printStackTrace()
                return Date()
            }
        }

        /**
         * The result is at local midnight of the parsed day. On failure the current moment is
         * returned, time of day included.
         */
        fun convertStringToDate(dateStr: String): Date {
            val df = SimpleDateFormat(dateForamt, getDefaultLocale());
            try {
                val formatedCurrentDate = df.parse(dateStr)
                return formatedCurrentDate!!
            } catch (e: ParseException) {
                e.printStackTrace();
                return Date()
            }
        }

        /**
         * True when selectedDate is strictly before the day seven days after after7Day, compared
         * at midnight because the limit goes through a date-only string. With after7Day
         * "01/01/2024", "01/07/2024" gives true and "01/08/2024" gives false.
         */
        fun isSelectDateisAfter7Ddays(selectedDate: String, after7Day: String): Boolean {
            val date = convertStringToDate(selectedDate)
            val after7DayDate = getAfter7DayDate(after7Day)
            val convetedDate = convertStringToDate(after7DayDate)
            return date.before(convetedDate)
        }

        /**
         * Returns the following day's date string: "12/31/2023" gives "01/01/2024". Only the date
         * fields reach the output string. An unparseable input is returned as is.
         */
        public fun getNextDate(dateStr: String): String {
            val df = SimpleDateFormat(dateForamt, getDefaultLocale());
            try {
                val formatedCurrentDate = df.parse(dateStr)
                val c = Calendar.getInstance()
                c.time = formatedCurrentDate!!
                c.timeZone = getTimeZoenLocale()!!

                // manipulate date
                c.add(Calendar.DATE, 1);
                c.set(Calendar.HOUR_OF_DAY,23);
                c.set(Calendar.MINUTE,59);
                c.set(Calendar.SECOND, 59);
                c.set(Calendar.MILLISECOND, 999);
                // convert calendar to date
                val afterConvertion = c.time
                return df.format(afterConvertion)
            } catch (e: ParseException) {
                e.printStackTrace();
                return dateStr
            }
        }

        /**
         * Calendar.DATE arithmetic crosses month and leap-day boundaries: "02/25/2024" gives
         * "03/03/2024". On a parse failure the input is returned unchanged.
         */
        public fun getAfter7DayDate(dateStr: String): String {
            val df = SimpleDateFormat(dateForamt, getDefaultLocale());
            try {
                val formatedCurrentDate = df.parse(dateStr)
                val c = Calendar.getInstance()
                c.time = formatedCurrentDate!!
                c.timeZone = getTimeZoenLocale()!!

                // manipulate date
                c.add(Calendar.DATE, 7);
                c.set(Calendar.HOUR_OF_DAY,23);
                c.set(Calendar.MINUTE,59);
                c.set(Calendar.SECOND, 59);
                c.set(Calendar.MILLISECOND, 999);
                // convert calendar to date
                val afterConvertion = c.time
                return df.format(afterConvertion)
            } catch (e: ParseException) {
                e.printStackTrace();
                return dateStr
            }
        }

        /**
         * Compares at day precision by formatting both the parsed input and the current time into
         * the same string layout, then testing the strings for equality. A parse failure returns
         * false.
         */
        public fun isToday(dateStr: String): Boolean {
            var df : SimpleDateFormat? = null
            df = if (dateStr.contains("/")) {
                SimpleDateFormat("MM/dd/yyyy", getDefaultLocale());
            } else {
                SimpleDateFormat(dateForamt, getDefaultLocale());
            }
            try {
                val todayDate = df.parse(dateStr)
                val formatChnage = SimpleDateFormat(dateForamt ,
                    getDefaultLocale())
                // Formatting the parsed value again normalises the input, so "1/5/2024" compares
                // equal to the formatted "01/05/2024".
                val todayDateStr = formatChnage.format(todayDate!!)
                val c = Calendar.getInstance()
                c.time = Date()
                c.timeZone = getTimeZoenLocale()!!
                val currentDateStr = formatChnage.format(c.time)
                return todayDateStr == currentDateStr
            } catch (e: ParseException) {
                e.printStackTrace();
                return false
            }
        }

        /**
         * Same string comparison as isToday, but against the current time moved forward one
         * calendar day. A parse failure returns false.
         */
        fun isTommorow(dateStr: String): Boolean {
            val df = SimpleDateFormat(dateForamt, getDefaultLocale());

            try {
                val todayDate = df.parse(dateStr)
                val formatChnage = SimpleDateFormat(dateForamt, getDefaultLocale())
                val todayDateStr = formatChnage.format(todayDate!!)
                val c = Calendar.getInstance()
                c.time = Date()
                c.timeZone = getTimeZoenLocale()!!
                // manipulate date
                c.add(Calendar.DATE, 1)
                val currentDateStr = formatChnage.format(c.time)
                return todayDateStr == currentDateStr
            } catch (e: ParseException) {
                e.printStackTrace();
                return false
            }
        }

        /**
         * Reformats a MM/dd/yyyy string for display: "03/05/2024" becomes "Mar 05, 2024". A parse
         * failure returns null.
         */
        fun getHistoryDate(context: Context, dateStr: String): String? {
            val df = SimpleDateFormat(dateForamt, getDefaultLocale());
            try {
                val formatedDate = df.parse(dateStr)
                var dateFormat = SimpleDateFormat("MMM dd, yyyy", getDefaultLocale())
                return dateFormat.format(formatedDate!!)
            } catch (e: ParseException) {
                e.printStackTrace();
                return null
            }
        }

        /**
         * Same string comparison as isToday, but against the current time moved back one calendar
         * day. A parse failure returns false.
         */
        public fun isYesterday(dateStr: String): Boolean {
            val df = SimpleDateFormat(dateForamt, getDefaultLocale());
            try {
                val todayDate = df.parse(dateStr)
                val formatChnage = SimpleDateFormat(dateForamt, getDefaultLocale())
                val todayDateStr = formatChnage.format(todayDate!!)
                val c = Calendar.getInstance()
                c.time = Date()
                c.timeZone = getTimeZoenLocale()!!
                // manipulate date
                c.add(Calendar.DATE, -1)
                val currentDateStr = formatChnage.format(c.time)
                return todayDateStr==currentDateStr
            } catch (e: ParseException) {
                e.printStackTrace();
                return false
            }
        }


        /**
         * Returns the device default zone; the callers above apply it to their calendars with a
         * non-null assertion.
         */
        public fun getTimeZoenLocale(): TimeZone? {
            return TimeZone.getDefault()
        }

    /**
     * "03/05/2024" gives "Mar", and getDayString and getYearString give "05" and "2024". An
     * unparseable input falls back to the current date, so these return today's parts.
     */
    public fun getMonthString(date: String): String {
        val sdf = SimpleDateFormat("MMM", getDefaultLocale())
        return sdf.format(stringToSystemDate(date))
    }

    public fun getDayString(date: String): String {
        val sdf = SimpleDateFormat("dd", getDefaultLocale())
        return sdf.format(stringToSystemDate(date))
    }

    public fun getYearString( date: String): String {
        val sdf = SimpleDateFormat("yyyy", getDefaultLocale())
        return sdf.format(stringToSystemDate(date))
    }

    /**
     * Same parse and fallback as convertStringToDate: midnight of the parsed day, or the current
     * moment on failure.
     */
    fun stringToSystemDate(dateStr: String): Date {
        val df = SimpleDateFormat(dateForamt, getDefaultLocale());
        try {
            val formatedCurrentDate = df.parse(dateStr)
            return formatedCurrentDate!!
        } catch (e: ParseException) {
            e.printStackTrace();
            return Date()
        }
    }

    /**
     * A null date throws NullPointerException at the non-null assertion. Week numbers follow the
     * default locale's first day of week, and weekYearOf moves boundary weeks to the year they
     * count for.
     */
    public fun isDateInCurrentWeek(date: Date?): Boolean {

        //  Get calendar set to current date and time
        val currentCalendar = Calendar.getInstance()

        //  Get current week number
        val currentWeekNumber = currentCalendar.get(Calendar.WEEK_OF_YEAR)
        val currentYearNumber = weekYearOf(currentCalendar)

        //  Convert given date to a calendar
        val calendar = Calendar.getInstance()
        calendar.time = date!!

        val weekNumber = calendar.get(Calendar.WEEK_OF_YEAR)
        val year = weekYearOf(calendar)

        return currentWeekNumber == weekNumber && currentYearNumber == year
    }

    /**
     * Assigns a boundary week to the year it belongs to. For example, in a US locale, 31 December
     * 2024 falls in week 1 and so counts as 2025, while early January days in week 52 or 53 count
     * as the previous year.
     */
    private fun weekYearOf(cal: Calendar): Int {
        val week = cal.get(Calendar.WEEK_OF_YEAR)
        val month = cal.get(Calendar.MONTH)
        val year = cal.get(Calendar.YEAR)
        return when {
            week == 1 && month == Calendar.DECEMBER -> year + 1
            week >= 52 && month == Calendar.JANUARY -> year - 1
            else -> year
        }
    }


    // Get dates from current date till a week after current date.
    public fun getNextWeek(calendar: Calendar): ArrayList<String> {
        // The caller's calendar is advanced in place, so after the call it sits seven days after
        // where it started.
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        val all7thDays = ArrayList<String>()
        var i = 0
        // The counter is incremented before the test, so the body runs for i = 1 to 7 and the list
        // holds seven consecutive days starting from the calendar's date.
        do {
            ++i
            val date = calendar.time
            val convetedDate = formatter.format(date)
            all7thDays.add(convetedDate)
            calendar.add(Calendar.DATE, 1);
        } while (i <= 6)
        return all7thDays
    }

    /**
     * From 03/15 this lists 03/01 to 03/07 and leaves the calendar on 03/08, seven days before
     * where it started.
     */
    public fun getPreviousWeek(calendar: Calendar): ArrayList<String> {
        // Move two weeks back, then list the seven days from there
        calendar.add(Calendar.DATE,-14);
        return getNextWeek(calendar)
    }

    /**
     * Returns today's date string and leaves the calendar on the current moment, so later
     * getPreviousMonth or getNextMonth calls step from now.
     */
    public fun getCurrentMonth(calendar: Calendar): String {
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        calendar.set(Calendar.MONTH, 1)
        calendar.time = Date()
        val date = calendar.time
        val convetedDate = formatter.format(date)
        return convetedDate
    }

    /**
     * Moves the caller's calendar back one month; Calendar clamps the day, so 03/31/2024 becomes
     * 02/29/2024.
     */
    public fun getPreviousMonth(calendar: Calendar): String {
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        calendar.add(Calendar.MONTH,-1)
        val date = calendar.time
        val convetedDate = formatter.format(date)
        return convetedDate
    }

    /**
     * Moves the caller's calendar forward one month with the same clamping, so 01/31/2024 becomes
     * 02/29/2024.
     */
    public fun getNextMonth(calendar: Calendar): String {
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        calendar.add(Calendar.MONTH,1)
        val date = calendar.time
        val convetedDate = formatter.format(date)
        return convetedDate
    }

    /**
     * Returns today's date string and leaves the calendar on the current moment.
     */
    public fun getCurrentYear(calendar: Calendar): String {
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        calendar.set(Calendar.YEAR, 1)
        calendar.time = Date()
        val date = calendar.time
        val convetedDate = formatter.format(date)
        return convetedDate
    }

    /**
     * Moves the caller's calendar back one year; a leap day clamps, so 02/29/2024 becomes
     * 02/28/2023.
     */
    public fun getPreviousYear(calendar: Calendar): String {
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        calendar.add(Calendar.YEAR,-1)
        val date = calendar.time
        val convetedDate = formatter.format(date)
        return convetedDate
    }

    /**
     * Moves the caller's calendar forward one year; the day is clamped in the same way, so
     * 02/29/2024 becomes 02/28/2025.
     */
    public fun getNextYear(calendar: Calendar): String {
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        calendar.add(Calendar.YEAR,1)
        val date = calendar.time
        val convetedDate = formatter.format(date)
        return convetedDate
    }



    /**
     * Fetch the dates in the month...
     * @param year - The year to find the date range for...
     * @param month - The month to find the date range for...
     */
    public fun getAlldatesOfMonth(year: Int, month: Int): ArrayList<String> {
        // Set calendar to the month passed in...
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        // clear() zeroes the time fields so every entry is midnight, and the month argument is
        // 1-based (month - 1 converts it). A month of 13 rolls into January of the next year under
        // the lenient default calendar.
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)

        var arrayOfDates: ArrayList<String> = ArrayList<String>()
        // Get the last day to know the range of days in the month...
        val last = calendar.getActualMaximum(Calendar.DATE)
        // getActualMaximum returns the length of the month being built, so year 2024 and month 2
        // give 29 entries, from 02/01/2024 to 02/29/2024.
        if (last > 0)
        {
            for (i in 0 until last)
            {
                val dayOfMonth = calendar.time
                var date = dayOfMonth
                val convetedDate = formatter.format(date)
                arrayOfDates.add(convetedDate)

                // Increment the calendar by one day for each loop...
                calendar.add(Calendar.DATE, 1)
            }
        }

        return arrayOfDates
    }

    /**
     * Fetch one date per month of the given year
     * @param year - The year to find the date range for...
     */
    public fun getAllMonthOfYear(year: Int): ArrayList<String> {
        // The calendar starts from now and only year, month and day are set, so the entries are
        // 01/01 to 11/01 of the year followed by 12/31.
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat(dateForamt, getDefaultLocale())
        // January 1st of the given year
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        var arrayOfDates: ArrayList<String> = ArrayList<String>()

        for (i in 0 until 12)
        {
            // For December, use its last day
            if (i == 11)
            {
                // December has 31 days, so setting the day on the last pass does not roll over
                // into the next year.
                calendar.set(Calendar.DAY_OF_MONTH, 31)
            }
            val date = calendar.time
            val convetedDate = formatter.format(date)
            arrayOfDates.add(convetedDate)

            // Increment the calendar by one month for each loop...
            calendar.add(Calendar.MONTH, 1)
        }

        return arrayOfDates
    }


    /**
     * Returns the same constant on every call, independent of the clock and the locale.
     */
    public fun getPastDate(): String {
            return "2001/01/01 00:00:00"
        }

    }





    }
