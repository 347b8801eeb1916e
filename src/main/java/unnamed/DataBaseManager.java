/*
 * Defines the app's SQLite schema as an SQLiteOpenHelper. A new database file gets all ten tables
 * from onCreate. A file opened at an older stored version is brought forward by onUpgrade, which
 * checks for each table and column before adding it. Table and column names are final String
 * fields set once in the constructor and handed out through getters, so the SQL built here and
 * queries built by callers use the same spelling. onCreate and onUpgrade share createWaterIndexes,
 * createNutrientLogTable and insertDefaultReminderTexts, and that last one needs the reminderText
 * table to exist before it runs.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models.ReminderTextModel;

/**
 * Opening the file is lazy in SQLiteOpenHelper. onCreate or onUpgrade runs on the first
 * getReadableDatabase or getWritableDatabase call on an instance, not when the instance is built.
 */
public final class DataBaseManager extends SQLiteOpenHelper {
   /**
    * Table names as stored in the database file. Changing one of these strings does not rename the
    * stored table; code that reads the field would then point at a name the existing file lacks,
    * while the old rows stay under the old name.
    */
   public final String waterTable;
   public final String reminderTable;
   public final String cupsTable;
   public final String profileTable;
   public final String cupsDataTable;
   public final String reminderNewTable;
   public final String otherDrinkTable;
   public final String reminderTextTable;
   public final String multiIngredientCupTable;
   public final String drinkNutrientLogTable;
   /**
    * Columns of the water table, one row per logged entry. These strings are persisted as column
    * names, so spellings such as temparature, userLogitude and isCloudKitupdate are part of the
    * stored schema. If one were respelled, tableHasColumn would report it missing and onUpgrade
    * would add an empty column beside the old one.
    */
   public final String entryIdColumn;
   public final String amountColumn;
   public final String dateColumn;
   public final String dtStringColumn;
   public final String sugarAmountColumn;
   public final String clientColumn;
   public final String cupColorColumn;
   public final String cupIconColumn;
   public final String cupNameColumn;
   public final String drinkTypeColumn;
   public final String dtMonthColumn;
   public final String hydrationFactorColumn;
   public final String isArchivedColumn;
   public final String notesColumn;
   public final String option1BoolColumn;
   public final String option1DateColumn;
   public final String option1StringColumn;
   public final String option2BoolColumn;
   public final String option2DateColumn;
   public final String option2StringColumn;
   public final String option3StringColumn;
   public final String otherDrinkValueColumn;
   public final String recordNameColumn;
   public final String uniqueIdColumn;
   public final String isCloudKitUpdateColumn;
   public final String isCloudKitSyncColumn;
   public final String isSamsungHealthSyncColumn;
   public final String samsungHealthUuidColumn;
   public final String samsungHealthDataOriginColumn;
   public final String serverTimeStampColumn;
   public final String temperatureColumn;
   public final String updatedDateColumn;
   public final String userActivityColumn;
   public final String userLatitudeColumn;
   public final String userLongitudeColumn;
   public final String userWeightColumn;
   public final String sourceColumn;
   public final String drinkRecordTypeColumn;
   public final String caffeineValueColumn;
   /**
    * In the water table these TEXT columns default to the empty string. nutrientsColumn is plain
    * TEXT and reads null when not set.
    */
   public final String healthConnectUuidColumn;
   public final String isHealthConnectSyncColumn;
   public final String healthConnectDataOriginColumn;
   public final String isCaffeineHcSyncColumn;
   public final String caffeineHealthConnectUuidColumn;
   public final String nutrientsColumn;
   /**
    * Columns of drinkNutrientLog. Several share a spelling with water columns (date, dtstring,
    * dtmonth, drinkType, isArchived) but name columns of this other table. Its unique id is
    * uniqueId with a capital I, while the water one is uniqueid.
    */
   public final String nutrientLogUniqueIdColumn;
   public final String nutrientLogDrinkUniqueIdColumn;
   public final String nutrientLogDateColumn;
   public final String nutrientLogDtStringColumn;
   public final String nutrientLogDtMonthColumn;
   public final String nutrientLogDrinkTypeColumn;
   public final String nutrientLogDrinkAmountColumn;
   public final String nutrientLogWaterAmountColumn;
   public final String nutrientLogDrinkRecordTypeColumn;
   public final String nutrientLogIsArchivedColumn;
   public final String nutrientLogDrinkUpdatedDateColumn;
   public final String nutrientLogLastUpdatedDateColumn;
   public final String nutrientLogPayloadVersionColumn;
   /**
    * Columns of cups. cupCaffeineValueColumn also names the caffeine column of cupsData, which has
    * no field of its own for it.
    */
   public final String cupIdColumn;
   public final String cupIndexColumn;
   public final String cupSizeColumn;
   public final String cupCaffeineValueColumn;
   /**
    * Columns of profile. The table declares no primary key column.
    */
   public final String profileActivityLevelColumn;
   public final String profileWaterGoalColumn;
   public final String profileGenderColumn;
   public final String profileIsCloudKitSyncColumn;
   public final String profileIsCloudKitUpdateColumn;
   public final String profileLastUpdatedDateColumn;
   public final String profileNameColumn;
   public final String profileSelectedCharacterColumn;
   public final String profileTimeStampColumn;
   public final String profileUniqueIdColumn;
   public final String profileWaterUnitColumn;
   public final String profileWeatherColumn;
   public final String profileWeightColumn;
   public final String profileWeightUnitColumn;
   public final String profileOtherSettingsColumn;
   public final String profileCaffeineTrackingStartDateColumn;
   public final String profileIsCaffeineTrackingColumn;
   /**
    * Columns of cupsData. The strings for size, index, name, icon, color, drink type and hydration
    * factor are the same as the cups ones. The archive flag, sync flags, dates and uniqueId exist
    * only in cupsData.
    */
   public final String cupsDataColorColumn;
   public final String cupsDataIconColumn;
   public final String cupsDataIdColumn;
   public final String cupsDataIndexColumn;
   public final String cupsDataNameColumn;
   public final String cupsDataSizeColumn;
   public final String cupsDataDrinkTypeColumn;
   public final String cupsDataHydrationFactorColumn;
   public final String cupsDataIsArchivedColumn;
   public final String cupsDataIsCloudKitSyncColumn;
   public final String cupsDataIsCloudKitUpdateColumn;
   public final String cupsDataLastUpdatedDateColumn;
   public final String cupsDataUniqueIdColumn;
   public final String cupsDataTimeStampColumn;
   /**
    * Columns of reminderNew. reminderIdColumn holds the same entryid string as entryIdColumn and
    * is this table's autoincrement key.
    */
   public final String reminderIsArchivedColumn;
   public final String reminderIsCloudKitSyncColumn;
   public final String reminderIsCloudKitUpdateColumn;
   public final String reminderIsDefaultColumn;
   public final String reminderIsEnabledColumn;
   public final String reminderLastUpdatedDateColumn;
   public final String reminderTimeColumn;
   public final String reminderTimeStringColumn;
   public final String reminderUniqueIdColumn;
   public final String reminderIdColumn;
   public final String reminderTimeStampColumn;
   /**
    * Columns of otherDrink. Its caffeine column is caffeine_value, not the caffeineValue used by
    * water and cups. Its drinkType column is INTEGER, while water, cups, cupsData and
    * drinkNutrientLog declare drinkType as TEXT.
    */
   public final String otherDrinkCaffeineValueColumn;
   public final String otherDrinkColorColumn;
   public final String otherDrinkDateColumn;
   public final String otherDrinkDrinkIdColumn;
   public final String otherDrinkDrinkTypeColumn;
   public final String otherDrinkHydrationFactorColumn;
   public final String otherDrinkIconColumn;
   public final String otherDrinkIsActiveColumn;
   public final String otherDrinkIsArchivedColumn;
   public final String otherDrinkIsCloudKitSyncColumn;
   public final String otherDrinkIsCloudKitUpdateColumn;
   public final String otherDrinkLastUpdatedDateColumn;
   public final String otherDrinkNameColumn;
   public final String otherDrinkOrderIndexColumn;
   public final String otherDrinkUniqueIdColumn;
   public final String otherDrinkTimeStampColumn;
   /**
    * Columns of reminderText. The table has no primary key or UNIQUE constraint, so for the
    * built-in texts the lookup in insertDefaultReminderTexts is what keeps one row per id.
    */
   public final String reminderTextIsActiveColumn;
   public final String reminderTextIsArchivedColumn;
   public final String reminderTextIsCloudKitSyncColumn;
   public final String reminderTextIsCloudKitUpdateColumn;
   public final String reminderTextLastUpdatedDateColumn;
   public final String reminderTextMessageColumn;
   public final String reminderTextMinimumRequiredColumn;
   public final String reminderTextTitleColumn;
   public final String reminderTextSortIndexColumn;
   public final String reminderTextTimeStampColumn;
   public final String reminderTextTypeColumn;
   public final String reminderTextUniqueIdColumn;
   /**
    * Columns of multiIngredientCupData. cupId here is a plain INTEGER DEFAULT 0, not an
    * autoincrement key as cupID is in cups and cupsData.
    */
   public final String multiIngredientCupIconColumn;
   public final String multiIngredientCupIdColumn;
   public final String multiIngredientCupColorColumn;
   public final String multiIngredientCupIndexColumn;
   public final String multiIngredientCupNameColumn;
   public final String multiIngredientCupSizeColumn;
   public final String multiIngredientIngredientsColumn;
   public final String multiIngredientIsArchivedColumn;
   public final String multiIngredientIsCloudKitSyncColumn;
   public final String multiIngredientIsCloudKitUpdateColumn;
   public final String multiIngredientIsRelevantShortcutColumn;
   public final String multiIngredientLastUpdatedDateColumn;
   public final String multiIngredientTimeStampColumn;
   /**
    * Names of the water columns onUpgrade may add, in the same order as its waterStatements array.
    * amount, date, dtstring, sugamt and entryid are not listed, so onUpgrade never adds those.
    */
   public final String[] waterColumns;
   public final String multiIngredientUniqueIdColumn;
   /**
    * Names of the profile columns onUpgrade may add, matched by index to profileStatements.
    */
   public final String[] profileColumns;
   /**
    * Column names used only by the reminder table, which onCreate builds from entryid plus these
    * three.
    */
   public final String defaultReminderKey;
   public final String enabledKey;
   public final String timeKey;
   /**
    * This reference is kept apart from the context passed to SQLiteOpenHelper, so replacing it
    * through setMcontext does not change which database file is opened.
    */
   public Context context;

