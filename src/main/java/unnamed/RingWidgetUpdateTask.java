/*
 * Coroutine body that redraws one ring widget: it sets colours and texts on the widget's
 * RemoteViews, paints a progress ring into a 150-by-150 bitmap, and pushes the views to
 * AppWidgetManager under $appWidgetId. The RemoteViews live on the RingWidget and are created on
 * the first run only, so each later run edits and resends the same object. create copies every
 * captured value into a new instance bound to a new continuation, and invoke runs that copy at
 * once. invokeSuspend has no suspension points and returns Unit.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RemoteViews;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel;
import com.ralvotia.waterminder.widget.ring.RingWidget;

import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class RingWidgetUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $appWidgetId;
    public final AppWidgetManager $appWidgetManager;
    public final Context $context;
    public final float $goal;
    public final float $inTake;
    public final WMApplication $mApplication;
    public final List<ColoredProgressWidgetModel> $progressModels;
    /**
     * Percent of the goal for the single-arc ring, multiplied by 3.6, so 50 sweeps 180 degrees
     * from the top to the bottom.
     */
    public final float $progressValue;
    /**
     * Used only as text, rounded by roundToIntOrZero and followed by a percent sign.
     */
    public final float $progress_counter;
    public final RingWidget widget;

    public RingWidgetUpdateTask(RingWidget widget, Context context, WMApplication application, float inTake, float goal, float progressCounter, List<ColoredProgressWidgetModel> progressModels, float progressValue, int appWidgetId, AppWidgetManager appWidgetManager, Continuation completion) {
        super(2, completion);
        this.$context = context;
        this.$mApplication = application;
        this.$inTake = inTake;
        this.$goal = goal;
        this.$progress_counter = progressCounter;
        this.$progressModels = progressModels;
        this.$progressValue = progressValue;
        this.$appWidgetId = appWidgetId;
        this.$appWidgetManager = appWidgetManager;
        this.widget = widget;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RingWidgetUpdateTask(this.widget, this.$context, this.$mApplication, this.$inTake, this.$goal, this.$progress_counter, this.$progressModels, this.$progressValue, this.$appWidgetId, this.$appWidgetManager, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RingWidgetUpdateTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean waterIndicatorEnabled;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        if (this.widget.getViews() == null) {
            this.widget.setViews(new RemoteViews(this.$context.getPackageName(), R.layout.ring_widget_layout));
        }
        int color = this.$context.getColor(ColorResources.colorPrimary);
        int trackColor = WaterUtils.withAlpha(color, 85);
        // The preference defaults to false, which gives the themed background with dark text; when
        // it is set, a fixed ARGB background is used with white text on all four text views.
        if (!AppPreferences.getPreferences().getBoolean("transparent_background", false)) {
            RemoteViews views = this.widget.getViews();
            views.setInt(ViewIds2.ringWidget, "setBackgroundColor", this.$context.getColor(ColorResources.background_color));
            RemoteViews views2 = this.widget.getViews();
            views2.setTextColor(ViewIds2.tvInTake, this.$mApplication.getColor(ColorResources.dark_grey_text));
            RemoteViews views3 = this.widget.getViews();
            views3.setTextColor(ViewIds2.txt_dot, this.$mApplication.getColor(ColorResources.dark_grey_text));
            RemoteViews views4 = this.widget.getViews();
            views4.setTextColor(ViewIds2.tvPercentage, this.$mApplication.getColor(ColorResources.dark_grey_text));
            RemoteViews views5 = this.widget.getViews();
            views5.setTextColor(ViewIds2.tvRemaining, this.$mApplication.getColor(ColorResources.dark_grey_text));
        } else {
            RemoteViews views6 = this.widget.getViews();
            views6.setInt(ViewIds2.ringWidget, "setBackgroundColor", Color.parseColor("#40000000"));
            RemoteViews views7 = this.widget.getViews();
            views7.setTextColor(ViewIds2.tvInTake, this.$mApplication.getColor(ColorResources.white));
            RemoteViews views8 = this.widget.getViews();
            views8.setTextColor(ViewIds2.txt_dot, this.$mApplication.getColor(ColorResources.white));
            RemoteViews views9 = this.widget.getViews();
            views9.setTextColor(ViewIds2.tvPercentage, this.$mApplication.getColor(ColorResources.white));
            RemoteViews views10 = this.widget.getViews();
            views10.setTextColor(ViewIds2.tvRemaining, this.$mApplication.getColor(ColorResources.white));
        }
        // Only the first two texts are read: the first fills the remaining label and the second
        // the intake label.
        Triple<String, String, String> formatted = WaterUtils.getAmountTexts(this.$mApplication, this.$inTake, this.$goal, 16);
        String remaining = formatted.getFirst();
        String inTakeText = formatted.getSecond();
        RemoteViews views11 = this.widget.getViews();
        views11.setTextViewText(ViewIds2.tvInTake, inTakeText);
        RemoteViews remoteViews = this.widget.getViews();
        remoteViews.setTextViewText(ViewIds2.tvPercentage, WaterUtils.roundToIntOrZero(this.$progress_counter) + "%");
        RemoteViews views12 = this.widget.getViews();
        views12.setTextViewText(ViewIds2.tvRemaining, this.$mApplication.getResources().getString(StringResourceIds.Remaining_KEY) + " " + remaining);
        List<ColoredProgressWidgetModel> progressModels = this.$progressModels;
        Paint paint = new Paint(7);
        paint.setStrokeWidth(18.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The ring line runs 12 px inside the 150 px bitmap, from 12 to 138, and the 18 px stroke
        // straddles it by 9 px, leaving 3 px of margin.
        RectF rectF = new RectF(12.0f, 12.0f, 150.0f - 12.0f, 150.0f - 12.0f);
        // Here 150 sizes the bitmap; the same variable is reset to 0 in the segment loop and
        // counts segments there.
        int curStart = 150;
        Bitmap bitmap = Bitmap.createBitmap(curStart, curStart, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(trackColor);
        float startOffset = -90.0f;
        // -90 degrees is the top of the ring, and this full 360-degree sweep in the track colour
        // lies under whatever progress is drawn next.
        canvas.drawArc(rectF, -90.0f, 360.0f, false, paint);
        float degreesPerPercent = 3.6f;
        // A single primary-colour arc is drawn only when the layout is not the multiple-layer one
        // and colour fill is off; either setting switches to one arc segment per model.
        if (AppPreferences.instance.getLayoutType() != LayoutType.MULTIPLE_LAYER_LAYOUT.getRawValue() && !AppPreferences.isColorFillEnabled()) {
            paint.setColor(color);
            canvas.drawArc(rectF, -90.0f, this.$progressValue * 3.6f, false, paint);
        } else {
            // one arc segment per model, drawn one after the other around the ring
            Iterator<ColoredProgressWidgetModel> it = progressModels.iterator();
            curStart = 0;
            float startAngle = startOffset;
            while (it.hasNext()) {
                ColoredProgressWidgetModel next = it.next();
                int index = curStart + 1;
                // The index is negative only after int overflow, which the Kotlin helper reports
                // by throwing.
                if (curStart < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ColoredProgressWidgetModel coloredProgressWidgetModel = next;
                // Progress is clamped to 0..1 before scaling, so 0.25 sweeps 90 degrees and 1.4 is
                // treated as 1, a full 360.
                float intValue = RangesKt.coerceIn(coloredProgressWidgetModel.getProgress(), 0.0f, 1.0f) * 360.0f;
                paint.setColor(coloredProgressWidgetModel.getColorInt());
                // The first segment keeps a round cap, while later ones use BUTT and are painted
                // over the previous segment's round tail, so the joins are flush. A single model
                // takes this branch and is round at both ends.
                if (curStart == 0) {
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    canvas.drawArc(rectF, startAngle, intValue, false, paint);
                } else if (curStart == progressModels.size() - 1) {
                    // The last segment is drawn with a flat end, then a 0.1-degree round-capped
                    // arc ending at the same angle adds a round tail without rounding its start.
                    paint.setStrokeCap(Paint.Cap.BUTT);
                    canvas.drawArc(rectF, startAngle, intValue, false, paint);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    canvas.drawArc(rectF, (startAngle + intValue) - 0.1f, 0.1f, false, paint);
                } else {
                    paint.setStrokeCap(Paint.Cap.BUTT);
                    canvas.drawArc(rectF, startAngle, intValue, false, paint);
                }
                // Each segment starts where the previous one ended; with progresses 0.25 and 0.5
                // the arcs run from -90 to 0 and from 0 to 180 degrees.
                startAngle += intValue;
                curStart = index;
            }
        }
        waterIndicatorEnabled = AppPreferences.isWaterIndicatorActive();
        if (waterIndicatorEnabled) {
            var indicator = AppUtils2.buildProgressIndicator(this.$mApplication, this.$context, 12);
            // The first value is a percentage on the same 3.6-degree scale. For example, 25 gives -90
            // + 90 = 0 degrees (3 o'clock). The width and cap changes here come after the
            // segments, so this mark must stay last.
            float indicatorValue = ((Number) indicator.getFirst()).intValue();
            paint.setColor(((Number) indicator.getSecond()).intValue());
            paint.setStrokeCap(Paint.Cap.BUTT);
            // At 30 px the mark is 12 px wider than the 18 px ring, so it sticks out 6 px on each
            // side.
            paint.setStrokeWidth(30.0f);
            float radialExtent = 3.0f;
            canvas.drawArc(rectF, (degreesPerPercent * indicatorValue) + (-90.0f), radialExtent, false, paint);
        }
        RemoteViews remoteViews2 = this.widget.getViews();
        remoteViews2.setImageViewBitmap(ViewIds2.ring_image, bitmap);
        // The click handler is attached only once wistutorialinprog has been stored as false,
        // because a missing value counts as true.
        if (!AppPreferences.getPreferences().getBoolean("wistutorialinprog", true)) {
            RemoteViews views13 = this.widget.getViews();
            Context context = this.$context;
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(268468224);
            // Using the widget id as the request code keeps a separate PendingIntent for each
            // widget instance.
            PendingIntent activity = PendingIntent.getActivity(context, this.$appWidgetId, intent, 335544320);
            views13.setOnClickPendingIntent(ViewIds2.ringWidget, activity);
        }
        // This runs on every path, so the views are pushed even when no click handler was set.
        this.$appWidgetManager.updateAppWidget(this.$appWidgetId, this.widget.getViews());
        return Unit.INSTANCE;
    }
}
