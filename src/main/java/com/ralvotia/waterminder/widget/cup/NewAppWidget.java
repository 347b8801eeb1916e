/*
 * Builds and refreshes the quick-log cup widget. buildWidgetViews sums today's water logs against
 * the effective goal, adds up to five or six cup buttons (sized to the widget on Android 12 and
 * later), fills the intake, percentage and remaining labels, and draws a progress bar. Each cup
 * button sends a broadcast back to this provider whose action is the cup's index; onReceive parses
 * that index and hands it to WidgetAsync.launchCupLog under goAsync. onUpdate, and any change to
 * widget options, pass the widget ids to WidgetUpdateLambda run through WidgetAsync.
 */
package com.ralvotia.waterminder.widget.cup;

import com.ralvotia.waterminder.R;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.RemoteViews;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.LaunchActivity;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

import java.text.NumberFormat;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.CupRepository;
import unnamed.DecimalFormatType;
import unnamed.ImageUtils;
import unnamed.Drawables;
import unnamed.MediaMetricsBuilders;
import unnamed.ProductId;
import unnamed.ProfileSettingsRepository;
import unnamed.StringResourceIds;
import unnamed.ViewIds2;
import unnamed.WaterLogDao;
import unnamed.WaterVolumes;
import unnamed.WidgetAsync;
import unnamed.WidgetUpdateLambda;
import unnamed.ColorResources;
import unnamed.LayoutType;

public final class NewAppWidget extends AppWidgetProvider {
    public String themeColor = "";
    /**
     * Read once, when the provider is created, from the application's instance holder.
     */
    public final WMApplication appData = WMApplication.instanceHolder.getInstatnce();

   /**
    * Static, so every value comes from repositories and preferences, never from provider fields; a
    * sizeLevel of 2 or more allows six cups, anything lower five, and minWidth and minHeight size
    * the layout on Android 12+ and give the width of the colour-fill progress background.
    */
   public static RemoteViews buildWidgetViews(Context context, int appWidgetId, int minWidth, int minHeight, int sizeLevel) {
      RemoteViews result;
        List visibleCups;

        WMApplication wMApplication = WMApplication.instanceHolder.getInstatnce();

        List cups = CupRepository.loadCups(wMApplication, true);

        NumberFormat decimalFormat = WaterUtils.getDecimalFormat(DecimalFormatType.ONE_DIGIT_AFTER_DECIMAL);
        NumberFormat decimalFormat2 = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL);

        float effectiveGoal = ProfileSettingsRepository.Companion.getInstance().getEffectiveGoal();

        // Summed as a double across today's logs, then narrowed to float for all the maths below;
        // no logs gives 0.
        double totalIntake = 0;
        List<Water> waterLogs = WaterLogDao.INSTANCE.getTodayWaterLogs();
        for(Water water : waterLogs ) {
            totalIntake += water.getAmount();
        }

        float todayTotal = (float) totalIntake;
        // A zero goal gives 0 instead of dividing by zero; for example a total of 16 against a
        // goal of 64 gives 25.
        float percentage = effectiveGoal == 0.0f ? 0.0f : (todayTotal * 100) / effectiveGoal;
        // Only the progress bar uses the clamped value; the percentage label rounds the raw value,
        // so 96 against 64 shows 150%.
        float clampedPercentage = RangesKt.coerceIn(percentage, 0.0f, 100.0f);

        if (WMApplication.isAndroid12OrLater()) {
            result = new RemoteViews(context.getPackageName(), R.layout.new_app_widget_material_you);
        } else {
            result = new RemoteViews(context.getPackageName(), R.layout.new_app_widget_layout_below_android_12);
        }

        // Clears any children the layout holds, so linearLayout1 ends up holding only the cup rows
        // added in the loop.
        result.removeAllViews(ViewIds2.linearLayout1);

