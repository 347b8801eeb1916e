/*
 * Evaluates curveFit at the given position and hands the result, as a float, to keyFrameSet along
 * with the index looked up for name.
 */
package unnamed;

public final class CustomKeyFrameCurve extends KeyFrameCurve {

    public String name;

    @Override
    public final void applyValue(ValueValidator keyFrameSet, float token) {
        int valueType = keyFrameSet.lookupIndex(this.name);
        double value = this.curveFit.valueAt(token);
        keyFrameSet.isValidSize((float) value, valueType);
    }
}
