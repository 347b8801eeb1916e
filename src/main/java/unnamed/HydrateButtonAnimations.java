/*
 * Builds the float keyframes animation spec for a rotation, taking the open keyframe model when
 * isOpen is true and the close model otherwise. The keyframe-building callback is cached in the
 * composer's remembered slot, so it is rebuilt only when the data or the chosen keyframe model
 * changes. Each branch opens its own replace group, which keeps the two cached callbacks in
 * separate slots.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class HydrateButtonAnimations {
    public static final AnimationSpec<Float> getRotationAnimationSpec(boolean isOpen, RotationDataModel data, Composer composer, int changedFlags) {
        // Throws NullPointerException at once when data is null.
        data.getClass();
        composer.startReplaceGroup(850452675);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(850452675, changedFlags, -1, "com.ralvotia.waterminder.screen.home.hydrateLayout.subViews.hydrateButton.getRotationAnimationSpec (HydrateButtonRotation.kt:9)");
        }
        if (isOpen) {
            composer.startReplaceGroup(-176299080);
            KeyFrameOpenModel keyframesModel = data.getKeyFrameOpenModel();
            // The flag bits select the case: with (changedFlags & 112) of 32 the data counts as
            // changed without asking, with 0 the composer is asked, and with 16 or 48 it counts as
            // unchanged. For 0, 0 ^ 48 = 48 > 32, so composer.changed(data) runs.
            boolean dataChanged = ((changedFlags & 112 ^ 48) > 32 && composer.changed(data)) || (changedFlags & 48) == 32;
            // The non-short-circuit | makes composer.changed(keyframesModel) run every time, so
            // the composer's slot reads keep the same order across recompositions.
            boolean changed = composer.changed(keyframesModel) | dataChanged;
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt when an input changed or when nothing has been remembered
            // yet, as on the first composition.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SwitchCallback(15, data, keyframesModel);
                composer.updateRememberedValue(rememberedValue);
            }
            KeyframesSpec<Float> animationSpecKeyframes = AnimationSpecKt.keyframes((Function1) rememberedValue);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // This closes the outer group opened at the top. The inner group must be ended first
            // and the trace ended before it.
            composer.endReplaceGroup();
            return animationSpecKeyframes;
        }
        composer.startReplaceGroup(-175655334);
        CloseAnimationModel keyframesModel2 = data.getKeyFrameCloseModel();
        boolean dataChanged2 = ((changedFlags & 112 ^ 48) > 32 && composer.changed(data)) || (changedFlags & 48) == 32;
        boolean changed2 = composer.changed(keyframesModel2) | dataChanged2;
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new SwitchCallback(16, data, keyframesModel2);
            composer.updateRememberedValue(rememberedValue2);
        }
        KeyframesSpec<Float> animationSpecKeyframes2 = AnimationSpecKt.keyframes((Function1) rememberedValue2);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return animationSpecKeyframes2;
    }
}