        // With a transparent background the widget gets a translucent black fill and white text;
        // otherwise the layout's own colours stay.
        if (AppPreferences.getPreferences().getBoolean("transparent_background", false)) {
            result.setInt(ViewIds2.llSource, "setBackgroundColor", Color.parseColor("#40000000"));
            result.setTextColor(ViewIds2.tvInTake, wMApplication.getColor(ColorResources.white));
            result.setTextColor(ViewIds2.tvPercentage, wMApplication.getColor(ColorResources.white));
            result.setTextColor(ViewIds2.tvRemaining, wMApplication.getColor(ColorResources.white));
            result.setTextColor(ViewIds2.img_divider, wMApplication.getColor(ColorResources.white));
        }
        if (AppPreferences.isFeatureLocked(ProductId.WIDGETS)) {
            result.setViewVisibility(ViewIds2.frame_cup_lock, 8);
        } else {
            result.setViewVisibility(ViewIds2.frame_cup_lock, 0);
        }

        // take returns the whole list when it is shorter, and an empty list adds no rows.
        if (sizeLevel >= 2) {
            visibleCups =  CollectionsKt.take(cups, 6);
        } else {
            visibleCups = CollectionsKt.take(cups, 5);
        }

        float progressHeight;
        int cupSize;
        float drinkIconSize;
        float valueTextSize;

        // On Android 12+ the cup, icon and text sizes scale with the widget's size
        if (WMApplication.isAndroid12OrLater()) {
            // Worked example with minHeight 110 and minWidth 250 and five cups: effectiveHeight is
            // 103, round(103 × 0.4) = 41 stays within 40..75, and 41 × 0.21 = 8.61 is raised to
            // the progressHeight floor of 10.
            int effectiveHeight = minHeight - 7;
            int touchHeight = Math.min(75, Math.max(40, Math.round(((float) effectiveHeight) * 0.4f)));
            float touchHeightDp = (float) touchHeight;
            progressHeight = Math.min(18.0f, Math.max(10.0f, touchHeightDp * 0.21f));

            MediaMetricsBuilders.setViewLayoutHeight(result, ViewIds2.llTouch, touchHeightDp);
            MediaMetricsBuilders.setViewLayoutHeight(result, ViewIds2.progressBar1, progressHeight);

            // Takes 10 per gap between cups plus 12 from the width; in the example 250 − (4 × 10 +
            // 12) = 198, and 198 / 5 = 39 in integer division.
            int availableWidth = minWidth - ((visibleCups.size() - 1) * 10 + 12);
            // The empty check avoids dividing by zero; mw is also capped by the height left below
            // the touch area, 103 − 41 = 62 in the example, so mw = 39.
            int mw = Math.min(effectiveHeight - touchHeight, !visibleCups.isEmpty() ? availableWidth / visibleCups.size() : availableWidth);
            // Held within 38..65, so the example gives 39; the icon becomes max(20, 19.5) = 20,
            // the value text max(7, 5.85) = 7, and the labels max(10, 7.8) = 10, below the cap of
            // 14.
            cupSize = Math.min(Math.max(38, mw), 65);
            float cupSizeDp = (float) cupSize;

            drinkIconSize = Math.max(20.0f, 0.5f * cupSizeDp);
            valueTextSize = Math.max(7.0f, cupSizeDp * 0.15f);
            float textSize = Math.min(14.0f, Math.max(10.0f, mw * 0.2f));

            result.setTextViewTextSize(ViewIds2.tvInTake, 1, textSize);
            result.setTextViewTextSize(ViewIds2.img_divider, 1, textSize + 5.0f);
            result.setTextViewTextSize(ViewIds2.tvPercentage, 1, textSize);
            result.setTextViewTextSize(ViewIds2.tvRemaining, 1, textSize);
        } else {
            // Below Android 12 the row sizes come from the layouts and the zeros are never
            // applied, because the row sizing below runs only on 12+; the progress height of 9 is
            // still passed to the colour-fill background.
            progressHeight = 9.0f;
            drinkIconSize = 0.0f;
            valueTextSize = 0.0f;
            cupSize = 0;
        }

