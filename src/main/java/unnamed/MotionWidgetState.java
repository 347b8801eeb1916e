/*
 * Holds one widget's position and size at a point in a motion, with easing, index, name, rotation
 * and custom attributes copied from a setup. Once related to a MotionPath, x and y stop being
 * coordinates and hold a radius and an angle from another widget's center, which getPos turns back
 * into a center point along the path. Instances order by sortKey, and isDifferent compares floats
 * with a small tolerance while treating two NaNs as equal.
 */
package unnamed;

import java.util.HashMap;

public final class MotionWidgetState implements Comparable {
    public EasingBase easing;
    public int mode;
    public int index;
    public String name;
    public MotionPath path;
    public int flags;
    public double[] valuesCache;
    public double[] deltaCache;
    public float position;
    public float x;
    public float y;
    public float width;
    public float height;
    public float percentWidth;
    public float sortKey;
    public float rotation;
    public HashMap customAttributes;
    public static final String[] ATTRIBUTE_NAMES = new String[]{"position", "x", "y", "width", "height", "pathRotate"};

    public MotionWidgetState() {
        this.mode = 0;
        // percentWidth and rotation start as NaN to mark them unset; relateTo checks rotation for
        // NaN.
        this.percentWidth = Float.NaN;
        this.index = -1;
        this.name = null;
        this.rotation = Float.NaN;
        this.path = null;
        this.customAttributes = new HashMap();
        this.flags = 0;
        this.valuesCache = new double[18];
        this.deltaCache = new double[18];
    }

    // Leaves every field at its default value
    public MotionWidgetState(int unused) {
    }

    public static boolean isDifferent(float first, float second) {
        // Two non-NaN values differ only when more than 1e-6 apart, so 1.0 and 1.0000005 count as
        // equal; otherwise they differ only if exactly one is NaN, so NaN and NaN are equal while
        // NaN and 0 differ.
        return !Float.isNaN(first) && !Float.isNaN(second) ? (Math.abs(first - second) > 1.0E-6F) : (Float.isNaN(first) != Float.isNaN(second));
    }

    public static void computeCenter(float fractionX, float fractionY, float[] center, int[] mask, double[] values) {
        float x = 0.0f;
        float width = 0.0f;
        float y = 0.0f;
        float height = 0.0f;
        // mask[i] names which coordinate values[i] sets: 1 is x, 2 is y, 3 is width, 4 is height;
        // other codes are skipped and coordinates not named stay 0.
        for (int i = 0; i < mask.length; i++) {
            float v = (float) values[i];
            switch (mask[i]) {
                case 1:
                    x = v;
                    break;
                case 2:
                    y = v;
                    break;
                case 3:
                    width = v;
                    break;
                case 4:
                    height = v;
                    break;
            }
        }
        // The zero factors make left equal x and top equal y.
        float left = x - 0.0f * width / 2.0f;
        float top = y - 0.0f * height / 2.0f;
        // Interpolates between the left and right edges by fractionX, e.g. x=10, width=20,
        // fractionX=0.5 gives 30*0.5 + 0.5*10 = 20; the y component works the same with top and
        // height.
        center[0] = (width * 1.0f + left) * fractionX + (1.0f - fractionX) * left + 0.0f;
        center[1] = (height * 1.0f + top) * fractionY + (1.0f - fractionY) * top + 0.0f;
    }

    public final void setup(MotionSetup setup) {
        MotionConstraints constraints = setup.constraints;
        // Copies easing, index, name, percentWidth and mode from the setup's constraints,
        // replacing whatever was there.
        this.easing = EasingBase.resolve(constraints.easing);
        this.index = constraints.index;
        this.name = constraints.name;
        this.percentWidth = constraints.percentWidth;
        this.mode = constraints.mode;
        // properties is only checked to be non-null.
        setup.properties.getClass();
        WidgetSnapshot motion = setup.frame;
        // Rotation is taken from the frame's widget when both exist; otherwise it keeps its
        // previous value, NaN for a fresh instance.
        if (motion != null) {
            ConstraintWidgetRef widget = motion.widget;
            if (widget != null) {
                this.rotation = widget.rotation;
            }
        }

        for (String name : setup.getCustomAttributeNames()) {
            // Unlike the check above, this reads setup.frame directly, so a setup that lists
            // custom attribute names must have a frame.
            CustomAttribute attribute = (CustomAttribute) setup.frame.customAttributes.get(name);
            // Attributes of types 903, 904 and 906 are left out, as are names the frame has no
            // attribute for.
            if (attribute != null && attribute.type != 903 && attribute.type != 904 && attribute.type != 906) {
                this.customAttributes.put(name, attribute);
            }
        }
    }

    public final void getPos(double position, int[] mask, double[] t, float[] point, int offset) {
        float x = this.x;
        float y = this.y;
        float w = this.width;
        float h = this.height;
        // Starts from the stored values and overrides them from t using the same mask codes as
        // computeCenter.
        for (int i = 0; i < mask.length; i++) {
            float v = (float) t[i];
            switch (mask[i]) {
                case 1:
                    x = v;
                    break;
                case 2:
                    y = v;
                    break;
                case 3:
                    w = v;
                    break;
                case 4:
                    h = v;
                    break;
            }
        }
        MotionPath motionPath = this.path;
        if (motionPath != null) {
            float[] point2 = new float[2];
            float[] slope = new float[2];
            // Samples the path at position; only the point is used and the slope is discarded.
            motionPath.getPos(position, point2, slope);
            float dx = point2[0];
            float dy = point2[1];
            // x and y hold a radius and an angle relative to the path
            double radius = x;
            double angle = y;
            // Places the box so its center sits radius away from the path point at the given
            // angle, with angle 0 pointing straight up (toward smaller y), then shifts by half the
            // size to get the top-left.
            x = (float) (Math.sin(angle) * radius + dx - w / 2.0f);
            y = (float) (dy - Math.cos(angle) * radius - h / 2.0f);
        }
        // Writes the center back by adding half the size to the top-left, into point[offset] and
        // point[offset + 1].
        point[offset] = (w / 2.0f) + x + 0.0f;
        point[offset + 1] = (h / 2.0f) + y + 0.0f;
    }

    @Override
    public final int compareTo(Object other) {
        MotionWidgetState o = (MotionWidgetState) other;
        // Float.compare orders NaN sortKeys after all numbers.
        return Float.compare(this.sortKey, o.sortKey);
    }

    public final void relateTo(MotionPath path, MotionWidgetState other) {
        // vx and vy run from other's center to this center, e.g. this at (10,10) with size 20x20
        // and other at (0,0) with size 0 give (20,20).
        float vx = ((this.x + (this.width / 2.0f)) - other.x) - (other.width / 2.0f);
        float vy = ((this.y + (this.height / 2.0f)) - other.y) - (other.height / 2.0f);
        this.path = path;
        // x becomes the distance between the centers, about 28.28 for that example.
        this.x = (float) Math.hypot((double) vy, (double) vx);
        if (Float.isNaN(this.rotation)) {
            // Without a rotation, y is the atan2 angle plus π/2, so 0 means straight up as getPos
            // expects; e.g. a vector (0,-5) gives atan2 = -π/2 and an angle of 0.
            this.y = (float) (Math.atan2((double) vy, (double) vx) + 1.5707963267948966d);
        } else {
            // A set rotation, in degrees, replaces the computed angle.
            this.y = (float) Math.toRadians((double) this.rotation);
        }
    }
}
