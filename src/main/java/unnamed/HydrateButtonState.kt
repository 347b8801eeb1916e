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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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

    /**
     * Sets [bottomProgressHeight] for water bottle.
     */
    @JvmName("setProgressHeight")
    fun setProgressHeight(offset: Dp) {
        viewModelScope.launch { bottomProgressHeight.value = offset }
    }

    companion object {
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
