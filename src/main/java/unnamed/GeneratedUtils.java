/*
 * Small helpers for hash accumulation, Compose node updates, string and map shortcuts, and closing
 * resources. Each hash helper adds one field's hash to a running value and multiplies by a prime.
 * The node helpers write a value into the current node only while inserting or when it differs
 * from the remembered one.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class GeneratedUtils {

    public static int hashDouble(int hash, int prime, double value) {
        // Example: hash 2, prime 31 and value 0.0 give (2 + 0) * 31 = 62. Overflow wraps silently,
        // as int arithmetic does.
        return (hash + Double.hashCode(value)) * prime;
    }

    public static int hashColor(int hashCode, int prime, long color) {
        // Long.hashCode folds the high and low halves together with XOR, so color 1L adds 1; hash
        // 0 with prime 31 then gives 31.
        return (hashCode + Long.hashCode(color)) * prime;
    }

    public static int hashTextStyle(int hash, int prime, TextStyle style) {
        return (hash + style.hashCode()) * prime;
    }

    /**
     * Writes the composite key hash onto the node only when it is new or changed, then returns the
     * modifier setter for the caller's next update.
     */
    public static Function2 initUpdater(ComposeUiNode.Companion factory, Composer composer,
                                        Integer hashCode, Composer updater) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
            composer.updateRememberedValue(hashCode);
            composer.apply(hashCode, (Function2) factory.getSetCompositeKeyHash());
        }
        return factory.getSetModifier();
    }

    // ---------- Misc string formatting ----------
    public static String formatIntPair(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Changes sb as well as returning its text: sb "x" with true and ';' becomes "xtrue;".
     */
    public static String appendBoolChar(StringBuilder sb, boolean value, char fallback) {
        sb.append(value);
        sb.append(fallback);
        return sb.toString();
    }

    public static void putRgbColor(int r, int g, int b, HashMap m, String key) {
        m.put(key, android.graphics.Color.rgb(r, g, b));
    }

    /**
     * hashCode is stored under keyA and a is stored under keyB.
     */
    public static void putTwoInts(int hashCode, HashMap m, String keyA, int a, String keyB) {
        m.put(keyA, hashCode);
        m.put(keyB, a);
    }

    public static void setComposeNode(ComposeUiNode.Companion factory, Composer composer,
                                      MeasurePolicy policy, Composer updater2,
                                      CompositionLocalMap locals) {
        // The measure policy goes through composer, and the resolved locals go through updater2.
        setNodeValue(composer, policy, factory.getSetMeasurePolicy());
        setNodeValue(updater2, locals, factory.getSetResolvedCompositionLocals());
    }

    /** Applies value to the current node when it is new or differs from the remembered one. */
    private static void setNodeValue(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /**
     * A null resource matches none of the type checks and ends in the AssertionError.
     */
    public static void closeQuietly(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) resource;
            if (es == ForkJoinPool.commonPool()) {
                // the common pool is never shut down
                return;
            }
            if (!es.isTerminated()) {
                es.shutdown();
                boolean ok = false;
                boolean interrupted = false;
                // Waits in one-day slices until termination. The first interrupt escalates to
                // shutdownNow, later ones are absorbed, and the thread's interrupt flag is
                // restored afterwards.
                while (!ok) {
                    try {
                        ok = es.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            es.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else {
            throw new AssertionError("Cannot close " + resource);
        }
    }
}
