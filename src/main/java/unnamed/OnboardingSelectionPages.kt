/*
 * Composable pages for the onboarding's three single-choice questions and its success story page,
 * all drawn inside OnboardingStaticLayout. Each choice page passes its options, current selection
 * and a setter to OnboardingSelectionListPage, which draws one row per option and hands a tap back
 * to that setter. Each setter writes the choice into viewModel.uiState and then calls updateGoal,
 * so the goal shown on later pages follows every tap. OnboardingScrollingColumn gives every page a
 * scrolling body below the title.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/** Gender page: one selectable row per Gender; a tap stores it and recomputes the goal. */
@Composable
fun GenderListPageView(
    viewModel: OnboardingViewModel,
    application: WMApplication,
    goalState: GoalProgressState,
    backgroundColor: Color,
    accentColor: Color,
) = OnboardingSelectionListPage(
    goalState, OnboardingStep.GenderStep, application, backgroundColor, accentColor,
    Gender.entries, goalState.selectedGender,
) { gender ->
    viewModel.uiState.value = viewModel.uiState.value.copy(selectedGender = gender)
    // updateGoal reads uiState.value, so the choice must be written first or the goal is computed
    // from the old answer; false leaves weightSyncTrigger unchanged.
    viewModel.updateGoal(false)
}

/** Activity level page: one selectable row per ActivityLevel. */
@Composable
fun ActivityLevelPageView(
    viewModel: OnboardingViewModel,
    application: WMApplication,
    goalState: GoalProgressState,
    backgroundColor: Color,
    accentColor: Color,
) = OnboardingSelectionListPage(
    goalState, OnboardingStep.ActivityLevelStep, application, backgroundColor, accentColor,
    ActivityLevel.entries, goalState.selectedActivityLevel,
) { level ->
    viewModel.uiState.value = viewModel.uiState.value.copy(selectedActivityLevel = level)
    // Same order as on the gender page: store the level, then recompute the goal.
    viewModel.updateGoal(false)
}

/** Weather page: one selectable row per WaterTemperature. */
@Composable
fun WeatherPageView(
    viewModel: OnboardingViewModel,
    application: WMApplication,
    goalState: GoalProgressState,
    backgroundColor: Color,
    accentColor: Color,
) = OnboardingSelectionListPage(
    goalState, OnboardingStep.WeatherStep, application, backgroundColor, accentColor,
    WaterTemperature.entries, goalState.selectedWeather,
) { weather ->
    viewModel.uiState.value = viewModel.uiState.value.copy(selectedWeather = weather)
    // Same order: store the weather, then recompute the goal from it.
    viewModel.updateGoal(false)
}

/**
 * Shared body of the three choice pages: the fixed page title, then the options as a scrolling
 * list of OnboardingRowSelectionItemView rows, the selected one in the accent colour.
 */
@Composable
private fun <T : SelectableOption> OnboardingSelectionListPage(
    goalState: GoalProgressState,
    step: OnboardingStep3,
    application: WMApplication,
    backgroundColor: Color,
    accentColor: Color,
    options: List<T>,
    selected: T,
    onSelect: (T) -> Unit,
) = OnboardingStaticLayout(goalState, step, application) {
    OnboardingScrollingColumn(backgroundColor) {
        // Rows follow the list order, so the order of the enum entries is the order on screen.
        options.forEach { option ->
            OnboardingRowSelectionItemView(
                selected = option == selected,
                color = accentColor,
                info = option,
                application = application,
                onClick = { onSelect(option) },
            )
        }
    }
}

/**
 * An extension on ColumnScope because weight(1f) exists only there; the body takes the height the
 * outer column leaves after the title, and a longer list scrolls inside it.
 */
@Composable
private fun ColumnScope.OnboardingScrollingColumn(
    backgroundColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) = Column(
    modifier = Modifier
        .weight(1f)
        .fillMaxWidth()
        .background(backgroundColor)
        .verticalScroll(rememberScrollState())
        .padding(horizontal = getDpValue(20), vertical = getDpValue(8)),
    verticalArrangement = Arrangement.Top,
    content = content,
)

/**
 * Success story page: the stories as cards, each with its picture, the problem before and how
 * staying hydrated solved it. Story animation runs only while this page is the current step.
 */
@Composable
@JvmName("OnboardingSuccessStoryPageView_Y0xEhic")
fun OnboardingSuccessStoryPageView(
    application: WMApplication,
    storiesViewModel: StoriesViewModel,
    backgroundColor: Color,
    accentColor: Color,
    goalState: GoalProgressState,
    isCurrentPage: Boolean,
) {
    // Keyed on isCurrentPage, so setAnimate runs again only when the page becomes or stops being
    // the current step, not on every recomposition.
    LaunchedEffect(isCurrentPage) { storiesViewModel.setAnimate(isCurrentPage) }
    OnboardingStaticLayout(goalState, OnboardingStep.SuccessStoryStep, application) {
        // The size is given in dp and converted to pixels with the current density.
        OnboardingScrollingColumn(backgroundColor) {
            // The cards slide in from a fixed distance while the page is the current step.
            val slideDistance = with(LocalDensity.current) { getDpValue(40).toPx() }
            // Every story gets a card, in the order storiesViewModel.stories holds them.
            storiesViewModel.stories.forEach { story ->
                SuccessStoryCard(story, storiesViewModel.shouldAnimate, application, accentColor, accentColor, slideDistance)
            }
        }
    }
}