        int currentSize = visibleCups.size();
        for (int i = 0; i < currentSize; i++) {

            CommonCup commonCup =  (CommonCup)  visibleCups.get(i);

            RemoteViews cupViews;
            if (WMApplication.isAndroid12OrLater()){
                cupViews = new RemoteViews(context.getPackageName(), R.layout.cup_widget_row);
            } else {
                cupViews = new RemoteViews(context.getPackageName(), R.layout.widget_row);
            }

            if (WMApplication.isAndroid12OrLater()){
                MediaMetricsBuilders.setViewLayoutWidth(cupViews, ViewIds2.llMain, cupSize);
                MediaMetricsBuilders.setViewLayoutHeight(cupViews, ViewIds2.llMain, cupSize);
                MediaMetricsBuilders.setViewLayoutWidth(cupViews, ViewIds2.ivDrink, drinkIconSize);
                MediaMetricsBuilders.setViewLayoutHeight(cupViews, ViewIds2.ivDrink, drinkIconSize);
                cupViews.setTextViewTextSize(ViewIds2.tvValue, 1, valueTextSize);
            }

            Number displayVolume = WaterVolumes.toDisplayVolume(commonCup.getDrinkType(), commonCup.getCupsize());
            String formattedVolume = WaterVolumes.formatVolume(displayVolume);

            // The volume is wrapped in <big> so it shows larger than the unit label after it.
            String str = "<big>" + formattedVolume + "</big>" + ProfileSettingsRepository.Companion.getInstance().getUnitLabelFor(-1);

            Spanned fromHtml = Html.fromHtml(str, 0);

            cupViews.setTextViewText(ViewIds2.tvValue, fromHtml);

            // The icon is looked up by the drawable name stored on the cup.
            int identifier = context.getResources().getIdentifier(commonCup.getCupIcon(), "drawable", context.getPackageName());

            cupViews.setImageViewResource(ViewIds2.ivDrink, identifier);
            cupViews.setInt(ViewIds2.ivDrink, "setColorFilter", context.getColor(ColorResources.white));

            // With the system colour on, every cup shares one background drawable and the cup's
            // own colour is not read.
            if (AppPreferences.instance.getIsCupSystemColorEnabled()) {
                cupViews.setInt(ViewIds2.llMain, "setBackgroundResource", Drawables.cup_background_material_you);
            } else {
                int cupColor = AppUtils2.parseHexColor(commonCup.getCupColor());
                if (WMApplication.isAndroid12OrLater()) {
                    cupViews.setInt(ViewIds2.llMain, "setBackgroundResource", Drawables.circle_base);

                    MediaMetricsBuilders.setColorStateList(cupViews, ViewIds2.llMain, ColorStateList.valueOf(cupColor));

                } else {
                    // Before Android 12 the colour is drawn into a 128×128 bitmap: a filled,
                    // anti-aliased circle centred at 64 with radius 63, which keeps the edge
                    // inside the bitmap.
                    Bitmap circleBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(circleBitmap);
                    Paint paint = new Paint(1);
                    paint.setColor(cupColor);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(64.0f, 64.0f, 63.0f, paint);

                    cupViews.setImageViewBitmap(ViewIds2.ivCircleBg, circleBitmap);
                }
            }
            int widgetId = appWidgetId;
            String intentData = Integer.toString(i);

            Intent intentCup = new Intent(context, NewAppWidget.class);
            // The action carries the cup's index, which onReceive parses back into the cup to log.
            intentCup.setAction(intentData);

            // The data URI differs for each widget and cup, so the intents are not equal and their
            // PendingIntents do not replace one another.
            intentCup.setData(Uri.parse("waterminder://cup/" + widgetId + "/" + intentData));

            int i4 = appWidgetId * 10;
            Integer cupIndex = StringsKt.toIntOrNull(intentData);
            // The request code is widget id × 10 + index + 1; for example widget 7, cup 2 gives
            // 73.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, (cupIndex != null ? cupIndex : -1) + 1 + i4, intentCup, 201326592);

            cupViews.setOnClickPendingIntent(ViewIds2.llMain, broadcast);

            result.addView(ViewIds2.linearLayout1, cupViews);
        }

        String percentageStart = "<big>";

        Spanned fromHtml2 =  Html.fromHtml(percentageStart + Math.round(percentage) + "</big>%", 0);

        result.setTextViewText(ViewIds2.tvPercentage, fromHtml2);

        // Zero or less means the goal has been reached; the branches below then clear the
        // remaining label.
        float remaining = effectiveGoal - todayTotal;

