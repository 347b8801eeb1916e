/*
 * Keyframe set-up lambdas for two Compose animations timed by the onboarding goal state. Kind 0
 * spans the Lottie play duration, and other kinds span the text animation duration.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;

public final class GoalKeyframesLambda implements Function1 {
  public GoalKeyframesLambda(OnboardingGoalUiState state, int kind) {
    this.kind = kind;
    this.state = state;
  }
  
  public final int kind;
  
  public final OnboardingGoalUiState state;
  
  @Override
  public final Object invoke(Object value) {
    KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig = (KeyframesSpec.KeyframesSpecConfig) value;
    switch (kind) {
      case 0:
        keyframesSpecConfig.setDurationMillis(state.getLottiePlayDuration());
        keyframesSpecConfig.at(0.3F, 100);
        // The value 1.2 at 450 ms overshoots the final 1.0. The easing attached to this keyframe
        // shapes the segment that leaves it, here linear-out-slow-in.
        keyframesSpecConfig.using(keyframesSpecConfig.at(1.2F, 450), EasingKt.getLinearOutSlowInEasing());
        // Settles at exactly 1.0 when the full Lottie duration ends.
        keyframesSpecConfig.at(1.0F, state.getLottiePlayDuration());
        return Unit.INSTANCE;
      default:
        keyframesSpecConfig.setDurationMillis(state.getTextAnimationDuration());
        keyframesSpecConfig.at(0.2F, 100);
        keyframesSpecConfig.at(0.5F, 200);
        // The text path passes 0.2 and 0.5 before the same 1.2 overshoot at 450 ms, then eases
        // linearly to 1.0 at the end of the duration.
        keyframesSpecConfig.using(keyframesSpecConfig.at(1.2F, 450), EasingKt.getLinearEasing());
        keyframesSpecConfig.at(1.0F, state.getTextAnimationDuration());
        return Unit.INSTANCE;
    }
  }
}
