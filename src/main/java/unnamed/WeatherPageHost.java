/*
 * Composable weather step of onboarding. It reads the selected weather from the step state and
 * remembers a selection callback built from the weather, colors, application, host view and view
 * model. It then hands everything to the shared scrollable onboarding layout. Standard Compose
 * change flags decide whether the body runs or is skipped. A restart scope is registered so the
 * runtime can call the function again with the same arguments.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;

/* compiled from: WeatherPageView.kt */
public abstract class WeatherPageHost {
    public static final void WeatherPageView_ZkgLGzA(OnboardingViewModel viewModel, WMApplication application, GoalProgressState stepState, long backgroundColor, long titleColor, Composer $composer, int $changed) {
        int i;
        Composer startRestartGroup = $composer.startRestartGroup(576299379);
        // Each parameter has a 3-bit slot in $changed. When the caller leaves a slot's state bits
        // at zero, the composer is asked and a "changed" or "same" bit is set for that slot.
        if (($changed & 6) == 0) {
            i = (startRestartGroup.changedInstance(viewModel) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= startRestartGroup.changedInstance(application) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= startRestartGroup.changed(stepState) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            i |= startRestartGroup.changed(backgroundColor) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            i |= startRestartGroup.changed(titleColor) ? 16384 : 8192;
        }
        // The body is skipped only when all five slots report "same" and bit 0 is clear. In that
        // case (i & 9363) equals 9362 and the previous output is reused.
        if (startRestartGroup.shouldExecute((i & 9363) != 9362, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(576299379, i, -1, "com.ralvotia.waterminder.screen.newTutorial.subViews.onboarding.weather.WeatherPageView (WeatherPageView.kt:23)");
            }
            WaterTemperature temp = stepState.getSelectedWeather();
            View view = (View) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // The test (i & 57344) == 16384 is true when titleColor changed. The callback is
            // rebuilt whenever the weather, titleColor, application, view or view model changes,
            // or when nothing is remembered yet.
            boolean invalid = startRestartGroup.changed(temp.ordinal()) | (i & 57344) == 16384 | startRestartGroup.changedInstance(application) | startRestartGroup.changedInstance(view) | startRestartGroup.changedInstance(viewModel);
            Object cached = startRestartGroup.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                Object value = new ListContent(temp, titleColor, application, view, viewModel, 6);
                startRestartGroup.updateRememberedValue(value);
                cached = value;
            }
            c44 onSelect = (c44) cached;
            // The flags are remapped to the layout's parameter order. Application moves from slot
            // 1 to 0, stepState from 2 to 1, viewModel from 0 to 2 and backgroundColor from 3 to
            // 4. The value 3072 marks the content lambda in slot 3 as static.
            int shifted = i >> 3;
            OnboardingScrollableLayoutKt.OnboardingScrollableLayout_yrwZFoE(application, stepState, viewModel, WeatherPageLambdas.content, backgroundColor, onSelect, startRestartGroup, shifted & 112 | (shifted & 14 | 3072) | i << 6 & 896 | i << 3 & 57344);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The restart scope is null when nothing was read that can invalidate it. Otherwise it
        // re-invokes this function through PageViewUpdater with the original $changed.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PageViewUpdater(viewModel, application, stepState, backgroundColor, titleColor, $changed, 4));
        }
    }
}
