package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.os.Bundle
import android.util.Log

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModelView
import com.ralvotia.waterminder.widget.tideRing.TideRingInfo
import com.ralvotia.waterminder.widget.tideRing.TideRingInfoLoader
import com.ralvotia.waterminder.widget.tideRing.TideRingWidget
import com.ralvotia.waterminder.widget.tideRing.TideRingWorker
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.internal.measurement.zzajd
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

import java.io.IOException
import java.security.MessageDigest
import java.security.Provider
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class OtherDrinkSync(@JvmField val variant: Int) : ByteRangeCopier, CloudSyncHandler, SettingsJsonTransform,
    ValueFormatter, DigestFactory, ValueParser, RuntimeComponent, AppComponent, FlagSupplier, zzu<Any?, Any?> {

    companion object {
        @JvmField
        var sharedInstance: OtherDrinkSync? = null

        @JvmField
        val SESSION_LOGGER = OtherDrinkSync(0)

        // Upper bounds in milliseconds of the buckets for the time between sessions
        @JvmField
        val INACTIVE_PERIOD_QUANTA = longArrayOf(
            300000L, 900000L, 1800000L, 3600000L, 21600000L, 43200000L, 86400000L, 172800000L,
            259200000L, 604800000L, 1209600000L, 1814400000L, 2419200000L, 5184000000L, 7776000000L, 10368000000L,
            12960000000L, 15552000000L, 31536000000L
        )

        @JvmField
        val VARIANT_1 = OtherDrinkSync(1)

        @JvmField
        val VARIANT_2 = OtherDrinkSync(2)

        @JvmField
        val VARIANT_3 = OtherDrinkSync(3)

        @JvmField
        val VARIANT_4 = OtherDrinkSync(4)

        @JvmField
        val FLAG_VARIANT_20 = OtherDrinkSync(20)

        @JvmField
        val FLAG_VARIANT_21 = OtherDrinkSync(21)

        @JvmField
        val FLAG_VARIANT_23 = OtherDrinkSync(23)

        @JvmField
        val FLAG_VARIANT_24 = OtherDrinkSync(24)

        @JvmField
        val FLAG_VARIANT_25 = OtherDrinkSync(25)

        @JvmField
        val FLAG_VARIANT_26 = OtherDrinkSync(26)

        @JvmField
        val FLAG_VARIANT_27 = OtherDrinkSync(27)

        @JvmStatic
        fun persistOtherDrinks(otherDrinks: ArrayList<OtherDrinkModel>, isUpdate: Boolean) {
            val application = WMApplication.getInstatnce()
            val dataBaseManager = application.dataBaseManager

            val db = dataBaseManager.writableDatabase
            // All rows share one transaction. If any row throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back the whole batch. The exception is only
            // printed, so the caller is not told.
            db.beginTransaction()
            try {
                otherDrinks.forEach {
                    val contentValues = ContentValues()
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_CAFFEINE_VALUE, it.caffeine_value)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_COLOR, it.color)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_DATE, WaterUtils.formatDateTime(it.date))
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_DRINK_ID, it.drinkId)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_DRINK_TYPE, it.drinkType)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_HYDRATION_FACTOR, it.hydrationFactor)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_ICON, it.icon)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_IS_ACTIVE, if (it.isActive) 1 else 0)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_IS_ARCHIVED, if (it.isArchived) 1 else 0)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_IS_CLOUDKIT_SYNC, if (it.isCloudKitSync) 1 else 0)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_IS_CLOUDKIT_UPDATE, if (it.isCloudKitUpdate) 1 else 0)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_LASTUPDATED_DATE, WaterUtils.formatDateTime(it.lastUpdatedDate))
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_ORDERINDEX, it.orderIndex)
                    contentValues.put(dataBaseManager.KEY_OTHERDRINK_NAME, it.name)
                    contentValues.put(dataBaseManager.KEY_NUTRIENTS, it.nutrients)

                    // Updates match on uniqueId and leave that column untouched. Inserts must
                    // write it, because it is the key later lookups use.
                    if (isUpdate) {
                        val whereClause = dataBaseManager.KEY_OTHERDRINK_UNIQUE_ID + "=?"
                        val whereArgs = arrayOf(it.uniqueId)
                        db.update(dataBaseManager.TABLE_OTHERDRINK, contentValues, whereClause, whereArgs)
                    } else {
                        contentValues.put(dataBaseManager.KEY_OTHERDRINK_UNIQUE_ID, it.uniqueId)
                        db.insert(dataBaseManager.TABLE_OTHERDRINK, null, contentValues)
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

        @JvmStatic
        fun defaultSettings(timeProvider: TimeProvider): AppSettings {
            val sessionLimits = SessionLimits(8)
            val featureFlags = FeatureFlags(true, false, false)
            // The default settings expire one hour (3600000 ms) after the current time.
            val expiresAtMillis = timeProvider.currentTimeMillis + 3600000L
            return AppSettings(expiresAtMillis, sessionLimits, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun loadOtherDrinks(application: WMApplication): ArrayList<OtherDrinkModelView> {
            val dataBaseManager = application.dataBaseManager
            val sqLiteDatabase = dataBaseManager.writableDatabase
            val localOtherDrinks = ArrayList<OtherDrinkModelView>()

            // Only rows not yet synced, or changed since the last sync, are selected, at most
            // SyncDataType.OtherDrink.limit per call. Larger backlogs take several rounds.
            val otherDrinksQuery = "SELECT  * FROM " + dataBaseManager.TABLE_OTHERDRINK +
                    " WHERE " + dataBaseManager.KEY_OTHERDRINK_IS_CLOUDKIT_SYNC + " = 0" +
                    " OR " + dataBaseManager.KEY_OTHERDRINK_IS_CLOUDKIT_UPDATE + " = 1" +
                    " LIMIT " + SyncDataType.OtherDrink.limit

            val cursor: Cursor = sqLiteDatabase.rawQuery(otherDrinksQuery, null)

            if (cursor.count > 0) {
                cursor.moveToFirst()

                do {
                    val drink = OtherDrinkModelView()
                    drink.caffeine_value = cursor.getDouble(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_CAFFEINE_VALUE))
                    drink.color = cursor.getString(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_COLOR))
                    drink.drinkId = cursor.getString(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_DRINK_ID))
                    drink.date = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_DATE)))
                    drink.drinkType = cursor.getInt(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_DRINK_TYPE))
                    drink.hydrationFactor = cursor.getDouble(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_HYDRATION_FACTOR))
                    drink.icon = cursor.getString(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_ICON))
                    drink.isActive = (cursor.getInt(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_IS_ACTIVE)) == 1)
                    drink.isArchived = (cursor.getInt(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_IS_ARCHIVED)) == 1)
                    drink.lastUpdatedDate = WaterUtils.parseDateTime(cursor.getString(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_LASTUPDATED_DATE)))
                    drink.name = cursor.getString(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_NAME))
                    drink.orderIndex = cursor.getInt(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_ORDERINDEX))
                    drink.uniqueId = cursor.getString(cursor.getColumnIndex(dataBaseManager.KEY_OTHERDRINK_UNIQUE_ID))
                    // The nutrients column may be missing
                    val nutrientsColumnIndex = cursor.getColumnIndex(dataBaseManager.KEY_NUTRIENTS)
                    // A null nutrients value is read as an empty string as well.
                    drink.nutrients = if (nutrientsColumnIndex != -1) cursor.getString(nutrientsColumnIndex) ?: "" else ""

                    localOtherDrinks.add(drink)
                } while (cursor.moveToNext())
            }
            cursor.close() // Close the cursor to release resources
            return localOtherDrinks
        }

        @JvmStatic
        fun openReader(text: String, lenient: Boolean): TextReader {
            val buffer = TextBuffer()
            buffer.writeText(text)
            return TextReaders.open(buffer, lenient)
        }

        @JvmStatic
        fun logActivateApp(context: Context, activityName: String?, applicationId: String?) {
            // Once this class has been flagged by CrashGuard, logging is skipped entirely.
            if (CrashGuard.crashingObjects.contains(OtherDrinkSync::class.java)) {
                return
            }
            try {
                val params = Bundle()
                params.putString("fb_mobile_launch_source", "Unclassified")
                val eventsLogger = InternalEventsLogger(activityName, applicationId)
                if (SdkConfig.getAutoLogAppEventsEnabled()) {
                    eventsLogger.logEvent(params, "fb_mobile_activate_app")
                }
                // The logger is flushed right away unless flushing is restricted to explicit
                // calls.
                if (EventsLogger.flushBehavior != FlushMode.EXPLICIT_ONLY) {
                    eventsLogger.flush()
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(OtherDrinkSync::class.java, e)
            }
        }

        @JvmStatic
        fun logDeactivateApp(activityName: String?, sessionInfo: SessionInfo?, applicationId: String?) {
            // Without session info there is nothing to report, so nothing is logged.
            if (CrashGuard.crashingObjects.contains(OtherDrinkSync::class.java) || sessionInfo == null) {
                return
            }
            try {
                val diskRestoreTime = sessionInfo.diskRestoreTime
                var interruptionDuration = if (diskRestoreTime != null) {
                    diskRestoreTime
                } else {
                    0L - (sessionInfo.sessionLastEventTime ?: 0L)
                }
                // A negative interruption is treated as clock skew. It is logged and clamped to 0,
                // which lands in bucket 0.
                if (interruptionDuration < 0L) {
                    SESSION_LOGGER.logClockSkew()
                    interruptionDuration = 0L
                }
                var sessionLength = sessionInfo.sessionLength
                // A negative session length is clamped to 0 the same way, so the valued event
                // never carries a negative value.
                if (sessionLength < 0L) {
                    SESSION_LOGGER.logClockSkew()
                    sessionLength = 0L
                }
                val params = Bundle()
                params.putInt("fb_mobile_app_interruptions", sessionInfo.interruptionCount)

                // Index of the first bucket whose upper bound covers the interruption
                var quantaIndex = 0
                if (!CrashGuard.crashingObjects.contains(OtherDrinkSync::class.java)) {
                    try {
                        var index = 0
                        // Buckets are searched by linear scan, so INACTIVE_PERIOD_QUANTA must stay
                        // in ascending order. The result is the first bound not below the
                        // duration. For example, 600000 ms (10 minutes) gives index 1, and exactly
                        // 300000 gives index 0. Anything above the last bound gives 19, one past
                        // the end.
                        while (index < INACTIVE_PERIOD_QUANTA.size && INACTIVE_PERIOD_QUANTA[index] < interruptionDuration) {
                            index++
                        }
                        quantaIndex = index
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(OtherDrinkSync::class.java, e)
                    }
                }
                params.putString(
                    "fb_mobile_time_between_sessions",
                    String.format(Locale.ROOT, "session_quanta_%d", quantaIndex)
                )
                val sourceApplicationInfo = sessionInfo.sourceApplicationInfo
                params.putString(
                    "fb_mobile_launch_source",
                    sourceApplicationInfo?.toString() ?: "Unclassified"
                )
                // The event time is sent in whole seconds. For example, 1700000123456 ms becomes
                // 1700000123.
                params.putLong("_logTime", (sessionInfo.sessionLastEventTime ?: 0L) / 1000L)
                val eventsLogger = InternalEventsLogger(activityName, applicationId)
                // The session value is in fractional seconds. For example, 90500 ms becomes 90.5.
                val sessionSeconds = sessionLength / 1000.0
                if (SdkConfig.getAutoLogAppEventsEnabled()) {
                    eventsLogger.logValuedEvent("fb_mobile_deactivate_app", sessionSeconds, params)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(OtherDrinkSync::class.java, e)
            }
        }
    }

    override fun zza(obj: Any?): Any? {
        // This throws ClassCastException for anything other than RecognizedText.
        return (obj as RecognizedText).text
    }

    override fun copyRange(offset: Int, source: ByteArray, length: Int): ByteArray {
        // This throws if offset plus length runs past the end of source, or if length is negative.
        val copy = ByteArray(length)
        System.arraycopy(source, offset, copy, 0, length)
        return copy
    }

    override fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): AppSettings {
        // The JSON is ignored. The result always comes from defaultSettings.
        return defaultSettings(timeProvider)
    }

    override fun formatValue(value: Any?): String {
        // Null or non-String input throws instead of being formatted.
        return value as String
    }

    override fun newInstance(algorithm: String, provider: Provider?): Any {
        // A null provider uses the platform's default provider lookup.
        if (provider == null) {
            return MessageDigest.getInstance(algorithm)
        }
        return MessageDigest.getInstance(algorithm, provider)
    }

    override fun syncOtherDrinks(application: WMApplication, cloudOtherDrinks: ArrayList<OtherDrinkModel>, onCompletion: SyncCompletionListener) {
        val lu = SyncDataType.OtherDrink

        // An empty cloud list completes at once and never runs the IN query.
        if (cloudOtherDrinks.isEmpty()) {
            onCompletion.onComplete(lu)
            return
        }

        // Extract the uniqueId of all drinks from the cloudOtherDrinks list
        val uniqueIds = cloudOtherDrinks.joinToString(",", prefix = "(", postfix = ")") {
            // Each id is quoted and escaped before being joined into the IN list. For example, ids
            // a and b give ('a','b').
            DatabaseUtils.sqlEscapeString("${it.uniqueId}")
        }

        // Load all local drinks where UNIQUE_ID IS IN uniqueIds
        val dataBaseManager = WMApplication.getInstatnce().dataBaseManager

        val sqLiteDatabase = dataBaseManager.writableDatabase

        var localDrinkAppQuery = "SELECT  * FROM " + dataBaseManager.TABLE_OTHERDRINK + " WHERE " + dataBaseManager.KEY_OTHERDRINK_UNIQUE_ID + " in " + uniqueIds

        var appDrinks = OtherDrinkQueries.queryOtherDrinks(
            sqLiteDatabase = sqLiteDatabase,
            query = localDrinkAppQuery,
            dataBaseManager = dataBaseManager
        )

        // prepare list of drinks to be inserted in local database
        var localDrinksToBeInserted = ArrayList<OtherDrinkModel>()

        // prepare list of drinks to be updated
        var localDrinksToBeUpdated = ArrayList<OtherDrinkModel>()

        // If there is no drink in local database then mark all drinks as synced to cloud
        if (appDrinks.isEmpty()) {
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

        // Inserts and updates run as two separate transactions. A failure in the updates does not
        // undo the inserts already committed.
        if (localDrinksToBeInserted.isNotEmpty()) {
            persistOtherDrinks(localDrinksToBeInserted, false)
        }

        if (localDrinksToBeUpdated.isNotEmpty()) {
            persistOtherDrinks(localDrinksToBeUpdated, true)
        }

        onCompletion.onComplete(lu)
    }

    override fun countOtherDrinks(request: SyncRequest): Any {
        val application = WMApplication.getInstatnce()

        val localOtherDrinks = loadOtherDrinks(application)

        // This counts only pending rows, and never more than the query limit.
        return localOtherDrinks.size
    }

    override fun uploadOtherDrinks(
        onCompletion: SyncCompletionListener,
        firestore: FirebaseFirestore,
        userDocument: DocumentReference,
        otherDrinksPath: String
    ) {
        val application = WMApplication.getInstatnce()

        val lu = SyncDataType.OtherDrink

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
                        OtherDrinkQueries.updateData(localOtherDrinks, WMApplication.getInstatnce().dataBaseManager)
                        onCompletion.onComplete(lu)
                    } else {
                        // Handle the failure
                        onCompletion.onComplete(lu)
                    }
                }
                .addOnFailureListener { _ ->
                    onCompletion.onComplete(SyncDataType.OtherDrink)
                }
        } else {
            onCompletion.onComplete(lu)
        }
    }

    suspend fun fetchInstallationIdentity(installations: InstallationsApi): InstallationIdentity {
        // Each lookup fails on its own terms. A failure is logged and replaced rather than thrown,
        // so one missing value does not stop the other.
        val authToken = try {
            installations.getAuthToken().await().token
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
            ""
        }
        val installationId = try {
            installations.getId().await() ?: ""
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
            ""
        }
        return InstallationIdentity(installationId, authToken)
    }

    override fun parseValue(value: String): Any {
        return value
    }

    fun currentTimeNanos(): Long {
        // Precision is only milliseconds. For example, 1500 ms becomes 1500000000 ns.
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis())
    }

    suspend fun loadLayoutConfig(context: Context, appWidgetId: Int): WidgetLayoutConfig {
        // Corrupt or unreadable stored layouts fall back to the default instance, so the widget
        // still gets a config instead of an exception.
        val layoutConfig: LayoutConfigProto = try {
            WidgetStateStore.read(context, LayoutProtoSerializer, "appWidgetLayout-$appWidgetId")
        } catch (e: CorruptedStateException) {
            Log.e("GlanceAppWidget", "Set of layout structures for App Widget id $appWidgetId is corrupted", e)
            LayoutConfigProto.getDefaultInstance()
        } catch (e: IOException) {
            Log.e("GlanceAppWidget", "I/O error reading set of layout structures for App Widget id $appWidgetId", e)
            LayoutConfigProto.getDefaultInstance()
        }
        // Layouts are keyed to their index. The set of used indices is passed along separately
        // with nextIndex.
        val layouts = layoutConfig.layoutList.associate { it.layout to it.layoutIndex }.toMutableMap()
        return WidgetLayoutConfig(context, layouts, layoutConfig.nextIndex, appWidgetId, layouts.values.toMutableSet())
    }

    override fun toOtherDrinkModels(documents: List<DocumentSnapshot>): ArrayList<OtherDrinkModel> {
        val otherDrinks = ArrayList<OtherDrinkModel>()

        documents.forEach {
            // Snapshots that map to null are skipped, so the result can be shorter than the input.
            val otherDrink = it.toObject(OtherDrinkModel::class.java)
            if (otherDrink != null) {
                otherDrinks.add(otherDrink)
            }
        }

        return otherDrinks
    }

    fun logClockSkew() {
        // Once this instance has been flagged by CrashGuard, the skew log is skipped.
        if (CrashGuard.crashingObjects.contains(this)) {
            return
        }
        try {
            SdkLogger.log(LogCategory.APP_EVENTS, "yh9", "Clock skew detected")
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

    suspend fun updateTideRing(context: Context, glanceIds: List<*>, info: TideRingInfo) {
        for (id in glanceIds) {
            // A non-app-widget id throws before the remaining ids are updated. State already
            // written for earlier ids is kept.
            val glanceId = id as AppWidgetGlanceId?
            if (glanceId == null) {
                throw IllegalArgumentException("The glance ID is not the one of an App Widget")
            }
            WidgetStateStore.update(
                context,
                TideRingStateDefinition,
                WidgetStateKeys.forAppWidget(glanceId.appWidgetId)
            ) { state ->
                info.applyTo(state)
            }
        }
        // All widgets are redrawn once, after every state update is written.
        TideRingWidget().updateAll(context)
    }

    suspend fun refreshTideRing(application: WMApplication) {
        val context: Context = application
        // Without widget support, or with no placed TideRing widgets, there is nothing to refresh.
        if (!WidgetSupport.isSupported()) {
            return
        }
        val glanceIds = WidgetIdManager(application).getGlanceIds(TideRingWidget::class.java)
        if (glanceIds.isEmpty()) {
            return
        }
        try {
            val info = TideRingInfoLoader.load()
            updateTideRing(context, glanceIds, info)
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to periodic refreshes by the worker
            if (WidgetSupport.isSupported()) {
                val workScheduler = WorkScheduler.getInstance(context)
                // On failure, refreshes fall back to a worker every 10 hours. CANCEL_AND_REENQUEUE
                // replaces any existing work under the same unique name.
                val request = PeriodicRequestBuilder(TideRingWorker::class.java, Duration.ofHours(10L)).build()
                workScheduler.enqueueUniquePeriodicWork("TideRingWorker", ReplacePolicy.CANCEL_AND_REENQUEUE, request)
            }
        }
    }

    override fun zza(): Any {
        // Variants 20, 23 and 25 are narrowed to Int. Every variant not listed, including 0 to 4,
        // falls through to the else branch.
        return when (variant) {
            20 -> zzags.zzan().toInt()
            21 -> zzags.zzL()
            23 -> zzags.zzv().toInt()
            24 -> zzags.zzag()
            25 -> zzags.zzY().toInt()
            26 -> zzajd.zza()
            else -> zzaif.zzc()
        }
    }
}
