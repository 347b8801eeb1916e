/*
 * Turns backup JSON rows into SQLite writes for the tables registered in TableRegistry, each
 * described by a BackupTableSchema. getColumnNames supplies the column set that buildContentValues
 * uses to keep only the columns the local table really has. buildContentValues converts each field
 * by its ColumnType, rewrites scheduling settings, and stamps the fixed cloudKitFlags and, for
 * UserProfile rows, the timestampColumns. fillCupName completes a missing cup name from the map
 * that loadOtherDrinkNames reads, and saveRecord or upsertSingleRow writes the row.
 * buildCountSummary and getFirebaseCollectionsToReset derive per-table counts and the remote
 * collections to clear from the same registry.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class SyncDbUtils {

    /**
     * Fixed flag values stamped on every converted row whose table has the column: isCloudKitSync
     * gets 0 and isCloudKitUpdate gets 1. The map is unmodifiable and keeps insertion order.
     */
    public static final Map cloudKitFlags;
    /**
     * Columns that buildContentValues sets to the current formatted time, only for rows of the
     * UserProfile table and only where the column exists.
     */
    public static final List timestampColumns;

    static {
        Map flags = new LinkedHashMap();
        flags.put("isCloudKitSync", 0);
        flags.put("isCloudKitUpdate", 1);
        cloudKitFlags = Collections.unmodifiableMap(flags);
        timestampColumns = Arrays.asList("lastUpdatedDate", "updatedDate");
    }

    // In merge mode the existing row is updated first; a new row is inserted when nothing was updated.
    public static boolean saveRecord(SQLiteDatabase db, BackupTableSchema backupTableSchema, ImportMode importMode, String uniqueId, ContentValues contentValues) {
        // Only MERGE tries an update keyed on the unique id column. Any other mode, or a merge
        // that matched no row, falls through to insert. The insert path adds the unique id to
        // contentValues, so the caller's object is changed, and insert's -1 error result becomes
        // false.
        if (importMode == ImportMode.MERGE && db.update(backupTableSchema.getAndroidTable(), contentValues, backupTableSchema.getUniqueIdColumn() + " = ?", new String[]{uniqueId}) > 0) {
            return true;
        }
        contentValues.put(backupTableSchema.getUniqueIdColumn(), uniqueId);
        return db.insert(backupTableSchema.getAndroidTable(), (String) null, contentValues) != -1;
    }

    // For single-row tables: updates the existing row if there is one, otherwise inserts it.
    public static boolean upsertSingleRow(SQLiteDatabase db, BackupTableSchema backupTableSchema, String uniqueId, ContentValues contentValues) {
        // LIMIT 1 only asks whether the table holds any row at all. The cursor is closed on both
        // the normal path and the error path, and the error is rethrown.
        Cursor cursor = db.rawQuery("SELECT 1 FROM " + backupTableSchema.getAndroidTable() + " LIMIT 1", (String[]) null);
        boolean hasRow;
        try {
            hasRow = cursor.getCount() > 0;
        } catch (Throwable error) {
            cursor.close();
            throw error;
        }
        cursor.close();
        if (hasRow) {
            // A null where clause updates every row in the table. The unique id is not written on
            // this path. The result is true when at least one row changed.
            return db.update(backupTableSchema.getAndroidTable(), contentValues, (String) null, (String[]) null) > 0;
        }
        contentValues.put(backupTableSchema.getUniqueIdColumn(), uniqueId);
        return db.insert(backupTableSchema.getAndroidTable(), (String) null, contentValues) != -1;
    }

    /**
     * Changes contentValues in place, but only when cupName is absent or blank and drinkType is
     * present and found in map. Example: cupName "  ", drinkType "d1" and map {d1=Tea} give
     * cupName Tea. An unknown drinkType leaves the row as it was.
     */
    public static void fillCupName(ContentValues contentValues, Map map) {
        String cupName = contentValues.getAsString("cupName");
        if (cupName == null || StringsKt.isBlank(cupName)) {
            String drinkType = contentValues.getAsString("drinkType");
            if (drinkType != null) {
                String drinkName = (String) map.get(drinkType);
                if (drinkName != null) {
                    contentValues.put("cupName", drinkName);
                }
            }
        }
    }

    /**
     * Reads drinkId-to-Name pairs from otherDrink, skipping rows where either value is null or
     * blank; a later row with the same drinkId replaces the earlier one. If either column is
     * missing, the map stays empty. Any exception, such as a missing table, is printed, and
     * whatever was collected so far is returned.
     */
    public static HashMap loadOtherDrinkNames(SQLiteDatabase db) {
        HashMap hashMap = new HashMap();
        try {
            Cursor cursor = db.rawQuery("SELECT drinkId, Name FROM otherDrink", (String[]) null);
            try {
                int idColumn = cursor.getColumnIndex("drinkId");
                int nameColumn = cursor.getColumnIndex("Name");
                if (idColumn != -1 && nameColumn != -1 && cursor.moveToFirst()) {
                    do {
                        String drinkId = cursor.getString(idColumn);
                        String name = cursor.getString(nameColumn);
                        if (!(drinkId == null || StringsKt.isBlank(drinkId) || name == null || StringsKt.isBlank(name))) {
                            hashMap.put(drinkId, name);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable error) {
                cursor.close();
                throw error;
            }
            cursor.close();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Builds one CountItem per registered table in registry order, leaving out tables flagged
     * importAndroidOnly when skipAndroidOnly is true. Counts are looked up by iOS table name and
     * default to 0, and total is their sum. Example: counts {A=3} for tables A and B give items 3
     * and 0 and a total of 3.
     */
    public static HistoryTables buildCountSummary(LinkedHashMap linkedHashMap, boolean skipAndroidOnly) {
        Iterable<BackupTableSchema> all = TableRegistry.INSTANCE.getAll();
        Collection arrayList = new ArrayList();
        for (BackupTableSchema backupTableSchema : all) {
            boolean skip = true;
            if (!backupTableSchema.getImportAndroidOnly() || !skipAndroidOnly) {
                skip = false;
            }
            CountItem countItem = null;
            if (!skip) {
                Integer count = (Integer) linkedHashMap.get(backupTableSchema.getIosTable());
                CountItem countItem2 = new CountItem(backupTableSchema.getLabelRes(), backupTableSchema.getIconRes(), count != null ? count.intValue() : 0);
                countItem = countItem2;
            }
            if (countItem != null) {
                arrayList.add(countItem);
            }
        }
        int total = 0;
        for (Object item : (List) arrayList) {
            total += ((CountItem) item).getCount();
        }
        return new HistoryTables((List) arrayList, total);
    }

    /**
     * A field is written only when it is importable, is not the unique id column (the save methods
     * add that) and appears in set. The flag and timestamp columns are also checked against set,
     * so an empty set gives empty ContentValues. A JSON key that is absent or holds JSON null
     * leaves its column unset rather than writing null.
     */
    public static ContentValues buildContentValues(BackupTableSchema backupTableSchema, JsonObject jsonObject, Set set, boolean fromIos) {
        ContentValues contentValues = new ContentValues();
        for (BackupField columnDef : backupTableSchema.getFields()) {
            if (columnDef.getImportable() && !Objects.equals(columnDef.getColumn(), backupTableSchema.getUniqueIdColumn()) && set.contains(columnDef.getColumn())) {
                // iOS backups may store this column under their own key
                String key;
                // For iOS rows the iOS key wins only when it exists with a non-null value.
                // Otherwise the regular JSON key is used, so a JSON null under the iOS key falls
                // back instead of blanking the column.
                if (fromIos && columnDef.getIosImportKey() != null && jsonObject.has(columnDef.getIosImportKey())) {
                    JsonElement iosElement = jsonObject.get(columnDef.getIosImportKey());
                    if (!(iosElement instanceof JsonNull)) {
                        key = columnDef.getIosImportKey();
                    } else {
                        key = columnDef.getJsonKey();
                    }
                } else {
                    key = columnDef.getJsonKey();
                }
                if (jsonObject.has(key)) {
                    JsonElement element = jsonObject.get(key);
                    if (!(element instanceof JsonNull)) {
                        ColumnType type = columnDef.getType();
                        Double d = null;
                        Boolean bool = null;
                        Integer num = null;
                        switch (type) {
                            case STRING: {
                                // getStringValue gives null for objects and arrays, which leaves
                                // the column unset. Numbers and booleans arrive as their text.
                                String value = getStringValue(jsonObject, key);
                                if (value != null) {
                                    // Normalizes a non-blank iOS value. With a hyphen, hyphens
                                    // become underscores and the text is lowercased, keeping
                                    // spaces; without one, spaces are removed and the text is
                                    // lowercased. Examples: Green-Tea gives green_tea, Green Tea
                                    // gives greentea, and Iced-Green Tea gives iced_green tea.
                                    // Blank values are stored as they are.
                                    if (columnDef.normalizeValue && fromIos) {
                                        if (!StringsKt.isBlank(value)) {
                                            if (value.indexOf('-') >= 0) {
                                                value = value.replace('-', '_').toLowerCase(Locale.ROOT);
                                            } else {
                                                value = value.replace(" ", "").toLowerCase(Locale.ROOT);
                                            }
                                        }
                                    } else if (columnDef.scheduleSettings) {
                                        List excludedKeys = SettingsJsonHelper.excludedSettingKeys;
                                        // The row's top-level dayStartAt outranks the one inside
                                        // the settings. storedDayStartAt, taken from the profile's
                                        // stored settings, is the last fallback before 00:00.
                                        String dayStartAt = getStringValue(jsonObject, "dayStartAt");
                                        String storedDayStartAt;
                                        // Any failure here, including stored settings that are not
                                        // a JSON object, just leaves storedDayStartAt null.
                                        try {
                                            JsonElement stored = JsonParser.parseString(storedSettingsJson()).getAsJsonObject()
                                                    .get("dayStartAt");
                                            if (stored instanceof JsonPrimitive) {
                                                storedDayStartAt = stored.getAsString();
                                            } else {
                                                storedDayStartAt = null;
                                            }
                                        } catch (Exception e) {
                                            storedDayStartAt = null;
                                        }
                                        // If the value does not parse as a JSON object, settings
                                        // is null and the original string is stored unchanged.
                                        JsonObject settings = SettingsJsonHelper.parseJsonObject(value);
                                        if (settings != null) {
                                            // Keys in excludedSettingKeys are dropped from the
                                            // imported settings. The start and end times are then
                                            // converted from short form to full dates by the
                                            // helper.
                                            for (Object settingKey : SettingsJsonHelper.excludedSettingKeys) {
                                                settings.remove((String) settingKey);
                                            }
                                            SettingsJsonHelper.convertShortTimeToFullDate(settings, "startTime");
                                            SettingsJsonHelper.convertShortTimeToFullDate(settings, "endTime");
                                            String intervalText = SettingsJsonHelper.getStringValue(settings, "intervalTime");
                                            if (intervalText != null) {
                                                // An unparsable interval falls back to 60. The
                                                // stored value becomes the matching
                                                // ReminderInterval's raw value instead of the
                                                // interval number itself.
                                                Integer parsedInterval = StringsKt.toIntOrNull(intervalText.trim());
                                                int intValue = parsedInterval != null ? parsedInterval.intValue() : 60;
                                                ReminderInterval reminderInterval = null;
                                                for (ReminderInterval candidate : ReminderInterval.values()) {
                                                    if (candidate.getIntervalValue$app() == intValue) {
                                                        reminderInterval = candidate;
                                                        break;
                                                    }
                                                }
                                                int rawValue;
                                                if (reminderInterval != null) {
                                                    rawValue = reminderInterval.getRawValue();
                                                } else {
                                                    // No exact match: use the interval closest to the requested value
                                                    ReminderInterval[] intervals = ReminderInterval.values();
                                                    // Scans every constant for the smallest absolute
                                                    // distance. Only a strictly smaller distance
                                                    // replaces the current best, so a tie keeps the
                                                    // constant that comes first in values() order. SIXTY
                                                    // is used only if the enum has no constants.
                                                    ReminderInterval closest = null;
                                                    if (intervals.length != 0) {
                                                        closest = intervals[0];
                                                        int minDistance = Math.abs(closest.getIntervalValue$app() - intValue);
                                                        for (int i = 1; i < intervals.length; i++) {
                                                            int distance = Math.abs(intervals[i].getIntervalValue$app() - intValue);
                                                            if (minDistance > distance) {
                                                                minDistance = distance;
                                                                closest = intervals[i];
                                                            }
                                                        }
                                                    }
                                                    rawValue = closest != null ? closest.getRawValue()
                                                            : ReminderInterval.SIXTY.getRawValue();
                                                }
                                                // Written as a JSON number, replacing the string
                                                // form read above.
                                                settings.add("intervalTime", new JsonPrimitive(rawValue));
                                            }
                                            String summaryText = SettingsJsonHelper.getStringValue(settings, "summaryNotification");
                                            if (summaryText != null) {
                                                // An unparsable summaryNotification becomes 1, and a
                                                // parsable one is rewritten as a number.
                                                Integer parsedSummary = StringsKt.toIntOrNull(summaryText.trim());
                                                settings.add("summaryNotification", new JsonPrimitive((Number) Integer.valueOf(parsedSummary != null ? parsedSummary.intValue() : 1)));
                                            }
                                            JsonElement weekDaysElement = settings.get("weekDaysToInclude");
                                            JsonArray weekDays = weekDaysElement instanceof JsonArray ? weekDaysElement.getAsJsonArray() : null;
                                            if (weekDays != null) {
                                                JsonArray elements = weekDays;
                                                // Empty arrays, and arrays with no string element,
                                                // pass through unchanged.
                                                if (!weekDays.isEmpty()) {
                                                    // Only arrays holding day numbers as strings are converted
                                                    boolean hasStringDay = false;
                                                    for (Object obj : elements) {
                                                        JsonElement day = (JsonElement) obj;
                                                        if (day instanceof JsonPrimitive && day.getAsJsonPrimitive().isString()) {
                                                            hasStringDay = true;
                                                            break;
                                                        }
                                                    }
                                                    if (hasStringDay) {
                                                        JsonArray convertedDays = new JsonArray();
                                                        for (Object obj : elements) {
                                                            JsonElement day = (JsonElement) obj;
                                                            // Only string days 1 to 7 survive, shifted down by
                                                            // one to 0 to 6; numeric or out-of-range elements
                                                            // are dropped. Example: ["1", "7", 3, "9"] becomes
                                                            // [0, 6].
                                                            Integer dayNumber = (day instanceof JsonPrimitive && day.getAsJsonPrimitive().isString())
                                                                    ? StringsKt.toIntOrNull(day.getAsString().trim()) : null;
                                                            if (dayNumber != null && 1 <= dayNumber.intValue() && dayNumber.intValue() < 8) {
                                                                convertedDays.add(dayNumber.intValue() - 1);
                                                            }
                                                        }
                                                        // If no element survived, the original array is kept
                                                        // rather than replaced by an empty one.
                                                        if (convertedDays.size() > 0) {
                                                            settings.add("weekDaysToInclude", convertedDays);
                                                        }
                                                    }
                                                }
                                            }
                                            // Blank counts as missing at each step: first the row
                                            // value, then the settings' own dayStartAt, then the
                                            // stored profile value, then 00:00. Whichever wins is
                                            // written back into settings.
                                            if (dayStartAt != null && StringsKt.isBlank(dayStartAt)) {
                                                dayStartAt = null;
                                            }
                                            if (dayStartAt == null) {
                                                dayStartAt = SettingsJsonHelper.getStringValue(settings, "dayStartAt");
                                                if (dayStartAt != null && StringsKt.isBlank(dayStartAt)) {
                                                    dayStartAt = null;
                                                }
                                                if (dayStartAt == null) {
                                                    if (storedDayStartAt == null || StringsKt.isBlank(storedDayStartAt)) {
                                                        storedDayStartAt = null;
                                                    }
                                                    dayStartAt = storedDayStartAt == null ? "00:00" : storedDayStartAt;
                                                }
                                            }
                                            settings.add("dayStartAt", new JsonPrimitive(dayStartAt));
                                            // The rewritten settings are serialized back into
                                            // value, which the shared put below stores.
                                            value = settings.toString();
                                        }
                                    }
                                    contentValues.put(columnDef.getColumn(), value);
                                }
                                break;
                            }
                            case INT: {
                                JsonElement intElement = jsonObject.get(key);
                                Number number;
                                if (intElement != null) {
                                    // Only a JSON primitive is read. A getAsInt failure, such as
                                    // on a non-numeric string, leaves the column unset.
                                    try {
                                        if (intElement instanceof JsonPrimitive) {
                                            number = intElement.getAsInt();
                                        } else {
                                            number = null;
                                        }
                                    } catch (Exception e) {
                                        number = null;
                                    }
                                } else {
                                    number = null;
                                }
                                if (number != null) {
                                    int intValue = number.intValue();
                                    // Profile settings are remapped before storing, and the break
                                    // below skips the plain put.
                                    if (columnDef.getProfileIntMap() != null) {
                                        Set validWaterUnits = MigrationSanitizer.validWaterUnits;
                                        SettingType profileIntMap = columnDef.getProfileIntMap();
                                        switch (profileIntMap) {
                                            case GENDER:
                                                // Swaps 0 and 1 and passes other values through: 0
                                                // gives 1, 1 gives 0, and 2 stays 2. WEIGHT_UNIT
                                                // uses the same swap.
                                                num = intValue != 0 ? intValue != 1 ? intValue : 0 : 1;
                                                break;
                                            case WEIGHT_UNIT:
                                                num = intValue != 0 ? intValue != 1 ? intValue : 0 : 1;
                                                break;
                                            case WATER_UNIT:
                                                // A water unit outside validWaterUnits leaves num
                                                // null, so the column is not written at all.
                                                if (MigrationSanitizer.validWaterUnits.contains(intValue)) {
                                                    num = intValue;
                                                }
                                                break;
                                            default:
                                                throw new IllegalStateException("Unknown setting type " + profileIntMap);
                                        }
                                        if (num != null) {
                                            contentValues.put(columnDef.getColumn(), Integer.valueOf(num.intValue()));
                                        }
                                        break;
                                    }
                                    contentValues.put(columnDef.getColumn(), Integer.valueOf(intValue));
                                }
                                break;
                            }
                            case REAL: {
                                JsonElement realElement = jsonObject.get(key);
                                if (realElement != null) {
                                    // A getAsDouble failure, such as on a non-numeric string,
                                    // leaves the column unset.
                                    try {
                                        if (realElement instanceof JsonPrimitive) {
                                            d = realElement.getAsDouble();
                                        }
                                    } catch (Exception e) {
                                        // not a number: the column is left unset
                                    }
                                }
                                if (d != null) {
                                    contentValues.put(columnDef.getColumn(), Double.valueOf(d.doubleValue()));
                                }
                                break;
                            }
                            case BOOL: {
                                JsonElement boolElement = jsonObject.get(key);
                                if (boolElement != null && boolElement instanceof JsonPrimitive) {
                                    JsonPrimitive primitive = boolElement.getAsJsonPrimitive();
                                    // Accepts a JSON boolean or any number, with non-zero meaning
                                    // true, and stores 1 or 0. A string such as "true" is ignored.
                                    // Example: 2 becomes 1.
                                    if (primitive.isBoolean()) {
                                        bool = primitive.getAsBoolean();
                                    } else if (primitive.isNumber()) {
                                        bool = primitive.getAsInt() != 0;
                                    }
                                }
                                if (bool != null) {
                                    contentValues.put(columnDef.getColumn(), Integer.valueOf(bool.booleanValue() ? 1 : 0));
                                }
                                break;
                            }
                            case DATE: {
                                String date = DateImportConverter.INSTANCE.convert(getStringValue(jsonObject, key));
                                // When the converter returns null, the column is left unset.
                                if (date != null) {
                                    contentValues.put(columnDef.getColumn(), date);
                                }
                                break;
                            }
                            default:
                                throw new IllegalStateException("Unknown column type " + type);
                        }
                    }
                }
            }
        }
        // Runs after the field loop, so a flag column present in set always ends up with its fixed
        // value even if the JSON supplied one.
        for (Map.Entry entry : (Set<Map.Entry>) SyncDbUtils.cloudKitFlags.entrySet()) {
            String flagColumn = (String) entry.getKey();
            int flagValue = ((Number) entry.getValue()).intValue();
            if (set.contains(flagColumn)) {
                contentValues.put(flagColumn, Integer.valueOf(flagValue));
            }
        }
        // Only UserProfile rows get the timestamp columns, all set to the same current time
        // formatted by WaterUtils.
        if (Objects.equals(backupTableSchema.getIosTable(), "UserProfile")) {
            String formatDateTime = WaterUtils.formatDateTime(new Date());
            for (String timestampColumn : (List<String>) timestampColumns) {
                if (set.contains(timestampColumn)) {
                    contentValues.put(timestampColumn, formatDateTime);
                }
            }
        }
        return contentValues;
    }

    /**
     * A LIMIT 0 query returns no rows but still reports the column names. Any exception, such as a
     * missing table, yields an empty set, and with that set buildContentValues writes nothing.
     */
    public static Set getColumnNames(SQLiteDatabase db, String tableName) {
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", (String[]) null);
            HashSet hashSet;
            try {
                String[] columnNames = cursor.getColumnNames();
                hashSet = new HashSet(Arrays.asList(columnNames));
            } catch (Throwable error) {
                cursor.close();
                throw error;
            }
            cursor.close();
            return hashSet;
        } catch (Exception exc) {
            return Collections.emptySet();
        }
    }

    /**
     * Returns an empty list outside REPLACE mode. A table contributes its collection name only
     * when it has one, is marked resetOnReplace, and the backup's rows map has a key for its iOS
     * table. Order follows the registry.
     */
    public static List getFirebaseCollectionsToReset(BackupContent backupContent, ImportMode importMode) {
        if (importMode != ImportMode.REPLACE) {
            return Collections.emptyList();
        }
        Iterable<BackupTableSchema> all = TableRegistry.INSTANCE.getAll();
        Collection arrayList = new ArrayList();
        for (BackupTableSchema backupTableSchema : all) {
            String firebaseCollection = backupTableSchema.getFirebaseCollection();
            String collection = null;
            if (firebaseCollection != null) {
                if (!backupTableSchema.getResetOnReplace()) {
                    firebaseCollection = null;
                }
                if (!(firebaseCollection == null || !backupContent.getRowsByIosTable().containsKey(backupTableSchema.getIosTable()))) {
                    collection = firebaseCollection;
                }
            }
            if (collection != null) {
                arrayList.add(collection);
            }
        }
        return (List) arrayList;
    }

    /**
     * Returns null when the key is absent or holds an object, an array or JSON null. Other
     * primitives come back as their string form.
     */
    public static String getStringValue(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (!(element instanceof JsonPrimitive)) {
            return null;
        }
        return element.getAsString();
    }

    /** The signed-in profile's stored settings JSON (its otherSettings), or null without a profile. */
    private static String storedSettingsJson() {
        ProfileModel profile = ProfileSettingsRepository.Companion.getInstance().getProfile();
        return profile == null ? null : profile.getOtherSettings();
    }

    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        try {
            // Looks the name up in sqlite_master with a bound argument. Any query failure is
            // reported as false rather than thrown.
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } catch (Throwable error) {
                cursor.close();
                throw error;
            }
            cursor.close();
            return exists;
        } catch (Exception unused) {
            return false;
        }
    }
}
