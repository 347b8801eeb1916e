/*
 * Maps an input progress x to an eased output. It inverts the curve's x polynomial with a
 * bisection over the parameter t, then interpolates linearly between two nearby curve points.
 * slopeAt uses the same search with a finer cutoff.
 */
package unnamed;

/**
 * Cubic-Bezier easing from (0,0) to (1,1) whose two inner control points are parsed
 * from a string of the form "name(x1, y1, x2, y2)".
 */
public final class CubicBezierEasing2 extends EasingBase {
    public final double controlX1;
    public final double controlY1;
    public final double controlX2;
    public final double controlY2;

    /**
     * Each coordinate is the trimmed text between successive delimiters, starting after the first
     * '('. A missing comma or ')' makes indexOf return -1 and substring throw, and non-numeric
     * text makes parseDouble throw NumberFormatException.
     */
    public CubicBezierEasing2(String str) {
        this.spec = str;
        int openParen = str.indexOf('(');
        int comma1    = str.indexOf(',', openParen);
        this.controlX1 = Double.parseDouble(str.substring(openParen + 1, comma1).trim());
        int comma2 = str.indexOf(',', comma1 + 1);
        this.controlY1 = Double.parseDouble(str.substring(comma1 + 1, comma2).trim());
        int comma3 = str.indexOf(',', comma2 + 1);
        this.controlX2 = Double.parseDouble(str.substring(comma2 + 1, comma3).trim());
        int closeParen = str.indexOf(')', comma3 + 1);
        this.controlY2 = Double.parseDouble(str.substring(comma3 + 1, closeParen).trim());
    }

    @Override
    public final double valueAt(double x) {
        // Inputs outside (0,1) clamp to the fixed endpoints, so the search only runs for interior
        // x.
        if (x <= 0.0)    return 0.0;
        if (x >= 1.0)    return 1.0;
        double step = 0.5;
        double t    = step;
        // Each pass halves step and moves t toward the side where bezierX(t) is below x, so the
        // search assumes bezierX grows with t. Starting from 0.5, the loop stops after 6 halvings,
        // when step is 0.0078125.
        while (step > 0.01) {
            double bx = bezierX(t);
            step *= 0.5;
            if (bx < x) t += step;
            else        t -= step;
        }
        // Interpolates y between the curve points at t-step and t+step. For example, loX=0.4,
        // hiX=0.6, loY=0.3, hiY=0.5 and x=0.5 give 0.4.
        double lo = t - step;
        double loX = bezierX(lo);
        double hiX = bezierX(t + step);
        double loY = bezierY(lo);
        double hiY = bezierY(t + step);
        return loY + (hiY - loY) * (x - loX) / (hiX - loX);
    }

    @Override
    public final double slopeAt(double x) {
        double step = 0.5;
        double t    = step;
        // Runs 13 halvings, ending at step 2^-14 (about 0.000061). The result is the secant dy/dx
        // across t±step, and x is not clamped here.
        while (step > 0.0001) {
            double bx = bezierX(t);
            step *= 0.5;
            if (bx < x) t += step;
            else        t -= step;
        }
        double lo  = t - step;
        double loX = bezierX(lo);
        double hiX = bezierX(t + step);
        double loY = bezierY(lo);
        double hiY = bezierY(t + step);
        return (hiY - loY) / (hiX - loX);
    }

    /**
     * Cubic Bernstein form with endpoints 0 and 1: 3(1-t)^2·t·x1 + 3(1-t)·t^2·x2 + t^3. For
     * example, t=0.5 gives 0.375(x1+x2)+0.125.
     */
    public final double bezierX(double t) {
        double mt = 1.0 - t;
        double threeMt = 3.0 * mt;
        double startTerm = controlX1 * (mt * threeMt * t);
        return controlX2 * (threeMt * t * t) + startTerm + t * t * t;
    }

    public final double bezierY(double t) {
        double mt = 1.0 - t;
        double threeMt = 3.0 * mt;
        double startTerm = controlY1 * (mt * threeMt * t);
        return controlY2 * (threeMt * t * t) + startTerm + t * t * t;
    }
}
