package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

public final class SearchBarComposable implements SuspendFunction2 {
    /**
     * Picks the SearchBarKt target in invoke; set from the last constructor argument.
     */
    public final int variant;
    public final SearchBarState searchBarState;
    public final SuspendFunction2 content;
    public final SearchBarColors colors;
    public final int changed1;
    public final float tonalElevation;
    public final float shadowElevation;
    public final PopupProperties popupProperties;
    public final Function3 trailingContent;
    public final Modifier modifier;
    /**
     * Stored change masks, passed through unchanged before the composer arguments.
     */
    public final int changed;
    public final Shape shape;

    /**
     * Takes the two masks, then the variant, last; the other arguments follow the order the
     * targets expect.
     */
    public SearchBarComposable(SearchBarState searchBarState2, SuspendFunction2 suspendFunction2, Modifier modifier2, Shape shape2, SearchBarColors searchBarColors, float f, float f2, PopupProperties popupProperties2, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.searchBarState = searchBarState2;
        this.content = suspendFunction2;
        this.modifier = modifier2;
        this.shape = shape2;
        this.colors = searchBarColors;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.popupProperties = popupProperties2;
        this.trailingContent = function3;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return SearchBarKt.o(this.searchBarState, this.content, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.popupProperties, this.trailingContent, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SearchBarKt.f(this.searchBarState, this.content, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.popupProperties, this.trailingContent, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
