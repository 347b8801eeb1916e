/*
 * Immutable pair of non-negative microsecond tolerances before and after a seek target, compared
 * by value. The static block constructs four instances but keeps only two: EXACT (0, 0) and
 * ANY_BEFORE (MAX_VALUE, 0).
 */
package unnamed;

public final class SeekTolerance {

    public static final SeekTolerance EXACT;
    public static final SeekTolerance ANY_BEFORE;
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    static {
        SeekTolerance seekTolerance = new SeekTolerance(0, 0);
        EXACT = seekTolerance;
        new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        ANY_BEFORE = new SeekTolerance(Long.MAX_VALUE, 0);
        new SeekTolerance(0, Long.MAX_VALUE);
    }

    public SeekTolerance(long toleranceBeforeUs, long toleranceAfterUs) {
        // Both bounds are checked non-negative through r63.n before being stored.
        r63.n(toleranceBeforeUs >= 0);
        r63.n(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class matching keeps equals symmetric; a subclass instance never equals this type.
        if (obj == null || SeekTolerance.class != obj.getClass()) {
            return false;
        }
        SeekTolerance seekTolerance = (SeekTolerance) obj;
        return this.toleranceBeforeUs == seekTolerance.toleranceBeforeUs && this.toleranceAfterUs == seekTolerance.toleranceAfterUs;
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to int. For ANY_BEFORE, (int) Long.MAX_VALUE is -1, so the hash
        // is -1 * 31 + 0 = -31.
        return (((int) this.toleranceBeforeUs) * 31) + ((int) this.toleranceAfterUs);
    }
}
