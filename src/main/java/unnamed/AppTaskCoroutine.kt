package unnamed

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.google.firebase.sessions.SessionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Several small coroutine bodies sharing one class; [caseId] selects which one runs.
 */
class AppTaskCoroutine private constructor(
    val caseId: Int,
    var label: Int,
    var firstArg: Any?,
    val secondArg: Any?
) : suspend (CoroutineScope) -> Unit
{
    // Always case 2; the actor is kept in secondArg, which the message loop reads, and firstArg
    // stays null.
    constructor(actor: MessageActor) : this(2, 0, null, actor)

    // caseId comes last here, unlike in the primary constructor, so callers must pass it third.
    constructor(firstArg: Any?, secondArg: Any?, caseId: Int) : this(caseId, 0, firstArg, secondArg)

    // The weight unit is held in label, which case 5 reads back as the selected unit.
    constructor(weightUnit: Int, activity: PremiumActions, viewModel: ProfileSettingsViewModel) :
        this(5, weightUnit, activity, viewModel)

    override suspend fun invoke(receiver: CoroutineScope): Unit {
        when (caseId) {
            0 -> {
                val settingsVm = firstArg as SettingsViewModel
                // The child tasks are launched, not awaited, so isReady turns true about 130 ms
                // after start whether or not they have finished.
                delay(80L)
                settingsVm.viewModelScope.launch(block = SettingsViewModelTask(settingsVm, 6))
                val linkedVm = secondArg as LinkedViewModel
                linkedVm.viewModelScope.launch(block = LinkedViewModelTask(linkedVm, 25))
                delay(50L)
                settingsVm.isReady.value = true
            }
            1 -> {
                val data = secondArg as SessionData
                val repo = firstArg as SessionRepository
                try {
                    repo.dataStore.update(SessionUpdateTask(repo, 1))
                } catch (e: Exception) {
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + e.message)
                    // If the update fails but the session has not expired, the current session
                    // data is kept and no fallback session is created.
                    if (!repo.isExpired(data)) return
                    val details = repo.generator.newSession(data.sessionDetails)
                    repo.`setLocalSessionData$com_google_firebase_firebase_sessions`(
                        SessionData.a(data, details, null, null, 4)
                    )
                    val publisher = repo.publisher as SessionPublisher
                    CoroutineScope(publisher.backgroundContext).launch(
                        block = SessionPublishTask(publisher, details)
                    )
                    val sessionId = details.sessionId
                    // The change is reported as FALLBACK so listeners can tell it apart from a
                    // normal session update.
                    repo.notifySessionChange(sessionId, SessionChangeType.FALLBACK)
                }
            }
            2 -> {
                val actor = secondArg as MessageActor
                // The loop stops only when the decrement reaches exactly zero, so starting at zero
                // would go negative and never stop; this check throws IllegalStateException
                // instead.
                check((actor.pending as AtomicCounter).get() > 0)
                // Consume queued messages until the pending count drops to zero.
                do {
                    (actor.scope as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.consumer as suspend (Any?) -> Any?
                    val message = (actor.queue as MessageQueue).receive()
                    consumer(message)
                } while ((actor.pending as AtomicCounter).value.decrementAndGet() != 0)
            }
            3 -> {
                val function = secondArg as Function0<Unit>
                try {
                    val repo = firstArg as ItemSetLoader
                    repo.load()
                } finally {
                    // Runs whether load returns or throws, so the callback always fires.
                    function.invoke()
                }
            }
            4 -> {
                delay(50L)
                val mutableState = secondArg as MutableState<Boolean>
                val viewModel = firstArg as ProfileSettingsViewModel
                viewModel.viewModelScope.launch(block = ProfileSettingsTask(viewModel, 20))
                delay(50L)
                mutableState.value = true
            }
            5 -> {
                val settingsModel = secondArg as ProfileSettingsViewModel
                val currentUser = ProfileRepository.getInstance().getProfile()
                val selectedWeightUnit = label
                val prefs = firstArg as PremiumActions
                val app = WMApplication.instatnce
                // With no stored profile nothing is saved, but the screen state below still shows
                // the new unit.
                if (currentUser != null) {
                    currentUser.weightUnit = selectedWeightUnit
                    ProfileUpdater.update(
                        app,
                        ProfileModel.UPDATE_WEIGHT_UNIT,
                        currentUser,
                        prefs
                    )
                }
                settingsModel.weightUnit.intValue = selectedWeightUnit
            }
            6 -> {
                val selector = firstArg as FloatTarget
                val floatValue = ((secondArg as Animatable<*, *>).value as Number).toFloat()
                (selector as AnimatedFloatTarget).update(floatValue)
            }
            else -> {
                val activity = firstArg as NewOnboardingActivity
                val state = (secondArg as OnboardingStateHolder).uiState
                activity.firebaseAnalytics?.a(null, "onboarding_start")
                activity.firebaseAnalytics?.a(null, "tutorial_begin")
                // Step the intro through its stages with fixed pauses in between.
                delay(500L)
                state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 62)
                delay(20L)
                state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 61)
                delay(900L)
                state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 55)
                delay(1700L)
                state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 47)
                delay(700L)
                state.value = OnboardingUiState.copyWithDefaults(state.value as OnboardingUiState, 31)
            }
        }
    }
}
