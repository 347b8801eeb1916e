/*
 * Builds the add-shortcut screen: a full-size Box holding a fading, scrolling form, a bottom bar
 * with the Add button and a top app bar, followed by a bottom sheet view. Both bars report their
 * measured heights into the view model, and the form pads itself by those heights to stay clear of
 * them. The form fades in once, when a launched effect turns on the view model's visibility flag.
 * Taps on Add and back give haptic feedback before reaching the view model or the back callback.
 */
@file:JvmName("AddShortcutInitViewKt")

package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

@Composable
fun AddShortcutInitView(
    activity: PremiumActions,
    application: WMApplication,
    viewModel: ShortcutViewModel,
    onBackClick: () -> Unit,
    onAddComplete: () -> Unit
) {
    // Both colors come from the activity and are reused below: the background fills the screen
    // and, at 0.95 alpha, backs both overlay bars.
    val backgroundColor = themeBackgroundColor(activity)
    val primaryColor = themePrimaryColor(activity)

    // The host view, used only to play haptic feedback on taps.
    val view = LocalView.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            val visible = viewModel.shouldShowScreen
            val enter = enterFadeInAnimation()
            val exit = exitFadeOutAnimation()
            // Shown only while shouldShowScreen is true; the launched effect at the end sets it to
            // true, so the form fades in instead of appearing at once.
            AnimatedVisibility(
                visible = visible,
                enter = enter,
                exit = exit
            ) {
                // Top padding is the measured top bar height plus 25, so a 64 high bar gives 89;
                // bottom padding is the Add bar height plus 16. Both bars are drawn over this
                // column, so without this the first and last rows would sit under them. The
                // padding comes after verticalScroll, so it scrolls with the content.
                Column(
                    modifier = Modifier
                        .then(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .verticalScroll(rememberScrollState())
                        )
                        .padding(
                            start = getDpValue(16),
                            top = getDpValue(viewModel.topBarHeight + 25),
                            end = getDpValue(16),
                            bottom = getDpValue(
                                viewModel.bottomViewHeight + 16
                            )
                        )
                        .imePadding()
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AddShortcutTopView(application)
                    AddShortcutInputView(
                        viewModel = viewModel,
                        application = application,
                        primaryRowTextColor = primaryColor
                    )
                }
            }
        }

        // Remembered per view model so the callback stays the same object across recompositions;
        // it records the bottom bar's height for the column's bottom padding.
        val onGloballyPositioned = remember(viewModel) {
            { it: LayoutCoordinates ->
                viewModel.bottomViewHeight = WaterUtils.pxToDp(it.size.height)
            }
        }

        // Aligned to the bottom and declared after the content Box, so it draws over the form.
        Box(
            modifier = WindowInsetsUtils.windowInsetsNavigationModifier(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned(onGloballyPositioned)
                    .align(Alignment.BottomCenter)
                    .background(backgroundColor.copy(alpha = 0.95f))
            )
                .padding(vertical = 16.dp)
            ,
            contentAlignment = Alignment.Center
        ) {
            WMButtonWithTextView(
                color = primaryColor,
                title = stringResource(StringResourceIds.ADD),
                application = application,
                onClick = remember(view, viewModel, activity, onAddComplete) {
                    {
                        view.performHapticFeedback(
                            HapticFeedbackConstants.VIRTUAL_KEY
                        )
                        // Haptics play first, then the view model handles the add and is handed
                        // onAddComplete along with the activity.
                        viewModel.onAdd(activity, onAddComplete)
                    }
                },
            )
        }

        // Drawn last in the Box so it sits over the form; its onPositioned callback records its
        // height as topBarHeight.
        TopAppBarView(
            title = stringResource(StringResourceIds.str_add_shortcuts),
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = backgroundColor.copy(alpha = 0.95f),
            onBackClick = remember(view, onBackClick) {
                {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onBackClick.invoke()
                }
            },
            onPositioned = remember(viewModel) {
                { it: LayoutCoordinates ->
                    viewModel.topBarHeight = WaterUtils.pxToDp(it.size.height)
                }
            }
        )
    }

    // Emitted after the screen Box, outside it, with the same colors.
    AddShortcutBottomSheetOpenView(
        viewModel = viewModel,
        primaryColor,
        backgroundColor,
        application
    )

    // Keyed on Unit, so it runs once when this composable enters composition and not on
    // recompositions.
    LaunchedEffect(key1 = Unit) {
        viewModel.shouldShowScreen = true
    }
}
