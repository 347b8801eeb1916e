/*
 * Reads the cup list from two stores and keeps cup flags in shared preferences. loadCups takes
 * single-ingredient cups from the migrated or the legacy source, chosen by the isCupsDataMigrate
 * flag that setCupsDataMigrate writes. It maps them to CommonCup, optionally appends
 * multi-ingredient cups from SQLite, and sorts the result. getLastIndexOfCup takes the highest
 * index in that list.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupNew;

import java.util.ArrayList;
import java.util.Iterator;

public final class CupRepository {
    public static final CupRepository INSTANCE = new CupRepository();

    /**
     * Merges single-ingredient cups with the non-archived multi-ingredient cups, which are added
     * only when z is true. Returns a new list sorted by cup index.
     */
    public static ArrayList loadCups(WMApplication wMApplication, boolean z) {
        // A null application throws NullPointerException here through getClass.
        wMApplication.getClass();
        ArrayList arrayList = new ArrayList();
        AppContextHolder companion = WMApplication.Companion;
        // A missing flag reads as false, so the legacy CupNew records are used until the migration
        // flag is stored as true.
        if (AppPreferences.getPreferences().getBoolean("isCupsDataMigrate", false)) {
            arrayList.addAll(CupRepository2.getActiveCups(wMApplication));
        } else {
            ArrayList legacyCups = CupRepository2.getLegacyCups(wMApplication);
            ArrayList arrayList3 = new ArrayList(legacyCups.size());
            Iterator iteratorMultiProcess2 = legacyCups.iterator();
            while (iteratorMultiProcess2.hasNext()) {
                arrayList3.add(CupMapper.toCommonCup((CupNew) iteratorMultiProcess2.next()));
            }
            arrayList.addAll(arrayList3);
        }
        if (z) {
            DataBaseManager dataBaseManager = wMApplication.getDataBaseManager();
            SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
            // Each fragment ends in a space, so the joined text reads SELECT * FROM table WHERE
            // archived-column = 0 ORDER BY index-column ASC, using the names DataBaseManager
            // reports.
            String from = "FROM " + dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP() + " ";
            String where = "WHERE " + dataBaseManager.getMULTI_INGREDIENT_IS_ARCHIVED() + " = 0 ";
            String orderBy = "ORDER BY " + dataBaseManager.getMULTI_INGREDIENT_CUP_INDEX() + " ASC";
            String query = "SELECT * " + from + where + orderBy;
            writableDatabase.getClass();
            ArrayList arrayList4 = MultiIngredientCupReader.queryMultiIngredientCups(writableDatabase, query, dataBaseManager);
            ArrayList arrayList5 = new ArrayList(arrayList4.size());
            Iterator iteratorMultiProcess4 = arrayList4.iterator();
            while (iteratorMultiProcess4.hasNext()) {
                arrayList5.add(CupMapper.toCommonCup((MultiIngredientsCupDataModel) iteratorMultiProcess4.next()));
            }
            arrayList.addAll(arrayList5);
        }
        // sortedWith is stable, so cups that share an index keep single-ingredient cups before
        // multi-ingredient ones. Single cups at 2 and 0 plus a multi cup at 1 come back as 0, 1,
        // 2.
        return new ArrayList(kotlin.collections.CollectionsKt.sortedWith(arrayList, java.util.Comparator.comparingInt((CommonCup cup) -> cup.getIndex())));
    }

    public final String getCupsLastUniqueId() {
        // An absent key yields the empty string rather than null.
        String string = WMApplication.Companion.getInstatnce().getPreferences().getString("cupUniqueId", "");
        string.getClass();
        return string;
    }

    public final int getLastIndexOfCup() {
        // Multi-ingredient cups are included, so the maximum spans both kinds. For indices 3, 7, 5
        // the loop keeps 3, then 7, and returns 7.
        Iterator it = loadCups(WMApplication.Companion.getInstatnce(), true).iterator();
        if (it.hasNext()) {
            int index = ((CommonCup) it.next()).getIndex();
            while (it.hasNext()) {
                int index2 = ((CommonCup) it.next()).getIndex();
                if (index < index2) {
                    index = index2;
                }
            }
            return index;
        }
        // With no cups there is no maximum, so FeatureInitializer.throwNoSuchElement is called;
        // the return 0 is reached only if that call returns.
        FeatureInitializer.throwNoSuchElement();
        return 0;
    }

    public final void setCupsDataMigrate(boolean z) {
        SharedPreferences.Editor edit = WMApplication.Companion.getInstatnce().getPreferences().edit();
        edit.putBoolean("isCupsDataMigrate", z);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failure.
        edit.apply();
    }

    public final void setIsCaffeineCupMigrated(boolean z) {
        SharedPreferences.Editor edit = WMApplication.Companion.getInstatnce().getPreferences().edit();
        edit.putBoolean("isCaffeineCupsMigrated", z);
        edit.apply();
    }
}
