/*
 * Converts conic curve segments into quadratic curves through a native routine, then hands the
 * quadratics out one at a time. a() fills the buffer c, stores the count in a and resets the
 * cursor b. Each b() call copies the next quadratic and advances the cursor, so a() must run
 * before b().
 */
package androidx.graphics.path;

public final class ConicConverter {
    public int b;
    public float[] c = new float[0];
    public int a;

    private final native int internalConicToQuadratics(float[] conics, int offset, float[] quadratics, float conicTolerance, float tolerance);

    public final void a(float conicTolerance, float tolerance, float[] conics, int offset) {
        int count = internalConicToQuadratics(conics, offset, this.c, conicTolerance, tolerance);
        this.a = count;
        // The quadratics share end points, so the buffer holds one 2-float start point plus 4
        // floats per quadratic; 3 quadratics need 14 floats.
        int size = (count * 4) + 2;
        // The buffer was too small: grow it and convert again.
        if (size > this.c.length) {
            float[] grown = new float[size];
            this.c = grown;
            this.a = internalConicToQuadratics(conics, offset, grown, conicTolerance, tolerance);
        }
        this.b = 0;
    }

    // Copies the six coordinates of the next quadratic; consecutive quadratics share an end point.
    public final void b(float[] result, int offset) {
        int current = this.b;
        // Once the cursor reaches the count, nothing is copied and result keeps its old contents.
        if (current < this.a) {
            // Quadratic i starts at float i*4, so quadratic 2 reads floats 8 to 13.
            int index = current * 4;
            float[] quadratics = this.c;
            result[offset] = quadratics[index];
            result[offset + 1] = quadratics[index + 1];
            result[offset + 2] = quadratics[index + 2];
            result[offset + 3] = quadratics[index + 3];
            result[offset + 4] = quadratics[index + 4];
            result[offset + 5] = quadratics[index + 5];
            this.b = current + 1;
        }
    }

    public final int getCurrentQuadratic() {
        return this.b;
    }

    public final int getQuadraticCount() {
        return this.a;
    }

    public final void setCurrentQuadratic(int index) {
        this.b = index;
    }
}
