package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameNanos
import androidx.credentials.ClearCredentialStateRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCupIngredientModel
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's small suspending tasks, one per typeId, each working on arg. An instance is a
 * coroutine body (a suspend function of the CoroutineScope), so it can be launched or handed to
 * LaunchedEffect. Built here: 7 (home cups reload), 11 (Google sync turned off), 15 (history
 * reload); the others are in MultiTaskSuspendLambdaPending.kt until their types are found.
 */
@Suppress("UNCHECKED_CAST")
class MultiTaskSuspendLambda(
    @JvmField var arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @JvmField val typeId: Int,
) : suspend (CoroutineScope) -> Unit {

    /** For tasks 21 and 27 the payload (a message type or a snooze time). */
    @JvmField
    var label: Int = 0

    /** Task 13; its collector is the arg set later. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, completion: Continuation<Any?>?) : this(null, completion, 13)

    /** Tasks 21 and 27 carry their payload in label. */
    constructor(target: BaseViewModel, label: Int, completion: Continuation<Any?>?, typeId: Int) :
        this(target, completion, typeId) {
        this.label = label
    }

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /** Launches a follow-up job of a view model in that view model's scope. */
    internal fun launchIn(viewModel: Any, job: Any): Job =
        (viewModel as ViewModel).viewModelScope.launch(block = job as suspend CoroutineScope.() -> Unit)

    suspend fun run(): Any? {
        when (typeId) {
            7 -> {
                val c = arg as DateShareViewModel
                // The cups are loaded on the IO dispatcher.
                val cups = withContext(Dispatchers.IO) { CupRepository.loadCups(c.appData, true) } as ArrayList<CommonCup>
                // The loaded list is mutated in place. The other-cup entry is appended last, then
                // replaces the previous contents of commonCupsDataList. An empty list only skips
                // the clear.
                cups.add(otherCup())
                val list = c.getCommonCupsDataList()
                if (!list.isEmpty()) {
                    list.clear()
                }
                list.addAll(cups)
            }
            11 -> {
                // Sync is on and the user turned it off: sign out of Firebase with the view
                // model's auth, forget the chosen Google account, and reset the sync settings. A
                // failed sign-out is ignored, so the settings are reset either way.
                val c = arg as GoogleSyncViewModel
                try {
                    FirestoreRepository.signOut(c.auth!!)
                    c.dataStore!!.clearCredentialState(ClearCredentialStateRequest())
                } catch (e: Exception) {
                    Log.e("GoogleSync", "sign-out failed", e)
                }
                val preferences = AppPreferences.instance
                preferences.setGoogleSyncEnabled(false)
                preferences.setFirebaseEmailId("")
                preferences.setIsGoogleSyncError(false)
                preferences.setGoogleSyncErrorMessage("")
                c.onSyncDisabled()
            }
            15 -> {
                // Reload of the history list: the first page is read again and replaces the logs
                // held so far.
                val c = arg as WaterLogsViewModel
                val drinkId = Ac4Util.settings.drinkTypeId.takeIf { !c.isAllLogs && !c.isCaffeine }
                val page = withContext(Dispatchers.IO) {
                    if (c.isCaffeine) loadCaffeineLogs(c.application, null)
                    else loadWaterLogs(c.application, drinkId, null)
                }
                c.waterLogs.clear()
                WaterLogsViewModel.clearAdDayKeys(c)
                WaterLogsViewModel.addLogs(c, page)
                WaterLogsViewModel.stopLoading(c)
                c.isRefreshing = false
            }
            // The other tasks' types are not in the tree yet; they wait in
            // MultiTaskSuspendLambdaPending.kt, which the build leaves out.
            else -> throw IllegalArgumentException("MultiTaskSuspendLambda: task $typeId is not in the build")
        }
        return Unit
    }

    /** The "Other" entry shown after the cups: it opens the drink log instead of logging a cup. */
    private fun otherCup(): CommonCup {
        val cup = CommonCup()
        cup.cupName = "Other"
        cup.drinkType = "Other"
        cup.cupsize = 0f
        return cup
    }
}
