/*
 * Screen that reads a name from the launching intent and hands it, with the shared WMApplication
 * instance and the activity itself, to NameEntryScreen.Content inside a two-argument content
 * callback. onCreate must fill appData and name before the callback first runs, because content
 * reads both through the getters.
 */
package com.ralvotia.waterminder.jetpack_compose.activity;

import android.os.Bundle;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.view.BaseActivity;

import e9.o_2;
import e9.p_2;

import j0.l_2;
import j0.n_2;

import q8.x_2;

public final class EnterNameActivity extends BaseActivity {
    public WMApplication appData;
    private Bundle extras;
    private String name = "";

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppData(WMApplication.Companion.getInstance());
        extras = getIntent().getExtras();
        // The launching intent must carry extras; a missing "name" entry becomes the text "null"
        // through String.valueOf, never a null reference.
        name = String.valueOf(extras.getString("name"));
        // Compose content of the screen
        final class ScreenContent extends p_2 implements d9.p_2 {
            ScreenContent() {
                super(2);
            }

            public final void content(l_2 composer, int changed) {
                // With changed = 2 or 6, changed & 0xb is 2, so if composer.E() is also true only
                // composer.f() runs and NameEntryScreen is not called; changed = 3 gives 3 and
                // always reaches the body.
                if ((changed & 0xb) == 2 && composer.E()) {
                    composer.f();
                } else {
                    if (n_2.K()) {
                        n_2.V(-198880072, changed, -1,
                                "com.ralvotia.waterminder.jetpack_compose.activity.EnterNameActivity.onCreate.<anonymous> (EnterNameActivity.kt:65)");
                    }
                    NameEntryScreen.Content(EnterNameActivity.this.getName(),
                            EnterNameActivity.this.getAppData(), EnterNameActivity.this, composer, 576);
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
        c.d_2.b(this, null, q0.c_2.c(-198880072, true, new ScreenContent()), 1, null);
    }

    public final WMApplication getAppData() {
        WMApplication application = appData;
        if (application != null) {
            return application;
        }
        o_2.t("appData");
        return null;
    }

    public final String getName() {
        return name;
    }
}
