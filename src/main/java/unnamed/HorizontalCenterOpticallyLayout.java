/*
 * Three-argument layout function that passes a measure scope, a measurable and constraints, along
 * with two stored floats and a shape, to one of two Material 3 optical-centering helpers, chosen
 * by type. Type 0 casts the shape to CornerBasedShape; every other value casts it to
 * ShapeWithHorizontalCenterOptically, so the shape given to the constructor must suit the type or
 * invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.ShapeWithHorizontalCenterOptically;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

public final class HorizontalCenterOpticallyLayout implements ThreeArgFunction {

    /**
     * 0 selects helper b; any other value, negative ones included, selects helper a.
     */
    public final int type;

    public final float firstValue;
    public final float secondValue;
    public final Shape shape;

    public HorizontalCenterOpticallyLayout(float f, float f2, Shape shape, int i) {
        this.type = i;
        this.firstValue = f;
        this.secondValue = f2;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                return HorizontalCenterOpticallyKt.b(this.firstValue, this.secondValue, (CornerBasedShape) this.shape, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            default:
                return HorizontalCenterOpticallyKt.a(this.firstValue, this.secondValue, (ShapeWithHorizontalCenterOptically) this.shape, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
