/*
 * Collects a Recomposer's state to decide when to show a notice banner. On each Idle state, it
 * compares changeCount with the count stored in lastTimeZone. If no new changes have happened and
 * the banner is already shown, it stops there; otherwise it asks bannerChecker. If the banner is
 * hidden and the checker agrees, it emits true and starts the timer. On ShutDown it cancels the
 * given scope.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun CoroutineScope.recomposerWatcher(
    it: Recomposer,
    bannerChecker: NoticeBannerChecker,
    lastTimeZone: ColorRef,
    context: Context,
    isTimeZoneChanged: ValueProvider<BannerConfig>,
    shouldShowBanner: MutableStateFlow<Boolean>,
    bannerTimer: BannerTimer,
    noticeBannerBehavior: BannerBehavior,
    coroutineScope: CoroutineScope
) {
    // currentState is a StateFlow, which never completes, so this call only returns through
    // cancellation.
    it.currentState.collect { androidNoticeBannerState ->
        when (androidNoticeBannerState) {

            Recomposer.State.Idle -> {
                val totalChanges = it.changeCount
                // For example, with a stored 10 and a changeCount of 10 while the banner shows,
                // this is true and the check is skipped. If the banner is hidden, the checker runs
                // even with no new changes.
                val hasRecompositionsOccurred =
                    totalChanges <= lastTimeZone.value &&
                            shouldShowBanner.value
                if (hasRecompositionsOccurred) {
                    lastTimeZone.value = totalChanges
                    return@collect
                }
                val hasAndroidNoticeBannerChanged = bannerChecker.shouldShow(
                    context,
                    isTimeZoneChanged.get()
                )
                if (shouldShowBanner.value.not() &&
                    hasAndroidNoticeBannerChanged
                ) {
                    shouldShowBanner.emit(true)
                    (bannerTimer as BannerTimerImpl).start(
                        noticeBannerBehavior.initialTimeout
                    )
                }
                // Re-read after suspension, the count may have moved on meanwhile
                lastTimeZone.value = it.changeCount
            }

            Recomposer.State.ShutDown -> {
                // This cancels coroutineScope, the scope passed as a parameter, rather than the
                // receiver scope.
                CoroutineRunner.cancel(
                    coroutineScope,
                    null
                )
            }

            else -> {}
        }
    }
}
