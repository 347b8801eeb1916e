package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMSoundManager
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.cos
import kotlin.math.sin

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

class HydrateButtonState(val appData: WMApplication) : BaseViewModel() {
    val cupsDataList: SnapshotStateList<HydrateCupsDataModel> = mutableStateListOf<HydrateCupsDataModel>()
    val openCloseMenuDuration = 370
    val targetRadius: Dp = 85.dp
    /**
     * Starts equal to targetRadius, so both are 85dp.
     */
    val circularRadius: Dp = targetRadius
    val cupViewSize: Dp = 65.dp
    val showMenu = mutableStateOf(false)
    /** The character fades in shortly after the home screen is shown (see HydrateCharacterView). */
    val characterVisible: MutableState<Boolean> = mutableStateOf(false)
    /** Set once the progress view below the character is laid out, so the cup circle can be drawn around it. */
    val drawCircle: MutableState<Boolean> = mutableStateOf(false)
    val showOther = mutableStateOf(false)
    val bottomProgressHeight: MutableState<Dp> = mutableStateOf(0.dp)
    val waterUnit: MutableState<String> = mutableStateOf(ProfileSettingsRepository.instance.getUnitLabelFor(-1))
    val homeProgressData: MutableStateFlow<HydrateProgressData> = MutableStateFlow(HydrateProgressData(0, 0f, "", "", false, 0f))
    /**
     * Starts at -1, which is outside any list index.
     */
    val clickCupIndex: MutableIntState = mutableIntStateOf(-1)
    /** The screen width in dp; it scales the stagger between the cups' moves in the cup menu. */
    val baseSize: Float = appData.resources.configuration.screenWidthDp.toFloat()

    init {
        loadCups()
        // The progress texts are filled at once, not only on the next refresh.
        viewModelScope.launch(Dispatchers.IO, block = WaterIndicatorRefresher(this, null))
    }

    /** Reads the active cups and lays them out for the cup menu. */
    fun loadCups() {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val cups = withContext(Dispatchers.IO) { CupRepository.loadCups(appData, true) as ArrayList<CommonCup> }
            cupsDataList.clear()
            cupsDataList.addAll(cups.mapIndexed { index, cup -> cupModel(cup, index, cups.size) })
        }
    }

    /**
     * More than six cups sit on a ring of [targetRadius] around the plus button, spread over the
     * upper 270 degrees; each one moves out a step after the one before and turns from 180 degrees
     * to upright on the way.
     */
    private fun cupModel(cup: CommonCup, index: Int, count: Int): HydrateCupsDataModel {
        val step = if (count > 1) 270.0 / (count - 1) else 0.0
        val angle = Math.toRadians(-135.0 + index * step)
        val x = targetRadius * sin(angle).toFloat()
        val y = targetRadius * -cos(angle).toFloat()
        val delayMs = index * STAGGER_MS
        val openTotal = openCloseMenuDuration + delayMs
        val closeTotal = openCloseMenuDuration + (count - index) * STAGGER_MS
        fun move(target: Dp) = TransitionDataModel(
            target.value,
            LabelLayout4(0.dp to 0, 0.dp to delayMs, target * 1.1f to delayMs + openCloseMenuDuration * 3 / 4, target to openTotal),
            BarLabelLayout(target to 0, target to closeTotal - openCloseMenuDuration, 0.dp to closeTotal),
            openTotal,
            closeTotal
        )
        val rotation = RotationDataModel(
            KeyFrameOpenModel(180f to 0, 180f to delayMs, -10f to delayMs + openCloseMenuDuration * 3 / 4, 0f to openTotal),
            CloseAnimationModel(0f to 0, 0f to closeTotal - openCloseMenuDuration, 180f to closeTotal),
            openTotal,
            closeTotal
        )
        return HydrateCupsDataModel(cup, y.value, x.value, rotation, move(x), move(y))
    }

    /** Opens or closes the cup menu, with the menu sound when an activity is given. */
    fun toggleMenu(activity: MainActivity?) {
        val open = !showMenu.value
        if (open) clickCupIndex.intValue = -1
        showMenu.value = open
        if (activity != null) {
            appData.playSound(activity, if (open) WMSoundManager.MENU_OPEN else WMSoundManager.MENU_CLOSE)
        }
    }

    /**
     * Logs one serving of the tapped cup: the cup grows and fades (see the cup menu), the drink is
     * saved, shaking the phone may undo it, and the menu closes.
     */
    fun logCup(index: Int, cup: CommonCup, activity: MainActivity) {
        if (clickCupIndex.intValue != -1) return
        clickCupIndex.intValue = index
        viewModelScope.launch {
            withContext(Dispatchers.IO) { WaterSync.TYPE_FOUR.addCup(cup) }
            appData.setUndoWaterIntake(true)
            PremiumActions.flushPendingState()
            delay(CUP_TAP_ANIMATION_MS)
            showMenu.value = false
            delay(openCloseMenuDuration.toLong())
            clickCupIndex.intValue = -1
        }
    }

    /**
     * Sets [bottomProgressHeight] for water bottle.
     */
    @JvmName("setProgressHeight")
    fun setProgressHeight(offset: Dp) {
        viewModelScope.launch { bottomProgressHeight.value = offset }
    }

    companion object {
        private const val STAGGER_MS = 30
        private const val CUP_TAP_ANIMATION_MS = 400L

        /** The plus button's action: toggles the cup menu (mask bit 2 set: no activity). */
        @JvmStatic
        fun perform(state: HydrateButtonState, activity: MainActivity?, mask: Int) {
            state.toggleMenu(if ((mask and 2) != 0) null else activity)
        }

        @JvmStatic
        fun openViewAllHistory(mt: HydrateButtonState, viewModel: MainActivity?, mask: Int) {
            // Each bit of mask marks an argument left at its default
            val firstArgGiven = (mask and 1) == 0
            val activity = if ((mask and 2) != 0) null else viewModel
            val thirdArgGiven = (mask and 4) == 0
            mt.viewModelScope.launch {
                // The menu closes first, then the activity opens the full history list.
                if (firstArgGiven) mt.showMenu.value = false
                activity?.openViewAllHistory(thirdArgGiven)
            }
        }
    }
}
