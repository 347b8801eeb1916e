package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun WeekDayInitView(
    topBarParams: TopBarParams,
    viewModel: WeekDayViewModel,
    application: WMApplication,
    onBackClick: () -> Unit,
) {
    // Reloads reminders whenever PremiumPurchaseEffect invokes its callback, in addition to the
    // initial load below.
    PremiumPurchaseEffect { viewModel.loadReminders() }
    val view = LocalView.current
    // Both colours are captured on first composition only, so later changes to topBarParams do not
    // recolour this screen.
    val backgroundColor: Color = remember { topBarParams.backgroundColor }
    val itemColor: Color = remember { topBarParams.itemColor }
    val title = stringResource(StringRes.str_week_days)
    // The top bar is 95% opaque so list content scrolling beneath it stays faintly visible.
    val topBarColor = ColorUtils.withAlpha(backgroundColor, 0.95f)
    val icBackArrow = DrawableRes.ic_back_arrow
    val onBack = {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        onBackClick()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart) {
        // Content stays hidden and fades in only once viewModel.showScreen becomes true.
        AnimatedVisibility(
            visible = viewModel.showScreen,
            enter = fadeIn(),
            exit = fadeOut()) {
            Box(modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart) {
                // The top padding follows the measured bar height plus 25. A bar reported as 56
                // gives a top inset of 81.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    // the list starts below the top bar
                    contentPadding = PaddingValues(
                        top = viewModel.topBarHeight.dpValue + 25.dpValue,
                        start = 16.dpValue,
                        end = 16.dpValue,
                        bottom = 16.dpValue
                    ),
                    content = {
                        item {
                            WeekDayDescription(application)
                        }
                    }
                )
            }
        }
        // Drawn after the list so it sits on top. Its callback reports the bar height that feeds
        // the list's top padding.
        ViewUtils.TopAppBarView(
            title = title,
            iap = application,
            icon = icBackArrow,
            cc = topBarColor,
            action = onBack,
            callback = { viewModel.updateTopBarHeight(it) })
    }
    // The Unit key runs this once when the screen enters composition, not on every recomposition.
    LaunchedEffect(
        key1 = Unit) {
        viewModel.loadReminders()
    }
}


@Composable
fun LazyItemScope.WeekDayDescription(
    application: WMApplication) {
    // Int.MAX_VALUE lines lets the long description wrap fully without truncation.
    ComposeTextView(
        text = stringResource(id = StringRes.str_this_will_allow_to_turn_on_off_reminders_on_specific_days_for_example_if_you_don_t_want_reminders_on_weekends_then_turn_off_reminders_on_saturday_or_sunday_or_specific_day),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 20.dpValue,
                horizontal = 8.dpValue),
        lines = Int.MAX_VALUE,
        fontSize = 14,
        textColor = colorResource(id = ColorRes.setting_onColor),
        textAlign = TextAlign.Start,
        font = FontLoader.getFont(application, FontRes.rounded_regular)
    )
}
