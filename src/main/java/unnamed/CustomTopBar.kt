/*
 * Builds a Compose top app bar with an optional title, a back button in plain or circular form,
 * and a thin gradient shadow underneath. Two composition locals let an enclosing settings pane
 * hide the shadow and the back button. TopAppBarView reads those locals and hands the title to
 * renderTitle and the icon to renderNavigationIcon. For the circular form, renderNavigationIcon
 * wraps renderBackButton in a Surface. The haptic helpers all go through performHapticFeedback,
 * which checks a stored setting first, and blockMultiTaps uses one file-level timestamp to drop
 * taps that come within 500 ms of the last accepted one.
 */
@file:JvmName("CustomTopBar")

package unnamed

import android.os.Build
import android.view.HapticFeedbackConstants
import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Defaults to false, so a bar with no provider above it keeps its shadow and its back button.
 */
val LocalIsInSettingsPane = compositionLocalOf { false }
/**
 * Read only when LocalIsInSettingsPane is true, where a pane sets it to true to keep the back
 * button visible.
 */
val LocalPaneShowsBackButton = compositionLocalOf { false }

@Composable
fun TopAppBarShadow() {
    val dropColor = colorResource(ColorResources.bottom_sheet_selectedColor)
    // Alpha steps down from 0.1 to 0.03 from top to bottom, so the 3 dp strip fades away from the
    // bar's lower edge.
    val gradientBrush = Brush.verticalGradient(
        colors = listOf(
            dropColor.copy(alpha = 0.1f),
            dropColor.copy(alpha = 0.07f),
            dropColor.copy(alpha = 0.05f),
            dropColor.copy(alpha = 0.03f)
        )
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(3.dp)
            .background(brush = gradientBrush)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarView(
    title: String,
    application: WMApplication,
    iconBack: Int,
    containerColor: Color,
    showShadow: Boolean = true,
    circleBackButton: Boolean = false,
    primaryColor: Color = colorResource(ColorResources.colorPrimary),
    titleColor: Color = colorResource(ColorResources.dark_grey_text),
    onBackClick: () -> Unit,
    onPositioned: (LayoutCoordinates) -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    val isInsideSettingsPane = LocalIsInSettingsPane.current
    // Inside a pane with this local false, the button is hidden; inside a pane with it true, or
    // outside any pane, the button is shown.
    val shouldHideBackButton = isInsideSettingsPane && !LocalPaneShowsBackButton.current
    // onGloballyPositioned sits on this Column, so the reported coordinates cover the bar plus the
    // shadow strip when it is drawn.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .onGloballyPositioned(onPositioned),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                renderTitle(application, title, titleColor)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            navigationIcon = {
                renderNavigationIcon(
                    titleColor,
                    onBackClick,
                    shouldHideBackButton,
                    circleBackButton,
                    iconBack
                )
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor
            )
        )

        // Inside a settings pane the shadow is left out even when showShadow is true.
        if (showShadow && !isInsideSettingsPane) {
            TopAppBarShadow()
        }
    }
}

@Composable
private fun renderNavigationIcon(
    titleColor: Color,
    onBackClick: () -> Unit,
    shouldHideBackButton: Boolean,
    circleBackButton: Boolean,
    iconBack: Int
) {

    // This empty branch leaves the navigation slot blank, so no back button is drawn.
    if (shouldHideBackButton) {
        // the surrounding pane hides the back button
    } else if (!circleBackButton) {
        // Modifier order matters here: clip comes before clickable, so the touch ripple stays
        // circular, and the last 4 dp padding insets the drawn icon inside the tappable area.
        Icon(
            painter = painterResource(iconBack),
            contentDescription = "Back Arrow",
            modifier = Modifier
                .padding(start = 5.dp)
                .size(getDpValue(35))
                .clip(CircleShape)
                .clickable(onClick = onBackClick)
                .padding(4.dp),
            tint = titleColor
        )
    } else {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The circular style draws a round backdrop of row_background at 0.95 alpha, and the
            // back image fills that backdrop.
            Surface(
                modifier = Modifier.size(getDpValue(42)),
                shape = CircleShape,
                color = colorResource(ColorResources.row_background)
                    .copy(alpha = 0.95f),
                tonalElevation = 1.dp,
                shadowElevation = 1.dp
            ) {
                renderBackButton(
                    onClick = onBackClick,
                    iconBack = iconBack,
                    titleColor = titleColor
                )
            }
        }
    }
}

@Composable
private fun renderBackButton(
    onClick: () -> Unit,
    iconBack: Int,
    titleColor: Color
) {
    // Because clickable comes before the 8 dp padding, the whole area is tappable while the icon
    // is drawn smaller inside it.
    Image(
        painter = painterResource(iconBack),
        contentDescription = "Back",
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
            .padding(8.dp),
        colorFilter = ColorFilter.tint(titleColor)
    )
}

@Composable
private fun renderTitle(
    application: WMApplication,
    title: String,
    titleColor: Color
) {
    // An empty title draws nothing, which leaves the title slot blank.
    if (title.isNotEmpty()) {
            val titleModifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
            // The typeface is fetched from the application on each recomposition of the title.
            val typeface = application.getTypeface(R.font.rounded_bold)

            ComposeTextView(
                modifier = titleModifier,
                s = title,
                baseFontSize = 19,
                typeface = typeface,
                color = titleColor
            )
    }
}

fun performHapticFeedback(feedbackType: Int, view: View) {
    // The setting key is used as it stands; the default of true keeps haptics on until false is
    // stored.
    val hapticEnabled = WMApplication.getBoolean("happtic", true)

    if (!hapticEnabled) return

    // On Android 11 (API 30, R) and later, CONTEXT_CLICK is swapped for CONFIRM; any other type,
    // and CONTEXT_CLICK on older versions, passes through unchanged.
    val effectiveType = if (feedbackType == HapticFeedbackConstants.CONTEXT_CLICK &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        HapticFeedbackConstants.CONFIRM
    } else {
        feedbackType
    }

    view.performHapticFeedback(effectiveType)
}

/** The plain key-press haptic, as performHapticFeedback plays it (off when the haptic setting is). */
fun performDefaultHapticFeedback(view: View) {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, view)
}

fun performHapticClick(view: View) {
    // Because this routes through CONTEXT_CLICK, it plays CONFIRM on API 30 and later.
    performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, view)
}

/**
 * This is a file-level value shared by every view, so an accepted tap on one view also blocks taps
 * on any other view for the next 500 ms.
 */
private var lastAcceptedTapTime = 0L

/**
 * Runs action for a tap on this view with the click haptic, unless another tap was accepted in the
 * last 500 ms (a double tap does not open a screen twice).
 */
fun View.blockMultiTaps(action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    // For example, with the last tap accepted at 10,000 ms, a tap at 10,400 (a gap of 400) is
    // dropped and leaves the timestamp unchanged, while a tap at 10,500 is accepted.
    if (now - lastAcceptedTapTime < 500) return
    // The timestamp is stored before action runs, so any tap that arrives while action is still
    // running is measured from this one.
    lastAcceptedTapTime = now
    // The haptic plays only for accepted taps, and it plays before the action.
    performHapticClick(this)
    action()
}
