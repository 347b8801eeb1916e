package unnamed

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.CamcorderProfile
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Log
import com.facebook.Profile
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.model.water.WaterViewNew
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzahk
import com.google.android.gms.internal.measurement.zzaic
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkf
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboi
import com.google.android.gms.tasks.OnFailureListener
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
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The kind chosen at construction only changes what zza returns; every other member behaves the
 * same for all instances.
 */
class Alignment2(val kind: Int) : SyncHandler, f51, ea5, v85, mga, uj8, go, zbkf, h4c, bw1, OnFailureListener {

    companion object {

        val DEFAULT_PROVIDER: Alignment2 = Alignment2(1)

        val TYPE_TWO: Alignment2 = Alignment2(2)

        val TYPE_FOUR: Alignment2 = Alignment2(4)

        val BOOLEAN_PROVIDER: Alignment2 = Alignment2(19)
        val INT_PROVIDER_A: Alignment2 = Alignment2(20)
        val INT_PROVIDER_B: Alignment2 = Alignment2(21)
        val LIST_PROVIDER: Alignment2 = Alignment2(22)
        val ENCODING_PROVIDER: Alignment2 = Alignment2(23)
        val LONG_PROVIDER: Alignment2 = Alignment2(25)
        val HEALTH_PROVIDER: Alignment2 = Alignment2(26)
        val CAPABILITY_PROVIDER: Alignment2 = Alignment2(27)

        @JvmStatic
        fun loadWaterRecords(): ArrayList<WaterViewNew> {

            val waterRecords: ArrayList<WaterViewNew> = ArrayList()

            val dbManager = WMApplication.getInstatnce().dataBaseManager
            val db = dbManager.writableDatabase

            // Picks rows never uploaded (sync flag 0) or changed since upload (update flag 1),
            // oldest first with id as tie-breaker, capped at the Water sync limit so each upload
            // batch stays bounded.
            val rawQuery =
                "SELECT  * FROM " + dbManager.TABLE_WATER + " WHERE " + dbManager.KEY_ISCLOUDKITSYNC + " = 0 OR " + dbManager.KEY_ISCLOUDKITUPDATE + " = 1 ORDER BY " + dbManager.KEY_DATE + " ASC, " + dbManager.KEY_ID + " ASC Limit ${DataSyncType.Water.getLimit()}"
            val cursor: Cursor = db.rawQuery(rawQuery, null)
            if (cursor.moveToFirst()) {
                do {
                    val viewWater = WaterViewNew()
                    viewWater.id = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_ID))
                    viewWater.amount = cursor.getFloat(cursor.getColumnIndex(dbManager.KEY_AMOUNT))
                    val date = WaterUtils.parseDate(
                        cursor.getString(
                            cursor.getColumnIndex(
                                dbManager.KEY_DATE
                            )
                        )
                    )
                    // An unparsable or missing date falls back to the current time, so the record
                    // is still uploaded.
                    viewWater.date = date ?: Date()

                    viewWater.dateTime = WaterUtils.formatDate(viewWater.date)

                    viewWater.dateString =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_DTSTRING))
                    viewWater.sugAmount = cursor.getFloat(cursor.getColumnIndex(dbManager.KEY_SUGAMT))
                    viewWater.updatedDate =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_UPDATEDATE))
                    viewWater.cupColor =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_CUPCOLOR))
                    viewWater.cupIcon =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_CUPICON))
                    viewWater.cupName =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_CUPNAME))
                    viewWater.drinkType =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_DRINKTYPE))
                    viewWater.dtMonth =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_DTMONTH))
                    viewWater.archived = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_ISARCHIVED))

                    if (cursor.getString(cursor.getColumnIndex(dbManager.KEY_HYDRATIONFACTOR)) != null) {
                        viewWater.hydrationFactor =
                            cursor.getString(cursor.getColumnIndex(dbManager.KEY_HYDRATIONFACTOR))
                                .toFloat()
                    }
                    if (cursor.getString(cursor.getColumnIndex(dbManager.KEY_OTHERDRINKVALUE)) != null) {
                        viewWater.otherDrinkValue =
                            cursor.getString(cursor.getColumnIndex(dbManager.KEY_OTHERDRINKVALUE))
                                .toFloat()
                    }

                    if (cursor.getString(cursor.getColumnIndex(dbManager.KEY_UNIQUEID)) != null) {
                        viewWater.uniqueid =
                            cursor.getString(cursor.getColumnIndex(dbManager.KEY_UNIQUEID))
                    }
                    viewWater.source =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_SOURCE))
                    viewWater.caffeineValue = cursor.getDouble(cursor.getColumnIndex(dbManager.KEY_CAFFEINE_VALUE))
                    viewWater.drinkRecordType = cursor.getInt(cursor.getColumnIndex(dbManager.KEY_DRINK_RECORD_TYPE))

                    viewWater.healthConnectDataOrigin =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_HEALTH_CONNECT_DATA_ORIGIN))
                    viewWater.healthConnectUUID =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_HEALTH_CONNECT_UUID))
                    viewWater.healthConnectSync =
                        cursor.getInt(cursor.getColumnIndex(dbManager.KEY_IS_HEALTH_CONNECT_SYNC))
                    // getColumnIndex returns -1 when a column is absent, so these optional columns
                    // fall back to 0 or "" instead of failing the read.
                    viewWater.caffeineHCSync =
                        cursor.getColumnIndex(dbManager.KEY_IS_CAFFEINE_HC_SYNC)
                            .takeIf {it >= 0}?.let{cursor.getInt(it)}?:0
                    viewWater.caffeineHealthConnectUUID =
                        cursor.getColumnIndex(dbManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID)
                            .takeIf{it >= 0}?.let{cursor.getString(it)}?:""
                    viewWater.samsungHealthSync =
                        cursor.getInt(cursor.getColumnIndex(dbManager.KEY_SAMSUNGHEALTHSYNC))

                    viewWater.samsungHealthUUID =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_SAMSUNGHEALTH_UUID))

                    viewWater.samsungHealthDataOrigin =
                        cursor.getString(cursor.getColumnIndex(dbManager.KEY_SAMSUNGHEALTH_DATA_ORIGIN))

                    val fitBitWaterId = cursor.getString(cursor.getColumnIndex(dbManager.KEY_FITBIT_WATER_ID))
                    // A null or empty Fitbit ID is stored as "" so option2String is never null.
                    if (fitBitWaterId.isNullOrEmpty()){
                        viewWater.option2String = ""
                    }else{
                        viewWater.option2String = fitBitWaterId
                    }
                    viewWater.nutrients =
                        cursor.getColumnIndex(dbManager.KEY_NUTRIENTS)
                            .takeIf { it >= 0 }?.let{cursor.getString(it)}.orEmpty()

                    // Rows without a uniqueid are dropped because uploadPending uses it as the
                    // Firestore document ID, so they stay unsynced and are never uploaded.
                    if(viewWater.uniqueid.length>0) {
                        waterRecords.add(viewWater)
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()

            return waterRecords
        }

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
                    values.put(dataBaseManager.KEY_AMOUNT, item.amount)
                    values.put(dataBaseManager.KEY_DATE, item.dateTime)
                    values.put(dataBaseManager.KEY_DTSTRING, item.dateString)
                    values.put(dataBaseManager.KEY_SUGAMT, item.sugAmount)
                    values.put(dataBaseManager.KEY_UNIQUEID, item.getuniqueid())
                    values.put(dataBaseManager.KEY_OTHERDRINKVALUE, item.getotherDrinkValue())
                    values.put(dataBaseManager.KEY_HYDRATIONFACTOR, item.gethydrationFactor())
                    values.put(dataBaseManager.KEY_DRINKTYPE, item.getdrinkType())
                    values.put(dataBaseManager.KEY_CUPNAME, item.getcupName())
                    values.put(dataBaseManager.KEY_CUPICON, item.getcupIcon())
                    values.put(dataBaseManager.KEY_CUPCOLOR, item.getcupColor())
                    values.put(dataBaseManager.KEY_SOURCE, item.getsource())
                    values.put(dataBaseManager.KEY_DTMONTH, item.getdtMonth())
                    values.put(dataBaseManager.KEY_ISARCHIVED, item.getisArchived())
                    values.put(dataBaseManager.KEY_UPDATEDATE, item.updatedDate)
                    values.put(dataBaseManager.KEY_CAFFEINE_VALUE, item.caffeineValue)
                    values.put(dataBaseManager.KEY_DRINK_RECORD_TYPE, item.drinkRecordType)
                    values.put(dataBaseManager.KEY_HEALTH_CONNECT_UUID, item.healthConnectUUID)
                    values.put(dataBaseManager.KEY_HEALTH_CONNECT_DATA_ORIGIN, item.healthConnectDataOrigin)
                    values.put(dataBaseManager.KEY_IS_HEALTH_CONNECT_SYNC, item.getIsHealthConnectSync())
                    values.put(dataBaseManager.KEY_IS_CAFFEINE_HC_SYNC, item.getIsCaffeineHCSync())
                    values.put(dataBaseManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID, item.caffeineHealthConnectUUID)
                    // Both cloud flags start at 0, so every row inserted here is picked up by the
                    // next loadWaterRecords upload.
                    values.put(dataBaseManager.KEY_ISCLOUDKITSYNC, 0)
                    values.put(dataBaseManager.KEY_ISCLOUDKITUPDATE, 0)
                    values.put(dataBaseManager.KEY_SAMSUNGHEALTH_UUID, item.samsungHealthUUID)
                    values.put(dataBaseManager.KEY_SAMSUNGHEALTH_DATA_ORIGIN, item.samsungHealthDataOrigin)
                    values.put(dataBaseManager.KEY_SAMSUNGHEALTHSYNC, item.isSamsungHealthSync)
                    values.put(dataBaseManager.KEY_NUTRIENTS, item.nutrients)
                    // SQLiteDatabase.insert reports a failed row by returning -1 rather than
                    // throwing, so the loop goes on and the other rows still commit.
                    database.insert(dataBaseManager.TABLE_WATER, null, values)
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }

            // Change notices go out after the commit; an exception here is swallowed and never
            // undoes the stored rows.
            try {
                for(item in list)
                {
                    CursorListHelper.notifyChange(item, RowOperation.INSERT)
                }
            }catch (e : Exception)
            {

            }
        }

        @JvmStatic
        fun setFacebookProfile(data: JSONObject?) {
            val facebookProfileId = data?.optString("id")
            if (facebookProfileId != null) {
                var linkUriString: String? = data!!.optString("link")
                var linkUri = if (linkUriString != null) Uri.parse(linkUriString) else null

                // Passing null as the fallback gives null when the key is absent, so the picture
                // URI is then left null.
                var profilePictureUriString = data.optString("profile_picture", null)
                var profilePictureUri = if (profilePictureUriString != null) Uri.parse(profilePictureUriString) else null
                val fbProfile = Profile(
                    facebookProfileId,
                    data.optString("first_name"),
                    data.optString("middle_name"),
                    data.optString("last_name"),
                    data.optString("name"),
                    linkUri,
                    profilePictureUri
                )

                Profile.setCurrentProfile(fbProfile)
            } else {
                Log.w("Profile", "No user ID returned on Me request")
            }

        }

        @JvmStatic
        fun saveWater(
            alignment: Alignment2,
            water: Water
        ) {
            val dbManager =
                WMApplication.getInstatnce().dataBaseManager
            val db = dbManager.writableDatabase
            val values = ContentValues()
            values.put(dbManager.KEY_AMOUNT, water.amount)
            values.put(dbManager.KEY_DATE, water.dateTime)
            values.put(dbManager.KEY_DTSTRING, water.dateString)
            values.put(dbManager.KEY_SUGAMT, water.sugAmount)
            values.put(dbManager.KEY_UNIQUEID, water.getuniqueid())
            values.put(dbManager.KEY_OTHERDRINKVALUE, water.getotherDrinkValue())
            values.put(dbManager.KEY_HYDRATIONFACTOR, water.gethydrationFactor())
            values.put(dbManager.KEY_DRINKTYPE, water.getdrinkType())
            values.put(dbManager.KEY_CUPNAME, water.getcupName())
            values.put(dbManager.KEY_CUPICON, water.getcupIcon())
            values.put(dbManager.KEY_CUPCOLOR, water.getcupColor())
            values.put(dbManager.KEY_SOURCE, water.getsource())
            values.put(dbManager.KEY_DTMONTH, water.getdtMonth())
            values.put(dbManager.KEY_UPDATEDATE, water.updatedDate)
            values.put(dbManager.KEY_CAFFEINE_VALUE, water.caffeineValue)
            values.put(dbManager.KEY_DRINK_RECORD_TYPE, water.drinkRecordType)
            values.put(dbManager.KEY_HEALTH_CONNECT_UUID, water.healthConnectUUID)
            values.put(dbManager.KEY_HEALTH_CONNECT_DATA_ORIGIN, water.healthConnectDataOrigin)
            // Records with a nonzero drinkRecordType are stored with this sync flag set to 1
            // whatever the record holds; only type 0 keeps its own flag.
            values.put(dbManager.KEY_IS_HEALTH_CONNECT_SYNC, if(water.drinkRecordType == 0) water.getIsHealthConnectSync() else 1)
            values.put(dbManager.KEY_IS_CAFFEINE_HC_SYNC, water.getIsCaffeineHCSync())
            values.put(dbManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID, water.caffeineHealthConnectUUID)
            values.put(dbManager.KEY_SAMSUNGHEALTHSYNC, if(water.drinkRecordType == 0) water.isSamsungHealthSync else 1)
            values.put(dbManager.KEY_SAMSUNGHEALTH_UUID, water.samsungHealthUUID)
            values.put(dbManager.KEY_SAMSUNGHEALTH_DATA_ORIGIN, water.samsungHealthDataOrigin)
            values.put(dbManager.KEY_NUTRIENTS, water.nutrients)
            // Newly saved records are never archived, whatever the Water object carries.
            values.put(dbManager.KEY_ISARCHIVED, 0)
            db.insert(dbManager.TABLE_WATER, null, values)
            // Clearing the app's notifications is best effort; a failure here does not stop the
            // change notice below.
            try {
                val context: Context = WMApplication.getInstatnce()
                val name: String = Context.NOTIFICATION_SERVICE
                val manager: NotificationManager = context.getSystemService(name) as NotificationManager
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
                WeightUnit.Kg -> if (round) sourceValue.toFloat() * 0.453592f else sourceValue
                WeightUnit.Lbs -> sourceValue.toFloat() * 2.20462f
            }
            val decimal = if (sourceUnits == WeightUnit.Lbs) 3 else 2
            // BigDecimal with HALF_UP gives the fixed decimal places; a Float operand is widened
            // to Double first, so float error can show in the last place.
            return BigDecimal(converted.toDouble()).setScale(decimal, RoundingMode.HALF_UP).toDouble()
        }
    }

    override fun saveFromCloud(application: WMApplication, records: ArrayList<Water>, callback: FirestoreSyncer)
    {
        val dataType : DataSyncType = DataSyncType.Water
        if(records.isNotEmpty()) {
            // One "?" placeholder per record, e.g. three records give "(?,?,?)", matching the
            // uniqueIds bound below.
            val str = records.joinToString(",", "(", ")") { "?" }
            val uniqueIds = records.map { it.getuniqueid().toString() }.toTypedArray()
            val dbManager: DataBaseManager = WMApplication.getInstatnce().dataBaseManager
            val selectQuery =
                "SELECT *  FROM " + dbManager.TABLE_WATER+ " WHERE " + dbManager.KEY_UNIQUEID + " in "+str+" ORDER BY " + dbManager.KEY_ID + " ASC"
            val allRecords = CursorListHelper.selectList(selectQuery, uniqueIds)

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
                val exsiting = allRecords.associateBy { it.getuniqueid() }
                for (item in records) {
                    val value = exsiting[item.getuniqueid()]
                    if (value == null) {
                        item._isCloudKitSync = 1
                        item._isCloudKitupdate = 0
                        toInsert.add(item)
                    } else {
                        // When both updatedDate values fail to parse they compare equal as null,
                        // so the cloud copy still replaces the local row; a cloud record older
                        // than the local one is neither inserted nor updated.
                        val datetime = WaterUtils.parseDate(item.updatedDate)
                        val value_datatime = WaterUtils.parseDate(value.updatedDate)

                        // The cloud copy wins when it is newer than or as new as the local one.
                        if ((datetime != null && datetime.after(value_datatime)) || datetime == value_datatime) {
                            item._isCloudKitSync = 1
                            item._isCloudKitupdate = 0
                            toUpdate.add(item)
                        }
                    }
                }

            }
            if (toInsert.isNotEmpty()) {
                insertCloudKitServerData(toInsert)

            }
            if (toUpdate.isNotEmpty()) {
                updateCloudKitServerData(toUpdate)
            }
            // The callback completes on both branches, including when there are no records.
            callback.onComplete(dataType)
        }else{
            callback.onComplete(dataType)
        }
    }

    override fun uploadPending(callback: FirestoreSyncer, firestore: FirebaseFirestore,
                                                     reference: DocumentReference,
                                                     collectionPath: String) {
        val dataType: DataSyncType =
            DataSyncType.Water
        val data = loadWaterRecords()

        val collection: CollectionReference = reference.collection(collectionPath)
        if (data.isNotEmpty()) {

            val batch: WriteBatch = firestore.batch()
            for(item in data){
                // The document ID is the uniqueid, so uploading the same row again overwrites its
                // document instead of adding another.
                val documentRef = collection.document(item.uniqueid)
                batch.set(documentRef, item)
            }
            batch
                .commit()
                .addOnCompleteListener(CloudKitSyncListener(data, collection, dataType, callback))
                .addOnFailureListener(SyncFailureListener(callback))
        }else{

            // With nothing pending the callback still completes, so the sync sequence is never
            // left waiting.
            callback.onComplete(dataType)
        }
    }

    override  fun j( container   : p1c): Any {
        val cleanerRegistry = sl1()
        val cleanupAction = ec3(4)
        val referenceQueue = cleanerRegistry.a
        val set = cleanerRegistry.b
        set.add(f7c(cleanerRegistry, referenceQueue, set, cleanupAction))
        val cleanerRunnable = w1c(1, referenceQueue,false, set)
        val thread  = Thread(cleanerRunnable,"MlKitCleaner")
        // Daemon status must be set before start, or Thread throws; it keeps this thread from
        // holding the process open.
        thread.isDaemon = true
        thread.start()
        return cleanerRegistry
    }

    override  fun zba(param : Any?): Any {
        val result =  param as zboi
        return result.zbc()
    }

    override fun d(cameraId : Int, quality : Int) : Boolean
    {
        return  CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * Pairs with d: check support with the same cameraId and quality before asking for the
     * profile.
     */
    override fun a(cameraId : Int, quality : Int): CamcorderProfile
    {
        return  CamcorderProfile.get(cameraId, quality)
    }

    // Parses the three ASCII digits of a status code.
    override  fun n( bytes : ByteArray): Any {
        // Fewer than three bytes cannot hold a status code, so this throws rather than reading
        // past the array.
        if (bytes.size < 3) {
            throw NumberFormatException(
                    "Malformed status code " + String(bytes, fa5.a))
        }
        val hundreds: Int = (bytes[0] - 48) * 100
        val tens: Int = (bytes[1] - 48) * 10 + hundreds

        return bytes[2] - 48 + tens
    }
    override fun k(bundle: Bundle?) {

        j46.getLogger()
                .b(
                        "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                        null)
    }
    /**
     * This member has no conversion for any input and always throws.
     */
    override fun c(value: Any?): ByteArray? {
        throw UnsupportedOperationException()
    }
    override  fun l(source  : iga): Any {
        return   or6.from(source)
    }

    override fun pendingCount(request: CountRequest): Any {
        // The count is capped by the Water sync limit and skips rows without a uniqueid, so it
        // reads as "pending in the next batch", not as a total.
        val count =   loadWaterRecords().size
        return count
    }
    override fun parseDocuments(data: List<Any>): ArrayList<Water> {

        val items = ArrayList<Water>()
        for (item in data) {
            // Every element must be a DocumentSnapshot or the cast throws; snapshots that give no
            // object are skipped.
            val obj = (item as DocumentSnapshot).toObject(Water::class.java)
            if(obj != null) {
                items.add(obj)
            }
        }
        return items
    }
    override fun zza(): Any? {
        // Kinds without a branch here, such as 1, 2, 4 and 27, take the default.
        when (kind) {
            19 -> {
                return zzagy.zza()
            }
            20 -> {
                qac.a
                return zzags.zzas().toInt()
            }
            21 -> {
                qac.a
                return zzags.zzQ().toInt()
            }
            22 -> {
                qac.a
                return zzags.zzX()
            }
            23 -> {
                qac.a
                return zzaic.zzf()
            }
            25 -> {
                qac.a
                return zzags.zzc()
            }

            26 -> {
                qac.a
                return zzahk.zzb()
            }
            else -> {
                qac.a
                return zzags.zza()
            }

        }

    }
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    // Runs the callable on the database scope; cancelling the caller cancels the signal and the job.
    suspend fun runInTransaction(database: m19, inTransaction: Boolean, cancellationSignal: CancellationSignal?, callable: Callable<*>): Any? {
        // Inside a transaction that is already open, the callable runs on the caller directly and
        // is not launched again.
        if (database.isOpenInternal && database.inTransaction()) {
            return callable.call()
        }
        val context = qva.D(database, inTransaction)
        return suspendCancellableCoroutine<Any?> { continuation ->
            val job = database.coroutineScope.launch(context) {
                try {
                    // Any exception from the callable is handed back to the suspended caller
                    // through the continuation.
                    continuation.resume(callable.call())
                } catch (exception: Throwable) {
                    continuation.resumeWithException(exception)
                }
            }
            // Cancelling the caller cancels the signal and the launched job; a result that arrives
            // later is dropped by the cancelled continuation.
            continuation.invokeOnCancellation {
                cancellationSignal?.cancel()
                job.cancel()
            }
        }
    }

    suspend fun runInTransactionWithContext( database : m19, inTransaction : Boolean,   callable : Callable<*>): Any? {

         // Same shortcut as runInTransaction; there is no cancellation signal here, so
         // cancellation reaches the callable only through withContext.
         if ( database.isOpenInternal && database.inTransaction ()) {
             return callable.call()
         } else {
             val coroutineContext = qva.D( database,  inTransaction)
             return withContext(coroutineContext) { callable.call() }
         }

     }
    fun cups(cup: CommonCup)
    {
        // One timestamp is taken up front so the record and the dispatched action share the same
        // time.
        val date = Date()
        when(cup.cupType) {
            CupType.NORMAL -> {

                // When no record can be made from the cup, nothing is dispatched or logged.
                val water = CupWaterFactory.fromCup(cup, WMApplication.getInstatnce(), date) ?: return

                Dispatcher3.dispatch(
                    DispatchingLambda(26,water,date)
                    , this)
            }
            else -> {

                CupLogger.record(cup,date,false)

            }
        }
    }
    fun recordcaffine(caffine: Double, date : Date)
    {
        val drinkCount = 1
        val caffeinUnit = 0.0f
        val caffeinePercentage = 1.0f
        val hydrationFactor =  ProfileSettingsRepository.getInstance().getEffectiveGoal()
        val drink = "Coffee"
        var source : String = AppTitles.MobileApp.title
        val water = Water(caffeinUnit, date, hydrationFactor,
            0.0f, caffeinePercentage, drink, CupInfoUtils.cupName(drink),
            CupInfoUtils.cupIcon(drink),CupInfoUtils.cupColor(drink),source, caffine, drinkCount)
        // A fresh random ID per call means repeated calls create separate records.
        val uuid = UUID.randomUUID().toString()
        water.setuniqueid(uuid)
        saveWater(this, water)


    }
    fun addDrink(drinkType : String, amount: Float)
    {
        // Zero or negative amounts are ignored so no empty drink is recorded.
        if (amount <= 0.0f) {
            return
        }
        val date = Date()
        val water =  CupWaterFactory.fromAmount(amount, drinkType, date)
        Dispatcher3.dispatch(
            WaterAction(1, water)
            , this)
    }

    private fun insertCloudKitServerData(list : ArrayList<Water>)
    {
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager
        val database = dataBaseManager.writableDatabase
        database.beginTransaction()
        try {
            for(item in list)
            {
                val values = ContentValues()
                values.put(dataBaseManager.KEY_AMOUNT, item.amount)
                values.put(dataBaseManager.KEY_DATE, item.dateTime)
                values.put(dataBaseManager.KEY_DTSTRING, item.dateString)
                values.put(dataBaseManager.KEY_SUGAMT, item.sugAmount)
                values.put(dataBaseManager.KEY_UNIQUEID, item.getuniqueid())
                values.put(dataBaseManager.KEY_OTHERDRINKVALUE, item.getotherDrinkValue())
                values.put(dataBaseManager.KEY_HYDRATIONFACTOR, item.gethydrationFactor())
                values.put(dataBaseManager.KEY_DRINKTYPE, item.getdrinkType())
                values.put(dataBaseManager.KEY_CUPNAME, item.getcupName())
                values.put(dataBaseManager.KEY_CUPICON, item.getcupIcon())
                values.put(dataBaseManager.KEY_CUPCOLOR, item.getcupColor())
                values.put(dataBaseManager.KEY_SOURCE, item.getsource())
                values.put(dataBaseManager.KEY_DTMONTH, item.getdtMonth())
                values.put(dataBaseManager.KEY_ISARCHIVED, item.getisArchived())
                values.put(dataBaseManager.KEY_UPDATEDATE, item.updatedDate)
                values.put(dataBaseManager.KEY_CAFFEINE_VALUE, item.caffeineValue)
                values.put(dataBaseManager.KEY_DRINK_RECORD_TYPE, item.drinkRecordType)
                values.put(dataBaseManager.KEY_HEALTH_CONNECT_UUID, item.healthConnectUUID)
                values.put(dataBaseManager.KEY_HEALTH_CONNECT_DATA_ORIGIN, item.healthConnectDataOrigin)
                values.put(dataBaseManager.KEY_IS_HEALTH_CONNECT_SYNC, item.getIsHealthConnectSync())
                values.put(dataBaseManager.KEY_IS_CAFFEINE_HC_SYNC, item.getIsCaffeineHCSync())
                values.put(dataBaseManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID, item.caffeineHealthConnectUUID)
                // Rows written from the server start as synced so they are not uploaded again.
                values.put(dataBaseManager.KEY_ISCLOUDKITSYNC, 1)
                values.put(dataBaseManager.KEY_ISCLOUDKITUPDATE, 0)
                values.put(dataBaseManager.KEY_FITBIT_WATER_ID, item.option2String)
                values.put(dataBaseManager.KEY_SAMSUNGHEALTHSYNC, item.isSamsungHealthSync)
                values.put(dataBaseManager.KEY_SAMSUNGHEALTH_UUID, item.samsungHealthUUID)
                values.put(dataBaseManager.KEY_SAMSUNGHEALTH_DATA_ORIGIN, item.samsungHealthDataOrigin)
                values.put(dataBaseManager.KEY_NUTRIENTS, item.nutrients)
                // Without a server timestamp the column is left out of the insert and takes the
                // table's default.
                if (item.getserverTimeStamp() != null) {
                    values.put(dataBaseManager.KEY_SERVERTIMESTAMP, "" + item.getserverTimeStamp())
                }
                database.insert(dataBaseManager.TABLE_WATER, null, values)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        for(index in 0 until list.size)
        {
            // Runs only after the transaction has ended, once per inserted record.
            NutrientLogHelper.update(list[index])
        }
    }

    private fun updateCloudKitServerData(list : ArrayList<Water>)
    {
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager
        val database = dataBaseManager.writableDatabase
        database.beginTransaction()
        try {
            for(item in list)
            {
                val values = ContentValues()
                values.put(dataBaseManager.KEY_AMOUNT, item.amount)
                values.put(dataBaseManager.KEY_DATE, item.dateTime)
                values.put(dataBaseManager.KEY_DTSTRING, item.dateString)
                values.put(dataBaseManager.KEY_SUGAMT, item.sugAmount)
                values.put(dataBaseManager.KEY_OTHERDRINKVALUE, item.getotherDrinkValue())
                values.put(dataBaseManager.KEY_HYDRATIONFACTOR, item.gethydrationFactor())
                values.put(dataBaseManager.KEY_DRINKTYPE, item.getdrinkType())
                values.put(dataBaseManager.KEY_CUPNAME, item.getcupName())
                values.put(dataBaseManager.KEY_CUPICON, item.getcupIcon())
                values.put(dataBaseManager.KEY_CUPCOLOR, item.getcupColor())
                values.put(dataBaseManager.KEY_SOURCE, item.getsource())
                values.put(dataBaseManager.KEY_DTMONTH, item.getdtMonth())
                values.put(dataBaseManager.KEY_ISARCHIVED, item.getisArchived())
                values.put(dataBaseManager.KEY_UPDATEDATE, item.updatedDate)
                values.put(dataBaseManager.KEY_CAFFEINE_VALUE, item.caffeineValue)
                values.put(dataBaseManager.KEY_DRINK_RECORD_TYPE, item.drinkRecordType)
                values.put(dataBaseManager.KEY_HEALTH_CONNECT_UUID, item.healthConnectUUID)
                values.put(dataBaseManager.KEY_HEALTH_CONNECT_DATA_ORIGIN, item.healthConnectDataOrigin)
                values.put(dataBaseManager.KEY_IS_HEALTH_CONNECT_SYNC, item.getIsHealthConnectSync())
                values.put(dataBaseManager.KEY_IS_CAFFEINE_HC_SYNC, item.getIsCaffeineHCSync())
                values.put(dataBaseManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID, item.caffeineHealthConnectUUID)
                // These carry the flags saveFromCloud set (1 and 0), which marks the row as synced
                // with nothing pending.
                values.put(dataBaseManager.KEY_ISCLOUDKITSYNC, item.takecks())
                values.put(dataBaseManager.KEY_ISCLOUDKITUPDATE, item.takecku())
                values.put(dataBaseManager.KEY_FITBIT_WATER_ID, item.option2String)
                values.put(dataBaseManager.KEY_SAMSUNGHEALTHSYNC, item.isSamsungHealthSync)
                values.put(dataBaseManager.KEY_SAMSUNGHEALTH_UUID, item.samsungHealthUUID)
                values.put(dataBaseManager.KEY_SAMSUNGHEALTH_DATA_ORIGIN, item.samsungHealthDataOrigin)
                values.put(dataBaseManager.KEY_NUTRIENTS, item.nutrients)
                if (item.getserverTimeStamp() != null) {
                    values.put(dataBaseManager.KEY_SERVERTIMESTAMP, "" + item.getserverTimeStamp())
                }
                // The uniqueid is the match key and is not in the values, so it never changes; a
                // uniqueid with no local row updates nothing.
                database.update(
                    dataBaseManager.TABLE_WATER, values,
                    dataBaseManager.KEY_UNIQUEID
                        .toString() + "=?", arrayOf(item.getuniqueid().toString())
                )

            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

      for(index in 0 until list.size)
      {

          NutrientLogHelper.update(list[index])
      }

    }
}
