/*
 * Builds the reminders screen in Compose as a full-size box in the theme background color, holding
 * a fading body and a translucent top bar. The top bar reports its measured height to the
 * navigator, and the body's list padding is derived from that height. Resume and dispose events
 * are forwarded to the navigator, and reminders are loaded once on first composition. The
 * navigator's bottomSheet value picks which selection sheet or time picker is drawn over the
 * screen.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew
import java.util.Date

/**
 * The function parameter is the back action, and it runs after a haptic tick when the top bar's
 * back icon is tapped.
 */
@Composable
fun RemindersInitView(
    zk: PremiumActions,
    application: WMApplication,
    oo: RemindersNavigator,
    function: () -> Unit
) {
    // onScreenResumed runs on every resume and again when oo changes. The pause block is empty, so
    // nothing is undone on pause, and disposal is reported separately below.
    LifecycleResumeEffect(oo) {
        oo.onScreenResumed(zk)
        onPauseOrDispose { }
    }
    DisposableEffect(oo) {
        onDispose { oo.onScreenDisposed(zk) }
    }
    // Both colors are wrapped in remember, so they are computed once for this composition and are
    // not recomputed on recomposition.
    val colorDrawable = remember { themePrimaryColor(zk) }
    val value = remember { themeBackgroundColor(zk) }
    val bodyTextColor = colorResource(id = ColorResources.row_background)
    val view = LocalView.current
    // Collecting both flows as State makes this composable recompose whenever either list emits.
    val value2 = oo.staticReminderList.collectAsState()
    val value3 = oo.intervalReminderList.collectAsState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(value),
        contentAlignment = Alignment.TopStart
    ) {
        // The body fades in and out with shouldShowScreen. The top bar is declared later in the
        // Box and outside this block, so it stays visible and is drawn over the body.
        AnimatedVisibility(
            visible = oo.shouldShowScreen,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            renderBody(
                oo,
                application,
                zk,
                view,
                value2,
                value3,
                colorDrawable,
                this
            )
        }
        // The bar is 95% opaque, so scrolled content shows faintly beneath it. onPositioned
        // converts the bar's pixel height to dp and passes it to the navigator.
        TopAppBarView(
            title = stringResource(R.string.Reminders),
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = value.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                function()
            },
            onPositioned = { oo.onTopBarAction(com.ralvotia.waterminder.common.util.WaterUtils.pxToDp(it.size.height)) }
        )
    }
    // Keyed on Unit, so loadReminders runs once when this composable enters composition, not on
    // recomposition or resume.
    LaunchedEffect(Unit) {
        oo.loadReminders()
    }
    val bottomSheet = oo.bottomSheet
    // Only the four listed values show a sheet or picker, and any other bottomSheet value renders
    // nothing.
    when (bottomSheet) {
        RemindersBottomSheet.IntervalSelection -> BottomSheetSelectionView(
            buttonColor = colorDrawable,
            dialogType = DialogType.IntervalTimeDialog,
            onDismiss = { oo.onDismissInterval() },
            onSelect = { oo.onIntervalSelected(it) },
            sheetContainerColor = value,
            app = application
        )
        RemindersBottomSheet.ReminderTypeSelection -> {
            val checked = oo.selectionState.value
            BottomSheetSelectionView(
                buttonColor = colorDrawable,
                dialogType = DialogType.REMINDER_TYPE_DIALOG,
                onDismiss = { oo.onDismissType() },
                onSelect = { oo.onTypeSelected(it) },
                sheetContainerColor = value,
                app = application,
                preSelectedId = checked
            )
        }
        RemindersBottomSheet.ReminderTimePicker -> {
            // If there is no selected reminder, or it has no time, the picker starts at the
            // current time.
            val date = oo.selectedReminderObj?.reminderTime ?: Date()
            TimePickerDialogView(
                date,
                false,
                { oo.onDismissTime() },
                { oo.onTimeConfirmed(it) },
                colorDrawable,
                bodyTextColor,
                zk
            )
        }
        RemindersBottomSheet.IntervalTimePicker -> {
            // Likewise, a null intervalDateObj starts the interval picker at the current time.
            val date2 = oo.intervalDateObj ?: Date()
            TimePickerDialogView(
                date2,
                false,
                { oo.onDismissIntervalTime() },
                { oo.onIntervalTimeConfirmed(it) },
                colorDrawable,
                bodyTextColor,
                zk
            )
        }
        else -> { }
    }
}

@Composable
internal fun AnimatedVisibilityScope.renderBody(
    oo: RemindersNavigator,
    application: WMApplication,
    zk: PremiumActions,
    view: View,
    state: State<List<ReminderNew>>,
    state1: State<List<ReminderNew>>,
    l: Color,
    scope: AnimatedVisibilityScope
) {
    val modifier = Modifier.fillMaxSize()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The top inset is getDpValue(topBarHeight) plus getDpValue(25), which keeps the first row
        // below the top bar that overlaps this Box.
        val values = PaddingValues(
            start = getDpValue(16),
            top = getDpValue(oo.topBarHeight) + getDpValue(25),
            end = getDpValue(16),
            bottom = getDpValue(16)
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = values
        ) {
            // All reminder content sits in one lazy item, so the LazyColumn provides scrolling and
            // padding but does not recycle individual rows.
            item {
                renderItem(oo, l, application, zk, view, this)
            }
        }
    }
}

@Composable
private fun renderItem(
    oo: RemindersNavigator,
    l: Color,
    application: WMApplication,
    zk: PremiumActions,
    view: View,
    scope: LazyItemScope
) {
    RemindersCommonVew(oo, l, application, zk, view)
}
