/*
 * Singleton holding shared default constraints and a WaterSync state object. All three callback
 * getters return null, so no incoming-constraints, state-change or invalidation callback is ever
 * supplied from here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstraintsHolder {
    public static final ConstraintsDefaults DEFAULT = new ConstraintsDefaults();
    public static final ConstraintsHolder INSTANCE = new ConstraintsHolder();
    public final WaterSync stateFlow = new WaterSync(11);

    public final Function3 getOnIncomingConstraints() {
        return null;
    }

    public final Function0 getOnObservedStateChange() {
        return null;
    }

    public final InvalidationPredicate getShouldInvalidate$constraintlayout_compose_release() {
        return null;
    }
}
