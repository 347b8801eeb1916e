/*
 * Adapts a string value callback to a text style keyframe. Only the font name is interpolated, by
 * the wrapped callback, and every other style field is copied from one end of the keyframe. The
 * frame info passed to the delegate and the returned StyleSpec are single instances reused on
 * every call, so a caller must copy the result before calling getValue again.
 */
package unnamed;

import android.graphics.PointF;

public final class TextValueCallback extends ValueCallback2 {
    public final KeyframeInfo frameInfo;
    public final ValueCallback2 delegate;
    public final StyleSpec result;

    public TextValueCallback(KeyframeInfo frameInfo, ValueCallback2 delegate, StyleSpec result) {
        super();
        this.frameInfo = frameInfo;
        this.delegate = delegate;
        this.result = result;
    }

    @Override
    public final Object getValue(KeyframeInfo keyframe) {
        float startFrame = keyframe.getStartFrame();
        float endFrame = keyframe.getEndFrame();
        String fontName = ((StyleSpec) keyframe.getStartValue()).fontName;
        String endFontName = ((StyleSpec) keyframe.getEndValue()).fontName;
        float linearKeyframeProgress = keyframe.getLinearKeyframeProgress();
        float interpolatedKeyframeProgress = keyframe.getInterpolatedKeyframeProgress();
        float overallProgress = keyframe.getOverallProgress();
        // The delegate sees the incoming keyframe's frames and progress values, but with font
        // names instead of full styles as its start and end values.
        KeyframeInfo frame = this.frameInfo;
        frame.startFrame = startFrame;
        frame.endFrame = endFrame;
        frame.startValue = fontName;
        frame.endValue = endFontName;
        frame.linearProgress = linearKeyframeProgress;
        frame.interpolatedProgress = interpolatedKeyframeProgress;
        frame.overallProgress = overallProgress;
        String value = (String) this.delegate.getValue(frame);
        // Non-font fields switch instead of blending. They come from the end style only when
        // interpolated progress is exactly 1.0 and from the start style otherwise, so at 0.99 the
        // start style still applies.
        StyleSpec spec = (StyleSpec) (keyframe.getInterpolatedKeyframeProgress() == 1.0F ? keyframe.getEndValue() : keyframe.getStartValue());
        String label = spec.label;
        float lineSpacing = spec.lineSpacing;
        TextAlignment alignment = spec.alignment;
        int maxLines = spec.maxLines;
        float letterSpacing = spec.letterSpacing;
        float scaleX = spec.scaleX;
        int startMargin = spec.startMargin;
        int endMargin = spec.endMargin;
        float textSize = spec.textSize;
        boolean bold = spec.bold;
        PointF startPoint = spec.startPoint;
        PointF endPoint = spec.endPoint;
        StyleSpec result = this.result;
        result.fontName = value;
        result.label = label;
        result.lineSpacing = lineSpacing;
        result.alignment = alignment;
        result.maxLines = maxLines;
        result.letterSpacing = letterSpacing;
        result.scaleX = scaleX;
        result.startMargin = startMargin;
        result.endMargin = endMargin;
        result.textSize = textSize;
        result.bold = bold;
        result.startPoint = startPoint;
        result.endPoint = endPoint;
        return result;
    }
}
