/*
 * Builds a settings screen with two switch rows: one for in-app update checks and one for
 * analytics. AdvancedInitView fills the screen with the theme background, fades in AdvancedContent
 * once, and draws TopAppBarView on top. The bar reports its measured height to the view model, and
 * AdvancedContent reads that height back as the list's top padding. Each switch reads its checked
 * state from the view model and toggles through it, and every tap also fires a haptic click on the
 * host View taken from LocalView.
 */
@file:JvmName("AdvancedInitViewKt")

package unnamed

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.delay

@Composable
fun AdvancedInitView(
    baseActivity: PremiumActions,
    application: WMApplication,
    viewModel: UpdateAnalyticsViewModel,
    onBack: () -> Unit
) {
    // Both colors come from the activity's theme helpers. The background color is reused below at
    // 95% alpha for the bar, so list rows scrolled beneath it show through slightly.
    val bgColor = themeBackgroundColor(baseActivity)
    val primaryColor = themePrimaryColor(baseActivity)

    // Remembered so the flag survives recomposition. It starts false, so the content is absent
    // until the effect at the end flips it and AnimatedVisibility runs its enter fade.
    val showAnimation = remember { mutableStateOf(false) }

    val view = LocalView.current

    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = bgColor)){
        // Declared before TopAppBarView, so inside the Box the bar is drawn over the list. The
        // AnimatedVisibilityScope (this) is handed down to AdvancedContent.
        AnimatedVisibility(
            visible = showAnimation.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            AdvancedContent(viewModel, application, primaryColor, view, baseActivity, this)
        }

        // Each time the bar is positioned, its pixel height is converted to dp and stored in the
        // view model. A changed height then reaches paddingTop in AdvancedContent, which keeps the
        // first row clear of the bar.
        TopAppBarView(
            title = stringResource(id = StringResourceIds.str_advanced),
            application = application,
            iconBack = Drawables.ic_back_arrow,
            containerColor = bgColor.copy(alpha = 0.95f),
            onBackClick = {
                performHapticClick(view)
                onBack()
            },
            onPositioned = { coordinates -> viewModel.updateTopBarHeight(WaterUtils.pxToDp(coordinates.size.height)) }
        )
    }

    // Keyed on Unit, so the effect runs once when this view enters composition and is not
    // restarted on recomposition. Until it changes showAnimation, the content stays hidden; the
    // short wait lets the first frame draw before the fade-in starts.
    LaunchedEffect(Unit) {
        delay(10)
        showAnimation.value = true
    }
}

@Composable
@JvmName("AdvancedContent")
fun AdvancedContent(
    viewModel: UpdateAnalyticsViewModel,
    application: WMApplication,
    primaryColor: Color,
    view: View,
    baseActivity: PremiumActions,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Top padding is the measured top bar height, so the first row starts below the bar
    val paddingTop = viewModel.topBarHeight.dp
    // The padding is given as contentPadding rather than a padding modifier, so rows can scroll
    // through the padded area under the translucent bar. The sides and bottom get 16 each through
    // getDpValue.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = getDpValue(16),
            top = paddingTop,
            end = getDpValue(16),
            bottom =  getDpValue(16)
        ),
        content = {
            item { UpdateDescItem(application, view, baseActivity, primaryColor, viewModel, this) }
            item {
                // The 20 gap separates the update group from the analytics card. Both wrappers
                // round top and bottom, so each card stands alone rather than joining into one
                // grouped block.
                VerticalSpace(getDpValue(20))
                BorderCardItemWrapperWithBg(
                    roundTop = true,
                    roundBottom = true,
                    content = { AnalyticsSwitchItem(application, viewModel, primaryColor, view) }
                )
            }
        }
    )
}


@Composable
@JvmName("UpdateDescItem")
fun UpdateDescItem(
    application: WMApplication,
    view: View,
    baseActivity: PremiumActions,
    primaryColor: Color,
    viewModel: UpdateAnalyticsViewModel,
    lazyItemScope: LazyItemScope
) {
    // The switch card comes first and the explanatory text follows it outside the card, so the
    // text reads as a caption for the update setting.
    BorderCardItemWrapperWithBg(
        roundTop = true,
        roundBottom = true,
        content = { CheckUpdateItem(application,viewModel,primaryColor,view) }
    )
    // A small 5 gap keeps the caption close to the card. The 5 horizontal inset with no vertical
    // padding lines the text up just inside the card's edge.
    VerticalSpace(getDpValue(5))
    ComposeTextView(
        s = stringResource(id = StringResourceIds.str_check_update_desc),
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = getDpValue(5), vertical = 0.dp),
        color = colorResource(ColorResources.setting_onColor),
        textAlign = TextAlign.Start,
        baseFontSize = 14,
        typeface = application.loadFont(R.font.rounded_regular)
    )
}

/**
 * The checked state is taken from inAppUpdateEnabled.value, so the switch shows whatever
 * toggleInAppUpdate last left in the view model, not a local copy.
 */
@Composable
fun CheckUpdateItem(
    application: WMApplication,
    viewModel: UpdateAnalyticsViewModel,
    primaryColor: Color,
    view: View
) {
    // A tap on the row and a flip of the switch both toggle the setting, with a haptic tick.
    SettingRowCellView(
        cellStyle = CellKind.Switch,
        application = application,
        subText = stringResource(id = StringResourceIds.str_check_update),
        font = application.loadFont(R.font.rounded_regular),
        isChecked = viewModel.inAppUpdateEnabled.value,
        selected = primaryColor,
        onRowClick = {
            performHapticClick(view)
            viewModel.toggleInAppUpdate()
        },
        onSwitchStateChange = {
            performHapticClick(view)
            viewModel.toggleInAppUpdate()
        }
    )
}

/**
 * Same row pattern as CheckUpdateItem, bound to facebookAnalyticsEnabled and
 * toggleFacebookAnalytics. It is private, so only AdvancedContent's list in this file shows it.
 */
@Composable
private fun AnalyticsSwitchItem(
    application: WMApplication,
    viewModel: UpdateAnalyticsViewModel,
    primaryColor: Color,
    view: View
) {
    // A tap on the row and a flip of the switch both toggle the setting, with a haptic tick.
    SettingRowCellView(
        cellStyle = CellKind.Switch,
        application = application,
        subText = stringResource(id = StringResourceIds.str_disable_analytics),
        font = application.loadFont(R.font.rounded_regular),
        isChecked = viewModel.facebookAnalyticsEnabled.value,
        selected = primaryColor,
        onRowClick = {
            performHapticClick(view)
            viewModel.toggleFacebookAnalytics()
        },
        onSwitchStateChange = {
            performHapticClick(view)
            viewModel.toggleFacebookAnalytics()
        }
    )
}
