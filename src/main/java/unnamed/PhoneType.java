/*
 * An immutable value of three window flags with value equality, so a recomputed layout info equal
 * to the last one compares equal; phone is the shared all-false value.
 */
package unnamed;

/**
 * The window class the home layouts adapt to (from rememberWindowLayoutInfo): a large screen
 * (neither width nor height compact), shown as two panes side by side, or tall enough to stack.
 * A phone is none of these.
 */
public final class PhoneType {
    public static final PhoneType phone = new PhoneType(false, false, false);
    public static final PhoneProvider companion = new PhoneProvider();

    private final boolean isLargeScreen;
    private final boolean isTwoPane;
    private final boolean isTallScreen;

    public PhoneType(boolean isLargeScreen, boolean isTwoPane, boolean isTallScreen) {
        this.isLargeScreen = isLargeScreen;
        this.isTwoPane = isTwoPane;
        this.isTallScreen = isTallScreen;
    }

    public boolean isLargeScreen() {
        return isLargeScreen;
    }

    public boolean isTwoPane() {
        return isTwoPane;
    }

    public boolean isTallScreen() {
        return isTallScreen;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneType)) return false;
        PhoneType that = (PhoneType) other;
        return isLargeScreen == that.isLargeScreen && isTwoPane == that.isTwoPane && isTallScreen == that.isTallScreen;
    }

    @Override
    public int hashCode() {
        // Packs the three flags into separate bits, so the eight combinations hash to 0 to 7
        // without collisions: large and tall gives 4 | 1 = 5. This agrees with equals, which
        // compares the same three flags.
        return (isLargeScreen ? 4 : 0) | (isTwoPane ? 2 : 0) | (isTallScreen ? 1 : 0);
    }
}
