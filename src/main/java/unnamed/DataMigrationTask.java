/*
 * Runs the app's start-up data migrations in a fixed sequence within a single invokeSuspend call,
 * and never returns the suspended marker. Several steps are guarded by preference flags so that
 * finished work is skipped on later runs. Many steps also wait until the tutorial flag
 * "wistutorialinprog" is false; because it defaults to true, a store with no value for it skips
 * them. The unique-id and drink steps record completion only when their write succeeds, so a
 * failed write is tried again on the next run.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupNew;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DataMigrationTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public DataMigrationTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DataMigrationTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for this scope and continuation, then runs the body with Unit as
        // the resumed value.
        return ((DataMigrationTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DateUtils2 datetimeUtils = DateProvider.dateUtils;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result, before any migration step
        // runs.
        ResultKt.throwOnFailure(obj);
        AppContextHolder instanceHolder = WMApplication.instanceHolder;
        WMApplication app = instanceHolder.getInstatnce();
        // Profile data are copied from preferences into the profile store only when
        // "profileMigration" is false and the tutorial flag is false; a missing tutorial value
        // counts as tutorial in progress.
        if (!AppPreferences.getPreferences().getBoolean("profileMigration", false) && !AppPreferences.getPreferences().getBoolean("wistutorialinprog", true)) {
            ProfileStore.saveProfile(ProfileModel.Companion.getUserProfileDataFromPreference(app), app);
        }
        // Runs on every pass regardless of the tutorial flag; whether it repeats work depends on
        // performReminderMigration.
        ReminderNew.Companion.performReminderMigration();
        // A fresh install gets the default cups once the tutorial is finished; they are inserted
        // only when no cup is stored, so running again adds no duplicates.
        if (!AppPreferences.getPreferences().getBoolean("wistutorialinprog", true) && CupRepository.loadCups(app, true).isEmpty()) {
            new WaterCupSeeder(0, app).invoke(null);
        }
        // The caffeine step is meant to run once: setIsCaffeineCupMigrated is called at the end of
        // the inner block, and only when the tutorial flag is false, so an in-progress tutorial
        // defers the whole step.
        if (!instanceHolder.getInstatnce().getPreferences().getBoolean("isCaffeineCupsMigrated", false)) {
            if (!AppPreferences.getPreferences().getBoolean("wistutorialinprog", true)) {
                WaterUtils companion2 = WaterUtils.instance;
                // The cup source depends on "isCupsDataMigrate": when it is set, active cups are
                // read as CommonCup; otherwise legacy CupNew records are read and converted.
                if (AppPreferences.getPreferences().getBoolean("isCupsDataMigrate", false)) {
                    Iterator it = CupRepository2.getActiveCups(app).iterator();
                    while (it.hasNext()) {
                        CommonCup commonCup = (CommonCup) it.next();
                        // Only cups with no caffeine value are filled, so a value already set is
                        // kept and a rerun changes nothing for that cup.
                        if (commonCup.getCaffeineValue() == 0) {
                            double cupsize = commonCup.getCupsize();
                            WaterUtils companion3 = WaterUtils.instance;
                            // Caffeine is the drink type's per-unit caffeine times the cup size,
                            // rounded to the nearest int; for example, 0.4 per unit and a cup size
                            // of 250 give round(100.0) = 100.
                            commonCup.setCaffeineValue((int) Math.round(WaterUtils.getCaffeineValue(commonCup.getDrinkType()) * cupsize));
                            // The update date and the two sync flags mark the cup as changed and
                            // not yet synced.
                            commonCup.setLastUpdatedDate(new Date());
                            commonCup.setCloudKitUpdate(true);
                            commonCup.setCloudKitSync(false);
                            CupRepository2.updateCup(app, commonCup);
                        }
                    }
                } else {
                    Iterator it2 = CupRepository2.getLegacyCups(app).iterator();
                    while (it2.hasNext()) {
                        CupNew cupNew = (CupNew) it2.next();
                        if (cupNew.getCaffeineValue() == 0) {
                            double cupsize2 = cupNew.get_cupsize();
                            WaterUtils companion4 = WaterUtils.instance;
                            cupNew.setCaffeineValue((int) Math.round(WaterUtils.getCaffeineValue(cupNew.get_drinkType()) * cupsize2));
                            // Legacy cups are converted with CupMapper.toCommonCup before saving;
                            // unlike the other branch, their date and sync flags are not set here.
                            CupRepository2.updateCup(app, CupMapper.toCommonCup(cupNew));
                        }
                    }
                }
                // Called even when no cup needed a value, so the scan is not repeated.
                CupRepository.INSTANCE.setIsCaffeineCupMigrated(true);
            }
        }
        final NotificationSoundChannels notificationSoundChannels = NotificationSoundChannels.INSTANCE;
        // Sound channels are refreshed on every pass; the cleanup below runs only while
        // "channel_created" is false.
        notificationSoundChannels.refreshSoundChannels(app);
        if (!AppPreferences.getPreferences().getBoolean("channel_created", false)) {
            WaterUtils companion5 = WaterUtils.instance;
            NotificationSoundChannels.deleteTestAndStaleChannels(app);
            NotificationSoundChannels.createSelectedSoundChannel(app);
            // Records that the one-time channel cleanup and creation have been done.
            AppPreferences.instance.setIsChannelMigrated(true);
        }
        // Gives each water record whose unique id is NULL a random UUID; the run flag is cleared
        // when there is nothing to do or after all rows are written.
        if (AppPreferences.instance.getShouldRunWaterUniqueIdMigration() && !AppPreferences.isTutorialInProgress()) {
            DataBaseManager waterMinderDbHelper = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
            // Rows are selected newest date first, with ties broken by ascending id; the order
            // only affects the sequence of updates.
            String str = "SELECT  * FROM " + waterMinderDbHelper.getTABLE_WATER() + " WHERE " + waterMinderDbHelper.getKEY_UNIQUEID() + " IS NULL ORDER BY " + waterMinderDbHelper.getKEY_DATE() + " DESC, " + waterMinderDbHelper.getKEY_ID() + " ASC";
            String selectQuery = str;
            ArrayList list = CursorListHelper.INSTANCE.queryWaterList(selectQuery, null);
            ArrayList arrayList2 = new ArrayList();
            if (list.size() > 0) {
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    Water water = (Water) it3.next();
                    // Each record gets its own randomly generated UUID string, so the rows end up
                    // with distinct ids.
                    water.setuniqueid(UUID.randomUUID().toString());
                    arrayList2.add(water);
                }
            }
            if (!arrayList2.isEmpty()) {
                DataBaseManager waterMinderDbHelper2 = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
                SQLiteDatabase sQLiteDatabase = waterMinderDbHelper2.getWritableDatabase();
                WaterUtils companion6 = WaterUtils.instance;
                SQLiteDatabase sQLiteDatabase2 = sQLiteDatabase;
                // beginTransaction groups all row updates so they commit together or not at all.
                if (sQLiteDatabase2 != null) {
                    sQLiteDatabase2.beginTransaction();
                }
                try {
                    Iterator it4 = arrayList2.iterator();
                    while (it4.hasNext()) {
                        Water water2 = (Water) it4.next();
                        // Every column is rebuilt from the record, so each update rewrites all
                        // listed columns, not only the unique id.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(waterMinderDbHelper2.getKEY_AMOUNT(), Float.valueOf(water2.getAmount()));
                        contentValues.put(waterMinderDbHelper2.getKEY_DATE(), water2.getDateTime());
                        contentValues.put(waterMinderDbHelper2.getKEY_DTSTRING(), water2.getDateString());
                        contentValues.put(waterMinderDbHelper2.getKEY_SUGAMT(), Float.valueOf(water2.getSugAmount()));
                        contentValues.put(waterMinderDbHelper2.getKEY_OTHERDRINKVALUE(), Float.valueOf(water2.getotherDrinkValue()));
                        contentValues.put(waterMinderDbHelper2.getKEY_HYDRATIONFACTOR(), Float.valueOf(water2.gethydrationFactor()));
                        contentValues.put(waterMinderDbHelper2.getKEY_DRINKTYPE(), water2.getdrinkType());
                        contentValues.put(waterMinderDbHelper2.getKEY_CUPNAME(), water2.getcupName());
                        contentValues.put(waterMinderDbHelper2.getKEY_CUPICON(), water2.getcupIcon());
                        contentValues.put(waterMinderDbHelper2.getKEY_CUPCOLOR(), water2.getcupColor());
                        contentValues.put(waterMinderDbHelper2.getKEY_SOURCE(), water2.getsource());
                        contentValues.put(waterMinderDbHelper2.getKEY_DTMONTH(), water2.getdtMonth());
                        contentValues.put(waterMinderDbHelper2.getKEY_UPDATEDATE(), water2.getUpdatedDate());
                        contentValues.put(waterMinderDbHelper2.getKEY_ISARCHIVED(), Integer.valueOf(water2.getisArchived()));
                        contentValues.put(waterMinderDbHelper2.getKEY_ISCLOUDKITSYNC(), Integer.valueOf(water2.takecks()));
                        contentValues.put(waterMinderDbHelper2.getKEY_UNIQUEID(), water2.getuniqueid());
                        contentValues.put(waterMinderDbHelper2.getKEY_ISCLOUDKITUPDATE(), Integer.valueOf(water2.takecku()));
                        contentValues.put(waterMinderDbHelper2.getKEY_SAMSUNGHEALTHSYNC(), Integer.valueOf(water2.isSamsungHealthSync));
                        contentValues.put(waterMinderDbHelper2.getKEY_SAMSUNGHEALTH_UUID(), water2.samsungHealthUUID);
                        contentValues.put(waterMinderDbHelper2.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), water2.samsungHealthDataOrigin);
                        contentValues.put(waterMinderDbHelper2.getKEY_CAFFEINE_VALUE(), Double.valueOf(water2.getCaffeineValue()));
                        contentValues.put(waterMinderDbHelper2.getKEY_HEALTH_CONNECT_UUID(), water2.getHealthConnectUUID());
                        contentValues.put(waterMinderDbHelper2.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), water2.getHealthConnectDataOrigin());
                        contentValues.put(waterMinderDbHelper2.getKEY_IS_HEALTH_CONNECT_SYNC(), Integer.valueOf(water2.getIsHealthConnectSync()));
                        contentValues.put(waterMinderDbHelper2.getKEY_IS_CAFFEINE_HC_SYNC(), Integer.valueOf(water2.getIsCaffeineHCSync()));
                        contentValues.put(waterMinderDbHelper2.getKEY_CAFFEINE_HEALTH_CONNECT_UUID(), water2.getCaffeineHealthConnectUUID());
                        contentValues.put(waterMinderDbHelper2.getKEY_DRINK_RECORD_TYPE(), Integer.valueOf(water2.getDrinkRecordType()));
                        // Columns absent from ContentValues are left unchanged by update, so a
                        // null server timestamp keeps the stored value.
                        if (water2.getserverTimeStamp() != null) {
                            contentValues.put(waterMinderDbHelper2.getKEY_SERVERTIMESTAMP(), water2.getserverTimeStamp().toString());
                        }
                        // Each row is matched by its primary id, passed as a bound argument.
                        sQLiteDatabase2.update(waterMinderDbHelper2.getTABLE_WATER(), contentValues, waterMinderDbHelper2.getKEY_ID() + "=?",
                                new String[]{String.valueOf(water2.getID())});
                    }
                    if (sQLiteDatabase2 != null) {
                        // Reached only when every update returned without throwing; the run flag
                        // is cleared right after.
                        sQLiteDatabase2.setTransactionSuccessful();
                    }
                    AppPreferences.instance.setShouldRunWaterUniqueIdMigration(false);
                } catch (Exception e) {
                } finally {
                    // endTransaction commits only if the transaction was marked successful; after
                    // an exception it rolls back and the run flag stays set, so the step retries
                    // on the next run.
                    if (sQLiteDatabase2 != null) {
                        sQLiteDatabase2.endTransaction();
                    }
                }
            } else {
                // No rows lack a unique id, so the step is marked done without opening a
                // transaction.
                AppPreferences.instance.setShouldRunWaterUniqueIdMigration(false);
            }
        }
        if (!AppPreferences.getPreferences().getBoolean("wistutorialinprog", true)) {
            // One-time step that adds three fixed drinks, each keyed by a unique id paired with a
            // drink id.
            boolean booleanFlag = AppPreferences.getPreferences().getBoolean("isGoatMilkKombuchaAndHerbalTeaMigrated", false);

            if (!booleanFlag) {
                WMApplication app2 = WMApplication.instanceHolder.getInstatnce();
                WaterUtils companion9 = WaterUtils.instance;
                AnyPair tuple2 = new AnyPair("C1D7D8BD-2F61-45C2-8C97-A451AC052565", "Goat_Milk");
                AnyPair tuple22 = new AnyPair("9EB4E9C3-E10B-46E3-9A2D-F46EDCE4CC08", "Kombucha");
                AnyPair tuple23 = new AnyPair("8A21F841-192C-44CE-9E03-A319475077AC", "Herbal_Tea");
                Iterable asList = Arrays.asList(
                    new AnyPair[]{tuple2, tuple22, tuple23});
                DataBaseManager instatnce2 = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
                SQLiteDatabase sQLiteDatabase3 = instatnce2.getWritableDatabase();
                StringBuilder sb = new StringBuilder("SELECT * FROM ");
                sb.append(instatnce2.getTABLE_OTHERDRINK());
                sb.append(" ");
                // Only rows whose archived column is 0 are read, so the presence check below looks
                // at those rows alone.
                sb.append("WHERE " + instatnce2.getKEY_OTHERDRINK_IS_ARCHIVED() + " = 0");
                ArrayList readOtherDrinks = OtherDrinkQueries.readOtherDrinks(sQLiteDatabase3, sb.toString(), instatnce2);
                // New drinks are placed after the current highest order index.
                int maxOrderIndex = OtherDrinkQueries.getMaxOrderIndex(app2) + 1;
                ArrayList list2 = new ArrayList();
                Iterator it5 = asList.iterator();
                while (it5.hasNext()) {
                    AnyPair tuple24 = (AnyPair) it5.next();
                    String str3 = (String) tuple24.first;
                    String str4 = (String) tuple24.second;
                    // Only drinks whose unique id is not stored yet are added
                    boolean alreadyPresent = false;
                    // A linear scan compares unique ids with Objects.equals, which also copes with
                    // a null stored id.
                    int size = readOtherDrinks.size();
                    for (int index = 0; index < size; index++) {
                        if (Objects.equals(((OtherDrinkModel) readOtherDrinks.get(index)).getUniqueId(), str3)) {
                            alreadyPresent = true;
                            break;
                        }
                    }
                    if (!alreadyPresent) {
                        OtherDrinkModel otherDrinkModel = new OtherDrinkModel();
                        // Name, colour and icon come from the drink id through CupInfoUtils, and
                        // caffeine comes from WaterUtils.
                        otherDrinkModel.setName(CupInfoUtils.getCupEnglishName(str4));
                        otherDrinkModel.setOrderIndex(maxOrderIndex);
                        Drink drink = Drink.Companion.invoke(str4);
                        // Falls back to a hydration factor of 1.0 when Drink.Companion.invoke
                        // finds no match and returns null.
                        otherDrinkModel.setHydrationFactor(drink != null ? drink.getHydrationFactor() : 1.0);
                        otherDrinkModel.setActive(true);
                        otherDrinkModel.setArchived(false);
                        // Both the creation date and the update date use the parsed getPastDate
                        // value rather than the current time.
                        Date parseDateTime = WaterUtils.parseDateTime(datetimeUtils.getPastDate());
                        otherDrinkModel.setDate(parseDateTime);
                        otherDrinkModel.setDrinkId(str4);
                        otherDrinkModel.setUniqueId(str3);
                        otherDrinkModel.setCloudKitUpdate(false);
                        otherDrinkModel.setCloudKitSync(false);
                        Date parseDateTime2 = WaterUtils.parseDateTime(datetimeUtils.getPastDate());
                        otherDrinkModel.setLastUpdatedDate(parseDateTime2);
                        otherDrinkModel.setDrinkType(0);
                        otherDrinkModel.setColor(CupInfoUtils.getCupColor(str4));
                        otherDrinkModel.setIcon(CupInfoUtils.getCupIcon(str4));
                        WaterUtils companion11 = WaterUtils.instance;
                        otherDrinkModel.setCaffeine_value(WaterUtils.getCaffeineValue(str4));
                        list2.add(otherDrinkModel);
                    }
                    // The index advances for every pair, including drinks already present, so
                    // skipped drinks leave gaps: with a current maximum of 7 and Goat_Milk
                    // present, Kombucha gets 9 and Herbal_Tea gets 10.
                    maxOrderIndex++;
                }
                // The flag is set only when saving succeeds; on failure the step repeats on the
                // next run.
                if (OtherDrinkQueries.saveOtherDrinks(list2, app2, false)) {
                    AppPreferences.instance.setGoatMilkKombuchaAndHerbalTeaMigrated(true);
                    WaterUtils companion12 = WaterUtils.instance;
                    list2.size();
                } else {
                    WaterUtils companion13 = WaterUtils.instance;
                }
            }
        }
        // Adds every default drink (the core set and the additional drinks) whose unique id is not
        // yet stored, so a fresh install gets its drink list.
        if (!AppPreferences.getPreferences().getBoolean("wistutorialinprog", true) && !AppPreferences.getPreferences().getBoolean("isAdditionalDefaultDrinksMigrated", false)) {
            WMApplication app4 = WMApplication.instanceHolder.getInstatnce();
            WaterUtils companion14 = WaterUtils.instance;
            // The unique ids of the stored drinks go into a hash set, so each check in the loop
            // below is a constant-time lookup.
            ArrayList allOtherDrinks = OtherDrinkQueries.getAllOtherDrinks();
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(allOtherDrinks, 10));
            Iterator it6 = allOtherDrinks.iterator();
            while (it6.hasNext()) {
                String uniqueId = ((OtherDrinkModel) it6.next()).getUniqueId();
                arrayList3.add(uniqueId);
            }
            HashSet uniqueIds = CollectionsKt.toHashSet(arrayList3);
            int maxOrderIndex2 = OtherDrinkQueries.getMaxOrderIndex(app4) + 1;
            ArrayList arrayList4 = new ArrayList<>();
            // Drinks are visited in enum declaration order, which fixes the order indexes they
            // receive.
            for (Drink drink : Drink.values()) {
                if (!uniqueIds.contains(drink.getUniqueId())) {
                    String englishName = drink.getEnglishName();
                    OtherDrinkModel otherDrinkModel2 = new OtherDrinkModel();
                    otherDrinkModel2.setName(englishName);
                    otherDrinkModel2.setOrderIndex(maxOrderIndex2);
                    otherDrinkModel2.setHydrationFactor(drink.getHydrationFactor());
                    // The core set is added as active, the additional drinks as inactive.
                    otherDrinkModel2.setActive(drink.isActiveByDefault());
                    otherDrinkModel2.setArchived(false);
                    Date parseDateTime3 = WaterUtils.parseDateTime(datetimeUtils.getPastDate());
                    otherDrinkModel2.setDate(parseDateTime3);
                    otherDrinkModel2.setDrinkId(drink.getDrinkId());
                    otherDrinkModel2.setUniqueId(drink.getUniqueId());
                    otherDrinkModel2.setCloudKitUpdate(false);
                    otherDrinkModel2.setCloudKitSync(false);
                    Date parseDateTime4 = WaterUtils.parseDateTime(datetimeUtils.getPastDate());
                    otherDrinkModel2.setLastUpdatedDate(parseDateTime4);
                    otherDrinkModel2.setDrinkType(0);
                    otherDrinkModel2.setColor(drink.getColor());
                    otherDrinkModel2.setIcon(drink.getIcon());
                    otherDrinkModel2.setCaffeine_value(drink.getCaffeineValue());
                    arrayList4.add(otherDrinkModel2);
                    // Unlike the step above, the index advances only for drinks that are added, so
                    // new drinks get consecutive indexes: a maximum of 12 with three missing
                    // drinks gives 13, 14 and 15.
                    maxOrderIndex2++;
                }
            }
            // Completion is recorded only if the save succeeds; otherwise the missing set is
            // worked out again on the next run.
            if (OtherDrinkQueries.saveOtherDrinks(arrayList4, app4, false)) {
                AppPreferences.instance.setAdditionalDefaultDrinksMigrated(true);
                WaterUtils companion16 = WaterUtils.instance;
                arrayList4.size();
            } else {
                WaterUtils companion17 = WaterUtils.instance;
            }
        }
        // Returns Unit once every step has run.
        return Unit.INSTANCE;
    }
}
