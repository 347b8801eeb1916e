/*
 * An integer keyframe animation. Each value comes from the keyframe's start and end values, either
 * resolved by an installed value callback or interpolated by progress.
 */
package unnamed;

import java.util.List;

public final class IntegerKeyframeAnimation extends KeyframeAnimationBase {
    public IntegerKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public int getIntValue() {
        return getValueInternal(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    @Override
    public final Object getKeyframeValue(AnimatableValue2 keyframe, float keyframeProgress) {
        return getValueInternal(keyframe, keyframeProgress);
    }

    public final int getValueInternal(AnimatableValue2 keyframe, float keyframeProgress) {
        Object obj = keyframe.startValue;
        if (obj != null && keyframe.endValue != null) {
            ValueCallback2 valueCallback2 = this.valueCallback;
            if (valueCallback2 != null) {
                Float endFrame = keyframe.endFrame;
                // The callback is used only when the keyframe has an end frame and the callback
                // returns non-null. Otherwise the interpolation below applies.
                if (endFrame != null) {
                    Integer num = (Integer) valueCallback2.resolveValue(keyframe.startFrame, endFrame, (Integer) obj, (Integer) keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
                    if (num != null) {
                        return num.intValue();
                    }
                }
            }
            // Progress is first clamped to [0, 1], so a progress of 1.3 is treated as 1.0 before
            // interpolating between the start and end integers.
            return ConfigSupplier.lerp(MathHelper.clamp(keyframeProgress, 0.0f, 1.0f), ((Integer) obj).intValue(), ((Integer) keyframe.endValue).intValue());
        }
        // Both the start and end values are required. If throwIllegalState returns, the result is
        // 0.
        MultiHandler.throwIllegalState("Missing values for keyframe.");
        return 0;
    }
}
