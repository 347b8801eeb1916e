/*
 * Defines five backup tables as BackupTableSchema objects and exposes them in three orders. Each
 * schema takes a table name, a second table name, a key column, a list of BackupField columns, a
 * title string id, an icon drawable id and an int. Each BackupField pairs a first name with a
 * second name and a ColumnType. The static initializer builds every schema once when the class
 * loads. All three lists share those same five objects and differ only in order, and callers reach
 * them through the getters on INSTANCE.
 */
package unnamed;

import com.ralvotia.waterminder.R;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class TableRegistry {
    /**
     * The getters are instance methods that read static fields, so any instance, this one
     * included, returns the same lists.
     */
    public static final TableRegistry INSTANCE = new TableRegistry();
    /**
     * Built with Arrays.asList, so the list is fixed-size: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List all;
    /**
     * Holds the same five schemas as all with the first two swapped, so OtherDrink is listed
     * before Drink; UserProfile stays third in both.
     */
    public static final List restoreOrder;
    /**
     * A sorted copy of all, compared by getIosTable in String natural order, which is
     * case-sensitive, so an uppercase initial sorts before any lowercase one and a null name
     * throws NullPointerException; sortedWith returns a new list and leaves all unchanged.
     */
    public static final List exportOrder;

    static {
        // Title string and icon drawable ids for each table, passed as the fifth and sixth
        // constructor arguments: i and i2 go to Drink, and so on through i9 and i10 to
        // UserProfile.
        int i = R.string.str_backup_table_drink;
        int i2 = R.drawable.droplet_fill;
        int i3 = R.string.str_backup_table_other_drink;
        int i4 = R.drawable.other_drink_svg;
        int i5 = R.string.str_backup_table_reminder;
        int i6 = R.drawable.reminders_svg;
        int i7 = R.string.str_backup_table_reminder_text;
        int i8 = R.drawable.chat_bubble;
        int i9 = R.string.str_backup_table_profile;
        int i10 = R.drawable.person_square_fill;
        // The key argument uniqueid equals the second name of the first field, whose first name is
        // uniqueId; in every table the key argument equals the second name of the uniqueId field,
        // so rename the two together. The two names may differ in case or form, as sugAmt with
        // sugamt or drinkRecordType with DrinkRecordType. cupIcon uses the long constructor with
        // its sixth argument true.
        BackupTableSchema drinkTable = new BackupTableSchema("Drink", "water", "uniqueid", Arrays.asList(new BackupField[]{textColumn("uniqueId", "uniqueid"), realColumn("amount", "amount"), realColumn("caffeineValue", "caffeineValue"), textColumn("client", "client"), textColumn("cupColor", "cupColor"), new BackupField("cupIcon", "cupIcon", ColumnType.STRING, true, null, true, false, null), textColumn("cupName", "cupName"), dateColumn("date", "date"), intColumn("drinkRecordType", "DrinkRecordType"), textColumn("drinkType", "drinkType"), textColumn("dtmonth", "dtmonth"), textColumn("dtstring", "dtstring"), realColumn("hydrationFactor", "hydrationFactor"), boolColumn("isArchived", "isArchived"), realColumn("otherDrinkValue", "otherDrinkValue"), textColumn("source", "source"), realColumn("sugAmt", "sugamt"), dateColumn("updatedDate", "updatedDate"), textColumn("notes", "notes"), textColumn("recordName", "recordName"), realColumn("temparature", "temparature"), textColumn("userActivity", "userActivity"), realColumn("userLatitude", "userLatitude"), realColumn("userLogitude", "userLogitude"), realColumn("userWeight", "userWeight"), intColumn("option1bool", "option1bool"), dateColumn("option1date", "option1date"), textColumn("option1String", "option1String"), intColumn("option2bool", "option2bool"), dateColumn("option2date", "option2date"), textColumn("option2String", "option2String"), textColumn("option3String", "option3String"), textColumn("healthConnectUUID", "healthConnectUUID"), textColumn("healthConnectDataOrigin", "healthConnectDataOrigin"), intColumn("isHealthConnectSync", "isHealthConnectSync"), intColumn("isCaffeineHCSync", "isCaffeineHCSync"), textColumn("caffeineHealthConnectUUID", "caffeineHealthConnectUUID"), textColumn("samsungHealthUUID", "samsungHealthUUID"), textColumn("samsungHealthDataOrigin", "samsungHealthDataOrigin"), intColumn("isSamsungHealthSync", "isSamsungHealthSync"), textColumn("nutrients", "nutrients")}), i, i2, 48);
        // Unlike Drink, caffeineValue here pairs with caffeine_value and name with Name; icon
        // repeats cupIcon's long-constructor arguments.
        BackupTableSchema otherDrinkTable = new BackupTableSchema("OtherDrink", "otherDrink", "uniqueId", Arrays.asList(new BackupField[]{textColumn("uniqueId", "uniqueId"), realColumn("caffeineValue", "caffeine_value"), textColumn("color", "color"), dateColumn("date", "date"), textColumn("drinkId", "drinkId"), intColumn("drinkType", "drinkType"), realColumn("hydrationFactor", "hydrationFactor"), new BackupField("icon", "icon", ColumnType.STRING, true, null, true, false, null), boolColumn("isActive", "isActive"), boolColumn("isArchived", "isArchived"), dateColumn("lastUpdatedDate", "lastUpdatedDate"), textColumn("name", "Name"), intColumn("orderIndex", "orderIndex"), textColumn("nutrients", "nutrients")}), i3, i4, 240);
        BackupTableSchema reminderTable = new BackupTableSchema("Reminder", "reminderNew", "uniqueId", Arrays.asList(new BackupField[]{textColumn("uniqueId", "uniqueId"), boolColumn("isArchived", "isArchived"), boolColumn("isDefaultReminder", "isDefaultReminder"), boolColumn("isEnabled", "isEnabled"), dateColumn("lastUpdatedDate", "lastUpdatedDate"), dateColumn("reminderTime", "reminderTime"), textColumn("reminderTimeString", "reminderTimeString")}), i5, i6, 208);
        // minimumRequiredPercent pairs with minimumRequired and timestamp with timeStamp, so the
        // second name here is not the first one.
        BackupTableSchema reminderTextTable = new BackupTableSchema("ReminderText", "reminderText", "uniqueId", Arrays.asList(new BackupField[]{textColumn("uniqueId", "uniqueId"), boolColumn("isActive", "isActive"), boolColumn("isArchived", "isArchived"), dateColumn("lastUpdatedDate", "lastUpdatedDate"), textColumn("message", "message"), realColumn("minimumRequiredPercent", "minimumRequired"), textColumn("reminderTitle", "reminderTitle"), intColumn("sortIndex", "sortIndex"), dateColumn("timestamp", "timeStamp"), intColumn("type", "type")}), i7, i8, 240);
        // Both "dailyWaterGoal" and "originalDailyWaterGoal" take the second name
        // "dailyWaterGoal": the export writes the goal under both keys, a restore reads only
        // dailyWaterGoal (from an iOS backup its originalDailyWaterGoal when present). Only gender,
        // waterUnit and weightUnit carry a SettingType.
        BackupTableSchema backupTableSchema = new BackupTableSchema("UserProfile", "profile", "uniqueId", Arrays.asList(new BackupField[]{textColumn("uniqueId", "uniqueId"), intColumn("activityLevel", "activity_level"), textColumn("characterName", "selectedCharacter"), new BackupField("dailyWaterGoal", "dailyWaterGoal", ColumnType.REAL, true, "originalDailyWaterGoal", false, false, null), new BackupField("originalDailyWaterGoal", "dailyWaterGoal", ColumnType.REAL, false, null, false, false, null), new BackupField("gender", "gender", ColumnType.INT, true, null, false, false, SettingType.GENDER), boolColumn("isCaffeineTracking", "isCaffeineTracking"), dateColumn("lastUpdatedDate", "lastUpdatedDate"), textColumn("name", "name"), new BackupField("otherSettings", "otherSettings", ColumnType.STRING, true, null, false, true, null), dateColumn("timestamp", "timeStamp"), new BackupField("waterUnit", "waterUnit", ColumnType.INT, true, null, false, false, SettingType.WATER_UNIT), intColumn("weather", "weather"), realColumn("weight", "weight"), new BackupField("weightUnit", "weightUnit", ColumnType.INT, true, null, false, false, SettingType.WEIGHT_UNIT), dateColumn("caffeineTrackingStartDate", "caffeineTrackingStartDate")}), i9, i10, 224);
        // In the UserProfile schema above, otherSettings is the only field whose seventh
        // constructor argument is true, and originalDailyWaterGoal the only long-constructor field
        // whose fourth argument is false.
        all = Arrays.asList(new BackupTableSchema[]{drinkTable, otherDrinkTable, backupTableSchema, reminderTable, reminderTextTable});
        restoreOrder = Arrays.asList(new BackupTableSchema[]{otherDrinkTable, drinkTable, backupTableSchema, reminderTable, reminderTextTable});
        // This must stay after the assignment of all; static initializers run in order, so moving
        // it earlier would pass null.
        // Sorted by iOS table name, the keys of the exported "tables" object.
        exportOrder = CollectionsKt.sortedWith(all, Comparator.comparing(BackupTableSchema::getIosTable));
    }

    /**
     * Plain columns of each type; columns restored in a special way, such as cupIcon or gender,
     * call the BackupField constructor directly.
     */
    public static BackupField boolColumn(String str, String str2) {
        return new BackupField(str, str2, ColumnType.BOOL);
    }

    public static BackupField dateColumn(String str, String str2) {
        return new BackupField(str, str2, ColumnType.DATE);
    }

    /**
     * INT also covers flag-like columns such as option1bool and isHealthConnectSync, while
     * isArchived and isActive use boolColumn; swapping the helper changes the ColumnType recorded
     * for that column.
     */
    public static BackupField intColumn(String str, String str2) {
        return new BackupField(str, str2, ColumnType.INT);
    }

    public static BackupField realColumn(String str, String str2) {
        return new BackupField(str, str2, ColumnType.REAL);
    }

    public static BackupField textColumn(String str, String str2) {
        return new BackupField(str, str2, ColumnType.STRING);
    }

    /**
     * Returns the same list on each call, not a copy, so a set made through it is seen by every
     * caller.
     */
    public final List<BackupTableSchema> getAll() {
        return all;
    }

    public final List<BackupTableSchema> getExportOrder() {
        return exportOrder;
    }

    public final List<BackupTableSchema> getRestoreOrder() {
        return restoreOrder;
    }
}
