/*
 * Screen that shows an amount taken from the launching intent, reading ozValue and a numeric unit
 * code and turning the code into a label for WaterSelectionScreen.Content. Both values are fixed
 * in onCreate before the content callback is registered; the amount is passed on unchanged,
 * whatever the unit.
 */
package com.ralvotia.waterminder.jetpack_compose.activity;

import android.os.Bundle;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.view.BaseActivity;

import e9.p_2;

import j0.l_2;
import j0.n_2;

import q8.x_2;

public final class WaterSelectionActivity extends BaseActivity {
    public WMApplication appData;
    private Bundle extras;
    private double ozValue;
    private int unit;
    private String unitLabel = "";

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppData(WMApplication.Companion.getInstance());
        extras = getIntent().getExtras();
        // Bundle defaults apply when keys are absent: ozValue becomes 0.0 and unit becomes 0,
        // which then goes through the same label mapping.
        ozValue = extras.getDouble("ozValue");
        unit = extras.getInt("unit");
        // Codes for WaterUnitMl and WaterUnitL both give "ML", WaterUnitOz gives "Oz", and any
        // code matching none of them falls back to "Oz".
        if (unit == WMApplication.WaterUnit.WaterUnitMl.toInt()) {
            unitLabel = "ML";
        } else if (unit == WMApplication.WaterUnit.WaterUnitOz.toInt()) {
            unitLabel = "Oz";
        } else if (unit == WMApplication.WaterUnit.WaterUnitL.toInt()) {
            unitLabel = "ML";
        } else {
            unitLabel = "Oz";
        }

        //Here to show amount
        final class ScreenContent extends p_2 implements d9.p_2 {
            ScreenContent() {
                super(2);
            }

            public final void content(l_2 composer, int changed) {
                // With changed & 0xb equal to 2 and composer.E() true, only composer.f() runs and
                // WaterSelectionScreen.Content is not called.
                if ((changed & 0xb) == 2 && composer.E()) {
                    composer.f();
                } else {
                    if (n_2.K()) {
                        n_2.V(-1646392948, changed, -1,
                                "com.ralvotia.waterminder.jetpack_compose.activity.WaterSelectionActivity.onCreate.<anonymous> (WaterSelectionActivity.kt:93)");
                    }
                    WaterSelectionScreen.Content(null, WaterSelectionActivity.this.getOzValue(),
                            WaterSelectionActivity.this.getUnitLabel(), composer, 0, 1);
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
        c.d_2.b(this, null, q0.c_2.c(-1646392948, true, new ScreenContent()), 1, null);
    }

    public final double getOzValue() {
        return ozValue;
    }

    public final String getUnitLabel() {
        return unitLabel;
    }
}
