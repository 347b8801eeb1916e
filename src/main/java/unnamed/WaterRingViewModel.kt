package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.ralvotia.waterminder.common.util.WMApplication

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WaterRingViewModel(private val application: WMApplication) : BaseViewModel() {
    /**
     * StateFlow needs a starting value, so collectors see a zero-percent, empty ring until real
     * data is emitted.
     */
    private val _ringUpdateModel: MutableStateFlow<RingLayoutUpdateModel> =
        MutableStateFlow(RingLayoutUpdateModel("0%", "", "", arrayListOf(), false, 0, false))
    /**
     * Read-only view of the flow; only this class can emit new ring states.
     */
    val ringUpdateModel: StateFlow<RingLayoutUpdateModel>
        get() = _ringUpdateModel
    private val _cups: MutableStateFlow<List<EntityCup>> = MutableStateFlow(listOf())
    val cups: StateFlow<List<EntityCup>>
        get() = _cups
    private val _ringProgressList: MutableStateFlow<ArrayList<RingProgressModel>> = MutableStateFlow(
        arrayListOf()
    )
    val ringProgressList: StateFlow<ArrayList<RingProgressModel>>
        get() = _ringProgressList

    val showRingProgress: MutableState<Boolean> = mutableStateOf(false)
    internal val ringRenderState: RingRenderState = RingRenderState()

}
