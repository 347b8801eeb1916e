/*
 * Shows an onboarding rating page that reveals three badges one after another and then plays a
 * confetti animation over them. A startup effect raises a saved counter three times, 200 ms apart,
 * and each badge appears once the counter reaches its position. When the loop ends the effect sets
 * claimedFreeTrial, which shows the confetti box and is passed to the Lottie progress helper. A
 * second effect, keyed on that flag, repeats long-press haptics every 1.5 s for as long as the
 * flag and isLongPressStarted are both true.
 */
package unnamed

import com.ralvotia.waterminder.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.delay

@Composable
fun OnboardingRatingPageView(application: WMApplication, progressState: GoalProgressState) {
    // Read during composition so the haptic effect below can call it.
    val haptic = LocalHapticFeedback.current
    // Stays false until the badge reveal finishes; it gates both the confetti and the haptic loop,
    // and is saved across recreation.
    var claimedFreeTrial by rememberSaveable { mutableStateOf(false) }
    val isLongPressStarted = rememberSaveable { mutableStateOf(false) }
    // Number of reveal steps done so far; the badges compare against it with >= rather than ==.
    val counter = rememberSaveable { mutableIntStateOf(0) }

    // Timeline: counter is 1 at 0 ms, 2 at 200 ms and 3 at 400 ms, and the flag is set at 600 ms.
    // If the effect runs again after a restore, the counter keeps its saved value (3 then goes to
    // 6), and the >= checks keep every badge shown.
    LaunchedEffect(Unit) {
        repeat(3) {
            counter.intValue++
            delay(200)
        }
        claimedFreeTrial = true
    }
    // The loaded composition is read through .value in both the progress call and the animation.
    val confettiComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti_splash))
    val progress by rememberOnboardingLottieProgress(confettiComposition.value, claimedFreeTrial)

    OnboardingStaticLayout(progressState, OnboardingStep.RatingStep, application,) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Badges are stacked 30 dp apart and centred within the padded Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NumberBadgeView(
                    Drawables.users,
                    stringResource(StringResourceIds.str_6_million),
                    stringResource(StringResourceIds.str_happy_users),
                    counter.intValue >= 1,
                    application = application
                )

                NumberBadgeView(
                    Drawables.playstore_black,
                    stringResource(StringResourceIds.str_google_play),
                    stringResource(StringResourceIds.str_featured_app),
                    counter.intValue >= 2,
                    application = application
                )

                // Only the third (rating) badge shows stars.
                NumberBadgeView(
                    Drawables.rating,
                    "4.6",
                    stringResource(StringResourceIds.str_play_store),
                    counter.intValue >= 3,
                    showStars = true,
                    application = application
                )
            }

            // Drawn after the Column inside the same centred Box, so the confetti sits over the
            // badges.
            if (claimedFreeTrial) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer {
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Progress is passed as a lambda that reads the delegated state value.
                    LottieAnimation(
                        composition = confettiComposition.value,
                        progress = { progress },
                        modifier = Modifier
                            .width(250.dp)
                            .height(250.dp),
                    )

                }
            }
        }

    }

    // The condition is checked before each pulse, so the loop ends at once if isLongPressStarted
    // is false. Because the flag is the key, the effect is cancelled and restarted whenever the
    // flag changes.
    LaunchedEffect(claimedFreeTrial) {
        while (claimedFreeTrial && isLongPressStarted.value) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            delay(1500)
        }
    }
}
