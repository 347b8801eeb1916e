/*
 * Handles the result of a Firestore write for one local table, chosen by mode, and then refreshes
 * from the collection. On success, the uploaded items' unique ids go into an UPDATE that sets the
 * update flag to 0 and the sync flag to 1. Profiles are the exception: they are updated row by
 * row. After that, FirestoreSync.fetchLatestByOrder starts with two callbacks: one passes
 * successHandler to FirestoreSyncer.notifyChanged, the other reports the error. On failure, only
 * the task's exception, if it has one, goes to the FirestoreSyncer, and nothing is written
 * locally.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModelView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * After a Firestore write completes, marks the uploaded rows of one table as synced
 * and then fetches the latest documents from the collection.
 */
public final class CloudKitSyncListener implements OnCompleteListener {
    /**
     * Selects the table: 0 is cups data, 1 multi-ingredient cups, 2 other drinks, 3 profiles, 4
     * reminders, 5 reminder texts. Any other value selects the water table.
     */
    public final int mode;
    public final CollectionReference collection;
    /**
     * Records that were written. In modes 3 and higher than 5 the mode's selector maps each one to
     * the text used in the IN list, and in mode 3 each is cast to ProfileModelView.
     */
    public final ArrayList items;
    /**
     * Not used locally. It is passed unchanged to fetchLatestByOrder and handed back to
     * errorHandler.notifyChanged when the fetch finishes.
     */
    public final DataSyncType successHandler;
    /**
     * Receives the exception from a failed write task or a failed fetch, and the change
     * notification after a successful fetch.
     */
    public final FirestoreSyncer errorHandler;

