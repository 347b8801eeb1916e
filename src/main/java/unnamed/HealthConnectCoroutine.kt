/*
 * Suspending helpers: one fetches a Health Connect changes token for a consumer's record type; the
 * other logs a stored cup by index, refreshes widgets and starts a watch sync.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.request.ChangesTokenRequest

/** A changes token for consumer's record type, from which later syncs read only what changed. */
suspend fun HealthConnectClient.queryRecordType(consumer: ConsumerState): String =
    getChangesToken(ChangesTokenRequest(setOf(consumer.recordType)))

suspend fun WMApplication.logCupFromList(cupIndex: Int) {
    // An unset flag counts as true, so logging is skipped.
    if (WMApplication.getBoolean("wistutorialinprog", true)) {
        return
    }
    val cups = CupRepository.loadCups(this, true)
    // An out-of-range index returns silently, while a non-null entry that is not a CommonCup
    // throws.
    val cup: CommonCup = cups.getOrNull(cupIndex) as CommonCup? ?: return

    CommonUtils.playCupLogSound(this)
    // The sound has already played even when logging fails, but widgets and the watch sync update
    // only on success.
    if (!CommonUtils.logCupIntake(cup)) return
    WidgetRefresher.refreshSuspend()

    startWatchSync()
}
