/*
 * Bundles one float and one State into a single callable, and kind picks among five behaviours.
 * Kinds 0 and 1 hand a GraphicsLayerScope to BackdropScaffoldKt. Kind 2 animates the layer itself
 * from the state's progress value. Kinds 3 and 4 hand a Float to SliderKt. The two constructors
 * differ only in argument order and set the same fields.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class BackdropGraphicsLayerLambda implements c44 {

    public final int kind;

    public final float offset;

    public final State progressState;

    public BackdropGraphicsLayerLambda(State state, float f, int kind) {
        this.kind = kind;
        this.progressState = state;
        this.offset = f;
    }

    public BackdropGraphicsLayerLambda(float f, State state, int kind) {
        this.kind = kind;
        this.offset = f;
        this.progressState = state;
    }

    @Override
    public final Object invoke(Object p) {
        float f = this.offset;
        int i = this.kind;
        State state = this.progressState;
        // Any kind other than 0 to 3 falls through to the SliderKt.v case.
        switch (i) {
            case 0:
                return BackdropScaffoldKt.B(f, state, (GraphicsLayerScope) p);
            case 1:
                return BackdropScaffoldKt.k(f, state, (GraphicsLayerScope) p);
            case 2:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) p;
                // Throws NullPointerException at once if the scope passed in is null.
                graphicsLayer.getClass();
                // The state is read as a fraction p. Alpha equals p, the layer moves from offset f
                // toward 0 as p rises, and scale grows from 0.88 to 1.0. For example, p = 0.5 and
                // f = 100 give alpha 0.5, translationY 50 and scale 0.94.
                graphicsLayer.setAlpha(((Number) state.getValue()).floatValue());
                graphicsLayer.setTranslationY((1.0f - ((Number) state.getValue()).floatValue()) * f);
                float scale = (0.12f * ((Number) state.getValue()).floatValue()) + 0.88f;
                graphicsLayer.setScaleX(scale);
                graphicsLayer.setScaleY(scale);
                return vxa.a;
            case 3:
                return SliderKt.i(state, f, (Float) p);
            default:
                return SliderKt.v(state, f, (Float) p);
        }
    }
}