    /**
     * Stores the references as given. The list is not copied, so changes made to it before
     * onComplete runs are reflected in the UPDATE.
     */
    public CloudKitSyncListener(ArrayList arrayList, CollectionReference collectionReference, DataSyncType syncSuccessHandler, FirestoreSyncer syncErrorHandler, int i) {
        this.mode = i;
        this.items = arrayList;
        this.collection = collectionReference;
        this.successHandler = syncSuccessHandler;
        this.errorHandler = syncErrorHandler;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.mode;
        FirestoreSyncer errorHandler = this.errorHandler;
        DataSyncType successHandler = this.successHandler;
        CollectionReference collectionReference = this.collection;
        // Dereferences task, so a null task fails here with a NullPointerException before any case
        // runs.
        task.getClass();
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    // Its output for each item is placed verbatim inside the parentheses of the
                    // SQL, so this mapping decides how ids appear and are quoted in the statement.
                    DispatchFunction1 dispatchFunction1 = new DispatchFunction1(29);
                    // A limit of -1 means no truncation, so the "..." marker never appears. Mapped
                    // items a and b give "(a,b)", and an empty list gives "()".
                    String ids = CollectionsKt.joinToString(this.items, ",", "(", ")", -1, "...", (kotlin.jvm.functions.Function1) dispatchFunction1);
                    DataBaseManager dataBaseManager = WMApplication.Companion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                    String table_CUPS_DATA = dataBaseManager.getTABLE_CUPS_DATA();
                    String key_CUPSDATA_IS_CLOUDKIT_UPDATE = dataBaseManager.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE();
                    String key_CUPSDATA_IS_CLOUDKIT_SYNC = dataBaseManager.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC();
                    String key_CUPSDATA_UNIQUE_ID = dataBaseManager.getKEY_CUPSDATA_UNIQUE_ID();
                    // Builds UPDATE <table> SET <update flag> = '0' , <sync flag> = '1' WHERE <id>
                    // IN (...). Both flags change in one statement for each matched row, and this
                    // case writes them as quoted text.
                    StringBuilder query = new StringBuilder("UPDATE ").append(table_CUPS_DATA).append(" SET ").append(key_CUPSDATA_IS_CLOUDKIT_UPDATE).append(" = '0' , ");
                    query.append(key_CUPSDATA_IS_CLOUDKIT_SYNC).append(" = '1' WHERE ").append(key_CUPSDATA_UNIQUE_ID).append(" IN ");
                    query.append(ids);
                    String sb = query.toString();
                    // If no writable database is returned, the UPDATE is skipped, but the fetch
                    // below still starts.
                    SQLiteStatement compileStatement = writableDatabase != null ? writableDatabase.compileStatement(sb) : null;
                    if (compileStatement != null) {
                        compileStatement.execute();
                    }
                    // Starts only after the UPDATE has executed on this callback thread. Its
                    // success callback hands successHandler to notifyChanged, and its failure
                    // callback forwards the exception to reportError.
                    FirestoreSync.fetchLatestByOrder(collectionReference, successHandler, () -> {
                        errorHandler.notifyChanged(successHandler);
                        return Unit.INSTANCE;
                    }, e -> {
                        errorHandler.reportError(e);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                Exception exception = task.getException();
                // A failed task whose exception is null ends here with nothing reported and no
                // fetch.
                if (exception != null) {
                    errorHandler.reportError(exception);
                    return;
                }
                return;
            case 1:
                if (task.isSuccessful()) {
                    SelectorFunction selectorFunction = new SelectorFunction(1);
                    // Same steps as mode 0, applied to the multi-ingredient cup table with
                    // unquoted 0 and 1.
                    String ids2 = CollectionsKt.joinToString(this.items, ",", "(", ")", -1, "...", (kotlin.jvm.functions.Function1) selectorFunction);
                    DataBaseManager dataBaseManager2 = WMApplication.Companion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase writableDatabase2 = dataBaseManager2.getWritableDatabase();
                    String table_MULTI_INGREDIENT_CUP = dataBaseManager2.getTABLE_MULTI_INGREDIENT_CUP();
                    String multi_INGREDIENT_IS_CLOUDKIT_UPDATE = dataBaseManager2.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE();
                    String multi_INGREDIENT_IS_CLOUDKIT_SYNC = dataBaseManager2.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC();
                    String multi_INGREDIENT_UNIQUE_ID = dataBaseManager2.getMULTI_INGREDIENT_UNIQUE_ID();
                    StringBuilder query2 = new StringBuilder("UPDATE ").append(table_MULTI_INGREDIENT_CUP).append(" SET  ").append(multi_INGREDIENT_IS_CLOUDKIT_UPDATE).append(" = 0 , ");
                    query2.append(multi_INGREDIENT_IS_CLOUDKIT_SYNC).append(" = 1 WHERE ").append(multi_INGREDIENT_UNIQUE_ID).append(" IN ");
                    query2.append(ids2);
                    // Compiles and runs the UPDATE at once. An SQL error throws out of onComplete
                    // before the fetch starts, so neither callback then runs.
                    writableDatabase2.compileStatement(query2.toString()).execute();
                    FirestoreSync.fetchLatestByOrder(collectionReference, successHandler, () -> {
                        errorHandler.notifyChanged(successHandler);
                        return Unit.INSTANCE;
                    }, e -> {
                        errorHandler.reportError(e);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                Exception exception2 = task.getException();
                if (exception2 != null) {
                    errorHandler.reportError(exception2);
                    return;
                }
                return;
            case 2:
                if (task.isSuccessful()) {
                    SelectorFunction selectorFunction2 = new SelectorFunction(3);
                    // Uses the mode 2 mapping for other-drink items. It is joined exactly as in
                    // the other cases.
                    String ids3 = CollectionsKt.joinToString(this.items, ",", "(", ")", -1, "...", (kotlin.jvm.functions.Function1) selectorFunction2);
                    DataBaseManager dataBaseManager3 = WMApplication.Companion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase writableDatabase3 = dataBaseManager3.getWritableDatabase();
                    String table_OTHERDRINK = dataBaseManager3.getTABLE_OTHERDRINK();
                    String key_OTHERDRINK_IS_CLOUDKIT_UPDATE = dataBaseManager3.getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE();
                    String key_OTHERDRINK_IS_CLOUDKIT_SYNC = dataBaseManager3.getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC();
                    // Unlike the other cases, the id column here is the literal name uniqueid
                    // rather than a name read from DataBaseManager.
                    writableDatabase3.compileStatement(new StringBuilder("UPDATE ").append(table_OTHERDRINK).append(" SET  ").append(key_OTHERDRINK_IS_CLOUDKIT_UPDATE).append(" = 0 , ").append(key_OTHERDRINK_IS_CLOUDKIT_SYNC).append(" = 1 WHERE uniqueid IN ").append(ids3).toString()).execute();
                    FirestoreSync.fetchLatestByOrder(collectionReference, successHandler, () -> {
                        errorHandler.notifyChanged(successHandler);
                        return Unit.INSTANCE;
                    }, e -> {
                        errorHandler.reportError(e);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                Exception exception3 = task.getException();
                if (exception3 != null) {
                    errorHandler.reportError(exception3);
                    return;
                }
                return;
            case 3:
                if (task.isSuccessful()) {
                    // Profiles are matched through a bound ? parameter, so their ids never enter
                    // the SQL text. An item that is not a ProfileModelView throws
                    // ClassCastException and stops the loop, leaving earlier rows already updated.
                    ArrayList profiles = this.items;
                    int size = profiles.size();
                    int index = 0;
                    while (index < size) {
                        Object profile = profiles.get(index);
                        index++;
                        String uniqueId = ((ProfileModelView) profile).getUniqueId();
                        // The manager and writable database are looked up again on each pass
                        // through the loop.
                        DataBaseManager dataBaseManager4 = WMApplication.Companion.getInstatnce().getDataBaseManager();
                        SQLiteDatabase writableDatabase4 = dataBaseManager4.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        // Same flag values as the other modes: the sync flag set to 1 and the
                        // update flag set to 0, stored as integers.
                        contentValues.put(dataBaseManager4.getKEY_PROFILE_IS_CLOUDKIT_SYNC(), (Integer) 1);
                        contentValues.put(dataBaseManager4.getKEY_PROFILE_IS_CLOUDKIT_UPDATE(), (Integer) 0);
                        // Throws NullPointerException here if no writable database was returned.
                        writableDatabase4.getClass();
                        // Updates every row whose id matches. An id with no row changes nothing
                        // and raises no error.
                        writableDatabase4.update(dataBaseManager4.getTABLE_PROFILE(), contentValues, dataBaseManager4.getKEY_PROFILE_UNIQUE_ID() + " = ?", new String[]{uniqueId});
                    }
                    // Runs once after the loop, even when the list is empty.
                    FirestoreSync.fetchLatestByOrder(collectionReference, successHandler, () -> {
                        errorHandler.notifyChanged(successHandler);
                        return Unit.INSTANCE;
                    }, e -> {
                        errorHandler.reportError(e);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                Exception exception4 = task.getException();
                if (exception4 != null) {
                    errorHandler.reportError(exception4);
                    return;
                }
                return;
            case 4:
                if (task.isSuccessful()) {
                    SelectorFunction selectorFunction3 = new SelectorFunction(5);
                    // Reminder ids go through the mode 4 mapping before they are joined into the
                    // IN list.
                    String ids4 = CollectionsKt.joinToString(this.items, ",", "(", ")", -1, "...", (kotlin.jvm.functions.Function1) selectorFunction3);
                    DataBaseManager dataBaseManager5 = WMApplication.Companion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase writableDatabase5 = dataBaseManager5.getWritableDatabase();
                    String table_REMINDER_NEW = dataBaseManager5.getTABLE_REMINDER_NEW();
                    String key_REMINDER_IS_CLOUDKIT_UPDATE = dataBaseManager5.getKEY_REMINDER_IS_CLOUDKIT_UPDATE();
                    String key_REMINDER_IS_CLOUDKIT_SYNC = dataBaseManager5.getKEY_REMINDER_IS_CLOUDKIT_SYNC();
                    String key_REMINDER_UNIQUE_ID = dataBaseManager5.getKEY_REMINDER_UNIQUE_ID();
                    StringBuilder query3 = new StringBuilder("UPDATE ").append(table_REMINDER_NEW).append(" SET  ").append(key_REMINDER_IS_CLOUDKIT_UPDATE).append(" = 0 , ");
                    query3.append(key_REMINDER_IS_CLOUDKIT_SYNC).append(" = 1 WHERE ").append(key_REMINDER_UNIQUE_ID).append(" IN ");
                    query3.append(ids4);
                    writableDatabase5.compileStatement(query3.toString()).execute();
                    FirestoreSync.fetchLatestByOrder(collectionReference, successHandler, () -> {
                        errorHandler.notifyChanged(successHandler);
                        return Unit.INSTANCE;
                    }, e -> {
                        errorHandler.reportError(e);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                Exception exception5 = task.getException();
                if (exception5 != null) {
                    errorHandler.reportError(exception5);
                    return;
                }
                return;
            case 5:
                if (task.isSuccessful()) {
                    SelectorFunction selectorFunction4 = new SelectorFunction(7);
                    // Reminder text ids go through the mode 5 mapping, and the same join rules
                    // apply.
                    String ids5 = CollectionsKt.joinToString(this.items, ",", "(", ")", -1, "...", (kotlin.jvm.functions.Function1) selectorFunction4);
                    DataBaseManager dataBaseManager6 = WMApplication.Companion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase writableDatabase6 = dataBaseManager6.getWritableDatabase();
                    String table_REMINDER_TEXT = dataBaseManager6.getTABLE_REMINDER_TEXT();
                    String reminder_TEXT_ISCLOUDKIT_UPDATE = dataBaseManager6.getREMINDER_TEXT_ISCLOUDKIT_UPDATE();
                    String reminder_TEXT_ISCLOUDKIT_SYNC = dataBaseManager6.getREMINDER_TEXT_ISCLOUDKIT_SYNC();
                    String reminder_TEXT_UNIQUE_ID = dataBaseManager6.getREMINDER_TEXT_UNIQUE_ID();
                    StringBuilder query4 = new StringBuilder("UPDATE ").append(table_REMINDER_TEXT).append(" SET  ").append(reminder_TEXT_ISCLOUDKIT_UPDATE).append(" = 0 , ");
                    query4.append(reminder_TEXT_ISCLOUDKIT_SYNC).append(" = 1 WHERE ").append(reminder_TEXT_UNIQUE_ID).append(" IN ");
                    query4.append(ids5);
                    writableDatabase6.compileStatement(query4.toString()).execute();
                    FirestoreSync.fetchLatestByOrder(collectionReference, successHandler, () -> {
                        errorHandler.notifyChanged(successHandler);
                        return Unit.INSTANCE;
                    }, e -> {
                        errorHandler.reportError(e);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                Exception exception6 = task.getException();
                if (exception6 != null) {
                    errorHandler.reportError(exception6);
                    return;
                }
                return;
            // Any mode other than 0 to 5 lands here and updates the water table.
            default:
                if (task.isSuccessful()) {
                    SelectorFunction selectorFunction5 = new SelectorFunction(11);
                    String ids6 = CollectionsKt.joinToString(this.items, ",", "(", ")", -1, "...", (kotlin.jvm.functions.Function1) selectorFunction5);
                    DataBaseManager dataBaseManager7 = WMApplication.Companion.getInstatnce().getDataBaseManager();
                    SQLiteDatabase writableDatabase7 = dataBaseManager7.getWritableDatabase();
                    String table_WATER = dataBaseManager7.getTABLE_WATER();
                    String key_ISCLOUDKITUPDATE = dataBaseManager7.getKEY_ISCLOUDKITUPDATE();
                    String key_ISCLOUDKITSYNC = dataBaseManager7.getKEY_ISCLOUDKITSYNC();
                    String key_UNIQUEID = dataBaseManager7.getKEY_UNIQUEID();
                    StringBuilder query5 = new StringBuilder("UPDATE ").append(table_WATER).append(" SET  ").append(key_ISCLOUDKITUPDATE).append(" = 0 , ");
                    query5.append(key_ISCLOUDKITSYNC).append(" = 1 WHERE ").append(key_UNIQUEID).append(" IN ");
                    query5.append(ids6);
                    writableDatabase7.compileStatement(query5.toString()).execute();
                    FirestoreSync.fetchLatestByOrder(collectionReference, successHandler, () -> {
                        errorHandler.notifyChanged(successHandler);
                        return Unit.INSTANCE;
                    }, e -> {
                        errorHandler.reportError(e);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                // As in every case, a failed task with no exception returns silently and nothing
                // is reported.
                Exception exception7 = task.getException();
                if (exception7 != null) {
                    errorHandler.reportError(exception7);
                    return;
                }
                return;
        }
    }
}
