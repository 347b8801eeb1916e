/*
 * Writes the interpolated value at fraction f into motionSetup at slot fillIndex.
 */
package unnamed;

public final class IndexedPositionOp extends InterpolatedOp {
    public int fillIndex;

    @Override
    public final void applyTo(MotionSetup motionSetup, float f) {
        motionSetup.setAt(valueAt(f), this.fillIndex);
    }
}
