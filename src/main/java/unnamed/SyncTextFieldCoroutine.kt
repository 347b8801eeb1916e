/*
 * Copies a number from DrinkEditorViewModel into a text field state, writing an empty string when
 * the number is zero or less. caseIndex 0 syncs the drink amount, and any other index syncs the
 * caffeine input.
 */
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class SyncTextFieldCoroutine(
    private val caseIndex: Int,
    private val amountModel: DrinkEditorViewModel,
    private val fieldState: androidx.compose.runtime.MutableState<TextFieldValue>,
) {
    fun run() {
        when (caseIndex) {
            0 -> {
                val newValue = if (amountModel.drinkAmount > 0.0) amountModel.getAmountValueForInput() else ""
                // copy keeps the field's other properties and moves the cursor to the end: for
                // "250" the selection becomes TextRange(3).
                fieldState.value = fieldState.value.copy(text = newValue, selection = TextRange(newValue.length))
            }
            else -> {
                val newValue = if (amountModel.caffeineInputValue > 0.0) amountModel.formatValue(CupAttribute.Caffeine, true) else ""
                fieldState.value = fieldState.value.copy(text = newValue, selection = TextRange(newValue.length))
            }
        }
    }
}
