/*
 * Shows a full-width modal bottom sheet where the user writes a reminder's notification message
 * under a header with Close, a title and Add or Update. The text is held by the caller: the field
 * shows textMessage and hands each edit to updateMessage, so this composable keeps only two flags
 * of its own. Every way out only raises closeSheet, and the block after the sheet does the real
 * closing before calling viewModel.onAddSheetClosed with saveOnClose and premiumActions.
 * viewModel.isEditing picks between add and update wording for the title and the confirm button.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddMessageBottomSheet(
    bgCol: Color,
    rowColor: Color,
    textMessage: String,
    application: WMApplication,
    updateMessage: (String) -> Unit,
    viewModel: ReminderMessageViewModel,
    premiumActions: PremiumActions,
) {
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet has no half-open state, so hide() moves it
    // straight from expanded to hidden.
    val modalSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val focusManager = LocalFocusManager.current
    // Set to true to start hiding the sheet; saveOnClose says whether the text is then kept.
    val closeSheet = remember { mutableStateOf(false) }
    // Both flags are remembered only for this composition, so each new showing of the sheet starts
    // with both false.
    val saveOnClose = remember { mutableStateOf(false) }

    // onDismissRequest does not hide the sheet itself. It only raises the flag, so a swipe or an
    // outside tap takes the same focus, delay and callback path as the buttons.
    // contentWindowInsets returns zero on every side, so the sheet adds no system-bar padding to
    // its content.
    ModalBottomSheet(
        onDismissRequest = {
            closeSheet.value = true
        },
        sheetState = modalSheetState,
        containerColor = bgCol,
        dragHandle = {},
        contentWindowInsets = {
            WindowInsets(
                left = 0,
                top = 0,
                right = 0,
                bottom = 0
            )
        },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(stringResource(R.string.str_close), rowColor, application) {
                // Close sets the flag to false explicitly, so the callback is told not to keep the
                // text even if Add or Update was tapped before it.
                saveOnClose.value = false
                closeSheet.value = true
            }
            // weight(1f) gives the title all the width left between the two buttons, and the
            // centred text sits in the middle of that space.
            RowHeaderView(
                modifier = Modifier
                    .weight(1f),
                title = if (viewModel.isEditing) {
                    stringResource(R.string.str_update_message)
                } else {
                    stringResource(R.string.str_add_message)
                },
                application = application,
                align = TextAlign.Center,
            )

            TextButton(
                title = if (viewModel.isEditing) {
                    stringResource(R.string.str_update)
                } else {
                    stringResource(id = R.string.ADD)
                },
                textColor = rowColor,
                application = application,
            ) {

                // The text was already sent through updateMessage while typing; Add/Update marks
                // it to be saved when the sheet has closed.
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                saveOnClose.value = true
                closeSheet.value = true

            }
        }
        VerticalSpace(25.dp)
        RowHeaderView(
            modifier = Modifier.padding(horizontal = 22.dp),
            title = stringResource(id = R.string.str_notification_message),
            application = application,
        )
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            BorderBox(
                color = rowColor,
            ) {
                // The background is applied before the padding, so the row colour also fills the 8
                // dp inset around the text. The field keeps a fixed height of 100 dp however much
                // is typed.
                val textFieldModifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(colorResource(R.color.row_background))
                    .padding(horizontal = 8.dp, vertical = 8.dp)

                val keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences
                )
                val fontFamily = FontFamily(application.loadFont(R.font.rounded_regular))

                val textStyle = TextStyle(
                    color = colorResource(R.color.dark_grey_subheader),
                    fontSize = 16.sp,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Start,
                )
                // The cursor fades from rowColor at the top to halfway between rowColor and white
                // at the bottom. For pure red (1, 0, 0), the bottom is (1, 0.5, 0.5).
                val cursorGradient = Brush.verticalGradient(
                    colors = listOf(
                        rowColor, lerp(rowColor, Color.White, 0.5f)
                    )
                )


                // The field is controlled. Typed characters appear only if updateMessage leads the
                // caller to pass the new text back as textMessage. maxLines limits how many lines
                // are shown, not how long the message can be.
                BasicTextField(
                    value = textMessage,
                    onValueChange = { updateMessage(it) },
                    modifier = textFieldModifier,
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    maxLines = 5,
                    cursorBrush = cursorGradient,
                )
            }
        }
        // This spacer gives the sheet's only space below the field, because the insets are zero.
        VerticalSpace(20.dp)
    }

    // Every close path (Close, Add/Update, swipe or outside tap) sets this flag. Focus is cleared
    // first so the keyboard starts hiding, then the sheet hides 200 ms later and the view model
    // takes the text (kept only after Add/Update). LaunchedEffect(Unit) runs once for as long as
    // the flag stays true.
    if (closeSheet.value) {
        // Clearing focus takes focus from the text field so the soft keyboard goes away.
        focusManager.clearFocus()
        LaunchedEffect(Unit) {
            // The job is started in the composable's remembered scope, not the effect's own scope,
            // so it is cancelled only when AddMessageBottomSheet leaves composition.
            scope.launch {
                delay(200)
                modalSheetState.hide()
            }.invokeOnCompletion {
                // invokeOnCompletion runs whether hide() finished or was cancelled. saveOnClose is
                // read at that moment, so it holds the choice from the last button tapped.
                viewModel.onAddSheetClosed(saveOnClose.value, premiumActions)
            }
        }
    }
}
