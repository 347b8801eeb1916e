/*
 * Abstract chart view that holds chart data and render, highlight and values paints for
 * subclasses, which draw through drawContent(Canvas); the constructor passes both arguments to
 * ChartView unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class ChartRendererBase extends ChartView {
    public ChartData chartData;
    public Paint renderPaint;
    public Paint highlightPaint;
    public Paint valuesPaint;

    public Paint getPaintHighlight() {
        return this.highlightPaint;
    }

    public Paint getPaintRender() {
        return this.renderPaint;
    }

    public Paint getPaintValues() {
        return this.valuesPaint;
    }

    public abstract void drawContent(Canvas canvas);

    public ChartRendererBase(Object obj, int i) {
        super(obj, i);
    }
}
