/*
 * Captures every argument of a flow layout call so it can be run later as a two-argument function
 * taking a Composer and an Integer. One constructor records a column layout and the other a row
 * layout, each fixing variant to match. invoke then dispatches on variant to FlowLayoutKt.c or
 * FlowLayoutKt.i, casting the shared alignment and overflow fields back to the types that
 * constructor stored.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class FlowLayoutContent implements f44 {
    // 0: column layout, 1: row layout
    public final int variant;
    /**
     * Typed as Object because it holds Alignment.Horizontal for columns and Alignment.Vertical for
     * rows; the cast in invoke relies on variant matching what was stored.
     */
    public final Object alignment;
    public final i44 content;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Modifier modifier;
    public final int maxItemsInCrossAxis;
    public final int maxItemsInMainAxis;
    public final int maxLines;
    public final int minLines;
    /**
     * Holds a FlowColumnOverflow or a FlowRowOverflow depending on which constructor ran.
     */
    public final FlowLayoutOverflow overflow;
    public final Arrangement.Vertical verticalArrangement;

    public FlowLayoutContent(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontal2, int i, int i2, FlowColumnOverflow flowColumnOverflow, i44 content, int i3, int i4) {
        this.variant = 0;
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.alignment = horizontal2;
        this.maxItemsInMainAxis = i;
        this.maxItemsInCrossAxis = i2;
        this.overflow = flowColumnOverflow;
        this.content = content;
        this.maxLines = i3;
        this.minLines = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The column call takes the vertical arrangement before the horizontal one and the row
        // call the reverse, so swapping the branches would pass the arrangements in the wrong
        // positions.
        switch (this.variant) {
            case 0:
                return FlowLayoutKt.c(this.modifier, this.verticalArrangement, this.horizontalArrangement, (Alignment.Horizontal) this.alignment, this.maxItemsInMainAxis, this.maxItemsInCrossAxis, (FlowColumnOverflow) this.overflow, this.content, this.maxLines, this.minLines, (Composer) obj, (Integer) obj2);
            default:
                return FlowLayoutKt.i(this.modifier, this.horizontalArrangement, this.verticalArrangement, (Alignment.Vertical) this.alignment, this.maxItemsInMainAxis, this.maxItemsInCrossAxis, (FlowRowOverflow) this.overflow, this.content, this.maxLines, this.minLines, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * Row form: the alignment must be vertical and the overflow a FlowRowOverflow, matching the
     * casts in the default branch of invoke.
     */
    public FlowLayoutContent(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int i, int i2, FlowRowOverflow flowRowOverflow, i44 content, int i3, int i4) {
        this.variant = 1;
        this.modifier = modifier;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.alignment = vertical2;
        this.maxItemsInMainAxis = i;
        this.maxItemsInCrossAxis = i2;
        this.overflow = flowRowOverflow;
        this.content = content;
        this.maxLines = i3;
        this.minLines = i4;
    }
}
