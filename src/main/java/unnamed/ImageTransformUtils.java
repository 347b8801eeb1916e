/*
 * Geometry helpers for camera image transforms: a tolerant aspect-ratio check, rotation validation
 * and normalization, width and height swapping for quarter turns, and a matrix that maps one
 * rectangle onto another through a square running from -1 to 1, with rotation and optional
 * horizontal mirroring.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class ImageTransformUtils {
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * With z true the first size's ratio is exact. Otherwise both sizes get a ratio range from
     * shifting width and height by one pixel in opposite directions, and the method returns
     * whether the two ranges overlap. For example, 640x480 against 641x480 with z false gives
     * about 1.328 to 1.338 and 1.331 to 1.340, which overlap, so the result is true.
     */
    public static final boolean isAspectRatioCompatible(Size size, boolean z, Size size2) {
        float f;
        float f2;
        if (z) {
            f2 = ((float) size.getWidth()) / ((float) size.getHeight());
            f = f2;
        } else {
            f2 = (((float) size.getWidth()) + 1.0f) / (((float) size.getHeight()) - 1.0f);
            f = (((float) size.getWidth()) - 1.0f) / (((float) size.getHeight()) + 1.0f);
        }
        float width = (((float) size2.getWidth()) + 1.0f) / (((float) size2.getHeight()) - 1.0f);
        float width2 = (((float) size2.getWidth()) - 1.0f) / (((float) size2.getHeight()) + 1.0f);
        if (f2 < width2 || width < f) {
            return false;
        }
        return true;
    }

    public static final boolean isSidewaysRotation(int i) {
        boolean z;
        if (i == 90 || i == 270) {
            return true;
        }
        if (i == 0 || i == 180) {
            z = false;
        } else {
            z = false;
            // Values other than 0, 90, 180 and 270 are logged as errors and treated as not
            // sideways.
            Logger4.reportError(ComposeTraceHelper.prefixed(i, "Invalid rotation degrees: "));
        }
        return z;
    }

    public static final int normalizeDegrees(int i) {
        // Adding 360 after the first modulo moves negative inputs into 0 to 359. For example, -90
        // becomes -90+360 = 270.
        return ((i % 360) + 360) % 360;
    }

    /**
     * The source rectangle is first mapped to the square, rotated by i degrees about the origin,
     * and mirrored if z is true. The square is then mapped onto the target rectangle, and
     * postConcat applies that second mapping after the first.
     */
    public static final Matrix createTransformMatrix(RectF rectF, RectF rectF2, int i, boolean z) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rectF, UNIT_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate((float) i);
        if (z) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(UNIT_RECT, rectF2, Matrix.ScaleToFit.FILL);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public static final Size rotateSize(Size size, int i) {
        boolean z;
        if (i % 90 == 0) {
            z = true;
        } else {
            z = false;
        }
        // Rotation must be a multiple of 90. After normalizing, -90 becomes 270, which swaps width
        // and height.
        FlowKt.checkArgument("Invalid rotation degrees: " + i, z);
        if (isSidewaysRotation(normalizeDegrees(i))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static final Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
