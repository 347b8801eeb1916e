package com.ralvotia.waterminder.service.tiles;

import androidx.core.content.ContextCompat;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.view.SplashActivity;

import e9.o_2;

import j4.b0_2;
import j4.d_2;
import j4.e0_2;
import j4.e_2;
import j4.f0_2;
import j4.g0_2;
import j4.h0_2;
import j4.i0_2;
import j4.j0_2;
import j4.j1_2;
import j4.j_2;
import j4.l0_2;
import j4.l_2;
import j4.n1_2;
import j4.n_2;
import j4.o1_2;
import j4.p_2;
import j4.r0_2;
import j4.r_2;
import j4.s_2;
import j4.u_2;
import j4.v_2;
import j4.y_2;

import q8.m_2;

import tileconfig.HydrationTileConfig;

import tilemodel.ProgressInfo;

/**
 * Tile showing a droplet, today's percent, progress texts and a progress ring.
 */
public final class HydrationProgressTiles extends j1_2 {
    private final y_2 buildLabel(String text, d_2 deviceParameters) {
        y_2 label = new y_2.a_2().d(text).b(r_2.a(deviceParameters).b(j4.b_2.a(ContextCompat.getColor(this, R.color.white))).a()).a();
        o_2.f(label, "build(...)");
        return label;
    }

    private final u_2 buildLayout(ProgressInfo progressInfo, d_2 deviceParameters) {
        // The number shown is progress × 100, followed by a separate "%" element. The label joins
        // the leading and trailing texts with " • ".
        u_2 layout = new n_2.a_2().d(new e0_2.a_2().d(new b0_2.a_2().b("MainView").c(new j4.a_2.e_2.a_3().b(new j4.a_2.b_2.a_3().c(SplashActivity.class.getName()).d(getPackageName()).b()).a()).a()).a()).f(e_2.c()).c(e_2.c()).a(new n_2.a_2().a(new p_2.a_2().c(e_2.e()).f(e_2.c()).a(buildDropletImage()).a(new v_2.a_2().c(e_2.c()).f(e_2.e()).d(new e0_2.a_2().f(new f0_2.a_2().f(HydrationTileConfig.getContentPadding()).a()).a()).e(2).a(new p_2.a_2().a(new v_2.a_2().e(3).a(buildValueText(g9.a_2.c(progressInfo.getProgress() * 100) + "", deviceParameters)).a(buildPercentSign(deviceParameters)).b()).a(buildLabel(progressInfo.getLeadingText() + " • " + progressInfo.getTrailingText(), deviceParameters)).b()).b()).b()).a(buildBackgroundArc()).a(buildProgressArc(progressInfo.getProgress())).b()).b();
        o_2.f(layout, "build(...)");
        return layout;
    }

    private final y_2 buildPercentSign(d_2 deviceParameters) {
        y_2 percentSign = new y_2.a_2().d("%").b(r_2.a(deviceParameters).a()).a();
        o_2.f(percentSign, "build(...)");
        return percentSign;
    }

    private final y_2 buildValueText(String text, d_2 deviceParameters) {
        y_2 valueText = new y_2.a_2().d(text).b(r_2.c(deviceParameters).a()).a();
        o_2.f(valueText, "build(...)");
        return valueText;
    }

    private final j_2 buildProgressArc(float progress) {
        // The sweep is 360 × progress degrees; for example, 0.5 gives 180°. g clamps progress to
        // 0..1.
        j_2 arc = new j_2.a_2().a(new l_2.a_2().c(e_2.a(360.0f * progress)).b(j4.b_2.a(ContextCompat.getColor(this, R.color.colorPrimary))).d(HydrationTileConfig.getArcThickness()).a()).e(new e0_2.a_2().f(new f0_2.a_2().e(HydrationTileConfig.getArcPadding()).d(HydrationTileConfig.getArcPadding()).f(HydrationTileConfig.getArcPadding()).c(HydrationTileConfig.getArcPadding()).a()).a()).c(e_2.a(0.0f)).d(1).b();
        o_2.f(arc, "build(...)");
        return arc;
    }

    private final j_2 buildBackgroundArc() {
        // A full 360° ring behind the progress arc, sharing its thickness and padding.
        j_2 arc = new j_2.a_2().a(new l_2.a_2().c(e_2.a(360.0f)).b(j4.b_2.a(ContextCompat.getColor(this, R.color.progress_background_color))).d(HydrationTileConfig.getArcThickness()).a()).e(new e0_2.a_2().f(new f0_2.a_2().e(HydrationTileConfig.getArcPadding()).d(HydrationTileConfig.getArcPadding()).f(HydrationTileConfig.getArcPadding()).c(HydrationTileConfig.getArcPadding()).a()).a()).c(e_2.a(0.0f)).d(1).b();
        o_2.f(arc, "build(...)");
        return arc;
    }

    private final s_2 buildDropletImage() {
        // The id "img_droplet" must equal the resource key registered in b.
        s_2 dropletImage = new s_2.a_2().f(HydrationTileConfig.getImageSize()).c(HydrationTileConfig.getImageSize()).e("img_droplet").a();
        o_2.f(dropletImage, "build(...)");
        return dropletImage;
    }

    @Override // j4.j1_2
    protected b8.d_2<l0_2> b(g0_2 requestParams) {
        o_2.g(requestParams, "requestParams");
        // Version "0" must match the version set on the tile in g.
        b8.d_2<l0_2> resources = b8.a_2.a(new l0_2.a_2().c("0").a("img_droplet", new j0_2.a_2().b(new i0_2.a_2().b(R.drawable.ic_water_blue).a()).a()).b());
        o_2.f(resources, "immediateFuture(...)");
        return resources;
    }

    @Override // j4.j1_2
    protected b8.d_2<r0_2> g(h0_2 requestParams) {
        o_2.g(requestParams, "requestParams");
        WMApplication application = WMApplication.Companion.getInstance();
        m_2<Float, Float> goalAndIntake = ProgressCalculator.Companion.getGoalAndIntake(application);
        float floatValue = goalAndIntake.a().floatValue();
        float floatValue1 = goalAndIntake.b().floatValue();
        // Intake 1000 with goal 2000 gives 0.5. Ratios at or above 1 become 1. A zero goal with
        // zero intake gives NaN, which becomes 0.
        float floatValue2 = floatValue1 / floatValue;
        if (floatValue2 >= 1.0f) {
            floatValue2 = 1.0f;
        } else if (Float.isNaN(floatValue2)) {
            floatValue2 = 0.0f;
        }
        // the last two flags take their default values
        q8.r_2 texts = AppEventTracker.getProgressTexts$default(AppEventTracker.INSTANCE, application, floatValue1, floatValue, false, false, 24, null);
        ProgressInfo progressInfo = new ProgressInfo((String) texts.a(), (String) texts.b(), floatValue2);
        d_2 deviceParameters = requestParams.b();
        o_2.d(deviceParameters);
        // 3600000 ms is one hour.
        b8.d_2<r0_2> tile = b8.a_2.a(new r0_2.a_2().c("0").b(3600000L).d(new n1_2.a_2().a(o1_2.a(buildLayout(progressInfo, deviceParameters))).b()).a());
        o_2.f(tile, "immediateFuture(...)");
        return tile;
    }
}
