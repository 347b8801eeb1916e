/*
 * Shows the advanced reminder settings as a full-screen background with a fading-in list padded
 * below a translucent top bar, plus a bottom sheet for picking the snooze interval. The top bar
 * reports its measured height, which becomes the list's top padding so the content starts below
 * the bar. Tapping the snooze row sets a flag that composes the sheet, and choosing an option
 * updates the local index and writes it to preferences. A purchase effect rereads the premium lock
 * so locked rows update in place. The list appears 300 ms after the screen first enters
 * composition.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.delay

@Composable
fun ReminderAdvancedInitView(
    activity: PremiumActions,
    applicationContext: WMApplication,
    reminderAdvancedState: ReminderAdvancedState,
    onBackPressed: () -> Unit
) {
    // The premium lock of the snooze and summary rows; read again after a purchase, so they
    // unlock without leaving the screen.
    val locked = remember { mutableStateOf(AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER)) }
    // Keyed on reminderAdvancedState, so the same lambda instance is handed to
    // PremiumPurchaseEffect across recompositions.
    val callbacks = remember(reminderAdvancedState) {
        { locked.value = AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER) }
    }
    PremiumPurchaseEffect(callbacks)

    val context = LocalView.current
    val bgColor = themeBackgroundColor(activity)
    val accentColor = themePrimaryColor(activity)
    // The top bar's height in dp, the chosen snooze interval and whether its picker shows: kept
    // here, since ReminderAdvancedState holds them read-only.
    val topBarHeight = remember { mutableIntStateOf(reminderAdvancedState.topBarHeight) }
    val intervalTimeIndex = remember { mutableIntStateOf(reminderAdvancedState.intervalTimeIndex) }
    val showIntervalDialog = remember { mutableStateOf(reminderAdvancedState.showIntervalDialog) }
    // Starts false so that the list's first appearance runs the fade-in enter animation once the
    // LaunchedEffect below flips it.
    val visible = remember { mutableStateOf(false) }
    val reminderAdvanced = reminderAdvancedState.reminderAdvancedSettings.collectAsState()

    Box(modifier = Modifier.fillMaxSize().background(bgColor)) {
        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedVisibility(
                visible = visible.value,
                enter = enterFadeInAnimation(),
                exit = exitFadeOutAnimation()
            ) {
                // The top padding follows topBarHeight, which starts at the state's value and is
                // replaced once the top bar is positioned, keeping the first item clear of the
                // bar.
                val contentPadding = PaddingValues(
                    top = getDpValue(topBarHeight.intValue),
                    start = getDpValue(16),
                    end = getDpValue(16),
                    bottom = getDpValue(16)
                )
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding
                ) {
                    // The accent colour, not the background colour, is what this call receives as
                    // bgColor.
                    reminderAdvancedScreenLazyContent(
                        reminderAdvanced = reminderAdvanced,
                        locked = locked.value,
                        intervalTimeIndex = intervalTimeIndex.intValue,
                        onSnoozeClick = { showIntervalDialog.value = true },
                        reminderAdvancedState = reminderAdvancedState,
                        applicationContext = applicationContext,
                        context = context,
                        activity = activity,
                        bgColor = accentColor
                    )
                }
            }
        }
        // It is placed after the list in the same Box, so it draws above the content, and its 0.95
        // alpha lets scrolled items show faintly through.
        TopAppBarView(
            title = stringResource(StringResourceIds.str_advanced),
            application = applicationContext,
            iconBack = Drawables.ic_back_arrow,
            containerColor = bgColor.copy(alpha = 0.95f),
            onBackClick = remember(context, onBackPressed) {
                { onBackPressed() }
            },
            onPositioned = remember(reminderAdvancedState) {
                { coordinates -> topBarHeight.intValue = WaterUtils.pxToDp(coordinates.size.height) }
            }
        )
    }

    // Composed only while showIntervalDialog is true (a tap on the snooze row sets it).
    if (showIntervalDialog.value) {
        BottomSheetSelectionView(
            buttonColor = accentColor,
            dialogType = DialogType.SnoozeTimeDialog,
            onDismiss = remember(reminderAdvancedState) {
                { showIntervalDialog.value = false }
            },
            onSelect = remember(reminderAdvancedState) {
                { index: Int ->
                    intervalTimeIndex.intValue = ReminderInterval.fromIndex(index).rawValue
                    // The mapped raw value, not the sheet's index, is what is both kept for
                    // display and persisted.
                    AppPreferences.instance.reminderSnoozeTime = intervalTimeIndex.intValue
                }
            },
            sheetContainerColor = bgColor,
            app = applicationContext
        )
    }

    // The Unit key runs this once per entry into composition, and the 300 ms delay holds the list
    // hidden before it fades in.
    LaunchedEffect(Unit) {
        delay(300L)
        visible.value = true
    }
}
