/*
 * Shows a modal bottom sheet for choosing a color as a hex string, with a title, close and check
 * actions, a grid of palette swatches and one custom swatch that opens a picker dialog. The
 * selected hex lives in one saveable MutableState owned by BottomSheetColorSelectionView and
 * handed to ColorGridView, which writes into it when a swatch is tapped. Both the check action and
 * a picker confirm hide the sheet first and only then pass a hex to onColorSelected. The close
 * action and outside dismissal also hide first and then call onDismiss.
 */
@file:JvmName("BottomSheetColorSelectionViewKt")

package unnamed

import com.ralvotia.waterminder.R
import androidx.compose.ui.graphics.toArgb
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

/**
 * Tapping a swatch only changes the local selection; the caller hears of it only through
 * onColorSelected, which receives either the current selection on check or the picker's "#RRGGBB"
 * on confirm. The color argument is the accent used for the check tint and the selection rings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetColorSelectionView(
    color: Color,
    onDismiss: () -> Unit,
    onColorSelected: (String) -> Unit,
    containerColor: Color,
    application: WMApplication,
    initialHex: String
) {
    val view = LocalView.current

    // Skipping the partial state makes the sheet open fully, and hide() goes straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on initialHex, so a new initialHex from the caller resets the selection and drops any
    // in-sheet choice; otherwise the choice survives configuration changes.
    val selectedHex = rememberSaveable(initialHex) { mutableStateOf(initialHex) }
    // Saved as well, so an open picker dialog is shown again after the activity is recreated.
    var showPicker by rememberSaveable { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // invokeOnCompletion also runs when the hide coroutine is cancelled, so onDismiss is still
    // called if the animation is interrupted. The window insets are zeroed here, and the bottom
    // inset is added back by the Spacer at the end of the column.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        },
        sheetState = sheetState,
        containerColor = containerColor,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // No bottom padding here; the closing Spacer supplies the bottom gap.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = getDpValue(16),
                top = getDpValue(16),
                end = getDpValue(16)
            )) {
            // Title
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The title fills the full width inside the outer Box, and BottomSheetActionView
                // is stacked over it in the same Box, so the title stays centered whatever the
                // buttons take up.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            vertical = 7.dp
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    ComposeTextView(
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.TopCenter),
                        s = stringResource(id =
                            R.string.Color
                        ),
                        color = colorResource(id =
                            R.color.dark_grey_text
                        ),
                        typeface = application.loadFont(R.font.rounded_semi_bold),
                        baseFontSize = 20,
                    )
                }

                // Close and check both hide the sheet before calling back, so the caller never
                // sees a callback while the sheet is still fully shown.
                BottomSheetActionView(
                    showCheck = true,
                    tint = color,
                    onClose = {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                    },
                    onCheck = {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // The value is read when the hide finishes, not when the check is
                            // tapped, so it reports the latest selection.
                            onColorSelected(selectedHex.value)
                        }
                    },
                )
            }

            VerticalSpace(getDpValue(8))

            // The grid shares the same MutableState, so its taps change what the check action
            // reports; onClick only opens the picker.
            ColorGridView(color, view, selectedHex, onClick = {
                showPicker = true
            })

            // Reserves the bottom window inset height, because the sheet's own insets are set to
            // zero.
            Spacer(modifier = WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier))
        }
    }

    // The dialog is composed outside the sheet content, so it sits above the sheet rather than
    // inside it.
    if (showPicker) {
        ColorPickerDialog(
            color,
            containerColor,
            application,
            colorString = selectedHex.value,
            onDismiss = { showPicker = false },
            onConfirm = { picked ->
                val hex = String.format("#%06X", 0xFFFFFF and picked.toArgb())
                showPicker = false
                selectedHex.value = hex
                scope.launch { sheetState.hide() }.invokeOnCompletion { onColorSelected(hex) }
            },
        )
    }
}

@Composable
private fun ColorGridView(
    color: Color,
    view: View,
    selectedHex: MutableState<String>,
    onClick: () -> Unit
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // Caps the grid at three quarters of the screen height, e.g. an 800dp screen gives 600dp; past
    // that the grid scrolls.
    val maxHeight: Dp = screenHeight.dp * 0.75f

    // Remembered without keys, so the palette list is fetched once and kept while this grid stays
    // in the composition.
    val colors = remember { ColorPalette.INSTANCE.getColorsList() }

    // Adaptive cells fit as many columns of at least 52dp as the width allows, after the 14dp
    // gaps, and share out any leftover width.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(getDpValue(52)),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight),
        contentPadding = PaddingValues(vertical = getDpValue(16)),
        verticalArrangement = Arrangement.spacedBy(getDpValue(14)),
        horizontalArrangement = Arrangement.spacedBy(getDpValue(14))
    ) {
        items(colors) { hex ->
            val isSelected = hex.equals(selectedHex.value, ignoreCase = true)
            // The outer circle carries the selection ring, and the inner disc is inset 6dp so a
            // gap separates the swatch from the ring.
            Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .border(
                        if (isSelected) 2.dp else 0.dp,
                        if (isSelected) color else Color.Transparent,
                        CircleShape
                    )
                    .clickable {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        // Only updates the shared selection; nothing reaches the caller until the
                        // check action runs.
                        selectedHex.value = hex
                    },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(getDpValue(6))
                        .clip(CircleShape)
                        .background(Color.replaceColor(hex))
                )
            }
        }

        // Custom color cell; highlighted when the selected hex is not one of the palette colors
        item {
            // True whenever the selection matches no palette entry, which includes an initialHex
            // from outside the palette, so the custom cell is ringed from the start in that case.
            val isCustomSelected = colors.none { it.equals(selectedHex.value, ignoreCase = true) }
            val borderColor = if (isCustomSelected) color else Color.Transparent
            val borderWidth = if (isCustomSelected) 2.dp else 0.dp

            Box(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .border(borderWidth, borderColor, CircleShape)
                    .clickable {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        // Does not touch the selection; the picker's confirm sets it.
                        onClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(getDpValue(6))
                        .clip(CircleShape)
                        .background(
                            Brush.Companion.sweepGradient(
                                colors = listOf(Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta, Color.Red)
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // When a custom color is selected, a disc of that color with a white rim is
                    // drawn over the gradient, so the chosen color stays visible against the
                    // gradient.
                    if (isCustomSelected) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(getDpValue(6))
                                .clip(CircleShape)
                                .background(
                                    Color.replaceColor(
                                        selectedHex.value
                                    )
                                )
                                .border(1.5.dp, Color.Companion.White, CircleShape),
                        )
                    }
                }
            }
        }
    }
}
