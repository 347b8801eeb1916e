/*
 * Publishes the day's intake percentage, capped at 100, as a value between the bounds 0 and 100.
 * The value is labelled with the title text and with the formatted intake amount from
 * ProgressCalculator. The request handler answers only for the RANGED_VALUE type and adds a tap
 * intent built for this component, while c builds the same data with no intent.
 */
package com.ralvotia.waterminder.service.complication;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.wear.watchface.complications.data.r_2;
import androidx.wear.watchface.complications.data.v_2;

import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;

import complications.ComplicationKind;

import e9.o_2;

import q4.j_2;
import q4.k_2;

import q8.m_2;

import u8.d_2;

import wearhelper.ComplicationIntents;

public final class ProgressWithTextComplication extends k_2 {
    private androidx.wear.watchface.complications.data.a_2 buildComplicationData(PendingIntent pendingIntent) {
        WMApplication application = WMApplication.Companion.getInstance();
        m_2<Float, Integer> intakeAndPercent = ProgressCalculator.Companion.getIntakeAndPercent(application);
        float floatValue = intakeAndPercent.a().floatValue();
        int intValue = intakeAndPercent.b().intValue();
        // Percent goes past 100 once intake exceeds the goal, e.g. 130 becomes 100, which keeps
        // the value inside the 0 to 100 bounds passed below.
        if (intValue > 100) {
            intValue = 100;
        }
        return new v_2.a_2(intValue, 0.0f, 100.0f, androidx.wear.watchface.complications.data.b_2.b).g(new r_2.a_2(application.getTitleText()).a()).f(new r_2.a_2(ProgressCalculator.Companion.formatAmount(floatValue)).a()).e(pendingIntent).a();
    }

    @Override // q4.k_2
    public androidx.wear.watchface.complications.data.a_2 c(androidx.wear.watchface.complications.data.c_2 type) {
        o_2.g(type, "type");
        // No tap intent is attached on this path.
        return buildComplicationData(null);
    }

    @Override // q4.k_2
    public Object i(j_2 request, d_2<? super androidx.wear.watchface.complications.data.a_2> continuation) {
        // Any other requested type gets null instead of data.
        if (request.b() != androidx.wear.watchface.complications.data.c_2.RANGED_VALUE) {
            return null;
        }
        return buildComplicationData(ComplicationIntents.Companion.createTapIntent(this, request, new ComponentName(this, ProgressWithTextComplication.class), ComplicationKind.RANGED_VALUE));
    }
}
