/*
 * Keeps a drinking log, cup presets, reminders and a profile table in one SQLite database through
 * SQLiteOpenHelper, and turns water and cup rows into Water and Cup objects. onCreate builds all
 * four tables at version 2, while onUpgrade adds each missing water column after checking it with
 * isColumnExists and creates the other tables only if absent. Local writers (addWater,
 * updateWater) store the isSynced value the Water carries, server-fed writers (addPhoneWater,
 * updateWaterOfServer) force it to 1, and getAllLocalUpdatedWater and getWatersOfToday read back
 * rows still at 0. Many readers drop rows whose isArchived is set, and the goal queries sum
 * amounts per dtstring and compare each sum with a target fetched through the Context kept in
 * mcontext. Each method opens the database itself through getWritableDatabase or
 * getReadableDatabase, so once the helper is built its methods can be called in any order.
 */
package com.ralvotia.waterminder.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvotia.waterminder.common.util.Debug;
import com.ralvotia.waterminder.common.util.Utility;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.Cup;
import com.ralvotia.waterminder.vo.Water;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Single helper for the whole database: SQLiteOpenHelper calls onCreate or onUpgrade the first
 * time a method asks for the database, and every public method below builds its own query and
 * returns plain values or lists rather than an open cursor.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    /**
     * Kept so the goal methods can reach the application object for the daily target; it is the
     * Context given to the constructor and is not otherwise read here.
     */
    public Context mcontext;
    // Database Version
    public static final int DATABASE_VERSION = 2;

    // Database Name
    public static final String DATABASE_NAME = "waterminder.db";

    // Water table name
    public static final String TABLE_WATER = "water";

    // Table Columns names
    public static final String KEY_ID = "entryid";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_DATE = "date";
    public static final String KEY_DTSTRING = "dtstring";
    public static final String KEY_SUGAMT = "sugamt";
    public static final String KEY_TEMPARATURE="temparature";
    public static final String KEY_DTMONTH="dtmonth";
    public static final String KEY_HYDRATIONFACTOR="hydrationFactor";
    public static final String KEY_OTHERDRINKVALUE="otherDrinkValue";
    public static final String KEY_DRINKTYPE="drinkType";
    public static final String KEY_CUPNAME="cupName";
    public static final String KEY_CUPCOLOR="cupColor";
    public static final String KEY_CUPICON="cupIcon";
    public static final String KEY_SOURCE="source";
    public static final String KEY_ISCLOUDKITSYNC="isCloudKitSync";
    public static final String KEY_UNIQUEID="uniqueid";
    public static final String KEY_RECORDNAME="recordName";
    public static final String KEY_ISCLOUDKITUPDATE="isCloudKitupdate";
    public static final String KEY_SERVERTIMESTAMP ="serverTimeStamp";
    public static final String KEY_UPDATEDATE="updatedDate";


    public static final String KEY_USERACTIVITY = "userActivity";
    public static final String KEY_USERWEIGHT = "userWeight";
    public static final String KEY_USERLATITUDE = "userLatitude";
    public static final String KEY_USERLONGITUDE = "userLogitude";

    public static final String KEY_CLIENT = "client";
    public static final String KEY_NOTES = "notes";
    public static final String KEY_ISARCHIVED = "isArchived";

    public static final String KEY_OPTION1BOOL = "option1bool";
    public static final String KEY_OPTION1DATE = "option1date";
    public static final String KEY_OPTION1STRING = "option1String";

    public static final String KEY_OPTION2BOOL = "option2bool";
    public static final String KEY_OPTION2DATE = "option2date";
    public static final String KEY_OPTION2STRING = "option2String";
    public static final String KEY_OPTION3STRING = "option3String";

    /**
     * Set to 1 by addPhoneWater and updateWaterOfServer and taken from the Water object elsewhere;
     * getAllLocalUpdatedWater and getWatersOfToday select rows where it is 0.
     */
    public static final String KEY_ISSYNCED = "isSynced";

 // Water reminder table name
    public static final String TABLE_REMINDER = "reminder";

    public static final String KEY_DEFAULT_REMINDER = "defreminder";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_TIME = "time";

    //Cups Table name
    public static final String TABLE_CUPS = "cups";

    //Cups Table modules
    public static final String KEY_CUPID = "cupID";
    public static final String KEY_CUPINDEX = "cupIndex";
    public static final String KEY_CUPSIZE = "cupSize";




    /**
     * Names of the water columns that onUpgrade may have to add; position i here must name the
     * same column as statement i of altqry in onUpgrade, because the loop there checks alttable[i]
     * and then runs altqry[i]. Adding a column means adding it to both arrays at the same index.
     */
    public static String[] alttable = new String[]{"client","cupColor","cupIcon","cupName","drinkType","dtmonth","hydrationFactor",
            "isArchived","notes","option1bool","option1date","option1String","option2bool","option2date", "option2String", "option3String", "otherDrinkValue", "recordName", "source",
            "temparature", "updatedDate", "userActivity", "userLatitude", "userLogitude", "userWeight", "uniqueid", "isCloudKitSync", "isCloudKitupdate","serverTimeStamp","isSynced"};


  /// profile modules

    public String  TABLE_PROFILE = "profile";

    /**
     * Profile column names are package-private instance fields rather than public constants, so
     * only this class and its package build profile SQL from them; the names are used in both
     * onCreate and onUpgrade, which must stay in agreement.
     */
    String KEY_PROFILE_ACTIVITY_LEVEL = "activity_level";
    String KEY_PROFILE_WATER_GOAL = "dailyWaterGoal";
    String KEY_PROFILE_GENDER = "gender";
    String KEY_PROFILE_IS_CLOUDKIT_SYNC = "isCloudKitSync";
    String KEY_PROFILE_IS_CLOUDKIT_UPDATE = "isCloudKitUpdate";
    String KEY_PROFILE_LAST_UPDATED_DATE = "lastUpdatedDate";
    String KEY_PROFILE_NAME = "name";
    String KEY_PROFILE_SELECTED_CHARACTER = "selectedCharacter";
    String KEY_PROFILE_TIME_STAMP = "timeStamp";
    String KEY_PROFILE_UNIQUE_ID = "uniqueId";
    String KEY_PROFILE_WATER_UNIT = "waterUnit";
    String KEY_PROFILE_WEATHER = "weather";
    String KEY_PROFILE_WEIGHT = "weight";
    String KEY_PROFILE_WEIGHT_UNIT = "weightUnit";

    /**
     * The context is passed to SQLiteOpenHelper, which opens or creates the file named
     * DATABASE_NAME lazily and compares its stored version with DATABASE_VERSION to decide whether
     * onCreate or onUpgrade runs.
     */
    public DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mcontext = context;

    }

    /**
     * Runs once when the database file has no tables; it builds water, reminder, cups and profile
     * in that order, each with a single execSQL, and any SQL error here aborts creation of the
     * file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order in this statement is relied on elsewhere: several readers fetch columns by
        // position (0 entryid, 1 amount, 2 date, 3 dtstring, 4 sugamt, 6 cupColor, 7 cupIcon, 8
        // cupName, 9 drinkType, 10 dtmonth, 11 hydrationFactor, 21 otherDrinkValue, 23 source), so
        // inserting or moving a column before source shifts those reads. date defaults to
        // CURRENT_TIMESTAMP, which SQLite stores as UTC text, when an insert leaves it out.
        String CREATE_WATER_TABLE = "CREATE TABLE " + TABLE_WATER + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_AMOUNT + " REAL,"
                + KEY_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP," + KEY_DTSTRING + " TEXT," + KEY_SUGAMT + " REAL,"
                + KEY_CLIENT + " TEXT," + KEY_CUPCOLOR + " TEXT," + KEY_CUPICON + " TEXT,"
                + KEY_CUPNAME + " TEXT," + KEY_DRINKTYPE + " TEXT,"  + KEY_DTMONTH + " TEXT,"
                + KEY_HYDRATIONFACTOR + " REAL," + KEY_ISARCHIVED + " INTEGER DEFAULT 0," + KEY_NOTES + " TEXT,"
                + KEY_OPTION1BOOL + " INTEGER DEFAULT 0," + KEY_OPTION1DATE + " DATETIME," + KEY_OPTION1STRING + " TEXT,"
                + KEY_OPTION2BOOL + " INTEGER DEFAULT 0," + KEY_OPTION2DATE + " DATETIME," + KEY_OPTION2STRING + " TEXT," + KEY_OPTION3STRING + " TEXT,"
                + KEY_OTHERDRINKVALUE + " REAL," + KEY_RECORDNAME + " TEXT," + KEY_SOURCE + " TEXT,"
               + KEY_TEMPARATURE + " REAL," + KEY_UPDATEDATE + " DATETIME,"
                + KEY_USERACTIVITY + " TEXT," + KEY_USERLATITUDE + " REAL," + KEY_USERLONGITUDE + " REAL,"
                + KEY_USERWEIGHT + " REAL," + KEY_UNIQUEID + " TEXT," + KEY_ISCLOUDKITSYNC + " INTEGER DEFAULT 0,"
                + KEY_ISCLOUDKITUPDATE + " INTEGER DEFAULT 0," + KEY_ISSYNCED + " INTEGER DEFAULT 0," + KEY_SERVERTIMESTAMP + " DATETIME"
               +")";
        db.execSQL(CREATE_WATER_TABLE);


        // Reminder rows get their own AUTOINCREMENT id, with both flags defaulting to 0 and time
        // to the insert moment when not supplied.
        String CREATE_REMINDER_TABLE = "CREATE TABLE " + TABLE_REMINDER
                + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_DEFAULT_REMINDER
                + " INTEGER NOT NULL DEFAULT 0," + KEY_ENABLED + " INTEGER NOT NULL DEFAULT 0,"
                + KEY_TIME + " DATETIME DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(CREATE_REMINDER_TABLE);


        // cupID is a plain INTEGER PRIMARY KEY here, so the value AddCups puts in it becomes the
        // row id; inserting an id that already exists makes the insert fail for that row.
        String CREATE_CUPS_TABLE = "CREATE TABLE " + TABLE_CUPS
                + "(" + KEY_CUPID + " INTEGER PRIMARY KEY," + KEY_CUPINDEX
                + " INTEGER NOT NULL DEFAULT 0," + KEY_CUPNAME + " TEXT," + KEY_CUPCOLOR + " TEXT,"
                + KEY_CUPICON + " TEXT," + KEY_CUPSIZE + " REAL,"
                + KEY_DRINKTYPE + " TEXT," + KEY_HYDRATIONFACTOR + " REAL)";
        db.execSQL(CREATE_CUPS_TABLE);


        // Profile has no primary key column, so nothing in the schema limits it to one row or
        // prevents duplicates; both timestamp columns default to the creation moment.
        String CREATE_PROFILE_TABLE = "CREATE TABLE " + TABLE_PROFILE + " ("
                + KEY_PROFILE_ACTIVITY_LEVEL + " INTEGER DEFAULT 0,"
                + KEY_PROFILE_WATER_GOAL + " REAL,"
                + KEY_PROFILE_GENDER + " INTEGER DEFAULT 0,"
                + KEY_PROFILE_IS_CLOUDKIT_SYNC + " INTEGER DEFAULT 0,"
                + KEY_PROFILE_IS_CLOUDKIT_UPDATE + " INTEGER DEFAULT 0,"
                + KEY_PROFILE_LAST_UPDATED_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
                + KEY_PROFILE_NAME + " TEXT,"
                + KEY_PROFILE_SELECTED_CHARACTER + " TEXT,"
                + KEY_PROFILE_TIME_STAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
                + KEY_PROFILE_UNIQUE_ID + " TEXT,"
                + KEY_PROFILE_WATER_UNIT + " INTEGER DEFAULT 0,"
                + KEY_PROFILE_WEATHER + " INTEGER DEFAULT 0,"
                + KEY_PROFILE_WEIGHT + " REAL,"
                + KEY_PROFILE_WEIGHT_UNIT + " INTEGER DEFAULT 0"
                + ")";
        db.execSQL(CREATE_PROFILE_TABLE);



    }

    /**
     * Upgrade path from an older file: the first branch only adds what is missing, so existing
     * water rows are kept and reading them afterwards gives NULL or the column default for the new
     * fields.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper passes the version stored in the file as oldVersion and
        // DATABASE_VERSION as newVersion; with an older file the additive branch runs, and the
        // else branch rebuilds the water and cups tables from scratch, losing their rows.
        if (newVersion > oldVersion) {

            // Add every missing water column; altqry[i] adds alttable[i]
            String[] altqry = new String[]{
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_CLIENT +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_CUPCOLOR +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_CUPICON +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_CUPNAME +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_DRINKTYPE +" TEXT",
                     "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_DTMONTH +" TEXT",
                     "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_HYDRATIONFACTOR +" REAL",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_ISARCHIVED +" INTEGER DEFAULT 0",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_NOTES +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_OPTION1BOOL +" INTEGER DEFAULT 0",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_OPTION1DATE +" DATETIME",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_OPTION1STRING +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_OPTION2BOOL +" INTEGER DEFAULT 0",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_OPTION2DATE +" DATETIME",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_OPTION2STRING +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_OPTION3STRING +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_OTHERDRINKVALUE +" REAL",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_RECORDNAME +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_SOURCE +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_TEMPARATURE +" REAL",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_UPDATEDATE +" DATETIME",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_USERACTIVITY +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_USERLATITUDE +" REAL",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_USERLONGITUDE +" REAL",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_USERWEIGHT +" REAL",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_UNIQUEID +" TEXT",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_ISCLOUDKITSYNC +" INTEGER DEFAULT 0",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_ISCLOUDKITUPDATE +" INTEGER DEFAULT 0",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_SERVERTIMESTAMP +" DATETIME",
                    "ALTER TABLE " + TABLE_WATER + " ADD COLUMN "+ KEY_ISSYNCED +" INTEGER DEFAULT 0"
            };
            // One ALTER per absent column; SQLite rejects ADD COLUMN for a name that already
            // exists, so the isColumnExists check is what lets this run on files that already have
            // some of the columns. The loop is bounded by alttable.length, so altqry must be at
            // least as long.
            for(int i = 0; i < alttable.length;i++)
            {
                // isColumnExists returns false on any query error, in which case the ALTER is
                // attempted and its own error surfaces.
                if(!isColumnExists(db,TABLE_WATER, alttable[i]))
                {
                    db.execSQL(altqry[i]);
                }
            }
            // IF NOT EXISTS makes this a no-op when the cups table is already present, so an
            // existing cups table keeps its rows and its old definition.
            String CREATE_CUPS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CUPS
                    + "(" + KEY_CUPID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CUPINDEX
                    + " INTEGER NOT NULL DEFAULT 0," + KEY_CUPNAME + " TEXT," + KEY_CUPCOLOR + " TEXT,"
                    + KEY_CUPICON + " TEXT," + KEY_CUPSIZE + " REAL," + KEY_DRINKTYPE + " TEXT,"
                    +KEY_HYDRATIONFACTOR + " REAL)";
            db.execSQL(CREATE_CUPS_TABLE);

            // Same definition as in onCreate with IF NOT EXISTS, so files created at this version
            // and upgraded files end up with the same profile columns.
            String CREATE_PROFILE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_PROFILE + " ("
                    + KEY_PROFILE_ACTIVITY_LEVEL + " INTEGER DEFAULT 0,"
                    + KEY_PROFILE_WATER_GOAL + " REAL,"
                    + KEY_PROFILE_GENDER + " INTEGER DEFAULT 0,"
                    + KEY_PROFILE_IS_CLOUDKIT_SYNC + " INTEGER DEFAULT 0,"
                    + KEY_PROFILE_IS_CLOUDKIT_UPDATE + " INTEGER DEFAULT 0,"
                    + KEY_PROFILE_LAST_UPDATED_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
                    + KEY_PROFILE_NAME + " TEXT,"
                    + KEY_PROFILE_SELECTED_CHARACTER + " TEXT,"
                    + KEY_PROFILE_TIME_STAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
                    + KEY_PROFILE_UNIQUE_ID + " TEXT,"
                    + KEY_PROFILE_WATER_UNIT + " INTEGER DEFAULT 0,"
                    + KEY_PROFILE_WEATHER + " INTEGER DEFAULT 0,"
                    + KEY_PROFILE_WEIGHT + " REAL,"
                    + KEY_PROFILE_WEIGHT_UNIT + " INTEGER DEFAULT 0"
                    + ")";
            db.execSQL(CREATE_PROFILE_TABLE);

            // Reminder rows survive the upgrade: the table is created only when it is absent.
            String CREATE_REMINDER_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_REMINDER
                    + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_DEFAULT_REMINDER
                    + " INTEGER NOT NULL DEFAULT 0," + KEY_ENABLED + " INTEGER NOT NULL DEFAULT 0,"
                    + KEY_TIME + " DATETIME DEFAULT CURRENT_TIMESTAMP)";
            db.execSQL(CREATE_REMINDER_TABLE);

            Debug.e("IF In ", "Upgrade");
        } else {
            Debug.e("ELSE In ", "Upgrade");
            // Only water and cups are dropped before onCreate runs again; onCreate then issues
            // CREATE TABLE for all four tables.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WATER);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUPS);
            // Create tables again
            onCreate(db);
        }
Debug.e("OUTER In ", "Upgrade");

    }


    // Adding new Water
    public void addWater(Water water) {
        // Records a new locally made entry; it always stamps a fresh random UUID into uniqueid, so
        // two calls with the same Water produce two rows with different uniqueids, and the
        // generated value is not written back to the Water object.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AMOUNT, water.getAmount());
        values.put(KEY_DATE, water.getDateTime());
        values.put(KEY_DTSTRING, water.getDateString());
        values.put(KEY_SUGAMT, water.getSugAmount());
        // Random UUID text, so the updateWaterOfServer path, which matches on uniqueid, can later
        // find this row.
        String uniqueForNewEntry = UUID.randomUUID().toString();

        values.put(KEY_UNIQUEID,uniqueForNewEntry);

        values.put(KEY_OTHERDRINKVALUE,water.getotherDrinkValue());
        values.put(KEY_HYDRATIONFACTOR,water.gethydrationFactor());
        values.put(KEY_DRINKTYPE, water.getdrinkType());
        values.put(KEY_CUPNAME,water.getcupName());
        values.put(KEY_CUPICON,water.getcupIcon());
        values.put(KEY_CUPCOLOR,water.getcupColor());
        values.put(KEY_SOURCE,water.getsource());
        values.put(KEY_DTMONTH, water.getdtMonth());
        values.put(KEY_UPDATEDATE,water.getUpdatedDate());
        // New local entries start unarchived regardless of the Water object's own flag.
        values.put(KEY_ISARCHIVED,0);
        // Taken from the object, so a caller that leaves it at 0 makes the row show up in
        // getAllLocalUpdatedWater.
        values.put(KEY_ISSYNCED,water.getIsSynced());
        // Inserting Row
        db.insert(TABLE_WATER, null, values);

    }

    /**
     * Inserts an entry that came from outside this device: unlike addWater it keeps the uniqueid
     * carried by the Water, copies its archive flag, and marks the row synced; nothing checks for
     * an existing row with the same uniqueid, so calling it twice for one entry inserts two rows.
     */
    public void addPhoneWater(Water water) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AMOUNT, water.getAmount());
        values.put(KEY_DATE, water.getDateTime());


        values.put(KEY_DTSTRING, water.getDateString());
        values.put(KEY_SUGAMT, water.getSugAmount());



        // Reusing the incoming uniqueid is what lets updateWaterOfServer later match this row; a
        // null uniqueid is stored as NULL and then also appears in
        // getAllLocalWaterWithoutUniqueID.
        values.put(KEY_UNIQUEID,water.getuniqueid());

        values.put(KEY_OTHERDRINKVALUE,water.getotherDrinkValue());
        values.put(KEY_HYDRATIONFACTOR,water.gethydrationFactor());

        values.put(KEY_DRINKTYPE, water.getdrinkType());
        values.put(KEY_CUPNAME,water.getcupName());


        values.put(KEY_CUPICON,water.getcupIcon());
        values.put(KEY_CUPCOLOR,water.getcupColor());

        values.put(KEY_SOURCE,water.getsource());
        values.put(KEY_DTMONTH, water.getdtMonth());

        values.put(KEY_ISARCHIVED,water.getisArchived());

        values.put(KEY_UPDATEDATE,water.getUpdatedDate());


        // Marked synced so the row is not returned by getAllLocalUpdatedWater or getWatersOfToday.
        values.put(KEY_ISSYNCED,1);

        // Only written when present, so a Water without a server time leaves the column NULL on
        // insert.
        if(water.getserverTimeStamp() != null)
        {
            // Concatenating with an empty string stores the value's toString text;
            // getServerTimeStamp later parses it back with Utility.getServerDateTime and orders
            // rows by this text, so the layout of that text decides both.
            String serverTime = "" + water.getserverTimeStamp();
            values.put(KEY_SERVERTIMESTAMP,serverTime);

        }
        // Inserting Row
        db.insert(TABLE_WATER, null, values);

    }


    // Updating water
    public void updateWater(Water water) {
        // Full rewrite of a row located by its entryid (getID): every listed column is
        // overwritten, including uniqueid and both cloud flags, so a Water loaded by a reader that
        // does not fill those fields writes their defaults back. A missing id updates zero rows
        // and reports nothing.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AMOUNT, water.getAmount());
        values.put(KEY_DATE, water.getDateTime());


        values.put(KEY_DTSTRING, water.getDateString());
        values.put(KEY_SUGAMT, water.getSugAmount());

        values.put(KEY_OTHERDRINKVALUE,water.getotherDrinkValue());
        values.put(KEY_HYDRATIONFACTOR,water.gethydrationFactor());
        values.put(KEY_DRINKTYPE, water.getdrinkType());
        values.put(KEY_CUPNAME,water.getcupName());
        values.put(KEY_CUPICON,water.getcupIcon());
        values.put(KEY_CUPCOLOR,water.getcupColor());

        values.put(KEY_SOURCE,water.getsource());
        values.put(KEY_DTMONTH, water.getdtMonth());
        values.put(KEY_UPDATEDATE,water.getUpdatedDate());
        values.put(KEY_ISARCHIVED,water.getisArchived());
        // takecks and takecku feed the two cloud flag columns; the same pair is read back with
        // givecks/givecku or direct field access in the readers.
        values.put(KEY_ISCLOUDKITSYNC,water.takecks());
        values.put(KEY_UNIQUEID,water.getuniqueid());
        values.put(KEY_ISCLOUDKITUPDATE,water.takecku());

        values.put(KEY_ISSYNCED,water.getIsSynced());

        // When the object has no server time the column keeps its stored value, because update
        // only touches keys present in values.
        if(water.getserverTimeStamp() != null)
        {
            String serverTime = "" + water.getserverTimeStamp();
            values.put(KEY_SERVERTIMESTAMP,serverTime);

        }

// Updating row
        db.update(TABLE_WATER, values, KEY_ID + " = ?", new String[]{String.valueOf(water.getID())});
    }

    /**
     * Applies a server copy of an entry, matching on uniqueid instead of entryid, so it updates
     * every local row sharing that uniqueid and does nothing when none does; callers that need the
     * row to exist should fall back to addPhoneWater.
     */
    public void updateWaterOfServer(Water water) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AMOUNT, water.getAmount());
        values.put(KEY_DATE, water.getDateTime());


        values.put(KEY_DTSTRING, water.getDateString());
        values.put(KEY_SUGAMT, water.getSugAmount());

        values.put(KEY_OTHERDRINKVALUE,water.getotherDrinkValue());
        values.put(KEY_HYDRATIONFACTOR,water.gethydrationFactor());
        values.put(KEY_DRINKTYPE, water.getdrinkType());
        values.put(KEY_CUPNAME,water.getcupName());
        values.put(KEY_CUPICON,water.getcupIcon());
        values.put(KEY_CUPCOLOR,water.getcupColor());

        values.put(KEY_SOURCE,water.getsource());
        values.put(KEY_DTMONTH, water.getdtMonth());
        values.put(KEY_UPDATEDATE,water.getUpdatedDate());
        values.put(KEY_ISARCHIVED,water.getisArchived());
        // uniqueid is also the match key, so this put rewrites it with the same value.
        values.put(KEY_UNIQUEID,water.getuniqueid());
        // Forced to 1 so the server copy is not queued for upload again by
        // getAllLocalUpdatedWater.
        values.put(KEY_ISSYNCED,1);

        if(water.getserverTimeStamp() != null)
        {
            String serverTime = "" + water.getserverTimeStamp();
            values.put(KEY_SERVERTIMESTAMP,serverTime);

        }

