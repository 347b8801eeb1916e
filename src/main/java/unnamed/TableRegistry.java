package unnamed;

import com.ralvotia.waterminder.R;

import java.util.List;

/**
 * Backup table schemas for five tables, kept in three orderings: declaration, restore and export.
 */
public final class TableRegistry {
    public static final TableRegistry INSTANCE = new TableRegistry();
    public static final List all;
    public static final List restoreOrder;
    public static final List exportOrder;

    static {
        // Each table gets one string and one drawable resource: i and i2 go to Drink, i3 and i4 to
        // OtherDrink, and so on in pairs.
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
        // The key name here is lowercase "uniqueid", matching the second name of this table's
        // first column; every other table uses "uniqueId".
        BackupTableSchema drinkTable = new BackupTableSchema("Drink", "water", "uniqueid", ListUtils2.listOf(new ColumnDef[]{textColumn("uniqueId", "uniqueid"), realColumn("amount", "amount"), realColumn("caffeineValue", "caffeineValue"), textColumn("client", "client"), textColumn("cupColor", "cupColor"), new ColumnDef("cupIcon", "cupIcon", ColumnType.STRING, null, 216), textColumn("cupName", "cupName"), dateColumn("date", "date"), intColumn("drinkRecordType", "DrinkRecordType"), textColumn("drinkType", "drinkType"), textColumn("dtmonth", "dtmonth"), textColumn("dtstring", "dtstring"), realColumn("hydrationFactor", "hydrationFactor"), boolColumn("isArchived", "isArchived"), realColumn("otherDrinkValue", "otherDrinkValue"), textColumn("source", "source"), realColumn("sugAmt", "sugamt"), dateColumn("updatedDate", "updatedDate"), textColumn("notes", "notes"), textColumn("recordName", "recordName"), realColumn("temparature", "temparature"), textColumn("userActivity", "userActivity"), realColumn("userLatitude", "userLatitude"), realColumn("userLogitude", "userLogitude"), realColumn("userWeight", "userWeight"), intColumn("option1bool", "option1bool"), dateColumn("option1date", "option1date"), textColumn("option1String", "option1String"), intColumn("option2bool", "option2bool"), dateColumn("option2date", "option2date"), textColumn("option2String", "option2String"), textColumn("option3String", "option3String"), textColumn("healthConnectUUID", "healthConnectUUID"), textColumn("healthConnectDataOrigin", "healthConnectDataOrigin"), intColumn("isHealthConnectSync", "isHealthConnectSync"), intColumn("isCaffeineHCSync", "isCaffeineHCSync"), textColumn("caffeineHealthConnectUUID", "caffeineHealthConnectUUID"), textColumn("samsungHealthUUID", "samsungHealthUUID"), textColumn("samsungHealthDataOrigin", "samsungHealthDataOrigin"), intColumn("isSamsungHealthSync", "isSamsungHealthSync"), textColumn("nutrients", "nutrients")}), i, i2, 48);
        // The two names of a column can differ, as with "caffeineValue" and "caffeine_value" here;
        // keep each pair exactly as written.
        BackupTableSchema otherDrinkTable = new BackupTableSchema("OtherDrink", "otherDrink", "uniqueId", ListUtils2.listOf(new ColumnDef[]{textColumn("uniqueId", "uniqueId"), realColumn("caffeineValue", "caffeine_value"), textColumn("color", "color"), dateColumn("date", "date"), textColumn("drinkId", "drinkId"), intColumn("drinkType", "drinkType"), realColumn("hydrationFactor", "hydrationFactor"), new ColumnDef("icon", "icon", ColumnType.STRING, null, 216), boolColumn("isActive", "isActive"), boolColumn("isArchived", "isArchived"), dateColumn("lastUpdatedDate", "lastUpdatedDate"), textColumn("name", "Name"), intColumn("orderIndex", "orderIndex"), textColumn("nutrients", "nutrients")}), i3, i4, 240);
        BackupTableSchema reminderTable = new BackupTableSchema("Reminder", "reminderNew", "uniqueId", ListUtils2.listOf(new ColumnDef[]{textColumn("uniqueId", "uniqueId"), boolColumn("isArchived", "isArchived"), boolColumn("isDefaultReminder", "isDefaultReminder"), boolColumn("isEnabled", "isEnabled"), dateColumn("lastUpdatedDate", "lastUpdatedDate"), dateColumn("reminderTime", "reminderTime"), textColumn("reminderTimeString", "reminderTimeString")}), i5, i6, 208);
        BackupTableSchema reminderTextTable = new BackupTableSchema("ReminderText", "reminderText", "uniqueId", ListUtils2.listOf(new ColumnDef[]{textColumn("uniqueId", "uniqueId"), boolColumn("isActive", "isActive"), boolColumn("isArchived", "isArchived"), dateColumn("lastUpdatedDate", "lastUpdatedDate"), textColumn("message", "message"), realColumn("minimumRequiredPercent", "minimumRequired"), textColumn("reminderTitle", "reminderTitle"), intColumn("sortIndex", "sortIndex"), dateColumn("timestamp", "timeStamp"), intColumn("type", "type")}), i7, i8, 240);
        // Both "dailyWaterGoal" and "originalDailyWaterGoal" take the second name
        // "dailyWaterGoal". Only gender, waterUnit and weightUnit carry a SettingType.
        BackupTableSchema backupTableSchema = new BackupTableSchema("UserProfile", "profile", "uniqueId", ListUtils2.listOf(new ColumnDef[]{textColumn("uniqueId", "uniqueId"), intColumn("activityLevel", "activity_level"), textColumn("characterName", "selectedCharacter"), new ColumnDef("dailyWaterGoal", "dailyWaterGoal", ColumnType.REAL, null, 232), new ColumnDef("originalDailyWaterGoal", "dailyWaterGoal", ColumnType.REAL, null, 240), new ColumnDef("gender", "gender", ColumnType.INT, SettingType.GENDER, 120), boolColumn("isCaffeineTracking", "isCaffeineTracking"), dateColumn("lastUpdatedDate", "lastUpdatedDate"), textColumn("name", "name"), new ColumnDef("otherSettings", "otherSettings", ColumnType.STRING, null, 184), dateColumn("timestamp", "timeStamp"), new ColumnDef("waterUnit", "waterUnit", ColumnType.INT, SettingType.WATER_UNIT, 120), intColumn("weather", "weather"), realColumn("weight", "weight"), new ColumnDef("weightUnit", "weightUnit", ColumnType.INT, SettingType.WEIGHT_UNIT, 120), dateColumn("caffeineTrackingStartDate", "caffeineTrackingStartDate")}), i9, i10, 224);
        all = ListUtils2.listOf(new BackupTableSchema[]{drinkTable, otherDrinkTable, backupTableSchema, reminderTable, reminderTextTable});
        // Same five schemas as all, except that OtherDrink comes before Drink.
        restoreOrder = ListUtils2.listOf(new BackupTableSchema[]{otherDrinkTable, drinkTable, backupTableSchema, reminderTable, reminderTextTable});
        // This must stay after the assignment of all; static initializers run in order, so moving
        // it earlier would pass null.
        exportOrder = CollectionUtils.sortedWith(new ArgComparator(1), all);
    }

    /**
     * These helpers differ only in ColumnType and always pass null and 248; columns needing other
     * values, such as cupIcon or gender, call the ColumnDef constructor directly.
     */
    public static ColumnDef boolColumn(String str, String str2) {
        return new ColumnDef(str, str2, ColumnType.BOOL, null, 248);
    }

    public static ColumnDef dateColumn(String str, String str2) {
        return new ColumnDef(str, str2, ColumnType.DATE, null, 248);
    }

    public static ColumnDef intColumn(String str, String str2) {
        return new ColumnDef(str, str2, ColumnType.INT, null, 248);
    }

    public static ColumnDef realColumn(String str, String str2) {
        return new ColumnDef(str, str2, ColumnType.REAL, null, 248);
    }

    public static ColumnDef textColumn(String str, String str2) {
        return new ColumnDef(str, str2, ColumnType.STRING, null, 248);
    }

    /**
     * Each getter returns the same list on every call, built once in the static initializer.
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
