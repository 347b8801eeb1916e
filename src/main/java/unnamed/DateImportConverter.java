/*
 * Each UTC form gets its own non-lenient formatter set to UTC, and the parsed instant is
 * reformatted by WaterUtils. Only when both UTC forms fail is the text read in database form and
 * written back through the same formatter.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns a backup's date text into the database's "yyyy-MM-dd HH:mm:ss" local time. Backups carry
 * UTC timestamps ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", with or without milliseconds); text already in
 * the database form is kept. Blank or unreadable text gives null, so the column is left unset.
 */
public final class DateImportConverter {
    public static final DateImportConverter INSTANCE = new DateImportConverter();

    private static final String[] UTC_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};

    private DateImportConverter() {
    }

    public String convert(String text) {
        // Whitespace-only text counts as blank, and padded text is trimmed before parsing.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        for (String pattern : UTC_PATTERNS) {
            // A new formatter for each pattern on each call means no SimpleDateFormat, which is
            // not thread-safe, is shared between threads.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            format.setLenient(false);
            try {
                return WaterUtils.formatDateTime(format.parse(value));
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        Date local = WaterUtils.parseDateTime(value);
        return local == null ? null : WaterUtils.formatDateTime(local);
    }
}
