/*
 * Configures a keyframes animation spec for one item of a staggered group: keyframe times are
 * offset by index × delayStep, and the total duration grows by the same delay. Variant 0 builds a
 * 180-then-0 profile and any other variant a 0-then-360 profile, with linear easing on every
 * segment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;

public final class KeyframesConfigurer implements Function1 {
    public final int variant;
    public final int duration;
    public final int index;
    public final int delayStep;

    public KeyframesConfigurer(int duration, int index, int delayStep, int variant) {
        this.variant = variant;
        this.duration = duration;
        this.index = index;
        this.delayStep = delayStep;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig = (KeyframesSpec.KeyframesSpecConfig) arg;
                // Example: duration 1000, index 2 and delayStep 100 give a delay of 200 and a
                // total of 1200; keyframes land at 450 and 700 (value 180), then at 950 and 1200
                // (value 0).
                int delay = this.index * this.delayStep;
                int totalDuration = this.duration + delay;
                keyframesSpecConfig.setDurationMillis(totalDuration);
                Float valueOf = Float.valueOf(180.0f);
                keyframesSpecConfig.using(keyframesSpecConfig.at(valueOf, ((int) (this.duration * 0.25f)) + delay), EasingKt.getLinearEasing());
                keyframesSpecConfig.using(keyframesSpecConfig.at(valueOf, ((int) (this.duration * 0.5d)) + delay), EasingKt.getLinearEasing());
                Float valueOf2 = Float.valueOf(0.0f);
                keyframesSpecConfig.using(keyframesSpecConfig.at(valueOf2, ((int) (this.duration * 0.75d)) + delay), EasingKt.getLinearEasing());
                // The last keyframe sits exactly at the total duration, so the value ends held at
                // 0.
                keyframesSpecConfig.using(keyframesSpecConfig.at(valueOf2, totalDuration), EasingKt.getLinearEasing());
                return Unit.INSTANCE;
            default:
                KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig2 = (KeyframesSpec.KeyframesSpecConfig) arg;
                int delay2 = this.index * this.delayStep;
                int totalDuration2 = this.duration + delay2;
                keyframesSpecConfig2.setDurationMillis(totalDuration2);
                Float valueOf3 = Float.valueOf(0.0f);
                // Here the cast to int is applied after adding the delay; with the same example
                // the keyframes are 0 at 400, then 360 at 950 and at 1200.
                keyframesSpecConfig2.using(keyframesSpecConfig2.at(valueOf3, (int) ((this.duration * 0.2f) + delay2)), EasingKt.getLinearEasing());
                Float valueOf4 = Float.valueOf(360.0f);
                keyframesSpecConfig2.using(keyframesSpecConfig2.at(valueOf4, (int) ((this.duration * 0.75f) + delay2)), EasingKt.getLinearEasing());
                keyframesSpecConfig2.using(keyframesSpecConfig2.at(valueOf4, totalDuration2), EasingKt.getLinearEasing());
                return Unit.INSTANCE;
        }
    }
}
