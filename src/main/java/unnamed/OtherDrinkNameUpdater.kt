/*
 * Fills a text field's state from the view model's other-drink name, formatting a non-empty name
 * for display with the app and leaving the caret after its last character.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

class OtherDrinkNameUpdater(val drinkModel: ProfileViewModel, val app: WMApplication, val nameState : MutableState<TextFieldValue>) {
    fun update() {
        // Construct the new state and reset the cursor position
        val newName = if (drinkModel.otherDrinkName.isNotEmpty())
        {
            // An empty name skips formatting and clears the field.
            OtherDrinkModel.getDrinkNameForDisplay(
                drinkModel.otherDrinkName,
                app
            )
        }
        else
        {
            ""
        }

        // copy keeps the field's other properties, so a name such as "Tea" gives text "Tea" with
        // selection TextRange(3).
        nameState.value = nameState.value.copy(
            text = newName,
            selection = TextRange(newName.length)  // Set cursor at end
        )
    }
}
