/*
 * Turns stored water logs and the profile goal into today's progress figures and a water-level
 * indicator colour, snapshots the current window into a bitmap off a main-thread PixelCopy
 * callback, and turns stored colour strings and date strings into display values. getDailyProgress
 * builds on getTodayWaterTotal, and parseHexColor sends its lowercased input through
 * normalizeColorHex before parsing. The class holds only static members, including three public
 * static fields that code outside this class can read and write.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * App helpers: today's progress for the widgets and the home screen, the window snapshot taken
 * before a theme or mode change, colour parsing, date labels, and coroutine launches with
 * kotlinx's defaults. (The library code R8 had merged into this class is the libraries' own
 * again.)
 */
public final class AppUtils2 {
    /** The last window snapshot (see captureWindowBitmap), the screen class it shows, and when. */
    public static Bitmap capturedBitmap;
    public static String cachedDate;
    public static long lastSyncTime;

    private AppUtils2() {
    }

    /**
     * kotlinx's launch with its defaults where mask asks for them: bit 1 an empty context, bit 2
     * the DEFAULT start (the mask 3 every caller passes takes both).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // A null context or start is replaced even when its mask bit is clear, so kotlinx never
        // receives null; with mask 0 and non-null arguments, the caller's values are used
        // unchanged.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** The same launch, under the name some callers use. */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /**
     * True when the stored layout type equals the multiple-layer raw value, or when colour fill is
     * enabled whatever the layout type.
     */
    public static boolean isMultipleLayerLayout() {
        return AppPreferences.instance.getLayoutType() == LayoutType.MULTIPLE_LAYER_LAYOUT.getRawValue() || AppPreferences.isColorFillEnabled();
    }

    /** (goal, today's total, progress in percent clamped to 0..100). */
    public static Triple<Float, Float, Float> getDailyProgress(WMApplication wMApplication) {
        Pair<Float, Float> todayWaterTotal = getTodayWaterTotal(wMApplication);
        float floatValue = todayWaterTotal.getFirst();
        float floatValue2 = todayWaterTotal.getSecond();
        // Dividing only when the goal is positive keeps a zero goal from giving infinity or NaN.
        // For example, goal 2000 and total 500 give 25; a total of 3000 gives 150, which is
        // clamped to 100; goal 0 gives 0.
        float clampedProgress = RangesKt.coerceIn(floatValue > 0.0f ? (floatValue2 * 100.0f) / floatValue : 0.0f, 0.0f, 100.0f);
        return new Triple<>(floatValue, floatValue2, clampedProgress);
    }

    /**
     * (the water-level indicator's percentage, its colour). Bit 4 clear selects the white tint;
     * bit 8 set drops the +1 added to the percentage.
     */
    public static Pair<Integer, Integer> buildProgressIndicator(WMApplication wMApplication, Context context, int i) {
        boolean useWhiteTint = (i & 4) == 0;
        int extraPercentage = (i & 8) != 0 ? 0 : 1;
        DispatcherSchedule instance = DispatcherSchedule.INSTANCE;
        // The sum is kept within 0..99. For example, a reminder percentage of 97 plus 1 gives 98,
        // which the next step lifts to 99.
        int clampInt = RangesKt.coerceIn(DispatcherSchedule.getCurrentReminderPercentage(false) + extraPercentage, 0, 99);
        if (clampInt == 98) {
            clampInt = 99;
        }
        int currentPercentage = instance.getCurrentPercentage();
        int color = context.getColor(ColorResources.colorPrimary);
        int color2 = useWhiteTint ? Color.parseColor("#FFFFFF") : color;
        // When the current percentage is past the indicator's percentage, the colours swap: the
        // white-tint case uses the primary colour and the other case uses translucent white.
        // Otherwise color2 is used, which is white or the primary colour.
        int color3 = currentPercentage > clampInt ? useWhiteTint ? context.getColor(ColorResources.colorPrimary) : Color.parseColor("#80FFFFFF") : color2;
        return new Pair<>(clampInt, color3);
    }

    /**
     * Returns (effective goal, sum of today's logged amounts). The sum is built as a double and
     * narrowed to float at the end; no logs give 0.
     */
    public static Pair<Float, Float> getTodayWaterTotal(WMApplication wMApplication) {
        float dailyGoal = ProfileSettingsRepository.Companion.getInstance().getEffectiveGoal();
        ArrayList<Water> todayWaterLogs = WaterLogDao.INSTANCE.getTodayWaterLogs();
        double total = 0.0;
        for (Water water : todayWaterLogs) {
            total += (double) water.getAmount();
        }
        return new Pair<>(dailyGoal, (float) total);
    }