   /**
    * Fills all name fields and the name arrays. No database is opened or created here.
    */
   public DataBaseManager(WMApplication context) {
      // Names the file waterminder.db and sets schema version 17. On first open, SQLiteOpenHelper
      // compares 17 with the version stored in the file: it calls onCreate when none is stored and
      // onUpgrade when the stored one is lower. Raising this number is what makes existing
      // installs run onUpgrade.
      super(context, "waterminder.db", null, 17);
      this.waterTable = "water";
      this.reminderTable = "reminder";
      this.cupsTable = "cups";
      this.profileTable = "profile";
      this.cupsDataTable = "cupsData";
      this.reminderNewTable = "reminderNew";
      this.otherDrinkTable = "otherDrink";
      this.reminderTextTable = "reminderText";
      this.multiIngredientCupTable = "multiIngredientCupData";
      this.drinkNutrientLogTable = "drinkNutrientLog";
      this.entryIdColumn = "entryid";
      this.amountColumn = "amount";
      this.dateColumn = "date";
      this.dtStringColumn = "dtstring";
      this.sugarAmountColumn = "sugamt";
      this.clientColumn = "client";
      this.cupColorColumn = "cupColor";
      this.cupIconColumn = "cupIcon";
      this.cupNameColumn = "cupName";
      this.drinkTypeColumn = "drinkType";
      this.dtMonthColumn = "dtmonth";
      this.hydrationFactorColumn = "hydrationFactor";
      this.isArchivedColumn = "isArchived";
      this.notesColumn = "notes";
      this.option1BoolColumn = "option1bool";
      this.option1DateColumn = "option1date";
      this.option1StringColumn = "option1String";
      this.option2BoolColumn = "option2bool";
      this.option2DateColumn = "option2date";
      this.option2StringColumn = "option2String";
      this.option3StringColumn = "option3String";
      this.otherDrinkValueColumn = "otherDrinkValue";
      this.recordNameColumn = "recordName";
      this.uniqueIdColumn = "uniqueid";
      this.isCloudKitUpdateColumn = "isCloudKitupdate";
      this.isCloudKitSyncColumn = "isCloudKitSync";
      this.isSamsungHealthSyncColumn = "isSamsungHealthSync";
      this.samsungHealthUuidColumn = "samsungHealthUUID";
      this.samsungHealthDataOriginColumn = "samsungHealthDataOrigin";
      this.serverTimeStampColumn = "serverTimeStamp";
      this.temperatureColumn = "temparature";
      this.updatedDateColumn = "updatedDate";
      this.userActivityColumn = "userActivity";
      this.userLatitudeColumn = "userLatitude";
      this.userLongitudeColumn = "userLogitude";
      this.userWeightColumn = "userWeight";
      this.sourceColumn = "source";
      this.drinkRecordTypeColumn = "DrinkRecordType";
      this.caffeineValueColumn = "caffeineValue";
      this.healthConnectUuidColumn = "healthConnectUUID";
      this.isHealthConnectSyncColumn = "isHealthConnectSync";
      this.healthConnectDataOriginColumn = "healthConnectDataOrigin";
      this.isCaffeineHcSyncColumn = "isCaffeineHCSync";
      this.caffeineHealthConnectUuidColumn = "caffeineHealthConnectUUID";
      this.nutrientsColumn = "nutrients";
      this.nutrientLogUniqueIdColumn = "uniqueId";
      this.nutrientLogDrinkUniqueIdColumn = "drinkUniqueId";
      this.nutrientLogDateColumn = "date";
      this.nutrientLogDtStringColumn = "dtstring";
      this.nutrientLogDtMonthColumn = "dtmonth";
      this.nutrientLogDrinkTypeColumn = "drinkType";
      this.nutrientLogDrinkAmountColumn = "drinkAmount";
      this.nutrientLogWaterAmountColumn = "waterAmount";
      this.nutrientLogDrinkRecordTypeColumn = "drinkRecordType";
      this.nutrientLogIsArchivedColumn = "isArchived";
      this.nutrientLogDrinkUpdatedDateColumn = "drinkUpdatedDate";
      this.nutrientLogLastUpdatedDateColumn = "lastUpdatedDate";
      this.nutrientLogPayloadVersionColumn = "payloadVersion";
      this.cupIdColumn = "cupID";
      this.cupIndexColumn = "cupIndex";
      this.cupSizeColumn = "cupSize";
      this.cupCaffeineValueColumn = "caffeineValue";
      this.profileActivityLevelColumn = "activity_level";
      this.profileWaterGoalColumn = "dailyWaterGoal";
      this.profileGenderColumn = "gender";
      this.profileIsCloudKitSyncColumn = "isCloudKitSync";
      this.profileIsCloudKitUpdateColumn = "isCloudKitUpdate";
      this.profileLastUpdatedDateColumn = "lastUpdatedDate";
      this.profileNameColumn = "name";
      this.profileSelectedCharacterColumn = "selectedCharacter";
      this.profileTimeStampColumn = "timeStamp";
      this.profileUniqueIdColumn = "uniqueId";
      this.profileWaterUnitColumn = "waterUnit";
      this.profileWeatherColumn = "weather";
      this.profileWeightColumn = "weight";
      this.profileWeightUnitColumn = "weightUnit";
      this.profileOtherSettingsColumn = "otherSettings";
      this.profileCaffeineTrackingStartDateColumn = "caffeineTrackingStartDate";
      this.profileIsCaffeineTrackingColumn = "isCaffeineTracking";
      this.cupsDataColorColumn = "cupColor";
      this.cupsDataIconColumn = "cupIcon";
      this.cupsDataIdColumn = "cupID";
      this.cupsDataIndexColumn = "cupIndex";
      this.cupsDataNameColumn = "cupName";
      this.cupsDataSizeColumn = "cupSize";
      this.cupsDataDrinkTypeColumn = "drinkType";
      this.cupsDataHydrationFactorColumn = "hydrationFactor";
      this.cupsDataIsArchivedColumn = "isArchived";
      this.cupsDataIsCloudKitSyncColumn = "isCloudKitSync";
      this.cupsDataIsCloudKitUpdateColumn = "isCloudKitUpdate";
      this.cupsDataLastUpdatedDateColumn = "lastUpdatedDate";
      this.cupsDataUniqueIdColumn = "uniqueId";
      this.cupsDataTimeStampColumn = "timeStamp";
      this.reminderIsArchivedColumn = "isArchived";
      this.reminderIsCloudKitSyncColumn = "isCloudKitSync";
      this.reminderIsCloudKitUpdateColumn = "isCloudKitUpdate";
      this.reminderIsDefaultColumn = "isDefaultReminder";
      this.reminderIsEnabledColumn = "isEnabled";
      this.reminderLastUpdatedDateColumn = "lastUpdatedDate";
      this.reminderTimeColumn = "reminderTime";
      this.reminderTimeStringColumn = "reminderTimeString";
      this.reminderUniqueIdColumn = "uniqueId";
      this.reminderIdColumn = "entryid";
      this.reminderTimeStampColumn = "timeStamp";
      this.otherDrinkCaffeineValueColumn = "caffeine_value";
      this.otherDrinkColorColumn = "color";
      this.otherDrinkDateColumn = "date";
      this.otherDrinkDrinkIdColumn = "drinkId";
      this.otherDrinkDrinkTypeColumn = "drinkType";
      this.otherDrinkHydrationFactorColumn = "hydrationFactor";
      this.otherDrinkIconColumn = "icon";
      this.otherDrinkIsActiveColumn = "isActive";
      this.otherDrinkIsArchivedColumn = "isArchived";
      this.otherDrinkIsCloudKitSyncColumn = "isCloudKitSync";
      this.otherDrinkIsCloudKitUpdateColumn = "isCloudKitUpdate";
      this.otherDrinkLastUpdatedDateColumn = "lastUpdatedDate";
      this.otherDrinkNameColumn = "Name";
      this.otherDrinkOrderIndexColumn = "orderIndex";
      this.otherDrinkUniqueIdColumn = "uniqueId";
      this.otherDrinkTimeStampColumn = "timeStamp";
      this.reminderTextIsActiveColumn = "isActive";
      this.reminderTextIsArchivedColumn = "isArchived";
      this.reminderTextIsCloudKitSyncColumn = "isCloudKitSync";
      this.reminderTextIsCloudKitUpdateColumn = "isCloudKitUpdate";
      this.reminderTextLastUpdatedDateColumn = "lastUpdatedDate";
      this.reminderTextMessageColumn = "message";
      this.reminderTextMinimumRequiredColumn = "minimumRequired";
      this.reminderTextTitleColumn = "reminderTitle";
      this.reminderTextSortIndexColumn = "sortIndex";
      this.reminderTextTimeStampColumn = "timeStamp";
      this.reminderTextTypeColumn = "type";
      this.reminderTextUniqueIdColumn = "uniqueId";
      this.multiIngredientCupIconColumn = "cupIcon";
      this.multiIngredientCupIdColumn = "cupId";
      this.multiIngredientCupColorColumn = "cupColor";
      this.multiIngredientCupIndexColumn = "cupIndex";
      this.multiIngredientCupNameColumn = "cupName";
      this.multiIngredientCupSizeColumn = "cupSize";
      this.multiIngredientIngredientsColumn = "ingredients";
      this.multiIngredientIsArchivedColumn = "isArchived";
      this.multiIngredientIsCloudKitSyncColumn = "isCloudKitSync";
      this.multiIngredientIsCloudKitUpdateColumn = "isCloudKitUpdate";
      this.multiIngredientIsRelevantShortcutColumn = "isRelevantShortcut";
      this.multiIngredientLastUpdatedDateColumn = "lastUpdatedDate";
      this.multiIngredientTimeStampColumn = "timeStamp";
      // Exactly 40 names. The loop in onUpgrade runs i from 0 to 39 over this array and
      // waterStatements together. A name added here needs a matching statement at the same index
      // and a larger loop bound.
      this.waterColumns = new String[]{"client", "cupColor", "cupIcon", "cupName", "drinkType", "dtmonth", "hydrationFactor", "isArchived", "notes", "option1bool", "option1date", "option1String", "option2bool", "option2date", "option2String", "option3String", "otherDrinkValue", "recordName", "source", "temparature", "updatedDate", "userActivity", "userLatitude", "userLogitude", "userWeight", "uniqueid", "isCloudKitSync", "isCloudKitupdate", "isSamsungHealthSync", "serverTimeStamp", "caffeineValue", "DrinkRecordType", "healthConnectUUID", "isHealthConnectSync", "healthConnectDataOrigin", "samsungHealthUUID", "samsungHealthDataOrigin", "nutrients", "isCaffeineHCSync", "caffeineHealthConnectUUID",};
      this.multiIngredientUniqueIdColumn = "uniqueId";
      // Three names, matched by index to profileStatements in onUpgrade, whose loop bound is 3.
      this.profileColumns = new String[]{"otherSettings", "caffeineTrackingStartDate", "isCaffeineTracking",};
      this.defaultReminderKey = "defreminder";
      this.enabledKey = "enabled";
      this.timeKey = "time";
      this.context = context;
   }

