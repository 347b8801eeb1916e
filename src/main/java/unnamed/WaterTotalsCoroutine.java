package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * caseIndex 0 counts entries that reached their suggested amount. Any other value returns
 * per-drink-type totals. Both work over whole days from startDate to endDate.
 */
public final class WaterTotalsCoroutine extends jaa implements f44 {
    public final WMApplication application;
    public final String drinkType;
    public final Date startDate;
    public final Date endDate;
    public final int caseIndex;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public WaterTotalsCoroutine(WMApplication waterMinder, Date startDate,Date endDate,String drinkType, l62 completion,int caseIndex) {
        super(2, completion);
        this.caseIndex=caseIndex;
        this.application=waterMinder;
        this.startDate=startDate;
        this.endDate=endDate;
        this.drinkType = drinkType;
    }

    @Override
    public final l62 create(Object value, l62 continuation) {
        // Copies every field and swaps only the continuation. Any nonzero caseIndex is carried
        // over as 1.
        switch (this.caseIndex){

            case 0:{
                return new WaterTotalsCoroutine(this.application, this.startDate,this.endDate,drinkType, continuation,0);

            }

            default: {
                return new WaterTotalsCoroutine(this.application, this.startDate, this.endDate,this.drinkType,continuation,1);
            }
        }

    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Both branches are the same: a fresh instance is built and run at once with Unit as its
        // result.
        int i=this.caseIndex;
        UnitSingleton unit=UnitSingleton.INSTANCE;
        e82 scope=(e82) value;
        l62 continuation1=(l62) continuation;

        switch (i){
            case 0:
                return ((WaterTotalsCoroutine)create(scope,continuation1)).invokeSuspend(unit);

            default:
                return ((WaterTotalsCoroutine)create(scope,continuation1)).invokeSuspend(unit);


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
                    CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    xq2.W(result);


                    DataBaseManager dataBaseManager = waterMinder.getDataBaseManager();
                    DayBoundaries dayBoundaries = SettingsHolder.dayBoundaries;



                    // Widens the range to whole days. A start in the afternoon of day 1 and an end
                    // in the morning of day 3 cover the beginning of day 1 through the end of day
                    // 3.
                    Date rangeStart = dayBoundaries.startOfDay((date1));
                    Date rangeEnd = dayBoundaries.endOfDay((date2));

                    // The formatted dates go straight into datetime() in the SQL text. BETWEEN
                    // includes both ends.
                    String rangeStartText = WaterUtils.formatDateTime((rangeStart));
                    String rangeEndText = WaterUtils.formatDateTime(rangeEnd);



                    StringBuilder query = new StringBuilder();
                    // Arguments are evaluated before the outer append, so whatever
                    // appendAndGetDateColumn writes into query comes before the WHERE text.
                    query.append(StringUtils.concatToBuilder("WHERE ",
                                    SqlBuilder.appendAndGetDateColumn("SELECT * FROM ", dataBaseManager.getTABLE_WATER(), " ", query, dataBaseManager),
                                    " BETWEEN datetime('", rangeStartText, "') AND datetime('")
                            .append(rangeEndText)
                            .append("') ")
                            .toString());





                    // Only record type 0 rows are counted, and rows whose archived flag is NULL
                    // count as not archived.
                    query.append("AND ")
                            .append(dataBaseManager.getKEY_DRINK_RECORD_TYPE())
                            .append(" = 0 ");

                    query.append("AND (isArchived IS NULL OR isArchived = 0)");

                    // The drink type is bound, not inlined. args must hold exactly one value when
                    // this placeholder is added and be null otherwise.
                    if (str != null) {
                        SqlBuilder.appendParts(
                                " AND ",
                                dataBaseManager.getKEY_DRINKTYPE(),
                                " = ?",
                                query

                        );
                    }



                    query.append(" ORDER BY ")
                            .append(dataBaseManager.getKEY_ID())
                            .append(" ASC");
                    String queryText = query.toString();
                    String[] args = str != null ? new String[]{str} : null;


                    // Rows come back in ascending id order.
                    ArrayList entries = CupWaterFactory.queryWater(queryText, args);


                    int sum = 0;

                    Iterator iterator = entries.iterator();

                    while(iterator.hasNext()) {
                        Water water = (Water)iterator.next();
                        // An entry whose amount equals its suggested amount still counts.
                        if (water.getAmount() >= water.getSugAmount()) {
                            ++sum;
                            // Count overflow guard
                            if (sum < 0) {
                                // sum turns negative only after more than Integer.MAX_VALUE
                                // matches.
                                ListUtils2.throwCountOverflow();
                                throw null;
                            }
                        }
                    }

                    // No matching rows gives 0.
                    return new Integer(sum);



                default:
                    CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                    xq2.W(result);

                    DataBaseManager dataBaseManager2 = waterMinder.getDataBaseManager();
                    DayBoundaries dayBoundaries2 = SettingsHolder.dayBoundaries;

                    Date rangeStart2 = dayBoundaries2.startOfDay(date1);
                    Date rangeEnd2 = dayBoundaries2.endOfDay(date2);

                    String rangeStartText2 = WaterUtils.formatDateTime(rangeStart2 );
                    String rangeEndText2 = WaterUtils.formatDateTime(rangeEnd2 );

                    // --- בניית שאילתה
                    StringBuilder query3 = new StringBuilder();

                    // One row per drink type. Name, icon, colour and hydration factor are not
                    // aggregated, so each comes from one row of its group.
                    query3.append("SELECT ")
                            .append(dataBaseManager2.getKEY_DRINKTYPE())
                            .append(", ");

                    query3.append(dataBaseManager2.getKEY_CUPNAME())
                            .append(", ")
                            .append(dataBaseManager2.getKEY_CUPICON())
                            .append(", ")
                            .append(dataBaseManager2.getKEY_CUPCOLOR())
                            .append(", ")
                            .append(dataBaseManager2.getKEY_HYDRATIONFACTOR())
                            .append(", ");

                    // Sums keep the original column names, so reading by KEY_AMOUNT and
                    // KEY_OTHERDRINKVALUE below finds the totals.
                    query3.append(StringUtils.concat( "SUM(", dataBaseManager2.getKEY_AMOUNT(), ") AS ", dataBaseManager2.getKEY_AMOUNT(), ", " ))
                            .append(StringUtils.concat( "SUM(", dataBaseManager2.getKEY_OTHERDRINKVALUE(), ") AS ", dataBaseManager2.getKEY_OTHERDRINKVALUE(), ", " ))
                            .append("MIN(")
                            .append(dataBaseManager2.getKEY_ID())
                            .append(") AS firstEntryId ");

                    // Same whole-day date clause as case 0, but opening with FROM after the
                    // selected columns.
                    query3.append(StringUtils.concatToBuilder("WHERE ",
                                    SqlBuilder.appendAndGetDateColumn("FROM ", dataBaseManager2.getTABLE_WATER(), " ", query3, dataBaseManager2),
                                    " BETWEEN datetime('", rangeStartText2, "') AND datetime('")
                            .append(rangeEndText2)
                            .append("') ")
                            .toString());

                    query3.append(StringUtils.concat( "AND (", dataBaseManager2.getKEY_ISARCHIVED(), " IS NULL OR ", dataBaseManager2.getKEY_ISARCHIVED(), " = 0) " ));

                    SqlBuilder.appendParts(
                            "AND ",
                            dataBaseManager2.getKEY_DRINK_RECORD_TYPE(),
                            " = 0 ",
                            query3

                    );
                    // With a drink type given, at most one group is returned.
                    if (str != null) {
                        SqlBuilder.appendParts(
                                "AND ",
                                dataBaseManager2.getKEY_DRINKTYPE(),
                                " = ? ",
                                query3

                        );
                    }



                    // GROUP BY has to follow every WHERE condition appended above.
                    query3.append("GROUP BY ").append(dataBaseManager2.getKEY_DRINKTYPE());

                    String query4 = query3.toString();
                    String[] args2 = str != null ? new String[]{str} : null;

                    ArrayList<Water> entries2 = new ArrayList<>();

                    // Reads through the application singleton's database, not through the
                    // application passed in.
                    WMApplication instance = WMApplication.instanceHolder.getInstatnce();
                    DataBaseManager dataBaseManager3 = instance.getDataBaseManager();

                    SQLiteDatabase db = dataBaseManager3.getReadableDatabase();
                    Cursor cursor = db.rawQuery(query4, args2);

                    try {
                        if (cursor.moveToFirst()) {
                            // Column indexes are looked up once, before the loop.
                            int amountIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_AMOUNT());
                            int hydrationIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_HYDRATIONFACTOR());
                            int otherDrinkIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_OTHERDRINKVALUE());
                            int drinkTypeIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_DRINKTYPE());
                            int colorIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_CUPCOLOR());
                            int iconIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_CUPICON());
                            int nameIndex = cursor.getColumnIndex(dataBaseManager3.getKEY_CUPNAME());

                            do {
                                Water water = new Water();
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
                        // The cursor is closed even when reading a row throws.
                        cursor.close();
                    }
                    // No rows gives an empty list. Otherwise the list is ordered by
                    // SortComparator(16).
                    return new ArrayList(ListUtils.sortedWith(new SortComparator(16), entries2));

            }
    }


}
