/*
 * Runs one of three coroutine bodies, picked by the variant its constructor sets. One reports
 * grouped imported and own entries. One builds chart points of intake over a date range. One
 * starts the premium step during onboarding. Each instance acts as a template: create copies its
 * captured slots into a fresh instance, and invoke runs that copy's invokeSuspend, which
 * dispatches on the variant. The chart body reads either the log DAO or one aggregated SQL query,
 * buckets entries by month or by day label, can merge them per drink type, and returns a to7 of
 * points and an active count.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Suspend block shared by several call sites; {@code variant} selects which body runs
 * and the generic fields hold that body's captured values.
 */
public final class WaterHistoryLoader extends jaa implements f44 {
    /**
     * 0 for the report body, 1 for the chart body and 2 for the onboarding body; fixed by
     * whichever constructor ran.
     */
    public final int variant;
    /**
     * Holds the application in variants 0 and 1 and the e82 scope in variant 2.
     */
    public final Object owner;
    /**
     * Not final because variant 0 leaves it null until create stores the invocation's Set here;
     * variant 1 keeps the range start in it and variant 2 the view model.
     */
    public Object arg;
    /**
     * Holds importedGroups in variant 0, the range end in variant 1 and the activity in variant 2.
     */
    public final Object first;
    /**
     * Holds ownGroups in variant 0, the date keys in variant 1 and the State in variant 2.
     */
    public final Object second;
    /**
     * Holds importedEntries in variant 0, the AxisConfig period in variant 1 and the PagerState in
     * variant 2.
     */
    public final Object third;
    /**
     * Holds ownEntries in variant 0, the drink type filter in variant 1 and the item list in
     * variant 2.
     */
    public final Object fourth;

    /**
     * Onboarding body, variant 2; the arguments land in the slots described on the fields.
     */
    public WaterHistoryLoader(OnboardingViewModel viewModel, NewOnboardingActivity activity, State state,
            PagerState pagerState, List items, e82 scope, l62 completion) {
        super(2, completion);
        variant = 2;
        arg = viewModel;
        first = activity;
        second = state;
        third = pagerState;
        fourth = items;
        owner = scope;
    }

    /**
     * Report body, variant 0; arg stays unset here and is filled per invocation by create.
     */
    public WaterHistoryLoader(LinkedHashMap importedGroups, LinkedHashMap ownGroups, ArrayList importedEntries,
            WMApplication application, ArrayList ownEntries, l62 completion) {
        super(2, completion);
        variant = 0;
        first = importedGroups;
        second = ownGroups;
        third = importedEntries;
        owner = application;
        fourth = ownEntries;
    }

    /**
     * Chart body, variant 1; a null drinkType means no drink type filter in the queries below.
     */
    public WaterHistoryLoader(WMApplication application, Date start, Date end, List dateKeys, AxisConfig period,
            String drinkType, l62 completion) {
        super(2, completion);
        variant = 1;
        owner = application;
        arg = start;
        first = end;
        second = dateKeys;
        third = period;
        fourth = drinkType;
    }

