/*
 * Gathers shared helpers for the water tracker. Amounts in US ounces are converted into the user's
 * current unit, which each conversion re-reads from ProfileSettingsRepository. They are then
 * formatted with DecimalFormat patterns that always use US number symbols, and getAmountTexts
 * combines both steps to build remaining, consumed and goal texts. Dates are formatted and parsed
 * through per-thread cached SimpleDateFormat instances in the US locale and the default time zone.
 * The rest wraps Android calls for strings, drawable lookup with a fallback icon, connectivity,
 * screen size, toasts and intents, plus process-wide static fields.
 */
package com.ralvotia.waterminder.common.util;

import kotlin.NoWhenBranchMatchedException;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.widget.Toast;


import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Triple;
import kotlin.math.MathKt;

import unnamed.AppPreferences;
import unnamed.DecimalFormatType;
import unnamed.Drawables;
import unnamed.Drink;
import unnamed.ProductId;
import unnamed.AppContextHolder;
import unnamed.ProfileSettingsRepository;

public final class WaterUtils {
    /**
     * Process-wide state held in plain static fields, changed in place by the setters further
     * down.
     */
    public static int navigationPosition;
    public static int day;
    public static int month = 1;
    public static int year = 2;
    public static int hours = 3;
    public static int minutes = 4;
    public static int seconds = 5;
    public static boolean darkModeRefresh;
    public static boolean systemAndAppModeSame;
    public static boolean broadCastForHistory;
    public static boolean healthKitEnabled = true;
    public static String packageName = "com.ralvotia.waterminder";
    public static String notificationPermissionKey = "isFirstTimeNotificationPermission";
    public static String alarmPermissionKey = "isFirstTimeAlarmPermission";
    public static float barWidthTime = 1.7F;
    public static String lastGeneratedMessage = "";
    /**
     * Kilograms per pound; setLBSTOKG can replace it at run time.
     */
    public static float lbsToKg = 0.453592F;
    public static final WaterUtils instance = new WaterUtils();
    // Per-thread cache of SimpleDateFormat instances keyed by "pattern|locale"
    public static final ThreadLocal<Map<String, SimpleDateFormat>> dateFormatCache = ThreadLocal.withInitial(LinkedHashMap::new);
    /**
     * Maps a drawable name to its resolved id, or to the fallback icon when the name is unknown.
     * Entries are never removed, so each name costs one resource lookup per process.
     */
    public static final LinkedHashMap drawableIdCache = new LinkedHashMap<>();

    /**
     * The cache key joins pattern and locale, for example "MM/dd/yyyy|en_US". The time zone is
     * reset to the current default on every call because instances are reused, so a formatter
     * cached before a zone change still follows the new default.
     */
    public static SimpleDateFormat getDateFormat(String format) {
        Locale locale = Locale.US;
        Object cached = dateFormatCache.get();
        Map cache = (Map) cached;
        String key = format + "|" + locale;
        Object value = cache.get(key);
        if (value == null) {
            value = new SimpleDateFormat(format, locale);
            cache.put(key, value);
        }
        SimpleDateFormat dateFormat = (SimpleDateFormat) value;
        dateFormat.setTimeZone(TimeZone.getDefault());
        return dateFormat;
    }

    /**
     * Drink names the lookup does not recognise (null) count as 0.0 caffeine.
     */
    public static double getCaffeineValue(String drinkName) {
        Drink drink = Drink.Companion.invoke(drinkName);
        if (drink != null) {
            return drink.getCaffeineValue();
        }
        return 0.0;
    }

    /**
     * Any one of the three checks is enough to return true. Otherwise the boolean stored under key
     * decides, which is false if it was never stored.
     */
    public static final boolean isOtherDrinkAvailable(WMApplication application, String key, boolean alwaysAvailable) {
        if (AppPreferences.isFeatureLocked(ProductId.LOG_OTHER_DRINKS) || AppPreferences.instance.getIsOtherDrinkFree() || alwaysAvailable) {
            return true;
        }
        return AppPreferences.getPreferences().getBoolean(key, false);
    }

