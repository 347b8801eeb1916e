/*
 * Date-picker rules that accept dates up to today and years up to the current year. This blocks
 * future choices.
 */
package unnamed;

import androidx.compose.material3.SelectableDates;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public final class PastDatesSelectable implements SelectableDates {
    public static final PastDatesSelectable INSTANCE = new PastDatesSelectable();

    @Override // androidx.compose.material3.SelectableDates
    public final boolean isSelectableDate(long j) {
        LocalDate now = LocalDate.now();
        // Today's local calendar date is taken at midnight UTC, matching the UTC-midnight millis
        // the picker passes in. Today's UTC midnight is accepted; tomorrow's is rejected.
        Instant instant = now.atStartOfDay(ZoneId.of("UTC")).toInstant();
        return j <= instant.toEpochMilli();
    }

    @Override // androidx.compose.material3.SelectableDates
    public final boolean isSelectableYear(int i) {
        return i <= LocalDate.now().getYear();
    }
}
