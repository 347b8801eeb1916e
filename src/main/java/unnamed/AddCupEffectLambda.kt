/*
 * Fills a text field's state from the view model, picking the value by index, and then moves the
 * cursor to the end of the new text. Index 0 loads caffeine, 1 loads the cup name, and any other
 * index loads the drink amount. The caffeine and amount branches leave the field empty when their
 * value is not positive.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class AddCupEffectLambda(
    private val viewModel: OtherDrinkViewModel,
    private val drinkType: MutableState<TextFieldValue>,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                // A caffeine value of 0.0 or below gives an empty field rather than a formatted
                // zero.
                val caffeineText = if (viewModel.caffeineInputValue > 0.0) {

                    viewModel.getDisplayValue(CupAttribute.Caffeine, true)
                } else {
                    ""
                }

                // TextRange(length) is a collapsed selection, so the cursor sits after the last
                // character; a 5-character text puts it at 5.
                drinkType.value = drinkType.value.copy(
                    text = caffeineText,
                    selection = TextRange(caffeineText.length)
                )
            }
            1 -> {
                val cupNameText = viewModel.getDisplayValue(CupAttribute.CupName, false)
                drinkType.value = drinkType.value.copy(
                    text = cupNameText,
                    selection = TextRange(cupNameText.length)
                )
            }
            else -> {
                val amountText = if (viewModel.drinkAmount > 0.0) {

                    viewModel.getDisplayValue(CupAttribute.DrinkAmount, true)
                } else {
                    ""
                }

                drinkType.value = drinkType.value.copy(
                    text = amountText,
                    selection = TextRange(amountText.length)
                )
            }
        }

    }
}
