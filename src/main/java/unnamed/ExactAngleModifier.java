/*
 * Records a fixed angle in a layout child's parent data by reusing or creating a ParentDataHolder,
 * setting the angle on it and returning it. Equality and hashing depend only on the angle.
 */
package unnamed;

import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.unit.Density;

public final class ExactAngleModifier implements ParentDataModifier {
    public final float angle;

    public ExactAngleModifier(float angle) {
        this.angle = angle;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ExactAngleModifier) {
            // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, which keeps
            // equals consistent with Float.hashCode.
            return Float.compare(this.angle, ((ExactAngleModifier)other).angle) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.angle);
    }

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        // Parent data of any other type, or null, is replaced by a new holder rather than kept.
        ParentDataHolder holder = parentData instanceof ParentDataHolder ? (ParentDataHolder) parentData : null;
        if (holder == null) {
            holder = new ParentDataHolder();
            holder.firstValue = null;
            holder.secondValue = null;
        }
        holder.setExactAngle(this.angle);
        return holder;
    }

    @Override
    public String toString() {
        return "ExactAngle(angle=" + this.angle + ")";
    }
}
