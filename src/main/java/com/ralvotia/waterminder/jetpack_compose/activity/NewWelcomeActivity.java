/*
 * Welcome screen that shows a pager through WelcomeScreen.Content and can jump straight to
 * NewMainActivity when a "skip_profile_wizard" broadcast arrives. The receiver is registered in
 * onCreate and unregistered in onDestroy, while isResumed, flipped in onResume and onPause,
 * decides whether a broadcast acts. removeDataListener at creation is mirrored by addDataListener
 * at destruction, so the data listener stays off for the screen's whole life.
 */
package com.ralvotia.waterminder.jetpack_compose.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.view.BaseActivity;

import e9.o_2;
import e9.p_2;

import j0.l_2;
import j0.n_2;

import q8.x_2;

import x.a0_2;
import x.y_2;

public final class NewWelcomeActivity extends BaseActivity {
    private boolean isResumed;
    public WMApplication appData;

    private final BroadcastReceiver skipWizardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast received while paused is dropped, not deferred, so the switch happens
            // only if the screen is in the foreground at that moment.
            if (NewWelcomeActivity.this.isResumed()) {
                NewWelcomeActivity.this.openMainActivity();
            }
        }
    };

    public final boolean isResumed() {
        return isResumed;
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppData(WMApplication.Companion.getInstance());
        // Compose content of the screen
        final class ScreenContent extends p_2 implements d9.p_2 {
            ScreenContent() {
                super(2);
            }

            public final void content(l_2 composer, int changed) {
                if ((changed & 0xb) == 2 && composer.E()) {
                    composer.f();
                } else {
                    if (n_2.K()) {
                        n_2.V(-984377300, changed, -1,
                                "com.ralvotia.waterminder.jetpack_compose.activity.NewWelcomeActivity.onCreate.<anonymous> (NewWelcomeActivity.kt:98)");
                    }
                    // The pager state is created with starting arguments 0 and 0.0F and with
                    // ConstantFour supplying 4, and the result is passed on to
                    // WelcomeScreen.Content.
                    y_2 pagerState = a0_2.g(0, 0.0F, ConstantFour.INSTANCE, composer, 438, 0);
                    NewWelcomeActivity activity = NewWelcomeActivity.this;
                    WelcomeScreen.Content(null, activity, activity.getAppData(), pagerState, composer, 576, 1);
                    if (n_2.K()) {
                        n_2.U();
                    }
                }
            }

            @Override
            public Object l0(Object composer, Object changed) {
                content((l_2) composer, ((Number) changed).intValue());
                return x_2.a;
            }
        }
        c.d_2.b(this, null, q0.c_2.c(-984377300, true, new ScreenContent()), 1, null);
        // Pairs with addDataListener in onDestroy; moving one without the other leaves the
        // listener state unbalanced.
        removeDataListener();

        // Register the skipWizardReceiver
        o3.a_2.b(this).c(skipWizardReceiver, new IntentFilter("skip_profile_wizard"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addDataListener();
        // Unregister the skipWizardReceiver
        o3.a_2.b(this).e(skipWizardReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before any later broadcast is handled, so skipWizardReceiver ignores events
        // arriving from here until onResume.
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    public final WMApplication getAppData() {
        WMApplication application = appData;
        if (application != null) {
            return application;
        }
        o_2.t("appData");
        return null;
    }

    public final void openMainActivity() {
        Intent mainIntent = new Intent(this, NewMainActivity.class);
        startActivity(mainIntent);
        // finish removes the welcome screen so going back from NewMainActivity does not return
        // here.
        finish();
    }
}
