/*
 * Draws axis value labels onto a Compose DrawScope through the native Android canvas. It builds
 * (value, y) pairs: width at the top, half of width at mid-height and, when minValue is negative,
 * minValue at the bottom. Each value is then formatted for the current water unit. Formats are
 * cached in a static map, and the shared axis paint is restyled before each label is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class WaterAxisDrawer implements Function1 {
    public final AxisConfig2 config;
    public final long color;
    /**
     * A negative value adds a third label at the bottom of the draw area.
     */
    public final float minValue;
    /**
     * Used as the value of the top label, not as a pixel width; half of it labels the middle.
     */
    public final float width;

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        AxisConfig2 config = this.config;
        // Nothing is drawn when the axis is hidden, and labels are drawn only if unit labels are
        // also enabled.
        if (config.getShowAxis()) {
            Paint axisPaint = ChartPaints.axisPaint;
            Float zero = 0.0F;
            float minValue = this.minValue;
            float width = this.width;
            Iterable points;
            if (minValue < 0.0F) {
                AnyPair[] pairs = new AnyPair[3];
                pairs[0] = new AnyPair(width, zero);
                // The low 32 bits of the packed size hold the height as float bits; for example,
                // width 2000 and height 600 give the pairs (2000, 0), (1000, 300) and (minValue,
                // 600).
                pairs[1] = new AnyPair(width / 2.0F, Float.intBitsToFloat((int) (ComposeJvmNames.getSize(scope) & 4294967295L)) / 2.0F);
                pairs[2] = new AnyPair(minValue, Float.intBitsToFloat((int) (ComposeJvmNames.getSize(scope) & 4294967295L)));
                points = CollectionsKt.listOf(pairs);
            } else {
                AnyPair[] pairs = new AnyPair[2];
                pairs[0] = new AnyPair(width, zero);
                pairs[1] = new AnyPair(width / 2.0F, Float.intBitsToFloat((int) (ComposeJvmNames.getSize(scope) & 4294967295L)) / 2.0F);
                points = CollectionsKt.listOf(pairs);
            }

            Iterator iterator = points.iterator();

            while (iterator.hasNext()) {
                AnyPair pair = (AnyPair) iterator.next();
                float value = ((Number) pair.first).floatValue();
                float y = ((Number) pair.second).floatValue();
                if (config.getShowUnitLabels()) {
                    Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
                    String pattern;
                    // Millilitre values of 999 or more are scaled by getMLTOL and shown with up to
                    // two decimals; smaller ones get grouping separators and no decimals, so 500
                    // shows as "500".
                    if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                        if (value >= 999.0F) {
                            value *= WMApplication.instance.getMLTOL();
                            pattern = "#.##";
                        } else {
                            pattern = "#,###,###";
                        }
                    } else if (ProfileSettingsRepository.Companion.getInstance().isCurrentUnit(WMApplication.WaterUnit.WaterUnitL)) {
                        pattern = "#.##";
                    } else {
                        pattern = "#.#";
                    }

                    String label;
                    // A zero value yields an empty label, so nothing visible is drawn for it.
                    if (value != 0.0F) {
                        // formats are cached per pattern
                        LinkedHashMap formatCache = ChartPaints.formatCache;
                        // The cache is a static map on ChartPaints and is reused across calls.
                        Object format = formatCache.get(pattern);
                        if (format == null) {
                            format = new DecimalFormat(pattern);
                            formatCache.put(pattern, format);
                        }
                        label = ((DecimalFormat) format).format(Float.valueOf(value)).toString();
                    } else {
                        label = "";
                    }

                    // Labels sit 10 pixels above their y, so the top label at y 0 lands just above
                    // the draw area.
                    float labelY = y - 10.0F;
                    // This is the same Paint object as axisPaint; it is restyled for every label,
                    // and its color, size and alignment stay changed afterwards.
                    Paint textPaint = ChartPaints.axisPaint;
                    textPaint.setColor(ComposeJvmNames.toArgb(this.color));
                    textPaint.setTextSize(35.0F);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    // The label is centered at x -25, to the left of the draw origin.
                    nativeCanvas.drawText(label, -25.0F, labelY, textPaint);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public WaterAxisDrawer(AxisConfig2 config, float width, float minValue, long color) {
        this.config = config;
        this.width = width;
        this.minValue = minValue;
        this.color = color;
    }
}
