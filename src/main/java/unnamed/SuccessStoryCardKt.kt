/*
 * Shows one success-story item as a centered column: a profile image, a "before" statement card, a
 * connector made of a dashed line, the app name and another dashed line, then an "after" statement
 * card. Each part appears in stages. Five boolean flags, saved per item.id, are switched by a
 * LaunchedEffect keyed on isExpanded. The rememberX helper functions turn those flags into alpha,
 * scale, shadow and translation values. These values are read only inside graphicsLayer and shadow
 * modifiers. On tablets the content is narrowed to three quarters of the width.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication

import kotlinx.coroutines.delay

/**
 * animationProgress is passed unchanged to both statement-card animations. lineColor goes to the
 * app-name text and dashColor to both dashed lines.
 */
@Composable
fun SuccessStoryCard(
    item: SuccessStoryItem,
    isExpanded: Boolean,
    application: WMApplication,
    lineColor: Color,
    dashColor: Color,
    animationProgress: Float
) {
    // Used only to pick the width fraction of the inner column.
    val isTablet = isTabletDevice()
    // Individual animation states for each item (persists across recompositions)
    val problemCardAnimationState = rememberSaveable (item.id){ mutableStateOf(false) }
    // Keying on item.id gives a different item fresh flags even when it reuses the same slot.
    // rememberSaveable keeps the flags across configuration changes.
    val solutionCardAnimationState = rememberSaveable(item.id) { mutableStateOf(false) }
    val usingAnimationState = rememberSaveable (item.id){ mutableStateOf(false) }
    val profileAnimationState = rememberSaveable (item.id){ mutableStateOf(false) }
    val profileTextAnimationState = rememberSaveable (item.id){ mutableStateOf(false) }

    // Effect to trigger animations for this individual item
    LaunchedEffect(isExpanded, item.id) {
        // When isExpanded or item.id changes, LaunchedEffect cancels the running coroutine and
        // starts a new one. Collapsing mid-sequence therefore stops the remaining delays before
        // all flags are cleared. Clearing them lets the next expansion replay the sequence from
        // the beginning.
        if (!isExpanded) {
            // Hide animations when collapsed
            profileTextAnimationState.value = false
            profileAnimationState.value = false
            usingAnimationState.value = false
            solutionCardAnimationState.value = false
            problemCardAnimationState.value = false
        } else {
            // Show animations when first expanded with staged delay
            profileAnimationState.value = true
            // With three 170 ms delays, the stages start at 0, 170, 340 and 510 ms after
            // expansion: profile, then before card, then connector, then after card.
            delay(170) // Delay to create stagger effect for each card
            problemCardAnimationState.value = true
            delay(170)
            usingAnimationState.value = true
            delay(170)
            solutionCardAnimationState.value = true
        }
    }

    // Animation values for profile
    val (profileAnimatedScale, profileAnimatedAlpha, profileAnimatedOffset) = rememberProfileAnimationState(
        profileAnimationState.value,
        profileTextAnimationState.value
    )

    // Animation values for cards
    val (problemAlpha, problemScale) = rememberStatementCardAnimation(problemCardAnimationState.value, "problem", animationProgress)
    // Both cards share one helper but are told apart by the "problem" or "solution" tag. The
    // second value of each pair is used as a translation, not a scale.
    val (solutionAlpha, solutionScale) = rememberStatementCardAnimation(solutionCardAnimationState.value, "solution", animationProgress)
    // One flag drives all three connector pieces. Each gets its own alpha, so they can fade
    // separately.
    val (usingTopLineAlpha, usingTextAlpha, usingBottomLineAlpha) = rememberUsingTextAnimation(usingAnimationState.value)


    // The outer column fills the width, and wrapContentWidth centers the narrower inner column
    // inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
    ) {
        // At 0.75f on tablets the content keeps a readable width. On phones it uses the full width
        // minus the 16 dp side padding.
        Column(
            modifier = Modifier
                .fillMaxWidth(if (isTablet) 0.75f else 1f)
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Profile Image - Stage 1
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .graphicsLayer {
                        // Scale is applied equally on both axes around the layer's center, so the
                        // image grows in place without shifting its neighbours.
                        scaleX = profileAnimatedScale
                        scaleY = profileAnimatedScale
                        alpha = profileAnimatedAlpha
                    }
                    .shadow(profileAnimatedOffset, CircleShape)
                    .clip(CircleShape)
            ) {
                // item.image must be a drawable resource id for painterResource. The null
                // contentDescription leaves the image out of accessibility labels.
                Image(
                    painter = painterResource(item.image),
                    contentDescription = null,
                    modifier = Modifier
                        .size(getDpValue(75))
                )
            }

            Spacer(modifier = Modifier.height(getDpValue(10)))

            // Before Card - Stage 2
            Box(
                modifier = Modifier.graphicsLayer {
                    // The anchor runs from the start distance to 0, so the card slides in from
                    // the side (as a scale it would end at 0 and hide the card).
                    translationX = problemScale
                    alpha = problemAlpha
                }
            ) {
                StatementCard(
                    title =  item.beforeTitle,
                    subtitle = item.beforeDescription,
                    isSad = true,
                    application = application
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Dashed Line above the app name - Stage 3
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .graphicsLayer {
                        // Alpha set in graphicsLayer does not change layout, so each connector
                        // piece keeps its space while invisible and nothing jumps as it fades in.
                        alpha = usingTopLineAlpha
                    },
                contentAlignment = Alignment.Center
            ) {
                VerticalDashedLine(dashColor = dashColor)
            }

            // App name text - Stage 3
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .graphicsLayer {
                        alpha = usingTextAlpha
                    },
                contentAlignment = Alignment.Center
            ) {
                WaterMinderTextView(lineColor,application)
            }

            // Dashed Line below the app name - Stage 3
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .graphicsLayer {
                        alpha = usingBottomLineAlpha
                    },
                contentAlignment = Alignment.Center
            ) {
                VerticalDashedLine(dashColor = dashColor)
            }

            // After Card - Stage 4
            Box(
                modifier = Modifier.graphicsLayer {
                    alpha = solutionAlpha
                    // The after card moves vertically, while the before card moves horizontally.
                    translationY = solutionScale
                }
            ) {
                // isSad = false gives this card the opposite state from the before card, which
                // passes true.
                StatementCard(
                    title = item.afterTitle,
                    subtitle = item.afterDescription,
                    isSad = false,
                    application = application
                )

            }
        }
    }
}
