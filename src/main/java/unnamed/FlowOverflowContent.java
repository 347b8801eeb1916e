/*
 * A two-argument function that renders overflow content for a flow layout. The index fixed at
 * construction picks one of twelve renderers on the Companion types of four overflow classes. Each
 * call passes the stored overflow state and content lambda, along with the composer and change
 * flags it receives.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;

public final class FlowOverflowContent implements SuspendFunction2 {
    public final int index;
    public final FlowLayoutOverflowState state;
    public final ContentLambda content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer: unboxing fails with NullPointerException on
        // null, and the cast fails with ClassCastException on any other type.
        int changed = (Integer) obj2;
        // Indices 0–2 go to ContextualFlowColumnOverflow, 3–5 to ContextualFlowRowOverflow and 6–8
        // to FlowColumnOverflow. Everything else, including 11 and any out-of-range value, goes to
        // FlowRowOverflow; for example, index 4 calls ContextualFlowRowOverflow.Companion.c.
        switch (this.index) {
            case 0:
                return ((ContextualFlowColumnOverflow.Companion) null).e(this.state, this.content, composer, changed);
            case 1:
                return ((ContextualFlowColumnOverflow.Companion) null).c(this.state, this.content, composer, changed);
            case 2:
                return ((ContextualFlowColumnOverflow.Companion) null).b(this.state, this.content, composer, changed);
            case 3:
                return ((ContextualFlowRowOverflow.Companion) null).f(this.state, this.content, composer, changed);
            case 4:
                return ((ContextualFlowRowOverflow.Companion) null).c(this.state, this.content, composer, changed);
            case 5:
                return ((ContextualFlowRowOverflow.Companion) null).d(this.state, this.content, composer, changed);
            case 6:
                return ((FlowColumnOverflow.Companion) null).b(this.state, this.content, composer, changed);
            case 7:
                return ((FlowColumnOverflow.Companion) null).a(this.state, this.content, composer, changed);
            case 8:
                return ((FlowColumnOverflow.Companion) null).c(this.state, this.content, composer, changed);
            case 9:
                return ((FlowRowOverflow.Companion) null).e(this.state, this.content, composer, changed);
            case 10:
                return ((FlowRowOverflow.Companion) null).c(this.state, this.content, composer, changed);
            default:
                return ((FlowRowOverflow.Companion) null).b(this.state, this.content, composer, changed);
        }
    }

    /**
     * Parameter order differs from field order: index comes last.
     */
    public FlowOverflowContent(FlowLayoutOverflowState flowLayoutOverflowState, ContentLambda content, int index) {
        this.index = index;
        this.state = flowLayoutOverflowState;
        this.content = content;
    }
}
