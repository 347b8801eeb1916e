package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt;
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

public abstract class WindowLayoutInfoKt {
    public static final void AdaptivePane(Modifier _modifier, ScopedComposable content, Composer $composer, int $changed, int $default) {
        content.getClass();
        Composer $composer2 = $composer.startRestartGroup(483600437);
        int $dirty;
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(_modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        Modifier modifier;
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            modifier = ($default & 1) != 0 ? Modifier.Companion : _modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(483600437, $dirty, -1, "com.ralvotia.waterminder.common.customui.jetpack.AdaptivePane (WindowLayoutInfo.kt:97)");
            }
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, ComposableLambdaKt.rememberComposableLambda(1396763019, true, new AdaptivePaneContentLambda(content, 3), $composer2, 54), $composer2, ($dirty & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
            modifier = _modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AdaptivePaneUpdateLambda(modifier, content, $changed, $default, 1));
        }
    }

    private static final Unit AdaptivePane$lambda$0(ScopedComposable content, BoxWithConstraintsScope BoxWithConstraints, Composer $composer, int $changed) {
        BoxWithConstraints.getClass();
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1396763019, $changed, -1, "com.ralvotia.waterminder.common.customui.jetpack.AdaptivePane.<anonymous> (WindowLayoutInfo.kt:99)");
            }
            CompositionLocalKt.CompositionLocalProvider(ResponsiveTextKt.getLocalResponsiveWidth().provides(Dp.box_impl(BoxWithConstraints.getMaxWidth_D9Ej5fM())), ComposableLambdaKt.rememberComposableLambda(-1037959605, true, new AdaptivePaneInnerLambda(9, content, BoxWithConstraints), $composer, 54), $composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit AdaptivePane$lambda$0$0(ScopedComposable $content, BoxWithConstraintsScope $BoxWithConstraints, Composer $composer, int it) {
        if ($composer.shouldExecute((it & 3) != 2, it & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1037959605, it, -1, "com.ralvotia.waterminder.common.customui.jetpack.AdaptivePane.<anonymous>.<anonymous> (WindowLayoutInfo.kt:100)");
            }
            $content.invoke($BoxWithConstraints, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final void FoldablePhoneTextScale(SuspendFunction2 content, Composer $composer, int $changed) {
        content.getClass();
        Composer $composer2 = $composer.startRestartGroup(-2099840387);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 4 : 2;
        }
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2099840387, $dirty, -1, "com.ralvotia.waterminder.common.customui.jetpack.FoldablePhoneTextScale (WindowLayoutInfo.kt:149)");
            }
            Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean invalid$iv = $composer2.changed($composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).smallestScreenWidthDp);
            Object $dirty2 = $composer2.rememberedValue();
            if (invalid$iv || $dirty2 == Composer.Companion.getEmpty()) {
                $dirty2 = Boolean.valueOf(isFoldableDevice(context));
                $composer2.updateRememberedValue($dirty2);
            }
            if (((Boolean) $dirty2).booleanValue()) {
                $composer2.startReplaceGroup(-146030943);
                CompositionLocalKt.CompositionLocalProvider(ResponsiveTextKt.getLocalMaxResponsiveFontScale().provides(Float.valueOf(1.0f)), content, $composer2, ($dirty << 3) & 112 | ProvidedValue.$stable);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-145928116);
                content.invoke($composer2, $dirty & 14);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableLambdaWrapper3($changed, 8, content));
        }
    }

    public static Unit adaptivePaneContent(ScopedComposable content, BoxWithConstraintsScope BoxWithConstraints, Composer $composer, int $changed) {
        return AdaptivePane$lambda$0(content, BoxWithConstraints, $composer, $changed);
    }

    public static Unit adaptivePaneInnerContent(ScopedComposable $content, BoxWithConstraintsScope $BoxWithConstraints, Composer $composer, int it) {
        return AdaptivePane$lambda$0$0($content, $BoxWithConstraints, $composer, it);
    }

    public static final boolean isFoldableDevice(Context context) {
        context.getClass();
        if (Build.VERSION.SDK_INT < 30) {
            return false;
        }
        return context.getPackageManager().hasSystemFeature("android.hardware.sensor.hinge_angle") && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static final ConfigOverrideContext createPhoneContext(Context $this$createPhoneContext) {
        ConfigOverrideContext phoneContext;
        Configuration phoneConfig = new Configuration($this$createPhoneContext.getResources().getConfiguration());
        phoneConfig.smallestScreenWidthDp = Math.min(phoneConfig.smallestScreenWidthDp, 599);
        Context context = $this$createPhoneContext;
        Resources.Theme theme = $this$createPhoneContext.getTheme();
        phoneContext = new ConfigOverrideContext(context, theme);
        phoneContext.applyOverrideConfiguration(phoneConfig);
        return phoneContext;
    }

    public static final PhoneType rememberWindowLayoutInfo(Activity activity, Composer $composer, int $changed) {
        activity.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(816744498, $changed, -1, "com.ralvotia.waterminder.common.customui.jetpack.rememberWindowLayoutInfo (WindowLayoutInfo.kt:79)");
        }
        WindowSizeClass windowSizeClass = AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(activity, $composer, $changed & 14);
        Configuration config = (Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        boolean isLandscape = config.screenWidthDp > config.screenHeightDp;
        boolean invalid$iv = $composer.changed(windowSizeClass) | $composer.changed(isLandscape);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            windowSizeClass.getClass();
            if (!WindowWidthSizeClass.equals_impl0(windowSizeClass.getWidthSizeClass_Y0FxcvE(), WindowWidthSizeClass.Companion.getCompact_Y0FxcvE())
                    && !WindowHeightSizeClass.equals_impl0(windowSizeClass.getHeightSizeClass_Pt018CI(), WindowHeightSizeClass.Companion.getCompact_Pt018CI())) {
                boolean isExpandedHeight = WindowHeightSizeClass.equals_impl0(windowSizeClass.getHeightSizeClass_Pt018CI(), WindowHeightSizeClass.Companion.getExpanded_Pt018CI());
                boolean isWideLayout = false;
                if (WindowWidthSizeClass.equals_impl0(windowSizeClass.getWidthSizeClass_Y0FxcvE(), WindowWidthSizeClass.Companion.getExpanded_Y0FxcvE()) && (!isExpandedHeight || isLandscape)) {
                    isWideLayout = true;
                }
                it$iv = new PhoneType(true, isWideLayout, !isWideLayout && isExpandedHeight);
            } else {
                it$iv = PhoneType.companion.getPhone();
            }
            $composer.updateRememberedValue(it$iv);
        }
        PhoneType phoneConfig = (PhoneType) it$iv;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return phoneConfig;
    }
}