    public static void captureWindowBitmap(Activity activity, Function0 function0) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // A finishing activity, or a decor view not yet laid out with non-zero width and height,
        // has nothing to copy, so the callback runs at once and no bitmap is made.
        if (!activity.isFinishing() && decorView.getWidth() != 0 && decorView.getHeight() != 0) {
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                // When there is not enough memory for a full-window ARGB_8888 bitmap, the caller
                // still continues through the callback.
                function0.invoke();
                return;
            }
            try {
                PixelCopyCallback pixelCopyCallback = new PixelCopyCallback(bitmap, activity, function0);
                // A main-looper handler makes PixelCopy deliver its result to PixelCopyCallback on
                // the main thread; from here on, the callback is handed to PixelCopyCallback
                // rather than run here.
                Handler handler = new Handler(Looper.getMainLooper());
                PixelCopy.request(window, bitmap, pixelCopyCallback, handler);
                return;
            } catch (IllegalArgumentException e2) {
                // A rejected request frees the bitmap that was just made, and the caller continues
                // through the callback.
                bitmap.recycle();
                function0.invoke();
                return;
            }
        }
        function0.invoke();
    }

    public static String formatDateLabel(String str, WMApplication wMApplication) {
        if (str.length() == 0) {
            return "";
        }
        DateUtils2 dateHelper = DateProvider.dateUtils;
        // Checks run in this order: yesterday, tomorrow, today. The first match returns its
        // localized word, and any other date falls through to the formatted form.
        if (dateHelper.isYesterday(str)) {
            String string = wMApplication.getString(StringResourceIds.str_Yesterday);
            return string;
        }
        if (dateHelper.isTomorrow(str)) {
            String string2 = wMApplication.getString(StringResourceIds.str_tomorrow);
            return string2;
        }
        if (dateHelper.isToday(str)) {
            String string3 = wMApplication.getString(StringResourceIds.str_today);
            return string3;
        }
        // Fresh formatters on each call keep calls independent, since SimpleDateFormat is not
        // thread-safe. Locale.US fixes both the parsing and the English month abbreviation in the
        // output.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateHelper.getDateForamt(), Locale.US);
        String str2;
        try {
            Date date = simpleDateFormat.parse(str);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            str2 = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            // A string that doesn't match the helper's pattern ends up as an empty label, not an
            // exception.
            e.printStackTrace();
            str2 = null;
        }
        return str2 == null ? "" : str2;
    }

    public static int parseHexColor(String str) {
        if (str == null || str.trim().isEmpty()) {
            str = "#3498db";
        }
        // Lowercasing with Locale.ROOT is needed because normalizeColorHex matches only exact
        // lowercase strings; Locale.ROOT keeps the result independent of the device language.
        String string2 = str.toLowerCase(Locale.ROOT);
        String text = normalizeColorHex(string2);
        int color;
        try {
            color = Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            // Text that Color.parseColor can't read falls back to the same default colour used for
            // null or blank input.
            color = Color.parseColor("#3498db");
        }
        // Forces the alpha byte to full, so the result is always opaque. For example, "#80ffffff"
        // parses to 0x80FFFFFF and is returned as 0xFFFFFFFF.
        return color | 0xFF000000;
    }

    /**
     * Maps several near-identical hex codes onto one canonical code each and returns any other
     * string unchanged. Input must be lowercase and non-null, since a switch on a null String
     * throws.
     */
    public static String normalizeColorHex(String str) {
        switch (str) {
            case "#0ad835":
                return "#0ad835";
            case "#0eb0d8":
                return "#0eb0d8";
            case "#0fb0d8":
                return "#0eb0d8";
            case "#0fd835":
                return "#0ad835";
            case "#261605":
                return "#261605";
            case "#271705":
                return "#261605";
            case "#3498db":
                return "#3498db";
            case "#483421":
                return "#483421";
            case "#483521":
                return "#483421";
            case "#542fcb":
                return "#542fcb";
            case "#4ea84b":
                return "#4ea84b";
            case "#4fa84b":
                return "#4ea84b";
            case "#5d3d31":
                return "#5d3d31";
            case "#800080":
                return "#800080";
            case "#909090":
                return "#909090";
            case "#9d966f":
                return "#9d966f";
            case "e8a624":
                return "#e8a624";
            case "#a25400":
                return "#a25400";
            case "#a45d32":
                return "#a45d32";
            case "#a4c99a":
                return "#a4c99a";
            case "#a6714d":
                return "#a6714d";
            case "#a6714e":
                return "#a6714d";
            case "#a7bbc0":
                return "#a7bbc0";
            case "#a8bac0":
                return "#a7bbc0";
            case "#b60607":
                return "#b60607";
            case "#b60808":
                return "#b60607";
            case "#b7b59a":
                return "#b7b59a";
            case "#bebebe":
                return "#bebebe";
            case "#e0a811":
                return "#e8a624";
            case "#e8a626":
                return "#e8a624";
            case "#e9dd02":
                return "#e9dd02";
            case "#ea2c92":
                return "#ea2c92";
            // Both codes break out of the switch to the shared return below, so each of them
            // yields "#ff8300".
            case "#ff8300":
                break;
            case "#ff8400":
                break;
            default:
                return str;
        }
        return "#ff8300";
    }
}
