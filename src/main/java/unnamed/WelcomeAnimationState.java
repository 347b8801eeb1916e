/*
 * Immutable set of six flags for a staged welcome screen: whether the screen, a Lottie animation,
 * a chat bubble and a continue button are shown, and whether the two texts animate. copy$default
 * derives a new state in which chosen flags are switched on. Equality, hashing and the text form
 * cover all six flags in constructor parameter order.
 */
package unnamed;

public final class WelcomeAnimationState {
    public final boolean animateDescText;
    public final boolean animateWelcomeText;
    public final boolean continueButton;
    public final boolean showChatBubble;
    public final boolean showLottie;
    public final boolean showScreen;

    /**
     * The mask bits follow the order showScreen, showLottie, showChatBubble, animateWelcomeText,
     * animateDescText, continueButton. A set bit keeps that flag from the source and a clear bit
     * forces it true. E.g. mask 61 (binary 111101) clears only bit value 2, so showLottie becomes
     * true and the rest are copied; mask 0 yields all true.
     */
    public static WelcomeAnimationState copy$default(WelcomeAnimationState welcomeAnimationState, int i) {
        boolean showScreen = (i & 1) != 0 ? welcomeAnimationState.showScreen : true;
        boolean showLottie = (i & 2) != 0 ? welcomeAnimationState.showLottie : true;
        boolean showChatBubble = (i & 4) != 0 ? welcomeAnimationState.showChatBubble : true;
        boolean animateWelcomeText = (i & 8) != 0 ? welcomeAnimationState.animateWelcomeText : true;
        boolean animateDescText = (i & 16) != 0 ? welcomeAnimationState.animateDescText : true;
        boolean continueButton = (i & 32) != 0 ? welcomeAnimationState.continueButton : true;
        // Dereferences the source so a null argument fails even when mask 0 reads no field.
        welcomeAnimationState.getClass();
        return new WelcomeAnimationState(showScreen, showLottie, showChatBubble, animateWelcomeText, animateDescText, continueButton);
    }

    public final boolean getAnimateDescText() {
        return this.animateDescText;
    }

    public final boolean getAnimateWelcomeText() {
        return this.animateWelcomeText;
    }

    public final boolean getContinueButton() {
        return this.continueButton;
    }

    public final boolean getShowChatBubble() {
        return this.showChatBubble;
    }

    public final boolean getShowLottie() {
        return this.showLottie;
    }

    public final boolean getShowScreen() {
        return this.showScreen;
    }

    public int hashCode() {
        // Folds the six flags with multiplier 31 in constructor order, matching equals, which
        // compares the same six fields.
        int result = Boolean.hashCode(this.showScreen);
        result = result * 31 + Boolean.hashCode(this.showLottie);
        result = result * 31 + Boolean.hashCode(this.showChatBubble);
        result = result * 31 + Boolean.hashCode(this.animateWelcomeText);
        result = result * 31 + Boolean.hashCode(this.animateDescText);
        return result * 31 + Boolean.hashCode(this.continueButton);
    }

    public String toString() {
        return "WelcomeAnimationState(showScreen=" + this.showScreen + ", showLottie=" + this.showLottie + ", showChatBubble=" + this.showChatBubble + ", animateWelcomeText=" + this.animateWelcomeText + ", animateDescText=" + this.animateDescText + ", continueButton=" + this.continueButton + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelcomeAnimationState)) {
            return false;
        }
        WelcomeAnimationState welcomeAnimationState = (WelcomeAnimationState) obj;
        // Fields are compared in the same order, returning false at the first mismatch.
        if (this.showScreen != welcomeAnimationState.showScreen) {
            return false;
        }
        if (this.showLottie != welcomeAnimationState.showLottie) {
            return false;
        }
        if (this.showChatBubble != welcomeAnimationState.showChatBubble) {
            return false;
        }
        if (this.animateWelcomeText != welcomeAnimationState.animateWelcomeText) {
            return false;
        }
        if (this.animateDescText != welcomeAnimationState.animateDescText) {
            return false;
        }
        if (this.continueButton != welcomeAnimationState.continueButton) {
            return false;
        }
        return true;
    }

    /**
     * The mask bits of copy$default use this parameter order.
     */
    public WelcomeAnimationState(boolean showScreen, boolean showLottie, boolean showChatBubble, boolean animateWelcomeText, boolean animateDescText, boolean continueButton) {
        this.showScreen = showScreen;
        this.showLottie = showLottie;
        this.showChatBubble = showChatBubble;
        this.animateWelcomeText = animateWelcomeText;
        this.animateDescText = animateDescText;
        this.continueButton = continueButton;
    }
}
