package unnamed

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun DayResetTimeInitView(
    dayResetState: DayResetState,
    viewModel: PremiumActions,
    application: WMApplication,
    onBackClick: () -> Unit
) {
    // Collect state from ViewModel
    val uiState = dayResetState.uiState.collectAsState()
    
    // Get centralized colors from ViewModel
    val backgroundColor = remember { viewModel.getBackgroundColor() }
    val titleColor = remember { viewModel.getTitleColor() }

    val view = LocalView.current

    // Main layout with background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the list fades; the top bar stays visible whatever showScreen is.
            AnimatedVisibility(
                visible = uiState.value.showScreen,
                enter = enterFadeInAnimation(),
                exit = exitFadeOutAnimation()
            ) {
                RenderDayResetContent(
                    uiState = uiState,
                    application = application,
                    view = view,
                    dayResetState = dayResetState,
                    viewModel = viewModel,
                    backgroundColor = titleColor
                )
            }
        }

        // Top App Bar
        ViewUtils.TopAppBarView(
            title = stringResource(StringRes.str_day_reset_time),
            application = application,
            background = ColorUtils.withAlpha(backgroundColor, 0.95f),
            leftClickIcon = Drawables.ic_back_arrow,
            onLeftClick = remember(view, onBackClick) { BackClickHandler(view, onClick = onBackClick) },
            onTitleTextChange = remember(dayResetState) { dayResetState::onTopBarViewHeightChange }
        )


    }

    // Remembered per dayResetState and viewModel, so the LaunchedEffect below restarts only when
    // either changes, not on every recomposition.
    val animationEffect = remember(dayResetState, viewModel) {
        GoalAnimationEffect(dayResetState, viewModel)
    }
    LaunchedEffect(Unit, animationEffect)
}


@Composable
private fun RenderDayResetContent(
    uiState: State<DayResetTimeUiState>,
    application: WMApplication,
    view: View,
    dayResetState: DayResetState,
    viewModel: PremiumActions,
    backgroundColor: Color
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = DimensionResources.getDpValue(uiState.value.topViewHeight),
            end = 16.dp,
            bottom = 16.dp
        ),
        content = remember(uiState, application, view, dayResetState, viewModel) {
            LazyContentBuilder(
                uiState = uiState,
                application = application,
                backgroundColor = backgroundColor,
                view = view,
                dayResetState = dayResetState,
                viewModel = viewModel
            )
        }
    )
}
