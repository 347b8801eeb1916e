/*
 * Gives the three visibility values through instance getters. The static $annotations methods are
 * empty.
 */
package unnamed;

public final class VisibilityStates {
    public static void getGone$annotations() {
    }

    public static void getInvisible$annotations() {
    }

    public static void getVisible$annotations() {
    }

    public final VisibilityValue getGone() {
        return VisibilityValue.GONE;
    }

    public final VisibilityValue getInvisible() {
        return VisibilityValue.INVISIBLE;
    }

    public final VisibilityValue getVisible() {
        return VisibilityValue.VISIBLE;
    }
}
