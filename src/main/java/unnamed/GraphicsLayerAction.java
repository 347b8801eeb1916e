/*
 * Function object holding a FloatProducer, a float offset and a direction flag. When invoked, it
 * casts its argument to GraphicsLayerScope and passes all four values to a NavigationDrawerKt
 * helper, returning that helper's result.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class GraphicsLayerAction implements UnaryFunction {
    /**
     * Picks the helper: 0 calls NavigationDrawerKt.e and any other value calls
     * NavigationDrawerKt.f, both with the same arguments in the same order.
     */
    public final int $r8$classId;
    public final FloatProducer $minScale;
    public final float $minScaleOffset;
    public final boolean $reverseDirection;

    public GraphicsLayerAction(FloatProducer floatProducer, float f, boolean z, int i) {
        this.$r8$classId = i;
        this.$minScale = floatProducer;
        this.$minScaleOffset = f;
        this.$reverseDirection = z;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                return NavigationDrawerKt.e(this.$minScale, this.$minScaleOffset, this.$reverseDirection, graphicsLayerScope);
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                return NavigationDrawerKt.f(this.$minScale, this.$minScaleOffset, this.$reverseDirection, graphicsLayerScope2);
        }
    }
}
