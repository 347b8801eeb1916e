/*
 * Keeps the local water table and a Firestore collection in step, and adds new drink, cup and
 * caffeine records. Two column flags carry the state: a row whose sync flag is 0 or update flag is
 * 1 is pending, loadWaterRecords reads a bounded batch of such rows, upload writes them to
 * Firestore keyed by uniqueid and markWaterSynced sets the flags to 1 and 0 after a successful
 * commit. Going the other way, toModels turns documents into Water objects and sync inserts or
 * overwrites local rows, storing them as already synced. Each step finishes by calling the
 * FirestoreSyncer.
 */
package unnamed

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.util.Log
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.model.water.WaterViewNew
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.WriteBatch
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The water log's local store and its Firestore sync source. Every instance behaves the same; kind
 * only tells them apart.
 */
class WaterSync(val kind: Int) : SyncDataSource {

    /**
     * Shared instances exposed to Java as static fields, and helpers exposed as static methods.
     */
    companion object {


        @JvmField
        val TYPE_TWO: WaterSync = WaterSync(2)

        /**
         * The instance addCup passes to saveWater.
         */
        @JvmField
        val TYPE_FOUR: WaterSync = WaterSync(4)


        /**
         * Reads the pending batch that upload sends and count measures, as WaterViewNew objects,
         * the type the Firestore batch writes.
         */
        @JvmStatic
        fun loadWaterRecords(): ArrayList<WaterViewNew> {

            val waterRecords: ArrayList<WaterViewNew> = ArrayList()

            val dbManager = WMApplication.getInstatnce().dataBaseManager
            val db = dbManager.writableDatabase

            // Picks rows never uploaded (sync flag 0) or changed since upload (update flag 1),
            // oldest first with id as tie-breaker, capped at the Water sync limit so each upload
            // batch stays bounded.
            val rawQuery =
                "SELECT  * FROM " + dbManager.getTABLE_WATER() + " WHERE " + dbManager.getKEY_ISCLOUDKITSYNC() + " = 0 OR " + dbManager.getKEY_ISCLOUDKITUPDATE() + " = 1 ORDER BY " + dbManager.getKEY_DATE() + " ASC, " + dbManager.getKEY_ID() + " ASC Limit ${DataSyncType.Water.getLimit()}"
            // The query has no bind arguments; every value in it is a column name, the table name
            // or the limit.
            val cursor: Cursor = db.rawQuery(rawQuery, null)
            // An empty result skips the loop and returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    val viewWater = WaterViewNew()
                    // These columns are read at the index getColumnIndex gives, so the table must
                    // have them; only the columns checked with takeIf further down tolerate being
                    // absent.
                    viewWater.id = cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_ID()))
                    viewWater.amount = cursor.getFloat(cursor.getColumnIndex(dbManager.getKEY_AMOUNT()))
                    val date = WaterUtils.parseDateTime(
                        cursor.getString(
                            cursor.getColumnIndex(
                                dbManager.getKEY_DATE()
                            )
                        )
                    )
                    // An unparsable or missing date falls back to the current time, so the record
                    // is still uploaded.
                    viewWater.date = date ?: Date()

                    // dateTime is formatted from the resolved date, so a fallback date is
                    // formatted too.
                    viewWater.dateTime = WaterUtils.formatDate(viewWater.date)

