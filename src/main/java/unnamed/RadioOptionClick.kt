/*
 * Both classes run the same two steps in the same order, haptic first and then selection, so a row
 * tap and a radio-button change act alike. Writing selectedIndex changes Compose state, so readers
 * of it recompose.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MutableState

/**
 * A tap on a radio option row (RadioOptionItem): the click haptic on the host view, then the
 * row's index becomes the selected one.
 */
class RadioOptionClick(
    private val index: Int,
    private val hostView: View,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        performHapticClick(hostView)
        selectedIndex.value = index
    }
}

/**
 * The radio button of a radio option row (RadioOptionItem): checking it selects the row's index,
 * after the click haptic on the host view, as a tap on the row does.
 */
class SelectionHandler(
    private val index: Int,
    private val hostView: View,
    private val selectedIndex: MutableState<Int>
) : (Boolean) -> Unit {
    /**
     * checked is ignored: any change, even to unchecked, selects this row.
     */
    override fun invoke(checked: Boolean) {
        performHapticClick(hostView)
        selectedIndex.value = index
    }
}
