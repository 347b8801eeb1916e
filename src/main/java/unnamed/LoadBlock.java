/*
 * Runs one of nine background jobs against the application object, chosen by variant: reading
 * dynamic shortcuts into models, clearing shared preferences, emptying nine database tables,
 * building a drink filter list, loading reminders, composing a sample reminder message,
 * initializing ads, preloading sounds, and aligning two widget receivers with a feature flag. A
 * caller invokes it with a scope and a completion; invoke builds a fresh copy through create and
 * runs invokeSuspend on that copy. Every job first passes its input through throwOnFailure, then
 * runs to completion without suspending and returns its value directly. Variants outside 0 to 7
 * all run the widget job.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderMessageInfoModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver.NewWaterReminderRecevier;
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.ActiveShortcutsModel;
import com.ralvotia.waterminder.widget.large.CharacterCupWidgetReceiver;
import com.ralvotia.waterminder.widget.tideRing.TideRingWidgetReceiver;
import com.google.android.gms.ads.MobileAds;
import com.ralvotia.waterminder.common.util.WMSoundManager;

import androidx.core.content.pm.ShortcutInfoCompat;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class LoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the job; 0 to 7 each have their own branch and every other value runs the widget
     * branch.
     */
    public final int variant;
    /**
     * Supplies system services, preferences, database access, strings and the package manager to
     * every job except the reminder load, which reads from ReminderStore instead.
     */
    public final WMApplication application;

    /**
     * The 2 passed to the superclass is the lambda's arity, matching invoke's scope and
     * continuation arguments.
     */
    public LoadBlock(WMApplication wMApplication, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.application = wMApplication;
    }

    /**
     * Copies the job for a new run with the given continuation; the scope argument is not kept.
     * Any variant outside 0 to 7 is copied as 8, which still lands in the widget branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.variant;
        WMApplication wMApplication = this.application;
        switch (i) {
            case 0:
                return new LoadBlock(wMApplication, continuation, 0);
            case 1:
                return new LoadBlock(wMApplication, continuation, 1);
            case 2:
                return new LoadBlock(wMApplication, continuation, 2);
            case 3:
                return new LoadBlock(wMApplication, continuation, 3);
            case 4:
                return new LoadBlock(wMApplication, continuation, 4);
            case 5:
                return new LoadBlock(wMApplication, continuation, 5);
            case 6:
                return new LoadBlock(wMApplication, continuation, 6);
            case 7:
                return new LoadBlock(wMApplication, continuation, 7);
            default:
                return new LoadBlock(wMApplication, continuation, 8);
        }
    }

    /**
     * Casts the scope and continuation, then runs the body on a fresh copy from create. The
     * shortcut, preference, filter, reminder and message jobs return the body's value; the table
     * wipe, ads, sound and widget jobs discard it and return Unit, which is also what those bodies
     * produce.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        int i = this.variant;
        Unit unitSingleton = Unit.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                return ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
            case 1:
                return ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
            case 2:
                ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
            case 3:
                return ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
            case 4:
                return ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
            case 5:
                return ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
            case 6:
                ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
            case 7:
                ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
            default:
                ((LoadBlock) create(coroutineScope2, continuation)).invokeSuspend(unitSingleton);
                return unitSingleton;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // getDynamicShortcuts lists only the shortcuts the app published at runtime, not
                // those declared in the manifest.
                List<ShortcutInfo> dynamicShortcuts = this.application.getSystemService(ShortcutManager.class)
                        .getDynamicShortcuts();
                ArrayList<ShortcutInfoCompat> arrayList = new ArrayList<>(dynamicShortcuts.size());
                for (ShortcutInfo shortcutInfo : dynamicShortcuts) {
                    ShortcutInfoCompat shortcutBuilder = new ShortcutInfoCompat.Builder(this.application, shortcutInfo).build();
                    // A shortcut with an empty short label or no intents stops the whole job with
                    // IllegalArgumentException, so no list is returned at all rather than the bad
                    // entry being skipped.
                    if (TextUtils.isEmpty(shortcutBuilder.getShortLabel())) {
                        throw new IllegalArgumentException("Shortcut must have a non-empty label");
                    }
                    Intent[] intents = shortcutBuilder.getIntents();
                    if (intents == null || intents.length == 0) {
                        throw new IllegalArgumentException("Shortcut must have an intent");
                    }
                    arrayList.add(shortcutBuilder);
                }
                // Second pass maps each shortcut to a model of short label, long label and id; a
                // missing long label becomes an empty string, so a shortcut labelled "Add" with no
                // long label yields ("Add", "", its id).
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                for (ShortcutInfoCompat shortcutBuilder : arrayList) {
                    CharSequence longLabel = shortcutBuilder.getLongLabel();
                    String valueOf = longLabel != null ? longLabel.toString() : null;
                    if (valueOf == null) {
                        valueOf = "";
                    }
                    String charSequence = shortcutBuilder.getShortLabel().toString();
                    String id = shortcutBuilder.getId();
                    // Throws NullPointerException when a shortcut has no id instead of storing
                    // null in the model.
                    id.getClass();
                    arrayList2.add(new ActiveShortcutsModel(charSequence, valueOf, id));
                }
                // The model list keeps the order in which the platform returned the shortcuts.
                return arrayList2;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                // Removes every key in the application's preferences and writes synchronously with
                // commit, so the returned Boolean tells whether the write to storage succeeded.
                SharedPreferences preferences = this.application.getPreferences();
                SharedPreferences.Editor edit = preferences.edit();
                edit.clear();
                return Boolean.valueOf(edit.commit());
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                // Slots 0 to 8 hold the nine table names; adding a table means enlarging the array
                // and filling the new slot, since an unfilled slot stays null.
                String[] strArr = new String[9];
                DataBaseManager dataBaseManager = this.application.getDataBaseManager();
                SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                strArr[0] = dataBaseManager.getTABLE_WATER();
                strArr[1] = dataBaseManager.getTABLE_REMINDER();
                strArr[2] = dataBaseManager.getTABLE_CUPS();
                strArr[3] = dataBaseManager.getTABLE_PROFILE();
                strArr[4] = dataBaseManager.getTABLE_CUPS_DATA();
                strArr[5] = dataBaseManager.getTABLE_REMINDER_NEW();
                strArr[6] = dataBaseManager.getTABLE_OTHERDRINK();
                strArr[7] = dataBaseManager.getTABLE_REMINDER_TEXT();
                strArr[8] = dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP();
                Iterable asList = Arrays.asList(strArr);
                // All deletes share one transaction: if any statement throws,
                // setTransactionSuccessful is skipped and endTransaction rolls everything back, so
                // the tables are emptied together or not at all.
                writableDatabase.beginTransaction();
                try {
                    Iterator iterator = asList.iterator();
                    while (iterator.hasNext()) {
                        // A DELETE with no WHERE removes every row but leaves the table and its
                        // schema in place.
                        writableDatabase.execSQL("DELETE FROM " + (String) iterator.next());
                    }
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                this.application.getClass();
                DataBaseManager dataBaseManager2 = this.application.getDataBaseManager();
                SQLiteDatabase readableDatabase = dataBaseManager2.getReadableDatabase();
                StringBuilder sb = new StringBuilder();
                // First query: distinct drink type ids of water entries that are unarchived
                // (archive flag NULL or 0), have an amount above 0 and have record type 0.
                sb.append("SELECT DISTINCT ");
                sb.append(dataBaseManager2.getKEY_DRINKTYPE());
                sb.append(" AS drinkTypeId ");
                sb.append("FROM ");
                sb.append(dataBaseManager2.getTABLE_WATER());
                sb.append(" ");
                sb.append("WHERE (" + dataBaseManager2.getKEY_ISARCHIVED() + " IS NULL OR "
                        + dataBaseManager2.getKEY_ISARCHIVED() + " = 0) ");
                sb.append("AND ");
                sb.append(dataBaseManager2.getKEY_AMOUNT());
                sb.append(" > 0 ");
                sb.append("AND ");
                sb.append(dataBaseManager2.getKEY_DRINK_RECORD_TYPE());
                sb.append(" = 0");
                // Keeps ids in cursor order; null and empty ids are dropped in the loop below.
                LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
                Cursor rawQuery = readableDatabase.rawQuery(sb.toString(), null);
                try {
                    // The column is found by the alias set in the query, so renaming the alias
                    // means changing both places.
                    int columnIndex = rawQuery.getColumnIndex("drinkTypeId");
                    while (rawQuery.moveToNext()) {
                        String string = rawQuery.getString(columnIndex);
                        if (string != null && string.length() > 0) {
                            linkedHashSet.add(string);
                        }
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(rawQuery, th);
                    }
                }
                rawQuery.close();
                // When no entry qualifies, the result is just the all-drinks item, whose id, icon
                // and color are null.
                if (linkedHashSet.isEmpty()) {
                    return Collections.singletonList(new DrinkFilterItem(null,
                            Objects.requireNonNull(this.application.getString(StringResourceIds.str_all_drinks)), null, null));
                }
                // Second query maps id to (name, icon, color) for every other-drink row; rows with
                // a null id are skipped and a repeated id keeps the last row read.
                HashMap<String, Triple> hashMap = new HashMap<>();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("SELECT ");
                sb2.append(dataBaseManager2.getKEY_OTHERDRINK_DRINK_ID());
                sb2.append(" AS drinkId, ");
                sb2.append(dataBaseManager2.getKEY_OTHERDRINK_NAME());
                sb2.append(" AS drinkName, ");
                sb2.append(dataBaseManager2.getKEY_OTHERDRINK_ICON());
                sb2.append(" AS drinkIcon, ");
                sb2.append(dataBaseManager2.getKEY_OTHERDRINK_COLOR());
                sb2.append(" AS drinkColor ");
                sb2.append("FROM ");
                sb2.append(dataBaseManager2.getTABLE_OTHERDRINK());
                Cursor rawQuery2 = readableDatabase.rawQuery(sb2.toString(), null);
                try {
                    int columnIndex2 = rawQuery2.getColumnIndex("drinkId");
                    int columnIndex3 = rawQuery2.getColumnIndex("drinkName");
                    int columnIndex4 = rawQuery2.getColumnIndex("drinkIcon");
                    int columnIndex5 = rawQuery2.getColumnIndex("drinkColor");
                    while (rawQuery2.moveToNext()) {
                        String string2 = rawQuery2.getString(columnIndex2);
                        if (string2 != null) {
                            hashMap.put(string2, new Triple(rawQuery2.getString(columnIndex3), rawQuery2.getString(columnIndex4), rawQuery2.getString(columnIndex5)));
                        }
                    }
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } finally {
                        CloseableKt.closeFinally(rawQuery2, th2);
                    }
                }
                rawQuery2.close();
                ArrayList arrayList = new ArrayList(linkedHashSet.size());
                // Builds one filter item per type id. An id with no matching row gets null icon
                // and color and the id itself is passed as the name, so id "12" with no row gets
                // its display name from "12".
                for (String str3 : linkedHashSet) {
                    Triple triple = hashMap.get(str3);
                    if (triple == null) {
                        triple = new Triple(null, null, null);
                    }
                    String str4 = (String) triple.getFirst();
                    String str5 = (String) triple.getSecond();
                    String str6 = (String) triple.getThird();
                    String drinkNameForDisplay = OtherDrinkModel.CREATOR.getDrinkNameForDisplay(str4 == null ? str3 : str4, this.application);
                    arrayList.add(new DrinkFilterItem(str3, drinkNameForDisplay, str5, str6));
                }
                // Items are ordered by SortComparator(15), then the all-drinks item is placed
                // first, so the list holds one more entry than there are distinct type ids.
                List sortedWith = CollectionsKt.sortedWith(arrayList, new SortComparator(15));
                ArrayList arrayList3 = new ArrayList(sortedWith.size() + 1);
                arrayList3.add(new DrinkFilterItem(null,
                        Objects.requireNonNull(this.application.getString(StringResourceIds.str_all_drinks)), null, null));
                arrayList3.addAll(sortedWith);
                return arrayList3;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                // Delegates to ReminderStore; this job uses nothing from the application.
                return ReminderStore.getAllReminders();
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                // The stored message type and its alternate from getReminderTextTypeAlt together
                // decide which reminder texts qualify.
                int notificationMessageType = AppPreferences.instance.getNotificationMessageType();
                NotificationMessageType fromRawValue = NotificationMessageType.fromRawValue(notificationMessageType);
                WMApplication wMApplication3 = this.application;
                wMApplication3.getClass();
                DataBaseManager dataBaseManager3 = wMApplication3.getDataBaseManager();
                SQLiteDatabase writableDatabase2 = dataBaseManager3.getWritableDatabase();
                NotificationMessageType reminderTextTypeAlt = NotificationMessageType.getReminderTextTypeAlt(fromRawValue);
                // Selects unarchived, active texts whose type equals either raw value, ordered by
                // sort index ascending; the raw values are integers appended straight into the
                // SQL.
                StringBuilder sb3 = new StringBuilder();
                sb3.append("SELECT * FROM ");
                sb3.append(dataBaseManager3.getTABLE_REMINDER_TEXT());
                sb3.append(" ");
                sb3.append("WHERE ");
                sb3.append(dataBaseManager3.getREMINDER_TEXT_ISARCHIVED());
                sb3.append(" = 0 ");
                sb3.append(new StringBuilder("AND (").append(dataBaseManager3.getREMINDER_TEXT_TYPE())
                        .append(" = ").append(fromRawValue.getRawValue()).append(" OR ")
                        .append(dataBaseManager3.getREMINDER_TEXT_TYPE())
                        .append(" = ")
                        .append(reminderTextTypeAlt.getRawValue())
                        .append(") ")
                        .toString());
                sb3.append("AND ");
                sb3.append(dataBaseManager3.getREMINDER_TEXT_ISACTIVE());
                sb3.append(" = 1 ");
                sb3.append("ORDER BY ");
                sb3.append(dataBaseManager3.getREMINDER_TEXT_SORT_INDEX());
                sb3.append(" ASC");
                ArrayList queryReminderTexts = AppUtils.queryReminderTexts(writableDatabase2, sb3.toString(), dataBaseManager3);
                String userName = ProfileSettingsRepository.Companion.getInstance().getUserName();
                // Info model carrying only the user name, with its other fields zero or empty.
                ReminderMessageInfoModel reminderMessageInfoModel = new ReminderMessageInfoModel(userName, 0, "", "", "", "", 0);
                ArrayList arrayList4 = new ArrayList(queryReminderTexts.size());
                for (Object reminderText : queryReminderTexts) {
                    arrayList4.add(((ReminderTextModel) reminderText).getMessage());
                }
                // The template is built from a default sentence with a #name placeholder plus the
                // message texts, then formatted with the info model; the result is paired with a
                // fixed title string.
                String format = ReminderMessageFormatter.format(ReminderMessageFormatter.buildTemplate("#name, time to drink more water!", arrayList4), reminderMessageInfoModel);
                return new AnyPair("WaterMinder", format);
            }
            case 6:
                ResultKt.throwOnFailure(obj);
                try {
                    // Only Exception is caught, so a failed ads setup still leaves the job
                    // returning Unit, while an Error propagates.
                    MobileAds.initialize(this.application);
                } catch (Exception unused) {
                    // Initialization failures are ignored.
                }
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                try {
                    // A null sound manager skips preloading; exceptions during preloading are
                    // swallowed the same way as in the ads setup.
                    WMSoundManager soundManager = this.application.getSoundManager();
                    if (soundManager != null) {
                        soundManager.preloadAllSounds(this.application);
                    }
                } catch (Exception unused2) {
                    // Initialization failures are ignored.
                }
                return Unit.INSTANCE;
            default: {
                ResultKt.throwOnFailure(obj);
                                // 0 restores the manifest default, 2 disables the widget receivers
                int enabledState = 0;
                if (!FeatureFlags.isEnabled()) {
                    enabledState = 2;
                }
                // For each of the two widget receivers the setting is written only when it differs
                // from the target, avoiding redundant package manager updates; flag 1 is
                // DONT_KILL_APP, so the change does not stop the app process.
                for (Class cls : Arrays.asList(new Class[]{CharacterCupWidgetReceiver.class, TideRingWidgetReceiver.class})) {
                    ComponentName componentName = new ComponentName(this.application, cls);
                    if (this.application.getPackageManager().getComponentEnabledSetting(componentName) != enabledState) {
                        this.application.getPackageManager().setComponentEnabledSetting(componentName, enabledState, 1);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
