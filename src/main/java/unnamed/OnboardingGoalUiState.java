/*
 * Immutable UI state for a goal screen: flags for a goal text animation, a Lottie animation and
 * fireworks, plus two durations. The no-argument constructor starts with every flag off and
 * durations of 800 and 700. copy$default derives a new state from a bit mask. equals, hashCode and
 * toString cover all five stored fields.
 */
package unnamed;

public final class OnboardingGoalUiState {
    public final boolean showGoalTextAnimation;
    public final boolean showLottie;
    public final int lottiePlayDuration;
    public final int textAnimationDuration;
    public final boolean showFireworks;

    /**
     * Always false. hashCode and toString include this constant, and equals has no field to
     * compare for it.
     */
    public final boolean getShowTextAnimation() {
        return false;
    }

    public final boolean getShowGoalTextAnimation() {
        return this.showGoalTextAnimation;
    }

    public final boolean getShowLottie() {
        return this.showLottie;
    }

    public final int getLottiePlayDuration() {
        return this.lottiePlayDuration;
    }

    public final int getTextAnimationDuration() {
        return this.textAnimationDuration;
    }

    public final boolean getShowFireworks() {
        return this.showFireworks;
    }

    public OnboardingGoalUiState() {
        this(800, 700, false, false, false);
    }

    public OnboardingGoalUiState(int lottiePlayDuration, int textAnimationDuration, boolean showGoalTextAnimation, boolean showLottie, boolean showFireworks) {
        this.showGoalTextAnimation = showGoalTextAnimation;
        this.showLottie = showLottie;
        this.lottiePlayDuration = lottiePlayDuration;
        this.textAnimationDuration = textAnimationDuration;
        this.showFireworks = showFireworks;
    }

    // Copies the state; every flag whose bit is clear in mask becomes true.
    public static OnboardingGoalUiState copy$default(OnboardingGoalUiState state, int mask) {
        // Only bits 2, 4 and 0x20 are read, other bits are ignored, and both durations are always
        // copied. For example, mask 4 keeps showLottie, while showGoalTextAnimation and
        // showFireworks become true.
        boolean showGoalTextAnimation = (mask & 2) != 0 ? state.showGoalTextAnimation : true;
        boolean showLottie = (mask & 4) != 0 ? state.showLottie : true;
        int lottiePlayDuration = state.lottiePlayDuration;
        int textAnimationDuration = state.textAnimationDuration;
        boolean showFireworks = (mask & 0x20) != 0 ? state.showFireworks : true;
        return new OnboardingGoalUiState(lottiePlayDuration, textAnimationDuration, showGoalTextAnimation, showLottie, showFireworks);
    }

    @Override
    public final String toString() {
        // Prints the label OnboardingCalculateGoalUiState and a fixed showTextAnimation=false
        // before the five stored fields.
        StringBuilder builder = new StringBuilder("OnboardingCalculateGoalUiState(showTextAnimation=false, showGoalTextAnimation=");
        builder.append(this.showGoalTextAnimation);
        builder.append(", showLottie=");
        builder.append(this.showLottie);
        builder.append(", lottiePlayDuration=");
        builder.append(this.lottiePlayDuration);
        builder.append(", textAnimationDuration=");
        builder.append(this.textAnimationDuration);
        builder.append(", showFireworks=");
        builder.append(this.showFireworks);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of the constant false. Each field is then added in toString order
        // and the running total multiplied by 31, with showFireworks added last and not
        // multiplied.
        int hash = (Boolean.hashCode(false) * 31 + Boolean.hashCode(this.showGoalTextAnimation)) * 31;
        hash = (hash + Boolean.hashCode(this.showLottie)) * 31;
        hash = (hash + Integer.hashCode(this.lottiePlayDuration)) * 31;
        hash = (hash + Integer.hashCode(this.textAnimationDuration)) * 31;
        return Boolean.hashCode(this.showFireworks) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnboardingGoalUiState) {
                OnboardingGoalUiState state = (OnboardingGoalUiState) other;
                // All five stored fields must match. The text animation flag is constant, so it
                // needs no check.
                if (this.showGoalTextAnimation == state.showGoalTextAnimation && this.showLottie == state.showLottie && this.lottiePlayDuration == state.lottiePlayDuration && this.textAnimationDuration == state.textAnimationDuration && this.showFireworks == state.showFireworks) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
