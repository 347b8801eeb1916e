/*
 * Zone rules for one fixed offset: every query returns that offset, and there are no transitions
 * or transition rules.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class FixedRules extends lob implements Serializable {
    private static final long serialVersionUID = -8733721350312276297L;
    public final ZoneOffset2 state;

    public FixedRules(ZoneOffset2 zoneOffset) {
        super(0);
        this.state = zoneOffset;
    }

    @Override // unnamed.lob
    public final ZoneOffset2 a(Instant2 instant) {
        return this.state;
    }

    @Override // unnamed.lob
    public final fob b(LocalDateTime2 localDateTime) {
        // No local date-time ever falls in a gap or overlap, so there is no transition to report.
        return null;
    }

    @Override // unnamed.lob
    public final List c(LocalDateTime2 localDateTime) {
        // Every local date-time has exactly one valid offset.
        return Collections.singletonList(this.state);
    }

    @Override // unnamed.lob
    public final boolean d() {
        // Reports the fixed-offset case; equals relies on the same check when comparing with az9
        // rules.
        return true;
    }

    @Override // unnamed.lob
    public final boolean e(LocalDateTime2 localDateTime, ZoneOffset2 zoneOffset) {
        // An offset is valid only when it equals the fixed one.
        return this.state.equals(zoneOffset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FixedRules) {
                return this.state.equals(((FixedRules) obj).state);
            }
            // Rules that are fixed at the same offset are equal as well
            if (obj instanceof az9) {
                az9 rules = (az9) obj;
                // Compares against the other rules' offset at the epoch, which for fixed rules
                // equals their offset at every instant.
                if (rules.d() && this.state.equals(rules.a(Instant2.EPOCH))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.lob
    public List<iob> getTransitionRules() {
        return Collections.EMPTY_LIST;
    }

    @Override // unnamed.lob
    public List<fob> getTransitions() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which can match objects of
        // another type by offset alone.
        return 1;
    }

    @Override
    public final String toString() {
        return "FixedRules:" + this.state;
    }
}
