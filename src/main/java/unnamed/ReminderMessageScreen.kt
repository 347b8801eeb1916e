/*
 * Builds the settings screen that lists the water-level notification message types as one rounded
 * card of tappable rows, under a top app bar drawn over the list. The bar reports its measured
 * height into heightPx, which the list uses as top padding, so the first row starts just below the
 * bar while scrolled rows pass beneath its slightly transparent colour. The list fades in once
 * after the first composition. A row tap either pushes a page onto the settings pane navigator,
 * when one is provided, or starts an activity carrying the same two values as intent extras.
 */
package unnamed

import android.content.Intent
import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.NotificationMessageActivity

/**
 * The water-level message types (first, below, above); a row opens that type's messages, as a
 * pane page inside the settings pane, else in NotificationMessageActivity. The list and both
 * colours are remembered without keys, so they keep their first values.
 */
@Composable
fun InitView(
    application: WMApplication,
    premiumActions: PremiumActions,
    onBack: () -> Unit,
) {
    // Nullable: a null here sends each row's click to the activity route instead of an in-pane
    // page.
    val settingsPaneNavigator = LocalSettingsPaneNavigator.current
    val viewType = remember {
        NotificationMessageType.waterLevelType
    }

    val dynamicNavigationBarInnerBorderColor = remember {
        themePrimaryColor(premiumActions)
    }

    val dynamicNavigationBarOuterBorderColor = remember {
        themeBackgroundColor(premiumActions)
    }

    // Starts false so AnimatedVisibility sees a false-to-true change and runs its fade-in; the
    // LaunchedEffect at the end flips it.
    val isVisible = remember { mutableStateOf(false) }

    // Measured app bar height in pixels. It stays 0 until the bar's first positioning callback, so
    // the list has no top inset on the first frame and is padded correctly on the next
    // recomposition.
    var heightPx by remember { mutableIntStateOf(0) }

    // Captured here so the row clicks and the back click can call performHapticFeedback on the
    // host view.
    val view = LocalView.current

    // Box draws its children in order, so the app bar declared after the list sits on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = dynamicNavigationBarOuterBorderColor
            ),
        contentAlignment = Alignment.TopStart
    ) {

        AnimatedVisibility(
            visible = isVisible.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation(),
        ) {
            // --- LazyColumn ---
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = getDpValue(16),
                    // Top padding follows the dynamic height
                    top = with(LocalDensity.current) { heightPx.toDp() },
                    end = getDpValue(16),
                    bottom = getDpValue(16),
                ),
                content = {
                    item { VerticalSpace(getDpValue(25)) }
                    item {
                        BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                            Column {
                                // One row per message type; d.rawValue is the value that both
                                // navigation routes receive as the selected type.
                                viewType.forEachIndexed { index, d ->
                                    SettingRowCellView(
                                        cellStyle = CellKind.None,
                                        application = application,
                                        headerText = d.title,
                                        headerFont = application.loadFont(R.font.rounded_regular),
                                        selected = dynamicNavigationBarInnerBorderColor,
                                        onRowClick = {
                                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                            if (settingsPaneNavigator != null) {
                                                // The pushed page gets true and d.rawValue, the same
                                                // values the activity route sends as the
                                                // isWaterLevel and reminderTextType extras, so both
                                                // routes carry the same two values.
                                                settingsPaneNavigator.push { actions, onClose ->
                                                    NotificationMessageScreen(application, actions, true, d.rawValue, onClose)
                                                }
                                            } else {
                                                // premiumActions serves as the Context both for
                                                // building the Intent and for starting it.
                                                premiumActions.startActivity(
                                                    Intent(premiumActions, NotificationMessageActivity::class.java)
                                                        .putExtra("isWaterLevel", true)
                                                        .putExtra("reminderTextType", d.rawValue)
                                                )
                                            }
                                        }
                                    )
                                    // Dividers go only between rows: n rows get n-1 dividers, with
                                    // none after the last.
                                    if (index != viewType.size - 1) DividerView()
                                }
                            }
                        }
                    }
                }
            )
        }

        // --- Top app bar ---
        val title = stringResource(R.string.str_notification_messages)
        // onPositioned feeds heightPx, so any change in the bar's height re-pads the list on the
        // next composition.
        TopAppBarView(
            title = title,
            application = application,
            iconBack = R.drawable.ic_back_arrow,
            containerColor = dynamicNavigationBarOuterBorderColor.copy(alpha = 0.95f),
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBack()
            },
            onPositioned = { heightPx = it.size.height },
        )

    }

    // Keyed on Unit, this runs once while the screen stays in composition, so the fade-in plays on
    // entry and not on later recompositions.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }
}
