/*
 * Builds a form card with three parts: a multi-line text field, a drink type row and a drink
 * amount row. All values come from ShortcutViewModel and all edits go back to it. The text field
 * shows promptInput and sends each change to updatePromptInput. The two lower rows pass their
 * clicks, together with the current Android view, to the view model's click handlers. The amount
 * row's text and icon color depend on whether drinkAmount is above zero.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun AddShortcutInputView(
    viewModel: ShortcutViewModel,
    application: WMApplication,
    primaryRowTextColor: Color
) {
    // Used only by the Done keyboard action, which clears focus from the text field.
    val focusManager = LocalFocusManager.current
    // Captured here so the row click lambdas can hand the hosting Android view to the view model.
    val currentView = LocalView.current
    // Read once and used for the Box background and for both field container colors, so the text
    // field matches the row behind it.
    val rowBackground = colorResource(id = R.color.row_background)

    // Keyed on drinkAmount, so the conversion and formatting run again only when the amount
    // changes. The stored amount becomes a Float, is converted for display using drinkId, and is
    // then formatted as text.
    val formattedAmount = remember(viewModel.drinkAmount) {
        WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(
            viewModel.drinkId, viewModel.drinkAmount.toFloat()
        ))
    }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingSectionHeaderView(title = "")

        // Both corners are rounded, so the caption, the field and the two rows form a single card.
        BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This row has clickable and showForward set to false, so it only captions the
                // text field below it.
                SettingRowCellView(
                    headerText = stringResource(id = StringResourceIds.str_when_you_say),
                    cellStyle = CellKind.None,
                    application = application,
                    selected = primaryRowTextColor,
                    showForward = false,
                    clickable = false,
                    headerFont = application.loadFont(R.font.rounded_regular)
                )

                // Has 16 dp side padding, 8 dp bottom padding and no top padding, which keeps the
                // field close under its caption row. minimumRowHeight sets the smallest height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = minimumRowHeight)
                        .background(rowBackground)
                        .padding(start = getDpValue(16), top = 0.dp, end = getDpValue(16), bottom = getDpValue(8)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The field always shows viewModel.promptInput, so typed text appears only
                    // after updatePromptInput changes that value. It can grow to three lines. The
                    // Done keyboard action clears focus.
                    OutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = viewModel.promptInput,
                        keyboardActions = KeyboardActions(
                            onDone = { focusManager.clearFocus() }
                        ),
                        label = {
                            ComposeTextView(
                                s = stringResource(id = StringResourceIds.str_hey_google),
                                baseFontSize = 14,
                                textAlign = TextAlign.Start,
                                typeface = application.loadFont(R.font.rounded_regular),
                                color = colorResource(id = R.color.dark_grey_text)
                            )
                        },
                        readOnly = false,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                            showKeyboardOnFocus = true
                        ),
                        singleLine = false,
                        maxLines = 3,
                        onValueChange = { viewModel.updatePromptInput(it) },
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = rowBackground,
                            unfocusedContainerColor = rowBackground,
                            cursorColor = primaryRowTextColor,
                            focusedIndicatorColor = primaryRowTextColor
                        ),
                        textStyle = TextStyle(
                            color = colorResource(id = R.color.dark_grey_text),
                            textAlign = TextAlign.Start,
                            fontSize = 14.sp
                        )
                    )
                }

                DividerView()

                // Shows getDrinkDisplayName() as the trailing text with a forward indicator. A tap
                // calls onDrinkTypeClick with the current view.
                SettingRowCellView(
                    headerText = stringResource(id = StringResourceIds.str_drinkType),
                    cellStyle = CellKind.Text,
                    application = application,
                    selected = primaryRowTextColor,
                    showForward = true,
                    headerFont = application.loadFont(R.font.rounded_regular),
                    trailingFont = application.loadFont(R.font.rounded_regular),
                    trailingText = viewModel.getDrinkDisplayName(),
                    trailingIconColor = colorResource(id = R.color.dark_grey_subheader),
                    onRowClick = { viewModel.onDrinkTypeClick(currentView) },
                )

                DividerView()

                // When drinkAmount is above zero, for example 250, the row shows formattedAmount,
                // a space and waterUnit, with a grey icon. When drinkAmount is zero or below, it
                // shows the Enter_Amount string and a red icon. A tap calls onDrinkAmountClick.
                SettingRowCellView(
                    headerText = stringResource(id = StringResourceIds.Drink_Amount),
                    cellStyle = CellKind.Text,
                    application = application,
                    selected = primaryRowTextColor,
                    headerFont = application.loadFont(R.font.rounded_regular),
                    trailingFont = application.loadFont(R.font.rounded_regular),
                    trailingText = if (viewModel.drinkAmount > 0) formattedAmount + " " + viewModel.waterUnit
                                else stringResource(id = StringResourceIds.Enter_Amount),
                    trailingIconColor = if (viewModel.drinkAmount > 0) colorResource(id = R.color.dark_grey_subheader)
                                    else colorResource(id = R.color.red_color),
                    onRowClick = { viewModel.onDrinkAmountClick(currentView) },
                )
            }
        }
    }
}
