/*
 * Fills a Compose keyframes config for a Dp animation whose total duration is frameInterval times
 * frameCount plus startDelay. Every keyframe lies in the final startDelay milliseconds, placed at
 * fractions of that delay after the product, and all use linear easing. Mode 0 sets four
 * keyframes; any other mode sets three.
 */
package unnamed;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.ui.unit.Dp;

public final class KeyframesLambda implements UnaryFunction {
    public final float dpOffset;
    public final int frameCount;
    public final int frameInterval;
    public final int mode;
    public final int startDelay;

    public KeyframesLambda(int startDelay, int frameInterval, float dpOffset, int frameCount, int mode) {
        this.mode = mode;
        this.startDelay = startDelay;
        this.frameInterval = frameInterval;
        this.frameCount = frameCount;
        this.dpOffset = dpOffset;
    }

    @Override
    public final Object invoke(Object config) {
        switch (this.mode) {
            case 0:
                KeyframesSpec.KeyframesSpecConfig keyframes = (KeyframesSpec.KeyframesSpecConfig) config;
                // Example: interval 100, count 3 and delay 400 give repeatTime 300 and duration
                // 700, with keyframes at 400 (0 dp), 500 (15 dp plus offset), 600 (offset minus 10
                // dp) and 700 (offset).
                int repeatTime = this.frameInterval * this.frameCount;
                int delay = this.startDelay;
                keyframes.setDurationMillis(repeatTime + delay);
                float quarter = 0.25f * delay;
                // The int cast truncates fractional times: with repeatTime 300 and delay 10, 302.5
                // becomes 302.
                keyframes.using(keyframes.at(Dp.box_impl(Dp.constructor_impl(0)), (int) (repeatTime + quarter)), EasingKt.getLinearEasing());
                float half = 0.5f * delay;
                float base = Dp.constructor_impl(15);
                float offset = this.dpOffset;
                keyframes.using(keyframes.at(Dp.box_impl(Dp.constructor_impl(base + offset)), (int) (repeatTime + half)), EasingKt.getLinearEasing());
                float threeQuarters = 0.75f * delay;
                keyframes.using(keyframes.at(Dp.box_impl(Dp.constructor_impl(offset - Dp.constructor_impl(10))), (int) (repeatTime + threeQuarters)), EasingKt.getLinearEasing());
                // The last keyframe sits exactly at the duration, so the animation ends on offset.
                keyframes.using(keyframes.at(Dp.box_impl(offset), repeatTime + delay), EasingKt.getLinearEasing());
                return UnitValue.INSTANCE;
            default:
                KeyframesSpec.KeyframesSpecConfig keyframes2 = (KeyframesSpec.KeyframesSpecConfig) config;
                int repeatTime2 = this.frameInterval * this.frameCount;
                int delay2 = this.startDelay;
                keyframes2.setDurationMillis(repeatTime2 + delay2);
                float fifth = 0.2f * delay2;
                float offset2 = this.dpOffset;
                // With the same numbers as mode 0, this branch places keyframes at 380 (offset),
                // 560 (15 dp plus offset) and 700 (0 dp).
                keyframes2.using(keyframes2.at(Dp.box_impl(offset2), (int) (repeatTime2 + fifth)), EasingKt.getLinearEasing());
                keyframes2.using(keyframes2.at(Dp.box_impl(Dp.constructor_impl(Dp.constructor_impl(15) + offset2)), (int) ((0.65f * delay2) + repeatTime2)), EasingKt.getLinearEasing());
                keyframes2.using(keyframes2.at(Dp.box_impl(Dp.constructor_impl(0)), repeatTime2 + delay2), EasingKt.getLinearEasing());
                return UnitValue.INSTANCE;
        }
    }
}
