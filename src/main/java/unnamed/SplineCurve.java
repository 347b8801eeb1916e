/*
 * Prepares a spline from sampled times, with a position, velocity and slope per sample, and fills
 * a weighted curve whose weights are normalized and accumulated into areas. setup needs times,
 * values, positions, velocities, slopes and curve set first; getLastPhase reads the phases array
 * that setup allocates.
 */
package unnamed;

public final class SplineCurve
{
    public float[] positions;
    public float[] velocities;
    public float[] slopes;
    public double[] times;
    public float[] values;
    public double[] phases;
    public CurveFit spline;
    public SplineData curve;
    
    public double getLastPhase() {
        return this.phases[1];
    }
    
    /**
     * The float argument is not read; times must hold at least one entry, and the other arrays at
     * least as many.
     */
    public void setup(final float n) {
        final float[] values = this.values;
        final SplineData curve = this.curve;
        final double[] times = this.times;
        final double[][] array = new double[times.length][3];
        final float[] slopes = this.slopes;
        this.phases = new double[slopes.length + 2];
        final double[] array2 = new double[slopes.length + 2];
        // Endpoints at 0 and 1 are added before the samples when the samples don't reach them,
        // using the first and last values.
        if (times[0] > 0.0) {
            curve.addPoint(0.0, values[0]);
        }
        if (times[times.length - 1] < 1.0) {
            curve.addPoint(1.0, values[times.length - 1]);
        }
        for (int i = 0; i < array.length; ++i) {
            final double[] array3 = array[i];
            array3[0] = this.positions[i];
            array3[1] = this.velocities[i];
            array3[2] = slopes[i];
            curve.addPoint(times[i], values[i]);
        }
        double n2 = 0.0;
        for (int j = 0; j < ((float[])curve.weights).length; ++j) {
            n2 += ((float[])curve.weights)[j];
        }
        double n3 = 0.0;
        for (int k = 1; k < ((float[])curve.weights).length; ++k) {
            // Trapezoid rule: weights 1 and 1 at positions 0 and 1 give a sum of 2 and an area of
            // 1.
            n3 += ((((float[])curve.weights)[k - 1] + ((float[])curve.weights)[k]) / 2.0f * (((double[])curve.positions)[k] - ((double[])curve.positions)[k - 1]));
        }
        // Rescale the weights by their sum divided by the area under them
        for (int l = 0; l < ((float[])curve.weights).length; ++l) {
            final float[] c = (float[])curve.weights;
            // In that example the factor is 2, so the weights become 2 and 2; a zero area makes
            // the factor infinite or NaN.
            c[l] *= (float)(n2 / n3);
        }
        // Cumulative area under the rescaled weights
        ((double[])curve.areas)[0] = 0.0;
        for (int n4 = 1; n4 < ((float[])curve.weights).length; ++n4) {
            final int n5 = n4 - 1;
            ((double[])curve.areas)[n4] = ((double[])curve.areas)[n5] + (((float[])curve.weights)[n5] + ((float[])curve.weights)[n4]) / 2.0f * (((double[])curve.positions)[n4] - ((double[])curve.positions)[n5]);
        }
        // With a single sample no spline is built and spline stays null.
        if (times.length > 1) {
            this.spline = CurveFit.create(0, times, array);
        }
        else {
            this.spline = null;
        }
    }
}
