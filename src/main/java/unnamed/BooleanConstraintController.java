/*
 * Constraint controller over a boolean tracker: b decides from the work spec whether the
 * constraint applies, and c treats a false tracked value as unmet.
 */
package unnamed;

public final class BooleanConstraintController extends el0 {
    public final int reason;

    public BooleanConstraintController(lp0 tracker) {
        super(tracker);
        tracker.getClass();
        // The reason code is fixed at 5 for every instance and returned by getReason.
        this.reason = 5;
    }

    @Override
    public final boolean b(tkb workSpec) {
        return workSpec.j.e;
    }

    // The constraint is unmet while the tracked value is false
    @Override
    public final boolean c(Object obj) {
        return !((Boolean) obj).booleanValue();
    }

    @Override
    public int getReason() {
        return this.reason;
    }
}
