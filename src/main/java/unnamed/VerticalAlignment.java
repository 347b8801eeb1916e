/*
 * Supplies fixed integer codes for vertical alignment: top 0, center 1, bottom 2.
 */
package unnamed;

public final class VerticalAlignment {
    public final int getBottom_mnfRV0w() {
        return 2;
    }

    public final int getCenterVertically_mnfRV0w() {
        return 1;
    }

    public final int getTop_mnfRV0w() {
        return 0;
    }
}
