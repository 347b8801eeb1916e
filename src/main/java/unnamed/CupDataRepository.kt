package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.graphics.Color
import android.os.RemoteException
import com.ralvotia.waterminder.common.util.DateUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupsData
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahw
import com.google.android.gms.internal.measurement.zzaif
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import java.io.IOException
import java.io.OutputStream
import java.security.KeyPairGenerator
import java.security.Provider
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CupDataRepository(val kind: Int) :
    KeyValueLookup,
    RemoteCupsImporter,
    CupsUploader,
    PendingCountProvider,
    SnapshotMapper,
    FlagValueSupplier,
    ByteRangeCopier,
    ByteArrayCaster,
    ByteArrayProvider,
    StreamEncoder,
    JsonValueParser,
    KeyPairGeneratorFactory,
    DependencyFactory,
    ItemFilter,
    PlatformDetector,
    DateQuery {

    fun getFillLinePosition(dataSet: LineDataSetInfo, provider: LineDataSource): Float {
        var yChartMax = (provider as ChartAxisRange).yChartMax
        var yChartMin = (provider as ChartAxisRange).yChartMin
        val lineData = (provider as LineChartHost).lineData

        // A data set that spans zero fills to 0. A series whose yMax is exactly 0 does not take
        // this path.
        if (dataSet.yMax > 0.0f && dataSet.yMin < 0.0f) {
            return 0.0f
        } else {
            // The axis bound on the side where the chart data crosses zero is pulled to 0. For
            // example, with chart min -5, max 10 and data that includes negatives, a non-negative
            // set fills to 0 rather than -5.
            if (lineData.yMax > 0.0f) {
                yChartMax = 0.0f
            }
            if (lineData.yMin < 0.0f) {
                yChartMin = 0.0f
            }

            // A non-negative set fills down to the bottom bound, and a negative one fills up to
            // the top bound.
            if (dataSet.yMin >= 0.0f) {
                return yChartMin
            }
            return yChartMax
        }
    }

    // Runs the steps one after another on the IO dispatcher.
    suspend fun runIoTasks() {
        withContext(Dispatchers.IO, IoTaskBlock(2, 2, null))
        withContext(Dispatchers.IO, IoTaskBlock(2, 1, null))
        withContext(Dispatchers.IO, IoTaskBlock(2, 0, null))
        withContext(Dispatchers.IO, IoFollowUpBlock(2, null))
        withContext(Dispatchers.IO, IoFinalBlock(2, null))
    }

    override fun fromByteArray(bytes: ByteArray) = bytes

    @Throws(IOException::class)
    override fun encode(writable: StreamWritable, mode: Int, output: Any, extra: Int): Int {
        writable.writeTo(output as OutputStream, mode)
        // Always returns 0; failures surface only as the IOException from writeTo.
        return 0
    }

    override fun uploadPendingCups(
        dataSnapshot: SyncCallback,
        firestore: FirebaseFirestore,
        userDoc: DocumentReference,
        currentZoneId: String
    ) {
        val type = SyncType.CupData
        val cupsList = loadCupsData(WMApplication.getInstatnce())
        // Despite its name, isEmpty is true when there are cups to upload.
        val isEmpty = cupsList.isNotEmpty()
        val currentZone = currentZoneId
        val dbRef = userDoc.collection(currentZone)

        if (isEmpty) {
            val batch = firestore.batch()
            for (cups in cupsList) {
                // The document id is the cup's unique id, so uploading the same cup again
                // overwrites its document instead of adding a new one.
                val child = dbRef.document(cups.uniqueId)
                batch.set(child, cups as Any)
            }

            // Completion is reported whether or not the batch commit succeeds.
            batch.commit().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    dataSnapshot.onSyncFinished(type)
                } else {
                    dataSnapshot.onSyncFinished(type)
                }

            }.addOnFailureListener {
                dataSnapshot.onSyncFinished(type)
            }

        } else {
            dataSnapshot.onSyncFinished(type)
        }
    }

    /**
     * The body runs before the first suspension and resumes synchronously, so the migration and
     * the count run on the caller's thread. The count is capped by the LIMIT in loadCupsData.
     */
    override suspend fun countPendingCups(): Int = suspendCoroutine {
        // One-time migration of the old cups into the synced cups table
        if (!WMApplication.getBoolean(
                "isCupsDataMigrate", false
            )
        ) {
            val appInstance = WMApplication.getInstatnce()
            val cups = CupRepository2.getAllCups(appInstance)
            for (oldCup in cups) {
                val cup = WaterUtils2.toCommonCup(oldCup)
                cup.isCloudKitSync = false
                cup.isCloudKitUpdate = true
                // Each migrated cup gets a fresh unique id and is marked unsynced and updated, so
                // loadCupsData picks it up for upload.
                cup.uniqueId = UUID.randomUUID().toString()
                cup.lastUpdatedDate = Date()
                CupRepository2.insertCup(appInstance, cup)
            }
            // The flag is set only after every old cup has been inserted.
            CupRepository.setCupsDataMigrate(true)
            val size2 = loadCupsData(WMApplication.getInstatnce()).size
            it.resume(size2)
        } else {
            val size2 = loadCupsData(WMApplication.getInstatnce()).size
            it.resume(size2)

        }
    }

    /**
     * Any argument that is not a ByteArray throws ClassCastException.
     */
    override fun toByteArray(o: Any) = o as ByteArray

    @Throws(JsonReadException::class)
    override fun parse(reader: JsonValueReader, scale: Float): Any = when (kind) {
        1 -> {
            val z = reader.peek() == JsonValueToken.BEGIN_ARRAY
            if (z) {
                reader.beginArray()
            }
            var c = reader.nextDouble()
            var c2 = reader.nextDouble()
            var c3 = reader.nextDouble()
            // A fourth number is read as alpha only if one is present; otherwise alpha defaults to
            // 1.0.
            var c4 = if (reader.peek() == JsonValueToken.NUMBER) reader.nextDouble() else 1.0

            if (z) {
                reader.endArray()
            }
            // Components given in 0..1 are scaled to 0..255
            if (c <= 1.0 && c2 <= 1.0 && c3 <= 1.0) {
                c *= 255.0
                c2 *= 255.0
                c3 *= 255.0
                if (c4 <= 1.0) {
                    c4 *= 255.0
                }
            }
            Color.argb(c4.toInt(), c.toInt(), c2.toInt(), c3.toInt())
        }

        else -> Math.round(JsonValueUtils.readFloat(reader) * scale)
    }

    override fun create(container: DependencyContainer) =
        DependentComponent(container.get(ComponentDependency::class.java))

    /**
     * Every item passes the filter.
     */
    override fun accept(o: Any) = true

    override fun queryDate(temporal: TemporalSource): Any? {
        // Sources without an epoch-day field yield null.
        if (temporal.isSupported(DateTimeField.EPOCH_DAY)) {
            val k = temporal.getLong(DateTimeField.EPOCH_DAY)
            return CalendarDate.ofEpochDay(k)
        }
        return null
    }

    override fun detectPlatform(o: Any) =
        if (!PlatformInfo::class.java.classLoader.run {
                try {
                    Class.forName(
                        "android.app.Application",
                        false,
                        this
                    )
                    true
                } catch (unused: Exception) {
                    false
                }
            })
            3
        else
            8

    override fun toCups(list: List<*>) =
        ArrayList<CommonCup>().apply {
            // Snapshots that deserialize to null are skipped. A non-DocumentSnapshot entry throws
            // ClassCastException.
            for (documentSnapshot in list) {
                (documentSnapshot as DocumentSnapshot).toObject(
                    CommonCup::class.java
                )?.apply {
                    add(this)
                }
            }
        }

    override fun importRemoteCups(
        application: WMApplication,
        remoteCups: ArrayList<Any>, callback: SyncCallback
    ) {

        val type = SyncType.CupData
        // An empty remote list skips the query entirely, but the callback still fires.
        if (remoteCups.isNotEmpty()) {
            // Unique ids come from remote documents, so they are escaped as SQL literals
            val idList = remoteCups.joinToString(
                ",",
                "(", ")"
            ) { obj ->
                DatabaseUtils.sqlEscapeString((obj as CommonCup).uniqueId)
            }

            val db = WMApplication.getInstatnce().dataBaseManager
            val database = db.writableDatabase
            val localCups = ArrayList<CommonCup>()
            val cursor = database
                .rawQuery(
                    "SELECT  * FROM " + db.TABLE_CUPS_DATA + " WHERE " + db.KEY_CUPSDATA_UNIQUE_ID + " in " + idList,
                    null
                )

            // moveToFirst returns false on an empty result, so no rows are read.
            if (cursor.moveToFirst()) {
                do {
                    val commonCups = CommonCup()
                    commonCups.id = cursor.getInt(cursor.getColumnIndex(db.KEY_CUPSDATA_ID))
                    commonCups.cupName = (cursor.getString(
                        cursor.getColumnIndex(db.KEY_CUPSDATA_NAME)
                    ))
                    commonCups.cupIcon = (cursor.getString(
                        cursor.getColumnIndex(db.KEY_CUPSDATA_ICON)
                    ))

                    commonCups.cupColor =
                        (cursor.getString(
                            cursor.getColumnIndex(db.KEY_CUPSDATA_COLOR)
                        ))

                    commonCups.cupsize =
                        cursor.getFloat(cursor.getColumnIndex(db.KEY_CUPSDATA_SIZE))

                    commonCups.drinkType =
                        (cursor.getString(
                            cursor.getColumnIndex(db.KEY_CUPSDATA_DRINK_TYPE)
                        ))

                    commonCups.caffeineValue = (cursor.getInt(
                        cursor.getColumnIndex(db.KEY_CUP_CAFFEINE_VALUE)
                    ))
                    // A null nutrients column becomes an empty string.
                    commonCups.nutrients =
                        ((cursor.getString(
                            cursor.getColumnIndex(db.KEY_NUTRIENTS)
                        ) ?: ""))
                    commonCups.uniqueId =
                        cursor.getString(
                            cursor.getColumnIndex(
                                db.KEY_CUPSDATA_UNIQUE_ID

                            )
                        )
                    commonCups.isArchived = (cursor.getInt(
                        cursor.getColumnIndex(db.KEY_CUPSDATA_IS_ARCHIVED)
                    ) == 1)

                    commonCups.isCloudKitUpdate = (
                            cursor.getInt(
                                cursor.getColumnIndex(db.KEY_CUPSDATA_IS_CLOUDKIT_UPDATE)
                            ) == 1)

                    commonCups.isCloudKitSync = ((
                            cursor.getInt(
                                cursor.getColumnIndex(db.KEY_CUPSDATA_IS_CLOUDKIT_SYNC)
                            )
                            ) == 1)

                    commonCups.index = (cursor.getInt(
                        cursor.getColumnIndex(db.KEY_CUPSDATA_INDEX)
                    ))
                    commonCups.hydrationFactor = (cursor.getFloat(
                        cursor.getColumnIndex(db.KEY_CUPSDATA_HYDRATION_FACTOR)
                    ))
                    val lastUpdated = cursor.getString(
                        cursor.getColumnIndex(db.KEY_CUPSDATA_LASTUPDATED_DATE)
                    )

                    commonCups.lastUpdatedDate =
                        DateUtils.parseDate(lastUpdated)
                    localCups.add(commonCups)

                } while (cursor.moveToNext())
            }

            cursor.close()
            val newCups = ArrayList<CommonCup>()
            val updatedCups = ArrayList<CommonCup>()

            // With no local match, every remote cup is inserted as already synced with no pending
            // update.
            if (localCups.isEmpty()) {
                for (item in remoteCups) {
                    val remoteCup = item as CommonCup
                    remoteCup.isCloudKitSync = true
                    remoteCup.isCloudKitUpdate = false
                    newCups.add(remoteCup)
                }
            } else {
                // If several local rows share a unique id, the last one read wins.
                val map = localCups.associateBy { it.uniqueId }

                // Unknown cups are inserted; cups not older than the local copy replace it
                for (item in remoteCups) {
                    val remoteCup = item as CommonCup
                    val localCup = map[remoteCup.uniqueId]
                    if (localCup == null) {
                        remoteCup.isCloudKitSync = true
                        remoteCup.isCloudKitUpdate = false
                        newCups.add(remoteCup)
                    } else {
                        val remoteDate = remoteCup.lastUpdatedDate
                        val localDate = localCup.lastUpdatedDate
                        // Because && binds tighter than ||, the remote copy wins when it is
                        // strictly newer or when both dates are equal, including both null. An
                        // older remote copy is skipped and the local row is kept.
                        if (remoteDate != null && remoteDate.after(localDate) || remoteDate == localDate) {
                            remoteCup.isCloudKitSync = true
                            remoteCup.isCloudKitUpdate = false
                            updatedCups.add(remoteCup)
                        }
                    }
                }
            }

            if (newCups.isNotEmpty()) {
                newCups.size
                // New cups are inserted with their unique id, while updated cups are matched by
                // that id.
                saveCups(newCups, false)
                // Setting the flag here stops countPendingCups from later migrating old cups on
                // top of the imported ones.
                if (!WMApplication.getBoolean("isCupsDataMigrate", false)) {
                    CupRepository.setCupsDataMigrate(true)
                }
            }
            if (updatedCups.isNotEmpty()) {
                updatedCups.size
                saveCups(updatedCups, true)
            }
            callback.onSyncFinished(type)
        } else {
            callback.onSyncFinished(type)
        }
    }

    override fun zza(): Any {
        // Kinds outside 20 to 26, including 27, fall through to the last branch.
        return when (kind) {
            20 -> {
                FlagRegistry.flags
                zzahe.zzb()
            }
            21 -> {
                FlagRegistry.flags
                zzags.zzC()
            }
            22 -> {
                FlagRegistry.flags
                zzags.zzG()
            }
            23 -> {
                FlagRegistry.flags
                zzags.zzo()
            }
            24 -> {
                FlagRegistry.flags
                // These two values are narrowed with toInt before being returned as Any.
                zzags.zzd().toInt()
            }
            25 -> {
                FlagRegistry.flags
                zzags.zzat().toInt()
            }
            26 -> {
                FlagRegistry.flags
                zzahw.zza()
            }
            else -> {
                FlagRegistry.flags
                zzaif.zzd()
            }
        }
    }

    override fun zza(name: String, value: String): String? {
        // Always returns null, whatever the arguments.
        return null
    }

    override fun createKeyPairGenerator(algorithm: String, provider: Provider?): Any {
        // With no provider, the default provider lookup picks the implementation.
        return if (provider == null) {
            KeyPairGenerator.getInstance(algorithm)
        } else {
            KeyPairGenerator.getInstance(algorithm, provider)
        }
    }

    override fun copyRange(offset: Int, source: ByteArray, length: Int): ByteArray {
        val copy = ByteArray(length)
        // An offset plus length past the end of the source throws IndexOutOfBoundsException, and a
        // negative length throws NegativeArraySizeException.
        System.arraycopy(source, offset, copy, 0, length)
        return copy
    }

    fun resolveServiceIntent(context: Context): Intent? {
        // An object already recorded as crashing returns null without touching the package
        // manager.
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                // Both candidate packages are tried in order. Each must resolve the service and
                // also pass the signature check.
                val intent = Intent("ReceiverService")
                intent.setPackage("com.facebook.katana")
                if (packageManager.resolveService(
                        intent,
                        0
                    ) != null && AppSignatureChecker.isTrusted(
                        context,
                        "com.facebook.katana"
                    )
                ) {
                    return intent
                }
                val intent2 = Intent("ReceiverService")
                intent2.setPackage("com.facebook.wakizashi")
                if (packageManager.resolveService(
                        intent2,
                        0
                    ) != null && AppSignatureChecker.isTrusted(
                        context,
                        "com.facebook.wakizashi"
                    )
                ) {
                    return intent2
                }
                return null
            }
            return null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(
                this,
                t
            )
            return null
        }
    }

    fun sendEvents(eventType: AppEventType, str: String, events: List<*>): RemoteServiceResult? {
        if (CrashShield.crashingObjects.contains(this)) {
            return null
        }

        try {
            var result = RemoteServiceResult.SERVICE_NOT_AVAILABLE
            val applicationContext = AppContextProvider.getApplicationContext()
            val intent = resolveServiceIntent(applicationContext)
            if (intent == null) {
                return result
            }

            val connection = NetworkCallbackAdapter()
            // Flag 1 is Context.BIND_AUTO_CREATE. A refused bind returns SERVICE_ERROR without
            // unbinding.
            return if (!applicationContext.bindService(intent, connection, 1)) {
                RemoteServiceResult.SERVICE_ERROR
            } else
                try {
                    val binder = connection.getBinder()
                    // A null binder leaves the result at SERVICE_NOT_AVAILABLE.
                    if (binder != null) {
                        val service = EventReceiverServiceStub.asInterface(binder)
                        val bundle = Dispatcher2.buildEventsBundle(eventType, str, events)
                        if (bundle != null) {
                            (service as EventReceiverServiceProxy).sendEvents(bundle)
                            FunctionUtils.logDebug(
                                "fp8",
                                "Successfully sent events to the remote service: $bundle"
                            )
                        }
                        // Success is reported once a binder exists, even when the bundle is null
                        // and nothing is sent.
                        result = RemoteServiceResult.OPERATION_SUCCESS
                    }
                    result
                } catch (e: InterruptedException) {
                    FunctionUtils.logThrowable("fp8", e)
                    RemoteServiceResult.SERVICE_ERROR
                } catch (e: RemoteException) {
                    FunctionUtils.logThrowable("fp8", e)
                    RemoteServiceResult.SERVICE_ERROR
                } finally {
                    // Once the bind succeeds, the service is unbound on every outcome, including
                    // the caught exceptions.
                    applicationContext.unbindService(connection)
                    FunctionUtils.logDebug("fp8", "Unbound from the remote service")
                }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(
                this,
                t
            )
            return null
        }
    }

    companion object {
        @JvmField
        var cachedFlag: Boolean? = null

        /**
         * One shared instance per kind; kind selects the branch taken in parse and zza.
         */
        @JvmField
        val TYPE_ZERO = CupDataRepository(0)
        @JvmField
        val TYPE_ONE = CupDataRepository(1)
        @JvmField
        val TYPE_TWO = CupDataRepository(2)
        @JvmField
        val TYPE_THREE = CupDataRepository(3)
        @JvmField
        val TYPE_FOUR = CupDataRepository(4)

        @JvmField
        val TYPE_NINETEEN = CupDataRepository(19)
        @JvmField
        val TYPE_TWENTY = CupDataRepository(20)
        @JvmField
        val TYPE_TWENTY_ONE = CupDataRepository(21)
        @JvmField
        val TYPE_TWENTY_TWO = CupDataRepository(22)
        @JvmField
        val TYPE_TWENTY_THREE = CupDataRepository(23)
        @JvmField
        val TYPE_TWENTY_FOUR = CupDataRepository(24)
        @JvmField
        val TYPE_TWENTY_FIVE = CupDataRepository(25)
        @JvmField
        val TYPE_TWENTY_SIX = CupDataRepository(26)
        @JvmField
        val TYPE_TWENTY_SEVEN = CupDataRepository(27)

        // The capacity is kept between 4 KiB and 1 MiB
        @JvmStatic
        fun createBuffer(i: Int): BoundedOutputWriter {
            // For example, 100 becomes 4096, 65536 stays 65536, and 2000000 becomes 1048576.
            val capacity = Math.min(1048576, Math.max(4096, i))
            return BoundedOutputWriter(
                ByteSink(),
                capacity
            )
        }


        /**
         * Saves CommonCup data list to the local database: updates rows by unique id
         * when [isUpdate] is set, inserts them otherwise.
         **/
        @JvmStatic
        fun saveCups(list: ArrayList<*>, isUpdate: Boolean) {
            val appInstance = WMApplication.getInstatnce()
            val db = appInstance.dataBaseManager
            val database = db.writableDatabase
            val contentValues = ContentValues()
            // All rows are written in one transaction. If any row throws, endTransaction runs
            // without setTransactionSuccessful and every row is rolled back.
            database.beginTransaction()
            try {
                for (element in list) {
                    val cups = element as CommonCup
                    contentValues.put(
                        db.KEY_CUPSDATA_INDEX,
                        Integer.valueOf(cups.index)
                    )
                    contentValues.put(
                        db.KEY_CUPSDATA_NAME,
                        cups.cupName
                    )
                    contentValues.put(
                        db.KEY_CUPSDATA_COLOR,
                        cups.cupColor
                    )
                    contentValues.put(
                        db.KEY_CUPSDATA_ICON,
                        cups.cupIcon
                    )
                    contentValues.put(
                        db.KEY_CUPSDATA_SIZE,
                        java.lang.Float.valueOf(cups.cupsize)
                    )
                    contentValues.put(
                        db.KEY_CUPSDATA_HYDRATION_FACTOR,
                        java.lang.Float.valueOf(cups.hydrationFactor)
                    )
                    contentValues.put(
                        db.KEY_CUPSDATA_DRINK_TYPE,
                        cups.drinkType
                    )
                    contentValues.put(
                        db.KEY_CUP_CAFFEINE_VALUE,
                        Integer.valueOf(cups.caffeineValue)
                    )
                    contentValues.put(
                        db.KEY_NUTRIENTS,
                        cups.nutrients
                    )
                    contentValues.put(
                        db.KEY_CUPSDATA_IS_ARCHIVED,
                        Integer.valueOf(if (cups.isArchived) 1 else 0)
                    )
                    contentValues.put(
                        db
                            .KEY_CUPSDATA_IS_CLOUDKIT_SYNC, Integer.valueOf(
                            if (cups.isCloudKitSync) 1 else 0
                        )

                    )

                    contentValues.put(
                        db.KEY_CUPSDATA_IS_CLOUDKIT_UPDATE,
                        Integer.valueOf(if (cups.isCloudKitUpdate) 1 else 0)
                    )
                    contentValues.put(
                        db.KEY_CUPSDATA_LASTUPDATED_DATE,
                        DateUtils.formatDate(cups.lastUpdatedDate)
                    )
                    if (cups.timeStamp != null) {
                        contentValues.put(
                            db.KEY_CUPSDATA_TIME_STAMP,
                            cups.timeStamp.toString()
                        )
                    }
                    if (isUpdate) {
                        // A cup whose unique id has no matching row changes nothing here and is
                        // not inserted.
                        database.update(
                            db.TABLE_CUPS_DATA,
                            contentValues, db.KEY_CUPSDATA_UNIQUE_ID + " = ?",
                            arrayOf(cups.uniqueId)
                        )
                    } else {
                        contentValues.put(
                            db.KEY_CUPSDATA_UNIQUE_ID,
                            cups.uniqueId
                        )
                        database.insert(db.TABLE_CUPS_DATA, null, contentValues)
                    }
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        // Cups that were never synced or have local changes, up to the sync limit
        @JvmStatic
        fun loadCupsData(application: WMApplication): ArrayList<CupsData> {
            val db = application.dataBaseManager
            val database = db.writableDatabase
            val cupsList = ArrayList<CupsData>()
            // Only rows that were never synced or that carry a pending update are selected, at
            // most SyncType.CupData.limit of them.
            val SELECT_QUERY = "SELECT  * FROM " + db.TABLE_CUPS_DATA + " WHERE " + db.KEY_CUPSDATA_IS_CLOUDKIT_SYNC + " = " + 0 + " OR " + db.KEY_CUPSDATA_IS_CLOUDKIT_UPDATE + " = " + 1 + " LIMIT " + SyncType.CupData.limit
            val cursor = database.rawQuery(SELECT_QUERY, null)
            // This check prevents the do-while from reading an empty cursor.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    val cupsData = CupsData()
                    cupsData.id = cursor.getInt(cursor.getColumnIndex(db.KEY_CUPSDATA_ID))
                    cupsData.cupName =
                        cursor.getString(cursor.getColumnIndex(db.KEY_CUPSDATA_NAME))
                    cupsData.cupIcon =
                        cursor.getString(cursor.getColumnIndex(db.KEY_CUPSDATA_ICON))
                    cupsData.index = cursor.getInt(cursor.getColumnIndex(db.KEY_CUPSDATA_INDEX))
                    cupsData.cupColor =
                        cursor.getString(cursor.getColumnIndex(db.KEY_CUPSDATA_COLOR))
                    cupsData.cupsize =
                        cursor.getFloat(cursor.getColumnIndex(db.KEY_CUPSDATA_SIZE))
                    cupsData.drinkType =
                        cursor.getString(
                            cursor.getColumnIndex(
                                db.KEY_CUPSDATA_DRINK_TYPE
                            )
                        )
                    cupsData.uniqueId =
                        cursor.getString(
                            cursor.getColumnIndex(
                                db.KEY_CUPSDATA_UNIQUE_ID
                            )
                        )
                    cupsData.isArchived = cursor.getInt(
                        cursor.getColumnIndex(
                            db.KEY_CUPSDATA_IS_ARCHIVED
                        )
                    ) == 1
                    cupsData.caffeineValue = cursor.getInt(
                        cursor.getColumnIndex(
                            db.KEY_CUP_CAFFEINE_VALUE
                        )
                    )
                    cupsData.nutrients = cursor.getString(
                        cursor.getColumnIndex(
                            db.KEY_NUTRIENTS
                        )
                    ) ?: ""
                    cupsData.hydrationFactor = cursor.getFloat(
                        cursor.getColumnIndex(
                            db.KEY_CUPSDATA_HYDRATION_FACTOR

                        )
                    )
                    val lastUpdated = (cursor.getString(
                        cursor.getColumnIndex(
                            db
                                .KEY_CUPSDATA_LASTUPDATED_DATE
                        )
                    ))

                    cupsData.lastUpdatedDate = DateUtils.parseDate(lastUpdated)
                    cupsList.add(cupsData)
                } while (cursor.moveToNext())
            }
            cursor.close()
            return cupsList
        }
    }


}
