/*
 * Collects keyframes as parallel arrays of integer times and float values, then builds a CurveFit
 * from them. setPoint appends a frame, growing both arrays together. setup must run after all
 * points are added: it sorts frames by time in place, drops repeated times, scales times by 0.01
 * and passes one value per kept frame to CurveFit.create. getCurveFit returns null until setup has
 * run with at least one point. Subclasses supply setProperty to push a value onto a target.
 */
package unnamed;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class KeyFrameCurve {

    public CurveFit curveFit;

    public int count;

    public String type;

    public int[] times = new int[10];

    public float[] values = new float[10];

    public void setPoint(float f, int i) {
        int[] iArr = this.times;
        // Grows when the arrays are full: at count 10 with length 10, both arrays become length 20
        // before the frame is stored.
        if (iArr.length < this.count + 1) {
            this.times = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr = this.values;
            this.values = Arrays.copyOf(fArr, fArr.length * 2);
        }
        int[] iArr2 = this.times;
        int i2 = this.count;
        iArr2[i2] = i;
        this.values[i2] = f;
        this.count = i2 + 1;
    }

    public abstract void setProperty(ValueValidator target, float f);

    public CurveFit getCurveFit() {
        return this.curveFit;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setup(int i) {
        int i2 = this.count;
        if (i2 == 0) {
            return;
        }
        int[] iArr = this.times;
        float[] fArr = this.values;
        // explicit stack of (high, low) ranges for an in-place quicksort by time
        int[] stack = new int[iArr.length + 10];
        stack[0] = i2 - 1;
        stack[1] = 0;
        int top = 2;
        while (top > 0) {
            int low = stack[top - 1];
            int high = stack[top - 2];
            // Each stack pair holds high then low; a range of fewer than two frames is popped.
            if (low < high) {
                // Lomuto partition with the last frame's time as pivot; each value moves with its
                // time so pairs stay together.
                int pivot = iArr[high];
                int store = low;
                for (int j = low; j < high; j++) {
                    int time = iArr[j];
                    if (time <= pivot) {
                        int swapTime = iArr[store];
                        iArr[store] = time;
                        iArr[j] = swapTime;
                        float swapValue = fArr[store];
                        fArr[store] = fArr[j];
                        fArr[j] = swapValue;
                        store++;
                    }
                }
                int swapTime = iArr[store];
                iArr[store] = iArr[high];
                iArr[high] = swapTime;
                float swapValue = fArr[store];
                fArr[store] = fArr[high];
                fArr[high] = swapValue;
                // Replaces the current range with its left part (low to store-1) and pushes the
                // right part (store+1 to high), which is processed next.
                stack[top - 2] = store - 1;
                stack[top - 1] = low;
                stack[top] = high;
                stack[top + 1] = store + 1;
                top += 2;
                continue;
            }
            top -= 2;
        }
        // Counts distinct times; after sorting, equal times sit next to each other, so times 0,
        // 50, 50, 100 give 3.
        int i15 = 1;
        for (int i16 = 1; i16 < this.count; i16++) {
            int[] iArr3 = this.times;
            if (iArr3[i16 - 1] != iArr3[i16]) {
                i15++;
            }
        }
        double[] dArr = new double[i15];
        int[] iArr4 = new int[2];
        iArr4[1] = 1;
        iArr4[0] = i15;
        // Builds a matrix with one row per distinct time and one value column.
        double[][] dArr2 = (double[][]) Array.newInstance(double.class, iArr4);
        int i4 = 0;
        for (int i17 = 0; i17 < this.count; i17++) {
            // Keeps the first frame of each run of equal times: times 0, 50, 50, 100 become 0.0,
            // 0.5, 1.0, keeping whichever 50 frame sorted first.
            if (i17 <= 0 || (iArr = this.times)[i17] != iArr[i17 - 1]) {
                dArr[i4] = this.times[i17] * 0.01d;
                dArr2[i4][0] = this.values[i17];
                i4++;
            }
        }
        this.curveFit = CurveFit.create(i, dArr, dArr2);
    }

    @Override
    public final String toString() {
        String string = this.type;
        // Prints the type followed by each frame as [time , value], with the value shown to at
        // most two decimals; a null type prints as "null".
        NumberFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            string = string + "[" + this.times[i] + " , " + decimalFormat.format(this.values[i]) + "] ";
        }
        return string;
    }
}
