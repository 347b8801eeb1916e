/*
 * Shows a modal dialog that lets the user pick one entry from a list of radio rows and confirm it,
 * for any list of items rendered through their toString text. The selection lives in local Compose
 * state and only reaches the caller as an index through onConfirm when OK is tapped; Cancel and an
 * outside or back dismissal go to onDismiss and drop the pick. The dialog never hides itself: it
 * stays on screen while it is composed, so the caller must stop composing it from its callbacks.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleChoiceAlertDialog(
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    title: String,
    backgroundColor: Color,
    application: WMApplication,
    accentColor: Color,
    items: List<Any>,
    selectedIndex: Int = 0
) {
    val context = WaterUtils.instance
    // Keyed on nothing, so this state survives recompositions and a later selectedIndex passed in
    // while the dialog is showing does not reset it. An index outside the items range leaves no
    // row checked.
    val selectedState = remember {
        mutableStateOf(selectedIndex)
    }
    // The host view is used only for the haptic tick on row, Cancel and OK taps.
    val view = LocalView.current
    // Get the configuration to access screenHeightDp
    val configuration = LocalConfiguration.current
    // The list may grow to 45 percent of the screen height, so an 800dp-tall screen caps it at
    // 360dp, after which it scrolls.
    val maxListHeight = configuration.screenHeightDp.dp * 0.45f

    // Remembering the wrapper keyed on onDismiss keeps the same lambda across recompositions until
    // the caller passes a new one. Outside taps and back presses land here, just like Cancel.
    BasicAlertDialog(onDismissRequest = remember(onDismiss) { { onDismiss() } }) {
        // The caller's background colour is used with the standard alert dialog shape and
        // elevation.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = AlertDialogDefaults.shape,
            color = backgroundColor,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            // Stacks title, list and button row top to bottom. Only the list has a bounded height,
            // so the title and buttons stay visible however long items is.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Title
                ComposeTextView(
                    s = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            horizontal = getDpValue(16),
                            vertical = getDpValue(20)
                        ),
                    maxLines = 1,
                    baseFontSize = 19,
                    color = colorResource(id = R.color.dark_grey_text),
                    textAlign = TextAlign.Start,
                    typeface = application.loadFont(R.font.rounded_medium),
                )

                // Separates the fixed title from the scrolling list.
                HorizontalDivider()

                // Rows are built lazily, so only the visible ones are composed even for a long
                // items list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(
                            min =getDpValue(190),
                            max = maxListHeight
                        ), // Set minimum to 190dp and maximum based on screen height
                    contentPadding = PaddingValues(
                        vertical = getDpValue(16)
                    ),
                    content = {
                        // One radio row per item; a tap only moves the selection, OK confirms it.
                        itemsIndexed(items) { index, item ->
                            SettingRowCellView(cellStyle = CellKind.RadioButton, application = application, selected = accentColor,
                                headerText = item.toString(), isChecked = selectedState.value == index, showForward = false,
                                onRowClick = {
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                    selectedState.value = index
                                })
                        }
                    }
                )

                // Separates the list from the fixed button row.
                HorizontalDivider()

                // Buttons
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = getDpValue(16),
                            vertical = getDpValue(16)
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel Button
                    ComposeTextView(
                        s = stringResource(id = R.string.str_cancel),
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(
                                RoundedCornerShape(
                                    size = getDpValue(16)
                                )
                            )
                            .clickable(
                                onClick = remember(view, onDismiss) {
                                    {
                                        // Cancel gives the same haptic tick as a row tap before
                                        // handing control back.
                                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                        // The chosen index is not passed back, so a selection made
                                        // before Cancel is lost.
                                        onDismiss()
                                    }
                                }
                            )
                            .padding(
                                horizontal = getDpValue(8),
                                vertical = getDpValue(8)
                            ),
                        maxLines = 1,
                        baseFontSize = 16,
                        color = accentColor,
                        textAlign = TextAlign.End,
                        typeface = application.loadFont(R.font.rounded_regular),
                    )

                    // Keeps Cancel and OK from touching at the end of the row.
                    HorizontalSpace(width = getDpValue(8))

                    // OK Button
                    ComposeTextView(
                        s = stringResource(id = R.string.str_ok),
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(
                                RoundedCornerShape(
                                    size = getDpValue(16)
                                )
                            )
                            .clickable(onClick = remember(view, onConfirm) {
                                {
                                    // OK gives the same haptic tick before reporting the choice.
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                    // The lambda is remembered only on view and onConfirm, yet it
                                    // reads selectedState at tap time. It therefore reports the
                                    // latest pick. For example, opening with selectedIndex 0,
                                    // tapping the third row and then OK passes 2. With no tap it
                                    // passes the initial selectedIndex, even when items is empty.
                                    onConfirm(selectedState.value)
                                }
                            })
                            .padding(
                                horizontal = getDpValue(8),
                                vertical = getDpValue(8)
                            ),
                        maxLines = 1,
                        baseFontSize = 16,
                        color = accentColor,
                        textAlign = TextAlign.End,
                        typeface = application.loadFont(R.font.rounded_medium),
                    )
                }
            }
        }
    }
}
