/*
 * Static helpers that each construct an exception and throw it, so none of them returns normally.
 * Messages are built from the arguments, and one helper rethrows a checked exception without a
 * throws clause.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzfkt;
import com.google.android.gms.internal.ads.zzief;
import com.google.android.gms.internal.ads.zzieg;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuq;
import com.google.android.gms.internal.play_billing.zzgc;
import com.google.android.gms.internal.wearable.zzcx;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;
import com.samsung.android.sdk.health.data.error.InvalidRequestException;

public final class ThrowHelper {
    public static void throwNegativeSize(int prefixLen, int size) {
        // prefixLen is used only as the builder's initial capacity, not as part of the text. A
        // negative value throws NegativeArraySizeException before any message is built.
        String message = new StringBuilder(prefixLen)
            .append("serialized size must be non-negative, was ")
            .append(size)
            .toString();
        throw new IllegalStateException(message);
    }

    public static void throwNullSubfield(int prefixLen, int fieldIndex, Object field) {
        String message = new StringBuilder(prefixLen)
            .append("Source subfield ")
            .append(fieldIndex)
            .append(" is present but null: ")
            .append(field)
            .toString();
        throw new IllegalStateException(message);
    }

    // Throws the checked exception without declaring it
    public static void throwCodedError(int errorCode, int errorDetail, Throwable cause) {
        try {
            throw new zzce(errorCode, errorDetail, cause);
        } catch (Throwable t) {
            // The type argument is inferred as RuntimeException, so no throws clause is needed
            // here. The throw of its return value never runs because the call itself throws.
            throw sneakyRethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so it does no runtime check and the original
        // throwable propagates unchanged.
        throw (T) throwable;
    }

    public static void throwInvalidRequest(String message) {
        // Always uses error code 1001 together with the caller's message.
        throw new InvalidRequestException(1001, message);
    }

    public static void throwAdsThrowableError(Throwable e) throws zzfkt {
        throw new zzfkt(e);
    }

    public static void throwRemoteError() throws RemoteException {
        throw new RemoteException();
    }

    public static void throwLengthTooLarge(int first, int second) {
        // The two numbers are concatenated with no separator: first 12 and second 34 give "Length
        // too large: 1234".
        throw new IllegalArgumentException("Length too large: " + first + second);
    }

    public static void throwTextRecognitionError(java.lang.String str) throws zbuq {
        throw new zbuq(str);
    }

    public static void throwInvalidWireTypeAlt() throws zzief {
        // Uses the same message as throwInvalidWireTypeRecaptcha and throwInvalidWireType. Only
        // the exception type differs.
        throw new zzief("Protocol message tag had invalid wire type.");
    }

    public static void throwWearableError(java.lang.String str) throws zzcx {
        throw new zzcx(str);
    }

    public static void throwInvalidWireTypeRecaptcha() throws zznm {
        throw new zznm("Protocol message tag had invalid wire type.");
    }

    public static void throwBillingError(java.lang.String str) throws zzgc {
        throw new zzgc(str);
    }

    public static void throwAdsError(java.lang.String str) throws zzieg {
        throw new zzieg(str);
    }

    public static void throwRecaptchaError(java.lang.String str) throws zznn {
        throw new zznn(str);
    }

    public static void throwMeasurementError(java.lang.String str) throws zzaeh {
        throw new zzaeh(str);
    }

    public static void throwInvalidWireType() throws zzaeg {
        throw new zzaeg("Protocol message tag had invalid wire type.");
    }
}
