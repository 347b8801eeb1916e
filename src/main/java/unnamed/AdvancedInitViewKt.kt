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
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun AdvancedInitView(
    baseActivity: BaseActivity,
    application: WMApplication,
    viewModel: UpdateAnalyticsViewModel,
    onBack: () -> Unit
) {
    val bgColor = themeBackgroundColor(baseActivity)
    val primaryColor = themePrimaryColor(baseActivity)

    // Plain remember, not saveable, so the flag starts false again whenever this composition is
    // recreated.
    val showAnimation = remember { mutableStateOf(false) }

    val view = LocalView.current

    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = bgColor)){
        AnimatedVisibility(
            visible = showAnimation.value,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            AdvancedContent(viewModel, application, primaryColor, view, baseActivity, this)
        }

        // Drawn after the content in the Box, so the bar sits on top of the list. Its 0.95 alpha
        // background lets scrolled rows show faintly beneath it.
        TopAppBarView(
            title = stringResource(id = StringResourceIds.str_advanced),
            application = application,
            DrawableResources.ic_back_arrow,
            backgroundColor = bgColor.withAlpha(0.95f),
            onBackICOnClick = remember(view, onBack){ BackClickHandler(view, 9, onBack) },
            onHeightUpdate = remember(viewModel){ DispatchFunction3(viewModel, 9) }
        )
    }

    // Keyed on Unit, so the effect runs once when this view enters composition and is not
    // restarted on recomposition. Until it changes showAnimation, the content stays hidden.
    LaunchedEffect(Unit, remember { DelayedStateSetter(showAnimation, null, 0) })
}

@Composable
fun AdvancedContent(
    viewModel: UpdateAnalyticsViewModel,
    application: WMApplication,
    primaryColor: Color,
    view: View,
    baseActivity: BaseActivity,
    animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Top padding is derived from the measured top bar height
    val paddingTop = adjustedTopPadding(getDpValue(viewModel.topBarHeight))
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = getDpValue(16),
            top = paddingTop,
            end = getDpValue(16),
            bottom =  getDpValue(16)
        ),
        content = remember(application,view,primaryColor,viewModel,baseActivity){ ListContentLambda(application,view,baseActivity,primaryColor,viewModel) }
    )
}


@Composable
fun UpdateDescItem(
    application: WMApplication,
    view: View,
    baseActivity: BaseActivity,
    primaryColor: Color,
    viewModel: UpdateAnalyticsViewModel,
    lazyItemScope: LazyItemScope
) {
    // A single row makes up the whole card, so it is both first and last.
    BorderCardItemWrapperWithBg(
        isFirst = true,
        isLast = true,
        content = { CheckUpdateItem(application,viewModel,primaryColor,view) }
    )
    VerticalSpace(size = getDpValue(5))
    ComposeTextView(
        text = stringResource(id = StringResourceIds.str_check_update_desc),
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = getDpValue(5), vertical = 0.dp),
        color = colorResource(ColorResources.setting_onColor),
        textAlign = TextAlign.Start,
        textSizeSp = 14,
        textFont = FontLoader.getFont(application, FontRes.rounded_regular)
    )
}

@Composable
fun CheckUpdateItem(
    application: WMApplication,
    viewModel: UpdateAnalyticsViewModel,
    primaryColor: Color,
    view: View
) {
    SettingRowCellView(
        type = SettingRowType.Switch,
        application = application,
        mainText = stringResource(id = StringResourceIds.str_check_update),
        fontType = FontLoader.getFont(application, FontRes.rounded_regular),
        isToggleDisabled = false,
        isToggleOn = viewModel.inAppUpdateEnabled.value,
        primaryColor = primaryColor,
        onCellClick = remember(view, viewModel){ ToggleAction(view,viewModel,0) },
        onRowToggleStateChange = remember(view, viewModel){ ToggleChangeListener(view,viewModel,0) }
    )
}

@Composable
private fun AnalyticsSwitchItem(
    application: WMApplication,
    viewModel: UpdateAnalyticsViewModel,
    primaryColor: Color,
    view: View
) {
    SettingRowCellView(
        type = SettingRowType.Switch,
        application = application,
        mainText = stringResource(id = StringResourceIds.str_disable_analytics),
        fontType = FontLoader.getFont(application, FontRes.rounded_regular),
        isToggleDisabled = false,
        isToggleOn = viewModel.facebookAnalyticsEnabled.value,
        primaryColor = primaryColor,
        onCellClick = remember(view, viewModel){ ToggleAction(view,viewModel,1) },
        onRowToggleStateChange = remember(view, viewModel){ ToggleChangeListener(view,viewModel,1) }
    )
}
