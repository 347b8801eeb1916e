/*
 * One function class whose variant, fixed at construction, chooses which unrelated single-argument
 * operation invoke performs. The operations are converting Compose geometry values to and from
 * animation vectors, building content transforms, quoting a water entry's id, decoding a keyframe
 * entry from a list, configuring keyframe specs, and passing work to placement and window-inset
 * helpers. Each variant casts the argument to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.WideNavigationRailKt$WideNavigationRailLayout$1$2;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import com.ralvotia.waterminder.common.model.water.Water;

import java.util.List;

public final class AnimationSpecLambda implements Function1 {
    /**
     * Cases 0 to 28 each have their own branch. The value 29, and any number outside 0 to 28,
     * falls to the default window-insets helper.
     */
    public final int variant;

    public AnimationSpecLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The keyframe variants configure their argument in place and return this Unit instance
        // instead of a value.
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        switch (i) {
            // Cases 0 to 11 pass the argument to vector-converter helpers. Even cases 0 to 8 take
            // an AnimationVector2D. Odd cases 1 to 7 take a Size, Offset, IntOffset or IntSize.
            // Case 9 takes a Rect, case 10 an AnimationVector4D and case 11 an AnimationVector1D.
            case 0:
                return VectorConvertersKt.i((AnimationVector2D) obj);
            case 1:
                return VectorConvertersKt.c((Size) obj);
            case 2:
                return VectorConvertersKt.o((AnimationVector2D) obj);
            case 3:
                return VectorConvertersKt.p((Offset) obj);
            case 4:
                return VectorConvertersKt.n((AnimationVector2D) obj);
            case 5:
                return VectorConvertersKt.k((IntOffset) obj);
            case 6:
                return VectorConvertersKt.m((AnimationVector2D) obj);
            case 7:
                return VectorConvertersKt.a((IntSize) obj);
            case 8:
                return VectorConvertersKt.h((AnimationVector2D) obj);
            case 9:
                return VectorConvertersKt.r((Rect) obj);
            case 10:
                return VectorConvertersKt.q((AnimationVector4D) obj);
            case 11:
                return VectorConvertersKt.j((AnimationVector1D) obj);
            // Cases 12 and 13 call getClass only to fail on a null scope, then ignore it, and both
            // return createContentTransform(100).
            case 12:
                ((AnimatedContentTransitionScope) obj).getClass();
                return PieChartKt.createContentTransform(100);
            case 13:
                ((AnimatedContentTransitionScope) obj).getClass();
                return PieChartKt.createContentTransform(100);
            case 14:
                Water water = (Water) obj;
                water.getClass();
                // Wraps the id in single quotes, so an id of abc becomes 'abc'.
                return "'" + water.getuniqueid() + "'";
            case 15:
                // The list needs at least three elements: a Float at index 0 and Integers at
                // indexes 1 and 2. A shorter list throws IndexOutOfBoundsException, and a null
                // element fails at getClass. For example, [0.5f, 10, 20] yields KeyframeEntry(0.5,
                // IntRange(10, 20, 1)).
                List list = (List) obj;
                list.getClass();
                Object item0 = list.get(0);
                item0.getClass();
                float floatValue = ((Float) item0).floatValue();
                IntRange defaultRange = IntRange.DEFAULT;
                Object item1 = list.get(1);
                item1.getClass();
                int intValue = ((Integer) item1).intValue();
                Object item2 = list.get(2);
                item2.getClass();
                return new KeyframeEntry(floatValue, new IntRange(intValue, ((Integer) item2).intValue(), 1));
            case 16:
                // Each at call takes a value and then a time. This spec runs for 1200 ms: value 0
                // at 100 ms, 0.5 at 400 ms, and an overshoot to 1.18 at 1000 ms. It then eases
                // with LinearOutSlowIn back to 1.0 at 1200 ms.
                KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig = (KeyframesSpec.KeyframesSpecConfig) obj;
                keyframesSpecConfig.getClass();
                keyframesSpecConfig.setDurationMillis(1200);
                keyframesSpecConfig.at(0.0f, Integer.valueOf((int) 100));
                keyframesSpecConfig.at(0.5f, Integer.valueOf((int) 400));
                keyframesSpecConfig.using(keyframesSpecConfig.at(Float.valueOf(1.18f), Integer.valueOf((int) 1000)), EasingKt.getLinearOutSlowInEasing());
                keyframesSpecConfig.at(Float.valueOf(1.0f), Integer.valueOf((int) 1200));
                return unitSingleton;
            case 17:
                // This is a shorter version of the same overshoot pattern, lasting 1150 ms: 0.2 at
                // 100 ms, 0.4 at 300 ms, 1.18 at 750 ms, then easing back to 1.0 at 1150 ms.
                KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig2 = (KeyframesSpec.KeyframesSpecConfig) obj;
                keyframesSpecConfig2.getClass();
                keyframesSpecConfig2.setDurationMillis(1150);
                keyframesSpecConfig2.at(Float.valueOf(0.2f), Integer.valueOf((int) 100));
                keyframesSpecConfig2.at(Float.valueOf(0.4f), Integer.valueOf((int) 300));
                keyframesSpecConfig2.using(keyframesSpecConfig2.at(Float.valueOf(1.18f), Integer.valueOf((int) 750)), EasingKt.getLinearOutSlowInEasing());
                keyframesSpecConfig2.at(Float.valueOf(1.0f), Integer.valueOf((int) 1150));
                return unitSingleton;
            case 18:
                // This is the fastest variant at 800 ms: 0 at 100 ms and 0.5 at 250 ms,
                // overshooting to 1.2 at 500 ms. The segment after that keyframe uses linear
                // easing instead of LinearOutSlowIn and lands on 1.0 at 800 ms.
                KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig3 = (KeyframesSpec.KeyframesSpecConfig) obj;
                keyframesSpecConfig3.getClass();
                keyframesSpecConfig3.setDurationMillis(800);
                keyframesSpecConfig3.at(Float.valueOf(0.0f), Integer.valueOf((int) 100));
                keyframesSpecConfig3.at(Float.valueOf(0.5f), Integer.valueOf((int) 250));
                keyframesSpecConfig3.using(keyframesSpecConfig3.at(Float.valueOf(1.2f), Integer.valueOf((int) 500)), EasingKt.getLinearEasing());
                keyframesSpecConfig3.at(Float.valueOf(1.0f), Integer.valueOf((int) 800));
                return unitSingleton;
            case 19:
                return WideNavigationRailKt$WideNavigationRailLayout$1$2.b((Placeable.PlacementScope) obj);
            case 20:
                // Cases 20 to 28, and the default, each pass a WindowInsetsHolder to a different
                // window-insets helper.
                return WindowInsetsPadding_androidKt.j((WindowInsetsHolder) obj);
            case 21:
                return WindowInsetsPadding_androidKt.g((WindowInsetsHolder) obj);
            case 22:
                return WindowInsetsPadding_androidKt.c((WindowInsetsHolder) obj);
            case 23:
                return WindowInsetsPadding_androidKt.b((WindowInsetsHolder) obj);
            case 24:
                return WindowInsetsPadding_androidKt.e((WindowInsetsHolder) obj);
            case 25:
                return WindowInsetsPadding_androidKt.k((WindowInsetsHolder) obj);
            case 26:
                return WindowInsetsPadding_androidKt.i((WindowInsetsHolder) obj);
            case 27:
                return WindowInsetsPadding_androidKt.d((WindowInsetsHolder) obj);
            case 28:
                return WindowInsetsPadding_androidKt.l((WindowInsetsHolder) obj);
            default:
                return WindowInsetsPadding_androidKt.f((WindowInsetsHolder) obj);
        }
    }
}
