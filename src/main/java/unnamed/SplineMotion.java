/*
 * Moves a point along a quarter-ellipse arc. setPoint maps a time to a fraction from 0 to 1,
 * reshapes it through lookupTable by linear interpolation, and turns it into an angle from 0 to
 * pi/2 whose sine and cosine are cached. getX, getY, getDX and getDY read those cached values, so
 * setPoint must run first.
 */
package unnamed;

public final class SplineMotion {
    public static final double[] SIN_TABLE = new double[91];
    public double[] lookupTable;
    public double arcLength;
    public double origin;
    public double endPosition;
    public double startX;
    public double endX;
    public double startY;
    public double endY;
    public double scale;
    public double vx;
    public double vy;
    public double offsetX;
    public double offsetY;
    public double speed;
    public double sinAngle;
    public double cosAngle;
    public boolean reversed;
    public boolean done;

    /**
     * Straight-line interpolation: with origin 0, scale 0.5, startX 10 and endX 30, d = 1 gives 10
     * + 20 * 0.5 = 20.
     */
    public final double interpolateX(double d) {
        double d2 = (d - this.origin) * this.scale;
        double d3 = this.startX;
        return d3 + ((this.endX - d3) * d2);
    }

    public final double interpolateY(double d) {
        double d2 = (d - this.origin) * this.scale;
        double d3 = this.startY;
        return d3 + ((this.endY - d3) * d2);
    }

    public double getDX() {
        // The tangent (vx*cos, -vy*sin) is divided by its length and multiplied by speed, so the
        // velocity always has magnitude speed. reversed flips its sign.
        double hypot = Math.hypot(this.vx * this.cosAngle, (-this.vy) * this.sinAngle);
        double d = this.speed / hypot;
        double d2 = this.vx * this.cosAngle * d;
        return this.reversed ? -d2 : d2;
    }

    public double getDY() {
        double hypot = Math.hypot(this.vx * this.cosAngle, (-this.vy) * this.sinAngle);
        double d = this.speed / hypot;
        double d3 = (-this.vy) * this.sinAngle * d;
        return this.reversed ? -d3 : d3;
    }

    public double getX() {
        return this.offsetX + (this.vx * this.sinAngle);
    }

    public double getY() {
        return this.offsetY + (this.vy * this.cosAngle);
    }

    public void setPoint(double d) {
        // Reversed runs measure time back from endPosition rather than forward from origin. scale
        // turns that span into a fraction, which is clamped to 0 and 1 below.
        double d2 = this.reversed ? this.endPosition - d : d - this.origin;
        double d3 = this.scale * d2;
        double d4 = 0.0d;
        if (!(d3 <= 0.0d)) {
            d4 = 1.0d;
            if (!(d3 >= 1.0d)) {
                double[] dArr = this.lookupTable;
                // A 5-entry table with fraction 0.6 gives position 2.4, so the result is table[2]
                // plus 0.4 of the step to table[3]. Fractions of 1 or more are clamped earlier,
                // which keeps i + 1 in range.
                double length = d3 * (dArr.length - 1);
                int i = (int) length;
                double d5 = dArr[i];
                d4 = d5 + ((length - i) * (dArr[i + 1] - d5));
            }
        }
        // The reshaped fraction scales pi/2, so 0 gives angle 0 and 1 gives a right angle.
        double d6 = d4 * 1.5707963267948966d;
        this.sinAngle = Math.sin(d6);
        this.cosAngle = Math.cos(d6);
    }
}