    /**
     * Builds a fresh instance from this one's slots, so the template itself never runs. Only
     * variant 0 uses the invocation value, storing it in arg; variants 1 and 2 ignore it and take
     * their data from the captured slots.
     */
    @Override
    public final l62 create(Object value, l62 completion) {
        int variant = this.variant;
        Object owner = this.owner;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    WaterHistoryLoader loader = new WaterHistoryLoader((LinkedHashMap) first, (LinkedHashMap) second,
                            (ArrayList) third, (WMApplication) owner, (ArrayList) fourth, completion);
                    loader.arg = value;
                    return loader;
                }
            case 1:
                return new WaterHistoryLoader((WMApplication) owner, (Date) this.arg, (Date) first, (List) second,
                        (AxisConfig) third, (String) fourth, completion);
            default:
                return new WaterHistoryLoader((OnboardingViewModel) this.arg, (NewOnboardingActivity) first,
                        (State) second, (PagerState) third, (List) fourth, (e82) owner, completion);
        }
    }

    /**
     * Creates a copy and runs its body at once. Variants 0 and 2 discard the body's result and
     * return the unit value; variant 1 returns the to7 the chart body builds. The casts expect a
     * Set for variant 0 and an e82 for the others, so any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        int variant = this.variant;
        vxa unit = vxa.a;
        switch (variant) {
            case 0:
                {
                    ((WaterHistoryLoader) create((Set) value, (l62) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                return ((WaterHistoryLoader) create((e82) value, (l62) completion)).invokeSuspend(unit);
            default:
                {
                    ((WaterHistoryLoader) create((e82) value, (l62) completion)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * No branch checks a call's result against the suspension marker, so each body runs to its end
     * in this one call. Any Throwable leaves through sneakyThrow unchanged, including checked
     * ones.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int variant = this.variant;
            vxa unit = vxa.a;
            Object owner = this.owner;
            Object first = this.first;
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;
            switch (variant) {
                case 0:
                    {
                        Set keys = (Set) this.arg;
                        pb5.getCOROUTINE_SUSPENDED();
                        xq2.W(result);
                        StatsChartReporter reporter = StatsChartReporter.INSTANCE;
                        LinkedHashMap importedGroups = (LinkedHashMap) first;
                        ArrayList importedEntries = (ArrayList) third;
                        WMApplication application = (WMApplication) owner;
                        // Imported groups are reported before own groups; both callbacks share the
                        // application and the key set and differ in their entry list and the last
                        // argument, 0 for imported and 1 for own.
                        reporter.report("imported", importedGroups,
                                new ReportCallback(importedEntries, application, keys, 0));
                        LinkedHashMap ownGroups = (LinkedHashMap) second;
                        ArrayList ownEntries = (ArrayList) fourth;
                        reporter.report("own", ownGroups, new ReportCallback(ownEntries, application, keys, 1));
                        return unit;
                    }
                case 1:
                    {
                        pb5.getCOROUTINE_SUSPENDED();
                        xq2.W(result);
                        WMApplication application = (WMApplication) owner;
                        Date start = (Date) this.arg;
                        Date end = (Date) first;
                        List<String> dateKeys = (List<String>) second;
                        AxisConfig period = (AxisConfig) third;
                        String drinkType = (String) fourth;
                        DateFormatter dateFormatter = DateProvider.INSTANCE;
                        DayBoundaries settings = SettingsHolder.settings;
                        ArrayList<ChartPoint> points = new ArrayList<>();
                        // The flag picks between charting raw logs and first merging them per
                        // drink type.
                        boolean groupByType = CommonHelpers.readBooleanPref(WMApplication.instanceHolder,
                                "isGroupFillByTypeEnabled", true);
                        int activeCount;
                        // Any period other than WEEK and MONTH is bucketed by month here; WEEK and
                        // MONTH are bucketed by day in the else branch.
                        if (period != AxisConfig.WEEK && period != AxisConfig.MONTH) {
                            if (!groupByType) {
                                ArrayList<Water> logs = WaterLogDao.getWaterLogsBetween(application, start, end,
                                        drinkType);
                                // This DAO count over the original range becomes the to7 count for
                                // this path, not a count of non-empty months.
                                int loggedCount = WaterLogDao.getLoggedDayCount(application, start, end, drinkType);
                                if (kb5.g(settings.getDayStartAt(), "00:00")) {
                                    // Midnight day start: align the range to whole days
                                    Calendar startCalendar = Calendar.getInstance();
                                    startCalendar.setTime(start);
                                    startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                    startCalendar.set(Calendar.MINUTE, 0);
                                    startCalendar.set(Calendar.SECOND, 0);
                                    // Calendar.set leaves MILLISECOND alone, so the aligned start
                                    // keeps the original milliseconds.
                                    start = startCalendar.getTime();
                                    Calendar endCalendar = Calendar.getInstance();
                                    endCalendar.setTime(end);
                                    endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                                    endCalendar.set(Calendar.MINUTE, 59);
                                    endCalendar.set(Calendar.SECOND, 59);
                                    endCalendar.getTime();
                                }
                                // Buckets logs by their stored dtMonth text; a log whose month
                                // matches no key is never charted.
                                HashMap<String, ArrayList<Water>> byMonth = new HashMap<>();
                                for (Water water : logs) {
                                    String monthKey = water.getdtMonth();
                                    ArrayList<Water> group = byMonth.get(monthKey);
                                    if (group == null) {
                                        group = new ArrayList<>();
                                        byMonth.put(monthKey, group);
                                    }
                                    group.add(water);
                                }
                                for (String dateKey : dateKeys) {
                                    // The key's parsed date becomes two-digit month, slash,
                                    // four-digit year with Locale.US digits; that text must equal
                                    // the stored dtMonth exactly, or the month finds no bucket and
                                    // shows empty.
                                    String monthKey = new SimpleDateFormat("MM/yyyy", Locale.US)
                                            .format(dateFormatter.parseDate(dateKey));
                                    ArrayList<Water> monthLogs = byMonth.get(monthKey);
                                    if (monthLogs == null) {
                                        monthLogs = new ArrayList<>();
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(start);
                                    calendar.add(Calendar.MONTH, 1);
                                    start = calendar.getTime();
                                    ArrayList<Float> amounts = new ArrayList<>(br1.S(monthLogs, 10));
                                    for (Water water : monthLogs) {
                                        amounts.add(Float.valueOf(water.getAmount()));
                                    }
                                    // A month with no logs still gets a point, with an empty list
                                    // and the total ar1.L0 returns for no amounts.
                                    float total = ar1.L0(amounts);
                                    points.add(new ChartPoint(dateKey, monthLogs, total));
                                }
                                return new to7(points, loggedCount);
                            }
                            // This path aggregates in SQL: one row per drink type and dtString.
                            DataBaseManager dataBaseManager = application.getDataBaseManager();
                            SQLiteDatabase readableDatabase = dataBaseManager.getReadableDatabase();
                            // The range passes through settings.toDayStart and toDayEnd before
                            // formatting, so the query bounds come from the configured day
                            // boundaries rather than the raw times.
                            String fromDate = WaterUtils.toDbDateString(settings.toDayStart(start));
                            String toDate = WaterUtils.toDbDateString(settings.toDayEnd(end));
                            ArrayList<Water> rows = new ArrayList<>();
                            StringBuilder builder = new StringBuilder();
                            String keyDtString = dataBaseManager.getKEY_DTSTRING();
                            String keyCupColor = dataBaseManager.getKEY_CUPCOLOR();
                            String keyDtMonth = dataBaseManager.getKEY_DTMONTH();
                            String keyDrinkType = dataBaseManager.getKEY_DRINKTYPE();
                            builder.append(CommonHelpers.joinFive(
                                    TextConcat.startFive("SELECT ", keyDtString, ", ", keyCupColor, ", "), keyDtMonth,
                                    ", ", keyDrinkType, ", "));
                            // The amount is summed over each group and the sugar amount averaged,
                            // each aliased back to its own column name so the cursor finds it by
                            // the usual key.
                            builder.append(TextConcat.concatFive("SUM(", dataBaseManager.getKEY_AMOUNT(), ") as ",
                                    dataBaseManager.getKEY_AMOUNT(), ", "));
                            builder.append(TextConcat.concatFive("AVG(", dataBaseManager.getKEY_SUGAMT(), ") as ",
                                    dataBaseManager.getKEY_SUGAMT(), ", "));
                            builder.append(CommonHelpers.appendColumnPart("MIN(", dataBaseManager.getKEY_ID(),
                                    ") AS firstEntryId, ", builder, dataBaseManager) + " FROM "
                                    + dataBaseManager.getTABLE_WATER() + " ");
                            String keyDate = dataBaseManager.getKEY_DATE();
                            String keyDate2 = dataBaseManager.getKEY_DATE();
                            // Both bounds go through SQLite datetime() and are inclusive, using <=
                            // for the end and >= for the start.
                            builder.append(CommonHelpers.joinFive(
                                    TextConcat.startFive("WHERE ", keyDate, " <= datetime('", toDate, "') AND "),
                                    keyDate2, " >= datetime('", fromDate, "') "));
                            // A NULL or 0 isArchived counts as not archived; only rows with
                            // DrinkRecordType 0 are kept.
                            builder.append("AND (isArchived IS NULL OR isArchived = 0) AND DrinkRecordType = 0 ");
                            // The drink type is bound as a ? parameter, and the selection
                            // arguments below are built under the same null test, so the
                            // placeholder and the argument always come together.
                            if (drinkType != null) {
                                CommonHelpers.appendFour("AND ", dataBaseManager.getKEY_DRINKTYPE(), " = ? ", builder);
                            }
                            // Grouping by drink type then dtString gives one row per type per day
                            // string, and the ordering keeps one type's rows together, oldest
                            // string first.
                            Cursor cursor = readableDatabase.rawQuery(builder.append(TextConcat.concatFive("GROUP BY ",
                                    dataBaseManager.getKEY_DRINKTYPE(), ", ", dataBaseManager.getKEY_DTSTRING(), " "))
                                    .append(TextConcat.concatFive("ORDER BY ", dataBaseManager.getKEY_DRINKTYPE(),
                                    " ASC, ", dataBaseManager.getKEY_DTSTRING(), " ASC")).toString(),
                                    drinkType != null ? new String[]{drinkType} : null);
                            try {
                                // An empty result skips reading and leaves rows empty, which later
                                // yields zero totals for every key.
                                if (cursor.moveToFirst()) {
                                    // Column indexes are looked up once, before the row loop.
                                    int amountIndex = cursor.getColumnIndex(dataBaseManager.getKEY_AMOUNT());
                                    int sugAmountIndex = cursor.getColumnIndex(dataBaseManager.getKEY_SUGAMT());
                                    int dtStringIndex = cursor.getColumnIndex(dataBaseManager.getKEY_DTSTRING());
                                    int cupColorIndex = cursor.getColumnIndex(dataBaseManager.getKEY_CUPCOLOR());
                                    int drinkTypeIndex = cursor.getColumnIndex(dataBaseManager.getKEY_DRINKTYPE());
                                    int dtMonthIndex = cursor.getColumnIndex(dataBaseManager.getKEY_DTMONTH());
                                    int dateIndex = cursor.getColumnIndex(dataBaseManager.getKEY_DATE());
                                    do {
                                        Water water = new Water();
                                        water.setAmount(cursor.getFloat(amountIndex));
                                        water.setSugAmount(cursor.getFloat(sugAmountIndex));
                                        water.setDateString(cursor.getString(dtStringIndex));
                                        water.setcupColor(cursor.getString(cupColorIndex));
                                        water.setdrinkType(cursor.getString(drinkTypeIndex));
                                        water.setdtMonth(cursor.getString(dtMonthIndex));
                                        water.setDate(WaterUtils.parseDbDate(cursor.getString(dateIndex)));
                                        rows.add(water);
                                    } while (cursor.moveToNext());
                                }
                            } catch (Throwable error) {
                                // On any failure while reading, g2c.d receives the cursor and the
                                // error in a finally block before the error propagates; the
                                // explicit close below runs only on success.
                                try {
                                    throw error;
                                } finally {
                                    g2c.d(cursor, error);
                                }
                            }
                            cursor.close();
                            // Counted with the untouched start, because the midnight alignment of
                            // start happens only after this call.
                            activeCount = WaterLogDao.getLoggedDayCount(application, start, end, drinkType);
                            // Entries grouped by drink type
                            TreeMap<String, ArrayList<DrinkEntry>> byType = new TreeMap<>();
                            // TreeMap keeps drink types in ascending order, which sets the order
                            // of each month's Waters; a null drink type makes containsKey throw
                            // NullPointerException under natural ordering.
                            for (Water water : rows) {
                                Date loggedAt = water.getDate();
                                float amount = water.getAmount();
                                float sugAmount = water.getSugAmount();
                                String label;
                                // A log after the configured day start takes its label from
                                // toDayStart, any other from toDayEnd.
                                if (DayStartUtils.isAfterDayStart(loggedAt)) {
                                    label = WaterUtils.formatDate(settings.toDayStart(loggedAt));
                                } else {
                                    label = WaterUtils.formatDate(settings.toDayEnd(loggedAt));
                                }
                                String type = water.getdrinkType();
                                if (byType.containsKey(type)) {
                                    ArrayList<DrinkEntry> entries = byType.get(type);
                                    // A missing drink type, cup colour or month aborts the load
                                    // through requireNonNull.
                                    entries.add(new DrinkEntry(amount, label, loggedAt, sugAmount,
                                            Objects.requireNonNull(water.getdrinkType()),
                                            Objects.requireNonNull(water.getcupColor()),
                                            Objects.requireNonNull(water.getdtMonth())));
                                    byType.put(type, entries);
                                } else {
                                    ArrayList<DrinkEntry> entries = new ArrayList<>();
                                    entries.add(new DrinkEntry(amount, label, loggedAt, sugAmount,
                                            Objects.requireNonNull(water.getdrinkType()),
                                            Objects.requireNonNull(water.getcupColor()),
                                            Objects.requireNonNull(water.getdtMonth())));
                                    byType.put(type, entries);
                                }
                            }
                            // Aligns start again so the monthly Waters below are stamped from
                            // midnight when the day starts at midnight.
                            if (kb5.g(settings.getDayStartAt(), "00:00")) {
                                Calendar startCalendar = Calendar.getInstance();
                                startCalendar.setTime(start);
                                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                                startCalendar.set(Calendar.MINUTE, 0);
                                startCalendar.set(Calendar.SECOND, 0);
                                start = startCalendar.getTime();
                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.setTime(end);
                                endCalendar.set(Calendar.HOUR_OF_DAY, 23);
                                endCalendar.set(Calendar.MINUTE, 59);
                                endCalendar.set(Calendar.SECOND, 59);
                                endCalendar.getTime();
                            }
                            // Read once; each monthly Water below stores this goal in its
                            // sugAmount slot.
                            double dailyGoal = ProfileSettingsRepo.Companion.getInstance().getDailyGoal();
                            // Each key is one month; every drink type with entries in that month
                            // contributes one Water carrying the type's summed amount.
                            for (String dateKey : dateKeys) {
                                String monthKey = new SimpleDateFormat("MM/yyyy", Locale.US)
                                        .format(dateFormatter.parseDate(dateKey));
                                ArrayList<Water> monthTotals = new ArrayList<>();
                                for (String typeKey : byType.keySet()) {
                                    ArrayList<DrinkEntry> entries = byType.get(typeKey);
                                    if (entries != null) {
                                        ArrayList<DrinkEntry> monthEntries = new ArrayList<>();
                                        for (DrinkEntry entry : entries) {
                                            // Matches the entry's stored dtMonth against the key's
                                            // month text.
                                            if (kb5.g(entry.getDtMonth(), monthKey)) {
                                                monthEntries.add(entry);
                                            }
                                        }
                                        if (!monthEntries.isEmpty()) {
                                            Water water = new Water();
                                            // For example, entries of 250 and 300 for one type in
                                            // the month give a single Water of 550.
                                            double total = 0.0;
                                            for (DrinkEntry entry : monthEntries) {
                                                total = entry.getAmount() + total;
                                            }
                                            water.setAmount((float) total);
                                            // Date and date string come from the moving start, not
                                            // from the key, so the Waters for the i-th key carry
                                            // start plus i months; they line up with the keys only
                                            // when the keys run month by month from start.
                                            water.setDate(start);
                                            water.setDateString(dateFormatter.formatDate(dateFormatter.getDateForamt(),
                                                    start));
                                            water.setSugAmount((float) dailyGoal);
                                            // Type and colour come from the first entry; all
                                            // entries of this list share one drink type.
                                            water.setdrinkType(monthEntries.get(0).getDrinkType());
                                            water.setcupColor(monthEntries.get(0).getDrinkColor());
                                            monthTotals.add(water);
                                        }
                                    }
                                }
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(start);
                                // Calendar.add carries into the year, so a December start moves on
                                // to January of the next year.
                                calendar.add(Calendar.MONTH, 1);
                                start = calendar.getTime();
                                ArrayList<Float> amounts = new ArrayList<>(br1.S(monthTotals, 10));
                                for (Water water : monthTotals) {
                                    amounts.add(Float.valueOf(water.getAmount()));
                                }
                                // The point's total comes from ar1.L0 over the per-type amounts
                                // for that month.
                                float total = ar1.L0(amounts);
                                points.add(new ChartPoint(dateKey, monthTotals, total));
                            }
                        } else {
                            // WEEK and MONTH: logs are bucketed by day label.
                            ArrayList<Water> logs = WaterLogDao.getWaterLogsBetween(application, start, end, drinkType);
                            if (!groupByType) {
                                HashMap<String, ArrayList<Water>> byDay = new HashMap<>();
                                for (Water water : logs) {
                                    Date loggedAt = water.getDate();
                                    String label;
                                    // The label uses the same day start rule as the grouped path,
                                    // and it must equal a date key for the log to be charted.
                                    if (DayStartUtils.isAfterDayStart(loggedAt)) {
                                        label = WaterUtils.formatDate(settings.toDayStart(loggedAt));
                                    } else {
                                        label = WaterUtils.formatDate(settings.toDayEnd(loggedAt));
                                    }
                                    ArrayList<Water> group = byDay.get(label);
                                    if (group == null) {
                                        group = new ArrayList<>();
                                        byDay.put(label, group);
                                    }
                                    group.add(water);
                                }
                                // Counts keys with at least one log; this count, not the DAO's,
                                // goes into the to7 for this path.
                                int activeDays = 0;
                                for (String dateKey : dateKeys) {
                                    ArrayList<Water> dayLogs = byDay.get(dateKey);
                                    if (dayLogs == null) {
                                        dayLogs = new ArrayList<>();
                                    }
                                    if (!dayLogs.isEmpty()) {
                                        activeDays++;
                                    }
                                    ArrayList<Float> amounts = new ArrayList<>(br1.S(dayLogs, 10));
                                    for (Water water : dayLogs) {
                                        amounts.add(Float.valueOf(water.getAmount()));
                                    }
                                    float total = ar1.L0(amounts);
                                    points.add(new ChartPoint(dateKey, dayLogs, total));
                                }
                                return new to7(points, activeDays);
                            }
                            // Entries grouped by "day label.drink type"
                            TreeMap<String, ArrayList<DrinkEntry>> byDayAndType = new TreeMap<>();
                            // TreeMap orders keys lexicographically on the whole string; label L
                            // with type tea gives the key "L.tea".
                            for (Water water : logs) {
                                Date loggedAt = water.getDate();
                                float amount = water.getAmount();
                                float sugAmount = water.getSugAmount();
                                String label;
                                if (DayStartUtils.isAfterDayStart(loggedAt)) {
                                    label = WaterUtils.formatDate(settings.toDayStart(loggedAt));
                                } else {
                                    label = WaterUtils.formatDate(settings.toDayEnd(loggedAt));
                                }
                                String groupKey = TextConcat.concatThree(label, ".", water.getdrinkType());
                                if (byDayAndType.containsKey(groupKey)) {
                                    ArrayList<DrinkEntry> entries = byDayAndType.get(groupKey);
                                    // Unlike the monthly path, these entries carry no month value.
                                    entries.add(new DrinkEntry(amount, label, loggedAt, sugAmount,
                                            Objects.requireNonNull(water.getdrinkType()),
                                            Objects.requireNonNull(water.getcupColor())));
                                    byDayAndType.put(groupKey, entries);
                                    continue;
                                }
                                ArrayList<DrinkEntry> entries = new ArrayList<>();
                                entries.add(new DrinkEntry(amount, label, loggedAt, sugAmount,
                                        Objects.requireNonNull(water.getdrinkType()),
                                        Objects.requireNonNull(water.getcupColor())));
                                byDayAndType.put(groupKey, entries);
                            }
                            Set<String> groupKeys = byDayAndType.keySet();
                            ArrayList<Water> combined = new ArrayList<>();
                            // Each group becomes one Water with summed amounts and averaged sugar;
                            // amounts 200 and 300 with sugar 10 and 20 give an amount of 500 and a
                            // sugar amount of 15.
                            for (String groupKey : groupKeys) {
                                Water water = new Water();
                                ArrayList<DrinkEntry> entries = byDayAndType.get(groupKey);
                                double total = 0.0;
                                for (DrinkEntry entry : entries) {
                                    total += entry.getAmount();
                                }
                                double sugTotal = 0.0;
                                for (DrinkEntry entry : entries) {
                                    sugTotal += entry.getSugAmount();
                                }
                                // A key is only put with at least one entry added, so the list is
                                // never empty and the size is never zero.
                                double averageSug = sugTotal / entries.size();
                                // The date comes from the entry ar1.n0 selects, mapped with the
                                // same day start rule as the labels.
                                Date entryDate = DayStartUtils.isAfterDayStart(((DrinkEntry) ar1.n0(entries)).getDate())
                                        ? settings.toDayStart(((DrinkEntry) ar1.n0(entries)).getDate())
                                        : settings.toDayEnd(((DrinkEntry) ar1.n0(entries)).getDate());
                                water.setAmount((float) total);
                                water.setDate(entryDate);
                                // The first entry's date string decides which date key this Water
                                // is charted under in the regrouping below.
                                water.setDateString(entries.get(0).getDtString());
                                water.setSugAmount((float) averageSug);
                                water.setdrinkType(entries.get(0).getDrinkType());
                                water.setcupColor(entries.get(0).getDrinkColor());
                                combined.add(water);
                            }
                            // Regroups the merged Waters by date string, so one day can hold one
                            // Water per drink type.
                            HashMap<String, ArrayList<Water>> byDate = new HashMap<>();
                            for (Water water : combined) {
                                String dateString = water.getDateString();
                                ArrayList<Water> group = byDate.get(dateString);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    byDate.put(dateString, group);
                                }
                                group.add(water);
                            }
                            // Counts days with any drink; for this path it replaces the DAO count.
                            activeCount = 0;
                            for (String dateKey : dateKeys) {
                                ArrayList<Water> dayLogs = byDate.get(dateKey);
                                if (dayLogs == null) {
                                    dayLogs = new ArrayList<>();
                                }
                                if (!dayLogs.isEmpty()) {
                                    activeCount++;
                                }
                                ArrayList<Float> amounts = new ArrayList<>(br1.S(dayLogs, 10));
                                for (Water water : dayLogs) {
                                    amounts.add(Float.valueOf(water.getAmount()));
                                }
                                float total = ar1.L0(amounts);
                                points.add(new ChartPoint(dateKey, dayLogs, total));
                            }
                        }
                        // Shared return for the grouped monthly path and the grouped daily path.
                        return new to7(points, activeCount);
                    }
                default:
                    {
                        pb5.getCOROUTINE_SUSPENDED();
                        xq2.W(result);
                        // Acts only when the State's value reports the paywall flag; otherwise the
                        // body does nothing and returns the unit value.
                        if (((GoalProgressState) ((State) second).getValue()).getShowPayWall()) {
                            WaterUtils utils = WaterUtils.instance;
                            OnboardingViewModel viewModel = (OnboardingViewModel) this.arg;
                            PagerState pagerState = (PagerState) third;
                            List items = (List) fourth;
                            NewOnboardingActivity activity = (NewOnboardingActivity) first;
                            e82 scope = (e82) owner;
                            // The scroll action captures the pager, items, view model, activity
                            // and scope and is passed on into OnboardingPremiumSuspend.
                            PagerScrollInvoker scrollAction = new PagerScrollInvoker(pagerState, items, viewModel,
                                    activity, scope, 1);
                            // The work is handed to sx.C with px0.r(viewModel), and this body
                            // returns right after the call.
                            sx.C(px0.r(viewModel), null, null,
                                    new OnboardingPremiumSuspend(activity, viewModel, scrollAction, null), 3);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // The declared return type lets this be written as a throw, and the original throwable
            // propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so no throws clause is needed; the
     * generic cast is unchecked at runtime, letting checked exceptions pass through unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
