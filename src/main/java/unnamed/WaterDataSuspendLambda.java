/*
 * Runs one of thirty coroutine bodies, chosen by caseNumber, that read or change the app's
 * hydration data: achievements, cups, drinks, today's logs, progress figures, settings rows,
 * reminders, sync flags and a JSON backup. A caller invokes an instance with a receiver and a
 * continuation. invoke builds a fresh instance with the same caseNumber through create and runs
 * its invokeSuspend, which switches on caseNumber. No body suspends: each calls a repository, DAO
 * or provider directly and returns its value, a list it builds, a string or Unit. The receiver is
 * only cast, never stored or read, so what runs depends on caseNumber alone.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.provider.Settings;

import com.ralvotia.waterminder.appfunctions.cups.CupInfo;
import com.ralvotia.waterminder.appfunctions.drinks.DrinkInfo;
import com.ralvotia.waterminder.appfunctions.drinks.UndoDrinkResult;
import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import androidx.health.connect.client.HealthConnectClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Function2 takes the receiver and the continuation, which is why every instance is built with
 * arity 2.
 */
public final class WaterDataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Picks the body that invokeSuspend runs: 0 to 28 have their own branches and any other value
     * falls to the default branch, which does no work and returns Unit.
     */
    public final int caseNumber;

    /**
     * The arity goes to SuspendLambda unchanged; create always passes 2.
     */
    public WaterDataSuspendLambda(int arity, int caseNumber, Continuation continuation) {
        super(arity, continuation);
        this.caseNumber = caseNumber;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is dropped here, so no body can see it; the copy keeps only caseNumber and
        // the new continuation.
        switch (caseNumber) {
            case 0: 
                return new WaterDataSuspendLambda(2, 0, continuation);
            case 1: 
                return new WaterDataSuspendLambda(2, 1, continuation);
            case 2: 
                return new WaterDataSuspendLambda(2, 2, continuation);
            case 3: 
                return new WaterDataSuspendLambda(2, 3, continuation);
            case 4: 
                return new WaterDataSuspendLambda(2, 4, continuation);
            case 5: 
                return new WaterDataSuspendLambda(2, 5, continuation);
            case 6: 
                return new WaterDataSuspendLambda(2, 6, continuation);
            case 7: 
                return new WaterDataSuspendLambda(2, 7, continuation);
            case 8: 
                return new WaterDataSuspendLambda(2, 8, continuation);
            case 9: 
                return new WaterDataSuspendLambda(2, 9, continuation);
            case 10: 
                return new WaterDataSuspendLambda(2, 10, continuation);
            case 11: 
                return new WaterDataSuspendLambda(2, 11, continuation);
            case 12: 
                return new WaterDataSuspendLambda(2, 12, continuation);
            case 13: 
                return new WaterDataSuspendLambda(2, 13, continuation);
            case 14: 
                return new WaterDataSuspendLambda(2, 14, continuation);
            case 15: 
                return new WaterDataSuspendLambda(2, 15, continuation);
            case 16: 
                return new WaterDataSuspendLambda(2, 16, continuation);
            case 17: 
                return new WaterDataSuspendLambda(2, 17, continuation);
            case 18: 
                return new WaterDataSuspendLambda(2, 18, continuation);
            case 19: 
                return new WaterDataSuspendLambda(2, 19, continuation);
            case 20: 
                return new WaterDataSuspendLambda(2, 20, continuation);
            case 21: 
                return new WaterDataSuspendLambda(2, 21, continuation);
            case 22: 
                return new WaterDataSuspendLambda(2, 22, continuation);
            case 23: 
                return new WaterDataSuspendLambda(2, 23, continuation);
            case 24: 
                return new WaterDataSuspendLambda(2, 24, continuation);
            case 25: 
                return new WaterDataSuspendLambda(2, 25, continuation);
            case 26: 
                return new WaterDataSuspendLambda(2, 26, continuation);
            case 27: 
                return new WaterDataSuspendLambda(2, 27, continuation);
            case 28: 
                return new WaterDataSuspendLambda(2, 28, continuation);
            // Any caseNumber above 28, or below 0, becomes 29, which invokeSuspend also sends to
            // its default branch, so the copy behaves the same.
            default:
                return new WaterDataSuspendLambda(2, 29, continuation);
        }
    }

    /**
     * A new instance is made on every call, so one instance can be invoked more than once without
     * sharing state between runs.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int selector = caseNumber;
        Unit unit = Unit.INSTANCE;
        // Cases 1, 8, 25, 26, 27 and the default drop the body's value and return Unit; the others
        // return it. Case 1 and the default take a flow collector as receiver.
        // Every other case casts to CoroutineScope, so a receiver of another type throws
        // ClassCastException.
        switch (selector) {
            case 0: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 1: 
                {
                    ((WaterDataSuspendLambda) this.create((FlowCollector) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 2: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 3: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 4: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 5: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 6: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 7: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 8: 
                {
                    ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 9: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 10: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 11: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 12: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 13: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 14: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 15: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 16: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 17: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 18: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 19: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 20: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 21: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 22: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 23: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 24: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 25: 
                {
                    ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 26: 
                {
                    ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 27: 
                {
                    ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 28: 
                return ((WaterDataSuspendLambda) this.create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            default:
                {
                    ((WaterDataSuspendLambda) this.create((FlowCollector) receiver, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Each branch first rethrows a failed incoming result and then does its work in line, so the
     * returned value is always the final result and never the suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int selector = caseNumber;
        // Only the undo branch, case 7, uses latest, which stays null when no log qualifies;
        // amountSum is the running total for cases 7 and 16 and starts at zero on each call.
        Object latest = null;
        double amountSum = 0.0;
        WaterInfoProvider waterInfo = WaterInfoProvider.INSTANCE;
        WaterLogDao waterLogDao = WaterLogDao.INSTANCE;
        ProgressProvider progress = ProgressProvider.INSTANCE;
        Unit done = Unit.INSTANCE;
        // Shared loop counter for cases 2, 6, 16 and 17; each call runs one branch, so it is never
        // reused across branches.
        int index = 0;
        // The marker's value is discarded; no branch returns it.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (selector) {
            case 0: 
                // ResultKt.throwOnFailure throws the wrapped exception when result is a failed
                // Result; for the Unit passed by invoke it does nothing.
                ResultKt.throwOnFailure(result);
                return AchievementRepository.INSTANCE.getAllAchievementFromPreference();
            case 1: 
                ResultKt.throwOnFailure(result);
                // No work beyond the failure check.
                return done;
            case 2: 
                {
                    ResultKt.throwOnFailure(result);
                    // The unit label is read once and shared by every CupInfo in the returned
                    // list.
                    WMApplication context = WMApplication.Companion.getInstatnce();
                    String unit = ProfileSettingsRepository.Companion.getInstance().getUnitLabelFor(-1);
                    ArrayList cups = CupRepository.loadCups(context, true);
                    int capacity = CollectionsKt.collectionSizeOrDefault(cups, 10);
                    ArrayList cupInfos = new ArrayList<>(capacity);
                    int size = cups.size();
                    while (index < size) {
                        Object item = cups.get(index);
                        index++;
                        CommonCup cup = (CommonCup) item;
                        String name = cup.getCupName();
                        // A cup with no name takes its drink type as its name; if the drink type
                        // is empty too, the name stays empty or null.
                        if ((name == null || name.isEmpty())) {
                            name = cup.getDrinkType();
                        }
                        float cupSize = cup.getCupsize();
                        // The conversion gets the raw drink type, not the "Mixed" fallback set
                        // below, so an untyped cup is converted with a null or empty type.
                        double volumeOz = FunctionHandlersKt.toDisplayAmount(WaterVolumes.toFluidOunces(cup.getDrinkType(), cupSize));
                        String type = cup.getDrinkType();
                        // Only the reported type falls back to "Mixed"; the cup's stored data is
                        // not changed.
                        if ((type == null || type.isEmpty())) {
                            type = "Mixed";
                        }
                        String color = cup.getCupColor();
                        cupInfos.add(new CupInfo(name, volumeOz, unit, type, color));
                    }
                    // The list keeps the order that loadCups returned, one entry per cup.
                    return cupInfos;
                }
            case 3: 
                ResultKt.throwOnFailure(result);
                // Returns the count as a decimal string, for example "12", not as a number.
                return "" + WaterLogDao.countByCloudKitSyncState(0);
            case 4: 
                ResultKt.throwOnFailure(result);
                // Same string form as case 3, here for the count of all water logs.
                return "" + waterLogDao.getTotalWaterLogCount();
            case 5: 
                ResultKt.throwOnFailure(result);
                // Same as case 3 but for sync state 1.
                return "" + WaterLogDao.countByCloudKitSyncState(1);
            case 6: 
                {
                    ResultKt.throwOnFailure(result);
                    WMApplication app = WMApplication.Companion.getInstatnce();
                    // Only active drinks are listed, each with the display name that
                    // OtherDrinkModel.CREATOR builds from its stored name.
                    ArrayList drinks = OtherDrinkQueries.getOtherDrinksByActive(true);
                    int capacity = CollectionsKt.collectionSizeOrDefault(drinks, 10);
                    ArrayList drinkInfos = new ArrayList<>(capacity);
                    int size = drinks.size();
                    while (index < size) {
                        Object item = drinks.get(index);
                        index++;
                        OtherDrinkModel drink = (OtherDrinkModel) item;
                        String displayName = OtherDrinkModel.CREATOR.getDrinkNameForDisplay(drink.getName(), app);
                        String id = drink.getDrinkId();
                        double hydrationFactor = drink.getHydrationFactor();
                        double caffeine = drink.getCaffeine_value();
                        String color = drink.getColor();
                        drinkInfos.add(new DrinkInfo(displayName, id, hydrationFactor, caffeine, color));
                    }
                    return drinkInfos;
                }
            case 7: 
                {
                    ResultKt.throwOnFailure(result);
                    WMApplication app = WMApplication.Companion.getInstatnce();
                    ProfileSettingsRepository.Companion settings = ProfileSettingsRepository.Companion;
                    String unit = settings.getInstance().getUnitLabelFor(-1);
                    // The goal is read once before the undo, so every figure in the result uses
                    // the same goal.
                    float goal = settings.getInstance().getEffectiveGoal();
                    ArrayList<Water> todayLogs = waterLogDao.getTodayWaterLogs();
                    ArrayList drinkLogs = new ArrayList<>();
                    int size = todayLogs.size();
                    int logIndex = 0;
                    while (logIndex < size) {
                        Object item = todayLogs.get(logIndex);
                        logIndex++;
                        // Only entries of record type 0 can be undone; entries of other types are
                        // skipped here but still count in the totals below.
                        if (((Water) item).getDrinkRecordType() == 0) {
                            drinkLogs.add(item);
                        }
                    }
                    // pick the drink entry with the latest date
                    Iterator iterator = drinkLogs.iterator();
                    if (iterator.hasNext()) {
                        latest = iterator.next();
                        if (iterator.hasNext()) {
                            Comparable latestDate = ((Water) latest).getDate();
                            do {
                                Object candidate = iterator.next();
                                Comparable candidateDate = ((Water) candidate).getDate();
                                // The comparison is strict, so when two entries share the latest
                                // date the one met first in list order is kept.
                                if (latestDate.compareTo(candidateDate) < 0) {
                                    latest = candidate;
                                    latestDate = candidateDate;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    Water matchingLog = (Water) latest;
                    UndoDrinkResult undoResult;
                    // With no eligible entry nothing is changed; the result still reports today's
                    // totals so the caller can show progress.
                    if (matchingLog == null) {
                        ArrayList<Water> currentLogs = waterLogDao.getTodayWaterLogs();
                        int currentSize = currentLogs.size();
                        int sumIndex = 0;
                        while (sumIndex < currentSize) {
                            Object item = currentLogs.get(sumIndex);
                            sumIndex++;
                            amountSum += (double) ((Water) item).getAmount();
                        }
                        float total = (float) amountSum;
                        double totalDouble = FunctionHandlersKt.toDisplayAmount(total);
                        double goalDouble = FunctionHandlersKt.toDisplayAmount(goal);
                        float remaining = goal - total;
                        // Remaining is clamped at zero, for example a goal of 2000 and a total of
                        // 2300 gives -300, reported as 0.
                        double remainingDouble = FunctionHandlersKt.toDisplayAmount(remaining < 0.0F ? 0.0F : remaining);
                        // A zero goal with a zero total gives NaN, and with a positive total gives
                        // infinity, which roundToInt caps at Int.MAX_VALUE.
                        float percentage = 100.0F * total / goal;
                        // roundToInt throws on NaN, so NaN is mapped to 0 first; ties round up, so
                        // 74.5 becomes 75.
                        int percentGoal = !Float.isNaN(percentage) ? MathKt.roundToInt(percentage) : 0;
                        // A zero goal never counts as reached, even though the total is then at
                        // least the goal.
                        boolean goalReached = goal > 0.0F && total >= goal;
                        // success is false and the undone amount is 0.0, with an empty drink name.
                        undoResult = new UndoDrinkResult(false, "", 0.0, totalDouble, goalDouble, remainingDouble, percentGoal, unit, goalReached,
                                "There's nothing logged today to undo.");
                    } else {
                        OtherDrinkModel.CREATOR creator = OtherDrinkModel.CREATOR;
                        String cupName = matchingLog.getcupName();
                        String displayName = creator.getDrinkNameForDisplay(cupName, app);
                        // Falls back to the word "drink" so the message below never reads "of ."
                        // with a missing name.
                        String drinkName = (displayName == null || displayName.isEmpty()) ? "drink" : displayName;
                        // The undone amount comes from getotherDrinkValue, not getAmount, so it
                        // may differ from what the entry added to the total.
                        double undoneAmount = FunctionHandlersKt.toDisplayAmount(matchingLog.getotherDrinkValue());
                        // The entry is archived rather than deleted, and flagged so the next sync
                        // sends the change.
                        matchingLog.setisArchived(1);
                        matchingLog._isCloudKitupdate = 1;
                        matchingLog.setupdatedDate("" + WaterUtils.getNowDateTime());
                        // The row is written before listeners are told, so anything that reloads
                        // on the DELETE notice sees the archived state.
                        WaterLogDao.updateWater(matchingLog);
                        CursorListHelper.notifyChange(matchingLog, RowOperation.DELETE);
                        // The total is summed again after the update, so whether the undone entry
                        // is still counted depends on what getTodayWaterLogs returns for archived
                        // rows.
                        ArrayList<Water> currentLogs = waterLogDao.getTodayWaterLogs();
                        int currentSize = currentLogs.size();
                        int sumIndex = 0;
                        while (sumIndex < currentSize) {
                            Object item = currentLogs.get(sumIndex);
                            sumIndex++;
                            amountSum += (double) ((Water) item).getAmount();
                        }
                        float total = (float) amountSum;
                        // Same rounding and NaN rule as the empty branch; for example a total of
                        // 1500 against a goal of 2000 gives 75.
                        float percentage = total * 100.0F / goal;
                        int percentGoal;
                        if (!Float.isNaN(percentage)) {
                            percentGoal = MathKt.roundToInt(percentage);
                        } else {
                            percentGoal = 0;
                        }
                        double totalDouble = FunctionHandlersKt.toDisplayAmount(total);
                        double goalDouble = FunctionHandlersKt.toDisplayAmount(goal);
                        float remaining = goal - total;
                        double remainingDouble = FunctionHandlersKt.toDisplayAmount(remaining < 0.0F ? 0.0F : remaining);
                        boolean goalReached = goal > 0.0F && total >= goal;
                        // With an undone amount of 250 and a total at 75 percent, the message ends
                        // with "of <name>. You're now at 75%."
                        String motivational = new StringBuilder("↩️ Removed your last ").append(FunctionHandlersKt.formattedAmount(undoneAmount, unit)).append(" of ").append(drinkName).append(". You're now at ").append(percentGoal).append("%.").toString();
                        undoResult = new UndoDrinkResult(true, drinkName, undoneAmount, totalDouble, goalDouble, remainingDouble, percentGoal, unit, goalReached, motivational);
                    }
                    return undoResult;
                }
            case 8: 
                {
                    // Marks every row of six tables as changed and unsynced, so the next sync
                    // resends all data.
                    ResultKt.throwOnFailure(result);
                    AppContextHolder appCompanion = WMApplication.Companion;
                    DataBaseManager profileDbHelper = appCompanion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase profileDatabase = profileDbHelper.getWritableDatabase();
                    String profileTable = profileDbHelper.getTABLE_PROFILE();
                    String profileUpdateKey = profileDbHelper.getKEY_PROFILE_IS_CLOUDKIT_UPDATE();
                    String profileSyncKey = profileDbHelper.getKEY_PROFILE_IS_CLOUDKIT_SYNC();
                    // Builds "UPDATE <profile table> SET  <update key> = 1 , <sync key> = 0";
                    // there is no WHERE clause, so every row is changed.
                    profileDatabase.compileStatement(new StringBuilder("UPDATE ").append(profileTable).append(" SET  ").append(profileUpdateKey).append(" = 1 , ").append(profileSyncKey)
                            .append(" = 0").toString()).execute();
                    DataBaseManager cupsDbHelper = appCompanion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase cupsDatabase = cupsDbHelper.getWritableDatabase();
                    // Same statement shape for the cups table, built from three pieces.
                    String cupsUpdate = "UPDATE " + cupsDbHelper.getTABLE_CUPS_DATA() + " ";
                    String cupsSet = "SET " + cupsDbHelper.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE() + " = 1, ";
                    String cupsSync = cupsDbHelper.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC() + " = 0";
                    // No transaction wraps these updates, so if one throws, the tables updated
                    // before it stay marked and the later ones are left as they were.
                    cupsDatabase.compileStatement(cupsUpdate + cupsSet + cupsSync).execute();
                    DataBaseManager drinkDbHelper = appCompanion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase drinkDatabase = drinkDbHelper.getWritableDatabase();
                    String drinkUpdate = "UPDATE " + drinkDbHelper.getTABLE_OTHERDRINK() + " ";
                    String drinkSet = "SET " + drinkDbHelper.getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE() + " = 1, ";
                    String drinkSync = drinkDbHelper.getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC() + " = 0";
                    drinkDatabase.compileStatement(drinkUpdate + drinkSet + drinkSync).execute();
                    ReminderStore reminderStore = ReminderStores.reminderStore;
                    DataBaseManager reminderDbHelper = appCompanion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase reminderDatabase = reminderDbHelper.getWritableDatabase();
                    String reminderTable = reminderDbHelper.getTABLE_REMINDER_NEW();
                    String reminderUpdateKey = reminderDbHelper.getKEY_REMINDER_IS_CLOUDKIT_UPDATE();
                    String reminderSyncKey = reminderDbHelper.getKEY_REMINDER_IS_CLOUDKIT_SYNC();
                    // Reminder rows get the same two flags as the profile table.
                    reminderDatabase.compileStatement(new StringBuilder("UPDATE ").append(reminderTable).append(" SET  ").append(reminderUpdateKey).append(" = 1 , ").append(reminderSyncKey)
                            .append(" = 0").toString()).execute();
                    DataBaseManager reminderTextDbHelper = appCompanion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase reminderTextDatabase = reminderTextDbHelper.getWritableDatabase();
                    String reminderTextUpdate = "UPDATE " + reminderTextDbHelper.getTABLE_REMINDER_TEXT() + " ";
                    String reminderTextSet = "SET " + reminderTextDbHelper.getREMINDER_TEXT_ISCLOUDKIT_UPDATE() + " = 1, ";
                    String reminderTextSync = reminderTextDbHelper.getREMINDER_TEXT_ISCLOUDKIT_SYNC() + " = 0";
                    // Reminder text rows are marked the same way.
                    reminderTextDatabase.compileStatement(reminderTextUpdate + reminderTextSet + reminderTextSync).execute();
                    DataBaseManager waterDbHelper = appCompanion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase waterDatabase = waterDbHelper.getWritableDatabase();
                    String waterUpdate = "UPDATE " + waterDbHelper.getTABLE_WATER() + " ";
                    String waterSet = "SET " + waterDbHelper.getKEY_ISCLOUDKITUPDATE() + " = 1, ";
                    String waterSync = waterDbHelper.getKEY_ISCLOUDKITSYNC() + " = 0";
                    // The water table goes last; only this statement is closed through
                    // closeFinally.
                    SQLiteStatement statement = waterDatabase.compileStatement(waterUpdate + waterSet + waterSync);
                    try {
                        statement.execute();
                    } catch (Throwable error) {
                        // closeFinally closes the statement and attaches any close failure to the
                        // original error, which is then rethrown.
                        CloseableKt.closeFinally(statement, error);
                        throw error;
                    }
                    CloseableKt.closeFinally(statement, null);
                    return done;
                }
            case 9: 
                ResultKt.throwOnFailure(result);
                // Cases 9 to 13 each return one ProgressProvider figure as it is.
                return progress.getMonthlySummary();
            case 10: 
                ResultKt.throwOnFailure(result);
                return progress.getCurrentProgress();
            case 11: 
                ResultKt.throwOnFailure(result);
                return progress.getRemainingIntake();
            case 12: 
                ResultKt.throwOnFailure(result);
                return progress.getHydrationStreak();
            case 13: 
                ResultKt.throwOnFailure(result);
                return progress.getWeeklySummary();
            case 14: 
                ResultKt.throwOnFailure(result);
                // Returns the colored progress models as loadColoredProgressModels builds them.
                return ColoredProgressProvider.loadColoredProgressModels();
            case 15: 
                {
                    ResultKt.throwOnFailure(result);
                    // Builds one display model per settings section, in SettingsSection entry
                    // order, leaving out rows the device cannot use.
                    ArrayList list = new ArrayList<>();
                    Context app = WMApplication.Companion.getInstatnce();
                    for (SettingsSection section : (Iterable<SettingsSection>) SettingsSection.getEntries()) {
                        ArrayList items = new ArrayList<>();
                        for (RowAction item : section.getMenuList()) {
                            if (item == RowAction.NotificationPermission) {
                                // The notification permission row is shown only on API level 33
                                // and above.
                                if (Build.VERSION.SDK_INT < 33) {
                                    continue;
                                }
                            }
                            // The haptic row is hidden when the system setting is 0 or missing,
                            // since 0 is the default.
                            if (item == RowAction.HapticFeedback && Settings.System.getInt(app.getContentResolver(),
                                    "haptic_feedback_enabled", 0) == 0) {
                                continue;
                            }
                            if (item == RowAction.HealthConnect) {
                                boolean available;
                                // The Health Connect row needs WaterUtils.healthKitEnabled first;
                                // without it the status is never queried.
                                if (WaterUtils.healthKitEnabled) {
                                    int status = 2;
                                    try {
                                        status = HealthConnectHost.getSdkStatus(app, "com.google.android.apps.healthdata");
                                    } catch (Exception e) {
                                        // the default status is kept
                                    }
                                    // A first status of 3 shows the row at once; any other status
                                    // leads to a second query, and the row is shown only if that
                                    // returns 2.
                                    if (status != 3) {
                                        int recheckStatus = 2;
                                        try {
                                            recheckStatus = HealthConnectHost.getSdkStatus(app, "com.google.android.apps.healthdata");
                                        } catch (Exception e) {
                                            // the default status is kept
                                        }
                                        // A failing query leaves its status at 2, so if both calls
                                        // throw the row is still shown; if the first throws and
                                        // the second returns 3, it is hidden.
                                        available = recheckStatus == 2;
                                    } else {
                                        available = true;
                                    }
                                } else {
                                    available = false;
                                }
                                if (!available) {
                                    continue;
                                }
                            }
                            items.add(item);
                        }
                        // A section is added even when all its rows were filtered out, giving an
                        // empty item list.
                        list.add(new MainSettingDisplayModel(section, items));
                    }
                    return list;
                }
            case 16: 
                {
                    ResultKt.throwOnFailure(result);
                    // Sums the amounts of all today's logs whatever their record type.
                    ArrayList<Water> todayLogs = waterLogDao.getTodayWaterLogs();
                    int size = todayLogs.size();
                    while (index < size) {
                        Object item = todayLogs.get(index);
                        index++;
                        amountSum += (double) ((Water) item).getAmount();
                    }
                    // An empty day gives 0.0; the sum is kept as a double and narrowed to float
                    // only here.
                    return new Float((float) amountSum);
                }
            case 17: 
                {
                    ResultKt.throwOnFailure(result);
                    // Builds one row per unarchived drink, each with a key that is unique within
                    // the returned list.
                    HashSet usedKeys = new HashSet<>();
                    ArrayList allDrinks = OtherDrinkQueries.getAllOtherDrinks();
                    ArrayList activeDrinks = new ArrayList<>();
                    int size = allDrinks.size();
                    int filterIndex = 0;
                    while (filterIndex < size) {
                        Object item = allDrinks.get(filterIndex);
                        filterIndex++;
                        // Archived drinks are dropped before keys are made, so they never take a
                        // key.
                        if (!((OtherDrinkModel) item).isArchived()) {
                            activeDrinks.add(item);
                        }
                    }
                    int capacity = CollectionsKt.collectionSizeOrDefault(activeDrinks, 10);
                    ArrayList rows = new ArrayList<>(capacity);
                    int activeSize = activeDrinks.size();
                    while (index < activeSize) {
                        Object item = activeDrinks.get(index);
                        index++;
                        OtherDrinkModel dm = (OtherDrinkModel) item;
                        // Counts the drink's nutrients that are above zero.
                        int nutrientCount = DrinkNutrients.countPositiveNutrients(dm.getNutrients());
                        // Keys have the form "drink_<id>_<uniqueId>" using the values as they
                        // stand, including "null" for null parts.
                        String key = ("drink_" + dm.getDrinkId() + "_" + dm.getUniqueId());
                        // duplicate keys get the first free "#n" suffix
                        if (!usedKeys.add(key)) {
                            int suffix;
                            // Three drinks with the same id and uniqueId get key, key#1 and key#2;
                            // each suffixed key is also added to the set, so a later drink whose
                            // plain key equals key#1 becomes key#1#1.
                            for (suffix = 1; !usedKeys.add(key + "#" + suffix); suffix++) {}
                            key = key + "#" + suffix;
                        }
                        rows.add(new DrinkRow(dm, nutrientCount, key));
                    }
                    return rows;
                }
            case 18: 
                ResultKt.throwOnFailure(result);
                // Case 18 returns the active drinks and case 19 the inactive ones, as stored.
                return OtherDrinkQueries.getOtherDrinksByActive(true);
            case 19: 
                ResultKt.throwOnFailure(result);
                return OtherDrinkQueries.getOtherDrinksByActive(false);
            case 20: 
                ResultKt.throwOnFailure(result);
                // Cases 20 and 21 return the goal and the unit from WaterInfoProvider unchanged.
                return waterInfo.getDailyGoal();
            case 21: 
                ResultKt.throwOnFailure(result);
                return waterInfo.getWaterUnit();
            case 22: 
                ResultKt.throwOnFailure(result);
                // Loads the profile with the application as context.
                return ProfileStore.loadProfile(WMApplication.Companion.getInstatnce());
            case 23: 
                ResultKt.throwOnFailure(result);
                // Returns the reminders as ReminderSummaryProvider lists them.
                return ReminderSummaryProvider.INSTANCE.getReminders();
            case 24: 
                {
                    ResultKt.throwOnFailure(result);
                    ReminderStore reminderStore = ReminderStores.reminderStore;
                    // Returns only reminders that are not archived.
                    return ReminderStore.getUnarchivedReminders();
                }
            case 25: 
                {
                    ResultKt.throwOnFailure(result);
                    // The reminders are rescheduled for the current reminder type on the
                    // scheduler's executor; the case returns at once without waiting for it.
                    DispatcherSchedule.enqueueSync();
                    return done;
                }
            case 26: 
                {
                    ResultKt.throwOnFailure(result);
                    // Cases 26 and 27 do the same as case 25 and likewise return at once.
                    DispatcherSchedule.enqueueSync();
                    return done;
                }
            case 27: 
                {
                    ResultKt.throwOnFailure(result);
                    DispatcherSchedule.enqueueSync();
                    return done;
                }
            case 28: 
                {
                    ResultKt.throwOnFailure(result);
                    // Builds a JSON backup with a metadata entry and a map of table name to row
                    // count and rows, and returns it as a string.
                    com.google.gson.Gson gson = BackupExporter.gson;
                    SQLiteDatabase db = WMApplication.Companion.getInstatnce().getDataBaseManager()
                            .getWritableDatabase();
                    Map tables = new LinkedHashMap<>();
                    // Tables are visited in export order, and the LinkedHashMap keeps that order
                    // in the JSON output.
                    Iterator<BackupTableSchema> iterator = TableRegistry.INSTANCE.getExportOrder().iterator();
                    while (iterator.hasNext()) {
                        // A fresh argument array is made per table, so a failure on one table
                        // cannot leave a stale name for the next.
                        String[] selectionArgs = new String[1];
                        BackupTableSchema table = iterator.next();
                        try {
                            selectionArgs[0] = table.getAndroidTable();
                            boolean exists;
                            try {
                                // The name is bound as a parameter rather than joined into the SQL
                                // text.
                                Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                                        selectionArgs);
                                try {
                                    // Any row in sqlite_master means the table exists; the cursor
                                    // is closed on both the normal and the error path.
                                    exists = cursor.getCount() > 0;
                                } catch (Throwable error) {
                                    CloseableKt.closeFinally(cursor, error);
                                    throw error;
                                }
                                cursor.close();
                            } catch (Exception e) {
                                // a failed lookup skips the table
                                exists = false;
                            }
                            // A table missing on this device is left out of the backup entirely
                            // rather than written with zero rows.
                            if (!exists) {
                                continue;
                            }
                            // Rows are read with the same open database for each table.
                            ArrayList rows = BackupExporter.readTableRows(db, table);
                            Map tableData = new LinkedHashMap<>();
                            // rowCount is the size of the rows list, so the two always agree.
                            tableData.put("rowCount", rows.size());
                            tableData.put("rows", rows);
                            // Entries are keyed by getIosTable; two schemas with the same name
                            // there would leave only the later one.
                            tables.put(table.getIosTable(), tableData);
                        } catch (Exception e) {
                            // A failure on one table is printed and that table skipped; the loop
                            // carries on with the next.
                            e.printStackTrace();
                        }
                    }
                    // Insertion order puts metadata before tables in the JSON text.
                    Map backup = new LinkedHashMap<>();
                    Locale locale = Locale.US;
                    // Locale.US keeps the digits ASCII, and the literal Z is correct only because
                    // the formatter is set to UTC below.
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // The timestamp has millisecond precision in the form
                    // yyyy-MM-ddTHH:mm:ss.SSSZ.
                    String timestamp = formatter.format(new Date());
                    backup.put("metadata", new BackupMetadata(Objects.requireNonNull(timestamp)));
                    backup.put("tables", tables);
                    // The ordered map is written as the backup's JSON text, which is returned.
                    return BackupExporter.gson.toJson(backup);
                }
            default:
                // Reached for case 29 and any other value not matched above; no work beyond the
                // failure check.
                ResultKt.throwOnFailure(result);
                return done;
        }
    }
}