        if (remaining > 0.0f) {
            // Each unit scales the summed amount by its own WMApplication factor: ml is rounded to
            // a whole number, oz gets one decimal, and L gets two; if no unit matches, the raw sum
            // is shown with one decimal and an oz label.
            if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                result.setTextViewText(ViewIds2.tvInTake, Html.fromHtml(percentageStart + Math.round(todayTotal * WMApplication.mlPerUsOz) + "</big>ml", 0));
                int roundedRemaining = Math.round(remaining * WMApplication.mlPerUsOz);
                result.setTextViewText(ViewIds2.tvRemaining, context.getString(StringResourceIds.Remaining_KEY) + " " + roundedRemaining + "ml");
            } else if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                String intakeText = decimalFormat.format(todayTotal * WMApplication.ukOzPerUsOz);
                result.setTextViewText(ViewIds2.tvInTake, Html.fromHtml(percentageStart + intakeText + "</big>oz", 0));
                result.setTextViewText(ViewIds2.tvRemaining,  context.getString(StringResourceIds.Remaining_KEY) + " " + decimalFormat.format(remaining * WMApplication.ukOzPerUsOz) + "oz");
            } else if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
                String intakeText2 = decimalFormat2.format(todayTotal * WMApplication.lPerUsOz);
                result.setTextViewText(ViewIds2.tvInTake, Html.fromHtml(percentageStart + intakeText2 + "</big>L", 0));
                result.setTextViewText(ViewIds2.tvRemaining, context.getString(StringResourceIds.Remaining_KEY) + " " + decimalFormat2.format(remaining * WMApplication.lPerUsOz) + "L");
            } else {
                String intakeText3 = decimalFormat.format(todayTotal);
                result.setTextViewText(ViewIds2.tvInTake, Html.fromHtml(percentageStart + intakeText3 + "</big>oz", 0));
                result.setTextViewText(ViewIds2.tvRemaining, context.getString(StringResourceIds.Remaining_KEY) + " " + decimalFormat.format(remaining) + "oz");
            }
        } else if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            result.setTextViewText(ViewIds2.tvInTake, Html.fromHtml(percentageStart + Math.round(todayTotal * WMApplication.mlPerUsOz) + "</big>ml", 0));
            result.setTextViewText(ViewIds2.tvRemaining, "");
        } else if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitOz)) {
            String intakeText4 = decimalFormat.format(todayTotal * WMApplication.ukOzPerUsOz);
            result.setTextViewText(ViewIds2.tvInTake, Html.fromHtml(percentageStart + intakeText4 + "</big>oz", 0));
            result.setTextViewText(ViewIds2.tvRemaining, "");
        } else if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
            String intakeText5 = decimalFormat2.format(todayTotal * WMApplication.lPerUsOz);
            result.setTextViewText(ViewIds2.tvInTake, Html.fromHtml(percentageStart + intakeText5 + "</big>L", 0));
            result.setTextViewText(ViewIds2.tvRemaining, "");
        } else {
            String intakeText6 = decimalFormat.format(todayTotal);
            result.setTextViewText(ViewIds2.tvInTake, Html.fromHtml(percentageStart + intakeText6 + "</big>oz", 0));
            result.setTextViewText(ViewIds2.tvRemaining, "");
        }

        // The colour-fill background is drawn as an image minWidth − 30 wide; if
        // applyProgressBackground returns false, the code falls back to the standard progress bar.
        if (AppPreferences.instance.getLayoutType() == LayoutType.MULTIPLE_LAYER_LAYOUT.getRawValue() || AppPreferences.isColorFillEnabled()) {
            boolean bIsAndroid12OrLater = WMApplication.isAndroid12OrLater();

            // system_accent1_100 exists only from API 31, hence the SDK check alongside the
            // Android 12 test.
            if (!ImageUtils.applyProgressBackground(result, context, minWidth - 30, progressHeight, bIsAndroid12OrLater && Build.VERSION.SDK_INT >= 31 ? context.getColor(android.R.color.system_accent1_100) : context.getColor(ColorResources.custom_progressbar_background))) {
                int progress = (int) clampedPercentage;
                // The fallback hides the colour-fill image, shows the progress bar, and sets it to
                // the clamped percentage out of 100.
                result.setViewVisibility(ViewIds2.ivProgressColorFill, 8);
                result.setViewVisibility(ViewIds2.progressBar1, 0);
                result.setProgressBar(ViewIds2.progressBar1, 100, progress, false);
            }
        } else {
            int progress2 = (int) clampedPercentage;
            result.setViewVisibility(ViewIds2.ivProgressColorFill, 8);
            result.setViewVisibility(ViewIds2.progressBar1, 0);
            result.setProgressBar(ViewIds2.progressBar1, 100, progress2, false);
        }

        // While the tutorial is in progress no click handlers are attached to these views.
        if (!AppPreferences.isTutorialInProgress()) {
            // When widgets are locked, taps on the body and the touch area open LaunchActivity;
            // otherwise the lock frame opens MainActivity with isInAppFromWidget set.
            if (AppPreferences.isFeatureLocked(ProductId.WIDGETS)) {
                int i5 = ViewIds2.llSource;
                Intent intent2 = new Intent(context, LaunchActivity.class);
                PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent2, 201326592);

                result.setOnClickPendingIntent(i5, activity);

                int i6 = ViewIds2.llTouch;
                Intent intent3 = new Intent(context, LaunchActivity.class);
                PendingIntent activity2 = PendingIntent.getActivity(context, appWidgetId, intent3, 201326592);

                result.setOnClickPendingIntent(i6, activity2);
            } else {
                int i7 = ViewIds2.frame_cup_lock;
                Intent intent4 = new Intent(context, MainActivity.class);
                intent4.putExtra("isInAppFromWidget", true);
                PendingIntent activity3 = PendingIntent.getActivity(context, appWidgetId, intent4, 201326592);

                result.setOnClickPendingIntent(i7, activity3);
            }
        }
        return result;
    }

    public final WMApplication getAppData() {
        return this.appData;
    }


    public final String getThemeColor() {
        return this.themeColor;
    }

    /**
     * getClass makes the setter reject null with a NullPointerException.
     */
    public final void setThemeColor(String str) {
        str.getClass();
        this.themeColor = str;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        context.getClass();
        appWidgetManager.getClass();
        // Every instance of this provider is rebuilt, not only the one whose options changed, and
        // the superclass is called afterwards.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), NewAppWidget.class.getName()));

        appWidgetIds.getClass();
        onUpdate(context, appWidgetManager, appWidgetIds);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDisabled(Context context) {
        context.getClass();
    }

    @Override
    public void onEnabled(Context context) {
        context.getClass();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        // The superclass handles the standard widget broadcasts; only an action that parses as an
        // integer is treated as a cup tap.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if ((action != null ? StringsKt.toIntOrNull(action) : null) != null) {
            WMApplication wMApplication = WMApplication.instanceHolder.getInstatnce();
            String action2 = intent.getAction();
            // goAsync keeps the broadcast alive after onReceive returns; the pending result is
            // either finished here or handed to launchCupLog.
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            wMApplication.getClass();
            Integer cupIndex = action2 != null ? StringsKt.toIntOrNull(action2) : null;

            // Without an index nothing is logged, and the pending result is finished at once so
            // the broadcast does not stay open.
            if (cupIndex == null) {
                if (pendingResult != null) {
                    pendingResult.finish();
                }
            } else {
                WidgetAsync.launchCupLog(pendingResult, wMApplication, cupIndex);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        // The application context is passed to the asynchronous update rather than the receiver's
        // context.
        Context applicationContext = context.getApplicationContext();
        // goAsync lets the update run past the return of onUpdate; the pending result goes to
        // WidgetAsync.launchWidgetUpdate together with the update lambda.
        BroadcastReceiver.PendingResult pendingResult = goAsync();

        WidgetUpdateLambda widgetUpdateLambda = new WidgetUpdateLambda(appWidgetIds, this, applicationContext, appWidgetManager, null, 2);
        WidgetAsync.launchWidgetUpdate(pendingResult, widgetUpdateLambda);
    }
}
