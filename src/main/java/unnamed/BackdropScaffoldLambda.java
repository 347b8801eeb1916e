/*
 * Holds every argument of one backdrop scaffold call, so that invoking it with a Composer and a
 * changed-flags integer repeats that call through BackdropScaffoldKt.v. The constructor fills all
 * eighteen final fields once. invoke only reads them, appends the two runtime arguments and
 * returns whatever v returns, so nothing changes between invocations.
 */
package unnamed;

import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BackdropScaffoldLambda implements f44 {
    public final f44 bottomBar;
    public final long contentColor;
    public final f44 content;
    public final c44 backLayer;
    public final float peekHeight;
    public final boolean gesturesEnabled;
    public final boolean tapToClose;
    public final BackdropScaffoldState scaffoldState;
    public final AnchoredDraggableState anchoredState;
    public final Shape shape;
    public final long frontLayerColor;
    public final long backLayerColor;
    public final float frontLayerElevation;
    public final float appBarHeight;
    public final float bottomPadding;
    public final float topPadding;
    public final Modifier modifier;
    public final i44 transition;

    /**
     * Parameters come in the same order as the arguments of the call in invoke, not the order the
     * fields are declared in. Keep the two aligned when adding or moving a parameter.
     */
    public BackdropScaffoldLambda(Modifier modifier, ComposableLambda content, c44 backLayer, float peekHeight, boolean gesturesEnabled, boolean tapToClose, BackdropScaffoldState scaffoldState, AnchoredDraggableState anchoredState, Shape shape, long frontLayerColor, long backLayerColor, float frontLayerElevation, float appBarHeight, float bottomPadding, float topPadding, f44 bottomBar, long contentColor, i44 transition) {
        this.modifier = modifier;
        this.content = content;
        this.backLayer = backLayer;
        this.peekHeight = peekHeight;
        this.gesturesEnabled = gesturesEnabled;
        this.tapToClose = tapToClose;
        this.scaffoldState = scaffoldState;
        this.anchoredState = anchoredState;
        this.shape = shape;
        this.frontLayerColor = frontLayerColor;
        this.backLayerColor = backLayerColor;
        this.frontLayerElevation = frontLayerElevation;
        this.appBarHeight = appBarHeight;
        this.bottomPadding = bottomPadding;
        this.topPadding = topPadding;
        this.bottomBar = bottomBar;
        this.contentColor = contentColor;
        this.transition = transition;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This unboxing cast throws NullPointerException for a null changedArg and
        // ClassCastException for a non-Integer, before v is reached.
        int changed = (Integer) changedArg;
        // Five arguments are floats (peekHeight, frontLayerElevation, appBarHeight, bottomPadding,
        // topPadding) and three are longs (the two layer colors and contentColor). Swapping two of
        // the same type here would still compile but would silently pass one value as another.
        return BackdropScaffoldKt.v(this.modifier, this.content, this.backLayer, this.peekHeight, this.gesturesEnabled, this.tapToClose, this.scaffoldState, this.anchoredState, this.shape, this.frontLayerColor, this.backLayerColor, this.frontLayerElevation, this.appBarHeight, this.bottomPadding, this.topPadding, this.bottomBar, this.contentColor, this.transition, composer, changed);
    }

}
