/*
 * Builds the onboarding screen as three stacked layers: a pager of the view model's steps, a top
 * header with a back arrow and a capsule stepper, and a bottom action button. Everything shown is
 * driven by the view model's uiState flow, and both the header and the bottom bar report their
 * measured heights back to the view model. Forward moves go through OnboardingPageAdvance and
 * backward moves through goBackward, which is reached from both the arrow and the system back. On
 * entering composition a one-shot effect either starts the steps routine or restores the saved
 * step, and a separate effect opens the paywall whenever the state asks for it.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.statusBarsPadding
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity

/**
 * The value is in milliseconds. The arrow only fades through alpha and is never removed from
 * composition, so the click handler has to check the alpha itself.
 */
private const val BACK_ARROW_ALPHA_DURATION = 100 // Short duration for back arrow fade in/out

/**
 * The settings and the grid and stories view models are only passed down to the pager. What this
 * screen shows depends only on the onboarding view model's state.
 */
@Composable
fun OnboardingStepInitView(
    application: WMApplication,
    activity: NewOnboardingActivity,
    viewModel: OnboardingViewModel,
    uiSettings: ReminderSettings,
    drinkGrid: DrinkGridViewModel,
    storiesViewModel: StoriesViewModel
    ) {

    // Click handlers are not suspending, so page scrolls are launched in this scope. The scope is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Theme colors
    val backgroundBrush = remember { themeBackgroundColor(activity) }
    // The remember calls have no keys, so both colours are computed once while the screen stays in
    // composition and are reused on every recomposition.
    val primaryColor = remember { themePrimaryColor(activity) }

    // The host view is used only for haptic ticks on accepted taps.
    val view = LocalView.current
    // Every new uiState value recomposes this whole function, which is how the header, the button
    // and the effects below track the current step.
    val uiState by viewModel.uiState.collectAsState()

    // Visibility of the bottom button
    var backArrowVisible by remember { mutableStateOf(true) }

    // Back arrow fade in/out
    val backArrowAlpha by animateFloatAsState(
        targetValue = if (uiState.showBackArrow) 1f else 0f,
        animationSpec = tween(durationMillis = BACK_ARROW_ALPHA_DURATION, easing = LinearEasing)
    )

    // Bottom button fade in/out
    val buttonScale by animateFloatAsState(
        targetValue = if (backArrowVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 200, easing = LinearEasing)
    )

    /// All onboarding steps of this flow
    val onboardingSteps = remember { viewModel.onboardingSteps }

    /// Create pager state
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { onboardingSteps.size }
    )

    // Steps shown in the capsule stepper
    val hiddenWaterHistorySteps = remember (onboardingSteps){
        // The key is the remembered list, which never changes, so the filter runs once. For
        // example, steps [A, B, C, D] with only B and C as stepper steps give [B, C], and the
        // stepper then shows 2 capsules.
        onboardingSteps.filter { it.isHiddenStep() }
    }

    // Position of the current step in the capsule stepper
    val currentHiddenStepIndex = remember(uiState.currentSteps) {
        // indexOf returns -1 when the current step is not in the filtered list, for example
        // EmptyStep before the flow starts. The header below is drawn only for stepper steps, so
        // whenever it is visible the index is in range, as long as the current step is one of
        // onboardingSteps.
        hiddenWaterHistorySteps.indexOf(uiState.currentSteps)
    }

    // Later children are drawn above earlier ones, so the header and the bottom bar lie over the
    // full-size pager rather than beside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundBrush)
    ) {

        // Main onboarding content with animated visibility
        AnimatedVisibility(
            visible = uiState.showScreen,
            enter = enterFadeInAnimation(),
            exit = exitFadeOutAnimation()
        ) {
            // Content based on current step
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The same pagerState is also moved by goBackward, the advance routine, the steps
                // routine and restoreCurrentStep. This view does not own the page position on its
                // own.
                OnboardingStepPagerView(
                    viewModel = viewModel,
                    application = application,
                    goalState = uiState,
                    state = pagerState,
                    steps = onboardingSteps,
                    backgroundColor = backgroundBrush,
                    accentColor = primaryColor,
                    reminderSettings = uiSettings,
                    drinkGrid = drinkGrid,
                    storiesViewModel = storiesViewModel
                )
            }
        }

        // Top bar: back arrow + capsule stepper (positioned at top)
        Box(
            modifier = with(WindowInsetsModifiers) {
                // onGloballyPositioned comes before statusBarsPadding and padding, so the reported
                // height is in pixels and includes the status bar inset and both 16 paddings. On
                // non-stepper steps the header is empty, and the height then consists of these
                // paddings alone.
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        viewModel.updateHeaderHeight(coordinates.size.height)
                    }
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .padding(horizontal = getDpValue(16), vertical = getDpValue(16))
            },
            contentAlignment = Alignment.Center
        ) {
            // Back button and progress bar only for steps shown in the stepper
            if (uiState.currentSteps.isHiddenStep()) {
                // When the current step is not a stepper step this block is skipped entirely, so
                // neither the arrow nor the stepper exists on such pages.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The arrow on the left and the equally sized empty box on the right keep the
                    // weighted stepper centred across the width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Back Arrow button
                        Box(
                            modifier = Modifier.wrapContentSize().alpha(backArrowAlpha),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The circle's colour is fixed to white, while only the icon takes the
                            // theme colour through the tint.
                            Surface(
                                modifier = Modifier.size(getDpValue(42)),
                                shape = CircleShape, // Make it circular
                                color = colorResource(ColorResources.white),
                                tonalElevation = 1.dp,
                                shadowElevation = 4.dp
                            ) {
                                // clickable is applied before padding, so the whole circle reacts
                                // to taps while the icon is drawn inset by 10dp.
                                Image(
                                    painter = painterResource(Drawables.new_back_arrow),
                                    contentDescription = "Back",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clickable {
                                            // A fully faded arrow can still be tapped, so taps are
                                            // ignored only at alpha 0. During the fade, any value
                                            // above 0 still lets a tap through.
                                            if (backArrowAlpha > 0f) {
                                                // The arrow and the system back both call this
                                                // function, so they share its first-page, finishing
                                                // and advancing guards.
                                                goBackward(
                                                    view,
                                                    pagerState,
                                                    onboardingSteps,
                                                    viewModel,
                                                    activity,
                                                    coroutineScope
                                                )
                                            }
                                        }
                                        .padding(10.dp),
                                    colorFilter = ColorFilter.tint(primaryColor)
                                )
                            }
                        }

                        // Center - Capsule Stepper (Stepper/Topbar of screen)
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            // Both values come from the filtered list. With five stepper steps and
                            // the third one current, count is 5 and selectedIndex is 2.
                            CapsuleStepperView(
                                count = hiddenWaterHistorySteps.size,
                                selectedIndex = currentHiddenStepIndex,
                                progressColor = primaryColor,
                                trackColor = colorResource(ColorResources.back_arrow_background_color_20)
                            )
                        }

                        // Right side spacer (invisible) - matches back arrow width for symmetry
                        Box(modifier = Modifier.size(getDpValue(42)))
                    }
                }
            }
        }

        // Bottom button at bottom center
        Box(
            modifier = with(WindowInsetsModifiers) {
                // The height is measured before the background, the inset modifier and the padding
                // are applied, so whatever space those add is included in the reported pixel
                // height.
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        viewModel.updateBottomBarHeight(coordinates.size.height)
                    }
                    .align(Alignment.BottomCenter)
                    .background(
                        if (uiState.currentSteps == OnboardingStep.CalculateGoalStep) {
                            // More transparent fade (0.2) for previewGoal step
                            backgroundBrush.copy(alpha = 0.2f)
                        } else {
                            // Normal fade (0.95) for other steps
                            backgroundBrush.copy(alpha = 0.95f)
                        }
                    )
                    .windowInsetsNavigationModifier()
                    .padding(vertical = 16.dp)
            },
            contentAlignment = Alignment.Center
        ) {
            // buttonScale is applied as alpha rather than as a scale, so a hidden button keeps its
            // layout space and can still receive taps. This is why both click handlers below test
            // their own conditions.
            Box(modifier = Modifier.wrapContentSize().graphicsLayer {
                alpha = buttonScale
            }) {
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().animateContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Both state holders are created fresh on each tap from the current values, so
                    // the advance routine sees buttonScale and uiState as they were at the moment
                    // of the tap. Writes into these holders do not reach this screen's state.
                    // OnboardingPageAdvance returns a function, and the trailing invoke runs it at
                    // once.
                    OnBoardingButtonView(
                        tag = primaryColor,
                        onClickBtn = {
                            // The button has no disabled look; taps do nothing until the page has
                            // its answer.
                            if (uiState.isButtonEnabled) OnboardingPageAdvance(
                                mutableStateOf(buttonScale),
                                view,
                                viewModel,
                                pagerState,
                                onboardingSteps,
                                activity,
                                coroutineScope,
                                mutableStateOf(uiState)).invoke()
                        }
                    )
                    // Show the change unit button only at the gender selection step
                    if (uiState.currentSteps == OnboardingStep.GenderStep) {
                        // The space and the text appear and disappear with the step, and
                        // animateContentSize on the column smooths the height change.
                        VerticalSpace(height = 16.dp)
                        // The alpha follows showScreen, so the text fades together with the pages
                        // while keeping its place in the layout.
                        ComposeTextView(
                            s = stringResource(StringResourceIds.str_onboarding_change_unit),
                            modifier = Modifier
                                .wrapContentWidth()
                                .graphicsLayer { alpha = if (uiState.showScreen) 1f else 0f }
                                .clip(RoundedCornerShape(16.dp))
                                .clickable {
                                    // The link is ignored while the bottom button is fully faded,
                                    // matching the arrow's alpha guard.
                                    if (buttonScale > 0f) {
                                        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                        viewModel.onGoalWeightEditClick()
                                    }
                                }
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            maxLines = 1,
                            baseFontSize = 16,
                            typeface = application.loadFont(R.font.rounded_semi_bold),
                            color = primaryColor,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    // Bottom sheet of the onboarding steps
    OnboardingBottomSheetView(
        application = application,
        vm = viewModel,
        state = uiState,
        dialogColor = primaryColor,
        textColor = backgroundBrush
    )

    // Update the bottom button visibility when the step or its animations change
    LaunchedEffect(uiState.currentSteps, uiState.isButtonVisible, uiState.freeTrialAnimationShown) {
        // freeTrialAnimationShown is not read here and only makes the effect run again. Any value
        // other than false for isButtonVisible shows the button.
        backArrowVisible = uiState.isButtonVisible != false
    }

    // Handle device back button and gesture navigation
    BackHandler(enabled = uiState.showBackArrow) {
        // While showBackArrow is false the handler is disabled, and the back press passes on to
        // the next handler in the activity. On the first page goBackward returns without doing
        // anything, so the press is consumed but has no effect.
        goBackward(
            view,
            pagerState,
            onboardingSteps,
            viewModel,
            activity,
            coroutineScope
        )
    }

    // Bring the pager to the current step when the screen opens
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the screen enters composition, using the step held
        // in the state at that moment. On the first entry no step is set yet: the steps routine
        // starts the flow at its first step and ends the loading state.
        if (uiState.currentSteps == OnboardingStep.EmptyStep) OnboardingStepsRoutine(viewModel, activity, pagerState).invoke(this)
        else viewModel.restoreCurrentStep(activity, pagerState, uiState.currentSteps)
        // The pages fade in once the pager stands on the current step.
        viewModel.onStepsLoaded()
    }

    // Open the paywall when the state asks for it
    LaunchedEffect(uiState.showPayWall) {
        // The effect runs only when showPayWall changes. Setting it to true again while it is
        // already true opens nothing, and a change to false does nothing.
        if (uiState.showPayWall == true) {
            // The screen's coroutine scope is handed over, so work launched with it is cancelled
            // when this screen leaves composition.
            viewModel.openPayWall(activity, pagerState, onboardingSteps, coroutineScope)
        }
    }
}

/** Goes one page back; on the first page there is nothing to go back to. */
private fun goBackward(
    view: View,
    pagerState: PagerState,
    onboardingSteps: List<OnboardingStep3>,
    viewModel: OnboardingViewModel,
    activity: NewOnboardingActivity,
    coroutineScope: CoroutineScope
) {
    // The index is -1 when the current step is not in the list, and the guard below then treats
    // that the same as the first page.
    val index = onboardingSteps.indexOf(viewModel.uiState.value.currentSteps)
    // The cheap checks run first, so a refused move never takes the flag. compareAndSet claims the
    // flag atomically, and a tap made while another move holds it is dropped rather than queued.
    if (index <= 0 || activity.isFinishing || !viewModel.advancing.compareAndSet(false, true)) return
    // The haptic tick fires only once the move has been accepted.
    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    // The calling function is not suspending, so the scroll runs in the given scope and goBackward
    // returns at once.
    coroutineScope.launch {
        try {
            // The call suspends until the animation ends. If the scope is cancelled first, the
            // state update is skipped, and the finally block still clears the flag.
            pagerState.animateScrollToPage(index - 1)
            // The state is written only after the scroll has finished. With index 3 the pager
            // lands on page 2 and showBackArrow stays true. With index 1 it lands on page 0 and
            // showBackArrow becomes false, which hides the arrow and disables the back handler.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                currentSteps = onboardingSteps[index - 1],
                showBackArrow = index - 1 > 0
            )
        } finally {
            // Clearing the flag in finally means a failed or cancelled scroll never blocks later
            // forward or backward moves.
            viewModel.advancing.set(false)
        }
    }
}
