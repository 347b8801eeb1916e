package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Utility object to parse date strings
public final class DateParser {
    /**
     * Parses a date string [dateStr] and an optional time string [timeStr] into a [Date] using the
     * system's default time zone. If the date cannot be parsed, returns the current date. If the
     * time is missing or invalid, defaults to midnight (00:00).
     *
     * Example:
     * - parseDate("01/15/2023", "15:30") will return January 15, 2023 at 15:30
     * - parseDate(null, null) will return the current date
     * - parseDate("invalidDate", null) will return the current date
     *
     * @param dateStr the date string to parse (optional)
     * @param timeStr the time string to parse (optional)
     * @return the parsed [Date] or the current date if parsing fails
     */
    public static Date parseDate(String dateStr, String timeStr) {
        // The zone is read once per call, so the parsed date and the default midnight are placed
        // in the same system time zone.
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDate localDate = null;
        if (dateStr != null) {
            // Two-digit-year patterns go first with SMART resolution. "uu" reads exactly two
            // digits, so "1/15/23" gives 2023-01-15, and four-digit years fall through to the list
            // below.
            for (DateTimeFormatter formatter : flexibleDateFormatter) {
                try {
                    localDate = LocalDate.parse(StringsKt.trim((CharSequence) dateStr).toString(), formatter);
                    break;
                } catch (DateTimeParseException e) {
                    // Try the next formatter
                }
            }
            // Fallback patterns are tried in list order and the first success wins. "04/03/2023"
            // is read as April 3 because "M/d/yyyy" comes before "dd/MM/yyyy".
            if (localDate == null) {
                String normalizedDate = normalizeInput(dateStr);
                for (String format : possibleDateFormats) {
                    try {
                        localDate = LocalDate.parse(normalizedDate, DateTimeFormatter.ofPattern(format, Locale.US));
                        break;
                    } catch (Exception e) {
                        // Try the next format
                    }
                }
            }
        }

        // A null or unparseable date returns the current instant, time of day included, and
        // timeStr is ignored.
        if(localDate == null) {
            return new Date();
        }

        LocalTime localTime = null;
        // A null or unparseable time leaves localTime null, which becomes midnight below.
        if (timeStr != null) {
            String normalizedTime = normalizeInput(timeStr);
            for (String format : timeFormats) {
                try {
                    localTime = LocalTime.parse(normalizedTime, DateTimeFormatter.ofPattern(format, Locale.US));
                    break;
                } catch (Exception e) {
                    // Try the next format
                }
            }
        }

        // If the local time falls in a daylight-saving gap, atZone moves it later by the length of
        // the gap.
        return Date.from(LocalDateTime.of(localDate, localTime != null ? localTime : LocalTime.MIDNIGHT)
                .atZone(zoneId).toInstant());
    }

    // Normalizes the input string by replacing non-breaking spaces with regular spaces
    // and trimming any leading or trailing whitespace.
    private static String normalizeInput(String str) {
        // Time text may put U+202F before AM/PM. Turning it and U+00A0 into plain spaces lets
        // "h:mm a" match.
        return StringsKt.trim((CharSequence) str.replace('\u202F', ' ').replace('\u00A0', ' ')).toString();
    }

    public static final List<String> smartPossibleFormat =
            CollectionsKt.listOf(new String[]{"M/d/uu", "M-d-uu", "M.d.uu"});

    public static final List<String> possibleDateFormats = CollectionsKt.listOf(new String[]{
            "M/d/yy", "d/M/yy", "M/d/yyyy",
            "dd/MM/yyyy", "MM/dd/yyyy", "dd.MM.yyyy",
            "dd-MM-yyyy", "yyyy/M/d", "yyyy.MM.dd",
            "yyyy-MM-dd"
    });

    /**
     * Twelve-hour patterns are tried before 24-hour ones. "HH:mm" does not accept a trailing
     * seconds part, so "HH:mm:ss" follows it.
     */
    public static final List<String> timeFormats = CollectionsKt.listOf(new String[]{
            "hh:mm a", "h:mm a", "HH:mm", "HH:mm:ss"
    });

    public static final ArrayList<DateTimeFormatter> flexibleDateFormatter =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(smartPossibleFormat, 10));

    static {
        // Formatters are built once when the class loads and are reused on every call, in the same
        // order as smartPossibleFormat.
        for (String str : smartPossibleFormat) {
            flexibleDateFormatter.add(new DateTimeFormatterBuilder().appendPattern(str)
                    .toFormatter(Locale.US).withResolverStyle(ResolverStyle.SMART));
        }
    }

    public final List<DateTimeFormatter> getFlexibleDateFormatter() {
        return flexibleDateFormatter;
    }

    public final List<String> getPossibleDateFormats() {
        return possibleDateFormats;
    }

    public final List<String> getSmartPossibleFormat() {
        return smartPossibleFormat;
    }
}
