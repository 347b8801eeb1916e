/*
 * Adapter that supplies one column header per weekday, starting from a chosen first day of the
 * week. getItem and getView both turn a position into a Calendar day-of-week number by adding the
 * first day and wrapping once. getView shows the narrow localized day name and sets an
 * accessibility description built from the long name. The no-argument constructor takes its first
 * day from a UTC calendar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter
extends BaseAdapter {
    /**
     * Reused by every getView call, which sets its day of week before each name lookup.
     */
    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    public WeekdayAdapter() {
        Calendar calendar;
        this.calendar = calendar = UtcDates.getUtcCalendar();
        // getMaximum(Calendar.DAY_OF_WEEK) is 7 for a Gregorian calendar, so getCount returns 7.
        this.daysInWeek = calendar.getMaximum(7);
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    /**
     * Expects a Calendar day-of-week number, 1 (Sunday) to 7 (Saturday). A single wrap only keeps
     * larger values in range up to twice the week length.
     */
    public WeekdayAdapter(int firstDayOfWeek) {
        Calendar calendar;
        this.calendar = calendar = UtcDates.getUtcCalendar();
        this.daysInWeek = calendar.getMaximum(7);
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    public final Object getItem(int position) {
        int daysInWeek = this.daysInWeek;
        // Positions past the week return null instead of throwing.
        if (position >= daysInWeek) {
            return null;
        }
        // shift by the first day of the week and wrap past the end of the week
        int day = position + this.firstDayOfWeek;
        // Example with Monday first (2): position 5 gives 7 (Saturday), and position 6 gives 8,
        // which wraps to 1 (Sunday).
        if (day > daysInWeek) {
            day -= daysInWeek;
        }
        return day;
    }

    @Override
    public final long getItemId(int position) {
        // Item ids are not distinguished, so every position reports 0.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView)convertView;
        // Reuses convertView when one is given. Otherwise it inflates a new header view without
        // attaching it to the parent.
        if (convertView == null) {
            textView = (TextView)LayoutInflater.from(parent.getContext()).inflate(LayoutIds.mtrl_calendar_day_of_week, parent, false);
        }
        // Same shift and wrap as getItem.
        int day = position + this.firstDayOfWeek;
        int daysInWeek = this.daysInWeek;
        day = day > daysInWeek ? day - daysInWeek : day;
        Object[] formatArgs = new Object[1];
        Calendar calendar = this.calendar;
        calendar.set(7, day);
        // The visible text uses the narrow day name in the view's configured locale. The content
        // description below uses the long name in the default locale.
        textView.setText(calendar.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        String format = parent.getContext().getString(StringIds.mtrl_picker_day_of_week_column_header);
        formatArgs[0] = calendar.getDisplayName(7, 2, Locale.getDefault());
        textView.setContentDescription(String.format(format, formatArgs));
        return textView;
    }
}
