/*
 * Keeps the local other-drink table and a Firestore collection in step, and refreshes the TideRing
 * home-screen widget. Download goes through toModels, which maps Firestore documents to
 * OtherDrinkModel, and then sync, which writes rows through persistOtherDrinks. Upload reads
 * pending rows with loadOtherDrinks, writes them in one Firestore batch and, on success, clears
 * their pending flags with markSynced. The IS_CLOUDKIT_SYNC and IS_CLOUDKIT_UPDATE columns are the
 * shared state: loadOtherDrinks selects on them, and both write paths set them. Sync and upload
 * report back through notifyChanged on the FirestoreSyncer passed in.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModelView
import com.ralvotia.waterminder.widget.tideRing.TideRingGlanceWidget
import com.ralvotia.waterminder.widget.tideRing.TideRingInfo
import com.ralvotia.waterminder.widget.tideRing.TideRingInfoLoader
import com.ralvotia.waterminder.widget.tideRing.TideRingWorker
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

import java.time.Duration

/**
 * Firestore sync of the other drinks (DataSyncType.OtherDrink), and the TideRing widget refresh.
 * The other variants were library lambdas (Facebook app events, Firebase sessions, measurement,
 * ML Kit, Glance internals, ...) merged into this class; those libraries are served and bring
 * their own.
 */
class OtherDrinkSync(@JvmField val variant: Int) : SyncDataSource {

