/*
 * Hosts a Compose screen for logging a drink on a chosen date. onCreate reads the date, a
 * RefreshTarget matched by raw value and an optional serialized Water from the launching intent,
 * then sets the content of a ComposeView found in the inflated layout. The content nests three
 * composable bodies: the theme wraps a text-scale wrapper, which wraps LogOtherDrinkScreen, and
 * the outermost body also installs a back handler. The lazily resolved WMApplication and the
 * composeView are the shared state, and composeView must be assigned before getComposeView is
 * called.
 */
package com.ralvotia.waterminder.screen.logOtherDrinkActivity;

import kotlin.Unit;

import com.ralvotia.waterminder.R;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ActionFunction0;
import unnamed.FoldablePhoneTextScaleKt;
import unnamed.PremiumActions;
import unnamed.DateProvider;
import unnamed.OtherDrinkLogKt;
import unnamed.ReferenceInvoker;
import unnamed.RefreshTarget;
import unnamed.ThemeKt;
import unnamed.ViewIds2;
import unnamed.WindowLayoutInfoKt;

public final class LogOtherDrinkActivity extends PremiumActions {
    public static final int $stable;

    static {
        $stable = 0;
    }

    /**
     * Null until onCreate assigns it from the layout; getComposeView throws
     * UninitializedPropertyAccessException if it is read first.
     */
    public ComposeView composeView;

    /**
     * Looks up the instance held by WMApplication.instanceHolder on the first getAppData call,
     * which happens inside the screen body, and returns that same object afterwards.
     */
    public final kotlin.Lazy appDataDelegate = kotlin.LazyKt.lazy(() -> WMApplication.instanceHolder.getInstatnce());

    /**
     * These three static methods are the entry points the anonymous Function2 objects use to reach
     * the private composable bodies; each only forwards its arguments.
     */
    public static Unit invokeRootContent(LogOtherDrinkActivity logOtherDrinkActivity, String selectedDate, RefreshTarget refreshTarget, Water water, Composer composer, int i) {
        return onCreate$lambda$2(logOtherDrinkActivity, selectedDate, refreshTarget, water, composer, i);
    }

    public static Unit invokeThemedContent(LogOtherDrinkActivity logOtherDrinkActivity, String selectedDate, RefreshTarget refreshTarget, Water water, Composer composer, int i) {
        return onCreate$lambda$2$0(logOtherDrinkActivity, selectedDate, refreshTarget, water, composer, i);
    }

    public static Unit invokeScreenContent(LogOtherDrinkActivity logOtherDrinkActivity, String selectedDate, RefreshTarget refreshTarget, Water water, Composer composer, int i) {
        return onCreate$lambda$2$0$0(logOtherDrinkActivity, selectedDate, refreshTarget, water, composer, i);
    }

    public final WMApplication getAppData() {
        return (WMApplication) this.appDataDelegate.getValue();
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("composeView");
        return null;
    }

