/*
 * Suspend lambda with two jobs over the water table, both limited to non-archived rows of record
 * type 0 whose date lies in a range. The range starts at the start of the first date's day and
 * ends at the end of the second date's day, as the shared day boundaries define them. Case 0
 * returns, as an Integer, how many entries meet or exceed their suggested amount. Any other case
 * sums amounts per drink type and returns one Water per type, largest total first. invoke makes a
 * fresh copy through create and runs its body directly, without suspending.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Collections;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WaterTotalsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final WMApplication application;
    /**
     * When null, neither query gets a drink-type condition and no bind arguments are passed.
     */
    public final String drinkType;
    public final Date startDate;
    public final Date endDate;
    /**
     * 0 selects the goal count; create maps every other value to 1, the grouped totals.
     */
    public final int caseIndex;

    public WaterTotalsCoroutine(WMApplication waterMinder, Date startDate,Date endDate,String drinkType, Continuation<? super Object> completion,int caseIndex) {
        super(2, completion);
        this.caseIndex=caseIndex;
        this.application=waterMinder;
        this.startDate=startDate;
        this.endDate=endDate;
        this.drinkType = drinkType;
    }

    /**
     * Copies the captured application, dates and drink type into a new instance bound to the given
     * continuation; the scope value is not stored.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        switch (this.caseIndex){

            case 0:{
                return (Continuation<Unit>) (Object) new WaterTotalsCoroutine(this.application, this.startDate,this.endDate,drinkType, (Continuation<? super Object>) continuation,0);

            }

            default: {
                return (Continuation<Unit>) (Object) new WaterTotalsCoroutine(this.application, this.startDate, this.endDate,this.drinkType,(Continuation<? super Object>) continuation,1);
            }
        }

    }

    /**
     * Unlike a launch-only lambda, this returns the body's result (an Integer or a list) to the
     * caller.
     */
    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Object> continuation) {
        int i=this.caseIndex;
        Unit unit=Unit.INSTANCE;
        CoroutineScope scope=value;
        Continuation<? super Object> continuation1=continuation;

        switch (i){
            case 0:
                return ((WaterTotalsCoroutine) (Object) create(scope,continuation1)).invokeSuspend(unit);

            default:
                return ((WaterTotalsCoroutine) (Object) create(scope,continuation1)).invokeSuspend(unit);


        }


    }

    @Override
    public final Object invokeSuspend(Object result) {
            int i=this.caseIndex;
            String str=  drinkType;
            Date date2= endDate;
            Date date1=startDate;
            WMApplication waterMinder=  this.application;

            switch (i){
                case 0:
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    // Rethrows a failure carried in the resume value; otherwise the value is
                    // ignored.
                    ResultKt.throwOnFailure(result);


                    DataBaseManager dataBaseManager = waterMinder.getDataBaseManager();
                    DayBoundaries dayBoundaries = SettingsHolder.dayBoundaries;



                    // Widening both ends to whole days makes the range cover every entry on both
                    // dates. For example, the same start and end date covers that entire day.
                    Date rangeStart = dayBoundaries.startOfDay((date1));
                    Date rangeEnd = dayBoundaries.endOfDay((date2));

                    // These texts are placed inside datetime('...') in the SQL rather than bound,
                    // so the comparison depends on SQLite's datetime() reading the formatter's
                    // output.
                    String rangeStartText = WaterUtils.formatDateTime((rangeStart));
                    String rangeEndText = WaterUtils.formatDateTime(rangeEnd);



                    // Whole rows are selected in ascending id order so the helper can build
                    // complete entries.
                    StringBuilder query = new StringBuilder();
                    query.append("SELECT * FROM ").append(dataBaseManager.getTABLE_WATER()).append(" ");
                    query.append("WHERE ").append(dataBaseManager.getKEY_DATE())
                            .append(" BETWEEN datetime('").append(rangeStartText).append("') AND datetime('")
                            .append(rangeEndText)
                            .append("') ");





                    query.append("AND ")
                            .append(dataBaseManager.getKEY_DRINK_RECORD_TYPE())
                            .append(" = 0 ");

                    // A NULL archive flag counts as not archived.
                    query.append("AND (isArchived IS NULL OR isArchived = 0)");

                    // The drink type is bound through a ? placeholder, so its text never enters
                    // the SQL string.
                    if (str != null) {
                        query.append(" AND ").append(dataBaseManager.getKEY_DRINKTYPE()).append(" = ?");
                    }



                    query.append(" ORDER BY ")
                            .append(dataBaseManager.getKEY_ID())
                            .append(" ASC");
                    String queryText = query.toString();
                    // Holds exactly one value when the placeholder was added and null otherwise,
                    // so the argument count always matches the placeholders.
                    String[] args = str != null ? new String[]{str} : null;


                    // The rows come back as Water objects, as the cast in the loop requires.
                    ArrayList entries = CursorListHelper.queryWaterList(queryText, args);


                    int sum = 0;

                    Iterator iterator = entries.iterator();

                    while(iterator.hasNext()) {
                        Water water = (Water)iterator.next();
                        // An entry counts when its amount is at or above its suggested amount. For
                        // example, amount 250 with suggested 250 counts, while 249 does not.
                        if (water.getAmount() >= water.getSugAmount()) {
                            ++sum;
                            // Count overflow guard
                            if (sum < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }

                    // The count is boxed because the coroutine result is an Object.
                    return new Integer(sum);



                // Any case index other than 0 runs the grouped totals query.
                default:
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    ResultKt.throwOnFailure(result);

                    DataBaseManager dataBaseManager2 = waterMinder.getDataBaseManager();
                    DayBoundaries dayBoundaries2 = SettingsHolder.dayBoundaries;

                    Date rangeStart2 = dayBoundaries2.startOfDay(date1);
                    Date rangeEnd2 = dayBoundaries2.endOfDay(date2);

                    String rangeStartText2 = WaterUtils.formatDateTime(rangeStart2 );
                    String rangeEndText2 = WaterUtils.formatDateTime(rangeEnd2 );

                    // --- בניית שאילתה
                    StringBuilder query3 = new StringBuilder();

                    query3.append("SELECT ")
                            .append(dataBaseManager2.getKEY_DRINKTYPE())
                            .append(", ");

                    // Cup name, icon, colour and hydration factor are not aggregated, so each
                    // group's values come from one of its rows.
                    query3.append(dataBaseManager2.getKEY_CUPNAME())
                            .append(", ")
                            .append(dataBaseManager2.getKEY_CUPICON())
                            .append(", ")
                            .append(dataBaseManager2.getKEY_CUPCOLOR())
                            .append(", ")
                            .append(dataBaseManager2.getKEY_HYDRATIONFACTOR())
                            .append(", ");

                    // The sums are aliased back to their own column names, so the cursor below
                    // finds them by the same keys. The earliest id per group is also selected, as
                    // firstEntryId.
                    query3.append("SUM(").append(dataBaseManager2.getKEY_AMOUNT()).append(") AS ").append(dataBaseManager2.getKEY_AMOUNT()).append(", ")
                            .append("SUM(").append(dataBaseManager2.getKEY_OTHERDRINKVALUE()).append(") AS ").append(dataBaseManager2.getKEY_OTHERDRINKVALUE()).append(", ")
                            .append("MIN(")
                            .append(dataBaseManager2.getKEY_ID())
                            .append(") AS firstEntryId ");

                    query3.append("FROM ").append(dataBaseManager2.getTABLE_WATER()).append(" ");
                    query3.append("WHERE ").append(dataBaseManager2.getKEY_DATE())
                            .append(" BETWEEN datetime('").append(rangeStartText2).append("') AND datetime('")
                            .append(rangeEndText2)
                            .append("') ");

                    // As in case 0, a NULL archive flag counts as not archived.
                    query3.append("AND (").append(dataBaseManager2.getKEY_ISARCHIVED()).append(" IS NULL OR ").append(dataBaseManager2.getKEY_ISARCHIVED()).append(" = 0) ");

                    query3.append("AND ").append(dataBaseManager2.getKEY_DRINK_RECORD_TYPE()).append(" = 0 ");
                    if (str != null) {
                        query3.append("AND ").append(dataBaseManager2.getKEY_DRINKTYPE()).append(" = ? ");
                    }



                    // Produces one row per drink type. For example, entries of 200, 300 and 250 of
                    // the same type become one row with amount 750.
                    query3.append("GROUP BY ").append(dataBaseManager2.getKEY_DRINKTYPE());

                    String query4 = query3.toString();
                    String[] args2 = str != null ? new String[]{str} : null;

                    ArrayList<Water> entries2 = new ArrayList<>();

                    // The database is opened for reading through the application singleton's
                    // manager, which also supplies the column keys below.
                    WMApplication instance = WMApplication.instanceHolder.getInstatnce();
                    DataBaseManager dataBaseManager3 = instance.getDataBaseManager();

                    SQLiteDatabase db = dataBaseManager3.getReadableDatabase();
                    Cursor cursor = db.rawQuery(query4, args2);

                    // The finally block closes the cursor even when reading a row throws.
                    try {
                        if (cursor.moveToFirst()) {
                            // Column indexes are resolved once before the loop, since every row of
                            // the result has the same columns.
                            int amountIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_AMOUNT());
                            int hydrationIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_HYDRATIONFACTOR());
                            int otherDrinkIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_OTHERDRINKVALUE());
                            int drinkTypeIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_DRINKTYPE());
                            int colorIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_CUPCOLOR());
                            int iconIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_CUPICON());
                            int nameIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_CUPNAME());

                            do {
                                Water water = new Water();
                                // Totals are read as floats. The hydration factor is copied as is
                                // and not applied to the amount.
                                water.setAmount(cursor.getFloat(amountIndex));
                                water.sethydrationFactor(cursor.getFloat(hydrationIndex));
                                water.setotherDrinkValue(cursor.getFloat(otherDrinkIndex));
                                water.setdrinkType(cursor.getString(drinkTypeIndex));
                                water.setcupColor(cursor.getString(colorIndex));
                                water.setcupIcon(cursor.getString(iconIndex));
                                water.setcupName(cursor.getString(nameIndex));
                                entries2.add(water);
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                    }
                    // No rows gives an empty list. Otherwise the list is ordered by amount, largest
                    // first (SortComparator kind 16).
                    Collections.sort(entries2, (a, b) -> Float.compare(b.getAmount(), a.getAmount()));
                    return entries2;

            }
    }


}
