/*
 * Shows a centered "Start your free trial!" headline that grows in from double size while fading
 * in, then optionally plays an exit and calls back. One launched timeline flips two flags, and
 * both animated values read those flags to pick their targets. The graphics layer applies the
 * animated values to the text. With a callback, the sequence is 500 ms hidden, the appear
 * animation, a press 350 ms later, and the callback 350 ms after that.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

import kotlinx.coroutines.delay

@Composable
fun OnboardingFreeTrialView(
    modifier: Modifier = Modifier,
    onFreeTrialClick: (() -> Unit)? = null
) {
    // Both flags are saved state, so they keep their values when the activity is recreated.
    var showContent by rememberSaveable { mutableStateOf(false) }
    var isPressed by rememberSaveable { mutableStateOf(false) }
    
    val initialScale = 2f
    val finalScale = 1f
    val pressedScale = 1.2f
    
    // Checking isPressed first makes the press override showContent. The target is 2 before the
    // text appears, then 1 on a low, bouncy spring, and then 1.2 on a 350 ms tween once pressed.
    val scaleValue by animateFloatAsState(
        targetValue = when {
            isPressed -> pressedScale
            showContent -> finalScale
            else -> initialScale
        },
        animationSpec = if (isPressed) tween(durationMillis = 350) else spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "scale"
    )
    
    // The text fades in over 600 ms and fades back to 0 over 350 ms when pressed, so it vanishes
    // while growing to 1.2.
    val alphaValue by animateFloatAsState(
        targetValue = when {
            isPressed -> 0f
            showContent -> 1f
            else -> 0f
        },
        animationSpec = tween(durationMillis = if (isPressed) 350 else 600),
        label = "alpha"
    )
    
    // The Unit key starts this timeline once, when the composable enters composition. Waiting 350
    // ms after the press matches the exit tween, so the callback fires as the fade-out ends.
    LaunchedEffect(Unit) {
        delay(500)
        showContent = true
        delay(350)
        if (onFreeTrialClick != null) {
            isPressed = true
            delay(350)
            onFreeTrialClick()
        }
    }
    
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val targetFont = WMApplication.getInstatnce().loadFont(R.font.rounded_semi_bold)
        
        ComposeAnnotationTextView(
            string = freeTrialText(),
            modifier = Modifier
                .padding(16.dp)
                .graphicsLayer {
                    scaleX = scaleValue
                    scaleY = scaleValue
                    alpha = alphaValue
                },
            maxLines = Int.MAX_VALUE,
            baseFontSize = 30,
            typeface = targetFont,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Only the word "free" gets a green span, and the rest keeps the text view's default styling.
 */
@Composable
private fun freeTrialText(): AnnotatedString = buildAnnotatedString {
    append("Start your ")
    withStyle(SpanStyle(color = Color.Green)) {
        append("free")
    }
    append(" trial!")
}
