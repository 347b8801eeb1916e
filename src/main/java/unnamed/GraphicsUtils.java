/*
 * Drawing helpers: trim a path to part of its length, close a Closeable quietly, read the device
 * density, resize a bitmap and save a canvas layer. applyTrimPath and saveLayer wrap their work in
 * Tracing sections when Tracing.enabled is set. applyTrimPath takes its PathMeasure and two
 * scratch Paths from MEASURE_POOL, PATH_POOL and TRIM_PATH_POOL and replaces the given path's
 * contents in place.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import java.io.Closeable;

public abstract class GraphicsUtils {
    public static final float HALF_SQRT2;
    public static final Matrix IDENTITY_MATRIX;
    public static final ThreadLocalFactory MEASURE_POOL;
    public static final ThreadLocalFactory PATH_POOL;
    public static final ThreadLocalFactory TRIM_PATH_POOL;
    public static final ThreadLocalFactory SCRATCH_POOL;

    static {
        ThreadLocalFactory threadLocalFactory = new ThreadLocalFactory(3);
        MEASURE_POOL = threadLocalFactory;
        ThreadLocalFactory threadLocalFactory2 = new ThreadLocalFactory(4);
        PATH_POOL = threadLocalFactory2;
        ThreadLocalFactory threadLocalFactory3 = new ThreadLocalFactory(5);
        TRIM_PATH_POOL = threadLocalFactory3;
        ThreadLocalFactory threadLocalFactory4 = new ThreadLocalFactory(6);
        SCRATCH_POOL = threadLocalFactory4;
        HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);
        IDENTITY_MATRIX = new Matrix();
    }

    /**
     * start and end are fractions of the path length, and offset shifts both by that fraction.
     * Example: length 100, start 0.2, end 0.5, offset 0.6 gives 80..110. That range passes the end
     * of the path, so the result is the segment 80..100 joined with the segment 0..10.
     */
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        Path resultPath;
        if (Tracing.enabled) {
            Tracing.beginSection("applyTrimPathIfNeeded");
        }
        PathMeasure pathMeasure = (PathMeasure) MEASURE_POOL.get();
        Path trimPath = (Path) PATH_POOL.get();
        Path wrapPath = (Path) TRIM_PATH_POOL.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // start 1 with end 0 is treated as no trim, and the path is left as it is.
        if (start != 1.0f || end != 0.0f) {
            // Paths shorter than one unit, and spans within 0.01 of the full length (for example
            // start 0, end 1), are left untouched.
            if (length < 1.0f || Math.abs((end - start) - 1.0f) < 0.01d) {
                if (Tracing.enabled) {
                    Tracing.endSection("applyTrimPathIfNeeded");
                    return;
                }
                return;
            }
            float startLength = start * length;
            float endLength = end * length;
            // Ordering with min and max gives the same trim whether start is below or above end.
            float minLength = Math.min(startLength, endLength);
            float maxLength = Math.max(startLength, endLength);
            float offsetLength = length * offset;
            float newStart = minLength + offsetLength;
            float newEnd = maxLength + offsetLength;
            // Bring positions that ran past either end of the path back into range.
            if (newStart >= length && newEnd >= length) {
                newStart = MathHelpers.wrap(newStart, length);
                newEnd = MathHelpers.wrap(newEnd, length);
            }
            if (newStart < 0.0f) {
                newStart = MathHelpers.wrap(newStart, length);
            }
            if (newEnd < 0.0f) {
                newEnd = MathHelpers.wrap(newEnd, length);
            }
            // Equal bounds after wrapping mean an empty trim, so the path is cleared.
            if (newStart == newEnd) {
                path.reset();
                if (Tracing.enabled) {
                    Tracing.endSection("applyTrimPathIfNeeded");
                    return;
                }
                return;
            }
            // An inverted range is made to cross the origin. For example, 90..10 becomes -10..10:
            // the segment call draws 0..10, and the newStart < 0 branch below adds 90..100.
            if (newStart >= newEnd) {
                newStart -= length;
            }
            trimPath.reset();
            // getSegment pins its bounds to 0..length, so only the in-range part is drawn here;
            // true starts the segment with a moveTo.
            pathMeasure.getSegment(newStart, newEnd, trimPath, true);
            if (newEnd > length) {
                wrapPath.reset();
                pathMeasure.getSegment(0.0f, newEnd % length, wrapPath, true);
                resultPath = trimPath;
                trimPath.addPath(wrapPath);
            } else {
                resultPath = trimPath;
                if (newStart < 0.0f) {
                    wrapPath.reset();
                    pathMeasure.getSegment(newStart + length, length, wrapPath, true);
                    resultPath.addPath(wrapPath);
                }
            }
            path.set(resultPath);
            if (Tracing.enabled) {
                Tracing.endSection("applyTrimPathIfNeeded");
                return;
            }
            return;
        }
        if (Tracing.enabled) {
            Tracing.endSection("applyTrimPathIfNeeded");
        }
    }

    /**
     * Checked exceptions from close are swallowed, while RuntimeExceptions propagate; a null
     * closeable therefore fails with NullPointerException.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the system Resources, not a Context, so no app Context is needed.
     */
    public static float getDisplayDensity() {
        Resources system = Resources.getSystem();
        DisplayMetrics displayMetrics = system.getDisplayMetrics();
        return displayMetrics.density;
    }

    /**
     * Returns input itself when it already has the requested size. Otherwise it returns a filtered
     * scaled copy and recycles input, so the caller must stop using input in that case.
     */
    public static Bitmap scaleBitmap(Bitmap input, int width, int height) {
        if (input.getWidth() == width && input.getHeight() == height) {
            return input;
        }
        Bitmap result = Bitmap.createScaledBitmap(input, width, height, true);
        input.recycle();
        return result;
    }

    /**
     * The save count returned by Canvas.saveLayer is discarded.
     */
    public static void saveLayer(Canvas c, RectF rect, Paint paint) {
        if (Tracing.enabled) {
            Tracing.beginSection("Utils#saveLayer");
        }
        c.saveLayer(rect, paint);
        if (Tracing.enabled) {
            Tracing.endSection("Utils#saveLayer");
        }
    }
}
