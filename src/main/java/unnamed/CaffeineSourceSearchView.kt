/*
 * A Compose text field bound to CaffeineSearchViewModel. It displays the view model's searchText
 * and sends every change back through searchCaffeine, tagged by whether it came from typing or
 * from the keyboard's search key.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The search field over the caffeine sources: typing filters them by name, the keyboard's search
 * action closes the keyboard.
 */
@Composable
fun CaffeineSourceSearchView(
    application: WMApplication,
    tintColor: Color,
    focusManager: FocusManager,
    viewModel: CaffeineSearchViewModel,
    localView: View
) {
    // A controlled field: it always shows searchText, so typed characters appear only once
    // searchCaffeine has stored them there.
    OutlinedTextField(
        value = viewModel.searchText,
        onValueChange = { viewModel.searchCaffeine(it, SearchCallback.TEXT_TYPE) },
        placeholder = { Text(application.getString(android.R.string.search_go)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            viewModel.searchCaffeine(viewModel.searchText, SearchCallback.KEYBOARD_SEARCH)
            focusManager.clearFocus()
        }),
        modifier = Modifier.fillMaxWidth().padding(horizontal = getDpValue(16))
    )
}
