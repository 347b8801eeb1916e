/*
 * Reads health records of one data type from the client over a time range, one page at a time. It
 * imports each non-empty page and collects the IDs of all records it reads. The start of the range
 * depends on the type, and for hydration it may be raised to a configured floor. A preparation
 * step runs before reading and returns a block, which is called with the collected IDs only after
 * every page has been read and the coroutine is still active. Any read failure other than
 * cancellation returns false, and the block is not called.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashSet
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class RecordSyncCoroutine(
    private val type: HealthDataType,
    private val repository: SyncManager,
    private val app: WMApplication,
    private val syncClient: HealthConnectClient,
) {
    suspend fun run(): Boolean {
        val endTime = ZonedDateTime.now(ZoneId.systemDefault())
        val db = ResolverUtils.dateNormalizer

        // Hydration and body use the fallback date. Caffeine uses the profile's tracking start
        // date when there is one.
        val startTime = when (type) {
            HealthDataType.HYDRATION,
            HealthDataType.BODY -> fallbackStartDate()
            HealthDataType.CAFFEINE -> {
                val profile = RepositoryProvider.getInstance().profile
                profile?.caffeineTrackingStartDate ?: fallbackStartDate()
            }
        }

        var startDate = db.normalize(startTime).toInstant().atZone(
            ZoneId.systemDefault()
        )
        val end = endTime

        if (type == HealthDataType.HYDRATION) {
            val floor = FeatureGate.hCHydrationReadFloor
            var floorStart: ZonedDateTime? = null
            // A floor that is empty or does not match the date pattern is ignored.
            if (floor.isNotEmpty()) {
                try {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    floorStart = LocalDateTime.parse(floor, formatter).atZone(ZoneId.systemDefault())
                } catch (e: Exception) {
                    // ignore
                }
            }
            // The start only moves later, never earlier. It is capped at one second before the end
            // so the range stays non-empty. For example, with an end of 12:00:00 and a floor of
            // 12:00:05, the start becomes 11:59:59.
            if (floorStart != null && floorStart.isAfter(startDate)) {
                val oneSecondAgo = endTime.minusSeconds(1L)
                startDate = if (floorStart.isAfter(oneSecondAgo)) oneSecondAgo else floorStart
            }
        }

        val startInstant = startDate.toInstant()
        val endInstant = end.toInstant()
        // This is prepared before any read. The block it returns is called once at the end with
        // every record ID that was read.
        val saveBlock = repository.prepareRangeSync(app, startInstant, endInstant)

        val isCaffeine = type == HealthDataType.CAFFEINE
        val appPackage = WaterUtils.getPackageName()
        val seenIds = HashSet<String>()
        var pageToken = ""

        while (true) {
            val page = try {
                // If the start is not before the end, require throws inside this try. The
                // exception is caught below, and the method returns false.
                require(startInstant.isBefore(endInstant)) {
                    "end time needs be after start time"
                }
                val request = ReadRecordsRequest2(
                    type.recordType,
                    TimeRange2(startInstant, endInstant),
                    type.syncLimit,
                    pageToken.ifEmpty { null },
                )
                val response = syncClient.readRecords(request)
                // For every type except caffeine, records whose data origin is this app's own
                // package are dropped.
                val records = if (isCaffeine || response.records.isEmpty()) {
                    response.records
                } else {
                    response.records.filter { it.metadata.dataOrigin.packageName != appPackage }
                }
                // A missing page token becomes an empty string, which ends the loop after this
                // page.
                Pair(ArrayList(records), response.pageToken ?: "")
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                return false
            }

            val records0 = page.first
            pageToken = page.second

            for (record in records0) {
                // The set keeps each ID once, even if it appears on more than one page.
                seenIds.add(record.metadata.id)
            }

            if (records0.isNotEmpty()) {
                app.getHcSyncManagerNew()?.setIsChanges(true)
                val firstId = records0.first().metadata?.id ?: ""
                // The key combines the first record's ID with the page size, for example
                // "initial:abc:50".
                val pageKey = "initial" + ":" + firstId + ":" + records0.size
                ConfigStore.importPageWithRetry(
                    type,
                    pageKey,
                ) {
                    repository.importRecords(app, records0)
                }
            }

            if (pageToken.isEmpty()) break
        }

        // This throws if the coroutine was cancelled, so the save block never runs after
        // cancellation.
        coroutineContext.ensureActive()
        saveBlock(seenIds)
        return true
    }

    /**
     * Returns whichever is earlier, the install date or the date of the first water record.
     */
    private fun fallbackStartDate(): Date {
        val firstWaterRecord = WaterRecordRepository.getFirstWaterRecord()
        var result = AppGlobals.settings.getInstallDate()
        if (firstWaterRecord != null && firstWaterRecord.date.before(result)) {
            result = firstWaterRecord.date
        }
        return result
    }
}
