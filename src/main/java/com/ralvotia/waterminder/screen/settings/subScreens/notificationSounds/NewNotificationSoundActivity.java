/*
 * Shows a notification sound screen built with Compose inside a ComposeView hosted by a layout.
 * onCreate stores the application object and the view, gets a SoundPlayerViewModel from this
 * activity's store, and sets content in which themedSoundContent wraps soundContent in the phone
 * text theme. soundContent passes the activity, the application object, the view model and a
 * remembered ActionRunner callback to NotificationSoundInitView. The view model is captured by the
 * lambdas rather than held in a field.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds;

import com.ralvotia.waterminder.R;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ActionRunner;
import unnamed.PremiumActions;
import unnamed.NotificationSoundViewsKt;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhoneTheme;
import unnamed.SoundPlayerViewModel;
import unnamed.ViewIds2;

public final class NewNotificationSoundActivity extends PremiumActions {
    public static final int $stable = 0;

    public WMApplication appData;
    /**
     * Null until onCreate. Read it through getNotificationSoundsComposeView, which throws while
     * the field is unset.
     */
    public ComposeView notificationSoundsComposeView;

    /** inflate compose view and show ui*/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_notification_sound);

        // Must come before setContent, since soundContent reads appData through the throwing
        // getter.
        setAppData(WMApplication.instanceHolder.getInstatnce());
        setNotificationSoundsComposeView((ComposeView) findViewById(ViewIds2.notificationSoundsComposeView));

        // Obtain the view model from this activity's ViewModelStore
        SoundPlayerViewModel soundPlayerViewModel = new ViewModelProvider(this).get(SoundPlayerViewModel.class);

        // The view model comes from this activity's ViewModelStore, so the same instance is reused
        // after a configuration change, and it is captured by both content lambdas.
        getNotificationSoundsComposeView().setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-2140444396, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> themedSoundContent(this, soundPlayerViewModel, composer, changed)));
    }

    /**
     * Inner content of the theme. It skips in the same way as themedSoundContent when changed
     * reports no change and the composer may skip.
     */
    private static final Unit soundContent(NewNotificationSoundActivity newNotificationSoundActivity, SoundPlayerViewModel soundPlayerViewModel, Composer it, int changed) {
        if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1027663483, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.NewNotificationSoundActivity.onCreate.<anonymous>.<anonymous> (NewNotificationSoundActivity.kt:30)");
            }
            WMApplication wMApplication = newNotificationSoundActivity.getAppData();
            // True when the activity object differs from the one recorded at this slot in the
            // previous composition, for example after the activity is recreated.
            boolean changedInstance = it.changedInstance(newNotificationSoundActivity);

            Object objRememberedValue = it.rememberedValue();
            // A new ActionRunner is built on the first composition, when the slot holds the empty
            // marker, or when the activity changed. Other recompositions reuse one callback, and
            // the callback is rebuilt when the activity changes.
            if (changedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ActionRunner(newNotificationSoundActivity, 3);
                it.updateRememberedValue(objRememberedValue);
            }
            // The remembered slot holds Object, so the cast to Function0 relies on the slot
            // holding the ActionRunner stored just above.
            NotificationSoundViewsKt.NotificationSoundInitView(newNotificationSoundActivity, wMApplication, soundPlayerViewModel, (Function0) objRememberedValue, it, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


    private static final Unit themedSoundContent(NewNotificationSoundActivity newNotificationSoundActivity, SoundPlayerViewModel soundPlayerViewModel, Composer it, int changed) {
        // Runs unless the low two bits of changed equal 2 and the composer may skip. For example,
        // changed = 2 on an unchanged recomposition leads to skipToGroupEnd.
        if (it.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2140444396, changed, -1, "com.ralvotia.waterminder.screen.settings.subScreens.notificationSounds.NewNotificationSoundActivity.onCreate.<anonymous> (NewNotificationSoundActivity.kt:29)");
            }
            // Remembered so the theme gets the same content lambda on each recomposition. Its key
            // matches the one in soundContent's trace call.
            Function2 function2RememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1027663483, true, (Function2<Composer, Integer, Unit>) (composer, changed1) -> soundContent(newNotificationSoundActivity, soundPlayerViewModel, composer, changed1), it, 54);
            PhoneTheme.WaterMinderPhoneTextTheme(function2RememberComposableLambda, it, 6);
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
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        // Unreachable, because the call above always throws. It lets the method end without a
        // return.
        throw null;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }
    /**
     * Throws until onCreate stores the view through setNotificationSoundsComposeView.
     */
    public final ComposeView getNotificationSoundsComposeView() {
        ComposeView composeView = this.notificationSoundsComposeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationSoundsComposeView");
        throw null;
    }

    public final void setNotificationSoundsComposeView(ComposeView composeView) {
        this.notificationSoundsComposeView = composeView;
    }
}
