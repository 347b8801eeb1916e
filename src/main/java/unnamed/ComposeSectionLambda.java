/*
 * Two-argument callback that, when invoked with a Composer and an Integer, renders
 * starRowWithFlags from the values captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeSectionLambda implements TwoArgFunction {
    public final int section;
    public final boolean expanded;
    public final boolean enabled;
    public final int changed;

    /**
     * The parameter order is section, changed, expanded, enabled, which differs from the order
     * these values are passed to starRowWithFlags.
     */
    public ComposeSectionLambda(int section, int changed, boolean expanded
    , boolean enabled) {
        this.section = section;
        this.expanded = expanded;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        // Passes the stored changed value rather than the Integer argument of this call, and
        // always returns UnitValue.INSTANCE.
        NumberBadgeViewKt.starRowWithFlags(this.section, this.expanded, this.enabled, composer, this.changed);
        return UnitValue.INSTANCE;
    }
}
