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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.common.util.SaveDialogType
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.delay

@Composable
fun ReminderAdvancedInitView(
    activity: PremiumActions,
    applicationContext: WMApplication,
    reminderAdvancedState: ReminderAdvancedState,
    onBackPressed: () -> Unit
) {
    // Keyed on the state so the callback object is rebuilt only when reminderAdvancedState
    // changes.
    val callbacks = remember(reminderAdvancedState) {
        ReminderCallbacks(reminderAdvancedState, 0)
    }
    PremiumPurchaseEffect(callbacks)

    val context = LocalView.current
    val bgColor = activity.colorBackground()
    val accentColor = activity.colorControlNormal()
    // Starts hidden; the effect at the end shows it, so the list fades in.
    val visible = remember { mutableStateOf(false) }
    // Collected so the list recomposes when the settings emit.
    val reminderAdvanced = reminderAdvancedState.reminderAdvancedSettings.collectAsState()

    Box(modifier = Modifier.fillMaxSize().background(bgColor)) {
        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedVisibility(
                visible = visible.value,
                enter = enterFadeInAnimation(),
                exit = exitFadeOutAnimation()
            ) {
                // Top padding equals the top bar height, since the bar is drawn over the list in
                // the same Box.
                val contentPadding = PaddingValues(
                    top = getDpValue(reminderAdvancedState.topBarHeight),
                    start = getDpValue(16),
                    end = getDpValue(16),
                    bottom = getDpValue(16)
                )
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding
                ) {
                    reminderAdvanced.reminderAdvancedScreenLazyContent(
                        reminderAdvancedState = reminderAdvancedState,
                        applicationContext = applicationContext,
                        context = context,
                        activity = activity,
                        bgColor = accentColor
                    )
                }
            }
        }
        // Drawn after the list, so it sits on top; its 95% opaque background lets scrolled items
        // show faintly.
        TopAppBarView(
            titleTxt = stringResource(StringResourceIds.str_advanced),
            applicationContext = applicationContext,
            icBackRes = Drawables.ic_back_arrow,
            bgColor = bgColor.withAlpha(0.95f),
            onBackClick = remember(context, onBackPressed) {
                { onBackPressed() }
            },
            onTopBarHeightChange = remember(reminderAdvancedState) {
                TopBarHeightHandler(reminderAdvancedState, 0)
            }
        )
    }

    // Composed only while showIntervalDialog is true.
    if (reminderAdvancedState.showIntervalDialog) {
        BottomSheetSelectionView(
            textColor = accentColor,
            saveDialogType = SaveDialogType.SnoozeTimeDialog,
            newTimeFormatCallback = remember(reminderAdvancedState) {
                ReminderCallbacks(reminderAdvancedState, 1)
            },
            bottomSheetCallback = remember(reminderAdvancedState) {
                TopBarHeightHandler(reminderAdvancedState, 1)
            },
            colorPrimaryDark = bgColor,
            applicationContext = applicationContext
        )
    }

    // Keyed on Unit, so it runs once per entry into composition; the 300 ms wait delays the
    // fade-in.
    LaunchedEffect(Unit) {
        delay(300L)
        visible.value = true
    }
}
