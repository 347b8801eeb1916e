/*
 * Shows the easy-tracking onboarding page: a horizontal pager with one demo video per
 * EasyTrackingStep entry, placed inside the shared onboarding layout, with a page indicator below
 * it and burst particles when isForward is true. The pager's settled page decides which step the
 * layout and the particles show, and which video is told that it is ready. One LaunchedEffect
 * drives auto-advance. While onboarding is still on this step and the page has not been touched,
 * it clicks and moves on one page about every 3 seconds, wrapping around. Once onboarding has
 * moved on, it steps through to the last page and stops. The indicator's measured height is fed
 * back as bottom padding for the pager.
 */
@file:JvmName("OnboardingEasyTrackingPageViewKt")

package unnamed

import android.view.SoundEffectConstants
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OnboardingEasyTrackingPageView(
    viewModel: GoalProgressState,
    application: WMApplication,
    isForward: Boolean
) {
    val context = LocalContext.current
    // Used by the effect below to play the click sound before each idle auto-advance.
    val view = LocalView.current
    val isTablet = isTabletDevice()
    // Entry order is the page order, and the pager's page count is steps.size.
    val steps = remember { EasyTrackingStep.entries }
    // Set to true on the first touch anywhere over the pager; it is saveable, so it survives
    // recreation. Only this function can reach it, and it only ever sets it to true, so after a
    // touch the idle auto-advance stays off.
    val isLayoutReady = rememberSaveable { mutableStateOf(false) }
    
    val sharedPlayer = rememberSharedExoPlayer()
    // Indicator height in whole dp. It is 0 until the indicator has been positioned, so the first
    // frame has no bottom padding.
    val bottomPaddingDp = remember { mutableIntStateOf(0) }

    // Ensure player is released when this specific view is destroyed
    DisposableEffect(Unit) {
        onDispose {
            sharedPlayer.release()
        }
    }

    val pagerState = rememberPagerState(initialPage = 0) { steps.size }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (isForward) {
            // Gets the step for the settled page, so the particles change only when a swipe or
            // animation lands.
            BurstParticlesScreen(step = steps[pagerState.currentPage], context = context)
        }

        // Reading currentPage here recomposes the layout each time the settled page changes, which
        // swaps the step content it shows.
        val currentPage = pagerState.currentPage

        OnboardingStaticLayoutEasyTracking(
            progress = viewModel,
            easyTrackingContent = steps[currentPage],
            content = OnboardingStep.EasyTrackingStep,
            application = application
        ) {
            // Use BoxWithConstraints to get parent dimensions and calculate a reasonable size
            BoxWithConstraints {
                val maxWidth = maxWidth
                val maxHeight = maxHeight
                val density = LocalDensity.current

                // Video width: a share of the available width, capped at 500.dp on tablets
                val calculatedWidth = remember(maxWidth) {
                    // For example, a phone with maxWidth 400dp gets 352dp. A tablet with maxWidth
                    // 800dp gets min(600dp, 500dp) = 500dp.
                    if (isTablet) minOf(maxWidth * 0.75f, 500.dp) else maxWidth * 0.88f
                }
                // Video height: a share of the available height, capped at 720.dp on tablets
                val calculatedHeight = remember(maxHeight, calculatedWidth) {
                    // The width*88 term is large enough that the height share or the tablet cap
                    // decides. Phone maxHeight 700dp gives 616dp. Tablet maxHeight 1000dp gives
                    // min(750dp, 720dp) = 720dp.
                    minOf(
                        if (isTablet) maxHeight * 0.75f else maxHeight * 0.88f,
                        minOf(calculatedWidth * 88f, if (isTablet) 720.dp else Dp.Infinity)
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = bottomPaddingDp.intValue.dp)
                        .pointerInteropFilter {
                            isLayoutReady.value = true
                            // Returning false leaves the touch unclaimed, so the pager underneath
                            // still receives swipes.
                            false
                        },
                    contentAlignment = Alignment.Center
                ) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                        beyondViewportPageCount = 1
                    ) { pageIndex ->
                        Box(
                            modifier = Modifier
                                .graphicsLayer {
                                    // The distance of this page from the visible position. For a
                                    // neighbour page it is 1, giving alpha 0.5 and scaleY 0.8.
                                    // Halfway through a swipe it is 0.5, giving alpha 0.75 and
                                    // scaleY 0.9.
                                    val pageOffset = (pagerState.currentPage - pageIndex) + pagerState.currentPageOffsetFraction
                                    val absOffset = kotlin.math.abs(pageOffset)
                                    val scale = 1f - (0.2f * absOffset)
                                    alpha = 1f - (0.5f * absOffset)
                                    scaleY = scale.coerceIn(0.8f, 1f)
                                }
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Keys the video's composition to its page index, so its state stays
                            // with that page as the pager reuses slots.
                            key(pageIndex) {
                                EasyTrackingVideo1View(
                                    videoUri = steps[pageIndex].videoUri,
                                    isLayoutReady = pageIndex == pagerState.currentPage && isForward,
                                    modifier = Modifier
                                        .width(calculatedWidth)
                                        .height(calculatedHeight)
                                )
                            }
                        }
                    }
                }
                PagerIndicator(
                    steps.size,
                    pagerState = pagerState,
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            bottomPaddingDp.intValue = with(density) { coordinates.size.height.toDp().value.toInt() }
                        }
                        .padding(vertical = 10.dp)
                        .align(Alignment.BottomCenter),
                    activeColor = colorResource(id = ColorResources.black_color)
                )
            }
        }
    }

    // Any change to these keys cancels the loop and restarts it, including the two one-second
    // waits, so each touch or step change resets auto-scrolling.
    LaunchedEffect(pagerState, steps.size, isLayoutReady.value, viewModel.currentSteps) {
        // Progress through the demo pages: none while this page is the current step (idle
        // auto-advance runs), all of it once the onboarding has moved on (the pager settles on
        // the last page and the loop ends).
        val progress = if (viewModel.currentSteps == OnboardingStep.EasyTrackingStep) 0 else steps.size - 1
        delay(1000)

        delay(1000)
        // The 3-second idle timer starts only after both waits, so the first idle advance comes
        // about 5 seconds after the effect starts.
        var lastAutoScrollTime = System.currentTimeMillis()
        while (true) {
            delay(100)
            if (progress > 0 && !isLayoutReady.value) {
                lastAutoScrollTime = System.currentTimeMillis() - 10000 
            }

            if (progress > 0) {
                // The page to move to: the next page index, held at the last page.
                val pageToForward = when {
                    // With 4 steps: page 0 goes to 1, page 1 to 2, page 2 to 3, and page 3 stays
                    // on 3.
                    pagerState.currentPage == 0 -> 1
                    pagerState.currentPage in 1..(steps.size - 2) -> pagerState.currentPage + 1
                    pagerState.currentPage == steps.size - 1 -> steps.size - 1
                    else -> 0
                }
                val targetStep = when {
                    pagerState.currentPage == 0 -> 1
                    pagerState.currentPage in 1..(steps.size - 2) -> pagerState.currentPage + 1
                    pagerState.currentPage == steps.size - 1 -> steps.size - 1
                    else -> 0
                }
                if (progress >= targetStep) {
                    // Skips the rest of this pass while a swipe or animation is still moving, and
                    // tries again 100ms later.
                    if(pagerState.isScrollInProgress)
                        continue
                    lastAutoScrollTime = System.currentTimeMillis()
                    pagerState.animateScrollToPage(pageToForward)
                }
            }
            // Computed before the reset below, so it reflects the time since the last advance or
            // touch.
            val timeSinceLastScrollAvl = System.currentTimeMillis() - lastAutoScrollTime >= 3000
            // A touch, or the full-progress path, keeps pushing the timer forward, so the idle
            // branch cannot fire.
            if (isLayoutReady.value || progress > 0) {
                lastAutoScrollTime = System.currentTimeMillis()
            } else if (timeSinceLastScrollAvl) {
                lastAutoScrollTime = System.currentTimeMillis()
                // Idle branch: the click sounds first, then the page moves on. With 4 steps, pages
                // 0 to 2 step forward by one, and page 3 wraps to 0.
                view.playSoundEffect(SoundEffectConstants.CLICK)

                if (pagerState.currentPage < (steps.size - 1)) {
                    // Launched in its own scope rather than the effect's, so this loop does not
                    // wait for the animation, and a restart of the effect does not cancel it.
                    CoroutineScope(Dispatchers.Main).launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        pagerState.animateScrollToPage(0)
                    }
                }
            }

            // Ends the effect only on the full-progress path, once the last page is reached. In
            // the idle mode the loop runs until one of its keys changes or the page leaves
            // composition.
            if (pagerState.currentPage >= steps.size - 1 && progress >= steps.size - 1) {
                return@LaunchedEffect
            }
        }
    }
}

/**
 * Builds an ExoPlayer from the current context on first composition and returns that same instance
 * on later recompositions. The caller releases it; above, that happens in onDispose.
 */
@Composable
fun rememberSharedExoPlayer(): ExoPlayer {
    val context = LocalContext.current
    // Created once and kept across recompositions.
    val player = remember {
        ExoPlayer.Builder(context).build()
    }
    return player
}
