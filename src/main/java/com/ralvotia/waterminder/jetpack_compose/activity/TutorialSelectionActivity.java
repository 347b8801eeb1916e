/*
 * Screen that reads an index and a selected value from the launching intent, notes whether the
 * display is round, and passes these with the shared WMApplication and the activity to
 * TutorialSelectionScreen.Content. All state is fixed in onCreate before the content callback is
 * registered; the callback captures selectedValue directly and reads the rest through getters.
 */
package com.ralvotia.waterminder.jetpack_compose.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.view.BaseActivity;

import e9.p_2;

import j0.l_2;
import j0.n_2;

import q8.x_2;

public final class TutorialSelectionActivity extends BaseActivity {
    private Bundle extras;
    private int index;
    private WMApplication appData;
    private boolean isScreenRound;

    public final boolean isScreenRound() {
        return isScreenRound;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appData = WMApplication.Companion.getInstance();
        Configuration configuration = getConfiguration();
        isScreenRound = configuration.isScreenRound();
        extras = getIntent().getExtras();
        // Bundle.getInt yields 0 when "index" is absent, so a missing extra looks the same as
        // index 0; a missing "selected_value" becomes the text "null".
        index = extras.getInt("index");
        final String selectedValue = String.valueOf(extras.getString("selected_value"));
        // Compose content of the screen
        final class ScreenContent extends p_2 implements d9.p_2 {
            ScreenContent() {
                super(2);
            }

            public final void content(l_2 composer, int changed) {
                // For changed = 2, changed & 0xb is 2, and with composer.E() true only
                // composer.f() runs; other masked values always reach TutorialSelectionScreen.
                if ((changed & 0xb) == 2 && composer.E()) {
                    composer.f();
                } else {
                    if (n_2.K()) {
                        n_2.V(-1857955678, changed, -1,
                                "com.ralvotia.waterminder.jetpack_compose.activity.TutorialSelectionActivity.onCreate.<anonymous> (TutorialSelectionActivity.kt:58)");
                    }
                    TutorialSelectionActivity activity = TutorialSelectionActivity.this;
                    TutorialSelectionScreen.Content(activity.getAppData(), activity.getIndex(), selectedValue,
                            null, activity, activity.isScreenRound(), composer, 32776, 8);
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
        c.d_2.b(this, null, q0.c_2.c(-1857955678, true, new ScreenContent()), 1, null);
    }

    public final WMApplication getAppData() {
        // Unlike the other screens, this getter has no unset check and returns the field as is,
        // null before onCreate.
        return appData;
    }

    public final int getIndex() {
        return index;
    }
}