    /**
     * Holds the shared instance and the table helpers, which take their database from a
     * WMApplication's dataBaseManager and use no instance state.
     */
    companion object {
        /** The other-drink syncer used by FirestoreSyncer. */
        @JvmField
        val TYPE_SESSION_LOG = OtherDrinkSync(0)

        /**
         * Writes each model as one row, all inside a single transaction. With isUpdate, the row
         * whose unique id matches is overwritten and its unique id is left as it is; otherwise a
         * new row is inserted carrying the unique id. Dates go through WaterUtils.formatDateTime
         * so that loadOtherDrinks can read them back with parseDateTime, and booleans are stored
         * as 1 or 0.
         */
        @JvmStatic
        fun persistOtherDrinks(otherDrinks: ArrayList<OtherDrinkModel>, isUpdate: Boolean) {
            val application = WMApplication.getInstatnce()
            val dataBaseManager = application.dataBaseManager

            val db = dataBaseManager.writableDatabase
            // If any step throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // back the whole list, not just the failing drink; the exception is only printed and
            // the caller is not told.
            db.beginTransaction()
            try {
                otherDrinks.forEach {
                    val contentValues = ContentValues()
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_CAFFEINE_VALUE(), it.caffeine_value)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_COLOR(), it.color)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_DATE(), WaterUtils.formatDateTime(it.date))
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_DRINK_ID(), it.drinkId)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_DRINK_TYPE(), it.drinkType)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_HYDRATION_FACTOR(), it.hydrationFactor)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_ICON(), it.icon)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_IS_ACTIVE(), if (it.isActive) 1 else 0)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_IS_ARCHIVED(), if (it.isArchived) 1 else 0)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC(), if (it.isCloudKitSync) 1 else 0)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE(), if (it.isCloudKitUpdate) 1 else 0)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_LASTUPDATED_DATE(), WaterUtils.formatDateTime(it.lastUpdatedDate))
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_ORDERINDEX(), it.orderIndex)
                    contentValues.put(dataBaseManager.getKEY_OTHERDRINK_NAME(), it.name)
                    contentValues.put(dataBaseManager.getKEY_NUTRIENTS(), it.nutrients)

                    if (isUpdate) {
                        val whereClause = dataBaseManager.getKEY_OTHERDRINK_UNIQUE_ID() + "=?"
                        val whereArgs = arrayOf(it.uniqueId)
                        // An update whose unique id matches no row changes zero rows and does not
                        // throw, so a missing local row is passed over without notice.
                        db.update(dataBaseManager.getTABLE_OTHERDRINK(), contentValues, whereClause, whereArgs)
                    } else {
                        contentValues.put(dataBaseManager.getKEY_OTHERDRINK_UNIQUE_ID(), it.uniqueId)
                        // SQLiteDatabase.insert returns -1 instead of throwing when a row is
                        // rejected, so such a row does not roll back the rest of the transaction.
                        db.insert(dataBaseManager.getTABLE_OTHERDRINK(), null, contentValues)
                    }
                }
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Always make sure to end the transaction
                db.endTransaction()
            }
        }

        /**
         * Returns the rows still waiting for upload, mapped to OtherDrinkModelView, or an empty
         * list when there are none. The two sync flags appear only in the WHERE clause and are not
         * copied onto the models.
         */
        @JvmStatic
        fun loadOtherDrinks(application: WMApplication): ArrayList<OtherDrinkModelView> {
            val dataBaseManager = application.dataBaseManager
            val sqLiteDatabase = dataBaseManager.writableDatabase
            val localOtherDrinks = ArrayList<OtherDrinkModelView>()

            // Only rows not yet synced, or changed since the last sync, are selected, at most
            // DataSyncType.OtherDrink.limit per call. Larger backlogs take several rounds.
            val otherDrinksQuery = "SELECT  * FROM " + dataBaseManager.getTABLE_OTHERDRINK() +
                    " WHERE " + dataBaseManager.getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC() + " = 0" +
                    " OR " + dataBaseManager.getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE() + " = 1" +
                    " LIMIT " + DataSyncType.OtherDrink.limit

            val cursor: Cursor = sqLiteDatabase.rawQuery(otherDrinksQuery, null)

            // An empty result skips the loop, since the do-while would otherwise read a row before
            // checking that one exists.
            if (cursor.count > 0) {
                cursor.moveToFirst()

                do {
                    val drink = OtherDrinkModelView()
                    drink.caffeine_value = cursor.getDouble(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_CAFFEINE_VALUE()))
                    drink.color = cursor.getString(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_COLOR()))
                    drink.drinkId = cursor.getString(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_DRINK_ID()))
                    drink.date = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_DATE())))
                    drink.drinkType = cursor.getInt(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_DRINK_TYPE()))
                    drink.hydrationFactor = cursor.getDouble(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_HYDRATION_FACTOR()))
                    drink.icon = cursor.getString(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_ICON()))
                    drink.isActive = (cursor.getInt(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_IS_ACTIVE())) == 1)
                    drink.isArchived = (cursor.getInt(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_IS_ARCHIVED())) == 1)
                    drink.lastUpdatedDate = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_LASTUPDATED_DATE())))
                    drink.name = cursor.getString(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_NAME()))
                    drink.orderIndex = cursor.getInt(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_ORDERINDEX()))
                    drink.uniqueId = cursor.getString(cursor.getColumnIndex(dataBaseManager.getKEY_OTHERDRINK_UNIQUE_ID()))
                    // The nutrients column may be missing
                    val nutrientsColumnIndex = cursor.getColumnIndex(dataBaseManager.getKEY_NUTRIENTS())
                    // getColumnIndex gives -1 for a missing column, and a SQL NULL also ends as an
                    // empty string, so nutrients is never null on the returned models.
                    drink.nutrients = if (nutrientsColumnIndex != -1) cursor.getString(nutrientsColumnIndex) ?: "" else ""

                    localOtherDrinks.add(drink)
                } while (cursor.moveToNext())
            }
            cursor.close() // Close the cursor to release resources
            return localOtherDrinks
        }

    }

    /**
     * Merges the cloud drinks into the local table. A cloud drink with no local row is inserted;
     * one with a local row replaces it only when its lastUpdatedDate is later or equal, so a local
     * edit with a newer date is left in place. Every written drink is flagged as synced and
     * unchanged, so loadOtherDrinks will not select it for upload.
     */
    override fun sync(application: WMApplication, cloudItems: ArrayList<*>, onCompletion: FirestoreSyncer) {
        // FirestoreSyncer hands over the models built by toModels.
        val cloudOtherDrinks = cloudItems.map { it as OtherDrinkModel }
        val lu = DataSyncType.OtherDrink

        // With no cloud drinks there is nothing to merge, but the syncer is still told this type
        // is done.
        if (cloudOtherDrinks.isEmpty()) {
            onCompletion.notifyChanged(lu)
            return
        }

        // Extract the uniqueId of all drinks from the cloudOtherDrinks list
        val uniqueIds = cloudOtherDrinks.joinToString(",", prefix = "(", postfix = ")") {
            // sqlEscapeString quotes each id and doubles any inner quotes, so ids a and b'c give
            // ('a','b''c'), ready for the IN clause.
            DatabaseUtils.sqlEscapeString("${it.uniqueId}")
        }

        // Load all local drinks where UNIQUE_ID IS IN uniqueIds
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager

        val sqLiteDatabase = dataBaseManager.writableDatabase

        var localDrinkAppQuery = "SELECT  * FROM " + dataBaseManager.getTABLE_OTHERDRINK() + " WHERE " + dataBaseManager.getKEY_OTHERDRINK_UNIQUE_ID() + " in " + uniqueIds

        // Only local rows that share an id with the cloud list are read, so the lookup below never
        // needs the whole table.
        @Suppress("UNCHECKED_CAST")
        var appDrinks = OtherDrinkQueries.readOtherDrinks(sqLiteDatabase, localDrinkAppQuery, dataBaseManager) as ArrayList<OtherDrinkModel>

        // prepare list of drinks to be inserted in local database
        var localDrinksToBeInserted = ArrayList<OtherDrinkModel>()

        // prepare list of drinks to be updated
        var localDrinksToBeUpdated = ArrayList<OtherDrinkModel>()

        // If there is no drink in local database then mark all drinks as synced to cloud
        if (appDrinks.isEmpty()) {
            // With no matching local rows every cloud drink is new, which gives the same result
            // the per-drink check below would give.
            cloudOtherDrinks.forEach {
                it.isCloudKitSync = true
                it.isCloudKitUpdate = false
                localDrinksToBeInserted.add(it)
            }
        } else {
            // Create a map of local drinks by their uniqueId for efficient lookup
            val localDrinkMap = appDrinks.associateBy { it.uniqueId }

            // Check cloudOtherDrinks and compare with local drinks
            cloudOtherDrinks.forEach { cloudDrink ->
                val localDrink = localDrinkMap[cloudDrink.uniqueId]

                if (localDrink == null) {
                    // cloudDrink is not present in local database
                    cloudDrink.isCloudKitSync = true
                    cloudDrink.isCloudKitUpdate = false
                    localDrinksToBeInserted.add(cloudDrink)
                } else {
                    // cloudDrink is present in local database
                    val cloudDrinkLastUpdatedDate = cloudDrink.lastUpdatedDate
                    // Worked case: cloud 10:05 against local 10:00 is queued for update; equal
                    // timestamps are also queued, so ties go to the cloud copy; cloud 09:55
                    // against local 10:00 ends up in neither list.
                    val localDrinkLastUpdatedDate = localDrink.lastUpdatedDate

                    // If cloudDrink lastUpdatedDate is after or equal to localDrink lastUpdatedDate
                    if (cloudDrinkLastUpdatedDate.after(localDrinkLastUpdatedDate) || cloudDrinkLastUpdatedDate == localDrinkLastUpdatedDate) {
                        // Queue the cloudDrink for update
                        cloudDrink.isCloudKitSync = true
                        cloudDrink.isCloudKitUpdate = false
                        localDrinksToBeUpdated.add(cloudDrink)
                    }
                }
            }
        }

        // Inserts run before updates, each as its own transaction, so a rollback of one list does
        // not undo the other.
        if (localDrinksToBeInserted.isNotEmpty()) {
            persistOtherDrinks(localDrinksToBeInserted, false)
        }

        if (localDrinksToBeUpdated.isNotEmpty()) {
            persistOtherDrinks(localDrinksToBeUpdated, true)
        }

        // persistOtherDrinks only prints its errors, so this call is reached after failed writes
        // too.
        onCompletion.notifyChanged(lu)
    }

    /**
     * Counts the rows pending upload; because of the LIMIT in loadOtherDrinks, a larger backlog
     * still reports at most DataSyncType.OtherDrink.limit.
     */
    override fun count(): Int {
        val application = WMApplication.getInstatnce()

        val localOtherDrinks = loadOtherDrinks(application)

        return localOtherDrinks.size
    }

    /** Marks uploaded drinks as synced and unchanged in the local table. */
    private fun markSynced(drinks: List<OtherDrinkModelView>, dataBaseManager: DataBaseManager) {
        // One ContentValues is reused for every row, since only the two flags change, and all
        // updates share one transaction. An exception ends the transaction unsuccessfully, which
        // rolls back every row, and then propagates to the caller.
        val db = dataBaseManager.writableDatabase
        val values = ContentValues()
        values.put(dataBaseManager.getKEY_OTHERDRINK_IS_CLOUDKIT_SYNC(), 1)
        values.put(dataBaseManager.getKEY_OTHERDRINK_IS_CLOUDKIT_UPDATE(), 0)
        db.beginTransaction()
        try {
            for (drink in drinks) {
                db.update(dataBaseManager.getTABLE_OTHERDRINK(), values, dataBaseManager.getKEY_OTHERDRINK_UNIQUE_ID() + " = ?", arrayOf(drink.uniqueId))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Pushes pending local drinks to the collection at otherDrinksPath under userDocument, one
     * document per drink keyed by its uniqueId. batch.set overwrites each document whole with the
     * fields of the view model. Rows are marked synced only after the commit succeeds; on failure
     * their flags stay set, so the next loadOtherDrinks picks them up again.
     */
    override fun upload(
        onCompletion: FirestoreSyncer,
        firestore: FirebaseFirestore,
        userDocument: DocumentReference,
        otherDrinksPath: String
    ) {
        val application = WMApplication.getInstatnce()

        val lu = DataSyncType.OtherDrink

        val localOtherDrinks = loadOtherDrinks(application)
        val collectionRef = userDocument.collection(otherDrinksPath)

        if (localOtherDrinks.isNotEmpty()) {
            // Start a batch write
            val batch = firestore.batch()
            localOtherDrinks.forEach { otherDrinkModelView ->
                val docRef = collectionRef.document(otherDrinkModelView.uniqueId)

                batch.set(docRef, otherDrinkModelView)
            }

            // Commit the batch
            batch.commit()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Update isCloudKitSync to true in local database
                        markSynced(localOtherDrinks, WMApplication.getInstatnce().dataBaseManager)
                        // The syncer is told this type is done on success and on failure alike, so
                        // notifyChanged follows the commit whatever its result.
                        onCompletion.notifyChanged(lu)
                    } else {
                        // Handle the failure
                        onCompletion.notifyChanged(lu)
                    }
                }
                .addOnFailureListener { e ->
                    e.printStackTrace()
                }
        } else {
            // Nothing pending still counts as a finished upload for this type.
            onCompletion.notifyChanged(lu)
        }
    }

    /**
     * Maps each snapshot with Firestore's toObject. Snapshots that yield null are dropped, so the
     * result can be shorter than documents; sync casts every element back to OtherDrinkModel.
     */
    override fun toModels(documents: List<DocumentSnapshot>): List<Any?> {
        val otherDrinks = ArrayList<OtherDrinkModel>()

        documents.forEach {
            val otherDrink = it.toObject(OtherDrinkModel::class.java)
            if (otherDrink != null) {
                otherDrinks.add(otherDrink)
            }
        }

        return otherDrinks
    }

    /**
     * Writes the same info into the Glance state of every listed widget, then redraws all TideRing
     * widgets; the state must be stored first so that the redraw reads the new values. Any id that
     * is not a GlanceId stops the loop with IllegalArgumentException, leaving the earlier widgets
     * already updated.
     */
    suspend fun updateTideRing(context: Context, glanceIds: List<*>, info: TideRingInfo) {
        for (id in glanceIds) {
            val glanceId = id as? GlanceId
                ?: throw IllegalArgumentException("The glance ID is not the one of an App Widget")
            updateAppWidgetState(context, TideRingStateDefinition, glanceId) { info }
        }
        TideRingGlanceWidget().updateAll(context)
    }

    /**
     * Loads fresh TideRing data and pushes it to the placed widgets. If loading or updating
     * throws, the error is printed and a periodic TideRingWorker is scheduled instead, so
     * WorkManager refreshes the widget later.
     */
    suspend fun refreshTideRing(application: WMApplication) {
        val context: Context = application
        // With no placed TideRing widgets there is nothing to refresh.
        val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(TideRingGlanceWidget::class.java)
        if (glanceIds.isEmpty()) {
            return
        }
        try {
            val info = TideRingInfoLoader.load()
            updateTideRing(context, glanceIds, info)
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to periodic refreshes by the worker: every 10 hours. CANCEL_AND_REENQUEUE
            // replaces any existing work under the same unique name.
            val request = PeriodicWorkRequest.Builder(TideRingWorker::class.java, Duration.ofHours(10L)).build()
            // Under the unique work name, repeated failures keep a single periodic job rather than
            // stacking workers.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("TideRingWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        }
    }

}
