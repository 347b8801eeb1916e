/*
 * Keyframe animation whose values are StyleSpec objects. Without a value callback it steps from
 * the start value to the end value instead of blending them.
 */
package unnamed;

import java.util.List;

public final class KeyframeValueAnimation extends KeyframeAnimationBase {
    @Override
    public final Object interpolateValue(AnimatableValue2 animatableValue, float f) {
        Object obj = animatableValue.startValue;
        ValueCallback2 callback = this.valueCallback;
        // When a callback is set, the callback produces the value. A missing end frame is passed
        // as Float.MAX_VALUE and a missing end value as the start value.
        if (callback != null) {
            float floatValue = animatableValue.startFrame;
            Float f2 = animatableValue.endFrame;
            Object endValue = animatableValue.endValue;
            return (StyleSpec) callback.resolveValue(floatValue, f2 == null ? Float.MAX_VALUE : f2.floatValue(), (StyleSpec) obj, endValue == null ? (StyleSpec) obj : (StyleSpec) endValue, f, getInterpolatedCurrentKeyframeProgress(), getProgress());
        } else if (f == 1.0f && animatableValue.endValue != null) {
            return (StyleSpec) animatableValue.endValue;
        } else {
            return (StyleSpec) obj;
        }
    }

    public void setStringValueCallback(ValueCallback2 valueCallback2) {
        // Wraps the given callback in a TextValueCallback with a new FrameInfo and StyleSpec
        // before installing it.
        FrameInfo frameInfo = new FrameInfo();
        super.setValueCallback(new TextValueCallback(frameInfo, valueCallback2, new StyleSpec()));
    }

    public KeyframeValueAnimation(List list) {
        super(list);
    }
}
