/*
 * Implements a (Composer, Int) function whose body lays out a water-goal screen inside a
 * ConstraintLayout scope. In compact mode it shows a title and a centered progress view; otherwise
 * it shows the title, the cups, an optional shine and up to three confetti layers. Which confetti
 * layers appear depends on how far goalPosition has advanced in JobPosition's ordering. Each run
 * writes animationTrigger, resets the scope's helpers and declares new constraints. When the
 * helper hash changed, it schedules onComposed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ralvotia.waterminder.common.util.WMApplication
import kotlin.jvm.internal.Lambda

/**
 * The content lambda captures every constructor value. goalPosition, showShine and waterLevel are
 * read during composition, so changes to them recompose the body.
 */
class WaterGoalComposable(
    val animationTrigger: MutableState<Unit>,
    val constraintState: ConstraintLayoutScope,
    val onComposed: () -> Unit,
    val isCompact: Boolean,
    val progressAnimatable: Animatable<Float, AnimationVector1D>,
    val fireworkOffsetX: Float,
    val fireworkOffsetY: Float,
    val goalProgressOffset: Float,
    val showShine: MutableState<Boolean>,
    val app: WMApplication,
    val progressColor: Color,
    val goalModel: CalculateGoalViewModel,
    val goalPosition: MutableState<JobPosition>,
    val waterState: GoalProgressState,
    val waterLevel: State<OnboardingGoalUiState>,
    val hostView: View
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Writing animationTrigger on each run marks that state as changed. The helper hash is
     * captured before reset so it can be compared with the hash after the new constraints are
     * declared.
     */
    private val content: @Composable () -> Unit = {

        animationTrigger.value = Unit

        val contentHashCodeAfter = constraintState.helpersHashCode
        constraintState.reset()

        with(constraintState) {
            // All seven references are created on every run, even though in compact mode only
            // titleRef and progressRef are bound to a Box.
            val (titleRef, progressRef, shineRef, cupsRef, firstFireworkRef, secondFireworkRef, thirdFireworkRef) =
                createRefs()

            // Goal title
            Box(
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                    // In full mode the title follows the animatable, so a value of 24f moves it
                    // 24.dp down; in compact mode it stays pinned to the top.
                    if (!isCompact) translationY = progressAnimatable.value.dp
                },
                contentAlignment = Alignment.TopStart
            ) {
                // Switching isCompact cross-fades between the two title variants instead of
                // swapping them at once.
                AnimatedContent(
                    targetState = isCompact,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "GoalTitleFade"
                ) { compact ->
                    GoalTitleView(compact, app)
                }

            }

            // Goal progress
            if (isCompact) {
                Box(
                    modifier = Modifier.constrainAs(progressRef) {
                        centerTo(parent)
                    },
                    contentAlignment = Alignment.TopStart
                ) {
                    CalculateGoalProgressView(progressColor, goalModel)
                }
            }

            // Confetti layers
            if (!isCompact && goalPosition.value >= JobPosition.LEFT_TOP) {
                // The >= checks rely on JobPosition's ordering, so this layer stays visible for
                // LEFT_TOP and every position after it. Reordering JobPosition changes which
                // layers appear.
                Box(
                    modifier = Modifier
                        .size(280.dp)
                        .graphicsLayer {
                            // Negated offsets shift this layer opposite to the second layer's
                            // shift. For example, offsets 30f and 20f move it by -30 and -20
                            // pixels.
                            translationX = -fireworkOffsetX
                            translationY = -fireworkOffsetY
                        }
                        .constrainAs(firstFireworkRef) {
                            centerTo(parent)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    FireworkConfettiView()
                }
            }

            if (!isCompact && goalPosition.value >= JobPosition.RIGHT_CENTER) {
                Box(
                    modifier = Modifier
                        .size(220.dp)
                        .graphicsLayer {
                            translationX = fireworkOffsetX
                            translationY = fireworkOffsetY
                        }
                        .constrainAs(secondFireworkRef) {
                            // This layer is anchored to shineRef rather than the parent, so it
                            // follows the shine's position.
                            centerTo(shineRef)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Passes 220 to match the smaller 220.dp box, where the other layers use the
                    // default.
                    FireworkConfettiView(size = 220)
                }
            }

            if (!isCompact && goalPosition.value >= JobPosition.ABOVE_GOAL) {

                Box(
                    modifier = Modifier
                        .size(280.dp)
                        .graphicsLayer {
                            // A horizontal scale of -1 mirrors the confetti, so this layer differs
                            // from the first layer of the same size.
                            scaleX = -1f
                        }
                        .constrainAs(thirdFireworkRef) {
                            // This layer sits in the gap between the title and the cups, with
                            // goalProgressOffset in dp as extra top margin.
                            top.linkTo(titleRef.bottom, margin = goalProgressOffset.dp)
                            bottom.linkTo(cupsRef.top)
                            centerHorizontallyTo(parent)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    FireworkConfettiView()
                }
            }

            // Shine Lottie
            if (!isCompact && showShine.value) {
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(shineRef) {
                            top.linkTo(titleRef.bottom)
                            centerHorizontallyTo(parent)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // Reading waterLevel.value here makes changes in that State recompose the
                    // shine.
                    CalculateShineLottieView(waterLevel.value, waterState, goalModel)
                }
            }

            // Water goal
            if (!isCompact) {
                // Padding comes after constrainAs, so the 40.dp top gap lies inside the
                // constrained box and pushes the cups below the title.
                Box(
                    modifier = Modifier
                        .constrainAs(cupsRef) {
                            top.linkTo(titleRef.bottom)
                            centerHorizontallyTo(parent)
                        }
                        .padding(top = 40.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    WaterGoalView(waterLevel.value, goalModel, waterState, app, hostView)
                }
            }
        }

        if (contentHashCodeAfter != constraintState.helpersHashCode) {
            // onComposed runs only when the constraints changed. SideEffect runs it after this
            // composition is applied, not during it.
            SideEffect(onComposed)
        }
    }

    /**
     * Forwards the caller's composer and changed flags straight to the content body, so this must
     * be called from within a composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The composable body is compiled to a ComposableLambda that takes the caller's composer
        (content as ComposableLambda).invoke(composer, changed)
    }

}
