/*
 * Builds the onboarding welcome screen, which shows a looping character animation, a chat bubble,
 * a headline, a description and a continue button, all shown or hidden by boolean flags in
 * holder.uiState. Each flag sets the target of an animateFloatAsState value, and graphicsLayer
 * turns that value into the element's scale, vertical offset or alpha. Control goes back to the
 * holder through startWelcome when the screen enters composition and onLottieProgress on each
 * change in animation progress, and the holder decides when each flag flips. The continue button
 * only calls onContinue, and a haptic click fires once when the character reaches full size.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.newTutorial.activity.NewOnboardingActivity

@Composable
fun WelcomeInitView(
    application: WMApplication,
    activity: NewOnboardingActivity,
    holder: ChatBubbleHolder,
    onContinue: () -> Unit
) {
    val view = LocalView.current
    // Both theme colors are read once when the composable first runs, because remember has no
    // keys, so later theme changes on the activity are not picked up here.
    val backgroundColor = remember { themeBackgroundColor(activity) }
    val primaryColor = remember { themePrimaryColor(activity) }
    val screenHeightDp = ScreenMetrics.screenHeightDp()
    // This offset is the full screen height in pixels and is the headline's start position. For
    // example, 800 dp at density 2.5 gives 2000 px, which puts the text one screen below its
    // resting place.
    val screenHeightOffsetPx = with(LocalDensity.current) { remember(screenHeightDp) { screenHeightDp.toPx() } }

    // The composition loads asynchronously, so its value is null until the raw resource is parsed,
    // and LottieAnimation draws nothing during that time.
    val lottieResult = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.happy))
    // Collecting the flow as state recomposes this function on every emission, and each animation
    // below reads its own flag from state.value.
    val state = holder.uiState.collectAsState()
    // Plays as soon as the animation is loaded and replays 4 s after each run; its progress
    // also brings in the chat bubble.
    val lottieProgress = rememberOnboardingLottieProgress(composition =
        lottieResult.value, true, 4000L
    )

    // Although it is named as an alpha, this value is used as the character's scale. A keyframes
    // spec that sets only a duration moves linearly from the current value to the target over 1 s.
    val lottieAlpha = animateFloatAsState(
        targetValue = if (state.value.showLottie) 1f else 0f,
        animationSpec = keyframes {
            durationMillis = 1000
        }, label = "LottieScale"
    )

    // Same 1 s linear 0-to-1 ramp, used as the chat bubble's scale so the bubble grows from
    // nothing when showChatBubble turns true.
    val lottieBottomAlpha = animateFloatAsState(
        targetValue = if (state.value.showChatBubble) 1f else 0f, animationSpec = keyframes {
            durationMillis = 1000
        }, label = "ChatBubbleScale"
    )

    // This value is a vertical translation in pixels: the offset until animateWelcomeText is true,
    // then 0.
    val textAlpha = animateFloatAsState(
        targetValue = if (state.value.animateWelcomeText) 0f else screenHeightOffsetPx,
        animationSpec = keyframes {
            durationMillis = 1000
            // Pinning time 0 to the offset makes every run start from one screen height down,
            // whatever the current value. With 2000 px, the text is at 2000 px at 0 ms and at 0 px
            // at 1000 ms.
            screenHeightOffsetPx at 0
        }, label = "TextTranslate"
    )

    val textScaleAlpha =
        animateFloatAsState(
            targetValue = if (state.value.animateWelcomeText) 1f else 0f,
            animationSpec = keyframes {
                durationMillis = 1000
            }, label = "TextScale"
        )

    // The description only fades in. It uses a slightly longer 1.2 s ease-out tween, so it settles
    // after the headline's 1 s slide.
    val descAlpha =
        animateFloatAsState(
            targetValue = if (state.value.animateDescText) 1f else 0f,
            animationSpec = tween(durationMillis = 1200, easing = LinearOutSlowInEasing)
        )

    val continueButtonAlpha =
        animateFloatAsState(
            targetValue = if (state.value.continueButton) 1f else 0f,
            animationSpec = tween(durationMillis = 1000, easing = LinearOutSlowInEasing),
        )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // showScreen controls the whole content at once, with fade transitions built by the
        // helpers from the value 100.
        AnimatedVisibility(
            visible = state.value.showScreen,
            enter = enterFadeInAnimation(100),
            exit = exitFadeOutAnimation(100)
        ) {
            // The two children stack in order, so the bottom button bar, declared second, draws
            // over the centered column when they overlap.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // wrapContentHeight lets the parent's Center alignment center this column
                    // vertically on the screen.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = getDpValue(12)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Stacks the bubble over the top-left corner of the 200 dp animation.
                        // Because the bubble is declared later, it draws on top.
                        Box(
                            modifier = Modifier,
                            contentAlignment = Alignment.TopStart
                        ) {
                            LottieAnimation(
                                composition = lottieResult.value,
                                progress = {
                                    lottieProgress.value
                                },
                                modifier = Modifier
                                    .size(getDpValue(200))
                                    .graphicsLayer {
                                        // graphicsLayer scales around its default center origin,
                                        // so the character grows outward from the middle without
                                        // changing layout size.
                                        scaleX = lottieAlpha.value
                                        scaleY = lottieAlpha.value
                                    }
                            )
                            // The bubble is offset 6 dp right and 5 dp down from the top-left
                            // corner.
                            Image(
                                painter = painterResource(id = Drawables.chat_bubble),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(getDpValue(65))
                                    .align(Alignment.TopStart)
                                    .offset(
                                        x = getDpValue(6),
                                        y = getDpValue(5)
                                    )
                                    .graphicsLayer {
                                        scaleX = lottieBottomAlpha.value
                                        scaleY = lottieBottomAlpha.value
                                    }
                            )
                        }
                        VerticalSpace(20.dp)

                        ComposeTextView(
                            typeface = application.loadFont(R.font.rounded_semi_bold),
                            s = stringResource(id = StringResourceIds.Welcome_to_WaterMinder),
                            modifier =
                                Modifier.graphicsLayer {
                                    // Only the draw layer is translated, so the headline keeps its
                                    // layout slot and the description below does not move while it
                                    // slides.
                                    translationY = textAlpha.value
                                    // Only the vertical scale is animated, so the headline
                                    // stretches up from flat to full height as it rises.
                                    scaleY = textScaleAlpha.value
                                },
                            maxLines = 1,
                            color = colorResource(id = ColorResources.dark_grey_text),
                            textAlign = TextAlign.Center,
                            baseFontSize = 24
                        )

                        VerticalSpace(10.dp)

                        // maxLines of Int.MAX_VALUE lets the description wrap freely, while the
                        // headline is held to one line.
                        ComposeTextView(
                            typeface = application.loadFont(R.font.rounded_regular),
                            s = stringResource(id =
                                StringResourceIds.An_app_that_will_help_you_stay_hydrated_during_your_busy_day
                            ),
                            modifier = Modifier.graphicsLayer {
                                alpha = descAlpha.value
                            },
                            maxLines = Int.MAX_VALUE,
                            color = colorResource(id = ColorResources.desc_color),
                            textAlign = TextAlign.Center,
                            baseFontSize = 17
                        )
                    }
                }

                // Aligned to the bottom of the full-screen Box, this bar overlays the content with
                // a 95% opaque copy of the background. navigationBarsPadding keeps the button
                // above the system navigation bar.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(backgroundColor.copy(alpha = 0.95f))
                        .navigationBarsPadding()
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // animateContentSize animates any size change of the button. Its fade-in goes
                    // through graphicsLayer alpha, so appearing does not change layout.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .animateContentSize()
                            .graphicsLayer {
                                alpha = continueButtonAlpha.value
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        OnBoardingButtonView(
                            tag = primaryColor,
                            onClickBtn = { onContinue() }
                        )
                    }
                }
            }
        }
    }

    // Keyed on the progress value, so the chat bubble check runs on every progress change.
    LaunchedEffect(lottieProgress.value) {
        holder.onLottieProgress(lottieProgress.value)
    }

    // The Unit key starts the welcome sequence when this composable enters composition; the view
    // model runs it only once.
    LaunchedEffect(Unit) {
        holder.startWelcome(waitDelay = true)
    }

    // This saveable flag records that the haptic click has already fired, so the flag survives
    // activity recreation.
    val keepScreenOnState = rememberSaveable { mutableStateOf(false) }

    // A haptic tick marks the moment the character reaches full size; the saved flag keeps it to
    // once.
    LaunchedEffect(lottieAlpha.value) {
        // animateFloatAsState ends exactly on its target, so the equality check succeeds once,
        // when the 1 s grow finishes.
        if (lottieAlpha.value == 1f && !keepScreenOnState.value) {
            // The flag is set before the click, so a relaunch of this effect caused by another
            // value change cannot trigger a second click.
            keepScreenOnState.value = true
            performHapticClick(view)
        }
    }
}
