/*
 * Shows a modal bottom sheet with edit, delete and cancel actions for a reminder message, each
 * drawn by the shared row composable below. Every row click sets a local flag. While that flag is
 * true, an effect hides the sheet and, once the hide ends, tells the view model the sheet is gone.
 * This is the same sequence used when the user dismisses the sheet directly. Edit runs inside the
 * click handler, while delete is launched as a coroutine.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditDeleteBottomSheet(
    viewModel: ReminderMessageViewModel,
    backgroundColor: Color,
    contentColor: Color,
    application: WMApplication,
    activity: PremiumActions
) {
    val view = LocalView.current
    val scope = rememberCoroutineScope()

    // Skipping the half-expanded state means the sheet opens fully and hide() moves straight to
    // hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Set by every row and remembered, so the closing effect below keeps its trigger across
    // recompositions.
    var showDialog = remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                viewModel.onSheetDismissed()
            }
        },
        sheetState = sheetState,
        containerColor = backgroundColor,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EditDeleteRow(
                Drawables.file_edit,
                stringResource(StringResourceIds.EDIT),
                contentColor, application
            ) {
                showDialog.value = true
                // editMessage runs synchronously in the click, so it returns before the
                // flag-triggered effect starts hiding the sheet.
                viewModel.editMessage(view)
            }

            EditDeleteRow(
                Drawables.trash_svg,
                stringResource(StringResourceIds.Delete),
                colorResource(ColorResources.red_color), application
            ) {
                showDialog.value = true
                // Deletion is launched in the remembered scope, so it runs alongside the sheet
                // hiding rather than before it.
                scope.launch { viewModel.deleteMessage(view, activity) }
            }

            EditDeleteRow(
                Drawables.cancel_svg,
                stringResource(StringResourceIds.CANCEL),
                contentColor, application
            ) {
                // Cancel does nothing beyond haptic feedback and closing the sheet.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                showDialog.value = true
            }
        }
    }

    // Any row click closes the sheet before the dialog is shown
    if (showDialog.value) {
        // Keyed on Unit, the effect starts once when the flag first turns true. It launches into
        // the outer scope, so the hide does not depend on this effect's own lifetime.
        LaunchedEffect(Unit) {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                viewModel.onSheetDismissed()
            }
        }
    }
}

/**
 * Draws one tappable row at least 48.dp tall. The clip comes before clickable so the ripple
 * follows the rounded corners, and the padding comes after it so the padded area is also tappable.
 */
@Composable
private fun EditDeleteRow(
    iconRes: Int,
    text: String,
    tint: Color,
    application: WMApplication,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(horizontal = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            modifier = Modifier.size(22.dp),
            painter = painterResource(iconRes),
            contentDescription = "",
            colorFilter = ColorFilter.tint(tint)
        )

        HorizontalSpace(10.dp)

        RowHeaderView (
            title = text,
            application = application,
            align = TextAlign.Start,
            textColor = tint,
            type = application.loadFont(R.font.rounded_medium),
        )
    }
}
