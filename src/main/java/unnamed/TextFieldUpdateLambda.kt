/*
 * Copies onboarding data from the view model into Compose state, chosen by kind. Kind 0 starts a
 * profile load once, kind 1 fills the height field, and any other kind fills the weight field. How
 * mutableState is cast depends on kind, so each kind must come with state of the matching type.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun textFieldUpdate(kind: Int,viewModel: OnboardingViewModel,mutableState: MutableState<*>) {
    when(kind) {
        0 -> {
            // The flag blocks a second launch; it becomes true as soon as the load is launched,
            // not when the load finishes.
            val prefilledState = mutableState as MutableState<Boolean>
            if (!prefilledState.value) {
                val viewModelX = viewModel
                val lambda: suspend CoroutineScope.() -> Unit = ProfileLoadAction( viewModelX)
                viewModel.viewModelScope.launch(block = lambda)
                prefilledState.value = true
            }
        }
        1-> {
            val heightTextState = mutableState as MutableState<TextFieldValue>
            val height = viewModel.getHeightText(true)
            // Only text and selection change. The cursor is placed after the last character, so
            // "175" gives a selection at 3.
            heightTextState.value = heightTextState.value.copy(
                text = height,
                selection = TextRange(height.length)
            )
        }
        else -> {
            val weightTextState = mutableState as MutableState<TextFieldValue>
            val weight = viewModel.getWeightText()
            weightTextState.value = weightTextState.value.copy(
                text = weight,
                selection = TextRange(weight.length)
            )
        }
    }

}
