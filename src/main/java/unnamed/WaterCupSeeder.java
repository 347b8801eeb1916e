/*
 * Runs app-level jobs with a WMApplication, chosen by kind. The seeding path builds four CupNew
 * rows, looking up each drink's colour by its English name. It writes them through the
 * application's DataBaseManager and then sends refresh broadcasts. Kind 1 reuses only that refresh
 * step, gated by a Boolean argument, and the default path only creates a notification channel.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupNew;

/**
 * Each instance runs one behavior, chosen by kind. Kind 0 seeds the default cups (obj is not used), kind 1 sends
 * refresh broadcasts when given true, and any other kind creates the selected notification sound
 * channel.
 */
public final class WaterCupSeeder implements kotlin.jvm.functions.Function1<Object, Object> {

    /**
     * Set once at construction and read on each invoke to pick the branch.
     */
    public final int kind;

    public final WMApplication application;

    public WaterCupSeeder(int i2, WMApplication wMApplication) {
        this.kind = i2;
        this.application = wMApplication;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Drink water = Drink.Companion.fromEnglishName("Water");
                String waterColor;
                // Falls back to #3498db when no Drink matches the name or the match has no colour;
                // the same fallback is repeated for each cup.
                if (water == null || (waterColor = water.getColor()) == null) {
                    waterColor = "#3498db";
                }
                CupNew cupNew = new CupNew(0, 0, 8.0f, 1.0f, "Water", "Water", "water_8oz", waterColor, 0);
                Drink tea = Drink.Companion.fromEnglishName("Tea");
                String teaColor;
                if (tea == null || (teaColor = tea.getColor()) == null) {
                    teaColor = "#3498db";
                }
                CupNew cupNew2 = new CupNew(0, 1, 6.0f, 1.0f, "Tea", "Tea", "small_tea", teaColor, 21);
                Drink smoothie = Drink.Companion.fromEnglishName("Smoothie");
                String smoothieColor;
                if (smoothie == null || (smoothieColor = smoothie.getColor()) == null) {
                    smoothieColor = "#3498db";
                }
                CupNew cupNew3 = new CupNew(0, 2, 14.0f, 1.0f, "Smoothie", "Smoothie", "small_smoothie", smoothieColor, 0);
                // Water is looked up a second time for the fourth cup, which reuses the Water
                // names with 16.9f in place of 8.0f and the icon name small_protein.
                Drink lookup = Drink.Companion.fromEnglishName("Water");
                String str;
                if (lookup == null || (str = lookup.getColor()) == null) {
                    str = "#3498db";
                }
                // The list is iterated in the order written, so rows are inserted as water, tea,
                // smoothie, then the second water cup.
                Iterable list = java.util.Arrays.asList(new CupNew[]{cupNew, cupNew2, cupNew3, new CupNew(0, 3, 16.9f, 1.0f, "Water", "Water", "small_protein", str, 0)});
                DataBaseManager databaseWriter = this.application.getDataBaseManager();
                SQLiteDatabase writableDatabase = databaseWriter.getWritableDatabase();
                // Inserts the default cups in a single transaction.
                writableDatabase.beginTransaction();
                try {
                    // One ContentValues object is reused for all four rows. Every pass puts the
                    // same eight keys, so each put replaces the previous cup's value and nothing
                    // stale reaches the next insert.
                    ContentValues contentValues = new ContentValues();
                    for (CupNew cupNew4 : (Iterable<CupNew>) list) {
                        contentValues.put(databaseWriter.getKEY_CUPINDEX(), Integer.valueOf(cupNew4.get_index()));
                        contentValues.put(databaseWriter.getKEY_CUPNAME(), cupNew4.get_cupName());
                        contentValues.put(databaseWriter.getKEY_CUPCOLOR(), cupNew4.get_cupColor());
                        contentValues.put(databaseWriter.getKEY_CUPICON(), cupNew4.get_cupIcon());
                        contentValues.put(databaseWriter.getKEY_CUPSIZE(), Float.valueOf(cupNew4.get_cupsize()));
                        contentValues.put(databaseWriter.getKEY_CAFFEINE_VALUE(), Integer.valueOf(cupNew4.getCaffeineValue()));
                        contentValues.put(databaseWriter.getKEY_HYDRATIONFACTOR(), Float.valueOf(cupNew4.get_hydrationFactor()));
                        contentValues.put(databaseWriter.getKEY_DRINKTYPE(), cupNew4.get_drinkType());
                        writableDatabase.insert(databaseWriter.getTABLE_CUPS(), null, contentValues);
                    }
                    // Reached only when all four inserts return without throwing; without this
                    // mark, endTransaction rolls back every row.
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    // Runs on both paths, so the transaction ends committed or, after an
                    // exception, rolled back before the exception propagates.
                    writableDatabase.endTransaction();
                }
                // Open screens reload (the home tab's cup menu among them) only after the
                // transaction has ended. An exception above skips it.
                this.application.sendRefreshBroadcasts();
                return kotlin.Unit.INSTANCE;
            case 1:
                // The argument must be a Boolean: null fails on unboxing, and any other type fails
                // with ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                WaterUtils waterUtils = WaterUtils.instance;
                // A false argument returns Unit without sending anything.
                if (booleanValue) {
                    this.application.sendRefreshBroadcasts();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // obj is not used here.
                NotificationSoundChannels.createSelectedSoundChannel(this.application);
                return kotlin.Unit.INSTANCE;
        }
    }
}
