/*
 * Loads a typeface synchronously for a list of font queries and caches each success under a string
 * key. loadFontSync first checks typefaceCache, then fetches font data through FontFetcher and
 * turns the fetch status into a result code. Only on code 0 does it build a Typeface and store it.
 * The static block also sets up a single-thread executor, a lock and a result map, shared through
 * static fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader2 {
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final CompactArrayMap resultCache;
    public static final BoundedCache<String, Typeface> typefaceCache;

    static {
        BoundedCache<String, Typeface> cache = new BoundedCache<>(16);
        typefaceCache = cache;
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(1);
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<>();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // No core threads and at most one worker, which exits after 10 seconds idle. With an
        // unbounded queue, queued tasks run one at a time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, timeUnit, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        resultCache = new CompactArrayMap(0);
    }

    /**
     * Joins each query id with '-' and the length, separating entries with ';'. Example: ids a and
     * b with length 400 give "a-400;b-400". An empty list yields an empty string.
     */
    public static String createCacheKey(int length, List<FontQuery> appFontInfo) {
        StringBuilder idBuilder = new StringBuilder();
        for (int i = 0; i < appFontInfo.size(); i++) {
            idBuilder.append(appFontInfo.get(i).getId());
            idBuilder.append("-");
            idBuilder.append(length);
            if (i < appFontInfo.size() - 1) {
                idBuilder.append(";");
            }
        }
        return idBuilder.toString();
    }

    public static TypefaceResult loadFontSync(String cacheKey, Context context, List<FontQuery> appFontInfo, int length) {
        BoundedCache<String, Typeface> cache = typefaceCache;
        Trace.beginSection(ExpressionParser.sectionName("getFontSync"));
        // The outer try ends the getFontSync trace section on every return path, including the
        // early ones.
        try {
            Typeface cachedTypeface = cache.get(cacheKey);
            if (cachedTypeface != null) {
                return new TypefaceResult(cachedTypeface);
            }
            FontFetchResult fontFamilyResult;
            try {
                fontFamilyResult = FontFetcher.fetch(context, appFontInfo);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is reported as code -1 instead of being thrown.
                return new TypefaceResult(-1);
            }
            // Result code: 0 when every font loaded, 1 when none were returned,
            // -2 for status 1, -3 for any other failure.
            int resultCode;
            if (fontFamilyResult.getStatusCode() == 0) {
                FontEntry[] fonts = fontFamilyResult.getFonts();
                if (fonts == null || fonts.length == 0) {
                    resultCode = 1;
                } else {
                    resultCode = 0;
                    for (FontEntry font : fonts) {
                        int fontResultCode = font.getResultCode();
                        if (fontResultCode != 0) {
                            // The first non-zero per-font code decides the result: negative codes
                            // collapse to -3 and positive ones pass through. Example: codes 0, 2,
                            // -1 give 2.
                            resultCode = fontResultCode < 0 ? -3 : fontResultCode;
                            break;
                        }
                    }
                }
            } else if (fontFamilyResult.getStatusCode() == 1) {
                resultCode = -2;
            } else {
                resultCode = -3;
            }
            if (resultCode != 0) {
                return new TypefaceResult(resultCode);
            }
            Typeface typeface;
            // Several font lists are combined into one typeface with fallbacks only from API 29;
            // otherwise only getFonts() is used.
            if (fontFamilyResult.fontLists.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                List fallbackFonts = fontFamilyResult.getFontsWithFallbacks();
                Trace.beginSection(ExpressionParser.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfoWithFallback(context, fallbackFonts, length);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontEntry[] fonts2 = fontFamilyResult.getFonts();
                Trace.beginSection(ExpressionParser.sectionName("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts2, length);
                } finally {
                    Trace.endSection();
                }
            }
            if (typeface != null) {
                // Only typefaces that were built are cached, so a failure is tried again on the
                // next call with the same key.
                cache.put(cacheKey, typeface);
                return new TypefaceResult(typeface);
            }
            return new TypefaceResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
