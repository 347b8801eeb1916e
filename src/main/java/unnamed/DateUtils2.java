/*
 * Date helpers that parse and format date strings. Most use a shared date pattern held in static
 * fields of DateProvider, so a change made through a setter here affects every later call. Each
 * call builds a new SimpleDateFormat with Locale.US. On a parse failure the trace is printed, and
 * the method returns the current time, the unchanged input or false instead of throwing. Day
 * checks format both sides with the shared pattern and compare the two strings.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils2 {
    /**
     * Calendars here already come from Calendar.getInstance() in the default zone, so setting this
     * zone normally leaves them unchanged.
     */
    private final TimeZone getTimeZoneLocale() {
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.getClass();
        return timeZone;
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so 14:35:10.250 becomes
     * 00:00:00.000 of the same local day.
     */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date time = calendar.getTime();
        time.getClass();
        return time;
    }

    /**
     * If parsing fails, the result is the current time, so getDatePart then reads fields of the
     * present moment.
     */
    public final Date parseDateWithPattern(String str, String str2) {
        str.getClass();
        str2.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str2, Locale.US);
        try {
            Date parse = simpleDateFormat.parse(str);
            parse.getClass();
            return parse;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Takes the day parsed with the shared pattern and the time of day from the clock. A day
     * parsed at 00:00, read while the clock shows 14:20:07.500, becomes that day at 14:20:07.500.
     */
    public final Date parseWithCurrentTime(String str) {
        str.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        try {
            Calendar calendar = Calendar.getInstance();
            Date parse = simpleDateFormat.parse(str);
            if (parse == null) {
                parse = new Date();
            }
            calendar.setTime(parse);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(new Date());
            int i = calendar2.get(11);
            int i2 = calendar2.get(12);
            calendar.set(11, i);
            calendar.set(12, i2);
            calendar.set(13, calendar2.get(13));
            calendar.set(14, calendar2.get(14));
            Date time = calendar.getTime();
            time.getClass();
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Locale.US keeps the EEE and MMM names in English, so parsing does not depend on the device
     * language.
     */
    public final Date parseTimezoneDate(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US);
        try {
            Date parse = simpleDateFormat.parse(str);
            parse.getClass();
            return parse;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Copies only the hour and minute from the string parsed by WaterUtils.parseDateTime onto date
     * and zeroes the seconds. Milliseconds keep date's value. A 07:45 string applied to a date at
     * 18:10:33 gives 07:45:00 on that date's day.
     */
    public final Date applyTimeToDate(String str, Date date) {
        str.getClass();
        Date parseDateTime = WaterUtils.parseDateTime(str);
        Calendar calendar = Calendar.getInstance(Locale.US);
        parseDateTime.getClass();
        calendar.setTime(parseDateTime);
        int i = calendar.get(11);
        int i2 = calendar.get(12);
        Calendar calendar2 = Calendar.getInstance(Locale.US);
        calendar2.setTime(date);
        calendar2.set(11, i);
        calendar2.set(12, i2);
        calendar2.set(13, 0);
        Date time = calendar2.getTime();
        time.getClass();
        return time;
    }

    /**
     * The context decides between 24-hour and 12-hour output, so 18:05 formats as 18:05 or as
     * 06:05 PM.
     */
    public final String formatTimeOfDay(Date date, PremiumActions baseActivity) {
        baseActivity.getClass();
        SimpleDateFormat simpleDateFormat = android.text.format.DateFormat.is24HourFormat(baseActivity) ? new SimpleDateFormat("HH:mm", Locale.US) : new SimpleDateFormat("hh:mm a", Locale.US);
        simpleDateFormat.getClass();
        String format = simpleDateFormat.format(date);
        format.getClass();
        return format;
    }

    public final String formatDate(String str, Date date) {
        date.getClass();
        str.getClass();
        String format = new SimpleDateFormat(str, Locale.US).format(date);
        format.getClass();
        return format;
    }

    /**
     * Reads the year and 1-based month from str, then subtracts one for Calendar's 0-based month.
     * clear() puts each entry at midnight. getActualMaximum(5) is the length of the month, so a
     * leap-year February yields 29 strings.
     */
    public final ArrayList<String> getDaysInMonth(String str) {
        str.getClass();
        WaterUtils waterUtils = WaterUtils.instance;
        int datePart = getDatePart(waterUtils.getYEAR(), str);
        int datePart2 = getDatePart(waterUtils.getMONTH(), str);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePart, datePart2 - 1, 1);
        ArrayList<String> arrayList = new ArrayList<>();
        int actualMaximum = calendar.getActualMaximum(5);
        for (int i = 0; i < actualMaximum; i++) {
            arrayList.add(simpleDateFormat.format(calendar.getTime()));
            calendar.add(5, 1);
        }
        return arrayList;
    }

    public final String getPastDate() {
        return "2001-01-01 00:00:00";
    }

    public final String getYearMonthDayFormat() {
        return "yyyy-MM-dd";
    }

    public final String getHistoryDateFormat() {
        return "dd MMMM yyyy";
    }

    /**
     * These patterns are static on DateProvider, so each setter changes them for every instance.
     */
    public final String getHour24HourFormat() {
        return DateProvider.c;
    }

    public final void setHour24HourFormat(String str) {
        str.getClass();
        DateProvider.c = str;
    }

    public final String getHour12HourFormat() {
        return DateProvider.d;
    }

    public final void setHour12HourFormat(String str) {
        str.getClass();
        DateProvider.d = str;
    }

    public final String getCurrent24HoursTime() {
        String format = new SimpleDateFormat(getHour24HourFormat(), Locale.US).format(new Date());
        format.getClass();
        return format;
    }

    public final String getCurrentDate() {
        String format = new SimpleDateFormat(getDateForamt(), Locale.US).format(new Date());
        format.getClass();
        return format;
    }

    public final String getDateForamt() {
        return DateProvider.b;
    }

    public final void setDateForamt(String str) {
        str.getClass();
        DateProvider.b = str;
    }

    public final String getDbDateTimeString() {
        return DateProvider.e;
    }

    public final void setDbDateTimeString(String str) {
        str.getClass();
        DateProvider.e = str;
    }

    public final Date parseDateOrNow(String str) {
        str.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        try {
            Date parse = simpleDateFormat.parse(str);
            parse.getClass();
            return parse;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Adds one day before setting 23:59:59.999, so the result lies in the following day and shows
     * as much of it as the shared pattern includes. If parsing fails, the input comes back
     * unchanged.
     */
    public final String getEndOfDay(String str) {
        str.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        try {
            Date parse = simpleDateFormat.parse(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            calendar.setTimeZone(getTimeZoneLocale());
            calendar.add(5, 1);
            calendar.set(11, 23);
            calendar.set(12, 59);
            calendar.set(13, 59);
            calendar.set(14, 999);
            String format = simpleDateFormat.format(calendar.getTime());
            format.getClass();
            return format;
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Moves the caller's calendar forward seven days as a side effect.
     */
    public final ArrayList<String> getWeekDates(Calendar calendar) {
        calendar.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            arrayList.add(simpleDateFormat.format(calendar.getTime()));
            calendar.add(5, 1);
        }
        return arrayList;
    }

    /**
     * Midnight of the parsed day, minus one day. If parsing fails, the input comes back unchanged.
     */
    public final String getPreviousDay(String str) {
        str.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        try {
            Date parse = simpleDateFormat.parse(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse);
            calendar.setTimeZone(getTimeZoneLocale());
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            calendar.add(5, -1);
            String format = simpleDateFormat.format(calendar.getTime());
            format.getClass();
            return format;
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Style 2 is MEDIUM, which in Locale.US gives an abbreviated month, the day and the year.
     */
    public final String formatLongDate(Date date) {
        date.getClass();
        DateFormat dateInstance = DateFormat.getDateInstance(2, Locale.US);
        dateInstance.getClass();
        return dateInstance.format(date);
    }

    /**
     * Input must match yyyy-MM-dd HH:mm:ss. An input ending in 08:30:00 returns "08:30:00"; any
     * other input comes back unchanged.
     */
    public final String extractTimeOfDay(String str) {
        str.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        String format = new SimpleDateFormat("HH:mm:ss", Locale.US).format(date);
        format.getClass();
        return format;
    }

    /**
     * Starts from the current moment and sets the year from str, January and day 1. It then emits
     * twelve strings, one month apart. The time of day stays at the current time because the
     * calendar is not cleared.
     */
    public final ArrayList<String> getYearMonths(String str) {
        str.getClass();
        int datePart = getDatePart(WaterUtils.instance.getYEAR(), str);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        calendar.set(1, datePart);
        calendar.set(2, 0);
        calendar.set(5, 1);
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // The calendar has reached December here, so the last entry is the 31st rather than
            // the 1st.
            if (i == 11) {
                calendar.set(5, 31);
            }
            arrayList.add(simpleDateFormat.format(calendar.getTime()));
            calendar.add(2, 1);
        }
        return arrayList;
    }

    /**
     * True when date falls on the day after date2. Field 6 advances date2 by one day of year, and
     * the two formatted strings are compared.
     */
    public final boolean isNextDay(Date date, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date2);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        calendar.add(6, 1);
        Date time = calendar.getTime();
        time.getClass();
        String formatDate = formatDate(getDateForamt(), time);
        Date time2 = calendar2.getTime();
        time2.getClass();
        String formatDate2 = formatDate(getDateForamt(), time2);
        formatDate.getClass();
        formatDate2.getClass();
        return formatDate.equals(formatDate2);
    }

    /**
     * Does not parse str. Equal dates written with other padding give false.
     */
    public final boolean isToday(String str) {
        str.getClass();
        try {
            if (false) {
                throw (ParseException) null;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.setTimeZone(getTimeZoneLocale());
            String format = simpleDateFormat.format(calendar.getTime());
            str.getClass();
            format.getClass();
            return str.equals(format);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Parsing and re-formatting str normalizes its padding before the comparison with tomorrow.
     */
    public final boolean isTomorrow(String str) {
        str.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        try {
            Date parse = simpleDateFormat.parse(str);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(getDateForamt(), Locale.US);
            parse.getClass();
            String format = simpleDateFormat2.format(parse);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.setTimeZone(getTimeZoneLocale());
            calendar.add(5, 1);
            String format2 = simpleDateFormat2.format(calendar.getTime());
            format.getClass();
            format2.getClass();
            return format.equals(format2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isYesterday(String str) {
        str.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDateForamt(), Locale.US);
        try {
            Date parse = simpleDateFormat.parse(str);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(getDateForamt(), Locale.US);
            parse.getClass();
            String format = simpleDateFormat2.format(parse);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.setTimeZone(getTimeZoneLocale());
            calendar.add(5, -1);
            String format2 = simpleDateFormat2.format(calendar.getTime());
            format.getClass();
            format2.getClass();
            return format.equals(format2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * i is matched in turn against WaterUtils' DAY, MONTH, YEAR, HOURS, MINUTES and SECONDS codes;
     * any other code gives 0. The month is returned 1-based, as Calendar month + 1.
     */
    public final int getDatePart(int i, String str) {
        str.getClass();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDateWithPattern(str, getDateForamt()));
        int i2 = calendar.get(1);
        int i3 = calendar.get(2) + 1;
        int i4 = calendar.get(5);
        int i5 = calendar.get(11);
        int i6 = calendar.get(12);
        int i7 = calendar.get(13);
        WaterUtils waterUtils = WaterUtils.instance;
        if (i == waterUtils.getDAY()) {
            return i4;
        }
        if (i == waterUtils.getMONTH()) {
            return i3;
        }
        if (i == waterUtils.getYEAR()) {
            return i2;
        }
        if (i == waterUtils.getHOURS()) {
            return i5;
        }
        if (i == waterUtils.getMINUTES()) {
            return i6;
        }
        return i == waterUtils.getSECONDS() ? i7 : 0;
    }
}
