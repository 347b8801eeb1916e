/*
 * Seeds two Compose int states from ProfileSettingsRepository when created and updates them after
 * each save, so the screen shows the stored choice. selectWaterUnit maps a display name to its
 * WMApplication.WaterUnit code, saves it through ProfileStore.updateProfile, and reads the
 * selected index back from the repository. selectWeightUnit saves the index it is given and shows
 * that index. Both run in viewModelScope coroutines.
 */
package unnamed

import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import kotlinx.coroutines.launch

/**
 * State of the units screen (NewUnitsActivity): the water and weight unit choices and the
 * selected index of each, read from the stored profile. A choice is written to the profile (which
 * syncs it) and, for the ring layout, the home cup list is told to refresh.
 */
class CupListState : BaseViewModel() {
    val appData: WMApplication = WMApplication.getInstatnce()

    /** Display names in the order of ProfileSettingsRepository.getUnitIndex (US oz, UK oz, ml, L). */
    val waterUnits: List<String> = listOf("US Oz", "UK Oz", "ml", "L")

    /** Indexed by the profile's weightUnit: 0 pounds, 1 kilograms. */
    val weightUnits: List<String> = listOf("lbs", "kg")

    /** The unit rows of both lists, water units first (filled by ActionSuspendLambda). */
    val unitItems = androidx.compose.runtime.mutableStateListOf<CupAttributeItem>()

    /** Index of the selected water unit in waterUnits. */
    val cupCountState: MutableIntState = mutableIntStateOf(ProfileSettingsRepository.getInstance().getUnitIndex())

    /** Index of the selected weight unit in weightUnits. */
    val weightUnitState: MutableIntState = mutableIntStateOf(
        ProfileSettingsRepository.getInstance().getProfile()?.weightUnit ?: 1
    )

    /**
     * Stores the water unit named by unitName; an unknown name leaves the profile's unit as it is.
     * Without a profile nothing is saved, and the selection is read back either way.
     */
    fun selectWaterUnit(unitName: String, activity: PremiumActions) {
        viewModelScope.launch {
            val repository = ProfileSettingsRepository.getInstance()
            val profile = repository.getProfile()
            // The keys must match the waterUnits strings exactly. Any other name finds no code.
            val unitsByName = mapOf(
                "US Oz" to WMApplication.WaterUnit.WaterUnitUSOz.toInt(),
                "UK Oz" to WMApplication.WaterUnit.WaterUnitOz.toInt(),
                "ml" to WMApplication.WaterUnit.WaterUnitMl.toInt(),
                "L" to WMApplication.WaterUnit.WaterUnitL.toInt()
            )
            if (profile != null) {
                // An unknown name keeps the profile's current unit.
                profile.waterUnit = unitsByName[unitName] ?: profile.waterUnit
                // 16: sync on.
                ProfileStore.updateProfile(appData, ProfileModel.UPDATE_WATER_UNIT, profile, activity, 16)
            }
            // The ring layout lists the cups in the unit, so it reloads them.
            if (AppPreferences.instance.getLayoutType() == LayoutType.RING_LAYOUT.rawValue) {
                LocalBroadcastManager.getInstance(appData).sendBroadcast(Intent("refresh_cup_listingData"))
            }
            // The index is read back from the repository rather than taken from the name, so the
            // state matches what was stored.
            cupCountState.intValue = repository.getUnitIndex()
        }
    }

    /** Stores the weight unit at index in weightUnits (0 pounds, 1 kilograms). */
    fun selectWeightUnit(index: Int, activity: PremiumActions) {
        viewModelScope.launch {
            // Without a profile the coroutine ends here and weightUnitState keeps its old index.
            val profile = ProfileSettingsRepository.getInstance().getProfile() ?: return@launch
            profile.weightUnit = index
            ProfileStore.updateProfile(appData, ProfileModel.UPDATE_WEIGHT_UNIT, profile, activity, 16)
            // Unlike the water unit, this index is taken from the argument rather than read back
            // from the repository.
            weightUnitState.intValue = index
        }
    }
}
