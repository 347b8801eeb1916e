/*
 * State for the water ring screen. Each private MutableStateFlow is exposed only through a
 * StateFlow getter, so outside code can read the ring model, cups and progress list but cannot
 * emit into them. showRingProgress is Compose state that is set after a short delay. logCup turns
 * a tapped parcelable cup into a CommonCup and hands it to WaterSync.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.ParcelableCommonCup

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WaterRingViewModel(private val application: WMApplication) : BaseViewModel() {
    /**
     * Starts at "0%" with empty strings, an empty list, 0 and two false flags until another model
     * is set.
     */
    private val _ringUpdateModel: MutableStateFlow<RingLayoutUpdateModel> =
        MutableStateFlow(RingLayoutUpdateModel("0%", "", "", arrayListOf<Any?>(), false, 0, false))
    val ringUpdateModel: StateFlow<RingLayoutUpdateModel>
        get() = _ringUpdateModel
    private val _cups: MutableStateFlow<List<ParcelableCommonCup>> = MutableStateFlow(listOf())
    val cups: StateFlow<List<ParcelableCommonCup>>
        get() = _cups
    private val _ringProgressList: MutableStateFlow<ArrayList<RingProgressModel>> = MutableStateFlow(
        arrayListOf()
    )
    val ringProgressList: StateFlow<ArrayList<RingProgressModel>>
        get() = _ringProgressList

    val showRingProgress: MutableState<Boolean> = mutableStateOf(false)
    internal val ringRenderState: RingRenderState = RingRenderState()

    /** The ring is shown a moment after the screen first appears, so it animates in. */
    suspend fun delayRingShowAction() {
        // Waits 300 ms. If the calling coroutine is cancelled during the wait, the flag stays
        // false.
        delay(300)
        showRingProgress.value = true
    }

    /** Logs one serving of a tapped cup, as the character home does. */
    fun logCup(cup: ParcelableCommonCup) {
        // Each field is copied by hand, so any field not listed here keeps CommonCup's default in
        // the logged copy.
        val commonCup = CommonCup().also {
            it.id = cup.id
            it.uniqueId = cup.uniqueId
            it.index = cup.index
            it.cupsize = cup.cupsize
            it.hydrationFactor = cup.hydrationFactor
            it.drinkType = cup.drinkType
            it.cupName = cup.cupName
            it.cupIcon = cup.cupIcon
            it.cupColor = cup.cupColor
            it.isCloudKitSync = cup.isCloudKitSync
            it.isCloudKitUpdate = cup.isCloudKitUpdate
            it.isArchived = cup.isArchived
            it.caffeineValue = cup.caffeineValue
            it.nutrients = cup.nutrients
            it.cupType = cup.cupType
            it.ingredients = cup.ingredients
        }
        WaterSync.TYPE_FOUR.addCup(commonCup)
    }

}
