package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication

class MigrationViewModel : BaseViewModel() {

    val application: WMApplication = WMApplication.getInstatnce();

    val stepState: MutableState<OnboardingStep2> = mutableStateOf(OnboardingStep2.WELCOME)
    val showWelcome = mutableStateOf(false)

    val migratedDrinkRows = mutableStateListOf<DrinkRow>()
    val notMigratedDrinkRows = mutableStateListOf<DrinkRow>()
    val migratedCupRows = mutableStateListOf<CupRow>()
    val notMigratedCupRows = mutableStateListOf<CupRow>()

    var editingDrinkRow: DrinkRow? = null
    var editingCupRow: CupRow? = null

    /**
     * Both heights read 0 until something writes a measured value, so callers must tolerate 0.
     */
    val topBarHeightState = mutableIntStateOf(0)
    val bottomBarHeightState = mutableIntStateOf(0)

    var step: OnboardingStep2
        get() = stepState.value
        set(value) {
            stepState.value = value
        }

    val stepperIndex: Int
        get() {
            // indexOf returns -1 for a step that is not in stepperSteps. Such steps map to 0 so
            // the stepper never gets a negative position.
            val index = OnboardingStep2.stepperSteps.indexOf(step)
            return if (index >= 0) index else 0
        }


    fun migrateData() {
        // Starts the migration as a coroutine in the scope from CacheUtils.getViewModelScope.
        AppUtils2.launch(
            CacheUtils.getViewModelScope(this),
            null,
            null,
            SuspendLambdaTask(this, null, 9),
            3
        )
    }

    var migrated = false

    fun getTopBarHeight(): Int {
        return topBarHeightState.intValue
    }

    fun getBottomBarHeight(): Int {
        return bottomBarHeightState.intValue
    }

    /**
     * Recomputed on every read from the snapshot lists, so composables that read it follow changes
     * to those lists.
     */
    val hasNotMigratedDrinks: Boolean get() = notMigratedDrinkRows.isNotEmpty()
    val hasNotMigratedCups: Boolean get() = notMigratedCupRows.isNotEmpty()
}
