/*
 * Text helpers: one locates a working directory under the app's files directory, the other turns a
 * string into a fixed 128-slot byte vector. getUtf8Bytes first collapses whitespace through
 * normalizeWhitespace, then encodes the result as UTF-8. Each method is guarded by CrashShield: if
 * the class or instance is marked crashing, it returns null. Any Throwable is reported and also
 * yields null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MlTextUtils {
    public static final MlTextUtils INSTANCE = new MlTextUtils();

    /**
     * Creates the facebook_ml directory under the files directory on first use. Returns null if
     * the directory is absent and mkdirs fails.
     */
    public static final File getMlDir() {
        if (CrashShield.crashingObjects.contains(MlTextUtils.class)) {
            return null;
        }
        try {
            File ensureExistsDirectory = new File(AppContextProvider.getApplicationContext().getFilesDir(), "facebook_ml/");
            if (!ensureExistsDirectory.exists() && !ensureExistsDirectory.mkdirs()) {
                return null;
            }
            return ensureExistsDirectory;
        } catch (Throwable th) {
            CrashShield.handleThrowable(MlTextUtils.class, th);
            return null;
        }
    }

    public final String normalizeWhitespace(String str) {
        if (CrashShield.crashingObjects.contains(this)) {
            return null;
        }
        try {
            // Trim characters up to and including the space from both ends
            int length = str.length() - 1;
            // z flips once the left end is done; from then on the loop moves length down from the
            // right.
            boolean z = false;
            int i = 0;
            while (i <= length) {
                // Any char whose code is at or below the space counts as blank, so control
                // characters are trimmed too. For example, "\t hi\n" trims to "hi".
                boolean z2 = ObjectChecks.compare(str.charAt(!z ? i : length), 32) <= 0;
                if (!z) {
                    if (!z2) {
                        z = true;
                    } else {
                        i++;
                    }
                } else if (!z2) {
                    break;
                } else {
                    length--;
                }
            }
            // For an all-blank string, i passes length, so this yields the empty string. For
            // example, "  " ends with i = 2 and gives subSequence(2, 2).
            String trimmed = str.subSequence(i, length + 1).toString();
            Pattern compile = Pattern.compile("\\s+");
            StringExtensions.requireNonNegativeLimit(0);
            // Split on runs of whitespace
            Matcher matcher = compile.matcher(trimmed);
            Collection parts;
            // No match means the trimmed text has no inner whitespace and becomes the single part.
            if (!matcher.find()) {
                parts = ListFactory.listOf(trimmed.toString());
            } else {
                ArrayList list = new ArrayList<>(10);
                int start = 0;
                do {
                    list.add(trimmed.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                list.add(trimmed.subSequence(start, trimmed.length()).toString());
                parts = list;
            }
            // Joining the parts with single spaces turns "a  \t b" into "a b".
            return TextUtils.join(" ", (String[]) parts.toArray(new String[0]));
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
            return null;
        }
    }

    public final int[] getUtf8Bytes(String str) {
        if (CrashShield.crashingObjects.contains(this)) {
            return null;
        }
        try {
            // The result has 128 slots. Longer input is truncated and shorter input is padded with
            // zeros; for example, "hi" gives 104, 105, then 126 zeros.
            int[] iArr = new int[128];
            String normalizeWhitespace = normalizeWhitespace(str);
            Charset forName = Charset.forName("UTF-8");
            byte[] bytes = normalizeWhitespace.getBytes(forName);
            int i = 0;
            while (i < 128) {
                int i2 = i + 1;
                // Masking with 255 turns signed bytes into 0..255; for example, a byte of -61
                // becomes 195.
                iArr[i] = i < bytes.length ? bytes[i] & 255 : 0;
                i = i2;
            }
            return iArr;
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
            return null;
        }
    }

}
