/*
 * Exposes fixed alignment values through instance getters that hold no state and compute nothing;
 * each one returns a constant read directly from AlignmentType. Nine getters return AlignmentType
 * values and six return plain int constants.
 */
package unnamed;

public final class AlignmentAccessors {

    public final AlignmentType getTopStart() {
        return AlignmentType.TopStart;
    }

    public final AlignmentType getTopCenter() {
        return AlignmentType.TopCenter;
    }

    public final AlignmentType getTopEnd() {
        return AlignmentType.TopEnd;
    }

    public final AlignmentType getCenterStart() {
        return AlignmentType.CenterStart;
    }

    public final AlignmentType getCenter() {
        return AlignmentType.Center;
    }

    public final AlignmentType getCenterEnd() {
        return AlignmentType.CenterEnd;
    }

    public final AlignmentType getBottomStart() {
        return AlignmentType.BottomStart;
    }

    public final AlignmentType getBottomCenter() {
        return AlignmentType.BottomCenter;
    }

    public final AlignmentType getBottomEnd() {
        return AlignmentType.BottomEnd;
    }

    /**
     * From here the getters return int fields of AlignmentType instead of AlignmentType instances;
     * these three cover the vertical positions.
     */
    public final int getTop_mnfRV0w() {
        return AlignmentType.Top;
    }

    public final int getCenterVertically_mnfRV0w() {
        return AlignmentType.CenterVertically;
    }

    public final int getBottom_mnfRV0w() {
        return AlignmentType.Bottom;
    }

    /**
     * These three return the horizontal int constants, read from AlignmentType on every call.
     */
    public final int getStart_PGIyAqw() {
        return AlignmentType.Start;
    }

    public final int getCenterHorizontally_PGIyAqw() {
        return AlignmentType.CenterHorizontally;
    }

    public final int getEnd_PGIyAqw() {
        return AlignmentType.End;
    }
}
