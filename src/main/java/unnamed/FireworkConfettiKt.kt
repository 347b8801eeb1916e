/*
 * Plays the fireworks Lottie animation in a square box whose side is given in dp and defaults to
 * 280. Its progress comes from rememberOnboardingLottieProgress rather than from the animation's
 * own clock.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralvotia.waterminder.R

@Composable
fun FireworkConfettiView(size: Int = 280) {
    // The composition loads asynchronously, so it is null until the raw resource has been parsed.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_fireworks)
    )
    val progress by rememberOnboardingLottieProgress(composition)

    Box(
        modifier = Modifier
            .wrapContentSize(),
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(size.dp),
        )
    }
}
