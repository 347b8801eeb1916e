package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/** Runs one attempt and pairs its result, or a [RetryFailure] built from the thrown error, with `true`. */
suspend fun RetryWorker.retryOutcome(): Pair<Any, Any> {
    val outcome: Any = try {
        runAttempt(true)
    } catch (e: Throwable) {
        RetryFailure(e, failureTracker.getFailureCode())
    }
    return Pair(outcome, true)
}

/** Emits the pending value, passing the null sentinel on as `null`, then clears it. */
suspend fun FlowCollector<Any?>.emitPending(pending: PendingValue) {
    val value = pending.value
    emit(if (value === FlowSymbols.NULL) null else value)
    pending.value = null
}

suspend fun SyncTask.runSync() {
    started = true
    val backend = ChangeLogSync
    val consumer = consumer
    val recordClient = recordClient
    val app = app
    val callback = syncCallback
    val hasToken = TokenStore.getToken(consumer).isNotEmpty()
    // A token is treated as stale only when one exists and this consumer opts into rereading.
    val staleToken = hasToken && consumer.rereadsOnStaleToken && ObjectPool3.isTokenStale(consumer)
    if (staleToken) {
        // Clear the stale token so that the records are read in full.
        consumer.toString()
        // Clearing the saved token makes the next run do a full read.
        AppPreferences.putStringWithDate(consumer.getTokenKey(), null)
    }
    // Only a present, non-stale token allows reading changes since the last sync; otherwise every
    // record is read.
    suspender = if (hasToken && !staleToken) {
        backend.syncChanges(consumer, recordClient, app, callback)
    } else {
        FullSync.run(
            { recordClient.queryRecordType(consumer) },
            { FullSync.readAll(consumer, callback, app, recordClient) },
            { consumer.toString() },
        )
    }
}

suspend fun HealthRecordsClient.queryRecordType(consumer: ConsumerState): Any {
    val request = RecordRequest(setOf(consumer.recordType))
    return fetchChangesToken(request)
}

suspend fun ChangeLogReader.fetchChangeLogToken(request: RecordRequest): Any =
    suspendCancellableCoroutine { continuation ->
        val builder = RequestBuilders.newChangeLogTokenRequestBuilder()
        request.dataOriginFilters.forEach {
            RequestBuilders.addChangeLogDataOrigin(builder, Ac4Util.toPlatformDataOrigin(it))
        }
        request.recordTypes.forEach {
            RequestBuilders.addChangeLogRecordType(builder, RecordTypes.toPlatformRecordClass(it))
        }
        healthConnectManager.getChangeLogToken(
            builder.build(),
            executor,
            ResultCallback(continuation),
        )
    }

suspend fun ChangeLogReader.readRecordPage(request: ReadRecordsRequest2): Any =
    suspendCancellableCoroutine { continuation ->
        val manager = healthConnectManager
        RequestBuilders.initReadRequests()
        manager.readRecords(
            RequestBuilders.newReadRecordsRequestBuilder(
                RecordTypes.toPlatformRecordClass(request.recordType),
            ).setTimeRangeFilter(
                FilterBuilders.newTimeInstantRangeFilterBuilder()
                    .setStartTime(request.timeRangeFilter.startTime)
                    .setEndTime(request.timeRangeFilter.endTime)
                    .build(),
            ).setPageSize(request.pageSize)
                .apply {
                    request.dataOriginFilter
                        .forEach { RequestBuilders.addReadDataOrigin(this, Ac4Util.toPlatformDataOrigin(it)) }
                    // A page token continues an earlier read, so only the first page sets the sort
                    // order.
                    request.pageToken?.let { FilterBuilders.setPageToken(this, it.toLong()) }
                    if (request.pageToken == null) FilterBuilders.setAscendingOrder(this, request.ascendingOrder)
                }.build(),
            executor,
            ResultCallback(continuation),
        )
    }

suspend fun WMApplication.logCupFromList(cupIndex: Int) {
    // While this flag is set, defaulting to true when absent, no cup is logged.
    if (AnimatedContentFilter.getBooleanPref(
            WMApplication.instance,
            "wistutorialinprog",
            true,
        )
    ) {
        return
    }
    val cups = CupRepository.loadCups(this, true)
    // An index outside the cup list returns before any sound or logging.
    val cup: CommonCup = CollectionUtils.getOrNull(cupIndex, cups) ?: return

    CommonUtils.playCupLogSound(this)
    // The sound plays first, but the widget refresh and watch sync run only when logging succeeds.
    if (!CommonUtils.logCupIntake(cup)) return
    WidgetRefresher.instance.refreshSuspend()

    startWatchSync()
}
