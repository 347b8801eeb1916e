/*
 * Turns time-of-day strings into minutes after midnight and spreads eight fixed durations across
 * the span between two such minute values. parseTimeRange falls back to 480 and 1140, that is 8:00
 * and 19:00, unless both strings parse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

public abstract class TimeSlotUtils {

    public static final List SLOT_MINUTES = Arrays.asList(15, 30, 40, 50, 60, 75, 90, 100);

    public static Integer parseTimeToMinutes(String time) {
        if (time == null) {
            return null;
        }
        String trimmed = StringsKt.trim(time).toString();
        // Only the part after the first space (the time of a stored "yyyy-MM-dd H:mm:ss") is parsed as "HH:mm"
        List<String> parts = StringsKt.split(StringsKt.substringAfter(trimmed, ' ', trimmed), new char[]{':'}, false, 0);
        // Two or three colon-separated parts are accepted, and any third part is ignored without
        // checks. "9:05" gives 545, while "9" or "1:2:3:4" give null.
        if (parts.size() < 2 || parts.size() >= 4) {
            return null;
        }
        Integer hours = StringsKt.toIntOrNull(parts.get(0));
        if (hours == null) {
            return null;
        }
        int h = hours.intValue();
        Integer mins = StringsKt.toIntOrNull(parts.get(1));
        if (mins == null) {
            return null;
        }
        int m = mins.intValue();
        
        if (h < 0 || h >= 24 || m < 0 || m >= 60) {
            return null;
        }
        return (h * 60) + m;
    }

    public static ArrayList buildTimeSlots(int startMinutes, int endMinutes) {
        int diff = endMinutes - startMinutes;
        // The span wraps across midnight into the range 1..1440. For example, 1320 to 360 gives
        // -960, which becomes 480; equal ends give a full day.
        int modulo = diff % 1440;
        if (diff < 0) {
            modulo += 1440;
        }
        if (modulo == 0) {
            modulo = 1440;
        }
        
        int step = Math.max(1, modulo / 7);
        
        Iterable iterable = SLOT_MINUTES;
        ArrayList arrayList = new ArrayList(SLOT_MINUTES.size());
        int index = 0;
        
        for (Object obj : iterable) {
            int i = index + 1;
            int duration = ((Number) obj).intValue();
            // Offsets are the index times one seventh of the span, capped at the span. A span of
            // 660 gives step 94 and offsets 0 to 658, while a span of 3 uses step 1 and offsets
            // 0,1,2,3,3,3,3,3.
            int endTime = index * step;
            if (endTime > modulo) {
                endTime = modulo;
            }
            arrayList.add(new ReminderPoint(endTime, duration));
            index = i;
        }
        return arrayList;
    }

    public static AnyPair parseTimeRange(String startTimeStr, String endTimeStr) {
        Integer start = parseTimeToMinutes(startTimeStr);
        Integer end = parseTimeToMinutes(endTimeStr);
        
        if (start != null && end != null) {
            return new AnyPair(start, end);
        }
        
        Integer defaultStart = 8 * 60;
        Integer defaultEnd = 19 * 60;
        return new AnyPair(defaultStart, defaultEnd);
    }
}
