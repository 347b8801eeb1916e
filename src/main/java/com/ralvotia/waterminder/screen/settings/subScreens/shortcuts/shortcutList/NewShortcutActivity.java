/*
 * Inflates a layout, looks up its ComposeView and fills it with the shortcut list in the phone
 * text theme. onCreate stores the app instance and the view through their setters, then takes a
 * LockStateHolder from the activity's ViewModelStore before setting content. mainContent builds
 * the inner layer as a remembered lambda and wraps it in the theme. secondaryContent passes the
 * activity, app instance, holder and a remembered back callback to ShortcutListInitView. The
 * getters throw until the setters have run, so the composables rely on onCreate having finished
 * its setup first.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList;

import com.ralvotia.waterminder.R;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionRunner;
import unnamed.LockStateHolder;
import unnamed.PhoneTheme;
import unnamed.PremiumActions;
import unnamed.ShortcutContentFunction;
import unnamed.ShortcutListInitViewKt;

/**
 * Hosts the Compose shortcut list screen. The LockStateHolder comes from this activity's
 * ViewModelStore; ShortcutContentFunction calls mainContent (kind 0) and secondaryContent.
 */
public final class NewShortcutActivity extends PremiumActions {
    public static final int $stable = 8;

    /**
     * Set in onCreate through setAppData and read through getAppData, which throws while it is
     * still null.
     */
    public WMApplication appData;
    public ComposeView shortCutComposeView;
    /**
     * Read directly by secondaryContent; set in onCreate before the content is installed.
     */
    public LockStateHolder shortcutViewModel;

    /** inflate compose view and show ui*/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_shortcut);

        setAppData(WMApplication.instanceHolder.getInstatnce());
        // Must follow setContentView, since the view comes from the inflated layout.
        setShortCutComposeView((ComposeView) findViewById(R.id.shortCutComposeView));
        this.shortcutViewModel = new ViewModelProvider(this).get(LockStateHolder.class);

        // Installed last, after every field the composables read has been set.
        getShortCutComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1447125350, true, new ShortcutContentFunction(this, 0)));
    }

    /**
     * Outer content: wraps secondaryContent in the phone text theme. Key -1447125350 matches the
     * one given to composableLambdaInstance in onCreate.
     */
    public static final Unit mainContent(NewShortcutActivity activity, Composer it, int changed) {
        // Runs the body unless the change flags show no change and the composer may skip, in which
        // case skipToGroupEnd keeps the previous output.
        if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace start and end come in pairs and run only while a composition trace is
            // recorded; the string labels the trace section.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1447125350, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.NewShortcutActivity.onCreate.<anonymous> (NewShortcutActivity.kt:29)");
            }
            // Key 1289163099 is the same one secondaryContent passes to traceEventStart, so the
            // inner lambda and its trace section match.
            Function2 content = ComposableLambdaKt.rememberComposableLambda(1289163099, true, new ShortcutContentFunction(activity, 1), it, 54);
            PhoneTheme.WaterMinderPhoneTextTheme(content, it, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Inner content: the shortcut list with a remembered back callback that closes this activity.
     */
    public static final Unit secondaryContent(NewShortcutActivity activity, Composer it, int changed) {
        if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1289163099, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.shortcutList.NewShortcutActivity.onCreate.<anonymous>.<anonymous> (NewShortcutActivity.kt:30)");
            }
            // changedInstance and rememberedValue are called in the same order on every
            // composition, because the composer matches remembered slots by position.
            boolean changedInstance = it.changedInstance(activity);
            // Rebuilt only when the activity instance changes, so the Function0 keeps its identity
            // across recompositions.
            Object onBack = it.rememberedValue();
            // Empty marks the first composition, when nothing has been remembered in this slot
            // yet.
            if (changedInstance || onBack == Composer.Companion.getEmpty()) {
                onBack = new ActionRunner(activity, 7);
                it.updateRememberedValue(onBack);
            }
            ShortcutListInitViewKt.ShortcutListInitView(activity, activity.getAppData(), activity.shortcutViewModel, (Function0) onBack, it, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Never returns null. An unset field throws.
     */
    public final WMApplication getAppData() {
        WMApplication wMApplication = this.appData;
        if (wMApplication != null) {
            return wMApplication;
        }
        // throwUninitializedPropertyAccessException always throws; the throw null after it only
        // ends the branch without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    /**
     * Throws the same way as getAppData when called before onCreate has set the view.
     */
    public final ComposeView getShortCutComposeView() {
        ComposeView composeView = this.shortCutComposeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shortCutComposeView");
        throw null;
    }

    public final void setShortCutComposeView(ComposeView composeView) {
        this.shortCutComposeView = composeView;
    }
}
