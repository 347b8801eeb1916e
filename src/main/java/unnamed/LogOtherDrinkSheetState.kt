package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.ralvotia.waterminder.common.model.water.Water

/**
 * Arguments of the log-other-drink sheet shown on tablets: the day the drink is logged on, the
 * screen to refresh afterwards, and the log being edited (null for a new one). The sheet's view
 * models live in this object's own store, cleared when the sheet goes away.
 */
class LogOtherDrinkSheetState(
    val selectedDate: String,
    val source: RefreshTarget,
    val water: Water?,
) : ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
