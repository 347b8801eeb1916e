package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.request.ChangesTokenRequest

suspend fun SyncTask.runSync() {
    started = true
    val backend = ProviderConstants.KIND_ZERO
    val consumer = consumer
    val recordClient = recordClient
    val app = app
    val callback = syncCallback
    val hasToken = TokenStore.loadStoredToken(consumer).isNotEmpty()
    // A token is treated as stale only when one exists and this consumer opts into rereading.
    val staleToken = hasToken && consumer.rereadsOnStaleToken && ObjectPool3.isTokenStale(consumer)
    if (staleToken) {
        // Clear the stale token so that the records are read in full.
        consumer.toString()
        // Clearing the saved token makes the next run do a full read.
        AppPreferences.putStringWithDate(consumer.tokenKey, null)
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

/** A changes token for consumer's record type, from which later syncs read only what changed. */
suspend fun HealthConnectClient.queryRecordType(consumer: ConsumerState): String =
    getChangesToken(ChangesTokenRequest(setOf(consumer.recordType)))

suspend fun WMApplication.logCupFromList(cupIndex: Int) {
    // While this flag is set, defaulting to true when absent, no cup is logged.
    if (WMApplication.getBoolean("wistutorialinprog", true)) {
        return
    }
    val cups = CupRepository.loadCups(this, true)
    // An index outside the cup list returns before any sound or logging.
    val cup: CommonCup = cups.getOrNull(cupIndex) as CommonCup? ?: return

    CommonUtils.playCupLogSound(this)
    // The sound plays first, but the widget refresh and watch sync run only when logging succeeds.
    if (!CommonUtils.logCupIntake(cup)) return
    WidgetRefresher.refreshSuspend()

    startWatchSync()
}
