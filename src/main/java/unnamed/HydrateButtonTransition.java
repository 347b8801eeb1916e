/*
 * Builds the Dp keyframe animation spec for a button's horizontal transition from a
 * TransitionDataModel, choosing the open or close keyframe model by the open flag. Each branch
 * runs in its own Compose replace group and caches the keyframes builder lambda, a SwitchCallback,
 * in the composition. The lambda is rebuilt only when the data model or its keyframe model
 * changes.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

public abstract class HydrateButtonTransition {

    public static final AnimationSpec<Dp> getXTransitionAnimationSpec(boolean open, TransitionDataModel transitionDataModel, Composer composer, int changed) {
        transitionDataModel.getClass();
        composer.startReplaceGroup(1911100610);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1911100610, changed, -1, "com.ralvotia.waterminder.screen.home.hydrateLayout.subViews.hydrateButton.getXTransitionAnimationSpec (HydrateButtonTransition.kt:13)");
        }
        if (open) {
            composer.startReplaceGroup(-488052263);
            LabelLayout4 labelLayout4 = transitionDataModel.getKeyFrameOpenModel();
            // These are the change bits for the second parameter, under mask 0x70. A value of 0x20
            // marks the model as changed directly, 0x10 skips the check, and 0 (or bits above
            // 0x30) defers to composer.changed.
            boolean modelChanged = (changed & 0x70 ^ 0x30) > 32 && composer.changed(transitionDataModel) || (changed & 0x30) == 32;
            // The non-short-circuit | ensures composer.changed runs on every pass, so the keyframe
            // model is compared each time.
            boolean invalid = composer.changed(labelLayout4) | modelChanged;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new SwitchCallback(17, transitionDataModel, labelLayout4);
                composer.updateRememberedValue(remembered);
            }
            KeyframesSpec<Dp> spec = AnimationSpecKt.keyframes((Function1) remembered);
            // The inner group, the trace and the outer group are closed in that order so that
            // start and end calls stay balanced on this early return.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return spec;
        }
        // The close branch mirrors the open one, with its own group key and SwitchCallback case 18
        // built from the close keyframe model.
        composer.startReplaceGroup(-487408517);
        BarLabelLayout barLabelLayout = transitionDataModel.getKeyFrameCloseModel();
        boolean modelChanged2 = (changed & 0x70 ^ 0x30) > 32 && composer.changed(transitionDataModel) || (changed & 0x30) == 32;
        boolean invalid2 = composer.changed(barLabelLayout) | modelChanged2;
        Object remembered2 = composer.rememberedValue();
        if (invalid2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new SwitchCallback(18, transitionDataModel, barLabelLayout);
            composer.updateRememberedValue(remembered2);
        }
        KeyframesSpec<Dp> spec2 = AnimationSpecKt.keyframes((Function1) remembered2);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return spec2;
    }
}
