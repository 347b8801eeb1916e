package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance calls one target, chosen by kind. Kinds 22 to 24 and 28 give the 100 ms
 * cross-fade, 27 a fixed offset, and any other kind applies the graphics-layer translation. Kinds
 * 0 to 21 (overscroll, pager and paywall internals) and 25 to 26 (WorkManager's stored
 * cancel-all time) were library lambdas merged in by R8; their libraries run their own.
 */
public final class FunctionDispatcher implements Function1 {

    public final int kind;

    public FunctionDispatcher(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every throwable, checked or not, reaches the caller unchanged through rethrow.
        try {
            switch (this.kind) {
                case 22:
                    // Kinds 22, 23, 24 and 28 all return the same 100-duration transition.
                    return ContentTransitions.withDuration(100);
                case 23:
                    return ContentTransitions.withDuration(100);
                case 24:
                    return ContentTransitions.withDuration(100);
                case 27:
                    // Offset with x = -5 and y = 0.
                    return ComposeBoxes.boxedIntOffset(-5, 0);
                case 28:
                    return ContentTransitions.withDuration(100);
                default:
                    // Negative Y moves the layer up by 8; X moves it right by 3.
                    GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                    graphicsLayer.setTranslationY(-8.0f);
                    graphicsLayer.setTranslationX(3.0f);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write throw, but nothing is ever returned.
        throw (T) thrown;
    }
}