                    viewWater.dateString =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_DTSTRING()))
                    viewWater.sugAmount = cursor.getFloat(cursor.getColumnIndex(dbManager.getKEY_SUGAMT()))
                    viewWater.updatedDate =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_UPDATEDATE()))
                    viewWater.cupColor =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPCOLOR()))
                    viewWater.cupIcon =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPICON()))
                    viewWater.cupName =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_CUPNAME()))
                    viewWater.drinkType =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_DRINKTYPE()))
                    viewWater.dtMonth =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_DTMONTH()))
                    viewWater.setArchived(cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_ISARCHIVED())))

                    // Hydration factor and other-drink value are stored as text and parsed only
                    // when non-null; a null keeps the object's own value, and text that is not a
                    // number throws NumberFormatException out of the whole read.
                    if (cursor.getString(cursor.getColumnIndex(dbManager.getKEY_HYDRATIONFACTOR())) != null) {
                        viewWater.hydrationFactor =
                            cursor.getString(cursor.getColumnIndex(dbManager.getKEY_HYDRATIONFACTOR()))
                                .toFloat()
                    }
                    if (cursor.getString(cursor.getColumnIndex(dbManager.getKEY_OTHERDRINKVALUE())) != null) {
                        viewWater.otherDrinkValue =
                            cursor.getString(cursor.getColumnIndex(dbManager.getKEY_OTHERDRINKVALUE()))
                                .toFloat()
                    }

                    // A null uniqueid leaves the value the object was built with, which the length
                    // check at the end of the loop then judges.
                    if (cursor.getString(cursor.getColumnIndex(dbManager.getKEY_UNIQUEID())) != null) {
                        viewWater.uniqueid =
                            cursor.getString(cursor.getColumnIndex(dbManager.getKEY_UNIQUEID()))
                    }
                    viewWater.source =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_SOURCE()))
                    viewWater.caffeineValue = cursor.getDouble(cursor.getColumnIndex(dbManager.getKEY_CAFFEINE_VALUE()))
                    viewWater.drinkRecordType = cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_DRINK_RECORD_TYPE()))

                    viewWater.healthConnectDataOrigin =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_HEALTH_CONNECT_DATA_ORIGIN()))
                    viewWater.healthConnectUUID =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_HEALTH_CONNECT_UUID()))
                    viewWater.setHealthConnectSync(
                        cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_IS_HEALTH_CONNECT_SYNC())))
                    // getColumnIndex returns -1 when a column is absent, so these optional columns
                    // fall back to 0 or "" instead of failing the read.
                    viewWater.setCaffeineHCSync(
                        cursor.getColumnIndex(dbManager.getKEY_IS_CAFFEINE_HC_SYNC())
                            .takeIf {it >= 0}?.let{cursor.getInt(it)}?:0)
                    viewWater.caffeineHealthConnectUUID =
                        cursor.getColumnIndex(dbManager.getKEY_CAFFEINE_HEALTH_CONNECT_UUID())
                            .takeIf{it >= 0}?.let{cursor.getString(it)}?:""
                    viewWater.setSamsungHealthSync(
                        cursor.getInt(cursor.getColumnIndex(dbManager.getKEY_SAMSUNGHEALTHSYNC())))

                    viewWater.samsungHealthUUID =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_SAMSUNGHEALTH_UUID()))

                    viewWater.samsungHealthDataOrigin =
                        cursor.getString(cursor.getColumnIndex(dbManager.getKEY_SAMSUNGHEALTH_DATA_ORIGIN()))

                    // The Fitbit id travels in option2String; insertCloudKitServerData and
                    // updateCloudKitServerData write that field back to this column when the
                    // record comes down from Firestore.
                    val fitBitWaterId = cursor.getString(cursor.getColumnIndex(dbManager.getKEY_FITBIT_WATER_ID()))
                    // A null or empty Fitbit ID is stored as "" so option2String is never null.
                    if (fitBitWaterId.isNullOrEmpty()){
                        viewWater.option2String = ""
                    }else{
                        viewWater.option2String = fitBitWaterId
                    }
                    // orEmpty also turns a null value in a present column into an empty string.
                    viewWater.nutrients =
                        cursor.getColumnIndex(dbManager.getKEY_NUTRIENTS())
                            .takeIf { it >= 0 }?.let{cursor.getString(it)}.orEmpty()

                    // Rows without a uniqueid are dropped because uploadPending uses it as the
                    // Firestore document ID, so they stay unsynced and are never uploaded.
                    if(viewWater.uniqueid.length>0) {
                        waterRecords.add(viewWater)
                    }
                } while (cursor.moveToNext())
            }
            // Closed after the last row is copied; the returned objects hold only copied values,
            // not the cursor.
            cursor.close()

            return waterRecords
        }

        /**
         * Inserts local records in one transaction, then sends an INSERT change notice for each;
         * unlike insertCloudKitServerData it writes no Fitbit id or server timestamp, and it marks
         * every row as pending upload.
         */
        @JvmStatic
        fun inserttocloudsynce( list : ArrayList<Water>,  application: WMApplication)
        {
            val dataBaseManager = application.dataBaseManager
            val database = dataBaseManager.writableDatabase
            database.beginTransaction()
            try {
                for(item in list)
                {
                    // An exception from validation ends the loop before setTransactionSuccessful,
                    // so the whole batch is rolled back, not only the bad item.
                    WaterValidator.validate(item)
                    val values = ContentValues()
                    values.put(dataBaseManager.getKEY_AMOUNT(), item.amount)
                    values.put(dataBaseManager.getKEY_DATE(), item.dateTime)
                    values.put(dataBaseManager.getKEY_DTSTRING(), item.dateString)
                    values.put(dataBaseManager.getKEY_SUGAMT(), item.sugAmount)
                    // The uniqueid comes from the item as is; nothing here fills in an empty one,
                    // and loadWaterRecords skips rows without it.
                    values.put(dataBaseManager.getKEY_UNIQUEID(), item.getuniqueid())
                    values.put(dataBaseManager.getKEY_OTHERDRINKVALUE(), item.getotherDrinkValue())
                    values.put(dataBaseManager.getKEY_HYDRATIONFACTOR(), item.gethydrationFactor())
                    values.put(dataBaseManager.getKEY_DRINKTYPE(), item.getdrinkType())
                    values.put(dataBaseManager.getKEY_CUPNAME(), item.getcupName())
                    values.put(dataBaseManager.getKEY_CUPICON(), item.getcupIcon())
                    values.put(dataBaseManager.getKEY_CUPCOLOR(), item.getcupColor())
                    values.put(dataBaseManager.getKEY_SOURCE(), item.getsource())
                    values.put(dataBaseManager.getKEY_DTMONTH(), item.getdtMonth())
                    // The archived flag is kept as the item carries it, where saveWater always
                    // stores 0.
                    values.put(dataBaseManager.getKEY_ISARCHIVED(), item.getisArchived())
                    values.put(dataBaseManager.getKEY_UPDATEDATE(), item.updatedDate)
                    values.put(dataBaseManager.getKEY_CAFFEINE_VALUE(), item.caffeineValue)
                    values.put(dataBaseManager.getKEY_DRINK_RECORD_TYPE(), item.drinkRecordType)
                    values.put(dataBaseManager.getKEY_HEALTH_CONNECT_UUID(), item.healthConnectUUID)
                    values.put(dataBaseManager.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), item.healthConnectDataOrigin)
                    values.put(dataBaseManager.getKEY_IS_HEALTH_CONNECT_SYNC(), item.getIsHealthConnectSync())
                    values.put(dataBaseManager.getKEY_IS_CAFFEINE_HC_SYNC(), item.getIsCaffeineHCSync())
                    values.put(dataBaseManager.getKEY_CAFFEINE_HEALTH_CONNECT_UUID(), item.caffeineHealthConnectUUID)
                    // Both cloud flags start at 0, so every row inserted here is picked up by the
                    // next loadWaterRecords upload.
                    values.put(dataBaseManager.getKEY_ISCLOUDKITSYNC(), 0)
                    values.put(dataBaseManager.getKEY_ISCLOUDKITUPDATE(), 0)
                    values.put(dataBaseManager.getKEY_SAMSUNGHEALTH_UUID(), item.samsungHealthUUID)
                    values.put(dataBaseManager.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), item.samsungHealthDataOrigin)
                    values.put(dataBaseManager.getKEY_SAMSUNGHEALTHSYNC(), item.isSamsungHealthSync)
                    values.put(dataBaseManager.getKEY_NUTRIENTS(), item.nutrients)
                    // SQLiteDatabase.insert reports a failed row by returning -1 rather than
                    // throwing, so the loop goes on and the other rows still commit.
                    database.insert(dataBaseManager.getTABLE_WATER(), null, values)
                }
                // Reached only when every item passed validation; endTransaction in finally
                // commits only after this call and rolls back otherwise.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }

            // Change notices go out after the commit; an exception here is swallowed and never
            // undoes the stored rows.
            try {
                for(item in list)
                {
                    // Notices go out in list order, one per item.
                    CursorListHelper.notifyChange(item, RowOperation.INSERT)
                }
            }catch (e : Exception)
            {

            }
        }


        /**
         * Inserts one record outside any transaction on the caller's thread, clears the app's
         * notifications and sends an INSERT change notice. addCup calls it from Dispatchers.IO,
         * recordcaffine from whatever thread calls it.
         */
        @JvmStatic
        fun saveWater(
            alignment: WaterSync,
            water: Water
        ) {
            val dbManager =
                WMApplication.getInstatnce().dataBaseManager
            val db = dbManager.writableDatabase
            val values = ContentValues()
            values.put(dbManager.getKEY_AMOUNT(), water.amount)
            values.put(dbManager.getKEY_DATE(), water.dateTime)
            values.put(dbManager.getKEY_DTSTRING(), water.dateString)
            values.put(dbManager.getKEY_SUGAMT(), water.sugAmount)
            // The uniqueid must already be set; addCup and recordcaffine assign a random UUID just
            // before calling.
            values.put(dbManager.getKEY_UNIQUEID(), water.getuniqueid())
            values.put(dbManager.getKEY_OTHERDRINKVALUE(), water.getotherDrinkValue())
            values.put(dbManager.getKEY_HYDRATIONFACTOR(), water.gethydrationFactor())
            values.put(dbManager.getKEY_DRINKTYPE(), water.getdrinkType())
            values.put(dbManager.getKEY_CUPNAME(), water.getcupName())
            values.put(dbManager.getKEY_CUPICON(), water.getcupIcon())
            values.put(dbManager.getKEY_CUPCOLOR(), water.getcupColor())
            values.put(dbManager.getKEY_SOURCE(), water.getsource())
            values.put(dbManager.getKEY_DTMONTH(), water.getdtMonth())
            values.put(dbManager.getKEY_UPDATEDATE(), water.updatedDate)
            values.put(dbManager.getKEY_CAFFEINE_VALUE(), water.caffeineValue)
            values.put(dbManager.getKEY_DRINK_RECORD_TYPE(), water.drinkRecordType)
            values.put(dbManager.getKEY_HEALTH_CONNECT_UUID(), water.healthConnectUUID)
            values.put(dbManager.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), water.healthConnectDataOrigin)
            // Records with a nonzero drinkRecordType are stored with this sync flag set to 1
            // whatever the record holds; only type 0 keeps its own flag.
            values.put(dbManager.getKEY_IS_HEALTH_CONNECT_SYNC(), if(water.drinkRecordType == 0) water.getIsHealthConnectSync() else 1)
            // Unlike the flags on either side, the caffeine Health Connect flag is stored as the
            // record carries it for every drinkRecordType.
            values.put(dbManager.getKEY_IS_CAFFEINE_HC_SYNC(), water.getIsCaffeineHCSync())
            values.put(dbManager.getKEY_CAFFEINE_HEALTH_CONNECT_UUID(), water.caffeineHealthConnectUUID)
            // The same rule applies to the Samsung Health flag: 1 unless drinkRecordType is 0.
            values.put(dbManager.getKEY_SAMSUNGHEALTHSYNC(), if(water.drinkRecordType == 0) water.isSamsungHealthSync else 1)
            values.put(dbManager.getKEY_SAMSUNGHEALTH_UUID(), water.samsungHealthUUID)
            values.put(dbManager.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), water.samsungHealthDataOrigin)
            values.put(dbManager.getKEY_NUTRIENTS(), water.nutrients)
            // Newly saved records are never archived, whatever the Water object carries.
            values.put(dbManager.getKEY_ISARCHIVED(), 0)
            // No cloud flags are put here, so both columns take the table's defaults, which decide
            // whether loadWaterRecords sees the row as pending.
            db.insert(dbManager.getTABLE_WATER(), null, values)
            // Clearing the app's notifications is best effort; a failure here does not stop the
            // change notice below.
            try {
                val context: Context = WMApplication.getInstatnce()
                val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // cancelAll removes every notification the app has posted.
                manager.cancelAll()
            } catch (ex: Exception) {
            }
            CursorListHelper.notifyChange(water, RowOperation.INSERT)
        }

        // Kg values are only converted when the flag is set; Lbs values always are.
        @JvmStatic
        fun convertWeight(sourceValue: Double, sourceUnits: WeightUnit, round: Boolean): Double {
            // Examples: 10 Lbs gives 10 * 2.20462 = 22.0462, kept to three places as 22.046; 100
            // Kg with round gives 45.3592, kept to two places as 45.36; Kg without round only
            // rounds the input to two places.
            val converted: Number = when (sourceUnits) {
                // With round, the Kg value is narrowed to Float before the multiplication, so
                // precision beyond what a Float holds is lost here.
                WeightUnit.Kg -> if (round) sourceValue.toFloat() * WMApplication.kgPerLb else sourceValue
                WeightUnit.Lbs -> sourceValue.toFloat() * 2.20462f
            }
            val decimal = if (sourceUnits == WeightUnit.Lbs) 3 else 2
            // BigDecimal with HALF_UP gives the fixed decimal places; a Float operand is widened
            // to Double first, so float error can show in the last place.
            return BigDecimal(converted.toDouble()).setScale(decimal, RoundingMode.HALF_UP).toDouble()
        }
    }

    /**
     * Merges downloaded records into the local table by uniqueid: records with no local row are
     * inserted, records at least as new as their local row overwrite it, and older ones are
     * dropped. Both writes run on the calling thread before the callback is told Water is done.
     */
    override fun sync(application: WMApplication, items: ArrayList<*>, callback: FirestoreSyncer)
    {
        // Every item must be a Water; anything else throws ClassCastException before any database
        // work.
        val records = ArrayList(items.map { it as Water })
        val dataType : DataSyncType = DataSyncType.Water
        if(records.isNotEmpty()) {
            // One "?" placeholder per record, e.g. three records give "(?,?,?)", matching the
            // uniqueIds bound below.
            val str = records.joinToString(",", "(", ")") { "?" }
            // Bound in the same order as the placeholders, so each ? receives one record's
            // uniqueid.
            val uniqueIds = records.map { it.getuniqueid().toString() }.toTypedArray()
            val dbManager: DataBaseManager = WMApplication.getInstatnce().dataBaseManager
            val selectQuery =
                "SELECT *  FROM " + dbManager.getTABLE_WATER()+ " WHERE " + dbManager.getKEY_UNIQUEID() + " in "+str+" ORDER BY " + dbManager.getKEY_ID() + " ASC"
            // Only local rows sharing a uniqueid with a downloaded record come back, lowest id
            // first.
            val allRecords = CursorListHelper.queryWaterList(selectQuery, uniqueIds)

            val toInsert = ArrayList<Water>()
            val toUpdate = ArrayList<Water>()

            if (allRecords.isEmpty()) {
                for (item in records) {
                    // Marking downloaded rows as synced with no pending update keeps
                    // loadWaterRecords from sending them straight back to the server.
                    item._isCloudKitSync = 1
                    item._isCloudKitupdate = 0
                    toInsert.add(item)
                }
            } else {
                // associateBy keeps the last row per key; because the query sorted by id
                // ascending, two local rows under one uniqueid compare against the one with the
                // higher id.
                val exsiting = allRecords.associateBy { it.getuniqueid() }
                for (item in records) {
                    val value = exsiting[item.getuniqueid()]
                    // A uniqueid with no local row counts as new even when other records matched.
                    if (value == null) {
                        item._isCloudKitSync = 1
                        item._isCloudKitupdate = 0
                        toInsert.add(item)
                    } else {
                        // When both updatedDate values fail to parse they compare equal as null,
                        // so the cloud copy still replaces the local row; a cloud record older
                        // than the local one is neither inserted nor updated.
                        val datetime = WaterUtils.parseDateTime(item.updatedDate)
                        val value_datatime = WaterUtils.parseDateTime(value.updatedDate)

                        // The cloud copy wins when it is newer than or as new as the local one.
                        if ((datetime != null && (value_datatime == null || datetime.after(value_datatime))) || datetime == value_datatime) {
                            item._isCloudKitSync = 1
                            item._isCloudKitupdate = 0
                            toUpdate.add(item)
                        }
                    }
                }

            }
            if (toInsert.isNotEmpty()) {
                // Inserts run before updates, and each list is written in its own transaction.
                insertCloudKitServerData(toInsert)

            }
            if (toUpdate.isNotEmpty()) {
                updateCloudKitServerData(toUpdate)
            }
            // The callback completes on both branches, including when there are no records.
            callback.notifyChanged(dataType)
        }else{
            callback.notifyChanged(dataType)
        }
    }

    /**
     * Sends the pending batch from loadWaterRecords to Firestore as one write batch, so either all
     * documents are written or none, and only a successful commit clears the rows' flags.
     */
    override fun upload(callback: FirestoreSyncer, firestore: FirebaseFirestore,
                                                     reference: DocumentReference,
                                                     collectionPath: String) {
        val dataType: DataSyncType =
            DataSyncType.Water
        val data = loadWaterRecords()

        // The collection sits under the given document at collectionPath.
        val collection: CollectionReference = reference.collection(collectionPath)
        if (data.isNotEmpty()) {

            // Built only when there is data, so an empty upload makes no Firestore call.
            val batch: WriteBatch = firestore.batch()
            for(item in data){
                // The document ID is the uniqueid, so uploading the same row again overwrites its
                // document instead of adding another.
                val documentRef = collection.document(item.uniqueid)
                // set writes the whole object as the document's content, replacing any fields
                // already stored under that id.
                batch.set(documentRef, item)
            }
            // commit is asynchronous: upload returns at once, and the listener later runs the flag
            // update and the callback on the main thread, since no executor is given.
            batch
                .commit()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The uploaded rows are marked synced and unchanged, then the sync goes on.
                        markWaterSynced(data)
                        callback.notifyChanged(dataType)
                    } else {
                        // On failure the flags stay as they were, so the same rows are pending
                        // again next time; a task with no exception still reports a generic one.
                        callback.reportError(task.exception ?: Exception("Water upload failed"))
                    }
                }
        }else{

            // With nothing pending the callback still completes, so the sync sequence is never
            // left waiting.
            callback.notifyChanged(dataType)
        }
    }

    /** Sets the sync flag and clears the update flag of the uploaded water rows. */
    private fun markWaterSynced(rows: List<WaterViewNew>) {
        // Rows are matched by uniqueid, the same key used as the document id, and all updates
        // share one transaction, so the flags change for the whole batch or for none of it.
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager
        val db = dataBaseManager.writableDatabase
        val values = ContentValues()
        // One ContentValues is reused for every row because the flag values are the same for all.
        values.put(dataBaseManager.getKEY_ISCLOUDKITSYNC(), 1)
        values.put(dataBaseManager.getKEY_ISCLOUDKITUPDATE(), 0)
        db.beginTransaction()
        try {
            for (row in rows) {
                db.update(dataBaseManager.getTABLE_WATER(), values, dataBaseManager.getKEY_UNIQUEID() + " = ?", arrayOf(row.uniqueid))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun count(): Int {
        // The count is capped by the Water sync limit and skips rows without a uniqueid, so it
        // reads as "pending in the next batch", not as a total.
        val count =   loadWaterRecords().size
        return count
    }
    /**
     * Turns downloaded snapshots into Water objects for sync, keeping their order.
     */
    override fun toModels(documents: List<DocumentSnapshot>): ArrayList<Water> {

        val items = ArrayList<Water>()
        for (item in documents) {
            // Snapshots that give no object are skipped.
            val obj = item.toObject(Water::class.java)
            if(obj != null) {
                items.add(obj)
            }
        }
        return items
    }


    /**
     * Logs a cup tap: a normal cup becomes a water record saved in the background, and every other
     * cup type goes to CupLogger with the same timestamp.
     */
    fun addCup(cup: CommonCup)
    {
        // One timestamp is taken up front so the record and the dispatched action share the same
        // time.
        val date = Date()
        when(cup.cupType) {
            CupType.NORMAL -> {

                // When no record can be made from the cup, nothing is dispatched or logged.
                val water = CupWaterFactory.createWater(cup, WMApplication.getInstatnce(), date) ?: return

                // Saved in the background under a fresh id, with the tap's time.
                CoroutineScope(Dispatchers.IO).launch {
                    // addCup returns before this block runs; setting the date after createWater
                    // overrides whatever date the factory stored on the record.
                    water.setuniqueid(UUID.randomUUID().toString())
                    water.setDate(date)
                    saveWater(TYPE_FOUR, water)
                }
            }
            else -> {

                // Other cup types get no record here; CupLogger receives the cup and the tap time.
                CupLogger.log(cup, date, false)

            }
        }
    }
    /**
     * Records a caffine value as a Coffee entry with count 1, the cup name, icon and color looked
     * up for Coffee, and the mobile app title as source, saving it at once on the caller's thread.
     */
    fun recordcaffine(caffine: Double, date : Date)
    {
        val drinkCount = 1
        val caffeinUnit = 0.0f
        val caffeinePercentage = 1.0f
        val hydrationFactor =  ProfileSettingsRepository.instance.getEffectiveGoal()
        val drink = "Coffee"
        var source : String = AppTitles.MobileApp.title
        val water = Water(caffeinUnit, date, hydrationFactor,
            0.0f, caffeinePercentage, drink, CupInfoUtils.getCupEnglishName(drink),
            CupInfoUtils.getCupIcon(drink),CupInfoUtils.getCupColor(drink),source, caffine, drinkCount)
        // A fresh random ID per call means repeated calls create separate records.
        val uuid = UUID.randomUUID().toString()
        water.setuniqueid(uuid)
        // Saved through this instance, where addCup passes TYPE_FOUR; the insert finishes before
        // recordcaffine returns.
        saveWater(this, water)


    }
    /**
     * Logs an amount of a drink type at the current time by handing the record to WaterAction on
     * Dispatchers.IO.
     */
    fun addDrink(drinkType : String, amount: Float)
    {
        // Zero or negative amounts are ignored so no empty drink is recorded.
        if (amount <= 0.0f) {
            return
        }
        // One timestamp per call, taken before the record is built.
        val date = Date()
        val water =  CupWaterFactory.createWater(amount, drinkType, date)
        CoroutineScope(Dispatchers.IO).launch {
            // The action runs after addDrink returns; nothing waits for it or reports its outcome
            // to the caller.
            WaterAction(1, water).invoke(null)
        }
    }

    /**
     * Inserts records that exist only on the server in one transaction, then upserts each record's
     * nutrient log once the rows are committed.
     */
    private fun insertCloudKitServerData(list : ArrayList<Water>)
    {
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager
        val database = dataBaseManager.writableDatabase
        database.beginTransaction()
        try {
            for(item in list)
            {
                val values = ContentValues()
                values.put(dataBaseManager.getKEY_AMOUNT(), item.amount)
                values.put(dataBaseManager.getKEY_DATE(), item.dateTime)
                values.put(dataBaseManager.getKEY_DTSTRING(), item.dateString)
                values.put(dataBaseManager.getKEY_SUGAMT(), item.sugAmount)
                values.put(dataBaseManager.getKEY_UNIQUEID(), item.getuniqueid())
                values.put(dataBaseManager.getKEY_OTHERDRINKVALUE(), item.getotherDrinkValue())
                values.put(dataBaseManager.getKEY_HYDRATIONFACTOR(), item.gethydrationFactor())
                values.put(dataBaseManager.getKEY_DRINKTYPE(), item.getdrinkType())
                values.put(dataBaseManager.getKEY_CUPNAME(), item.getcupName())
                values.put(dataBaseManager.getKEY_CUPICON(), item.getcupIcon())
                values.put(dataBaseManager.getKEY_CUPCOLOR(), item.getcupColor())
                values.put(dataBaseManager.getKEY_SOURCE(), item.getsource())
                values.put(dataBaseManager.getKEY_DTMONTH(), item.getdtMonth())
                values.put(dataBaseManager.getKEY_ISARCHIVED(), item.getisArchived())
                values.put(dataBaseManager.getKEY_UPDATEDATE(), item.updatedDate)
                values.put(dataBaseManager.getKEY_CAFFEINE_VALUE(), item.caffeineValue)
                values.put(dataBaseManager.getKEY_DRINK_RECORD_TYPE(), item.drinkRecordType)
                values.put(dataBaseManager.getKEY_HEALTH_CONNECT_UUID(), item.healthConnectUUID)
                values.put(dataBaseManager.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), item.healthConnectDataOrigin)
                // Health Connect and Samsung flags are stored as the server copy carries them,
                // without the drinkRecordType rule saveWater applies.
                values.put(dataBaseManager.getKEY_IS_HEALTH_CONNECT_SYNC(), item.getIsHealthConnectSync())
                values.put(dataBaseManager.getKEY_IS_CAFFEINE_HC_SYNC(), item.getIsCaffeineHCSync())
                values.put(dataBaseManager.getKEY_CAFFEINE_HEALTH_CONNECT_UUID(), item.caffeineHealthConnectUUID)
                // Rows written from the server start as synced so they are not uploaded again.
                values.put(dataBaseManager.getKEY_ISCLOUDKITSYNC(), 1)
                values.put(dataBaseManager.getKEY_ISCLOUDKITUPDATE(), 0)
                values.put(dataBaseManager.getKEY_FITBIT_WATER_ID(), item.option2String)
                values.put(dataBaseManager.getKEY_SAMSUNGHEALTHSYNC(), item.isSamsungHealthSync)
                values.put(dataBaseManager.getKEY_SAMSUNGHEALTH_UUID(), item.samsungHealthUUID)
                values.put(dataBaseManager.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), item.samsungHealthDataOrigin)
                values.put(dataBaseManager.getKEY_NUTRIENTS(), item.nutrients)
                // Without a server timestamp the column is left out of the insert and takes the
                // table's default.
                if (item.getserverTimeStamp() != null) {
                    // The timestamp is stored in its string form.
                    values.put(dataBaseManager.getKEY_SERVERTIMESTAMP(), "" + item.getserverTimeStamp())
                }
                database.insert(dataBaseManager.getTABLE_WATER(), null, values)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // An exception from a nutrient upsert does not undo the committed rows, but the records
        // after it get no upsert.
        for(index in 0 until list.size)
        {
            // Runs only after the transaction has ended, once per inserted record.
            NutrientLogHelper.upsertNutrientLog(list[index])
        }
    }

    /**
     * Overwrites local rows with their newer server copies in one transaction, then upserts each
     * record's nutrient log, as insertCloudKitServerData does.
     */
    private fun updateCloudKitServerData(list : ArrayList<Water>)
    {
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager
        val database = dataBaseManager.writableDatabase
        database.beginTransaction()
        try {
            for(item in list)
            {
                val values = ContentValues()
                values.put(dataBaseManager.getKEY_AMOUNT(), item.amount)
                values.put(dataBaseManager.getKEY_DATE(), item.dateTime)
                values.put(dataBaseManager.getKEY_DTSTRING(), item.dateString)
                values.put(dataBaseManager.getKEY_SUGAMT(), item.sugAmount)
                values.put(dataBaseManager.getKEY_OTHERDRINKVALUE(), item.getotherDrinkValue())
                values.put(dataBaseManager.getKEY_HYDRATIONFACTOR(), item.gethydrationFactor())
                values.put(dataBaseManager.getKEY_DRINKTYPE(), item.getdrinkType())
                values.put(dataBaseManager.getKEY_CUPNAME(), item.getcupName())
                values.put(dataBaseManager.getKEY_CUPICON(), item.getcupIcon())
                values.put(dataBaseManager.getKEY_CUPCOLOR(), item.getcupColor())
                values.put(dataBaseManager.getKEY_SOURCE(), item.getsource())
                values.put(dataBaseManager.getKEY_DTMONTH(), item.getdtMonth())
                values.put(dataBaseManager.getKEY_ISARCHIVED(), item.getisArchived())
                // updatedDate takes the server's value, so the next sync compares against it.
                values.put(dataBaseManager.getKEY_UPDATEDATE(), item.updatedDate)
                values.put(dataBaseManager.getKEY_CAFFEINE_VALUE(), item.caffeineValue)
                values.put(dataBaseManager.getKEY_DRINK_RECORD_TYPE(), item.drinkRecordType)
                values.put(dataBaseManager.getKEY_HEALTH_CONNECT_UUID(), item.healthConnectUUID)
                values.put(dataBaseManager.getKEY_HEALTH_CONNECT_DATA_ORIGIN(), item.healthConnectDataOrigin)
                values.put(dataBaseManager.getKEY_IS_HEALTH_CONNECT_SYNC(), item.getIsHealthConnectSync())
                values.put(dataBaseManager.getKEY_IS_CAFFEINE_HC_SYNC(), item.getIsCaffeineHCSync())
                values.put(dataBaseManager.getKEY_CAFFEINE_HEALTH_CONNECT_UUID(), item.caffeineHealthConnectUUID)
                // These carry the flags saveFromCloud set (1 and 0), which marks the row as synced
                // with nothing pending.
                values.put(dataBaseManager.getKEY_ISCLOUDKITSYNC(), item.takecks())
                values.put(dataBaseManager.getKEY_ISCLOUDKITUPDATE(), item.takecku())
                values.put(dataBaseManager.getKEY_FITBIT_WATER_ID(), item.option2String)
                values.put(dataBaseManager.getKEY_SAMSUNGHEALTHSYNC(), item.isSamsungHealthSync)
                values.put(dataBaseManager.getKEY_SAMSUNGHEALTH_UUID(), item.samsungHealthUUID)
                values.put(dataBaseManager.getKEY_SAMSUNGHEALTH_DATA_ORIGIN(), item.samsungHealthDataOrigin)
                values.put(dataBaseManager.getKEY_NUTRIENTS(), item.nutrients)
                // As in the insert, a null server timestamp leaves the stored column unchanged
                // here, because update writes only the columns given.
                if (item.getserverTimeStamp() != null) {
                    values.put(dataBaseManager.getKEY_SERVERTIMESTAMP(), "" + item.getserverTimeStamp())
                }
                // The uniqueid is the match key and is not in the values, so it never changes; a
                // uniqueid with no local row updates nothing.
                database.update(
                    dataBaseManager.getTABLE_WATER(), values,
                    dataBaseManager.getKEY_UNIQUEID()
                        .toString() + "=?", arrayOf(item.getuniqueid().toString())
                )

            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

      // The same after-commit pass as in insertCloudKitServerData; a record whose update matched
      // no row still gets its upsert.
      for(index in 0 until list.size)
      {

          NutrientLogHelper.upsertNutrientLog(list[index])
      }

    }
}
