package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.google.android.gms.internal.ads.zzdyu;
import com.google.android.gms.internal.ads.zzef;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_common.zzbc;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbtk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzct;
import com.google.android.gms.internal.mlkit_vision_text_common.zzcx;
import com.google.android.gms.internal.play_billing.zzfc;
import com.google.android.gms.internal.wearable.zzbw;
import com.google.android.gms.internal.wearable.zzc;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers that bundle call sequences repeated at many sites.
 */
public abstract class GeneratedUtils {

    /**
     * Mutates the caller's builder. Everything already in sb is logged, not just prefix and code.
     */
    public static void logMessage(StringBuilder sb, String prefix, int code, String tag) {
        sb.append(prefix).append(code);
        zzef.zzc(tag, sb.toString());
    }

    public static void logWithPrefix(String message, String prefix, String tag) {
        // String.valueOf makes a null message log as "null" instead of failing.
        zzef.zzc(tag, prefix.concat(String.valueOf(message)));
    }

    /**
     * Result is tagSize plus the computed size of the first argument plus raw.
     */
    public static int computeSizeInt(int fieldNumberOrZero, int tagSize, int raw) {
        return tagSize + zzada.zzE(fieldNumberOrZero) + raw;
    }

    public static int computeSizeLong(int fieldNumberOrZero, int tagSize, int raw) {
        return tagSize + zzbw.zzz(fieldNumberOrZero) + raw;
    }

    public static int computeSizeFloat(int fieldNumberOrZero, int tagSize, int raw) {
        return tagSize + zzfc.zzy(fieldNumberOrZero) + raw;
    }

    /**
     * One step of a 31-style hash: add, then multiply. For hash 1, prime 31 and value 0.0 this
     * gives (1+0)*31 = 31.
     */
    public static int hashDouble(int hash, int prime, double value) {
        return (hash + Double.hashCode(value)) * prime;
    }

    public static int computeSizeIntField(int value, int tagSize, int prevSize) {
        return tagSize + zbtk.zbD(value) + prevSize;
    }

    /**
     * Only a goes through the size function; b, c and d are added as they are.
     */
    public static int computeSizeFourInts(int a, int b, int c, int d) {
        return b + zzada.zzE(a) + c + d;
    }

    /**
     * Same add-then-multiply step, with the color hashed as its packed long.
     */
    public static int hashColor(int hashCode, int prime, long color) {
        return (hashCode + Color.hashCode_impl(color)) * prime;
    }

    public static int hashTextStyle(int hash, int prime, TextStyle style) {
        return (hash + style.hashCode()) * prime;
    }

    /**
     * Sets the composite key hash, then reconciles the deactivated-node assertion. It returns the
     * modifier setter for the caller to apply next.
     */
    public static BinaryFunction initUpdater(ComposeUiNode.Companion factory, Composer composer,
                                             Integer hashCode, Composer updater) {
        Updater.init_impl(composer, hashCode, factory.getSetCompositeKeyHash());
        Updater.reconcile_impl(updater, factory.getApplyOnDeactivatedNodeAssertion());
        return factory.getSetModifier();
    }

    /**
     * The parcel is recycled after the read and must not be used by the caller afterwards.
     */
    public static FutureResult readBinderInterface(Parcel p) {
        FutureResult ret = BinderStubs.asInterface(p.readStrongBinder());
        p.recycle();
        return ret;
    }

    // ---------- ML Kit annotation helpers ----------
    public static zzbc buildIntAnnotation(int value) {
        zzay builder = new zzay();
        builder.zza(value);
        return builder.zzb();
    }

    /**
     * Stores existing under the type's annotation type, then builds a fresh value from value.
     */
    public static zzbc putAndBuildAnnotation(zzbc type, HashMap m, zzbc existing, HashMap copy, int value) {
        m.put(type.annotationType(), existing);
        Collections.unmodifiableMap(new HashMap<>(copy));
        zzay builder = new zzay();
        builder.zza(value);
        return builder.zzb();
    }

    public static zzai buildAiAnnotation(int value) {
        zzae builder = new zzae();
        builder.zza(value);
        return builder.zzb();
    }

    public static zzcx buildCxAnnotation(int value) {
        zzct builder = new zzct();
        builder.zza(value);
        return builder.zzb();
    }

    public static zzcx putAndBuildCxAnnotation(zzcx type, HashMap m, zzcx existing, HashMap copy, int value) {
        m.put(type.annotationType(), existing);
        Collections.unmodifiableMap(new HashMap<>(copy));
        zzct builder = new zzct();
        builder.zza(value);
        return builder.zzb();
    }

    /**
     * list.get throws IndexOutOfBoundsException for an index outside the list.
     */
    public static Object getListItem(zzbk name, int offset, List list, int index) {
        zzh.zza(name.name(), offset, list);
        return list.get(index);
    }

    // ---------- Misc string formatting ----------
    public static String formatIntPair(int first, int second, String prefix, String separator) {
        // Example: (3, 4, "(", ",") gives "(3,4".
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Appends "true" or "false" and then the char, always both. For true and '}' the builder ends
     * "true}".
     */
    public static String appendBoolChar(StringBuilder sb, boolean value, char fallback) {
        sb.append(value);
        sb.append(fallback);
        return sb.toString();
    }

    /**
     * Returns the exception instead of throwing it, so the caller must throw it.
     */
    public static UnsupportedOperationException unsupportedOperation(Parcel in) {
        zzc.zzb(in);
        return new UnsupportedOperationException();
    }

    /**
     * Color.rgb sets alpha to 255. Components are expected in 0-255, so (255, 0, 0) stores
     * 0xFFFF0000.
     */
    public static void putRgbColor(int r, int g, int b, HashMap m, String key) {
        m.put(key, android.graphics.Color.rgb(r, g, b));
    }

    /**
     * If keyA equals keyB, the value a replaces hashCode.
     */
    public static void putTwoInts(int hashCode, HashMap m, String keyA, int a, String keyB) {
        m.put(keyA, hashCode);
        m.put(keyB, a);
    }

    public static void appendColor(long color, String suffix, StringBuilder sb) {
        sb.append(Color.toString_impl(color));
        sb.append(suffix);
    }

    /**
     * Records wall-clock time, not the clock's time. A null clock fails at getClass.
     */
    public static void recordCurrentTime(Clock3 clock, zzdyu target, String tag) {
        clock.getClass();
        target.zzf(tag, System.currentTimeMillis());
    }

    public static void setComposeNode(ComposeUiNode.Companion factory, Composer composer,
                                      MeasurePolicy policy, Composer updater2,
                                      CompositionLocalMap locals) {
        Updater.set_impl(composer, policy, factory.getSetMeasurePolicy());
        Updater.set_impl(updater2, locals, factory.getSetResolvedCompositionLocals());
    }

    public static void putAnnotation(zzbc type, HashMap m, zzbc existing, HashMap copy) {
        m.put(type.annotationType(), existing);
        Collections.unmodifiableMap(new HashMap<>(copy));
    }

    public static void putAnnotationCx(zzcx type, HashMap m, zzcx existing, HashMap copy) {
        m.put(type.annotationType(), existing);
        Collections.unmodifiableMap(new HashMap<>(copy));
    }

    /**
     * A null resource matches no branch and reaches the final else. Exceptions from close
     * propagate to the caller.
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
            // Waits in one-day slices until terminated. The first interrupt triggers shutdownNow
            // once and waiting continues. The interrupt flag is restored only after termination.
            if (!es.isTerminated()) {
                es.shutdown();
                boolean ok = false;
                boolean interrupted = false;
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
            AssertionHelper.fail();
        }
    }
}
