/*
 * Redraws three kinds of home-screen water widgets and pushes the result to the AppWidgetManager
 * for every id in appWidgetIds. One class serves all three, and useTypedString picks the branch in
 * create and invokeSuspend. Calling invoke with a Continuation makes a fresh copy through create
 * and then runs invokeSuspend on it right away, since the body has no suspension points. Each
 * widget id gets its own pass: read today's goal, intake and percentage, or the widget's reported
 * sizes, then build RemoteViews, optionally attach a tap action, and call updateAppWidget.
 */
package unnamed;

import com.ralvotia.waterminder.R;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.SizeF;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel;
import com.ralvotia.waterminder.widget.cup.NewAppWidget;
import com.ralvotia.waterminder.widget.horizontalProgress.HorizontalProgressWidget;
import com.ralvotia.waterminder.widget.hydration.CurrentHydrationWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class WidgetUpdateLambda extends SuspendLambda implements Function1<Object, Object> {

    // Selects the widget kind: 0 hydration ring, 1 horizontal progress, otherwise the cup widget.
    public final int useTypedString;

    /**
     * The provider is read only in create, where it is cast to the widget class matching
     * useTypedString. A provider of another class makes that cast throw ClassCastException.
     */
    public final AppWidgetProvider provider;

    /**
     * Every id in this array is updated in turn by the matching branch of invokeSuspend. An empty
     * array updates nothing and just returns Unit.
     */
    public final int[] appWidgetIds;

    /**
     * This context inflates RemoteViews by package name, resolves colors and resources, and is the
     * owner of any PendingIntent built for a tap.
     */
    public final Context body;

    /**
     * This manager supplies per-widget options such as sizes and min/max dimensions, and receives
     * each finished RemoteViews.
     */
    public final AppWidgetManager appWidgetManager;

    public WidgetUpdateLambda(int[] appWidgetIds, AppWidgetProvider provider, Context context,
            AppWidgetManager appWidgetManager, Continuation completion, int useTypedString) {
        // Arity 1 matches Function1: the single argument is the completion Continuation that
        // invoke receives.
        super(1, completion);
        this.useTypedString = useTypedString;
        this.appWidgetIds = appWidgetIds;
        this.provider = provider;
        this.body = context;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Any value other than 0 or 1 falls to the default branch, which rebuilds with 2. The copy
        // therefore keeps the same widget kind, and the other fields carry over unchanged.
        int variant = this.useTypedString;
        AppWidgetProvider provider = this.provider;
        switch (variant) {
            case 0: {
                CurrentHydrationWidget widget = (CurrentHydrationWidget) provider;
                AppWidgetManager manager = this.appWidgetManager;
                return new WidgetUpdateLambda(appWidgetIds, widget, body, manager, completion, 0);
            }
            case 1: {
                HorizontalProgressWidget widget = (HorizontalProgressWidget) provider;
                AppWidgetManager manager = this.appWidgetManager;
                return new WidgetUpdateLambda(appWidgetIds, widget, body, manager, completion, 1);
            }
            default: {
                NewAppWidget widget = (NewAppWidget) provider;
                AppWidgetManager manager = this.appWidgetManager;
                return new WidgetUpdateLambda(appWidgetIds, widget, body, manager, completion, 2);
            }
        }
    }

    /**
     * All three branches do the same thing. They build a copy bound to the given completion, run
     * it to completion synchronously, and return Unit whatever invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object argument) {
        int variant = this.useTypedString;
        Unit unit = Unit.INSTANCE;
        Continuation completion = (Continuation) argument;
        switch (variant) {
            case 0: {
                ((WidgetUpdateLambda) create(completion)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((WidgetUpdateLambda) create(completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((WidgetUpdateLambda) create(completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.useTypedString;
        Unit unit = Unit.INSTANCE;
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        Context context = this.body;
        int[] appWidgetIds = this.appWidgetIds;
        switch (variant) {
            case 0: {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows if the resumed result holds a failure, so drawing never starts on a
                // failed resume.
                ResultKt.throwOnFailure(result);
                for (int appWidgetId : appWidgetIds) {
                    // Progress comes from the application instance, not from the context field.
                    // The triple is read as goal, intake and percentage.
                    AppContextHolder companion = WMApplication.Companion;
                    WMApplication instance = companion.getInstatnce();
                    Triple progress = AppUtils2.getDailyProgress(instance);
                    float goal = ((Number) progress.getFirst()).floatValue();
                    float intake = ((Number) progress.getSecond()).floatValue();
                    float percentage = ((Number) progress.getThird()).floatValue();
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.hydration_widget_layout);
                    // The preference defaults to false, so the opaque primary color is used unless
                    // the transparent option was stored.
                    if (AppPreferences.getPreferences().getBoolean("transparent_background", false)) {
                        views.setInt(ViewIds2.linear_hydration, "setBackgroundColor", Color.parseColor("#40000000"));
                    } else {
                        views.setInt(ViewIds2.linear_hydration, "setBackgroundColor", context.getColor(R.color.colorPrimary));
                    }

                    // Compact texts without units on the amounts: (remaining, intake, goal with unit);
                    // this widget shows the intake over the goal.
                    Triple texts = WaterUtils.getAmountTexts(instance, intake, goal, true, false);
                    String intakeText = (String) texts.getSecond();
                    String goalText = (String) texts.getThird();
                    views.setTextViewText(ViewIds2.tvInTake, intakeText);
                    // The goal text goes into the tvRemaining view, so this widget reads as intake
                    // over goal.
                    views.setTextViewText(ViewIds2.tvRemaining, goalText);
                    views.setTextViewText(ViewIds2.txtCurrentHydration,
                            instance.getResources().getString(StringResourceIds.str_current_hydration));
                    // White is used three ways: faded for the track, solid for the outline, and
                    // solid for the single arc when no colored models exist.
                    int white = context.getColor(R.color.white);
                    ArrayList models;
                    // Colored segments are drawn only in the multi-layer layout. Otherwise the
                    // list stays empty and the single white arc branch is taken.
                    if (AppUtils2.isMultipleLayerLayout()) {
                        // A failed load falls back to an empty list.
                        try {
                            models = ColoredProgressProvider.loadColoredProgressModels();
                        } catch (Throwable e) {
                            models = new ArrayList<>();
                        }
                    } else {
                        models = new ArrayList<>();
                    }

                    Bitmap bitmap;
                    if (!models.isEmpty()) {
                        Paint paint = new Paint(7);
                        paint.setStrokeWidth(15.0F);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        RectF bounds = new RectF();
                        // In the 105 by 105 bitmap, bounds from 12.5 to 92.5 give an 80-pixel
                        // circle centred at 52.5. A 15-pixel stroke reaches 7.5 either side, from
                        // 5 to 100, and the 18-pixel outline reaches 3.5 to 101.5, so nothing is
                        // clipped.
                        bounds.set(12.5F, 12.5F, 92.5F, 92.5F);
                        bitmap = Bitmap.createBitmap(105, 105, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // Faded full circle as the ring's track.
                        paint.setColor(WaterUtils.withAlpha(white, 70));
                        canvas.drawArc(bounds, -90.0F, 360.0F, false, paint);
                        ArrayList visibleModels = new ArrayList<>();
                        int modelCount = models.size();
                        int modelIndex = 0;
                        while (modelIndex < modelCount) {
                            Object item = models.get(modelIndex);
                            modelIndex++;
                            ColoredProgressWidgetModel model = (ColoredProgressWidgetModel) item;
                            // The first test drops NaN and infinite progress, because NaN fails
                            // every comparison. The second test drops zero and negative values, so
                            // only drawable segments remain.
                            if (Math.abs(model.getProgress()) <= Float.MAX_VALUE && model.getProgress() > 0.0F) {
                                visibleModels.add(item);
                            }
                        }

                        int visibleCount = visibleModels.size();
                        double total = 0.0;
                        int sumIndex = 0;
                        while (sumIndex < visibleCount) {
                            Object item = visibleModels.get(sumIndex);
                            sumIndex++;
                            total += (double) ((ColoredProgressWidgetModel) item).getProgress();
                        }

                        // Example: progresses 0.3 and 0.5 sum to 0.8, giving a 288-degree outline.
                        // A sum above 1 is capped at a full 360.
                        float totalSweep = RangesKt.coerceIn((float) total, 0.0F, 1.0F) * 360.0F;
                        if (!visibleModels.isEmpty() && totalSweep > 0.0F) {
                            // Slightly wider outline underneath the colored segments.
                            paint.setColor(white);
                            paint.setStrokeWidth(18.0F);
                            paint.setStrokeCap(Paint.Cap.ROUND);
                            canvas.drawArc(bounds, -90.0F, totalSweep, false, paint);
                            paint.setStrokeWidth(15.0F);
                            int segmentCount = visibleModels.size();
                            float startAngle = -90.0F;
                            int position = 0;
                            int segmentIndex = 0;
                            // Segments are laid end to end from 12 o'clock, with each one's
                            // clamped sweep added to startAngle. Example: 0.3 then 0.5 draws 108
                            // degrees from -90, then 180 degrees from 18.
                            while (segmentIndex < segmentCount) {
                                Object item = visibleModels.get(segmentIndex);
                                segmentIndex++;
                                int nextPosition = position + 1;
                                // The position counter is negative only after integer overflow of
                                // the index, in which case the Kotlin helper throws.
                                if (position < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }

                                ColoredProgressWidgetModel model = (ColoredProgressWidgetModel) item;
                                float sweep = RangesKt.coerceIn(model.getProgress(), 0.0F, 1.0F) * 360.0F;
                                paint.setColor(model.getColorInt());
                                // The first segment keeps round caps on both ends, and this test
                                // runs before the last-segment test. A single visible model is
                                // therefore drawn here fully rounded, and the last-segment branch
                                // is skipped for it.
                                if (position == 0) {
                                    paint.setStrokeCap(Paint.Cap.ROUND);
                                    canvas.drawArc(bounds, startAngle, sweep, false, paint);
                                } else if (position == visibleModels.size() - 1) {
                                    paint.setStrokeCap(Paint.Cap.BUTT);
                                    canvas.drawArc(bounds, startAngle, sweep, false, paint);
                                    // Round only the far end of the last segment.
                                    paint.setStrokeCap(Paint.Cap.ROUND);
                                    // A 0.1-degree round-capped arc at the end adds only the
                                    // rounded tip. The butt-capped body beneath it does not spill
                                    // back over the previous segment.
                                    canvas.drawArc(bounds, startAngle + sweep - 0.1F, 0.1F, false, paint);
                                } else {
                                    paint.setStrokeCap(Paint.Cap.BUTT);
                                    canvas.drawArc(bounds, startAngle, sweep, false, paint);
                                }

                                startAngle += sweep;
                                position = nextPosition;
                            }
                        }

                        boolean showIndicator;
                        // The indicator is drawn last, so it sits on top of the track, outline and
                        // segments.
                        showIndicator = AppPreferences.isWaterIndicatorActive();

                        if (showIndicator) {
                            // As used here, the result's first value is a percent and its second
                            // value is a color int.
                            var indicator = AppUtils2.buildProgressIndicator(instance, context, 8);
                            int indicatorPercent = ((Number) indicator.getFirst()).intValue();
                            paint.setColor(((Number) indicator.getSecond()).intValue());
                            paint.setStrokeWidth(15.0F);
                            paint.setStrokeCap(Paint.Cap.BUTT);
                            // Percent is turned into an angle by 3.6 degrees per point, offset
                            // from 12 o'clock. Example: 50 gives 180 - 90 = 90. The butt cap keeps
                            // the tick exactly 3 degrees wide.
                            canvas.drawArc(bounds, indicatorPercent * 3.6F + -90.0F, 3.0F, false, paint);
                        }
                    } else {
                        Paint paint = new Paint(7);
                        paint.setStrokeWidth(15.0F);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        RectF bounds = new RectF();
                        bounds.set(12.5F, 12.5F, 92.5F, 92.5F);
                        bitmap = Bitmap.createBitmap(105, 105, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        paint.setColor(WaterUtils.withAlpha(white, 70));
                        canvas.drawArc(bounds, -90.0F, 360.0F, false, paint);
                        paint.setColor(white);
                        // Percentage runs on a 0 to 100 scale mapped to degrees. Example: 40
                        // percent sweeps 144 degrees from the top.
                        canvas.drawArc(bounds, -90.0F, percentage * 3.6F, false, paint);
                        boolean showIndicator;
                        showIndicator = AppPreferences.isWaterIndicatorActive();

                        if (showIndicator) {
                            var indicator = AppUtils2.buildProgressIndicator(instance, context, 8);
                            int indicatorPercent = ((Number) indicator.getFirst()).intValue();
                            paint.setColor(((Number) indicator.getSecond()).intValue());
                            paint.setStrokeCap(Paint.Cap.BUTT);
                            canvas.drawArc(bounds, indicatorPercent * 3.6F + -90.0F, 3.0F, false, paint);
                        }
                    }

                    views.setImageViewBitmap(ViewIds2.ring_image, bitmap);
                    // The tap action is attached only once this preference is stored as false.
                    // With the key absent the default true applies, and the widget gets no click
                    // handler.
                    if (!AppPreferences.getPreferences().getBoolean("wistutorialinprog", true)) {
                        int clickTarget = ViewIds2.linear_hydration;
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(268468224);
                        // Using the widget id as the request code gives each widget its own
                        // PendingIntent instead of one shared entry that later calls would
                        // overwrite.
                        PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, 335544320);
                        views.setOnClickPendingIntent(clickTarget, activity);
                    }

                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }

                return unit;
            }
            case 1: {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                for (int appWidgetId : appWidgetIds) {
                    AppContextHolder companion = WMApplication.Companion;
                    WMApplication instance = companion.getInstatnce();
                    Triple progress = AppUtils2.getDailyProgress(instance);
                    float goal = ((Number) progress.getFirst()).floatValue();
                    float intake = ((Number) progress.getSecond()).floatValue();
                    float percentage = ((Number) progress.getThird()).floatValue();
                    // Example: intake 1500 and goal 2000 give 75. This value feeds the text, while
                    // the progress bar uses the percentage from the triple.
                    float intakePercent = 100.0F * intake / goal;
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.horizontal_progress_widget_layout);
                    // Both branches recolor the same four text views, so every text color matches
                    // the chosen background.
                    if (AppPreferences.getPreferences().getBoolean("transparent_background", false)) {
                        views.setInt(ViewIds2.linear_topLayout, "setBackgroundColor", Color.parseColor("#40000000"));
                        int textColor = instance.getColor(R.color.white);
                        views.setTextColor(ViewIds2.tvInTake, textColor);
                        views.setTextColor(ViewIds2.txt_dot, textColor);
                        views.setTextColor(ViewIds2.tvPercentage, textColor);
                        views.setTextColor(ViewIds2.tvRemaining, textColor);
                    } else {
                        views.setInt(ViewIds2.linear_topLayout, "setBackgroundColor", context.getColor(R.color.background_color));
                        int textColor = instance.getColor(R.color.dark_grey_text);
                        views.setTextColor(ViewIds2.tvInTake, textColor);
                        views.setTextColor(ViewIds2.txt_dot, textColor);
                        views.setTextColor(ViewIds2.tvPercentage, textColor);
                        views.setTextColor(ViewIds2.tvRemaining, textColor);
                    }

                    Triple texts = WaterUtils.getAmountTexts(instance, intake, goal, 16);
                    // First is the remaining text and second is the intake text.
                    String remainingText = (String) texts.getFirst();
                    String intakeText = (String) texts.getSecond();
                    // The intake text and the rounded intake percent are joined with a bullet in
                    // one view.
                    views.setTextViewText(ViewIds2.tvInTake,
                            intakeText + " • " + WaterUtils.roundToIntOrZero(intakePercent) + "%");
                    views.setTextViewText(ViewIds2.tvRemaining,
                            instance.getResources().getString(StringResourceIds.Remaining_KEY) + " " + remainingText);
                    // When options are missing, minWidth is 0, and that value still reaches the
                    // background call below.
                    BaseBundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
                    int minWidth;
                    if (appWidgetOptions != null) {
                        minWidth = appWidgetOptions.getInt("appWidgetMinWidth");
                    } else {
                        minWidth = 0;
                    }

                    if (AppUtils2.isMultipleLayerLayout()) {
                        // Twenty is taken off the reported width before it is handed to
                        // applyProgressBackground.
                        minWidth -= 20;
                        // When applyProgressBackground returns false, the code falls back to the
                        // same standard progress bar setup as the single-layer case.
                        if (!ImageUtils.applyProgressBackground(views, context, minWidth, 10.0F,
                                context.getColor(R.color.custom_progressbar_background))) {
                            views.setViewVisibility(ViewIds2.ivProgressColorFill, 8);
                            views.setViewVisibility(ViewIds2.progressBar1, 0);
                            // The percentage is truncated to an int, so 67.9 shows as 67 out of
                            // 100.
                            views.setProgressBar(ViewIds2.progressBar1, 100, (int) percentage, false);
                        }
                    } else {
                        views.setViewVisibility(ViewIds2.ivProgressColorFill, 8);
                        views.setViewVisibility(ViewIds2.progressBar1, 0);
                        views.setProgressBar(ViewIds2.progressBar1, 100, (int) percentage, false);
                    }

                    // This uses the same tutorial gate and per-id PendingIntent as the hydration
                    // widget, but the click target is the top layout.
                    if (!AppPreferences.getPreferences().getBoolean("wistutorialinprog", true)) {
                        int clickTarget = ViewIds2.linear_topLayout;
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(268468224);
                        PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, 335544320);
                        views.setOnClickPendingIntent(clickTarget, activity);
                    }

                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }

                return unit;
            }
            default: {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                for (int appWidgetId : appWidgetIds) {
                    Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
                    // Sizes are read only when supportsWidgetSizes is true. Otherwise the list
                    // stays empty and the min/max path below is used.
                    boolean sizesSupported = WMApplication.supportsWidgetSizes();
                    List sizes = CollectionsKt.emptyList();
                    if (sizesSupported) {
                        ArrayList reportedSizes;
                        List validSizes;
                        if (appWidgetOptions != null
                                && (reportedSizes = appWidgetOptions.getParcelableArrayList("appWidgetSizes")) != null) {
                            ArrayList positiveSizes = new ArrayList<>();
                            int sizeCount = reportedSizes.size();
                            int sizeIndex = 0;
                            while (sizeIndex < sizeCount) {
                                Object item = reportedSizes.get(sizeIndex);
                                sizeIndex++;
                                SizeF size = (SizeF) item;
                                // Sizes with a zero or negative side are dropped before
                                // de-duplication.
                                if (size.getWidth() > 0.0F && size.getHeight() > 0.0F) {
                                    positiveSizes.add(item);
                                }
                            }
                            // Distinct sizes, at most 16 of them.
                            validSizes = CollectionsKt.take(
                                    CollectionsKt.toList(CollectionsKt.toSet(positiveSizes)), 16);
                        } else {
                            validSizes = null;
                        }
                        // Null means there were no options or no size list. Sizes then stays empty
                        // and the single-layout path runs.
                        if (validSizes != null) {
                            sizes = validSizes;
                        }
                    }

                    RemoteViews views;
                    // Both conditions are needed: the RemoteViews constructor that takes a size
                    // map exists only from API 31, and an empty map would give it nothing to
                    // choose from.
                    if (!sizes.isEmpty() && Build.VERSION.SDK_INT >= 31) {
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sizes, 10));
                        // Capacity is never below 16, which the de-duplicated list is capped at.
                        // The insertion order of sizes is kept.
                        LinkedHashMap viewsBySize = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        Iterator iterator = sizes.iterator();
                        while (iterator.hasNext()) {
                            Object key = iterator.next();
                            SizeF size = (SizeF) key;
                            // The last argument is the width divided by the pixel size of 70 in
                            // the given unit, rounded. Example: width 250 against 175 gives 1.43,
                            // which rounds to 1.
                            int width = MathKt.roundToInt(size.getWidth());
                            viewsBySize.put(key,
                                    NewAppWidget.buildWidgetViews(context, appWidgetId, width,
                                            MathKt.roundToInt(size.getHeight()),
                                            MathKt.roundToInt(width
                                                    / TypedValue.applyDimension(1, 70.0F, context.getResources().getDisplayMetrics()))));
                        }
                        // Each entry maps a reported size to views built for that size, so the
                        // host can pick the layout matching the current widget size.
                        views = new RemoteViews((java.util.Map<SizeF, RemoteViews>) viewsBySize);
                    } else {
                        Resources resources = context.getResources();
                        Configuration configuration;
                        int width;
                        int height;
                        // Landscape uses the maximum width and minimum height.
                        if (resources != null && (configuration = resources.getConfiguration()) != null
                                && configuration.orientation == 2) {
                            // If options are missing, both dimensions fall back to 0 and are still
                            // passed on.
                            if (appWidgetOptions != null) {
                                width = appWidgetOptions.getInt("appWidgetMaxWidth");
                            } else {
                                width = 0;
                            }
                            if (appWidgetOptions != null) {
                                height = appWidgetOptions.getInt("appWidgetMinHeight");
                            } else {
                                height = 0;
                            }
                        } else {
                            if (appWidgetOptions != null) {
                                width = appWidgetOptions.getInt("appWidgetMinWidth");
                            } else {
                                width = 0;
                            }
                            if (appWidgetOptions != null) {
                                height = appWidgetOptions.getInt("appWidgetMaxHeight");
                            } else {
                                height = 0;
                            }
                        }
                        // This uses the same column formula as the size-map path, applied to the
                        // single chosen width.
                        views = NewAppWidget.buildWidgetViews(context, appWidgetId, width, height,
                                MathKt.roundToInt(width
                                        / TypedValue.applyDimension(1, 70.0F, context.getResources().getDisplayMetrics())));
                    }

                    // Both paths end here with one RemoteViews per id, either size-mapped or
                    // single.
                    appWidgetManager.updateAppWidget(appWidgetId, views);
                }

                return unit;
            }
        }
    }
}
