/*
 * Each getter returns a fixed alignment code: left 1, right 2, center 3, start 4, end 5. None
 * reads instance state.
 */
package unnamed;

public final class AlignmentValues {
    public final int getCenter_ROrN78o() {
        return 3;
    }

    public final int getEnd_ROrN78o() {
        return 5;
    }

    public final int getLeft_ROrN78o() {
        return 1;
    }

    public final int getRight_ROrN78o() {
        return 2;
    }

    public final int getStart_ROrN78o() {
        return 4;
    }

}
