/*
 * A static factory for AnimatedContent transitions; the private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

/**
 * Content transforms for AnimatedContent's transitionSpec.
 */
public final class ContentTransitions {
    private ContentTransitions() {
    }

    /**
     * A cross-fade: the new content fades in while the old one fades out, both over
     * durationMillis with the standard easing.
     */
    public static ContentTransform withDuration(int durationMillis) {
        // fadeIn starts from alpha 0 and fadeOut ends at 0, neither with a delay, and togetherWith
        // runs the two at the same time.
        return AnimatedContentKt.togetherWith(
                EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(durationMillis, 0, EasingKt.getFastOutSlowInEasing()), 0.0f),
                EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(durationMillis, 0, EasingKt.getFastOutSlowInEasing()), 0.0f));
    }
}