    /**
     * Uses the system display density rather than a context's. For example, 300 px at density 2.0
     * gives 150.
     */
    public static int pxToDp(int px) {
        return MathKt.roundToInt(px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Resolves through the application instance, so callers need no context of their own.
     */
    public static String getString(int resId) {
        return WMApplication.Companion.getInstatnce().getResources().getString(resId);
    }

    /**
     * Formats the amount as given, with no unit conversion. ml gets a grouped whole number (1234.6
     * becomes "1,235"), L gets up to two decimals, and any other unit gets up to one decimal
     * (12.34 becomes "12.3").
     */
    public static String formatWaterAmount(float amount) {
        NumberFormat oneDigitFormat = getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
        NumberFormat mlFormat = getDecimalFormat(DecimalFormatType.ML_TYPE_FORMATTER);
        NumberFormat twoDigitFormat = getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);
        ProfileSettingsRepository.Companion repository = ProfileSettingsRepository.Companion;
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            return mlFormat.format(amount);
        }
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
            return twoDigitFormat.format(amount);
        }
        return oneDigitFormat.format(amount);
    }

    public static final String formatDate(Date date) {
        return getDateFormat("MM/dd/yyyy").format(date);
    }

    public static final String getNowDateTime() {
        return getDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern, after printing
     * the stack trace. formatDateTime and getNowDateTime use the same pattern, so their output
     * parses back here.
     */
    public static final Date parseDateTime(String dateTime) {
        try {
            return getDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String formatDateTime(Date date) {
        return getDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public static final String formatMonthYear(Date date) {
        return getDateFormat("MM/yyyy").format(date);
    }

    /**
     * Builds a new formatter on each call with US symbols, so the decimal point is always '.' and
     * grouping is ',' whatever the device locale. Digits after the point are optional: with "0.#",
     * 2.0 prints "2" and 2.56 prints "2.6".
     */
    public static DecimalFormat getDecimalFormat(DecimalFormatType type) {
        switch (type) {
            case ONE_DIGIT_AFTER_DECIMAL:
                return new DecimalFormat("0.#", getDecimalFormatSymbols());
            case TWO_DIGIT_AFTER_DECIMAL:
                return new DecimalFormat("0.##", getDecimalFormatSymbols());
            case THREE_DIGIT_AFTER_DECIMAL:
                return new DecimalFormat("0.###", getDecimalFormatSymbols());
            case ML_TYPE_FORMATTER:
                return new DecimalFormat("#,###,###", getDecimalFormatSymbols());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static DecimalFormatSymbols getDecimalFormatSymbols() {
        return new DecimalFormatSymbols(Locale.US);
    }

    /**
     * Caches the id per name and also stores the fallback for unknown names (getIdentifier gives
     * 0), so a failed lookup is not repeated. The int is boxed on put and read back through
     * Number.
     */
    public static int getDrawableId(String name, WMApplication context) {
        LinkedHashMap cache = drawableIdCache;
        Object cached = cache.get(name);
        if (cached == null) {
            int identifier = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            cached = identifier == 0 ? Drawables.small_water : identifier;
            cache.put(name, cached);
        }
        return ((Number) cached).intValue();
    }

    /**
     * Converts the consumed and goal amounts (in US oz) to the user's unit and returns the
     * formatted remaining, consumed and goal texts.
     */
    public static Triple<String, String, String> getAmountTexts(WMApplication application, float consumed, float goal, boolean compact, boolean withUnits) {
        NumberFormat oneDigitFormat = getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
        NumberFormat mlFormat = getDecimalFormat(DecimalFormatType.ML_TYPE_FORMATTER);
        NumberFormat twoDigitFormat = getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);
        ProfileSettingsRepository.Companion repository = ProfileSettingsRepository.Companion;
        ProfileSettingsRepository profileRepository = repository.getInstance();
        WMApplication.WaterUnit mlUnit = WMApplication.WaterUnit.WaterUnitMl;
        boolean isMl = profileRepository.isCurrentUnit(mlUnit);
        // Starts as "L" because compact ml texts are converted to liters; in every other case it
        // is replaced by unit further down.
        String displayUnit = "L";
        float consumedInUnit;
        float goalInUnit;
        String unit;
        // Converted values: ml rounds to whole millilitres, and oz and L scale by their factor.
        // Any other unit (US oz) keeps the raw amount, and unit stays "oz".
        if (isMl) {
            AppContextHolder app = WMApplication.Companion;
            consumedInUnit = Math.round(app.getUSOZTOML() * consumed);
            goalInUnit = Math.round(app.getUSOZTOML() * goal);
            unit = "ml";
        } else {
            boolean isOz = repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz);
            unit = "oz";
            if (isOz) {
                AppContextHolder app = WMApplication.Companion;
                consumedInUnit = app.getUSOZTOOZ() * consumed;
                goalInUnit = app.getUSOZTOOZ() * goal;
            } else if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
                AppContextHolder app = WMApplication.Companion;
                consumedInUnit = app.getUSOZTOL() * consumed;
                goalInUnit = app.getUSOZTOL() * goal;
                unit = "L";
            } else {
                consumedInUnit = consumed;
                goalInUnit = goal;
            }
        }
        // Remaining is computed in US oz from the raw inputs and converted per unit only when its
        // text is built. On an overshoot, compact shows 0, while the full form shows the size of
        // the overshoot and later gets a "+" prefix.
        float remaining = goal - consumed;
        boolean exceeded = false;
        if (remaining < 0.0F) {
            if (compact) {
                remaining = 0.0F;
            } else {
                remaining = Math.abs(remaining);
                exceeded = true;
            }
        }
        String consumedText;
        String goalText;
        String remainingText;
        if (repository.getInstance().isCurrentUnit(mlUnit)) {
            if (compact) {
                // Compact ml amounts are shown in liters
                AppContextHolder app = WMApplication.Companion;
                consumedText = twoDigitFormat.format((double) consumed * app.getUSOZTOL());
                goalText = twoDigitFormat.format((double) goal * app.getUSOZTOL());
                remainingText = twoDigitFormat.format(app.getUSOZTOL() * remaining);
            } else {
                consumedText = mlFormat.format(consumedInUnit);
                goalText = twoDigitFormat.format(goalInUnit);
                remainingText = mlFormat.format(Math.round(WMApplication.Companion.getUSOZTOML() * remaining));
            }
        } else if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
            consumedText = twoDigitFormat.format(consumedInUnit);
            goalText = twoDigitFormat.format(goalInUnit);
            remainingText = twoDigitFormat.format(WMApplication.Companion.getUSOZTOL() * remaining);
        } else if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
            consumedText = oneDigitFormat.format(consumedInUnit);
            goalText = oneDigitFormat.format(goalInUnit);
            remainingText = oneDigitFormat.format(WMApplication.Companion.getUSOZTOOZ() * remaining);
        } else {
            consumedText = oneDigitFormat.format(consumedInUnit);
            goalText = oneDigitFormat.format(goalInUnit);
            remainingText = oneDigitFormat.format(remaining);
        }
        // Only compact ml keeps "L", matching the liter texts built above.
        if (!compact || !repository.getInstance().isCurrentUnit(mlUnit)) {
            displayUnit = unit;
        }
        if (exceeded) {
            remainingText = "+".concat(remainingText);
        }
        // Compact without units suffixes only the goal, and units are appended with no space.
        // Worked example in US oz with consumed 70 and goal 64: the full form gives ("+6oz",
        // "70oz", "64oz"). Compact clamps remaining to "0", so with withUnits false the result is
        // ("0", "70", "64oz").
        if (compact) {
            if (withUnits) {
                return new Triple<>(remainingText.concat(displayUnit), consumedText.concat(displayUnit), goalText.concat(displayUnit));
            }
            return new Triple<>(remainingText, consumedText, goalText.concat(displayUnit));
        }
        return new Triple<>(remainingText.concat(displayUnit), consumedText.concat(displayUnit), goalText.concat(displayUnit));
    }

    // compact is true unless bit 8 of flags is set; units are always appended
    public static Triple<String, String, String> getAmountTexts(WMApplication application, float consumed, float goal, int flags) {
        // For example, flags 0 gives the compact texts, and flags 8 gives the full ones, such as
        // "+6oz" for an overshoot.
        return getAmountTexts(application, consumed, goal, (flags & 8) == 0, true);
    }

    /**
     * Returns 0 when no drawable has that name. getDrawableIdOrDefault substitutes the fallback
     * icon instead, and getDrawableId also caches the result.
     */
    public static final int getDrawableIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getDrawableIdOrDefault(String name, WMApplication context) {
        int identifier = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return identifier == 0 ? Drawables.small_water : identifier;
    }

    /**
     * Kotlin's roundToInt throws on NaN, so NaN is mapped to 0 first. Other values round half up,
     * for example 2.5 gives 3.
     */
    public static int roundToIntOrZero(float value) {
        if (Float.isNaN(value)) {
            return 0;
        }
        return MathKt.roundToInt(value);
    }

    // The names the widget, sync and view-model callers use for the helpers above.

    /** getAmountTexts with its flag defaults: (remaining, consumed, goal) texts. */
    public static Triple<String, String, String> formatWaterRangeDefaults(WMApplication application, float consumed, float goal, int flags) {
        return getAmountTexts(application, consumed, goal, flags);
    }

    /** getAmountTexts: (remaining, consumed, goal) texts. */
    public static Triple<String, String, String> formatWaterRange(WMApplication application, float consumed, float goal, boolean compact, boolean withUnits) {
        return getAmountTexts(application, consumed, goal, compact, withUnits);
    }

    /** roundToIntOrZero: rounded, NaN gives 0. */
    public static int roundValue(float value) {
        return roundToIntOrZero(value);
    }

    /** roundToIntOrZero: rounded, NaN gives 0. */
    public static int roundToInt(float value) {
        return roundToIntOrZero(value);
    }

    /** parseDateTime: "yyyy-MM-dd HH:mm:ss" text to a date, null when it does not parse. */
    public static Date parseDate(String dateTime) {
        return parseDateTime(dateTime);
    }

    /** getString: the text of a string resource in the app's language. */
    public static String localized(int resId) {
        return getString(resId);
    }

    /** pxToDp: pixels to whole dp. */
    public static int pixelsToDpRounded(int px) {
        return pxToDp(px);
    }

    /** Pixels to dp (a Dp's float value); Kotlin callers wrap it with .dp. */
    public static float pixelsToDp(int px) {
        return pxToDpValue(px);
    }

    /** Diagnostic text that only shows in the debug log. */
    public static void logHidden(String message) {
        Log.d("WaterMinder", message);
    }

    /**
     * Unlike pxToDp this keeps the fraction: 3 px at density 2.0 gives 1.5 here, where pxToDp
     * rounds it to 2.
     */
    public static float pxToDpValue(int px) {
        // A Dp is its float value at run time.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Static, unlike the instance setters below, but it writes the same shared field.
     */
    public static final void setHealthKitEnabled(boolean enabled) {
        healthKitEnabled = enabled;
    }

    /**
     * Same conversions as getAmountTexts: ml rounds to a whole number returned as a float, and oz
     * and L scale by their factor. Any other unit returns the amount unchanged.
     */
    public static float convertToUserUnit(float amount, WMApplication application) {
        ProfileSettingsRepository.Companion repository = ProfileSettingsRepository.Companion;
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            return Math.round(WMApplication.Companion.getUSOZTOML() * amount);
        }
        float factor;
        if (repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
            factor = WMApplication.Companion.getUSOZTOOZ();
        } else {
            if (!repository.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
                return amount;
            }
            factor = WMApplication.Companion.getUSOZTOL();
        }
        return factor * amount;
    }

    /**
     * Returns false on any exception, including a missing connectivity service, and when there is
     * no active network or no capabilities for it. Otherwise a single capability check decides the
     * result.
     */
    public static final boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
            Network activeNetwork = manager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasCapability(12);
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the smallest screen width in dp, so rotation does not change the result. For example,
     * 411 gives false, and 600 or more gives true.
     */
    public static final boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * If no app handles the VIEW intent, startActivity throws, so the activity is finished only
     * after a successful launch call.
     */
    public static void openUrl(Activity activity, String url, boolean finishActivity) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
        if (finishActivity) {
            activity.finish();
        }
    }

    /**
     * Uses the application instance as context, so it can be called without an activity.
     */
    public static void showToast(String message) {
        Toast.makeText(WMApplication.Companion.getInstatnce(), message, 1).show();
    }

    // Replaces the alpha channel of the color; alpha must be in 0..255
    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha < 256) {
            // Keeps the RGB bits and puts alpha in the top byte. For example, color 0xFF112233
            // with alpha 128 gives 0x80112233.
            return color & 0xffffff | alpha << 24;
        }
        // Alpha outside 0..255 is rejected with IllegalArgumentException rather than clamped.
        throw new IllegalArgumentException("Failed requirement.");
    }

    /**
     * These instance accessors read and write the static fields above, so every caller sees one
     * shared value whichever path made the change.
     */
    public final String getAlarmPermissionKey() {
        return alarmPermissionKey;
    }

    public final float getBarWidthTime() {
        return barWidthTime;
    }

    public final int getDAY() {
        return day;
    }

    public final int getHOURS() {
        return hours;
    }

    public final float getLBSTOKG() {
        return lbsToKg;
    }

    public final String getLastGeneratedMessage() {
        return lastGeneratedMessage;
    }

    public final int getMINUTES() {
        return minutes;
    }

    public final int getMONTH() {
        return month;
    }

    public final int getNavigationPosition() {
        return navigationPosition;
    }

    public final String getNotification_permissionKey() {
        return notificationPermissionKey;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final int getSECONDS() {
        return seconds;
    }

    public final int getYEAR() {
        return year;
    }

    public final void setAlarmPermissionKey(String value) {
        alarmPermissionKey = value;
    }

    public final void setBarWidthTime(float value) {
        barWidthTime = value;
    }

    public final void setBroadCastForHistory(boolean value) {
        broadCastForHistory = value;
    }

    public final void setDAY(int value) {
        day = value;
    }

    public final void setDarkModeRefresh(boolean value) {
        darkModeRefresh = value;
    }

    public final void setHOURS(int value) {
        hours = value;
    }

    public final void setLBSTOKG(float value) {
        lbsToKg = value;
    }

    public final void setLastGeneratedMessage(String value) {
        lastGeneratedMessage = value;
    }

    public final void setMINUTES(int value) {
        minutes = value;
    }

    public final void setMONTH(int value) {
        month = value;
    }

    public final void setNavigationPosition(int value) {
        navigationPosition = value;
    }

    public final void setNotification_permissionKey(String value) {
        notificationPermissionKey = value;
    }

    public final void setPackageName(String value) {
        packageName = value;
    }

    public final void setRefreshRemoveAdsListener(boolean refresh) {
    }

    public final void setSECONDS(int value) {
        seconds = value;
    }

    public final void setSystemAndAppModeSame(boolean value) {
        systemAndAppModeSame = value;
    }

    public final void setYEAR(int value) {
        year = value;
    }

    /** Opens the system's notification settings of this app. */
    public final void goToNotificationSetting(Activity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