    /**
     * Outermost body: WaterMinderTheme around the themed body, followed by a back handler.
     */
    private static final Unit onCreate$lambda$2(final LogOtherDrinkActivity logOtherDrinkActivity, final String selectedDate, final RefreshTarget refreshTarget, final Water water, Composer composer, int i) {
        // When (i & 3) equals 2 and the composer allows skipping, the body is not run and
        // skipToGroupEnd keeps the previous output; otherwise it composes.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1169296954, i, -1, "com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity.onCreate.<anonymous> (LogOtherDrinkActivity.kt:52)");
            }
            // The lambda captures the date, target and water so the inner bodies get the values
            // resolved in onCreate.
            ThemeKt.WaterMinderTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1399859270, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = LogOtherDrinkActivity.invokeThemedContent(logOtherDrinkActivity, selectedDate, refreshTarget, water, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            }, composer, 54), composer, 6);
            boolean changedInstance = composer.changedInstance(logOtherDrinkActivity);
            Object remembered = composer.rememberedValue();
            // The back action is rebuilt only when the activity instance changed or nothing is
            // remembered yet, so recompositions reuse one Function0.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionFunction0(logOtherDrinkActivity, 23);
                composer.updateRememberedValue(remembered);
            }
            // Registers the remembered action with BackHandler for this composition.
            BackHandlerKt.BackHandler(false, (Function0) remembered, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Middle body: wraps the screen in FoldablePhoneTextScale and passes the captured values
     * through unchanged.
     */
    private static final Unit onCreate$lambda$2$0(final LogOtherDrinkActivity logOtherDrinkActivity, final String selectedDate, final RefreshTarget refreshTarget, final Water water, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1399859270, i, -1, "com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity.onCreate.<anonymous>.<anonymous> (LogOtherDrinkActivity.kt:55)");
            }
            FoldablePhoneTextScaleKt.FoldablePhoneTextScale((Function2) ComposableLambdaKt.rememberComposableLambda(-546388899, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = LogOtherDrinkActivity.invokeScreenContent(logOtherDrinkActivity, selectedDate, refreshTarget, water, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            }, composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Innermost body: builds LogOtherDrinkScreen from the app data, date, target, water and a
     * finish callback.
     */
    private static final Unit onCreate$lambda$2$0$0(LogOtherDrinkActivity logOtherDrinkActivity, String selectedDate, RefreshTarget refreshTarget, Water water, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-546388899, i, -1, "com.ralvotia.waterminder.screen.logOtherDrinkActivity.LogOtherDrinkActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (LogOtherDrinkActivity.kt:56)");
            }
            // The first composition of this body triggers the lazy lookup of the app data.
            WMApplication appData = logOtherDrinkActivity.getAppData();
            boolean changedInstance = composer.changedInstance(logOtherDrinkActivity);
            Object remembered = composer.rememberedValue();
            // Same remember pattern as the back action, so one onFinish reference exists per
            // activity instance.
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                // Wraps a reference to this activity's onFinish() so the screen can call it as a
                // Function0.
                ReferenceInvoker finishReference = new ReferenceInvoker(0, logOtherDrinkActivity, LogOtherDrinkActivity.class, "onFinish", "onFinish()V", 0, 8);
                composer.updateRememberedValue(finishReference);
                remembered = finishReference;
            }
            OtherDrinkLogKt.LogOtherDrinkScreen(logOtherDrinkActivity, appData, selectedDate, refreshTarget, water, (Function0) (ReferenceInvoker) remembered, false, composer, 0, 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final void setComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String currentDate;
        Water water;
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_log_other_drink);
        // The lookup relies on the layout set just above; a null result would make getComposeView
        // throw later.
        setComposeView((ComposeView) findViewById(ViewIds2.composeView));
        String stringExtra = getIntent().getStringExtra("selectedDate");
        if (stringExtra != null) {
            // An empty string is treated like a missing extra, so both fall back to DateProvider's
            // current date; any non-empty value is used as given.
            if (stringExtra.length() == 0) {
                stringExtra = null;
            }
            currentDate = stringExtra == null ? DateProvider.INSTANCE.getCurrentDate() : stringExtra;
        } else {
            currentDate = DateProvider.INSTANCE.getCurrentDate();
        }
        final String selectedDate = currentDate;
        // logDrinkSource defaults to 0 and must equal the raw value of some RefreshTarget. With no
        // match, NoSuchElementException is thrown and no content is set.
        int intExtra = getIntent().getIntExtra("logDrinkSource", 0);
        // Linear search over the RefreshTarget entries for the first one whose raw value equals
        // the extra; content is set only inside the matching branch.
        Iterator<RefreshTarget> it = ((Iterable<RefreshTarget>) RefreshTarget.getEntries()).iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
            }
            RefreshTarget refreshTarget = it.next();
            if (refreshTarget.getRawValue() == intExtra) {
                final RefreshTarget matchedTarget = refreshTarget;
                // Without a waterObj extra the screen receives a null Water.
                if (getIntent().hasExtra("waterObj")) {
                    // API 33 and later use the typed getSerializableExtra overload; older releases
                    // use the untyped one and cast, which throws ClassCastException for another
                    // Serializable type.
                    if (Build.VERSION.SDK_INT >= 33) {
                        water = getIntent().getSerializableExtra("waterObj", Water.class);
                    } else {
                        water = (Water) getIntent().getSerializableExtra("waterObj");
                    }
                } else {
                    water = null;
                }
                final Water selectedWater = water;
                // The final locals are captured here, so every composition uses the values
                // resolved in this call.
                getComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1169296954, true, new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        Unit result;
                        result = LogOtherDrinkActivity.invokeRootContent(LogOtherDrinkActivity.this, selectedDate, matchedTarget, selectedWater, (Composer) obj, ((Integer) obj2).intValue());
                        return result;
                    }
                }));
                // Returning here ends the loop on the first match, so later entries sharing the
                // same raw value are never used.
                return;
            }
        }
    }
}