// Updating row
        db.update(TABLE_WATER, values, KEY_UNIQUEID + " = ?", new String[]{String.valueOf(water.getuniqueid())});
    }

    /**
     * Touches only the archive flag, the two cloud flags and, when present, the server time,
     * leaving amount, date and the other fields as stored; the row is matched by entryid.
     */
    public void updateWaterSync(Water water) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_ISARCHIVED,water.getisArchived());
        values.put(KEY_ISCLOUDKITSYNC,water.takecks());
        values.put(KEY_ISCLOUDKITUPDATE,water.takecku());

        if(water.getserverTimeStamp() != null)
        {
            String serverTime = "" + water.getserverTimeStamp();
            values.put(KEY_SERVERTIMESTAMP,serverTime);

        }

// Updating row
        db.update(TABLE_WATER, values, KEY_ID + " = ?", new String[]{String.valueOf(water.getID())});
    }



    //Getting single water
    public Water getWater(int id) {
        // Loads one entry by entryid. Callers must pass an id that exists: the reads below assume
        // moveToFirst found a row. The cursor is returned to the garbage collector rather than
        // closed here.
        SQLiteDatabase db = this.getReadableDatabase();

        // Passing {"*"} as the column list makes query select every column, so the getColumnIndex
        // lookups below work whatever the physical order.
        Cursor cursor = db.query(TABLE_WATER, new String[]{"*"}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        // query returns a cursor object rather than null, so this check passes and the real
        // requirement is that moveToFirst lands on a row.
        if (cursor != null)
            cursor.moveToFirst();

        Water water = new Water();
        // Integer and float columns are read as text and parsed, so a NULL amount or sugamt here
        // throws; hydrationFactor and otherDrinkValue are the only numeric fields guarded against
        // NULL below.
        water.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("entryid"))));
        water.setAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("amount"))));
        water.setDate(Utility.getDBDateTime(cursor.getString(cursor.getColumnIndex("date"))));
        water.setDateString(cursor.getString(cursor.getColumnIndex("dtstring")));
        water.setSugAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("sugamt"))));
        water.setcupColor(cursor.getString(cursor.getColumnIndex("cupColor")));
        water.setcupIcon(cursor.getString(cursor.getColumnIndex("cupIcon")));
        water.setcupName(cursor.getString(cursor.getColumnIndex("cupName")));
        water.setdrinkType(cursor.getString(cursor.getColumnIndex("drinkType")));
        water.setdtMonth(cursor.getString(cursor.getColumnIndex("dtmonth")));
        // A NULL hydrationFactor, as left in rows that existed before the upgrade added the
        // column, leaves the Water's field unset instead of failing in parseFloat.
        if(cursor.getString(cursor.getColumnIndex("hydrationFactor")) != null)
        {
            water.sethydrationFactor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("hydrationFactor"))));
        }
        if(cursor.getString(cursor.getColumnIndex("otherDrinkValue")) != null)
        {
            water.setotherDrinkValue(Float.parseFloat(cursor.getString(cursor.getColumnIndex("otherDrinkValue"))));
        }
        water.setsource(cursor.getString(cursor.getColumnIndex("source")));
        water.setuniqueid(cursor.getString(cursor.getColumnIndex("uniqueid")));
        // Cloud flags are copied straight into the Water's fields; getInt on a NULL column is not
        // guarded, so rows carry them through the DEFAULT 0 set on both columns.
        water._isCloudKitSync = cursor.getInt(cursor.getColumnIndex("isCloudKitSync"));
        water._isCloudKitupdate = cursor.getInt(cursor.getColumnIndex("isCloudKitupdate"));

        return water;
    }

    // Getting All Waters
    public List<Water> getAllWaters() {
        // Returns every unarchived entry, newest date first; the WHERE has a single OR pair, so no
        // parentheses are needed before ORDER BY. An empty table gives an empty list.
        List<Water> waterList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0 ORDER BY " + KEY_DATE + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        // The cursor from rawQuery is walked from the first row; if moveToFirst finds none the
        // loop is skipped entirely.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("entryid"))));
                contact.setAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("amount"))));
                contact.setDate(Utility.getDBDateTime(cursor.getString(cursor.getColumnIndex("date"))));
                contact.setDateString(cursor.getString(cursor.getColumnIndex("dtstring")));
                contact.setSugAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("sugamt"))));

                contact.setcupColor(cursor.getString(cursor.getColumnIndex("cupColor")));
                contact.setcupIcon(cursor.getString(cursor.getColumnIndex("cupIcon")));
                contact.setcupName(cursor.getString(cursor.getColumnIndex("cupName")));
                contact.setdrinkType(cursor.getString(cursor.getColumnIndex("drinkType")));
                contact.setdtMonth(cursor.getString(cursor.getColumnIndex("dtmonth")));
                // isArchived is read with getInt because every row this query returns has it NULL
                // or 0.
                contact.setisArchived(cursor.getInt(cursor.getColumnIndex("isArchived")));
                if(cursor.getString(cursor.getColumnIndex("hydrationFactor")) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("hydrationFactor"))));
                }
                if(cursor.getString(cursor.getColumnIndex("otherDrinkValue")) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(cursor.getColumnIndex("otherDrinkValue"))));
                }

                contact.setsource(cursor.getString(cursor.getColumnIndex("source")));
                contact.setuniqueid(cursor.getString(cursor.getColumnIndex("uniqueid")));
                contact._isCloudKitSync = cursor.getInt(cursor.getColumnIndex("isCloudKitSync"));
                contact._isCloudKitupdate = cursor.getInt(cursor.getColumnIndex("isCloudKitupdate"));



                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        // return contact list
        return waterList;
    }

    // Getting All Waters without unique id
    public List<Water> getAllLocalWaterWithoutUniqueID() {
        // Collects rows with no uniqueid, newest first, archived ones included; rows written by
        // addWater never match because it always sets one.
        List<Water> waterList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE "
                + KEY_UNIQUEID + " IS NULL ORDER BY " + KEY_DATE + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("entryid"))));
                contact.setAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("amount"))));
                contact.setDate(Utility.getDBDateTime(cursor.getString(cursor.getColumnIndex("date"))));
                contact.setDateString(cursor.getString(cursor.getColumnIndex("dtstring")));
                contact.setSugAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("sugamt"))));

                contact.setcupColor(cursor.getString(cursor.getColumnIndex("cupColor")));
                contact.setcupIcon(cursor.getString(cursor.getColumnIndex("cupIcon")));
                contact.setcupName(cursor.getString(cursor.getColumnIndex("cupName")));
                contact.setdrinkType(cursor.getString(cursor.getColumnIndex("drinkType")));
                contact.setdtMonth(cursor.getString(cursor.getColumnIndex("dtmonth")));
                contact.setisArchived(cursor.getInt(cursor.getColumnIndex("isArchived")));
                if(cursor.getString(cursor.getColumnIndex("hydrationFactor")) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("hydrationFactor"))));
                }
                if(cursor.getString(cursor.getColumnIndex("otherDrinkValue")) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(cursor.getColumnIndex("otherDrinkValue"))));
                }

                contact.setsource(cursor.getString(cursor.getColumnIndex("source")));
                contact.setuniqueid(cursor.getString(cursor.getColumnIndex("uniqueid")));
                contact._isCloudKitSync = cursor.getInt(cursor.getColumnIndex("isCloudKitSync"));
                contact._isCloudKitupdate = cursor.getInt(cursor.getColumnIndex("isCloudKitupdate"));



                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        // return contact list
        return waterList;
    }


    // Getting All Local Waters
    public List<Water> getAllLocalWater() {
        // Every entry, archived or not, newest date first, with both cloud flags filled through
        // givecks/givecku so the caller can compare local state against the cloud.
        List<Water> waterList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " ORDER BY " + KEY_DATE + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("entryid"))));
                contact.setAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("amount"))));
                contact.setDate(Utility.getDBDateTime(cursor.getString(cursor.getColumnIndex("date"))));
                contact.setDateString(cursor.getString(cursor.getColumnIndex("dtstring")));
                contact.setSugAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("sugamt"))));

                contact.setcupColor(cursor.getString(cursor.getColumnIndex("cupColor")));
                contact.setcupIcon(cursor.getString(cursor.getColumnIndex("cupIcon")));
                contact.setcupName(cursor.getString(cursor.getColumnIndex("cupName")));
                contact.setdrinkType(cursor.getString(cursor.getColumnIndex("drinkType")));
                contact.setdtMonth(cursor.getString(cursor.getColumnIndex("dtmonth")));
                contact.setisArchived(cursor.getInt(cursor.getColumnIndex("isArchived")));
                if(cursor.getString(cursor.getColumnIndex("hydrationFactor")) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("hydrationFactor"))));
                }
                if(cursor.getString(cursor.getColumnIndex("otherDrinkValue")) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(cursor.getColumnIndex("otherDrinkValue"))));
                }

                contact.setsource(cursor.getString(cursor.getColumnIndex("source")));
                contact.setuniqueid(cursor.getString(cursor.getColumnIndex("uniqueid")));
                contact.givecks(cursor.getInt(cursor.getColumnIndex("isCloudKitSync")));
                contact.givecku(cursor.getInt(cursor.getColumnIndex("isCloudKitupdate")));



                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        // return contact list
        return waterList;
    }

    // Getting All Local Updated Waters
    public List<Water> getAllLocalUpdatedWater() {
        List<Water> waterList = new ArrayList<>();
        // Rows still waiting to be pushed: isSynced 0, archived rows included, no ordering; the
        // cloud flags are not read into these objects.
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE isSynced = 0 ";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("entryid"))));
                contact.setAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("amount"))));
                contact.setDate(Utility.getDBDateTime(cursor.getString(cursor.getColumnIndex("date"))));
                contact.setDateString(cursor.getString(cursor.getColumnIndex("dtstring")));
                contact.setSugAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex("sugamt"))));

                contact.setcupColor(cursor.getString(cursor.getColumnIndex("cupColor")));
                contact.setcupIcon(cursor.getString(cursor.getColumnIndex("cupIcon")));
                contact.setcupName(cursor.getString(cursor.getColumnIndex("cupName")));
                contact.setdrinkType(cursor.getString(cursor.getColumnIndex("drinkType")));
                contact.setdtMonth(cursor.getString(cursor.getColumnIndex("dtmonth")));
                contact.setisArchived(cursor.getInt(cursor.getColumnIndex("isArchived")));
                // Second read of isArchived parses the text form; both lines write the same field,
                // and the later one is the value kept.
                contact.setisArchived(Integer.parseInt(cursor.getString(cursor.getColumnIndex("isArchived"))));
                if(cursor.getString(cursor.getColumnIndex("hydrationFactor")) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("hydrationFactor"))));
                }
                if(cursor.getString(cursor.getColumnIndex("otherDrinkValue")) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(cursor.getColumnIndex("otherDrinkValue"))));
                }

                contact.setsource(cursor.getString(cursor.getColumnIndex("source")));
                contact.setuniqueid(cursor.getString(cursor.getColumnIndex("uniqueid")));

                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        // return contact list
        return waterList;
    }

    //Code for Paging: up to 100 waters older than the given date
    public List<Water> getAllWatersWithPagination1(Date date) {

        // Paging backwards in time: passing the date of the oldest entry already shown returns up
        // to the next 100 unarchived entries strictly older than it, newest first; passing the
        // current time gives the first page.
        List<Water> waterList = new ArrayList<>();
        // The date is spliced into the SQL text and wrapped in datetime(); SQLite compares the
        // stored date and the datetime() result as text, so the bound only works when stored dates
        // share datetime()'s layout.
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE " + KEY_DATE
                + " < datetime('" + Utility.getDBDateTimeString(date) + "') AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0) order by " + KEY_DATE + " DESC limit 100";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                // Columns are read by position, matching the order in onCreate: 0 entryid, 1
                // amount, 2 date, 3 dtstring, 4 sugamt, then 6 to 10 for cup and type fields, 11
                // hydrationFactor, 21 otherDrinkValue and 23 source.
                contact.setID(Integer.parseInt(cursor.getString(0)));
                contact.setAmount(Float.parseFloat(cursor.getString(1)));
                contact.setDate(Utility.getDBDateTime(cursor.getString(2)));
                contact.setDateString(cursor.getString(3));
                contact.setSugAmount(Float.parseFloat(cursor.getString(4)));
                contact.setcupColor(cursor.getString(6));
                contact.setcupIcon(cursor.getString(7));
                contact.setcupName(cursor.getString(8));
                contact.setdrinkType(cursor.getString(9));
                contact.setdtMonth(cursor.getString(10));
                if(cursor.getString(11) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(11)));
                }
                if(cursor.getString(21) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(21)));
                }

                // Only source is set from the later columns; uniqueid, archive and cloud flags are
                // left unset on objects from this method.
                contact.setsource(cursor.getString(23));
                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        // return contact list
        return waterList;
    }

    //Getting today's waters
    public List<Water> getWatersAfterDate(String strdate) {
        // Returns unarchived entries whose date is at or after the start of the current day,
        // computed from new Date() inside the query; the strdate argument is not read in the
        // query.
        List<Water> waterList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE "
                + KEY_DATE + " >= datetime('" + Utility.getDBDateTimeString(new Date()) + "','start of day') AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0)";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                // getInt and getFloat read the numbers directly instead of parsing text, so this
                // method tolerates columns stored as numbers or numeric text alike.
                contact.setID(cursor.getInt(cursor.getColumnIndex("entryid")));
                contact.setAmount(cursor.getFloat(cursor.getColumnIndex("amount")));
                contact.setDate(Utility.getDBDateTime(cursor.getString(cursor.getColumnIndex("date"))));
                contact.setDateString(cursor.getString(cursor.getColumnIndex("dtstring")));
                contact.setSugAmount(cursor.getFloat(cursor.getColumnIndex("sugamt")));

                contact.setcupColor(cursor.getString(cursor.getColumnIndex("cupColor")));
                contact.setcupIcon(cursor.getString(cursor.getColumnIndex("cupIcon")));
                contact.setcupName(cursor.getString(cursor.getColumnIndex("cupName")));
                contact.setdrinkType(cursor.getString(cursor.getColumnIndex("drinkType")));
                contact.setdtMonth(cursor.getString(cursor.getColumnIndex("dtmonth")));

                if(cursor.getString(cursor.getColumnIndex("hydrationFactor")) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("hydrationFactor"))));
                }
                if(cursor.getString(cursor.getColumnIndex("otherDrinkValue")) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(cursor.getColumnIndex("otherDrinkValue"))));
                }

                contact.setsource(cursor.getString(cursor.getColumnIndex("source")));

                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Getting waters since now shifted by the given datetime modifier, ordered by day
    public List<Water> getWatersofLastWeek(String strcond) {
        // Entries from now shifted by the SQLite date modifier in strcond, grouped for charting by
        // dtstring then drinkType. For strcond "-7 days", datetime(now, '-7 days') is the lower
        // bound and every unarchived entry dated on or after it comes back, oldest dtstring first.
        List<Water> waterList = new ArrayList<>();
        // strcond is inserted between quotes as a datetime() modifier, so it must be a modifier
        // SQLite accepts; an unrecognised one makes datetime() return NULL and the query then
        // matches no rows.
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE " + KEY_DATE
                + " >= datetime('" + Utility.getDBDateTimeString(new Date()) + "','" + strcond
                + "') AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0) ORDER BY "
                + KEY_DTSTRING + " ASC, "
                + KEY_DRINKTYPE + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                // Positional reads rely on the onCreate column order, as in
                // getAllWatersWithPagination1.
                contact.setID(cursor.getInt(0));
                contact.setAmount(cursor.getFloat(1));
                contact.setDate(Utility.getDBDateTime(cursor.getString(2)));
                contact.setDateString(cursor.getString(3));
                contact.setSugAmount(cursor.getFloat(4));
                contact.setcupColor(cursor.getString(6));
                contact.setcupIcon(cursor.getString(7));
                contact.setcupName(cursor.getString(8));
                contact.setdrinkType(cursor.getString(9));
                contact.setdtMonth(cursor.getString(10));
                if(cursor.getString(11) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(11)));
                }
                if(cursor.getString(21) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(21)));
                }

                contact.setsource(cursor.getString(23));

                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Getting waters since now shifted by the given datetime modifier, ordered by month
    public List<Water> getWatersofLastYear(String strcond) {
        // Same window as getWatersofLastWeek but ordered by dtmonth and then drinkType, so a
        // caller passing a modifier such as "-1 year" gets entries arranged month by month.
        List<Water> waterList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE " + KEY_DATE
                + " >= datetime('" + Utility.getDBDateTimeString(new Date()) + "','" + strcond
                + "') AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0) ORDER BY "
                + KEY_DTMONTH + " ASC, "
                + KEY_DRINKTYPE + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setID(cursor.getInt(0));
                contact.setAmount(cursor.getFloat(1));
                contact.setDate(Utility.getDBDateTime(cursor.getString(2)));
                contact.setDateString(cursor.getString(3));
                contact.setSugAmount(cursor.getFloat(4));
                contact.setcupColor(cursor.getString(6));
                contact.setcupIcon(cursor.getString(7));
                contact.setcupName(cursor.getString(8));
                contact.setdrinkType(cursor.getString(9));
                contact.setdtMonth(cursor.getString(10));

                if(cursor.getString(11) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(11)));
                }
                if(cursor.getString(21) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(21)));
                }

                contact.setsource(cursor.getString(23));

                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Geting Sum of Wateramount on the basis of dateTime coulmn
    public float getSumOfWatersOnDate(Date date) {
        // Total amount drunk on one day up to a given moment: from the start of that day to the
        // given instant. With a time of 14:30, entries between 00:00 and 14:30 of that day are
        // summed. A null date means the current moment, which gives today's running total.
        float amount = 0.0f;
        String dtstring = "";
        if (date != null) {
            dtstring = Utility.getDBDateTimeString(date);
        } else {
            dtstring = Utility.getDBDateTimeString(new Date());
        }
        // Both bounds come from the same string, so the window never spans more than the part of
        // one day before that time; archived entries are excluded.
        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ") FROM " + TABLE_WATER + " WHERE "
                + KEY_DATE + " >= datetime('" + dtstring + "','start of day') AND "
                + KEY_DATE + " <= datetime('" + dtstring + "') AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0)";


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // SUM returns exactly one row even with no matches, so the loop runs once and amount holds
        // that row's value.
        if (cursor.moveToFirst()) {
            do {
                amount = cursor.getFloat(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return amount;
    }

    // Getting Records
    public int getTotalRecords() {
        // Counts all water rows, archived included, by fetching every row and reading the cursor's
        // row count.
        String selectQuery = "SELECT  * FROM " + TABLE_WATER;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        int total = cursor.getCount();
        cursor.close();

        return total;
    }

    public int getTotalSyncedRecords() {
        // Rows whose isCloudKitSync is exactly 1; rows with NULL there are counted by neither this
        // nor getTotalNotSyncedRecords.
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE " + KEY_ISCLOUDKITSYNC + " = 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        int total = cursor.getCount();
        cursor.close();

        return total;
    }

    public int getTotalNotSyncedRecords() {
        // Rows whose isCloudKitSync is exactly 0.
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE " + KEY_ISCLOUDKITSYNC + " = 0";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        int total = cursor.getCount();
        cursor.close();

        return total;
    }

    //Getting day wise water
    public List<Water> getWatersByDay() {
        List<Water> waterList = new ArrayList<>();
        // One aggregate per dtstring across all rows, archived included: total amount and average
        // sugamt. For two entries of 8 and 12 sharing a dtstring, with sugamt 60 and 70, the row
        // reads 20, 65 and that dtstring.
        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ")," + "AVG(" + KEY_SUGAMT + ")," + KEY_DTSTRING + " FROM " + TABLE_WATER + " GROUP BY " + KEY_DTSTRING;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                // The resulting Water objects carry only these three values; id, date and the rest
                // stay unset.
                contact.setAmount(cursor.getFloat(0));
                contact.setSugAmount(cursor.getFloat(1));
                contact.setDateString(cursor.getString(2));

                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Get Cups
    public List<Cup> getAllCups() {
        // Every cup ordered by cupIndex, so the list order follows the index the app stores, not
        // the id.
        List<Cup> cupsList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CUPS + " ORDER BY " + KEY_CUPINDEX + " ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Cup contact = new Cup();
                // Read by position against the cups column order: 0 cupID, 1 cupIndex, 2 cupName,
                // 3 cupColor, 4 cupIcon, 5 cupSize, 6 drinkType, 7 hydrationFactor.
                contact.setID(cursor.getInt(0));
                contact.setIndex(cursor.getInt(1));

                contact.setcupName(cursor.getString(2));
                contact.setcupColor(cursor.getString(3));
                contact.setcupIcon(cursor.getString(4));
                contact.setCupSize(cursor.getFloat(5));


                contact.setdrinkType(cursor.getString(6));
                contact.sethydrationFactor(cursor.getFloat(7));

                // Adding contact to list
                cupsList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return cupsList;
    }

    /**
     * Highest cupIndex currently stored, or 0 when the cups table is empty; with indexes 0, 1 and
     * 4 present it returns 4, so a caller adding a cup can use the result plus one.
     */
    public int getLastIndexofCup() {
        int index = 0;

        // MAX over an empty table is NULL, and IN (NULL) matches nothing, which is why an empty
        // table leaves index at 0; when several cups share the highest index, the first returned
        // row is used.
        String selectQuery = "SELECT * FROM " + TABLE_CUPS + " WHERE " + KEY_CUPINDEX + " IN (SELECT MAX(" + KEY_CUPINDEX + ") FROM " + TABLE_CUPS + ")";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            // Column 1 is cupIndex, which is NOT NULL in both cups definitions, so parseInt
            // receives a number.
            String strname = cursor.getString(1);
            index = Integer.parseInt(strname);
        }

        cursor.close();

        //return cup last index
        return index;
    }

    // Update Cup
    public void updateCup(Cup cup) {
        // Rewrites every stored field of the cup matched by cupID, including its index, so
        // reordering cups is done through this method; the id itself is never changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_CUPINDEX, cup.getIndex());
        values.put(KEY_CUPNAME, cup.getcupName());
        values.put(KEY_CUPCOLOR, cup.getcupColor());
        values.put(KEY_CUPICON, cup.getcupIcon());
        values.put(KEY_CUPSIZE, cup.getCupSize());


        values.put(KEY_HYDRATIONFACTOR, cup.gethydrationFactor());
        values.put(KEY_DRINKTYPE, cup.getdrinkType());

        // updating row
        db.update(TABLE_CUPS, values, KEY_CUPID + " = ?", new String[]{String.valueOf(cup.getID())});

    }


    // Adding Cups
    public void AddCups(Cup cups) {

        // Inserts a cup with the caller's id; because cupID is the primary key, an id already
        // present makes the insert fail for that row, so callers replacing the whole set use
        // deleteallCups first.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CUPID, cups.getID());
        values.put(KEY_CUPINDEX, cups.getIndex());
        values.put(KEY_CUPNAME, cups.getcupName());
        values.put(KEY_CUPCOLOR, cups.getcupColor());
        values.put(KEY_CUPICON, cups.getcupIcon());
        values.put(KEY_CUPSIZE, cups.getCupSize());

        values.put(KEY_HYDRATIONFACTOR, cups.gethydrationFactor());
        values.put(KEY_DRINKTYPE, cups.getdrinkType());

        // Inserting Row
        db.insert(TABLE_CUPS, null, values);
        // Writes the full set of inserted values to the Android log under the WaterMinder tag.
        Log.d("WaterMinder", "" + values.toString());
    }

    // Delete cups
    public void deleteCup(int index) {
        // The parameter is matched against cupID, not cupIndex, so callers pass the cup's id.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CUPS, KEY_CUPID + " = ?", new String[]{String.valueOf(index)});
    }

    // Delete cups
    public void deleteallCups() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every cup row with no condition; the ids become free for AddCups to reuse.
        db.execSQL("delete from cups");
    }

    //Getting today's waters that are not synced yet
    public List<Water> getWatersOfToday() {
        // Today's entries not yet synced: date at or after the start of the current day and
        // isSynced 0, with archived rows included and both cloud flags and uniqueid filled in,
        // giving the caller what it needs to push them.
        List<Water> waterList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_WATER + " WHERE "
                + KEY_DATE + " >= datetime('" + Utility.getDBDateTimeString(new Date()) + "','start of day')" +
                " AND isSynced = 0";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setID(cursor.getInt(cursor.getColumnIndex("entryid")));
                contact.setAmount(cursor.getFloat(cursor.getColumnIndex("amount")));
                contact.setDate(Utility.getDBDateTime(cursor.getString(cursor.getColumnIndex("date"))));
                contact.setDateString(cursor.getString(cursor.getColumnIndex("dtstring")));
                contact.setSugAmount(cursor.getFloat(cursor.getColumnIndex("sugamt")));

                contact.setcupColor(cursor.getString(cursor.getColumnIndex("cupColor")));
                contact.setcupIcon(cursor.getString(cursor.getColumnIndex("cupIcon")));
                contact.setcupName(cursor.getString(cursor.getColumnIndex("cupName")));
                contact.setdrinkType(cursor.getString(cursor.getColumnIndex("drinkType")));
                contact.setdtMonth(cursor.getString(cursor.getColumnIndex("dtmonth")));
                contact.setisArchived(cursor.getInt(cursor.getColumnIndex("isArchived")));
                // Cloud flags come through givecks/givecku, the same setters getAllLocalWater
                // uses, so objects from both methods can be written back with updateWater or
                // updateWaterSync.
                contact.givecks(cursor.getInt(cursor.getColumnIndex("isCloudKitSync")));
                contact.givecku(cursor.getInt(cursor.getColumnIndex("isCloudKitupdate")));

                if(cursor.getString(cursor.getColumnIndex("hydrationFactor")) != null)
                {
                    contact.sethydrationFactor(Float.parseFloat(cursor.getString(cursor.getColumnIndex("hydrationFactor"))));
                }
                if(cursor.getString(cursor.getColumnIndex("otherDrinkValue")) != null)
                {
                    contact.setotherDrinkValue(Float.parseFloat(cursor.getString(cursor.getColumnIndex("otherDrinkValue"))));
                }
                contact.setuniqueid(cursor.getString(cursor.getColumnIndex("uniqueid")));
                contact.setsource(cursor.getString(cursor.getColumnIndex("source")));
                // Adding contact to list
                waterList.add(contact);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Get waterscount
    public int getWatersCount() {
        // Row count through COUNT(*), archived rows included; the same number getTotalRecords gets
        // by loading every row.
        int count = 0;
        //Select Query
        String selectquery = "SELECT  COUNT(*) FROM " + TABLE_WATER;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectquery, null);

        // COUNT(*) always yields one row, so count is set on each call; it stays 0 only for an
        // empty table.
        if (cursor.moveToFirst()) {
            String strcnt = cursor.getString(0);
            count = Integer.parseInt(strcnt);
        }

        cursor.close();
        //return waters count
        return count;
    }

    // Delete water
    public void deleteWater(int waterid) {
        // Removes the row matched by entryid; an id with no row deletes nothing.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_WATER, KEY_ID + " = ?", new String[]{String.valueOf(waterid)});
    }

    // Delete last added water
    public void deleteLastWaterAdded() {

        SQLiteDatabase db = this.getWritableDatabase();
        // AUTOINCREMENT ids only grow, so the largest entryid is the most recently inserted row,
        // whatever its date column says.
        db.execSQL("DELETE FROM " + TABLE_WATER + " WHERE " + KEY_ID +
                " IN (SELECT MAX(" + KEY_ID + ") FROM " + TABLE_WATER + ")");
    }

    /**
     * Reports whether a table has a column by reading the column names of a one-row query; the
     * names are present even when the table has no rows. Any failure, such as a missing table,
     * counts as absent.
     */
    public boolean isColumnExists(SQLiteDatabase db, String table, String columnToCheck) {
        Cursor cursor = null;

        // finally closes the cursor on both returns and after an exception; a failure while
        // closing is swallowed so it cannot replace the result.
        try {
            // Query 1 row
            cursor = db.rawQuery("Select * from " + table + " limit 1", null);

            // getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
            if (cursor.getColumnIndex(columnToCheck) != -1)
                return true;
            else
                return false;

        } catch (Exception Exp) {
            // Something went wrong. Missing the database? The table?
            return false;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    //Getting first added water in database table
    public Water getFirstWater() {

        SQLiteDatabase db = this.getWritableDatabase();
        // Oldest unarchived entry by date, found by ascending order and LIMIT 1.
        Cursor cursor = db.rawQuery("SELECT  * FROM " + TABLE_WATER + " WHERE "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0 ORDER BY " + KEY_DATE + " ASC LIMIT 1", null);

        // Filled by position like the paging readers, so only id, amounts, date fields, cup and
        // type fields and source are set.
        Water contact = new Water();
        if (cursor.moveToFirst()) {


            contact.setID(Integer.parseInt(cursor.getString(0)));
            contact.setAmount(Float.parseFloat(cursor.getString(1)));
            contact.setDate(Utility.getDBDateTime(cursor.getString(2)));
            contact.setDateString(cursor.getString(3));
            contact.setSugAmount(Float.parseFloat(cursor.getString(4)));

            contact.setcupColor(cursor.getString(6));
            contact.setcupIcon(cursor.getString(7));
            contact.setcupName(cursor.getString(8));
            contact.setdrinkType(cursor.getString(9));
            contact.setdtMonth(cursor.getString(10));

            if(cursor.getString(11) != null)
            {
                contact.sethydrationFactor(Float.parseFloat(cursor.getString(11)));
            }
            if(cursor.getString(21) != null)
            {
                contact.setotherDrinkValue(Float.parseFloat(cursor.getString(21)));
            }

            contact.setsource(cursor.getString(23));

        } else {
            // No unarchived entry means null rather than an empty Water, so callers must check
            // before using the result.
            return null;
        }
        return contact;
    }


    /**
     * Returns today's totals (grouped by dtstring) up to nextDateTime that meet the daily target,
     * or an empty list when the target is not yet reached. A null nextDateTime means now.
     */
    public List<Water> getTodayAllRecordsOfTargetAchieved(Date nextDateTime) {
        List<Water> waterList = new ArrayList<>();

        WMApplication waterMinderApplication = ((WMApplication) mcontext.getApplicationContext());

        // Target comes from the application object; sums of amount are compared with it directly,
        // so stored amounts must be in the same unit this method returns.
        float targetAmount = waterMinderApplication.dailyRequiredWaterInUSOz();

        String dtstring = "";
        if (nextDateTime != null) {
            dtstring = Utility.getDBDateTimeString(nextDateTime);
        } else {
            dtstring = Utility.getDBDateTimeString(new Date());
        }
        // Non-aggregated date in a grouped query: SQLite takes it from one row of the group, so
        // the date set on each result is one of that day's entry times rather than a fixed point
        // in the day.
        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ")," +
                "AVG(" + KEY_SUGAMT + ")," + KEY_DTSTRING + ", " + KEY_DATE + " FROM "
                + TABLE_WATER
                + " WHERE "
                + KEY_DATE + " >= datetime('"
                + dtstring + "','start of day') AND "
                + KEY_DATE + " <= datetime('"
                + dtstring + "') AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0)  GROUP BY " + KEY_DTSTRING;


        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setAmount(cursor.getFloat(0));
                contact.setSugAmount(cursor.getFloat(1));
                contact.setDateString(cursor.getString(2));
                contact.setDate(Utility.getDBDateTime(cursor.getString(3)));

                // Reaching the target exactly counts as achieved: with a target of 64 and a total
                // of 64 the day is included.
                if (contact.getAmount() >= targetAmount) {

                    // Adding contact to list
                    waterList.add(contact);
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Getting All Records of Target Achieved
    public List<Water> getAllRecordsOfTargetAchieved() {
        // Every day, as grouped by dtstring, whose unarchived total meets or exceeds the target,
        // oldest first; rows with a NULL date are left out of the sums.
        List<Water> waterList = new ArrayList<>();

        WMApplication waterMinderApplication = ((WMApplication) mcontext.getApplicationContext());

        float targetAmount = waterMinderApplication.dailyRequiredWaterInUSOz();

        // ORDER BY date after GROUP BY sorts groups by the date SQLite picked for each one, which
        // keeps days in order as long as each dtstring covers one day.
        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ")," +
                "AVG(" + KEY_SUGAMT + ")," + KEY_DTSTRING + ", " + KEY_DATE + " FROM "
                + TABLE_WATER
                + " WHERE " + KEY_DATE + " IS Not NULL AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0) GROUP BY " + KEY_DTSTRING
                + " ORDER BY " + KEY_DATE + " ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setAmount(cursor.getFloat(0));
                contact.setSugAmount(cursor.getFloat(1));
                contact.setDateString(cursor.getString(2));
                contact.setDate(Utility.getDBDateTime(cursor.getString(3)));

                if (contact.getAmount() >= targetAmount) {

                    // Adding contact to list
                    waterList.add(contact);
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Getting Last week Achieved target records
    public List<Water> getLastWeekAchievedRecords(String strcond) {
        // Same goal test as getAllRecordsOfTargetAchieved, limited to entries at or after now
        // shifted by the SQLite modifier in strcond, such as "-7 days".
        List<Water> waterList = new ArrayList<>();

        WMApplication waterMinderApplication = ((WMApplication) mcontext.getApplicationContext());

        float targetAmount = waterMinderApplication.dailyRequiredWaterInUSOz();

        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ")," +
                "AVG(" + KEY_SUGAMT + ")," + KEY_DTSTRING + ", " + KEY_DATE + " FROM "
                + TABLE_WATER
                + " WHERE " + KEY_DATE
                + " >= datetime('" + Utility.getDBDateTimeString(new Date()) + "','" + strcond
                + "') AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0) GROUP BY "
                + KEY_DTSTRING
                + " ORDER BY " + KEY_DATE + " ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setAmount(cursor.getFloat(0));
                contact.setSugAmount(cursor.getFloat(1));
                contact.setDateString(cursor.getString(2));
                contact.setDate(Utility.getDBDateTime(cursor.getString(3)));

                if (contact.getAmount() >= targetAmount) {

                    // Adding contact to list
                    waterList.add(contact);
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Getting All Records of Target Over Achieved
    public List<Water> getAllRecordsOfTargetOverAchieved() {

        // Days that beat the target by more than 15%, across all unarchived entries, oldest first.
        WMApplication waterMinderApplication = ((WMApplication) mcontext.getApplicationContext());

        float targetAmount = waterMinderApplication.dailyRequiredWaterInUSOz();
        // Raises the bar by 15%: a target of 64 becomes 73.6, and because the test below is
        // strict, a day totalling exactly 73.6 is not counted.
        targetAmount = targetAmount + (targetAmount * 0.15f);

        List<Water> waterList = new ArrayList<>();

        // The formatted string is not kept; the query below has no date bound.
        Utility.getDBDateTimeString(new Date());

        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ")," +
                "AVG(" + KEY_SUGAMT + ")," + KEY_DTSTRING + ", " + KEY_DATE
                + " FROM " + TABLE_WATER + " WHERE ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0) GROUP BY "
                + KEY_DTSTRING + " ORDER BY "
                + KEY_DATE + " ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setAmount(cursor.getFloat(0));
                contact.setSugAmount(cursor.getFloat(1));
                contact.setDateString(cursor.getString(2));
                contact.setDate(Utility.getDBDateTime(cursor.getString(3)));

                // Strictly greater, unlike the achieved methods, which accept equality.
                if (contact.getAmount() > targetAmount) {
                    // Adding contact to list
                    waterList.add(contact);
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Getting over achieved target records since now shifted by the given datetime modifier
    public List<Water> getlast5DaysOverAchievedRecords(String strcond) {

        // Over-achieved days within the strcond window, ordered by dtstring; the same 15% margin
        // and strict comparison as getAllRecordsOfTargetOverAchieved apply.
        WMApplication waterMinderApplication = ((WMApplication) mcontext.getApplicationContext());

        float targetAmount = waterMinderApplication.dailyRequiredWaterInUSOz();
        targetAmount = targetAmount + (targetAmount * 0.15f);
        List<Water> waterList = new ArrayList<>();

        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ")," +
                "AVG(" + KEY_SUGAMT + ")," + KEY_DTSTRING + ", " + KEY_DATE + " FROM "
                + TABLE_WATER + " WHERE " + KEY_DATE
                + " >= datetime('" + Utility.getDBDateTimeString(new Date()) + "','" + strcond
                + "') AND ( "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0) GROUP BY "
                + KEY_DTSTRING + " ORDER BY "
                + KEY_DTSTRING + " ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Water contact = new Water();
                contact.setAmount(cursor.getFloat(0));
                contact.setSugAmount(cursor.getFloat(1));
                contact.setDateString(cursor.getString(2));
                contact.setDate(Utility.getDBDateTime(cursor.getString(3)));

                if (contact.getAmount() > targetAmount) {
                    // Adding contact to list
                    waterList.add(contact);
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        // return contact list
        return waterList;
    }

    //Getting Sum of Water in database table
    public float getSumOfWatersinOZ() {
        // Lifetime total of all unarchived amounts; 0 is returned only when the single SUM row
        // reads as 0.
        float amount = 0.0f;

        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ") FROM " + TABLE_WATER + " WHERE ( "
                        + KEY_ISARCHIVED + " IS NULL OR "
                        + KEY_ISARCHIVED + " = 0)";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.moveToFirst()) {
            do {
                amount = cursor.getFloat(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return amount;
    }

    //Getting Sum of Water in database table between two date
    public float getTotalOZBetweenStartDate(Date startDate, Date endDate) {
        // Sum of unarchived amounts from the start of startDate's day up to the exact endDate
        // moment. With a start at 10:00 and an end at 18:00 two days later, everything from
        // midnight of the start day to 18:00 of the end day is included.
        float amount = 0.0f;

        // A null startDate leaves start null, which concatenates into the SQL as the text null,
        // and a null endDate leaves end empty; datetime() returns NULL for either, so no row
        // passes that bound.
        String start = null, end = "";

        if (startDate != null) {
            start = Utility.getDBDateTimeString(startDate);

        }
        if (endDate != null) {
            end = Utility.getDBDateTimeString(endDate);

        }

        String selectQuery = "SELECT SUM(" + KEY_AMOUNT + ") FROM " + TABLE_WATER + " WHERE "
                        + KEY_DATE + " >= datetime('" + start + "','start of day') AND "
                        + KEY_DATE + " <= datetime('" + end + "') AND ( "
                        + KEY_ISARCHIVED + " IS NULL OR "
                        + KEY_ISARCHIVED + " = 0)";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.moveToFirst()) {
            do {
                amount = cursor.getFloat(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return amount;
    }

    /**
     * Newest server time stored on any water row, parsed with Utility.getServerDateTime, or null
     * when no row has one; the newest is picked by ordering the stored text, so the text form
     * written by addPhoneWater and the update methods must sort in time order.
     */
    public Date getServerTimeStamp() {
        Date cursordate = null;
        String selectQuery = "SELECT * FROM water WHERE serverTimeStamp NOT NULL ORDER BY serverTimeStamp DESC LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            cursordate = Utility.getServerDateTime(cursor.getString(cursor.getColumnIndex("serverTimeStamp")));
        }
        cursor.close();
        return cursordate;
    }

    public String getLastObjectUniqueid() {
        String cursordate = "";
        // The last server-touched entry: highest serverTimeStamp, with updatedDate breaking ties;
        // returns an empty string when no row has a server time, and null when that row's uniqueid
        // is NULL.
        String selectQuery = "SELECT * FROM water WHERE serverTimeStamp NOT NULL ORDER BY serverTimeStamp DESC,updatedDate DESC LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            cursordate = cursor.getString(cursor.getColumnIndex("uniqueid"));
        }
        cursor.close();
        return cursordate;
    }


    /**
     * Date of the newest unarchived entry, or null when there is none, parsed with the same
     * Utility.getDBDateTime the readers use.
     */
    public Date getLastObjectDate() {
        Date cursordate = null;

        String selectQuery = "SELECT * FROM " + TABLE_WATER + " WHERE "
                + KEY_ISARCHIVED + " IS NULL OR "
                + KEY_ISARCHIVED + " = 0 ORDER BY " + KEY_DATE + " DESC LIMIT 1";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            cursordate = Utility.getDBDateTime(cursor.getString(cursor.getColumnIndex("date")));
        }
        cursor.close();
        return cursordate;
    }

}
