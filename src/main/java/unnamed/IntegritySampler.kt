/*
 * Keeps the app's caffeine entries in the water table in step with Health Connect intake records,
 * alongside several unrelated roles chosen by the kind value each instance carries. Changes read
 * from Health Connect enter through applyChanges, which inserts, updates or archives imported
 * rows. uploadPending first deletes stale links through removeStaleCaffeine, then writes pending
 * own rows in batches of 100. Both directions record Health Connect ids and start times in
 * SyncedRecordCache under "own" and "imported", which prepareReconcile reads back to build a
 * reconcile task. The companion holds the SQL filter builders and transactional row writers these
 * paths share.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.text.Editable
import android.text.Selection
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.AppUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahh
import com.google.android.gms.internal.measurement.zzahz
import com.google.android.gms.internal.measurement.zzaic
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

/**
 * One type serves many interfaces. kind is fixed at construction and decides the branch taken in
 * create, get and toString, while the caffeine sync methods and hasIntegrityIssue never read it.
 * The shared instances live in the companion.
 */
class IntegritySampler(@JvmField val kind: Int) : ByteRangeCopier, HealthDataSyncHandler, EncoderConfigurator,
    ComponentProvider, SelectionFilter<SelectionItem>, SelectionPriority<SelectionItem>, ValueSupplier,
    SharingStrategy, IntegrityDetector, RecordSource {

    /**
     * Runs the integrity-detection model on the given text; true unless the model predicts "none".
     */
    fun hasIntegrityIssue(instance: String): Boolean {
        // An object already recorded as crashing is not run again and reports no issue.
        val crashingObjects = CrashShield.crashingObjects
        if (crashingObjects.contains(this)) return false

        // The same lookup is repeated inside a try, so a failure while reading the set is reported
        // to CrashShield and also yields false.
        val alreadyCrashing = try {
            crashingObjects.contains(this)
        } catch (e: Throwable) {
            CrashShield.handle(this, e)
            return false
        }

        var label: String? = null
        if (!alreadyCrashing) {
            try {
                // The model takes one dense feature row of 30 floats, all zero here, next to the
                // raw text, so only the text varies between calls.
                val dense = FloatArray(30)
                for (i in 0 until 30) {
                    dense[i] = 0.0f
                }
                val prediction = ModelRunner.predict(
                    ModelTask.MTML_INTEGRITY_DETECT,
                    arrayOf(dense),
                    arrayOf(instance)
                )
                // A null result or a null first label both count as "none", which makes the method
                // return false.
                label = if (prediction != null) prediction[0] ?: "none" else "none"
            } catch (e: Throwable) {
                try {
                    CrashShield.handle(this, e)
                } catch (e2: Throwable) {
                    CrashShield.handle(this, e2)
                    return false
                }
            }
        }

        // Only an exact "none" label means no issue; any other label returns true.
        return try {
            "none" != label
        } catch (e: Throwable) {
            CrashShield.handle(this, e)
            false
        }
    }

    /**
     * Copies i2 bytes starting at offset i, so the third argument is a length, not an end index.
     * Example: i = 2, i2 = 3 copies bArr[2], bArr[3] and bArr[4]. Arrays.copyOfRange pads with
     * zero bytes when 2 + 3 runs past the array and throws when i exceeds its size.
     */
    override fun copyRange(i: Int, bArr: ByteArray, i2: Int): ByteArray {
        return Arrays.copyOfRange(bArr, i, i2 + i)
    }

    override suspend fun reconcileRecords(
        application: WMApplication,
        existingIds: Set<*>,
        start: Instant,
        end: Instant
    ) {
        // prepareReconcile returns a CaffeineReconcileTask typed as Any. The cast relies on that
        // task being an IdSetTask, and invoking it with the ids already present runs the
        // comparison.
        val task = prepareReconcile(application, start, end) as IdSetTask
        task.invoke(existingIds)
    }

    /**
     * Registers each crash-report encoder twice, once for the model class and once for its Value
     * class, so either type resolves to the same encoder instance. A new report type needs both
     * registrations to keep that pairing.
     */
    override fun configure(registry: EncoderRegistry) {
        val reportEncoder = CrashReportEncoder.INSTANCE
        registry.registerEncoder(CrashReport::class.java, reportEncoder)
        registry.registerEncoder(CrashReportValue::class.java, reportEncoder)
        val sessionEncoder = CrashSessionEncoder.INSTANCE
        registry.registerEncoder(CrashSession::class.java, sessionEncoder)
        registry.registerEncoder(CrashSessionValue::class.java, sessionEncoder)
        val applicationEncoder = CrashApplicationEncoder.INSTANCE
        registry.registerEncoder(CrashApplication::class.java, applicationEncoder)
        registry.registerEncoder(CrashApplicationValue::class.java, applicationEncoder)
        val organizationEncoder = CrashOrganizationEncoder.INSTANCE
        registry.registerEncoder(CrashOrganization::class.java, organizationEncoder)
        registry.registerEncoder(CrashOrganizationValue::class.java, organizationEncoder)
        val userEncoder = CrashUserEncoder.INSTANCE
        registry.registerEncoder(CrashUser::class.java, userEncoder)
        registry.registerEncoder(CrashUserValue::class.java, userEncoder)
        val operatingSystemEncoder = CrashOperatingSystemEncoder.INSTANCE
        registry.registerEncoder(CrashOperatingSystem::class.java, operatingSystemEncoder)
        registry.registerEncoder(CrashOperatingSystemValue::class.java, operatingSystemEncoder)
        val deviceEncoder = CrashDeviceEncoder.INSTANCE
        registry.registerEncoder(CrashDevice::class.java, deviceEncoder)
        registry.registerEncoder(CrashDeviceValue::class.java, deviceEncoder)
        val eventEncoder = CrashEventEncoder.INSTANCE
        registry.registerEncoder(CrashEvent::class.java, eventEncoder)
        registry.registerEncoder(CrashEventValue::class.java, eventEncoder)
        val eventApplicationEncoder = CrashEventApplicationEncoder.INSTANCE
        registry.registerEncoder(CrashEventApplication::class.java, eventApplicationEncoder)
        registry.registerEncoder(CrashEventApplicationValue::class.java, eventApplicationEncoder)
        val executionEncoder = CrashExecutionEncoder.INSTANCE
        registry.registerEncoder(CrashExecution::class.java, executionEncoder)
        registry.registerEncoder(CrashExecutionValue::class.java, executionEncoder)
        val threadEncoder = CrashThreadEncoder.INSTANCE
        registry.registerEncoder(CrashThread::class.java, threadEncoder)
        registry.registerEncoder(CrashThreadValue::class.java, threadEncoder)
        val frameEncoder = CrashFrameEncoder.INSTANCE
        registry.registerEncoder(CrashFrame::class.java, frameEncoder)
        registry.registerEncoder(CrashFrameValue::class.java, frameEncoder)
        val exceptionEncoder = CrashExceptionEncoder.INSTANCE
        registry.registerEncoder(CrashException::class.java, exceptionEncoder)
        registry.registerEncoder(CrashExceptionValue::class.java, exceptionEncoder)
        val exitInfoEncoder = CrashExitInfoEncoder.INSTANCE
        registry.registerEncoder(CrashExitInfo::class.java, exitInfoEncoder)
        registry.registerEncoder(CrashExitInfoValue::class.java, exitInfoEncoder)
        val buildIdMappingEncoder = CrashBuildIdMappingEncoder.INSTANCE
        registry.registerEncoder(CrashBuildIdMapping::class.java, buildIdMappingEncoder)
        registry.registerEncoder(CrashBuildIdMappingValue::class.java, buildIdMappingEncoder)
        val signalEncoder = CrashSignalEncoder.INSTANCE
        registry.registerEncoder(CrashSignal::class.java, signalEncoder)
        registry.registerEncoder(CrashSignalValue::class.java, signalEncoder)
        val binaryImageEncoder = CrashBinaryImageEncoder.INSTANCE
        registry.registerEncoder(CrashBinaryImage::class.java, binaryImageEncoder)
        registry.registerEncoder(CrashBinaryImageValue::class.java, binaryImageEncoder)
        val customAttributeEncoder = CrashCustomAttributeEncoder.INSTANCE
        registry.registerEncoder(CrashCustomAttribute::class.java, customAttributeEncoder)
        registry.registerEncoder(CrashCustomAttributeValue::class.java, customAttributeEncoder)
        val processDetailsEncoder = CrashProcessDetailsEncoder.INSTANCE
        registry.registerEncoder(CrashProcessDetails::class.java, processDetailsEncoder)
        registry.registerEncoder(CrashProcessDetailsValue::class.java, processDetailsEncoder)
        val eventDeviceEncoder = CrashEventDeviceEncoder.INSTANCE
        registry.registerEncoder(CrashEventDevice::class.java, eventDeviceEncoder)
        registry.registerEncoder(CrashEventDeviceValue::class.java, eventDeviceEncoder)
        val eventLogEncoder = CrashEventLogEncoder.INSTANCE
        registry.registerEncoder(CrashEventLog::class.java, eventLogEncoder)
        registry.registerEncoder(CrashEventLogValue::class.java, eventLogEncoder)
        val rolloutsStateEncoder = CrashRolloutsStateEncoder.INSTANCE
        registry.registerEncoder(CrashRolloutsState::class.java, rolloutsStateEncoder)
        registry.registerEncoder(CrashRolloutsStateValue::class.java, rolloutsStateEncoder)
        val rolloutAssignmentEncoder = CrashRolloutAssignmentEncoder.INSTANCE
        registry.registerEncoder(CrashRolloutAssignment::class.java, rolloutAssignmentEncoder)
        registry.registerEncoder(CrashRolloutAssignmentValue::class.java, rolloutAssignmentEncoder)
        val rolloutVariantEncoder = CrashRolloutVariantEncoder.INSTANCE
        registry.registerEncoder(CrashRolloutVariant::class.java, rolloutVariantEncoder)
        registry.registerEncoder(CrashRolloutVariantValue::class.java, rolloutVariantEncoder)
        val filesPayloadEncoder = CrashFilesPayloadEncoder.INSTANCE
        registry.registerEncoder(CrashFilesPayload::class.java, filesPayloadEncoder)
        registry.registerEncoder(CrashFilesPayloadValue::class.java, filesPayloadEncoder)
        val fileEncoder = CrashFileEncoder.INSTANCE
        registry.registerEncoder(CrashFile::class.java, fileEncoder)
        registry.registerEncoder(CrashFileValue::class.java, fileEncoder)
    }

    /**
     * Called with a batch of changed and deleted Health Connect records. Upserts are split by data
     * origin: records this app wrote only refresh the "own" cache, while records from any other
     * origin are merged into the local water table. Deleted ids are then applied to both imported
     * and own rows. The result is always Unit.
     */
    override suspend fun applyChanges(
        application: WMApplication,
        upsertedRecords: List<*>,
        deletedIds: List<*>,
        instance: HealthClient
    ): Any {
        // Upserts of any other record type are dropped here.
        val inserted: List<IntakeRecord> = upsertedRecords.filterIsInstance<IntakeRecord>()
        // Records this app wrote itself map id to start time, so prepareReconcile can later
        // recognise them without a database lookup.
        val imported = inserted
            .filter { it.metadata.dataOrigin.packageName == AppUtils.packageName }
            .associate { it.metadata.id to it.startTime }

        SyncedRecordCache.remember("own", imported)
        val external = inserted.filter { it.metadata.dataOrigin.packageName != AppUtils.packageName }
        if (external.isNotEmpty()) {
            val externalIDs = external.map { it.metadata.id }
            val existingWaters: List<Water> =
                if (externalIDs.isEmpty()) {
                    emptyList()
                } else {
                    val dataBaseManager = WMApplication.H.getInstatnce().dataBaseManager
                    val found = ArrayList<Water>()
                    // Ids are looked up 200 at a time, so one query never binds more than 200
                    // parameters. Windowed with partial windows keeps the tail. Example: 450 ids
                    // run as queries of 200, 200 and 50.
                    for (chunk in externalIDs.windowed(200, 200, true)) {
                        // Builds "(?,?,...,?)" with one placeholder per id in the chunk.
                        val placeholders = chunk.joinToString(",", "(", ")") { "?" }
                        // importedCaffeineFilter starts with AND, so it must follow the IN
                        // condition. The lookup has no archived check, so archived imported rows
                        // are matched too.
                        found.addAll(
                            WaterQueries.select(
                                "SELECT * FROM ${dataBaseManager.TABLE_WATER} " +
                                        "WHERE ${dataBaseManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID} IN $placeholders " +
                                        importedCaffeineFilter(dataBaseManager),
                                chunk.toTypedArray()
                            )
                        )
                    }
                    found
                }

            // Existing rows keyed by their Health Connect record id, to tell updates from new inserts.
            val existingByHCId = existingWaters.associateBy { it.getCaffeineHealthConnectUUID() }
            // Changes are collected first and written afterwards, so every decision below sees the
            // database as it was before this batch.
            val toInsert = ArrayList<Water>()
            val toUpdate = ArrayList<Water>()
            val toArchiveHCIds = ArrayList<String>()

            for (record in external) {

                // A missing caffeine value counts as 0 mg and falls into the removal branch.
                val caffeineMg = record.caffeine?.milligrams ?: 0.0
                val existing = existingByHCId[record.metadata.id]

                // Each record has one of three outcomes: caffeine of 0 or less archives, no local
                // row creates, and otherwise the local row is updated.
                if (caffeineMg <= 0.0) {
                    // ── Removal ──────────────────────────────────────────────
                    // No caffeine left on the source side: archive the imported row.
                    if (existing != null && existing.getisArchived() == 0) {
                        // Only an unarchived local row is queued. A zero-caffeine record with no
                        // local row, or with one already archived, changes nothing.
                        toArchiveHCIds.add(record.metadata.id)
                    }

                } else if (existing == null) {
                    // ── Create ────────────────────────────────────────────────
                    // No local row exists for this caffeine entry — build a new
                    // one that mirrors the source data.
                    val date = Date.from(record.startTime)
                    // A blank or missing name falls back below to the catalog name of Coffee, or
                    // to an empty string when the catalog has none.
                    var cupName = record.name?.trim() ?: ""
                    toInsert.add(Water().apply {
                        // A fresh random unique id is the local key. The Health Connect record id
                        // is stored separately, and that id is what later lookups and archiving
                        // match on.
                        setuniqueid(UUID.randomUUID().toString())
                        setCaffeineHealthConnectUUID(record.metadata.id)
                        setHealthConnectDataOrigin(record.metadata.dataOrigin.packageName)
                        setIsHealthConnectSync(1)
                        setIsCaffeineHCSync(1)
                        isSamsungHealthSync = 1
                        setDate(date)
                        setupdatedDate(AppUtils.toDateTimeString(Date()))
                        // The row carries caffeine only: water amount and other-drink value are 0,
                        // and the hydration factor is 1.
                        setAmount(0f)
                        // The two cloud flags are set as every writer in this class sets them:
                        // sync 0, update 1.
                        _isCloudKitSync = 0
                        _isCloudKitupdate = 1
                        setCaffeineValue(record.caffeine?.milligrams ?: 0.0)
                        setDateString(AppUtils.toDateString(date))
                        setSugAmount(GoalStore.getInstance().currentSugarAmount())
                        setotherDrinkValue(0f)
                        sethydrationFactor(1f)
                        setdrinkType("Coffee")
                        if (cupName.isEmpty()) {
                            cupName = DrinkCatalogItem.find("Coffee")?.englishName ?: ""
                        }
                        setcupName(cupName)
                        setcupIcon(DrinkAppearance.iconFor("Coffee"))
                        setcupColor(DrinkAppearance.colorFor("Coffee"))
                        setisArchived(0)
                        setdtMonth(AppUtils.toMonthString(date))
                        // Record type 1 together with the Health Connect source title is what
                        // importedCaffeineFilter and archiveImportedCaffeine select, so both must
                        // stay as set here.
                        setDrinkRecordType(1)
                        setsource(DrinkSource.HealthConnect.title)
                    })

                } else {
                    // ── Update ────────────────────────────────────────────────
                    // A row already exists; refresh date, caffeine and name from the source.
                    val date = Date.from(record.startTime)
                    // An empty trimmed name keeps the current cup name instead of blanking it.
                    val ru = record.name?.trim() ?: ""
                    // Only date, caffeine, name, update time and cloud flags change. The archived
                    // flag, drink type and cup styling stay as stored.
                    existing.apply {
                        setDate(date)
                        setCaffeineValue(record.caffeine?.milligrams ?: 0.0)
                        if (ru.isNotEmpty()) setcupName(ru)
                        setupdatedDate(AppUtils.toDateTimeString(Date()))
                        _isCloudKitSync = 0
                        _isCloudKitupdate = 1
                        setDateString(AppUtils.toDateString(date))
                        setdtMonth(AppUtils.toMonthString(date))
                    }
                    // The same Water object from the lookup is queued, so saveWaterRecords
                    // rewrites every column from it, keyed by its unique id.
                    toUpdate.add(existing)
                }
            }

            // Each write below is its own transaction. If a later one throws, earlier ones stay
            // committed, and the exception leaves applyChanges before the cache update.
            if (toInsert.isNotEmpty()) {
                saveWaterRecords(toInsert, false)
            }
            if (toUpdate.isNotEmpty()) {
                saveWaterRecords(toUpdate, true)
            }
            if (toArchiveHCIds.isNotEmpty()) {
                archiveImportedCaffeine(toArchiveHCIds)
            }
            // The imported cache gets every record that has caffeine or already had a local row.
            // Zero-caffeine records never seen locally are left out, so they are not treated as
            // known imports later.
            val inMap = external
                .filter {
                    ((it.caffeine?.milligrams ?: 0.0) > 0.0) ||
                            existingByHCId.containsKey(it.metadata.id)
                }
                .associate { it.metadata.id to it.startTime }
            SyncedRecordCache.remember("imported", inMap)
        }
        // Deleted ids are applied twice: imported rows with that id are archived, and own rows
        // linked to it go through removeDeletedCaffeine.
        if (deletedIds.isNotEmpty()) {
            archiveImportedCaffeine(deletedIds)
            removeDeletedCaffeine(deletedIds, instance)
        }

        return Unit
    }

    /**
     * Builds the reconcile task for one time window without running it. The window start is
     * clamped to at most 30 days before end; for example, a start 45 days before end becomes end
     * minus 30 days.
     */
    override suspend fun prepareReconcile(
        application: WMApplication,
        start: Instant,
        end: Instant
    ): Any {
        val limitedStart = start.coerceAtLeast(end.minus(30L, ChronoUnit.DAYS))
        // Database dates have second precision, so round the query start up to a whole second
        var queryStart = limitedStart.truncatedTo(ChronoUnit.SECONDS)
        // Example: a start of 10:00:00.250 truncates to 10:00:00, which is earlier, so it moves to
        // 10:00:01 and no row from before the window is selected.
        if (queryStart < limitedStart) {
            queryStart = queryStart.plusSeconds(1L)
        }

        // Cache entries are kept only when their start time lies in [limitedStart, end). The
        // unrounded start is used here, unlike in the database queries. Snapshot order is
        // preserved by the LinkedHashMap.
        val importedMap = LinkedHashMap<Any?, Any?>()
        for (entry in SyncedRecordCache.snapshot("imported").entries) {
            val value = entry.value as CachedRecord
            if (value.startTime >= limitedStart && value.startTime < end) {
                importedMap[entry.key] = entry.value
            }
        }
        val ownMap = LinkedHashMap<Any?, Any?>()
        for (entry in SyncedRecordCache.snapshot("own").entries) {
            val value = entry.value as CachedRecord
            if (value.startTime >= limitedStart && value.startTime < end) {
                ownMap[entry.key] = entry.value
            }
        }

        val dataBaseManager = application.dataBaseManager
        // Active imported rows and active own rows of the same window are selected with the same
        // half-open date range.
        val caffeineList = selectActiveWaters(dataBaseManager, queryStart, end, importedCaffeineFilter(dataBaseManager))

        val ownwaterList = selectActiveWaters(dataBaseManager, queryStart, end, ownSourceFilter(dataBaseManager))

        // Own rows already marked uploaded, still holding caffeine, and whose Health Connect id is
        // in the own cache are passed on separately from the full lists.
        val syncIDs: List<Water> = ownwaterList.filter {
            it.getIsCaffeineHCSync() == 1 && it.getCaffeineValue() > 0.0 &&
                    ownMap.containsKey(it.getCaffeineHealthConnectUUID())
        }

        return CaffeineReconcileTask(importedMap, ownMap, caffeineList, application, syncIDs, null)
    }

    /**
     * Pushes own caffeine rows that are not yet in Health Connect. Stale links are removed first,
     * so rows archived or zeroed since upload are deleted before new writes. At most syncLimit
     * rows are read per call, oldest date first with id breaking ties, so repeated calls work
     * through a backlog in a stable order.
     */
    override suspend fun uploadPending(client: HealthClient) {
        removeStaleCaffeine(client)

        val dataBaseManager = WMApplication.H.getInstatnce().dataBaseManager
        val builder = StringBuilder()
        builder.append("SELECT * FROM " + dataBaseManager.TABLE_WATER + " ")
        builder.append("WHERE " + pendingCaffeineFilter(dataBaseManager) + " ")
        builder.append("ORDER BY " + dataBaseManager.KEY_DATE + " ASC, " + dataBaseManager.KEY_ID + " ASC ")
        builder.append("LIMIT " + HealthDataType.CAFFEINE.syncLimit)
        // Null arguments are passed because every value in this query is inlined rather than
        // bound.
        val pending = WaterQueries.select(builder.toString(), null)
        if (pending.isEmpty()) {
            return
        }

        // Only caffeine values with 0 < value ≤ 100000 mg are uploaded.
        val valid = ArrayList<Water>()
        val invalid = ArrayList<Water>()
        for (water in pending) {
            val caffeineValue = water.getCaffeineValue()
            if (caffeineValue > 0.0 && caffeineValue <= 100000.0) {
                valid.add(water)
            } else {
                invalid.add(water)
            }
        }
        // Out-of-range values are marked as handled so they are not picked up again
        for (water in invalid) {
            // markCaffeineSynced with no id sets only the synced flag, which takes the row out of
            // pendingCaffeineFilter.
            markCaffeineSynced(water, null, null)
        }

        val prepared = ArrayList<Pair<Water, IntakeRecord>>()
        for (water in valid) {
            // Rows whose date gives no interval are also marked handled without an upload, for the
            // same reason.
            val interval = RecordTimes.intervalFor(water.getDate(), false)
            if (interval == null) {
                markCaffeineSynced(water, null, null)
            } else {
                // Each pair keeps the source row with the record built from it, so results can be
                // matched back by position.
                prepared.add(Pair(water, CaffeineRecords.fromWater(water, interval.first, interval.second)))
            }
        }

        var syncedCount = 0
        // Batches of 100; the last batch may be smaller.
        for (batch in prepared.windowed(100, 100, true)) {
            val records = ArrayList<IntakeRecord>(batch.size)
            for (entry in batch) {
                records.add(entry.second)
            }
            // A quota outcome, after insertWithRetry's own retries, ends the whole upload. The
            // remaining rows stay pending for the next call.
            when (val outcome = insertWithRetry(client, records)) {
                is QuotaExceeded -> return
                is Inserted -> {
                    // Returned ids are matched to the batch by index. A missing or empty id at an
                    // index is not cached, and markCaffeineSynced then sets the synced flag
                    // without storing an id.
                    val recordIds = outcome.recordIds
                    val ownEntries = ArrayList<Pair<String, Instant>>()
                    batch.forEachIndexed { index, entry ->
                        val recordId = recordIds.getOrNull(index)
                        if (recordId != null && recordId.isNotEmpty()) {
                            ownEntries.add(recordId to entry.second.startTime)
                        }
                    }
                    // The cache is filled here because markCaffeineSynced below gets no start time
                    // and so does not add to it.
                    SyncedRecordCache.remember("own", ownEntries.toMap())
                    batch.forEachIndexed { index, entry ->
                        markCaffeineSynced(entry.first, recordIds.getOrNull(index), null)
                        syncedCount++
                    }
                }
                is InsertFailed -> {
                    // Batch insert failed: retry each record on its own
                    for ((water, record) in batch) {
                        // A successful insert that returns no id yields an empty string, which
                        // still marks the row synced. Only an exception leaves the row pending.
                        // Cancellation is rethrown so the coroutine stops.
                        val recordId: String? = try {
                            client.insertRecords(listOf(record)).recordIdsList.firstOrNull() ?: ""
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            null
                        }
                        if (recordId != null) {
                            // Here the start time is passed, so markCaffeineSynced also records
                            // the id in the own cache.
                            markCaffeineSynced(water, recordId, record.startTime)
                            syncedCount++
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts rows that still need work in either direction: pending uploads, or stale links
     * awaiting deletion. Building the pending filter may store the cutoff date as a side effect.
     * The cursor is closed by use, and an empty result gives 0.
     */
    override fun countPending(): Int? {
        val dataBaseManager = WMApplication.H.getInstatnce().dataBaseManager
        val whereClause =
            "WHERE (${pendingCaffeineFilter(dataBaseManager)}) " +
                    "OR (${staleCaffeineFilter(dataBaseManager)})"
        val query: String =
            "SELECT COUNT(*) FROM ${dataBaseManager.TABLE_WATER} $whereClause"

        dataBaseManager.writableDatabase.rawQuery(query, null).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }

    /**
     * Handles Health Connect deletions for rows this app uploaded. Matching unarchived own-source
     * rows are found in chunks of 200 ids, as in applyChanges, with each id bound as its toString
     * value.
     */
    suspend fun removeDeletedCaffeine(
        archivedCaffeineIds: List<*>,
        instance: HealthClient
    ) {
        val dataBaseManager = WMApplication.H.getInstatnce().dataBaseManager
        val found = ArrayList<Water>()
        for (chunk in archivedCaffeineIds.windowed(200, 200, true)) {
            val placeholders = chunk.joinToString(",", "(", ")") { "?" }
            found.addAll(
                WaterQueries.select(
                    "SELECT * FROM ${dataBaseManager.TABLE_WATER} " +
                            "WHERE ${dataBaseManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID} IN $placeholders " +
                            "AND ${dataBaseManager.KEY_ISARCHIVED} = 0 " +
                            ownSourceFilter(dataBaseManager),
                    chunk.map { it.toString() }.toTypedArray()
                )
            )
        }

        // Keep the rows whose Health Connect record could not be deleted
        val notDeleted = ArrayList<Water>()
        for (item in found) {
            val caffeineHealthConnectUUID = item.getCaffeineHealthConnectUUID()
            // deleteRecordById returns false for an empty id, a null client or a failed call, and
            // only those rows are detached. Rows whose delete call returns true are left unchanged
            // here.
            if (!CAFFEINE_SYNC.deleteRecordById(caffeineHealthConnectUUID, instance)) {
                notDeleted.add(item)
            }
        }

        // A non-strict detach matches on unique id and current Health Connect id only.
        detachCaffeineRecords(notDeleted, false)
    }

    /**
     * The branch depends on kind. Kind 5 builds a ModelRegistry and requires the ModelRegistration
     * set to be empty, kind 19 builds ModelLoader(0), and every other kind builds a ModelSession
     * from the shared context.
     */
    override fun create(container: ComponentLookup): Any {
        return when (kind) {
            5 -> {
                val registrations = container.setOf(QualifiedKey.of(ModelRegistration::class.java))
                val registry = ModelRegistry()
                HashMap<Any, Any>()
                HashMap<Any, Any>()
                val iterator = registrations.iterator()
                // Any registration in the set makes creation fail with the error built from the
                // iterator.
                if (iterator.hasNext()) {
                    throw RegistrationErrors.unexpectedEntry(iterator)
                }
                registry
            }
            19 -> {
                // The context is looked up, though the loader is built without it.
                container.get(SharedModelContext::class.java)
                ModelLoader(0)
            }
            else -> {
                val context = container.get(SharedModelContext::class.java)
                ModelSession(context)
            }
        }
    }

    /**
     * Accepts every item, and priorityOf gives each the same priority 5, so neither method filters
     * or orders anything.
     */
    override fun accept(obj: SelectionItem): Boolean {
        return true
    }

    override fun priorityOf(p0: SelectionItem): Int {
        return 5
    }

    /**
     * Deletes intake records for a list of Water rows in one call. Client record ids are always
     * sent, built as the unique id plus "_caffeine", so a null id gives just "_caffeine". Health
     * Connect record ids are sent only when byRecordId is true and the stored id is not empty.
     * Example: unique id "abc" gives client id "abc_caffeine".
     */
    suspend fun deleteFromHealth(
        instance: HealthClient,
        archivedWaters: List<*>,
        byRecordId: Boolean
    ): DeleteOutcome {
        try {
            val recordIds: List<String>
            if (byRecordId) {
                val ids = ArrayList<String>()
                for (item in archivedWaters) {
                    val caffeineHealthConnectUUID = (item as Water).getCaffeineHealthConnectUUID()
                    if (caffeineHealthConnectUUID.length != 0) {
                        ids.add(caffeineHealthConnectUUID)
                    }
                }
                recordIds = ids
            } else {
                recordIds = emptyList()
            }
            val clientRecordIds = ArrayList<String>(archivedWaters.size)
            for (item in archivedWaters) {
                clientRecordIds.add(((item as Water).getuniqueid() ?: "") + "_caffeine")
            }
            instance.deleteRecords(IntakeRecord::class, recordIds, clientRecordIds)
            return DeleteOutcome.Removed
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = e.message
            // Failures are sorted by message text. Any message containing "quota", in any case,
            // gives QuotaExhausted; everything else, including a null message, gives Failed.
            return if (message != null && message.contains("quota", true)) {
                DeleteOutcome.QuotaExhausted
            } else {
                DeleteOutcome.Failed
            }
        }
    }

    /**
     * Inserts one batch, retrying only on quota errors. Trace: a quota error on the first call
     * sets attempt to 1 and waits 1500 ms, the next waits 3000 ms, then 4500 ms. A fourth quota
     * error, with attempt at 3, returns QuotaExceeded, so at most four calls are made. Any other
     * error returns InsertFailed at once.
     */
    suspend fun insertWithRetry(
        a: HealthClient,
        caffeineItems: ArrayList<IntakeRecord>
    ): InsertOutcome {
        var attempt = 0
        while (true) {
            // The success path returns from inside the try, so the try expression only yields a
            // value when an exception was caught.
            val error = try {
                return Inserted(a.insertRecords(caffeineItems).recordIdsList)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e
            }
            val message = error.message
            val quotaHit = message != null && message.contains("quota", true)
            if (!quotaHit || attempt >= 3) {
                if (quotaHit) {
                    return QuotaExceeded
                }
                return InsertFailed
            }
            attempt++
            // Wait longer after each quota error before trying again
            delay(attempt * 1500L)
        }
    }

    /**
     * Deletes one intake record by Health Connect id. A null client or an empty id returns false
     * without a call, as does any non-cancellation exception. True means the call returned
     * normally.
     */
    suspend fun deleteRecordById(
        recordId: String,
        client: HealthClient?
    ): Boolean {
        if (client == null || recordId.length == 0) {
            return false
        }

        return try {
            client.deleteRecord(IntakeRecord::class, recordId)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only kind 16 has custom text; every other instance uses the default Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    /**
     * Deletes Health Connect records for own rows that were archived or lost their caffeine while
     * still linked. It then clears the link locally so those rows leave staleCaffeineFilter. At
     * most syncLimit rows are handled per call, in batches of 100.
     */
    suspend fun removeStaleCaffeine(a: HealthClient) {
        val dataBaseManager = WMApplication.H.getInstatnce().dataBaseManager
        val builder = StringBuilder()
        builder.append("SELECT * FROM " + dataBaseManager.TABLE_WATER + " ")
        builder.append("WHERE " + staleCaffeineFilter(dataBaseManager) + " ")
        val stale = WaterQueries.select(builder.append("LIMIT " + HealthDataType.CAFFEINE.syncLimit).toString(), null)
        if (stale.isEmpty()) {
            return
        }

        for (batch in stale.windowed(100, 100, true)) {
            // A batch delete sends both record ids and client ids.
            when (deleteFromHealth(a, batch, true)) {
                DeleteOutcome.Removed -> {
                    for (water in batch) {
                        // Clearing the id and the synced flag takes the row out of the stale set;
                        // its archived state and caffeine value are unchanged.
                        clearCaffeineLink(water)
                    }
                }
                // On quota the method stops. Rows not yet cleared stay stale and are picked up by
                // the next call.
                DeleteOutcome.QuotaExhausted -> return
                DeleteOutcome.Failed -> {
                    // Batch delete failed: delete one by one, falling back to the client record id
                    var anyRemoved = false
                    for (water in batch) {
                        // Each row is retried on its own, first by record id and client id, then
                        // by client id alone. The second try can still reach a record whose stored
                        // id is missing or no longer matches.
                        var outcome = deleteFromHealth(a, listOf(water), true)
                        if (outcome == DeleteOutcome.Failed) {
                            outcome = deleteFromHealth(a, listOf(water), false)
                        }
                        when (outcome) {
                            DeleteOutcome.Removed -> {
                                clearCaffeineLink(water)
                                anyRemoved = true
                            }
                            DeleteOutcome.QuotaExhausted -> return
                            DeleteOutcome.Failed -> {
                            }
                        }
                    }
                    // If no row in the failed batch could be removed, later batches are not tried
                    // in this call.
                    if (!anyRemoved) {
                        return
                    }
                }
            }
        }
    }

    /**
     * Returns a value from the measurement library according to kind. Kinds 22 to 27 read
     * MeasurementFlagRegistry.flags first and discard it, and kind 27 converts its result to Int.
     * Every kind without a branch, including 28, takes the last branch.
     */
    override fun get(): Any? {
        return when (kind) {
            20 -> zzahh.zzb()
            22 -> {
                MeasurementFlagRegistry.flags
                zzags.zzS()
            }
            23 -> {
                MeasurementFlagRegistry.flags
                zzags.zzai()
            }
            24 -> {
                MeasurementFlagRegistry.flags
                zzaic.zzb()
            }
            25 -> {
                MeasurementFlagRegistry.flags
                zzags.zzac()
            }
            26 -> {
                MeasurementFlagRegistry.flags
                zzags.zzj()
            }
            27 -> {
                MeasurementFlagRegistry.flags
                zzags.zzao().toInt()
            }
            else -> zzahz.zza()
        }
    }

    /**
     * Shared instances, one per kind used here. CAFFEINE_SYNC is the instance
     * removeDeletedCaffeine calls deleteRecordById on.
     */
    companion object {
        @JvmField
        var primaryFlag: Boolean = false

        @JvmField
        var secondaryFlag: Boolean = false

        @JvmField
        val DEFAULT = IntegritySampler(0)

        @JvmField
        val ALTERNATE = IntegritySampler(1)

        @JvmField
        val SECONDARY = IntegritySampler(2)

        @JvmField
        val CAFFEINE_SYNC = IntegritySampler(3)

        @JvmField
        val REGISTRY_FACTORY = IntegritySampler(5)

        @JvmField
        val SERVICE_FLAG = IntegritySampler(20)

        @JvmField
        val FIRST_SETTING = IntegritySampler(22)

        @JvmField
        val SECOND_SETTING = IntegritySampler(23)

        @JvmField
        val THIRD_SETTING = IntegritySampler(24)

        @JvmField
        val FOURTH_SETTING = IntegritySampler(25)

        @JvmField
        val FIFTH_SETTING = IntegritySampler(26)

        @JvmField
        val INT_SETTING = IntegritySampler(27)

        @JvmField
        val DEFAULT_FLAG = IntegritySampler(28)

        /**
         * Writes every Water in the list in one transaction. When shouldUpdate is true each row is
         * updated by unique id; otherwise each is inserted with its unique id set. Each element
         * must be a Water. An insert conflict or any other exception ends the transaction without
         * marking it successful, so no row of the list is written. An update whose unique id
         * matches no row changes nothing and raises no error.
         */
        @JvmStatic
        fun saveWaterRecords(result: ArrayList<*>, shouldUpdate: Boolean) {
            val watersql: DataBaseManager = WMApplication.H.getInstatnce().dataBaseManager
            val database: SQLiteDatabase = watersql.writableDatabase
            database.beginTransaction()
            try {
                try {
                    for (model in result) {
                        val water = model as Water
                        // Every column below is written on update too, so the object must hold the
                        // full current row, not just the changed fields.
                        val values = ContentValues()
                        values.put(watersql.KEY_AMOUNT, water.getAmount())
                        values.put(watersql.KEY_DATE, water.getDateTime())
                        values.put(watersql.KEY_DTSTRING, water.getDateString())
                        values.put(watersql.KEY_SUGAMT, water.getSugAmount())
                        values.put(watersql.KEY_OTHERDRINKVALUE, water.getotherDrinkValue())
                        values.put(watersql.KEY_HYDRATIONFACTOR, water.gethydrationFactor())
                        values.put(watersql.KEY_DRINKTYPE, water.getdrinkType())
                        values.put(watersql.KEY_CUPNAME, water.getcupName())
                        values.put(watersql.KEY_CUPICON, water.getcupIcon())
                        values.put(watersql.KEY_CUPCOLOR, water.getcupColor())
                        values.put(watersql.KEY_SOURCE, water.getsource())
                        values.put(watersql.KEY_DTMONTH, water.getdtMonth())
                        values.put(watersql.KEY_UPDATEDATE, water.getUpdatedDate())
                        values.put(watersql.KEY_CAFFEINE_VALUE, water.getCaffeineValue())
                        values.put(watersql.KEY_DRINK_RECORD_TYPE, water.getDrinkRecordType())
                        values.put(watersql.KEY_HEALTH_CONNECT_UUID, water.getHealthConnectUUID())
                        values.put(watersql.KEY_HEALTH_CONNECT_DATA_ORIGIN, water.getHealthConnectDataOrigin())
                        values.put(watersql.KEY_IS_HEALTH_CONNECT_SYNC, water.getIsHealthConnectSync())
                        values.put(watersql.KEY_IS_CAFFEINE_HC_SYNC, water.getIsCaffeineHCSync())
                        values.put(watersql.KEY_CAFFEINE_HEALTH_CONNECT_UUID, water.getCaffeineHealthConnectUUID())
                        values.put(watersql.KEY_SAMSUNGHEALTHSYNC, water.isSamsungHealthSync)
                        values.put(watersql.KEY_ISARCHIVED, water.getisArchived())
                        values.put(watersql.KEY_ISCLOUDKITUPDATE, water._isCloudKitupdate)
                        values.put(watersql.KEY_ISCLOUDKITSYNC, water._isCloudKitSync)
                        if (shouldUpdate) {
                            database.update(
                                watersql.TABLE_WATER,
                                values,
                                watersql.KEY_UNIQUEID + " = ?",
                                arrayOf(water.getuniqueid())
                            )
                        } else {
                            values.put(watersql.KEY_UNIQUEID, water.getuniqueid())
                            database.insertOrThrow(watersql.TABLE_WATER, null, values)
                        }
                    }
                } catch (e: Exception) {
                    throw e
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Unlinks rows from Health Connect in one transaction. Rows of record type 1 are archived;
         * other rows remain but their caffeine drops to 0. Both lose their record id and synced
         * flag and get the cloud flags and update time. With strictMatch the update also requires
         * the row to be synced, unarchived, own-source, and to have the caffeine, date and record
         * type of the object, so a row edited since it was read is left alone.
         */
        @JvmStatic
        fun detachCaffeineRecords(waters: List<*>, strictMatch: Boolean) {
            if (waters.isEmpty()) {
                return
            }
            val watersql = WMApplication.H.getInstatnce().dataBaseManager
            val database = watersql.writableDatabase
            // One timestamp is used for the whole batch, so all rows get the same update time.
            val now = AppUtils.toDateTimeString(Date())
            database.beginTransaction()
            try {
                try {
                    for (item in waters) {
                        val water = item as Water
                        val values = ContentValues()
                        // Imported caffeine rows are archived, own drinks only lose their caffeine value
                        if (water.getDrinkRecordType() == 1) {
                            values.put(watersql.KEY_ISARCHIVED, 1)
                        } else {
                            values.put(watersql.KEY_CAFFEINE_VALUE, 0.0)
                        }
                        values.put(watersql.KEY_CAFFEINE_HEALTH_CONNECT_UUID, "")
                        values.put(watersql.KEY_IS_CAFFEINE_HC_SYNC, 0)
                        values.put(watersql.KEY_ISCLOUDKITSYNC, 0)
                        values.put(watersql.KEY_ISCLOUDKITUPDATE, 1)
                        values.put(watersql.KEY_UPDATEDATE, now)
                        val extraCondition = if (strictMatch) {
                            " AND " + watersql.KEY_IS_CAFFEINE_HC_SYNC + " = 1 AND " +
                                    watersql.KEY_ISARCHIVED + " = 0 AND " +
                                    watersql.KEY_CAFFEINE_VALUE + " = ? AND " + watersql.KEY_DATE +
                                    " = ? AND " + watersql.KEY_DRINK_RECORD_TYPE + " = ? " +
                                    ownSourceFilter(watersql)
                        } else {
                            ""
                        }
                        // The where clause always matches the current record id as well as the
                        // unique id, so a row linked to another record in the meantime is not
                        // touched.
                        val whereClause = watersql.KEY_UNIQUEID + " = ? AND " +
                                watersql.KEY_CAFFEINE_HEALTH_CONNECT_UUID + " = ?" + extraCondition
                        // Arguments follow the placeholder order: unique id and record id, then
                        // caffeine, date and record type in the strict case. ownSourceFilter adds
                        // no placeholders.
                        val whereArgs = if (strictMatch) {
                            arrayOf(
                                water.getuniqueid() ?: "",
                                water.getCaffeineHealthConnectUUID(),
                                water.getCaffeineValue().toString(),
                                water.getDateTime(),
                                water.getDrinkRecordType().toString()
                            )
                        } else {
                            arrayOf(water.getuniqueid() ?: "", water.getCaffeineHealthConnectUUID())
                        }
                        database.update(watersql.TABLE_WATER, values, whereClause, whereArgs)
                    }
                } catch (e: Exception) {
                    throw e
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        @JvmStatic
        fun archiveImportedCaffeine(caffeineIDs: List<*>) {
            val watersql = WMApplication.H.getInstatnce().dataBaseManager
            val database = watersql.writableDatabase
            val now = AppUtils.toDateTimeString(Date())
            database.beginTransaction()
            try {
                try {
                    for (item in caffeineIDs) {
                        val caffeineId = item as String
                        val values = ContentValues().apply {
                            put(watersql.KEY_ISARCHIVED, 1)
                            put(watersql.KEY_ISCLOUDKITSYNC, 0)
                            put(watersql.KEY_ISCLOUDKITUPDATE, 1)
                            put(watersql.KEY_UPDATEDATE, now)
                        }

                        database.update(
                            watersql.TABLE_WATER,
                            values,
                            "${watersql.KEY_CAFFEINE_HEALTH_CONNECT_UUID} = ? AND ${watersql.KEY_ISARCHIVED} = 0 " +
                                    "AND ${watersql.KEY_DRINK_RECORD_TYPE} = 1 AND ${watersql.KEY_SOURCE} = ?",
                            arrayOf(
                                caffeineId,
                                DrinkSource.HealthConnect.title
                            )
                        )
                    }
                } catch (e: Exception) {
                    throw e
                }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        @JvmStatic
        fun createPreferencesStore(scope: CoroutineScope?, produceFile: Function0<*>, defaultsMask: Int): PreferencesStore {
            // When defaultsMask has the 4 bit set, the given scope is replaced by a new IO scope
            // on a SupervisorJob, so one failing child does not cancel the store's other work.
            // Otherwise the passed scope, possibly null, is used.
            val storeScope = if ((defaultsMask and 4) != 0) CoroutineScope(Dispatchers.IO + SupervisorJob()) else scope
            val producer = ProducerAdapter(produceFile, 1)
            // The store reads and writes its file through the producer with the default
            // preferences codec. It gets a single migration initializer holding no migrations, and
            // the returned store wraps another PreferencesStore built on the engine.
            val storage = DataFileStorage(StorageFileSystem, PreferencesCodec.DEFAULT, producer)
            val callback = StoreCallback(14)
            val initializers = listOf(MigrationInitializer(emptyList<Any>(), null, 0))
            val engine = DataStoreEngine(storage, initializers, callback, storeScope)
            val store = PreferencesStore(engine)
            return PreferencesStore(store)
        }

        /**
         * Deletes text around a collapsed cursor, widened to cover whole emoji spans, and returns
         * true only when it deleted something. It returns false without changes for a null
         * editable, negative lengths, no selection, a non-empty selection, a broken surrogate pair
         * in code-point mode, or a range touching no EmojiGlyphSpan. The deletion runs inside a
         * batch edit on field.
         */
        @JvmStatic
        fun deleteSurroundingEmoji(
            field: BatchEditTarget,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            var deleteStart: Int
            var deleteEnd: Int
            // In code-point mode the lengths count code points, so a surrogate pair counts as one
            // unit.
            if (inCodePoints) {
                // Step back over whole code points; an unpaired surrogate gives -1
                var i = selectionStart
                var remaining = Math.max(beforeLength, 0)
                var codePointCount = editable.length
                deleteStart = -1
                // Trace: "a" followed by a two-char emoji, cursor at 3, beforeLength 1. Index 2 is
                // a low surrogate, so a high one must come next; index 1 is high, remaining
                // becomes 0, and deleteStart is 1.
                if (i >= 0 && codePointCount >= i && remaining >= 0) {
                    var expectHighSurrogate = false
                    while (true) {
                        if (remaining == 0) {
                            deleteStart = i
                            break
                        }
                        --i
                        if (i < 0) {
                            // Reaching the start of the text with count left clamps to 0, unless a
                            // low surrogate is still waiting for its pair.
                            deleteStart = if (expectHighSurrogate) -1 else 0
                            break
                        }
                        val charAt: Char = editable[i]
                        if (expectHighSurrogate) {
                            if (!Character.isHighSurrogate(charAt)) {
                                // A low surrogate without a high one before it leaves deleteStart
                                // at -1.
                                break
                            }
                            --remaining
                            expectHighSurrogate = false
                        } else if (!Character.isSurrogate(charAt)) {
                            --remaining
                        } else if (Character.isHighSurrogate(charAt)) {
                            // A high surrogate met first when stepping back is unpaired, so the
                            // walk fails.
                            break
                        } else {
                            expectHighSurrogate = true
                        }
                    }
                }

                // Step forward over whole code points; an unpaired surrogate gives -1
                i = selectionEnd
                remaining = Math.max(afterLength, 0)
                codePointCount = editable.length
                deleteEnd = -1
                // Trace: an emoji at index 0 followed by "b", cursor 0, afterLength 1. Index 0 is
                // high, so i moves to 1 expecting a low; index 1 is low, remaining reaches 0, and
                // deleteEnd is 2.
                if (i >= 0 && codePointCount >= i && remaining >= 0) {
                    var expectLowSurrogate = false
                    while (true) {
                        if (remaining == 0) {
                            deleteEnd = i
                            break
                        }
                        if (i >= codePointCount) {
                            // Running off the end clamps to the text length, unless a high
                            // surrogate is still waiting for its pair.
                            deleteEnd = if (expectLowSurrogate) -1 else codePointCount
                            break
                        }
                        val charAt2: Char = editable[i]
                        if (expectLowSurrogate) {
                            if (!Character.isLowSurrogate(charAt2)) {
                                break
                            }
                            --remaining
                            ++i
                            expectLowSurrogate = false
                        } else if (!Character.isSurrogate(charAt2)) {
                            --remaining
                            ++i
                        } else if (Character.isLowSurrogate(charAt2)) {
                            break
                        } else {
                            ++i
                            expectLowSurrogate = true
                        }
                    }
                }

                if (deleteStart == -1 || deleteEnd == -1) {
                    return false
                }
            } else {
                // In char mode both ends are only clamped to the text, so a surrogate pair may be
                // split before the emoji widening below.
                deleteStart = Math.max(selectionStart - beforeLength, 0)
                deleteEnd = Math.min(selectionEnd + afterLength, editable.length)
            }

            // Only emoji spans overlapping the range matter; without one, nothing is deleted.
            val spans = editable.getSpans(deleteStart, deleteEnd, EmojiGlyphSpan::class.java)
            if (spans != null && spans.size != 0) {
                for (item in spans) {
                    val spanStart = editable.getSpanStart(item)
                    val spanEnd = editable.getSpanEnd(item)
                    // The range grows to cover every overlapping span fully, so a partly selected
                    // emoji is removed whole.
                    deleteStart = Math.min(spanStart, deleteStart)
                    deleteEnd = Math.max(spanEnd, deleteEnd)
                }

                // Bounds are clamped to the text once more before deleting.
                val start = Math.max(deleteStart, 0)
                val end = Math.min(deleteEnd, editable.length)
                field.beginBatchEdit()
                editable.delete(start, end)
                field.endBatchEdit()
                return true
            }
            return false
        }

        @JvmStatic
        fun importedCaffeineFilter(item: DataBaseManager): String {

            return "AND ${item.KEY_DRINK_RECORD_TYPE} = 1 " +
                    "AND ${item.KEY_SOURCE} = '${DrinkSource.HealthConnect.title}' "

        }

        /**
         * Removes a row's link to Health Connect by setting the synced flag to 0 and emptying the
         * record id. It applies only while the row still has the unique id and record id the
         * object holds. COALESCE makes a NULL stored id match an object whose id is empty.
         * Archived state and caffeine are not touched, and without a dbManager nothing happens.
         */
        @JvmStatic
        fun clearCaffeineLink(item: Water) {
            val dbManager = WMApplication.H.getInstatnce().dbManager ?: return
            val database = dbManager.writableDatabase
            val tableFactory = dbManager.TABLE_WATER

            val values = ContentValues().apply {
                put(dbManager.KEY_IS_CAFFEINE_HC_SYNC, 0)
                put(dbManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID, "")
            }

            database.update(
                tableFactory,
                values,
                "${dbManager.KEY_UNIQUEID} = ? AND COALESCE(${dbManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID}, '') = ?",
                arrayOf(item.getuniqueid() ?: "", item.getCaffeineHealthConnectUUID())
            )

        }

        /**
         * Marks a row as written to Health Connect, optionally storing the new record id. The
         * cache entry is added only when both a non-empty id and a start time are given. The
         * update is guarded by unique id, caffeine value, date and the record id as read, so it
         * applies only when the row is unchanged since it was read.
         */
        @JvmStatic
        fun markCaffeineSynced(item: Water, caffeineHealthConnectUUID: String?, caffeineAt: Instant?) {

            if (caffeineHealthConnectUUID != null && caffeineHealthConnectUUID.length != 0 && caffeineAt != null) {
                SyncedRecordCache.remember("own", mapOf(caffeineHealthConnectUUID to caffeineAt))
            }

            val dbManager = WMApplication.H.getInstatnce().dbManager ?: return
            val database = dbManager.writableDatabase ?: return

            val values = ContentValues().apply {
                put(dbManager.KEY_IS_CAFFEINE_HC_SYNC, 1)
                // A null or empty id keeps the stored id; this is how invalid or skipped rows are
                // flagged as handled without a record.
                if (!caffeineHealthConnectUUID.isNullOrEmpty()) {
                    put(dbManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID, caffeineHealthConnectUUID)
                }
                put(dbManager.KEY_ISCLOUDKITSYNC, 0)
                put(dbManager.KEY_ISCLOUDKITUPDATE, 1)
                put(dbManager.KEY_UPDATEDATE, AppUtils.toDateTimeString(Date()))
            }

            val updated = database.update(
                dbManager.TABLE_WATER,
                values,
                ("${dbManager.KEY_UNIQUEID} = ? AND ${dbManager.KEY_CAFFEINE_VALUE} = ? AND ${dbManager.KEY_DATE} = ? " +
                        "AND COALESCE(${dbManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID}, '') = ?"),
                arrayOf(
                    item.getuniqueid() ?: "",
                    item.getCaffeineValue().toString(),
                    item.getDateTime(),
                    item.getCaffeineHealthConnectUUID()
                )
            )

            // Row changed since it was read: only attach the new record id if it has none yet
            if (updated == 0) {
                // With an id in hand, the row gets it but keeps the synced flag at 0, so
                // pendingCaffeineFilter picks it up again while it has caffeine. A row that
                // already holds another id is left as is, and without an id nothing more is
                // written.
                if (!caffeineHealthConnectUUID.isNullOrEmpty()) {
                    val fallbackValues = ContentValues(values).apply {
                        put(dbManager.KEY_IS_CAFFEINE_HC_SYNC, 0)
                    }
                    database.update(
                        dbManager.TABLE_WATER,
                        fallbackValues,
                        ("${dbManager.KEY_UNIQUEID} = ? " +
                                "AND ${dbManager.KEY_CAFFEINE_HEALTH_CONNECT_UUID} = ''"),
                        arrayOf(
                            item.getuniqueid() ?: ""
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun ownSourceFilter(item: DataBaseManager): String {

            val SOURCE_DEVICE = DrinkSource.MobileApp.title
            val SOURCE_WATCH = DrinkSource.WatchApp.title

            return "AND ${item.KEY_SOURCE} IN ('$SOURCE_DEVICE', '$SOURCE_WATCH') " +
                    "AND (${item.KEY_HEALTH_CONNECT_DATA_ORIGIN} IS NULL OR ${item.KEY_HEALTH_CONNECT_DATA_ORIGIN} = '' OR ${item.KEY_HEALTH_CONNECT_DATA_ORIGIN} = '${AppUtils.packageName}') "
        }

        @JvmStatic
        fun staleCaffeineFilter(item: DataBaseManager): String {

            return "" +
                    "(${item.KEY_CAFFEINE_HEALTH_CONNECT_UUID} != '' OR ${item.KEY_IS_CAFFEINE_HC_SYNC} = 1) " +
                    "AND (${item.KEY_ISARCHIVED} = 1 OR ${item.KEY_CAFFEINE_VALUE} <= 0) " +
                    ownSourceFilter(item)
        }

        @JvmStatic
        fun pendingCaffeineFilter(item: DataBaseManager): String {
            val builder = StringBuilder()
            builder.append(item.KEY_IS_CAFFEINE_HC_SYNC + " = 0 ")
            builder.append("AND " + item.KEY_CAFFEINE_VALUE + " > 0 ")
            builder.append("AND " + item.KEY_ISARCHIVED + " = 0 ")
            var cutoff = SyncSettings.caffeineHCWriteCutoff
            if (cutoff.length <= 0) {
                // No cutoff stored yet: start 30 days back and keep that date
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.DAY_OF_YEAR, -30)
                cutoff = AppUtils.toDateTimeString(calendar.time)
                SyncSettings.caffeineHCWriteCutoff = cutoff
            }
            return builder.append("AND " + item.KEY_DATE + " >= '" + cutoff + "' ")
                .append(ownSourceFilter(item))
                .toString()
        }

        @JvmStatic
        fun selectActiveWaters(
            item: DataBaseManager,
            startTime: Instant,
            endTime: Instant,
            sourceFilter: String
        ): ArrayList<Water> {
            val query =
                "SELECT * FROM ${item.TABLE_WATER} " +
                        "WHERE ${item.KEY_ISARCHIVED} = 0 " +
                        "AND ${item.KEY_DATE} >= ? " +
                        "AND ${item.KEY_DATE} < ? " +
                        sourceFilter

            return WaterQueries.select(
                query,
                arrayOf(
                    AppUtils.toDateTimeString(Date.from(startTime)),
                    AppUtils.toDateTimeString(Date.from(endTime))
                )
            )
        }
    }
}
