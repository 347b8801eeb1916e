/*
 * Static logging front end for the "Ads" tag, with one pair of methods per level: a plain variant
 * that can split long text, and a Throwable variant that never splits. Each log method first
 * checks isLoggable, and the verbose path also requires the extra Boolean flag that
 * isVerboseEnabled reads. Text longer than 4000 characters is broken up by the shared splitter and
 * written piece by piece, with the first piece under "Ads" and every later piece under "Ads-cont".
 * warnException adds a caller line through withCallerLine and then picks the warning variant.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzgtl;

import java.util.Iterator;

public abstract class AdsLogger {
    /**
     * Built once in the static block from the 4000 limit and shared; every splitting log method
     * iterates its zzd result.
     */
    public static final zzgtl splitter;
    public static final int minLevel;

    static {
        zzgtl lineSplitter;
        int maxLength = 4000;
        minLevel = 0;
        lineSplitter = zzgtl.zzc(maxLength);
        splitter = lineSplitter;
    }

    public static void verbose(String text) {
        boolean first;
        String str;
        if (AdsLogger.isVerboseEnabled()) {
            // A null text skips the length check and goes to Log.v unchanged; only text longer
            // than 4000 characters is split.
            if (text != null && text.length() > 4000) {
                // Pieces are logged in the order the splitter's iterable yields them, and each one
                // is cast to String.
                Iterator iterator = AdsLogger.splitter.zzd(text).iterator();
                first = true;
                while (iterator.hasNext()) {
                    str = (String)iterator.next();
                    if (first) {
                        Log.v((String)"Ads", (String)str);
                    } else {
                        Log.v((String)"Ads-cont", (String)str);
                    }
                    // Cleared after the first piece, so only that piece carries "Ads" and all
                    // later pieces use "Ads-cont".
                    first = false;
                }
            } else {
                Log.v((String)"Ads", (String)text);
            }
        }
    }

    public static void verboseWithThrowable(String text, Throwable throwable) {
        if (AdsLogger.isVerboseEnabled()) {
            // Unlike verbose, this never splits long text; the message and the throwable go to
            // Log.v in a single call.
            Log.v((String)"Ads", (String)text, (Throwable)throwable);
        }
    }

    public static boolean isVerboseEnabled() {
        // Level 2 is the level verbose uses; because it is below 5, isLoggable passes the decision
        // to Log.isLoggable for the tag.
        int logLevel = 2;
        boolean loggable = AdsLogger.isLoggable(logLevel);
        if (!loggable) return false;
        // Both the tag check and the Boolean from zzbkg.zza.zze() must be true; the tag check runs
        // first, so zze is not called when that check fails.
        return (Boolean) zzbkg.zza.zze();
    }

    public static void debug(String text) {
        String str;
        boolean first;
        boolean loggable = AdsLogger.isLoggable(3);
        if (loggable) {
            // length() is called without a null check, so debug, like info, needs non-null text,
            // unlike verbose, error and warning.
            if (text.length() <= 4000) {
                Log.d((String)"Ads", (String)text);
            } else {
                Iterator iterator = AdsLogger.splitter.zzd(text).iterator();
                first = true;
                while (iterator.hasNext()) {
                    str = (String)iterator.next();
                    if (first) {
                        Log.d((String)"Ads", (String)str);
                    } else {
                        Log.d((String)"Ads-cont", (String)str);
                    }
                    first = false;
                }
            }
        }
    }

    public static void debugWithThrowable(String text, Throwable throwable) {
        boolean loggable = AdsLogger.isLoggable(3);
        if (loggable) {
            Log.d((String)"Ads", (String)text, (Throwable)throwable);
        }
    }

    public static void error(String text) {
        boolean first;
        String str;
        boolean loggable = AdsLogger.isLoggable(6);
        if (loggable) {
            if (text != null && text.length() > 4000) {
                Iterator iterator = AdsLogger.splitter.zzd(text).iterator();
                first = true;
                while (iterator.hasNext()) {
                    str = (String)iterator.next();
                    if (first) {
                        Log.e((String)"Ads", (String)str);
                    } else {
                        Log.e((String)"Ads-cont", (String)str);
                    }
                    first = false;
                }
            } else {
                Log.e((String)"Ads", (String)text);
            }
        }
    }

    public static void errorWithThrowable(String text, Throwable throwable) {
        boolean loggable = AdsLogger.isLoggable(6);
        if (loggable) {
            Log.e((String)"Ads", (String)text, (Throwable)throwable);
        }
    }

    public static void info(String text) {
        boolean first;
        String str;
        boolean loggable = AdsLogger.isLoggable(4);
        if (loggable) {
            if (text.length() <= 4000) {
                Log.i((String)"Ads", (String)text);
            } else {
                Iterator iterator = AdsLogger.splitter.zzd(text).iterator();
                first = true;
                while (iterator.hasNext()) {
                    str = (String)iterator.next();
                    if (first) {
                        Log.i((String)"Ads", (String)str);
                    } else {
                        Log.i((String)"Ads-cont", (String)str);
                    }
                    first = false;
                }
            }
        }
    }

    public static void warning(String text) {
        boolean first;
        String str;
        boolean loggable = AdsLogger.isLoggable(5);
        if (loggable) {
            if (text != null && text.length() > 4000) {
                Iterator iterator = AdsLogger.splitter.zzd(text).iterator();
                first = true;
                while (iterator.hasNext()) {
                    str = (String)iterator.next();
                    if (first) {
                        Log.w((String)"Ads", (String)str);
                    } else {
                        Log.w((String)"Ads-cont", (String)str);
                    }
                    first = false;
                }
            } else {
                Log.w((String)"Ads", (String)text);
            }
        }
    }

    public static void warningWithThrowable(String text, Throwable throwable) {
        boolean loggable = AdsLogger.isLoggable(5);
        if (loggable) {
            Log.w((String)"Ads", (String)text, (Throwable)throwable);
        }
    }

    // Appends the line number of the frame at depth 3 of the current stack.
    public static String withCallerLine(String text) {
        int lineNumber;
        StringBuilder stringBuilder;
        int digitCount;
        // Frame index 3 is read only when the trace has at least 4 entries; with a shorter trace
        // the text is returned unchanged.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int depth = stackTrace.length;
        int minDepth = 4;
        if (depth >= minDepth) {
            StackTraceElement caller = stackTrace[3];
            lineNumber = caller.getLineNumber();
            int capacity = text.length() + 2 + (digitCount = String.valueOf((int)lineNumber).length());
            stringBuilder = new StringBuilder(capacity);
            text = stringBuilder.append(text).append(" @").append(lineNumber).toString();
        }
        return text;
    }

    public static boolean isLoggable(int level) {
        boolean result = true;
        int alwaysLoggedLevel = 5;
        // Levels 5 and above, which warning and error use, are loggable whatever the tag settings;
        // isLoggable(6) returns true, while isLoggable(3) depends on Log.isLoggable("Ads", 3).
        if (level >= alwaysLoggedLevel) return result;
        String tag = "Ads";
        boolean tagLoggable = Log.isLoggable((String)tag, (int)level);
        if (!tagLoggable) return false;
        return result;
    }

    public static void warnException(String description, Exception exception) {
        // isLoggable(5) always returns true, so this check never skips the body.
        boolean loggable = AdsLogger.isLoggable(5);
        if (loggable) {
            // The caller line is added before the branch, so both paths log the " @line" suffix.
            description = AdsLogger.withCallerLine(description);
            if (exception != null) {
                AdsLogger.warningWithThrowable(description, (Throwable)exception);
            } else {
                // A null exception goes through warning, which splits messages longer than 4000
                // characters; the throwable variant does not split.
                AdsLogger.warning(description);
            }
        }
    }
}
