/*
 * Shows the onboarding flow as a horizontal pager that picks each page's view from a list of steps
 * by index. Swiping is turned off, so the page changes only when code drives the PagerState. Each
 * page is drawn through a graphics layer that scales, fades and shifts it by its distance from the
 * settled position. All pages share the same goal state, colours and view models passed in, and
 * two pages tell whether they are active from goalState.currentSteps rather than from the pager.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The page count comes from state, so it must not exceed steps.size, or steps[page] fails with an
 * index error. With beyondViewportPageCount at 0, no pages outside the visible ones are composed
 * ahead of time. The layer block is remembered per state and page, and it reads the pager position
 * inside the layer, so the transition follows the scroll without rebuilding the lambda on each
 * frame.
 */
@Composable
fun OnboardingStepPagerView(
    viewModel: OnboardingViewModel,
    application: WMApplication,
    goalState: GoalProgressState,
    state: PagerState,
    steps: List<OnboardingStep>,
    backgroundColor: Color,
    accentColor: Color,
    reminderSettings: ReminderSettings,
    drinkGrid: DrinkGridViewModel,
    storiesViewModel: StoriesViewModel,
) = HorizontalPager(
    state = state,
    modifier = Modifier.fillMaxSize(),
    beyondViewportPageCount = 0,
    userScrollEnabled = false,
    pageContent = { page ->
        Box(
            modifier = Modifier
                .graphicsLayer(remember(state, page) { GraphicsLayerBlock(state, page) })
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Keying on the page index ties this content's composition to that index, so each
            // page's remembered state stays apart from its neighbours'.
            key(page) {
                // The step at this index alone decides the view. Listing the same step twice in
                // steps shows the same view on two pages, each with its own composition.
                when (steps[page]) {
                    OnboardingStep.InputNameStep -> {
                        InputNamePageView(
                            application = application,
                            viewModel = viewModel,
                            progress = goalState,
                        )
                    }

                    OnboardingStep.GenderStep -> {
                        GenderListPageView(
                            viewModel = viewModel,
                            application = application,
                            goalState = goalState,
                            backgroundColor = backgroundColor,
                            accentColor = accentColor,
                        )
                    }

                    OnboardingStep.WeightStep -> {
                        WeightPageView(
                            application = application,
                            onboardingViewModel = viewModel,
                            progressState = goalState,
                            color = accentColor,
                        )
                    }

                    OnboardingStep.ActivityLevelStep -> {
                        ActivityLevelPageView(
                            viewModel = viewModel,
                            application = application,
                            goalState = goalState,
                            backgroundColor = backgroundColor,
                            accentColor = accentColor,
                        )
                    }

                    OnboardingStep.WeatherStep -> {
                        WeatherPageView(
                            viewModel = viewModel,
                            application = application,
                            goalState = goalState,
                            backgroundColor = backgroundColor,
                            accentColor = accentColor,
                        )
                    }

                    OnboardingStep.CalculateGoalStep -> {
                        // A new calculateAnimationVisit value throws away the old composition of
                        // the calculate screen and builds it afresh, so anything it remembers,
                        // such as a running animation, starts over. An unchanged value keeps the
                        // existing screen as it is.
                        key(goalState.calculateAnimationVisit) {
                            CalculateGoalScreenView(
                                app = application,
                                viewModel = viewModel,
                                goalProgressState = goalState,
                                accentColor = accentColor,
                                backgroundColor = backgroundColor,
                            )
                        }
                    }

                    OnboardingStep.RatingStep -> {
                        OnboardingRatingPageView(application = application, progressState = goalState)
                    }

                    OnboardingStep.SmartReminderStep -> {
                        // reminderSettings reaches only this page, where it goes to the goal
                        // parameter, and goalState goes to settings.
                        OnboardingSmartReminderPageView(
                            application = application,
                            goal = reminderSettings,
                            primary = accentColor,
                            secondary = backgroundColor,
                            settings = goalState,
                        )
                    }

                    // isForward is true only while goalState.currentSteps is this step; the
                    // pager's own position plays no part in it.
                    OnboardingStep.EasyTrackingStep -> {
                        OnboardingEasyTrackingPageView(
                            viewModel = goalState,
                            application = application,
                            isForward = goalState.currentSteps == OnboardingStep.EasyTrackingStep,
                        )
                    }

                    OnboardingStep.TrackOtherDrinkStep -> {
                        // drinkGrid is used only by this page, and storiesViewModel only by the
                        // success story page below.
                        OnboardingTrackOtherDrinkTypeScreen(
                            application = application,
                            viewModel = drinkGrid,
                            state = goalState,
                        )
                    }

                    OnboardingStep.SuccessStoryStep -> {
                        // isCurrentPage follows goalState.currentSteps in the same way as
                        // isForward above. It can therefore be false while this page is still
                        // partly on screen during a transition, or true before the pager has
                        // settled on it.
                        OnboardingSuccessStoryPageView(
                            application = application,
                            storiesViewModel = storiesViewModel,
                            backgroundColor = backgroundColor,
                            accentColor = accentColor,
                            goalState = goalState,
                            isCurrentPage = goalState.currentSteps == OnboardingStep.SuccessStoryStep,
                        )
                    }

                    OnboardingStep.ComparisonStep -> {
                        OnboardingComparisonPageView(
                            application = application,
                            onboardingState = goalState,
                            viewModel = viewModel,
                        )
                    }

                    // EmptyStep leaves only the empty Box, so the page is blank but still scales,
                    // fades and shifts with the transition like any other page.
                    OnboardingStep.EmptyStep -> {}
                }
            }
        }
    }
)

/**
 * Page transition of the onboarding pager: the page shrinks to 85 %, fades to 60 % and shifts by
 * 50 px per page of distance from the settled position (at half a page: scale 0.925, alpha 0.8,
 * shift ±25). The shift is not clamped, so three pages away gives 150.
 */
private fun GraphicsLayerBlock(state: PagerState, page: Int): GraphicsLayerScope.() -> Unit = {
    val offset = (state.currentPage - page) + state.currentPageOffsetFraction
    val nearness = 1f - offset.absoluteValue.coerceIn(0f, 1f)
    val scale = lerp(0.85f, 1f, nearness)
    scaleX = scale
    scaleY = scale
    alpha = lerp(0.6f, 1f, nearness)
    translationX = offset * 50f
}