   // Returns whether the table has the given column; any query error counts as "no".
   public static boolean tableHasColumn(SQLiteDatabase database, String table, String column) {
      // The table name is spliced into the SQL text unquoted, so it must be a plain identifier
      // like the table fields of this class. SELECT * with LIMIT 1 gives the full column list even
      // when the table has no rows, so an empty table still reports its columns, and at most one
      // row is read.
      try (Cursor cursor = database.rawQuery("SELECT * FROM " + table + " LIMIT 1", null)) {
         // getColumnIndex gives -1 for a name the result does not have. The try-with-resources
         // closes the cursor whether the lookup returns or throws.
         return cursor.getColumnIndex(column) != -1;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Builds drinkNutrientLog from fixed log columns followed by one column per Nutrient constant,
    * then adds two indexes. onCreate passes false because the file is new. onUpgrade passes true
    * so the call does not fail when the table already exists. With IF NOT EXISTS an existing table
    * is left as it is, so Nutrient constants added later get no columns through this method.
    */
   public final void createNutrientLogTable(boolean ifNotExists, SQLiteDatabase database) {
      // The clause ends in a space because the table name follows directly. This gives "CREATE
      // TABLE IF NOT EXISTS drinkNutrientLog(" or "CREATE TABLE drinkNutrientLog(".
      String condition = ifNotExists ? "IF NOT EXISTS " : "";
      // One column definition per nutrient, joined by commas
      StringBuilder nutrientColumns = new StringBuilder();
      int count = 0;
      for (Nutrient nutrient : Nutrient.values()) {
         // count is raised before the test, so a comma goes before each column but the first. For
         // two constants with keys k1 and k2 the text is "k1 REAL DEFAULT 0,k2 REAL DEFAULT 0".
         if (++count > 1) {
            nutrientColumns.append(",");
         }
         // Each nutrient is a REAL column named by its key, read back by that key.
         nutrientColumns.append(nutrient.getKey()).append(" REAL DEFAULT 0");
      }
      // The fixed columns come first in the statement, and the nutrient list is appended after
      // payloadVersion.
      String table = this.drinkNutrientLogTable;
      StringBuilder builder = new StringBuilder("CREATE TABLE ");
      builder.append(condition);
      builder.append(table);
      builder.append("(");
      builder.append(this.nutrientLogUniqueIdColumn);
      builder.append(" TEXT,");
      builder.append(this.nutrientLogDrinkUniqueIdColumn);
      builder.append(" TEXT,");
      builder.append(this.nutrientLogDateColumn);
      builder.append(" DATETIME,");
      builder.append(this.nutrientLogDtStringColumn);
      builder.append(" TEXT,");
      builder.append(this.nutrientLogDtMonthColumn);
      builder.append(" TEXT,");
      builder.append(this.nutrientLogDrinkTypeColumn);
      builder.append(" TEXT,");
      builder.append(this.nutrientLogDrinkAmountColumn);
      builder.append(" REAL DEFAULT 0,");
      builder.append(this.nutrientLogWaterAmountColumn);
      builder.append(" REAL DEFAULT 0,");
      builder.append(this.nutrientLogDrinkRecordTypeColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.nutrientLogIsArchivedColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.nutrientLogDrinkUpdatedDateColumn);
      builder.append(" DATETIME,");
      builder.append(this.nutrientLogLastUpdatedDateColumn);
      builder.append(" DATETIME,");
      builder.append(this.nutrientLogPayloadVersionColumn);
      // payloadVersion defaults to 1, while the other integer columns in this table default to 0.
      // This definition ends with a comma because the nutrient columns follow it.
      builder.append(" INTEGER DEFAULT 1,");
      builder.append(nutrientColumns);
      builder.append(")");
      database.execSQL(builder.toString());
      // Both indexes use IF NOT EXISTS whatever ifNotExists says, so running this method again on
      // an existing table does not fail at this step. They cover lookups by drinkUniqueId and by
      // dtstring.
      database.execSQL("CREATE INDEX IF NOT EXISTS idx_nutrientLog_drinkUniqueId ON " + table + "(" + this.nutrientLogDrinkUniqueIdColumn + ")");
      database.execSQL("CREATE INDEX IF NOT EXISTS idx_nutrientLog_dtstring ON " + table + "(" + this.nutrientLogDtStringColumn + ")");
   }

   /**
    * Adds three indexes on the water table, on date, uniqueid and dtstring. IF NOT EXISTS lets
    * this run from onCreate and again at the end of each upgrade without error when the indexes
    * are already there. The three columns must exist first, since an index on an absent column
    * fails.
    */
   public final void createWaterIndexes(SQLiteDatabase database) {
      String table = this.waterTable;
      database.execSQL("CREATE INDEX IF NOT EXISTS idx_water_date ON " + table + "(" + this.dateColumn + ")");
      database.execSQL("CREATE INDEX IF NOT EXISTS idx_water_uniqueid ON " + table + "(" + this.uniqueIdColumn + ")");
      database.execSQL("CREATE INDEX IF NOT EXISTS idx_water_dtstring ON " + table + "(" + this.dtStringColumn + ")");
   }

   /**
    * Returns the array itself, not a copy. Writing into it changes the names onUpgrade checks on
    * this instance.
    */
   public final String[] getAltProfileTable() {
      return this.profileColumns;
   }

   /**
    * Returns the waterColumns array that drives onUpgrade's 40-step loop. Changing an element
    * changes which column is probed at that index.
    */
   public final String[] getAlttable() {
      return this.waterColumns;
   }

   /**
    * amount is a REAL water column created only by onCreate. It is not in waterColumns, so
    * onUpgrade does not add it.
    */
   public final String getKEY_AMOUNT() {
      return this.amountColumn;
   }

   /**
    * Declared TEXT DEFAULT '' in the water table, both in onCreate and in the ALTER statement of
    * onUpgrade.
    */
   public final String getKEY_CAFFEINE_HEALTH_CONNECT_UUID() {
      return this.caffeineHealthConnectUuidColumn;
   }

   /**
    * In water this column is REAL DEFAULT 0.0. cups and cupsData use the same name for an INTEGER
    * column.
    */
   public final String getKEY_CAFFEINE_VALUE() {
      return this.caffeineValueColumn;
   }

   public final String getKEY_CLIENT() {
      return this.clientColumn;
   }

   /**
    * cupColor is also a column name in cups, cupsData and multiIngredientCupData; each table holds
    * its own value.
    */
   public final String getKEY_CUPCOLOR() {
      return this.cupColorColumn;
   }

   public final String getKEY_CUPICON() {
      return this.cupIconColumn;
   }

   /**
    * cupID is the autoincrement key of cups; the same string names the key of cupsData.
    */
   public final String getKEY_CUPID() {
      return this.cupIdColumn;
   }

   /**
    * In cups, cupIndex is INTEGER NOT NULL DEFAULT 0.
    */
   public final String getKEY_CUPINDEX() {
      return this.cupIndexColumn;
   }

   public final String getKEY_CUPNAME() {
      return this.cupNameColumn;
   }

   /**
    * Returns cupColor, the same string getKEY_CUPCOLOR returns, so either getter addresses this
    * cupsData column.
    */
   public final String getKEY_CUPSDATA_COLOR() {
      return this.cupsDataColorColumn;
   }

   public final String getKEY_CUPSDATA_DRINK_TYPE() {
      return this.cupsDataDrinkTypeColumn;
   }

   public final String getKEY_CUPSDATA_HYDRATION_FACTOR() {
      return this.cupsDataHydrationFactorColumn;
   }

   public final String getKEY_CUPSDATA_ICON() {
      return this.cupsDataIconColumn;
   }

   /**
    * cupID, the autoincrement primary key of cupsData.
    */
   public final String getKEY_CUPSDATA_ID() {
      return this.cupsDataIdColumn;
   }

   public final String getKEY_CUPSDATA_INDEX() {
      return this.cupsDataIndexColumn;
   }

   /**
    * INTEGER DEFAULT 0 in cupsData, so rows inserted without it read 0.
    */
   public final String getKEY_CUPSDATA_IS_ARCHIVED() {
      return this.cupsDataIsArchivedColumn;
   }

   public final String getKEY_CUPSDATA_IS_CLOUDKIT_SYNC() {
      return this.cupsDataIsCloudKitSyncColumn;
   }

   public final String getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE() {
      return this.cupsDataIsCloudKitUpdateColumn;
   }

   /**
    * Defaults to the insert time through CURRENT_TIMESTAMP, which SQLite writes as UTC text.
    */
   public final String getKEY_CUPSDATA_LASTUPDATED_DATE() {
      return this.cupsDataLastUpdatedDateColumn;
   }

   public final String getKEY_CUPSDATA_NAME() {
      return this.cupsDataNameColumn;
   }

   public final String getKEY_CUPSDATA_SIZE() {
      return this.cupsDataSizeColumn;
   }

   public final String getKEY_CUPSDATA_TIME_STAMP() {
      return this.cupsDataTimeStampColumn;
   }

   /**
    * uniqueId with a capital I, unlike the water table's uniqueid.
    */
   public final String getKEY_CUPSDATA_UNIQUE_ID() {
      return this.cupsDataUniqueIdColumn;
   }

   /**
    * REAL in cups, so fractional sizes are kept as given.
    */
   public final String getKEY_CUPSIZE() {
      return this.cupSizeColumn;
   }

   /**
    * Same string as getKEY_CAFFEINE_VALUE. onCreate also uses this field for the cupsData caffeine
    * column.
    */
   public final String getKEY_CUP_CAFFEINE_VALUE() {
      return this.cupCaffeineValueColumn;
   }

   /**
    * In the water table, date defaults to CURRENT_TIMESTAMP and is indexed by idx_water_date. The
    * same string names the date columns of otherDrink and drinkNutrientLog.
    */
   public final String getKEY_DATE() {
      return this.dateColumn;
   }

   /**
    * defreminder, a column of the reminder table only. reminderNew has isDefaultReminder instead.
    */
   public final String getKEY_DEFAULT_REMINDER() {
      return this.defaultReminderKey;
   }

   /**
    * TEXT in water, cups and cupsData. otherDrink declares its drinkType column INTEGER.
    */
   public final String getKEY_DRINKTYPE() {
      return this.drinkTypeColumn;
   }

   /**
    * DrinkRecordType with a capital D in water. drinkNutrientLog spells its own column
    * drinkRecordType.
    */
   public final String getKEY_DRINK_RECORD_TYPE() {
      return this.drinkRecordTypeColumn;
   }

   public final String getKEY_DTMONTH() {
      return this.dtMonthColumn;
   }

   /**
    * Indexed by idx_water_dtstring. drinkNutrientLog has a column of the same name with its own
    * index.
    */
   public final String getKEY_DTSTRING() {
      return this.dtStringColumn;
   }

   /**
    * enabled, a reminder-table column declared NOT NULL DEFAULT 0.
    */
   public final String getKEY_ENABLED() {
      return this.enabledKey;
   }

   /**
    * This is the only getter that returns option2StringColumn; the water table has no separate
    * column for this key.
    */
   public final String getKEY_FITBIT_WATER_ID() {
      return this.option2StringColumn;
   }

   public final String getKEY_HEALTH_CONNECT_DATA_ORIGIN() {
      return this.healthConnectDataOriginColumn;
   }

   /**
    * Declared TEXT DEFAULT '' in the water table; onUpgrade adds it with the same default.
    */
   public final String getKEY_HEALTH_CONNECT_UUID() {
      return this.healthConnectUuidColumn;
   }

   public final String getKEY_HYDRATIONFACTOR() {
      return this.hydrationFactorColumn;
   }

   /**
    * entryid, the autoincrement primary key of water. reminder and reminderNew use the same name
    * for their keys.
    */
   public final String getKEY_ID() {
      return this.entryIdColumn;
   }

   /**
    * INTEGER DEFAULT 0 in water, so rows inserted without it read 0.
    */
   public final String getKEY_ISARCHIVED() {
      return this.isArchivedColumn;
   }

   public final String getKEY_ISCLOUDKITSYNC() {
      return this.isCloudKitSyncColumn;
   }

   /**
    * The water spelling ends in a lower-case "update". The flag of the same role in profile,
    * cupsData, reminderNew, otherDrink, reminderText and multiIngredientCupData ends in "Update".
    */
   public final String getKEY_ISCLOUDKITUPDATE() {
      return this.isCloudKitUpdateColumn;
   }

   public final String getKEY_IS_CAFFEINE_HC_SYNC() {
      return this.isCaffeineHcSyncColumn;
   }

   public final String getKEY_IS_HEALTH_CONNECT_SYNC() {
      return this.isHealthConnectSyncColumn;
   }

   public final String getKEY_NOTES() {
      return this.notesColumn;
   }

   /**
    * nutrients is TEXT in water, cups, cupsData and otherDrink. onUpgrade adds it to any of those
    * four that lacks it.
    */
   public final String getKEY_NUTRIENTS() {
      return this.nutrientsColumn;
   }

   /**
    * Same string as getKEY_DATE, but for drinkNutrientLog, where date is DATETIME with no default.
    */
   public final String getKEY_NUTRIENT_LOG_DATE() {
      return this.nutrientLogDateColumn;
   }

   /**
    * drinkAmount is REAL DEFAULT 0 in drinkNutrientLog.
    */
   public final String getKEY_NUTRIENT_LOG_DRINK_AMOUNT() {
      return this.nutrientLogDrinkAmountColumn;
   }

   public final String getKEY_NUTRIENT_LOG_DRINK_RECORD_TYPE() {
      return this.nutrientLogDrinkRecordTypeColumn;
   }

   public final String getKEY_NUTRIENT_LOG_DRINK_TYPE() {
      return this.nutrientLogDrinkTypeColumn;
   }

   /**
    * Indexed by idx_nutrientLog_drinkUniqueId.
    */
   public final String getKEY_NUTRIENT_LOG_DRINK_UNIQUE_ID() {
      return this.nutrientLogDrinkUniqueIdColumn;
   }

   public final String getKEY_NUTRIENT_LOG_DRINK_UPDATED_DATE() {
      return this.nutrientLogDrinkUpdatedDateColumn;
   }

   public final String getKEY_NUTRIENT_LOG_DTMONTH() {
      return this.nutrientLogDtMonthColumn;
   }

   /**
    * Indexed by idx_nutrientLog_dtstring.
    */
   public final String getKEY_NUTRIENT_LOG_DTSTRING() {
      return this.nutrientLogDtStringColumn;
   }

   public final String getKEY_NUTRIENT_LOG_IS_ARCHIVED() {
      return this.nutrientLogIsArchivedColumn;
   }

   public final String getKEY_NUTRIENT_LOG_LAST_UPDATED_DATE() {
      return this.nutrientLogLastUpdatedDateColumn;
   }

   /**
    * Defaults to 1, not 0, for rows inserted without it.
    */
   public final String getKEY_NUTRIENT_LOG_PAYLOAD_VERSION() {
      return this.nutrientLogPayloadVersionColumn;
   }

   /**
    * uniqueId in drinkNutrientLog; no constraint keeps it unique.
    */
   public final String getKEY_NUTRIENT_LOG_UNIQUE_ID() {
      return this.nutrientLogUniqueIdColumn;
   }

   /**
    * waterAmount is REAL DEFAULT 0 in drinkNutrientLog.
    */
   public final String getKEY_NUTRIENT_LOG_WATER_AMOUNT() {
      return this.nutrientLogWaterAmountColumn;
   }

   public final String getKEY_OPTION1BOOL() {
      return this.option1BoolColumn;
   }

   /**
    * DATETIME with no default, so it is null until written.
    */
   public final String getKEY_OPTION1DATE() {
      return this.option1DateColumn;
   }

   public final String getKEY_OPTION1STRING() {
      return this.option1StringColumn;
   }

   /**
    * INTEGER DEFAULT 0 in water, like option1bool.
    */
   public final String getKEY_OPTION2BOOL() {
      return this.option2BoolColumn;
   }

   public final String getKEY_OPTION2DATE() {
      return this.option2DateColumn;
   }

   public final String getKEY_OPTION3STRING() {
      return this.option3StringColumn;
   }

   public final String getKEY_OTHERDRINKVALUE() {
      return this.otherDrinkValueColumn;
   }

   /**
    * caffeine_value, a REAL column of otherDrink. It differs in name and type from the
    * caffeineValue column of water and cups.
    */
   public final String getKEY_OTHERDRINK_CAFFEINE_VALUE() {
      return this.otherDrinkCaffeineValueColumn;
   }

   public final String getKEY_OTHERDRINK_COLOR() {
      return this.otherDrinkColorColumn;
   }

   /**
    * date in otherDrink defaults to CURRENT_TIMESTAMP.
    */
   public final String getKEY_OTHERDRINK_DATE() {
      return this.otherDrinkDateColumn;
   }

   /**
    * drinkId is TEXT in otherDrink, and that table declares no primary key.
    */
   public final String getKEY_OTHERDRINK_DRINK_ID() {
      return this.otherDrinkDrinkIdColumn;
   }

   /**
    * INTEGER DEFAULT 0 in otherDrink, unlike the TEXT drinkType of water.
    */
   public final String getKEY_OTHERDRINK_DRINK_TYPE() {
      return this.otherDrinkDrinkTypeColumn;
   }

   public final String getKEY_OTHERDRINK_HYDRATION_FACTOR() {
      return this.otherDrinkHydrationFactorColumn;
   }

   public final String getKEY_OTHERDRINK_ICON() {
      return this.otherDrinkIconColumn;
   }

   public final String getKEY_OTHERDRINK_IS_ACTIVE() {
      return this.otherDrinkIsActiveColumn;
   }

   public final String getKEY_OTHERDRINK_IS_ARCHIVED() {
      return this.otherDrinkIsArchivedColumn;
   }

   public final String getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC() {
      return this.otherDrinkIsCloudKitSyncColumn;
   }

   public final String getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE() {
      return this.otherDrinkIsCloudKitUpdateColumn;
   }

   public final String getKEY_OTHERDRINK_LASTUPDATED_DATE() {
      return this.otherDrinkLastUpdatedDateColumn;
   }

   /**
    * Name with a capital N.
    */
   public final String getKEY_OTHERDRINK_NAME() {
      return this.otherDrinkNameColumn;
   }

   /**
    * orderIndex is INTEGER DEFAULT 0, so new rows without it read 0.
    */
   public final String getKEY_OTHERDRINK_ORDERINDEX() {
      return this.otherDrinkOrderIndexColumn;
   }

   public final String getKEY_OTHERDRINK_TIME_STAMP() {
      return this.otherDrinkTimeStampColumn;
   }

   public final String getKEY_OTHERDRINK_UNIQUE_ID() {
      return this.otherDrinkUniqueIdColumn;
   }

   /**
    * activity_level is the one profile column with an underscore; it is INTEGER DEFAULT 0.
    */
   public final String getKEY_PROFILE_ACTIVITY_LEVEL() {
      return this.profileActivityLevelColumn;
   }

   /**
    * DATETIME with no default; onUpgrade adds it when the profile table lacks it.
    */
   public final String getKEY_PROFILE_CAFFEINE_TRACKING_START_DATE() {
      return this.profileCaffeineTrackingStartDateColumn;
   }

   public final String getKEY_PROFILE_GENDER() {
      return this.profileGenderColumn;
   }

   /**
    * INTEGER DEFAULT 0. When onUpgrade adds it with ALTER TABLE, rows already present read 0.
    */
   public final String getKEY_PROFILE_IS_CAFFEINE_TRACKING() {
      return this.profileIsCaffeineTrackingColumn;
   }

   public final String getKEY_PROFILE_IS_CLOUDKIT_SYNC() {
      return this.profileIsCloudKitSyncColumn;
   }

   public final String getKEY_PROFILE_IS_CLOUDKIT_UPDATE() {
      return this.profileIsCloudKitUpdateColumn;
   }

   public final String getKEY_PROFILE_LAST_UPDATED_DATE() {
      return this.profileLastUpdatedDateColumn;
   }

   public final String getKEY_PROFILE_NAME() {
      return this.profileNameColumn;
   }

   /**
    * otherSettings is TEXT. Rows that existed before onUpgrade added it read null, since its ALTER
    * gives no default.
    */
   public final String getKEY_PROFILE_OTHER_SETTINGS() {
      return this.profileOtherSettingsColumn;
   }

   public final String getKEY_PROFILE_SELECTED_CHARACTER() {
      return this.profileSelectedCharacterColumn;
   }

   public final String getKEY_PROFILE_TIME_STAMP() {
      return this.profileTimeStampColumn;
   }

   public final String getKEY_PROFILE_UNIQUE_ID() {
      return this.profileUniqueIdColumn;
   }

   /**
    * dailyWaterGoal is REAL with no default.
    */
   public final String getKEY_PROFILE_WATER_GOAL() {
      return this.profileWaterGoalColumn;
   }

   /**
    * waterUnit is INTEGER DEFAULT 0.
    */
   public final String getKEY_PROFILE_WATER_UNIT() {
      return this.profileWaterUnitColumn;
   }

   public final String getKEY_PROFILE_WEATHER() {
      return this.profileWeatherColumn;
   }

   public final String getKEY_PROFILE_WEIGHT() {
      return this.profileWeightColumn;
   }

   /**
    * weightUnit is INTEGER DEFAULT 0.
    */
   public final String getKEY_PROFILE_WEIGHT_UNIT() {
      return this.profileWeightUnitColumn;
   }

   public final String getKEY_RECORDNAME() {
      return this.recordNameColumn;
   }

   /**
    * entryid, the same string as getKEY_ID, here naming the autoincrement key of reminderNew.
    */
   public final String getKEY_REMINDER_ID() {
      return this.reminderIdColumn;
   }

   public final String getKEY_REMINDER_IS_ARCHIVED() {
      return this.reminderIsArchivedColumn;
   }

   public final String getKEY_REMINDER_IS_CLOUDKIT_SYNC() {
      return this.reminderIsCloudKitSyncColumn;
   }

   public final String getKEY_REMINDER_IS_CLOUDKIT_UPDATE() {
      return this.reminderIsCloudKitUpdateColumn;
   }

   /**
    * isDefaultReminder, declared NOT NULL DEFAULT 0 in reminderNew.
    */
   public final String getKEY_REMINDER_IS_DEFAULT_REMINDER() {
      return this.reminderIsDefaultColumn;
   }

   public final String getKEY_REMINDER_IS_ENABLED() {
      return this.reminderIsEnabledColumn;
   }

   public final String getKEY_REMINDER_LAST_UPDATED_DATE() {
      return this.reminderLastUpdatedDateColumn;
   }

   /**
    * reminderTime is DATETIME defaulting to the insert time. reminderTimeString is a separate TEXT
    * column with no default.
    */
   public final String getKEY_REMINDER_REMINDER_TIME() {
      return this.reminderTimeColumn;
   }

   public final String getKEY_REMINDER_REMINDER_TIME_STRING() {
      return this.reminderTimeStringColumn;
   }

   public final String getKEY_REMINDER_TIME_STAMP() {
      return this.reminderTimeStampColumn;
   }

   /**
    * uniqueId in reminderNew is plain TEXT with no unique constraint.
    */
   public final String getKEY_REMINDER_UNIQUE_ID() {
      return this.reminderUniqueIdColumn;
   }

   /**
    * INTEGER DEFAULT 0 in water, added by onUpgrade when missing.
    */
   public final String getKEY_SAMSUNGHEALTHSYNC() {
      return this.isSamsungHealthSyncColumn;
   }

   public final String getKEY_SAMSUNGHEALTH_DATA_ORIGIN() {
      return this.samsungHealthDataOriginColumn;
   }

   public final String getKEY_SAMSUNGHEALTH_UUID() {
      return this.samsungHealthUuidColumn;
   }

   /**
    * DATETIME with no default in water; onUpgrade adds it when missing.
    */
   public final String getKEY_SERVERTIMESTAMP() {
      return this.serverTimeStampColumn;
   }

   public final String getKEY_SOURCE() {
      return this.sourceColumn;
   }

   /**
    * sugamt is created only by onCreate and is absent from waterColumns, so onUpgrade does not add
    * it.
    */
   public final String getKEY_SUGAMT() {
      return this.sugarAmountColumn;
   }

   /**
    * Spelled temparature in the database; that spelling is part of the stored schema.
    */
   public final String getKEY_TEMPARATURE() {
      return this.temperatureColumn;
   }

   /**
    * time, the reminder-table column that defaults to CURRENT_TIMESTAMP.
    */
   public final String getKEY_TIME() {
      return this.timeKey;
   }

   /**
    * uniqueid in lower case, indexed by idx_water_uniqueid. createWaterIndexes can only build that
    * index once the column exists.
    */
   public final String getKEY_UNIQUEID() {
      return this.uniqueIdColumn;
   }

   public final String getKEY_UPDATEDATE() {
      return this.updatedDateColumn;
   }

   public final String getKEY_USERACTIVITY() {
      return this.userActivityColumn;
   }

   public final String getKEY_USERLATITUDE() {
      return this.userLatitudeColumn;
   }

   /**
    * userLogitude is the stored spelling.
    */
   public final String getKEY_USERLONGITUDE() {
      return this.userLongitudeColumn;
   }

   public final String getKEY_USERWEIGHT() {
      return this.userWeightColumn;
   }

   public final String getMULTI_INGREDIENT_CUP_COLOR() {
      return this.multiIngredientCupColorColumn;
   }

   public final String getMULTI_INGREDIENT_CUP_ICON() {
      return this.multiIngredientCupIconColumn;
   }

   /**
    * cupId is INTEGER DEFAULT 0 in multiIngredientCupData, with no key constraint.
    */
   public final String getMULTI_INGREDIENT_CUP_ID() {
      return this.multiIngredientCupIdColumn;
   }

   public final String getMULTI_INGREDIENT_CUP_INDEX() {
      return this.multiIngredientCupIndexColumn;
   }

   public final String getMULTI_INGREDIENT_CUP_Name() {
      return this.multiIngredientCupNameColumn;
   }

   public final String getMULTI_INGREDIENT_CUP_SIZE() {
      return this.multiIngredientCupSizeColumn;
   }

   /**
    * ingredients is a TEXT column of multiIngredientCupData.
    */
   public final String getMULTI_INGREDIENT_INGREDIENTS() {
      return this.multiIngredientIngredientsColumn;
   }

   public final String getMULTI_INGREDIENT_IS_ARCHIVED() {
      return this.multiIngredientIsArchivedColumn;
   }

   public final String getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC() {
      return this.multiIngredientIsCloudKitSyncColumn;
   }

   public final String getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE() {
      return this.multiIngredientIsCloudKitUpdateColumn;
   }

   /**
    * isRelevantShortcut is INTEGER DEFAULT 0.
    */
   public final String getMULTI_INGREDIENT_IS_RELEVANT_SHORTCUT() {
      return this.multiIngredientIsRelevantShortcutColumn;
   }

   public final String getMULTI_INGREDIENT_LAST_UPDATED_DATE() {
      return this.multiIngredientLastUpdatedDateColumn;
   }

   public final String getMULTI_INGREDIENT_TIME_STAMP() {
      return this.multiIngredientTimeStampColumn;
   }

   public final String getMULTI_INGREDIENT_UNIQUE_ID() {
      return this.multiIngredientUniqueIdColumn;
   }

   /**
    * The context this class keeps, set by the constructor or by setMcontext. SQLiteOpenHelper
    * holds its own reference taken in the constructor.
    */
   public final Context getMcontext() {
      return this.context;
   }

   public final String getREMINDER_TEXT_ISACTIVE() {
      return this.reminderTextIsActiveColumn;
   }

   public final String getREMINDER_TEXT_ISARCHIVED() {
      return this.reminderTextIsArchivedColumn;
   }

   public final String getREMINDER_TEXT_ISCLOUDKIT_SYNC() {
      return this.reminderTextIsCloudKitSyncColumn;
   }

   public final String getREMINDER_TEXT_ISCLOUDKIT_UPDATE() {
      return this.reminderTextIsCloudKitUpdateColumn;
   }

   public final String getREMINDER_TEXT_LASTUPDATED_DATE() {
      return this.reminderTextLastUpdatedDateColumn;
   }

   public final String getREMINDER_TEXT_MESSAGE() {
      return this.reminderTextMessageColumn;
   }

   /**
    * minimumRequired is REAL in reminderText.
    */
   public final String getREMINDER_TEXT_MINIMUM_REQUIRED() {
      return this.reminderTextMinimumRequiredColumn;
   }

   public final String getREMINDER_TEXT_REMINDER_TITLE() {
      return this.reminderTextTitleColumn;
   }

   /**
    * sortIndex is INTEGER DEFAULT 0 in reminderText.
    */
   public final String getREMINDER_TEXT_SORT_INDEX() {
      return this.reminderTextSortIndexColumn;
   }

   public final String getREMINDER_TEXT_TIMESTAMP() {
      return this.reminderTextTimeStampColumn;
   }

   /**
    * type is INTEGER DEFAULT 0 in reminderText.
    */
   public final String getREMINDER_TEXT_TYPE() {
      return this.reminderTextTypeColumn;
   }

   public final String getREMINDER_TEXT_UNIQUE_ID() {
      return this.reminderTextUniqueIdColumn;
   }

   public final String getTABLE_CUPS() {
      return this.cupsTable;
   }

   public final String getTABLE_CUPS_DATA() {
      return this.cupsDataTable;
   }

   public final String getTABLE_DRINK_NUTRIENT_LOG() {
      return this.drinkNutrientLogTable;
   }

   public final String getTABLE_MULTI_INGREDIENT_CUP() {
      return this.multiIngredientCupTable;
   }

   public final String getTABLE_OTHERDRINK() {
      return this.otherDrinkTable;
   }

   public final String getTABLE_PROFILE() {
      return this.profileTable;
   }

   /**
    * reminder, the table holding defreminder, enabled and time. The fallback branch of onUpgrade
    * drops it.
    */
   public final String getTABLE_REMINDER() {
      return this.reminderTable;
   }

   /**
    * reminderNew; onUpgrade creates it with IF NOT EXISTS.
    */
   public final String getTABLE_REMINDER_NEW() {
      return this.reminderNewTable;
   }

   public final String getTABLE_REMINDER_TEXT() {
      return this.reminderTextTable;
   }

   /**
    * water, which onUpgrade extends with ALTER TABLE rather than recreating.
    */
   public final String getTABLE_WATER() {
      return this.waterTable;
   }

   /**
    * Runs when SQLiteOpenHelper opens a file with no stored version, inside its transaction, so a
    * statement that throws rolls back all tables made here and the version is not stored. Builds
    * ten tables, then the water indexes, the nutrient log and the built-in reminder texts, in that
    * order.
    */
   @Override
   public final void onCreate(SQLiteDatabase database) {
      StringBuilder builder = new StringBuilder("CREATE TABLE ");
      builder.append(this.waterTable);
      builder.append(" (");
      builder.append(this.entryIdColumn);
      // entryid is an INTEGER PRIMARY KEY, so it aliases the rowid; AUTOINCREMENT keeps the ids of
      // deleted rows from being reused.
      builder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
      builder.append(this.amountColumn);
      builder.append(" REAL,");
      builder.append(this.dateColumn);
      // Rows inserted without date take the insert time in UTC.
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.dtStringColumn);
      builder.append(" TEXT,");
      builder.append(this.sugarAmountColumn);
      builder.append(" REAL,");
      builder.append(this.clientColumn);
      builder.append(" TEXT,");
      builder.append(this.cupColorColumn);
      builder.append(" TEXT,");
      builder.append(this.cupIconColumn);
      builder.append(" TEXT,");
      builder.append(this.cupNameColumn);
      builder.append(" TEXT,");
      builder.append(this.drinkTypeColumn);
      builder.append(" TEXT,");
      builder.append(this.dtMonthColumn);
      builder.append(" TEXT,");
      builder.append(this.hydrationFactorColumn);
      builder.append(" REAL,");
      builder.append(this.isArchivedColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.notesColumn);
      builder.append(" TEXT,");
      builder.append(this.option1BoolColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.option1DateColumn);
      builder.append(" DATETIME,");
      builder.append(this.option1StringColumn);
      builder.append(" TEXT,");
      builder.append(this.option2BoolColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.option2DateColumn);
      builder.append(" DATETIME,");
      builder.append(this.option2StringColumn);
      builder.append(" TEXT,");
      builder.append(this.option3StringColumn);
      builder.append(" TEXT,");
      builder.append(this.otherDrinkValueColumn);
      builder.append(" REAL,");
      builder.append(this.recordNameColumn);
      builder.append(" TEXT,");
      builder.append(this.sourceColumn);
      builder.append(" TEXT,");
      builder.append(this.temperatureColumn);
      builder.append(" REAL,");
      builder.append(this.updatedDateColumn);
      builder.append(" DATETIME,");
      builder.append(this.userActivityColumn);
      builder.append(" TEXT,");
      builder.append(this.userLatitudeColumn);
      builder.append(" REAL,");
      builder.append(this.userLongitudeColumn);
      builder.append(" REAL,");
      builder.append(this.userWeightColumn);
      builder.append(" REAL,");
      builder.append(this.uniqueIdColumn);
      builder.append(" TEXT,");
      builder.append(this.isCloudKitSyncColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.isCloudKitUpdateColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.drinkRecordTypeColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.caffeineValueColumn);
      // caffeineValue is REAL here, while cups declares a column of the same name INTEGER.
      builder.append(" REAL DEFAULT 0.0,");
      builder.append(this.healthConnectUuidColumn);
      builder.append(" TEXT DEFAULT '',");
      builder.append(this.samsungHealthUuidColumn);
      builder.append(" TEXT DEFAULT '',");
      builder.append(this.samsungHealthDataOriginColumn);
      builder.append(" TEXT DEFAULT '',");
      builder.append(this.healthConnectDataOriginColumn);
      builder.append(" TEXT DEFAULT '',");
      builder.append(this.isHealthConnectSyncColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.isCaffeineHcSyncColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.caffeineHealthConnectUuidColumn);
      builder.append(" TEXT DEFAULT '',");
      builder.append(this.nutrientsColumn);
      builder.append(" TEXT,");
      builder.append(this.isSamsungHealthSyncColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.serverTimeStampColumn);
      // These columns carry the same names, types and defaults as the ALTER statements in
      // onUpgrade, in a different order, so a new file and an upgraded one end with the same water
      // columns apart from the five onUpgrade does not add.
      builder.append(" DATETIME)");
      database.execSQL(builder.toString());
      // This must follow the CREATE above, since the indexes name its columns.
      this.createWaterIndexes(database);
      // reminder table: entryid plus the three columns named by defaultReminderKey, enabledKey and
      // timeKey, two of them NOT NULL with default 0.
      StringBuilder reminderBuilder = new StringBuilder("CREATE TABLE ");
      reminderBuilder.append(this.reminderTable);
      reminderBuilder.append("(");
      reminderBuilder.append(this.entryIdColumn);
      reminderBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
      reminderBuilder.append(this.defaultReminderKey);
      reminderBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      reminderBuilder.append(this.enabledKey);
      reminderBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      reminderBuilder.append(this.timeKey);
      reminderBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP)");
      database.execSQL(reminderBuilder.toString());
      // reminderNew is built the same way here as in onUpgrade, so both paths give it the same
      // columns and constraints.
      StringBuilder reminderNewBuilder = new StringBuilder("CREATE TABLE ");
      reminderNewBuilder.append(this.reminderNewTable);
      reminderNewBuilder.append("(");
      reminderNewBuilder.append(this.reminderIdColumn);
      reminderNewBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
      reminderNewBuilder.append(this.reminderIsArchivedColumn);
      reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      reminderNewBuilder.append(this.reminderIsCloudKitSyncColumn);
      reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      reminderNewBuilder.append(this.reminderIsCloudKitUpdateColumn);
      reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      reminderNewBuilder.append(this.reminderIsDefaultColumn);
      reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      reminderNewBuilder.append(this.reminderIsEnabledColumn);
      reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      reminderNewBuilder.append(this.reminderLastUpdatedDateColumn);
      reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      reminderNewBuilder.append(this.reminderTimeStampColumn);
      reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      reminderNewBuilder.append(this.reminderTimeStringColumn);
      reminderNewBuilder.append(" TEXT,");
      reminderNewBuilder.append(this.reminderUniqueIdColumn);
      reminderNewBuilder.append(" TEXT,");
      reminderNewBuilder.append(this.reminderTimeColumn);
      reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP)");
      database.execSQL(reminderNewBuilder.toString());
      // In a new file, cups gets caffeineValue as NOT NULL DEFAULT 0 here. onUpgrade's definition
      // and its ALTER leave out NOT NULL, so an explicit null insert is treated differently on the
      // two paths.
      StringBuilder cupsBuilder = new StringBuilder("CREATE TABLE ");
      cupsBuilder.append(this.cupsTable);
      cupsBuilder.append("(");
      cupsBuilder.append(this.cupIdColumn);
      cupsBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
      cupsBuilder.append(this.cupIndexColumn);
      cupsBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      cupsBuilder.append(this.cupCaffeineValueColumn);
      cupsBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
      cupsBuilder.append(this.nutrientsColumn);
      cupsBuilder.append(" TEXT,");
      cupsBuilder.append(this.cupNameColumn);
      cupsBuilder.append(" TEXT,");
      cupsBuilder.append(this.cupColorColumn);
      cupsBuilder.append(" TEXT,");
      cupsBuilder.append(this.cupIconColumn);
      cupsBuilder.append(" TEXT,");
      cupsBuilder.append(this.cupSizeColumn);
      cupsBuilder.append(" REAL,");
      cupsBuilder.append(this.drinkTypeColumn);
      cupsBuilder.append(" TEXT,");
      cupsBuilder.append(this.hydrationFactorColumn);
      cupsBuilder.append(" REAL)");
      database.execSQL(cupsBuilder.toString());
      // builder is reused for the profile table, which includes otherSettings,
      // caffeineTrackingStartDate and isCaffeineTracking from the start.
      builder = new StringBuilder("CREATE TABLE ");
      builder.append(this.profileTable);
      builder.append(" (");
      builder.append(this.profileActivityLevelColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.profileWaterGoalColumn);
      builder.append(" REAL,");
      builder.append(this.profileGenderColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.profileIsCloudKitSyncColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.profileIsCaffeineTrackingColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.profileIsCloudKitUpdateColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.profileLastUpdatedDateColumn);
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.profileCaffeineTrackingStartDateColumn);
      builder.append(" DATETIME,");
      builder.append(this.profileNameColumn);
      builder.append(" TEXT,");
      builder.append(this.profileSelectedCharacterColumn);
      builder.append(" TEXT,");
      builder.append(this.profileTimeStampColumn);
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.profileUniqueIdColumn);
      builder.append(" TEXT,");
      builder.append(this.profileOtherSettingsColumn);
      builder.append(" TEXT,");
      builder.append(this.profileWaterUnitColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.profileWeatherColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.profileWeightColumn);
      builder.append(" REAL,");
      builder.append(this.profileWeightUnitColumn);
      builder.append(" INTEGER DEFAULT 0)");
      database.execSQL(builder.toString());
      // cupsData, with its own autoincrement cupID key.
      builder = new StringBuilder("CREATE TABLE ");
      builder.append(this.cupsDataTable);
      builder.append(" (");
      builder.append(this.cupsDataIdColumn);
      builder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
      builder.append(this.cupsDataSizeColumn);
      builder.append(" REAL,");
      builder.append(this.cupsDataIndexColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.cupsDataIsCloudKitSyncColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.cupsDataIsCloudKitUpdateColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.cupsDataLastUpdatedDateColumn);
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.cupsDataNameColumn);
      builder.append(" TEXT,");
      builder.append(this.cupsDataDrinkTypeColumn);
      builder.append(" TEXT,");
      builder.append(this.cupsDataTimeStampColumn);
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.cupsDataUniqueIdColumn);
      builder.append(" TEXT,");
      builder.append(this.cupsDataIconColumn);
      builder.append(" TEXT,");
      builder.append(this.cupsDataIsArchivedColumn);
      builder.append(" INTEGER DEFAULT 0,");
      // The caffeine column of cupsData is named through cupCaffeineValueColumn, the same string
      // cups uses.
      builder.append(this.cupCaffeineValueColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.cupsDataHydrationFactorColumn);
      builder.append(" REAL,");
      builder.append(this.nutrientsColumn);
      builder.append(" TEXT,");
      builder.append(this.cupsDataColorColumn);
      builder.append(" TEXT)");
      database.execSQL(builder.toString());
      // reminderNewBuilder is reused for otherDrink, which has no primary key column and includes
      // nutrients from the start.
      reminderNewBuilder = new StringBuilder("CREATE TABLE ");
      reminderNewBuilder.append(this.otherDrinkTable);
      reminderNewBuilder.append(" (");
      reminderNewBuilder.append(this.otherDrinkCaffeineValueColumn);
      reminderNewBuilder.append(" REAL,");
      reminderNewBuilder.append(this.otherDrinkColorColumn);
      reminderNewBuilder.append(" TEXT,");
      reminderNewBuilder.append(this.otherDrinkDateColumn);
      reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      reminderNewBuilder.append(this.otherDrinkDrinkIdColumn);
      reminderNewBuilder.append(" TEXT,");
      reminderNewBuilder.append(this.otherDrinkDrinkTypeColumn);
      reminderNewBuilder.append(" INTEGER DEFAULT 0,");
      reminderNewBuilder.append(this.otherDrinkHydrationFactorColumn);
      reminderNewBuilder.append(" REAL,");
      reminderNewBuilder.append(this.otherDrinkIconColumn);
      reminderNewBuilder.append(" TEXT,");
      reminderNewBuilder.append(this.otherDrinkIsActiveColumn);
      reminderNewBuilder.append(" INTEGER DEFAULT 0,");
      reminderNewBuilder.append(this.otherDrinkIsArchivedColumn);
      reminderNewBuilder.append(" INTEGER DEFAULT 0,");
      reminderNewBuilder.append(this.otherDrinkIsCloudKitSyncColumn);
      reminderNewBuilder.append(" INTEGER DEFAULT 0,");
      reminderNewBuilder.append(this.otherDrinkIsCloudKitUpdateColumn);
      reminderNewBuilder.append(" INTEGER DEFAULT 0,");
      reminderNewBuilder.append(this.otherDrinkLastUpdatedDateColumn);
      reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      reminderNewBuilder.append(this.otherDrinkTimeStampColumn);
      reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      reminderNewBuilder.append(this.otherDrinkNameColumn);
      reminderNewBuilder.append(" TEXT,");
      reminderNewBuilder.append(this.otherDrinkOrderIndexColumn);
      reminderNewBuilder.append(" INTEGER DEFAULT 0,");
      reminderNewBuilder.append(this.nutrientsColumn);
      reminderNewBuilder.append(" TEXT,");
      reminderNewBuilder.append(this.otherDrinkUniqueIdColumn);
      reminderNewBuilder.append(" TEXT)");
      database.execSQL(reminderNewBuilder.toString());
      // reminderText, with no key column; it must exist before insertDefaultReminderTexts runs
      // below.
      builder = new StringBuilder("CREATE TABLE ");
      builder.append(this.reminderTextTable);
      builder.append("(");
      builder.append(this.reminderTextUniqueIdColumn);
      builder.append(" TEXT,");
      builder.append(this.reminderTextIsActiveColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.reminderTextIsArchivedColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.reminderTextIsCloudKitSyncColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.reminderTextIsCloudKitUpdateColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.reminderTextSortIndexColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.reminderTextLastUpdatedDateColumn);
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.reminderTextTimeStampColumn);
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.reminderTextMessageColumn);
      builder.append(" TEXT,");
      builder.append(this.reminderTextTitleColumn);
      builder.append(" TEXT,");
      builder.append(this.reminderTextMinimumRequiredColumn);
      builder.append(" REAL,");
      builder.append(this.reminderTextTypeColumn);
      builder.append(" INTEGER DEFAULT 0)");
      database.execSQL(builder.toString());
      // multiIngredientCupData, also without a key column.
      builder = new StringBuilder("CREATE TABLE ");
      builder.append(this.multiIngredientCupTable);
      builder.append("(");
      builder.append(this.multiIngredientUniqueIdColumn);
      builder.append(" TEXT,");
      builder.append(this.multiIngredientIsRelevantShortcutColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.multiIngredientIsArchivedColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.multiIngredientIsCloudKitSyncColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.multiIngredientIsCloudKitUpdateColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.multiIngredientCupIndexColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.multiIngredientCupIdColumn);
      builder.append(" INTEGER DEFAULT 0,");
      builder.append(this.multiIngredientLastUpdatedDateColumn);
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.multiIngredientTimeStampColumn);
      builder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
      builder.append(this.multiIngredientCupColorColumn);
      builder.append(" TEXT,");
      builder.append(this.multiIngredientCupIconColumn);
      builder.append(" TEXT,");
      builder.append(this.multiIngredientIngredientsColumn);
      builder.append(" TEXT,");
      builder.append(this.multiIngredientCupSizeColumn);
      builder.append(" REAL,");
      builder.append(this.multiIngredientCupNameColumn);
      builder.append(" TEXT)");
      database.execSQL(builder.toString());
      // false, because the table cannot exist yet in a new file, so a plain CREATE TABLE is used.
      this.createNutrientLogTable(false, database);
      // Runs last, after reminderText exists. In this empty table no built-in text is found, so
      // each one is inserted.
      this.insertDefaultReminderTexts(database);
   }

   /**
    * Stores each built-in reminder text (ReminderTextModel.defaultReminderText()) that the
    * reminderText table does not hold yet. Their unique ids are fixed, so each is stored once.
    */
   public final void insertDefaultReminderTexts(SQLiteDatabase database) {
      // The list comes from the model's companion, and each element is looked up and inserted on
      // its own.
      for (ReminderTextModel text : ReminderTextModel.Companion.defaultReminderText()) {
         // Selects only the uniqueId column for rows matching this text's id, which is passed as a
         // bound argument rather than spliced into the SQL.
         Cursor cursor = database.query(this.reminderTextTable, new String[]{this.reminderTextUniqueIdColumn},
                 this.reminderTextUniqueIdColumn + " = ?", new String[]{text.getUniqueId()}, null, null, null);
         // moveToFirst is true when at least one matching row exists. The cursor is closed before
         // any insert.
         boolean stored = cursor.moveToFirst();
         cursor.close();
         if (!stored) {
            ContentValues values = AppUtils.reminderTextValues(this, text);
            // uniqueId is put after the helper call, so the stored row carries text.getUniqueId()
            // even if the returned values held that key with another value.
            values.put(this.reminderTextUniqueIdColumn, text.getUniqueId());
            // insert reports an error by returning -1 rather than throwing, so a row that fails
            // here does not stop the loop.
            database.insert(this.reminderTextTable, null, values);
         }
      }
   }

   /**
    * SQLiteOpenHelper calls this inside a transaction when the file's stored version is below 17.
    * If a statement throws, the whole upgrade rolls back and the stored version stays, so the next
    * open runs it again. The steps are repeatable: each CREATE in the upgrade branch uses IF NOT
    * EXISTS, and each ALTER is preceded by a column probe.
    */
   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      String waterTable = this.waterTable;
      // SQLiteOpenHelper calls onUpgrade only with newVersion above oldVersion, so this is the
      // branch an upgrade takes. The version numbers are not consulted further, so a file at any
      // older version gets the same steps.
      if(newVersion > oldVersion) {
         // prefix ends in a space. For example, index 0 yields "ALTER TABLE water ADD COLUMN
         // client TEXT".
         String prefix = "ALTER TABLE " + waterTable + " ADD COLUMN ";
         // Parallel to waterColumns: statement i runs when column i is missing
         String[] waterStatements = new String[]{
               prefix + this.clientColumn + " TEXT",
               prefix + this.cupColorColumn + " TEXT",
               prefix + this.cupIconColumn + " TEXT",
               prefix + this.cupNameColumn + " TEXT",
               prefix + this.drinkTypeColumn + " TEXT",
               prefix + this.dtMonthColumn + " TEXT",
               prefix + this.hydrationFactorColumn + " REAL",
               prefix + this.isArchivedColumn + " INTEGER DEFAULT 0",
               prefix + this.notesColumn + " TEXT",
               prefix + this.option1BoolColumn + " INTEGER DEFAULT 0",
               prefix + this.option1DateColumn + " DATETIME",
               prefix + this.option1StringColumn + " TEXT",
               prefix + this.option2BoolColumn + " INTEGER DEFAULT 0",
               prefix + this.option2DateColumn + " DATETIME",
               prefix + this.option2StringColumn + " TEXT",
               prefix + this.option3StringColumn + " TEXT",
               prefix + this.otherDrinkValueColumn + " REAL",
               prefix + this.recordNameColumn + " TEXT",
               prefix + this.sourceColumn + " TEXT",
               prefix + this.temperatureColumn + " REAL",
               prefix + this.updatedDateColumn + " DATETIME",
               prefix + this.userActivityColumn + " TEXT",
               prefix + this.userLatitudeColumn + " REAL",
               prefix + this.userLongitudeColumn + " REAL",
               prefix + this.userWeightColumn + " REAL",
               prefix + this.uniqueIdColumn + " TEXT",
               prefix + this.isCloudKitSyncColumn + " INTEGER DEFAULT 0",
               prefix + this.isCloudKitUpdateColumn + " INTEGER DEFAULT 0",
               prefix + this.isSamsungHealthSyncColumn + " INTEGER DEFAULT 0",
               prefix + this.serverTimeStampColumn + " DATETIME",
               prefix + this.caffeineValueColumn + " REAL DEFAULT 0.0",
               prefix + this.drinkRecordTypeColumn + " INTEGER DEFAULT 0",
               prefix + this.healthConnectUuidColumn + " TEXT DEFAULT ''",
               prefix + this.isHealthConnectSyncColumn + " INTEGER DEFAULT 0",
               prefix + this.healthConnectDataOriginColumn + " TEXT DEFAULT ''",
               prefix + this.samsungHealthUuidColumn + " TEXT DEFAULT ''",
               prefix + this.samsungHealthDataOriginColumn + " TEXT DEFAULT ''",
               prefix + this.nutrientsColumn + " TEXT",
               prefix + this.isCaffeineHcSyncColumn + " INTEGER DEFAULT 0",
               prefix + this.caffeineHealthConnectUuidColumn + " TEXT DEFAULT ''"};
         // Probes each of the 40 names. On a file whose water table has client but lacks
         // nutrients, index 0 is skipped and index 37 runs "ALTER TABLE water ADD COLUMN nutrients
         // TEXT".
         for(int i = 0; i < 40; ++i) {
            // This loop needs the water table to exist, since it adds columns but never creates
            // the table. Each probe is a separate one-row query.
            if(!tableHasColumn(database, waterTable, this.waterColumns[i])) {
               database.execSQL(waterStatements[i]);
            }
         }

         // From here on the CREATE statements do nothing for tables that exist. A missing table is
         // built from the definitions below, which can differ from onCreate's.
         String cupsTable = this.cupsTable;
         StringBuilder cupsBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
         cupsBuilder.append(cupsTable);
         cupsBuilder.append("(");
         cupsBuilder.append(this.cupIdColumn);
         cupsBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
         cupsBuilder.append(this.cupIndexColumn);
         cupsBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
         // This definition has no NOT NULL on caffeineValue, unlike the one in onCreate.
         cupsBuilder.append(this.cupCaffeineValueColumn);
         cupsBuilder.append(" INTEGER DEFAULT 0,");
         cupsBuilder.append(this.cupNameColumn);
         cupsBuilder.append(" TEXT,");
         cupsBuilder.append(this.cupColorColumn);
         cupsBuilder.append(" TEXT,");
         cupsBuilder.append(this.cupIconColumn);
         cupsBuilder.append(" TEXT,");
         cupsBuilder.append(this.cupSizeColumn);
         cupsBuilder.append(" REAL,");
         cupsBuilder.append(this.drinkTypeColumn);
         cupsBuilder.append(" TEXT,");
         cupsBuilder.append(this.hydrationFactorColumn);
         cupsBuilder.append(" REAL)");
         // This cups definition has no nutrients column. The check further down adds it, so that
         // check must run after this CREATE.
         database.execSQL(cupsBuilder.toString());
         // Filled after the other tables are created, just before the profile column loop that
         // reads it.
         String[] profileStatements = new String[3];
         String profileTable = this.profileTable;
         // A profile table newly built here already has otherSettings, caffeineTrackingStartDate
         // and isCaffeineTracking, so the later loop finds them and adds nothing.
         StringBuilder profileBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
         profileBuilder.append(profileTable);
         profileBuilder.append(" (");
         profileBuilder.append(this.profileActivityLevelColumn);
         profileBuilder.append(" INTEGER DEFAULT 0,");
         profileBuilder.append(this.profileWaterGoalColumn);
         profileBuilder.append(" REAL,");
         profileBuilder.append(this.profileGenderColumn);
         profileBuilder.append(" INTEGER DEFAULT 0,");
         profileBuilder.append(this.profileIsCloudKitSyncColumn);
         profileBuilder.append(" INTEGER DEFAULT 0,");
         profileBuilder.append(this.profileIsCloudKitUpdateColumn);
         profileBuilder.append(" INTEGER DEFAULT 0,");
         profileBuilder.append(this.profileLastUpdatedDateColumn);
         profileBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         profileBuilder.append(this.profileNameColumn);
         profileBuilder.append(" TEXT,");
         profileBuilder.append(this.profileSelectedCharacterColumn);
         profileBuilder.append(" TEXT,");
         profileBuilder.append(this.profileTimeStampColumn);
         profileBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         profileBuilder.append(this.profileCaffeineTrackingStartDateColumn);
         profileBuilder.append(" DATETIME,");
         profileBuilder.append(this.profileUniqueIdColumn);
         profileBuilder.append(" TEXT,");
         profileBuilder.append(this.profileOtherSettingsColumn);
         profileBuilder.append(" TEXT,");
         profileBuilder.append(this.profileWaterUnitColumn);
         profileBuilder.append(" INTEGER DEFAULT 0,");
         profileBuilder.append(this.profileWeatherColumn);
         profileBuilder.append(" INTEGER DEFAULT 0,");
         profileBuilder.append(this.profileIsCaffeineTrackingColumn);
         profileBuilder.append(" INTEGER DEFAULT 0,");
         profileBuilder.append(this.profileWeightColumn);
         profileBuilder.append(" REAL,");
         profileBuilder.append(this.profileWeightUnitColumn);
         profileBuilder.append(" INTEGER DEFAULT 0)");
         database.execSQL(profileBuilder.toString());
         String cupsDataTable = this.cupsDataTable;
         // cupsData built here lacks nutrients, which is added later in this branch.
         StringBuilder cupsDataBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
         cupsDataBuilder.append(cupsDataTable);
         cupsDataBuilder.append(" (");
         cupsDataBuilder.append(this.cupsDataIdColumn);
         cupsDataBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
         cupsDataBuilder.append(this.cupsDataSizeColumn);
         cupsDataBuilder.append(" REAL,");
         cupsDataBuilder.append(this.cupsDataIndexColumn);
         cupsDataBuilder.append(" INTEGER DEFAULT 0,");
         cupsDataBuilder.append(this.cupsDataIsCloudKitSyncColumn);
         cupsDataBuilder.append(" INTEGER DEFAULT 0,");
         cupsDataBuilder.append(this.cupsDataIsCloudKitUpdateColumn);
         cupsDataBuilder.append(" INTEGER DEFAULT 0,");
         cupsDataBuilder.append(this.cupsDataLastUpdatedDateColumn);
         cupsDataBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         cupsDataBuilder.append(this.cupsDataNameColumn);
         cupsDataBuilder.append(" TEXT,");
         cupsDataBuilder.append(this.cupsDataDrinkTypeColumn);
         cupsDataBuilder.append(" TEXT,");
         cupsDataBuilder.append(this.cupsDataTimeStampColumn);
         cupsDataBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         cupsDataBuilder.append(this.cupsDataUniqueIdColumn);
         cupsDataBuilder.append(" TEXT,");
         cupsDataBuilder.append(this.cupsDataIconColumn);
         cupsDataBuilder.append(" TEXT,");
         cupsDataBuilder.append(this.cupCaffeineValueColumn);
         cupsDataBuilder.append(" INTEGER DEFAULT 0,");
         cupsDataBuilder.append(this.cupsDataIsArchivedColumn);
         cupsDataBuilder.append(" INTEGER DEFAULT 0,");
         cupsDataBuilder.append(this.cupsDataHydrationFactorColumn);
         cupsDataBuilder.append(" REAL,");
         cupsDataBuilder.append(this.cupsDataColorColumn);
         cupsDataBuilder.append(" TEXT)");
         database.execSQL(cupsDataBuilder.toString());
         // reminderNew matches its onCreate definition.
         StringBuilder reminderNewBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
         reminderNewBuilder.append(this.reminderNewTable);
         reminderNewBuilder.append("(");
         reminderNewBuilder.append(this.reminderIdColumn);
         reminderNewBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
         reminderNewBuilder.append(this.reminderIsArchivedColumn);
         reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
         reminderNewBuilder.append(this.reminderIsCloudKitSyncColumn);
         reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
         reminderNewBuilder.append(this.reminderIsCloudKitUpdateColumn);
         reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
         reminderNewBuilder.append(this.reminderIsDefaultColumn);
         reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
         reminderNewBuilder.append(this.reminderIsEnabledColumn);
         reminderNewBuilder.append(" INTEGER NOT NULL DEFAULT 0,");
         reminderNewBuilder.append(this.reminderLastUpdatedDateColumn);
         reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         reminderNewBuilder.append(this.reminderTimeStampColumn);
         reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         reminderNewBuilder.append(this.reminderTimeStringColumn);
         reminderNewBuilder.append(" TEXT,");
         reminderNewBuilder.append(this.reminderUniqueIdColumn);
         reminderNewBuilder.append(" TEXT,");
         reminderNewBuilder.append(this.reminderTimeColumn);
         reminderNewBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP)");
         database.execSQL(reminderNewBuilder.toString());
         String otherDrinkTable = this.otherDrinkTable;
         // otherDrink built here lacks nutrients, which the check further down adds.
         StringBuilder otherDrinkBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
         otherDrinkBuilder.append(otherDrinkTable);
         otherDrinkBuilder.append(" (");
         otherDrinkBuilder.append(this.otherDrinkCaffeineValueColumn);
         otherDrinkBuilder.append(" REAL,");
         otherDrinkBuilder.append(this.otherDrinkColorColumn);
         otherDrinkBuilder.append(" TEXT,");
         otherDrinkBuilder.append(this.otherDrinkDateColumn);
         otherDrinkBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         otherDrinkBuilder.append(this.otherDrinkDrinkIdColumn);
         otherDrinkBuilder.append(" TEXT,");
         otherDrinkBuilder.append(this.otherDrinkDrinkTypeColumn);
         otherDrinkBuilder.append(" INTEGER DEFAULT 0,");
         otherDrinkBuilder.append(this.otherDrinkHydrationFactorColumn);
         otherDrinkBuilder.append(" REAL,");
         otherDrinkBuilder.append(this.otherDrinkIconColumn);
         otherDrinkBuilder.append(" TEXT,");
         otherDrinkBuilder.append(this.otherDrinkIsActiveColumn);
         otherDrinkBuilder.append(" INTEGER DEFAULT 0,");
         otherDrinkBuilder.append(this.otherDrinkIsArchivedColumn);
         otherDrinkBuilder.append(" INTEGER DEFAULT 0,");
         otherDrinkBuilder.append(this.otherDrinkIsCloudKitSyncColumn);
         otherDrinkBuilder.append(" INTEGER DEFAULT 0,");
         otherDrinkBuilder.append(this.otherDrinkIsCloudKitUpdateColumn);
         otherDrinkBuilder.append(" INTEGER DEFAULT 0,");
         otherDrinkBuilder.append(this.otherDrinkLastUpdatedDateColumn);
         otherDrinkBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         otherDrinkBuilder.append(this.otherDrinkTimeStampColumn);
         otherDrinkBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         otherDrinkBuilder.append(this.otherDrinkNameColumn);
         otherDrinkBuilder.append(" TEXT,");
         otherDrinkBuilder.append(this.otherDrinkOrderIndexColumn);
         otherDrinkBuilder.append(" INTEGER DEFAULT 0,");
         otherDrinkBuilder.append(this.otherDrinkUniqueIdColumn);
         otherDrinkBuilder.append(" TEXT)");
         database.execSQL(otherDrinkBuilder.toString());
         // reminderText matches its onCreate definition and has to exist before the insert below.
         StringBuilder reminderTextBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
         reminderTextBuilder.append(this.reminderTextTable);
         reminderTextBuilder.append("(");
         reminderTextBuilder.append(this.reminderTextUniqueIdColumn);
         reminderTextBuilder.append(" TEXT,");
         reminderTextBuilder.append(this.reminderTextIsActiveColumn);
         reminderTextBuilder.append(" INTEGER DEFAULT 0,");
         reminderTextBuilder.append(this.reminderTextIsArchivedColumn);
         reminderTextBuilder.append(" INTEGER DEFAULT 0,");
         reminderTextBuilder.append(this.reminderTextIsCloudKitSyncColumn);
         reminderTextBuilder.append(" INTEGER DEFAULT 0,");
         reminderTextBuilder.append(this.reminderTextIsCloudKitUpdateColumn);
         reminderTextBuilder.append(" INTEGER DEFAULT 0,");
         reminderTextBuilder.append(this.reminderTextSortIndexColumn);
         reminderTextBuilder.append(" INTEGER DEFAULT 0,");
         reminderTextBuilder.append(this.reminderTextLastUpdatedDateColumn);
         reminderTextBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         reminderTextBuilder.append(this.reminderTextTimeStampColumn);
         reminderTextBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         reminderTextBuilder.append(this.reminderTextMessageColumn);
         reminderTextBuilder.append(" TEXT,");
         reminderTextBuilder.append(this.reminderTextTitleColumn);
         reminderTextBuilder.append(" TEXT,");
         reminderTextBuilder.append(this.reminderTextMinimumRequiredColumn);
         reminderTextBuilder.append(" REAL,");
         reminderTextBuilder.append(this.reminderTextTypeColumn);
         reminderTextBuilder.append(" INTEGER DEFAULT 0)");
         database.execSQL(reminderTextBuilder.toString());
         // Must come after the CREATE above, because querying a missing reminderText table would
         // throw. Texts stored by an earlier run are found by uniqueId and not inserted again.
         this.insertDefaultReminderTexts(database);
         // multiIngredientCupData matches its onCreate definition.
         StringBuilder multiIngredientBuilder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
         multiIngredientBuilder.append(this.multiIngredientCupTable);
         multiIngredientBuilder.append("(");
         multiIngredientBuilder.append(this.multiIngredientUniqueIdColumn);
         multiIngredientBuilder.append(" TEXT,");
         multiIngredientBuilder.append(this.multiIngredientIsRelevantShortcutColumn);
         multiIngredientBuilder.append(" INTEGER DEFAULT 0,");
         multiIngredientBuilder.append(this.multiIngredientIsArchivedColumn);
         multiIngredientBuilder.append(" INTEGER DEFAULT 0,");
         multiIngredientBuilder.append(this.multiIngredientIsCloudKitSyncColumn);
         multiIngredientBuilder.append(" INTEGER DEFAULT 0,");
         multiIngredientBuilder.append(this.multiIngredientIsCloudKitUpdateColumn);
         multiIngredientBuilder.append(" INTEGER DEFAULT 0,");
         multiIngredientBuilder.append(this.multiIngredientCupIndexColumn);
         multiIngredientBuilder.append(" INTEGER DEFAULT 0,");
         multiIngredientBuilder.append(this.multiIngredientCupIdColumn);
         multiIngredientBuilder.append(" INTEGER DEFAULT 0,");
         multiIngredientBuilder.append(this.multiIngredientLastUpdatedDateColumn);
         multiIngredientBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         multiIngredientBuilder.append(this.multiIngredientTimeStampColumn);
         multiIngredientBuilder.append(" DATETIME DEFAULT CURRENT_TIMESTAMP,");
         multiIngredientBuilder.append(this.multiIngredientCupColorColumn);
         multiIngredientBuilder.append(" TEXT,");
         multiIngredientBuilder.append(this.multiIngredientCupIconColumn);
         multiIngredientBuilder.append(" TEXT,");
         multiIngredientBuilder.append(this.multiIngredientIngredientsColumn);
         multiIngredientBuilder.append(" TEXT,");
         multiIngredientBuilder.append(this.multiIngredientCupSizeColumn);
         multiIngredientBuilder.append(" REAL,");
         multiIngredientBuilder.append(this.multiIngredientCupNameColumn);
         multiIngredientBuilder.append(" TEXT)");
         database.execSQL(multiIngredientBuilder.toString());
         // Index i matches profileColumns[i]: otherSettings, caffeineTrackingStartDate and
         // isCaffeineTracking, in that order.
         profileStatements[0] = "ALTER TABLE " + profileTable + " ADD COLUMN " + this.profileOtherSettingsColumn + " TEXT";
         profileStatements[1] = "ALTER TABLE " + profileTable + " ADD COLUMN " + this.profileCaffeineTrackingStartDateColumn + " DATETIME";
         profileStatements[2] = "ALTER TABLE " + profileTable + " ADD COLUMN " + this.profileIsCaffeineTrackingColumn + " INTEGER DEFAULT 0";
         // Only a profile table from before these columns existed gets them added; a table built
         // just above already has all three.
         for(int i = 0; i < 3; ++i) {
            if(!tableHasColumn(database, profileTable, this.profileColumns[i])) {
               database.execSQL(profileStatements[i]);
            }
         }

         // cups and cupsData may predate the caffeine column. Both get it as INTEGER DEFAULT 0,
         // and rows already present read 0 after the ALTER.
         if(!tableHasColumn(database, cupsTable, this.cupCaffeineValueColumn)) {
            database.execSQL("ALTER TABLE " + cupsTable + " ADD COLUMN " + this.cupCaffeineValueColumn + " INTEGER DEFAULT 0");
         }

         if(!tableHasColumn(database, cupsDataTable, this.cupCaffeineValueColumn)) {
            database.execSQL("ALTER TABLE " + cupsDataTable + " ADD COLUMN " + this.cupCaffeineValueColumn + " INTEGER DEFAULT 0");
         }

         // These three nutrients checks run after the CREATE TABLE IF NOT EXISTS steps above,
         // which build otherDrink, cups and cupsData without nutrients, so new and older tables
         // both end with the column. Rows already present read null, as no default is given.
         if(!tableHasColumn(database, otherDrinkTable, this.nutrientsColumn)) {
            database.execSQL("ALTER TABLE " + otherDrinkTable + " ADD COLUMN " + this.nutrientsColumn + " TEXT");
         }

         if(!tableHasColumn(database, cupsTable, this.nutrientsColumn)) {
            database.execSQL("ALTER TABLE " + cupsTable + " ADD COLUMN " + this.nutrientsColumn + " TEXT");
         }

         if(!tableHasColumn(database, cupsDataTable, this.nutrientsColumn)) {
            database.execSQL("ALTER TABLE " + cupsDataTable + " ADD COLUMN " + this.nutrientsColumn + " TEXT");
         }

         // true, because the table may exist from an earlier upgrade. With IF NOT EXISTS an
         // existing table keeps the columns it has.
         this.createNutrientLogTable(true, database);
         // Runs last, after the loop above has added uniqueid, one of the three indexed columns.
         this.createWaterIndexes(database);
         // Returning here skips the drop-and-rebuild fallback below.
         return;
      }

      // Reached only when newVersion is not above oldVersion. It drops water and reminder with all
      // their rows, then reruns onCreate.
      database.execSQL("DROP TABLE IF EXISTS " + waterTable);
      database.execSQL("DROP TABLE IF EXISTS " + this.reminderTable);
      this.onCreate(database);
   }

   /**
    * Replaces only this class's reference. The file SQLiteOpenHelper opens is fixed by the
    * constructor's context and name.
    */
   public final void setMcontext(Context context) {
      this.context = context;
   }
}
