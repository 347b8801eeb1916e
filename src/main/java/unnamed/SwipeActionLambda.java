/*
 * Single-argument callback whose behavior is chosen by variant. Variant 0 passes the shape, both
 * floats, the extra Placeable and the placement scope to HorizontalCenterOpticallyKt.d. Variant 1
 * sets a graphics layer's scale, alpha and Z rotation from optional overrides or from firstValue.
 * Any other variant treats the argument as a touch position and reports its angle to a callback
 * when the touch falls in a ring around the center of a square. The Float constructor fixes
 * variant 1.
 */
package unnamed;

import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.ShapeWithHorizontalCenterOptically;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;

public final class SwipeActionLambda implements UnaryCallback {
    public final int variant;
    public final Object target;
    public final float firstValue;
    public final float secondValue;
    public final Object extra;

    public SwipeActionLambda(Float f, float f2, Float f3, float f4) {
        this.variant = 1;
        this.target = f;
        this.firstValue = f2;
        this.extra = f3;
        this.secondValue = f4;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        int i = this.variant;
        Object obj2 = this.extra;
        float f = this.secondValue;
        float f2 = this.firstValue;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                return HorizontalCenterOpticallyKt.d((ShapeWithHorizontalCenterOptically) obj3, f2, f, (Placeable) obj2, (Placeable.PlacementScope) obj);
            case 1:
                Float f3 = (Float) obj3;
                Float f4 = (Float) obj2;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                if (f3 != null) {
                    float floatValue = f3.floatValue();
                    graphicsLayerScope.setScaleX(floatValue);
                    graphicsLayerScope.setScaleY(floatValue);
                } else {
                    // With no scale override, firstValue is mapped linearly from 0..1 onto
                    // 0.18..1. For example, 0.5 gives 0.82 * 0.5 + 0.18 = 0.59.
                    float f5 = (0.82f * f2) + 0.18f;
                    graphicsLayerScope.setScaleX(f5);
                    graphicsLayerScope.setScaleY(f5);
                }
                if (f4 != null) {
                    graphicsLayerScope.setAlpha(f4.floatValue());
                } else {
                    // With no alpha override, firstValue is used but capped at 1: 1.4 becomes 1,
                    // while values below 1 pass through unchanged.
                    graphicsLayerScope.setAlpha(f2 > 1.0f ? 1.0f : f2);
                }
                graphicsLayerScope.setRotationZ(f);
                return unitSingleton;
            default:
                Density density = (PointerInputScope) obj3;
                UnaryCallback callback = (UnaryCallback) obj2;
                Offset offset = (Offset) obj;
                // firstValue is converted from Dp to pixels and halved. The result is used both as
                // the center's x and y and as the radius, so the square's side is firstValue.
                float px = density.toPx_0680j_4(f2) / 2.0f;
                float px2 = density.toPx_0680j_4(f);
                // Center of the touch area, packed as an Offset.
                long center = Offset.constructor_impl((long) Float.floatToRawIntBits(px) << 32
                        | Float.floatToRawIntBits(px) & 0xffffffffL);
                float dx = Float.intBitsToFloat((int) (offset.unbox_impl() >> 32))
                        - Float.intBitsToFloat((int) (center >> 32));
                float dy = Float.intBitsToFloat((int) (offset.unbox_impl() & 0xffffffffL))
                        - Float.intBitsToFloat((int) (center & 0xffffffffL));
                double x = dx;
                double y = dy;
                float distance = (float) Math.hypot(x, y);
                // The accepted ring runs from radius - 1.5 * width to radius + 0.5 * width, where
                // width is secondValue in pixels. With a radius of 100 and a width of 20, touches
                // 70 to 110 pixels from the center count.
                if (px - (px2 * 1.5f) <= distance && distance <= (px2 * 0.5f) + px) {
                    double degrees = Math.toDegrees(Math.atan2(y, x));
                    // atan2 returns -180 to 180 degrees, and adding 360 to negative angles maps
                    // them into 0 to 360. For example, -90 is reported as 270.
                    callback.invoke(degrees < 0.0d ? 360.0d + degrees : degrees);
                }
                return unitSingleton;
        }
    }

    public SwipeActionLambda(float f, float f2, Object obj, int i, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.firstValue = f;
        this.secondValue = f2;
        this.extra = obj2;
    }
}
