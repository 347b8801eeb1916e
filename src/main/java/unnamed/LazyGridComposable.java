/*
 * Captures every argument of a lazy grid call and replays them when invoked with a Composer and an
 * Integer. Which of two LazyGridDslKt functions receives them depends only on which constructor
 * built the object. The two constructors take the same arguments and differ just in whether the
 * vertical or the horizontal arrangement comes first.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LazyGridComposable implements TwoArgFunction {
    /**
     * 0 comes from the constructor that takes the vertical arrangement first, and 1 from the one
     * that takes the horizontal arrangement first; invoke sends 0 to b and 1 to d.
     */
    public final int classId;
    public final GridCells columns;
    public final Modifier modifier;
    public final LazyGridState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OneArgFunction content;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Java picks this overload from the static types of the sixth and seventh arguments. Passing
     * them in the other order selects the second constructor and, with it, d.
     */
    public LazyGridComposable(GridCells cells, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OneArgFunction content, int $changed, int i) {
        this.classId = 0;
        this.columns = cells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.$$changed = $changed;
        // The last int argument is stored as the second flag word and forwarded unchanged.
        this.$$changed1 = i;
    }

    /**
     * Both constructors set every field, so after construction only classId tells the two apart.
     */
    public LazyGridComposable(GridCells cells, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, OneArgFunction content, int $changed, int i) {
        this.classId = 1;
        this.columns = cells;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.$$changed = $changed;
        this.$$changed1 = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Both branches pass the arrangements horizontal first, then vertical, whatever order the
        // constructor received them in; only the target function differs.
        switch (this.classId) {
            case 0:
                {
                    Composer $composer = (Composer) composerValue;
                    // Unboxing throws NullPointerException if changedValue is null.
                    int $force = (Integer) changedValue;
                    return LazyGridDslKt.b(this.columns, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalArrangement, this.flingBehavior, this.userScrollEnabled, this.content, this.$$changed, this.$$changed1, $composer, $force);
                }
            default:
                {
                    Composer $composer = (Composer) composerValue;
                    int $force = (Integer) changedValue;
                    return LazyGridDslKt.d(this.columns, this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalArrangement, this.flingBehavior, this.userScrollEnabled, this.content, this.$$changed, this.$$changed1, $composer, $force);
                }
        }
    }
}
