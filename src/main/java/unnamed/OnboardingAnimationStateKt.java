/*
 * Compose helpers that keep a float Animatable across saved state and drive it as the progress of
 * an onboarding Lottie animation. rememberOnboardingLottieProgress first remembers a float
 * animation starting at 0 through rememberOnboardingFloatAnimation, then a saveable long state,
 * then a TutorialAutoAdvance block built from the composition, the enabled flag, the duration, the
 * animation and that long state. It launches that block as an effect keyed on the composition and
 * the enabled flag, and returns the animation value as read-only State. Both functions wrap their
 * body in trace start and end calls when tracing is on.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import kotlin.jvm.functions.Function0;

/**
 * Saveable animation state used by the onboarding screens.
 */
public abstract class OnboardingAnimationStateKt {

    /**
     * One saver built from two function objects is shared by every call of
     * rememberOnboardingFloatAnimation.
     */
    public static final Saver onboardingFloatSaver = SaverKt.Saver(new SwitchFunction2(4),
            new MappingFunction(23));

    public static final Saver<Animatable<Float, AnimationVector1D>, Float> getOnboardingFloatAnimationSaver() {
        return onboardingFloatSaver;
    }

    public static final Animatable<Float, AnimationVector1D> rememberOnboardingFloatAnimation(
            final float initialValue,
            Composer composer,
            int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -578928890,
                    changed,
                    -1,
                    "com.ralvotia.waterminder.screen.newTutorial.helper.rememberOnboardingFloatAnimation (OnboardingAnimationState.kt:25)");
        }
        // With no inputs, rememberSaveable never discards a stored value because an input changed.
        Object[] inputs = new Object[0];

        Saver saver = onboardingFloatSaver;
        // The initializer is created again when the initial value changed or is known to differ.
        boolean flagVal = ((changed & 14) ^ 6) > 4 && composer.changed(initialValue) || (changed & 6) == 4;
        Object factory;
        Object next = composer.rememberedValue();
        // A new FloatValueSupplier is stored when nothing is remembered yet or the initial value
        // changed. Otherwise the remembered supplier is reused, so rememberSaveable gets the same
        // initializer object on each recomposition.
        if (flagVal || next == Composer.Companion.getEmpty()) {
            FloatValueSupplier supplier = new FloatValueSupplier(initialValue, 0);
            composer.updateRememberedValue(supplier);
            factory = supplier;
        } else factory = next;
        Animatable animatable = (Animatable) RememberSaveableKt
                .rememberSaveable(inputs, saver, (Function0) factory, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return animatable;
    }

    public static final State<Float> rememberOnboardingLottieProgress(
            LottieComposition lottieComposition,
            boolean enabled,
            Long duration,
            Composer composer,
            int changed,
            int defaults) {
        // Bit 2 of defaults marks enabled as omitted, and bit 4 marks duration as omitted. For
        // example, defaults of 6 give enabled true and a null duration.
        if ((defaults & 2) != 0) {
            enabled = true;
        }
        Long durationOrNull = (defaults & 4) != 0 ? null : duration;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    437768524,
                    changed,
                    -1,
                    "com.ralvotia.waterminder.screen.newTutorial.helper.rememberOnboardingLottieProgress (OnboardingAnimationState.kt:33)");
        }
        Animatable<Float, AnimationVector1D> progress;
        // Passing 6 means the constant 0 is known not to change. The check in the callee gives ((6
        // & 14) ^ 6) = 0, which is not above 4, and (6 & 6) = 6, not 4, so its supplier is made
        // only on the first composition.
        progress = rememberOnboardingFloatAnimation(
                0.0f,
                composer,
                6);
        Object[] inputs = new Object[0];
        Object stateFactory;
        stateFactory = composer.rememberedValue();
        Composer.Companion companion;
        companion = Composer.Companion;
        // The SnapValueSupplier factory is created once and reused as the initializer of the
        // saveable long state.
        if (stateFactory == companion.getEmpty()) {
            SnapValueSupplier supplier = new SnapValueSupplier(8);
            composer.updateRememberedValue(supplier);
            stateFactory = supplier;
        }
        final MutableLongState mutableLongState = (MutableLongState) RememberSaveableKt.rememberSaveable(
                inputs,
                (Function0) stateFactory,
                composer,
                48);
        Boolean enabledKey;
        enabledKey = enabled;
        boolean invalid;
        // invalid ends up true if any input the block captures has changed: the composition,
        // enabled, the long state, the duration or the animation.
        invalid = composer.changedInstance(lottieComposition);

        // Bits 4-6 of the changed flags tell whether the enabled argument is known to have changed.
        boolean enabledChanged = (48 ^ (changed & 112)) > 32 && composer.changed(enabled) || (changed & 48) == 32;
        invalid |= enabledChanged;
        invalid |= composer.changed(mutableLongState);

        // Bits 7-9 of the changed flags tell whether the duration argument is known to have changed.
        boolean durationChanged = ((changed & 896) ^ 384) > 256 && composer.changed(durationOrNull) || (changed & 384) == 256;
        invalid |= durationChanged;
        invalid |= composer.changedInstance(progress);
        Object next;
        next = composer.rememberedValue();
        // A new TutorialAutoAdvance is built only when an input changed. Otherwise the remembered
        // one is passed again, so the effect gets the same block object.
        if (invalid || next == companion.getEmpty()) {
            final Animatable animatable = progress;
            TutorialAutoAdvance autoAdvance = new TutorialAutoAdvance(
                    lottieComposition,
                    enabled,
                    durationOrNull,
                    animatable,
                    mutableLongState,
                    null,
                    2);
            composer.updateRememberedValue(autoAdvance);
            next = autoAdvance;
        }

        // The effect restarts only when the composition or enabled changes. A new duration alone
        // replaces the remembered block without restarting an effect that is already running.
        // changed & 126 keeps only bits 1 to 6, the change flags of the first two parameters.
        EffectsKt.LaunchedEffect(
                lottieComposition,
                enabledKey,
                (SuspendFunction2) next,
                composer,
                changed & 126);
        State<Float> floatValueState;
        // The caller gets a read-only view of the animation value, so only the effect block moves
        // it.
        floatValueState = progress.asState();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return floatValueState;
    }
}
