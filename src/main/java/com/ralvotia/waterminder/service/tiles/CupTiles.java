package com.ralvotia.waterminder.service.tiles;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.view.SplashActivity;
import com.ralvotia.waterminder.vo.Cup;
import com.ralvotia.waterminder.vo.water.WaterData;

import j4.a0_2;
import j4.b0_2;
import j4.c0_2;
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
import j4.o_2;
import j4.p_2;
import j4.q_2;
import j4.r0_2;
import j4.s_2;
import j4.u_2;
import j4.v_2;
import j4.y_2;
import j4.z_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l4.c_2;

import q8.m_2;
import q8.r_2;

import repository.CupRepository;

import tileconfig.CupTileConfig;

import tilemodel.ProgressInfo;

/**
 * Tile showing up to five cups over a ring that tracks today's progress.
 */
public final class CupTiles extends j1_2 {
    private final s_2 buildCupImage(Cup cupData) {
        // The image id is the cup id as text, and it must equal a resource key registered in b.
        // Color.parseColor throws IllegalArgumentException if the cup color string can't be
        // parsed.
        s_2 cupImage = new s_2.a_2().f(CupTileConfig.getImageSize()).b(new o_2.a_2().b(new j4.b_2.a_2.a_3().b(Color.parseColor(cupData.getcupColor())).a()).a()).c(CupTileConfig.getImageSize()).e(String.valueOf(cupData.getID())).a();
        e9.o_2.f(cupImage, "build(...)");
        return cupImage;
    }

    private final u_2 buildCupItem(Cup cupData) {
        // Each item carries the cup id under "cupIdTiles", with SplashActivity's class name and
        // this package name. Its background is the cup color blended toward black.
        n_2 cupItem = new n_2.a_2().c(CupTileConfig.getItemSize()).f(CupTileConfig.getItemSize()).d(new e0_2.a_2().d(new b0_2.a_2().b(String.valueOf(cupData.getID())).c(new j4.a_2.e_2.a_3().b(new j4.a_2.b_2.a_3().a("cupIdTiles", j4.a_2.a(cupData.getID())).c(SplashActivity.class.getName()).d(getPackageName()).b()).a()).a()).c(new a0_2.a_2().c(e_2.b(1.0f)).b(colorFromHex(cupData.getcupColor())).a()).b(new z_2.a_2().c(new c0_2.a_2().b(CupTileConfig.getCornerRadius()).a()).b(j4.b_2.a(darkenColor(Color.parseColor(cupData.getcupColor())))).a()).a()).a(new v_2.a_2().f(CupTileConfig.getItemSize()).c(CupTileConfig.getItemSize()).e(2).a(new p_2.a_2().f(CupTileConfig.getItemSize()).c(CupTileConfig.getItemSize()).d(2).e(new e0_2.a_2().f(new f0_2.a_2().e(CupTileConfig.getItemSidePadding()).d(CupTileConfig.getItemSidePadding()).f(CupTileConfig.getItemVerticalPadding()).a()).a()).c(CupTileConfig.getItemSize()).a(buildCupImage(cupData)).a(buildCupLabel(cupData)).b()).b()).b();
        e9.o_2.f(cupItem, "build(...)");
        return cupItem;
    }

    private final u_2 buildCupLayout(Context context, d_2 deviceParameters, List<Cup> allCups, ProgressInfo progressInfo) {
        // Children go in this order: the cup chart, the full background ring, then the progress
        // arc. Both rings share the same thickness and padding, so they line up.
        n_2 layout = new n_2.a_2().d(new e0_2.a_2().a()).f(e_2.c()).c(e_2.c()).a(new n_2.a_2().a(new p_2.a_2().c(e_2.c()).f(e_2.c()).e(new e0_2.a_2().b(new z_2.a_2().a()).a()).a(buildCupChart(deviceParameters, allCups, progressInfo)).b()).a(buildBackgroundArc()).a(buildProgressArc(progressInfo.getProgress())).b()).b();
        e9.o_2.f(layout, "build(...)");
        return layout;
    }

    private final y_2 buildCupLabel(Cup cupData) {
        WMApplication application = WMApplication.Companion.getInstance();
        WaterData.Companion companion = WaterData.Companion;
        // The cup size is converted to the user's unit and formatted, then the unit label is
        // appended.
        y_2 cupLabel = new y_2.a_2().c(new e0_2.a_2().f(new f0_2.a_2().f(CupTileConfig.getLabelPadding()).a()).a()).d(companion.formatCupSizeAsPerUnit(companion.getCupSizeAsPerUnit(cupData.getCupSize(), cupData.getdrinkType(), application), application) + application.getUnitLabel()).b(new q_2.a_2().c(e_2.d(8.0f)).b(colorFromHex(cupData.getcupColor())).d(500).a()).a();
        e9.o_2.f(cupLabel, "run(...)");
        return cupLabel;
    }

    /**
     * The chart text is the leading text, a dot, and the percent. For example, progress 0.75
     * passes 75.0 to formatPercent.
     */
    private final c_2 buildCupChart(d_2 deviceParameters, List<Cup> allCups, ProgressInfo progressInfo) {
        c_2.a_2 chartBuilder = new c_2.a_2(deviceParameters);
        l4.b_2.a_2 cupsBuilder = new l4.b_2.a_2();
        // at most five cups are shown
        Iterator iterator = r8.q_2.s0(allCups, allCups.size() <= 5 ? allCups.size() : 5).iterator();
        while (iterator.hasNext()) {
            cupsBuilder.a(buildCupItem((Cup) iterator.next()));
        }
        c_2 chart = chartBuilder.g(cupsBuilder.b()).h(buildTextElement(progressInfo.getLeadingText() + " • " + ProgressCalculator.Companion.formatPercent(progressInfo.getProgress() * 100) + "%", deviceParameters)).a();
        e9.o_2.f(chart, "build(...)");
        return chart;
    }

    private final y_2 buildTextElement(String text, d_2 deviceParameters) {
        y_2 textElement = new y_2.a_2().d(text).b(new q_2.a_2().c(e_2.d(12.0f)).b(colorFromHex("#FFFFFF")).d(500).a()).a();
        e9.o_2.f(textElement, "build(...)");
        return textElement;
    }

    private final j_2 buildProgressArc(float progress) {
        // The sweep is 360 × progress degrees; for example, 0.75 gives 270°. Progress must stay
        // within 0..1 to fit in one ring, which g ensures.
        j_2 arc = new j_2.a_2().a(new l_2.a_2().c(e_2.a(360.0f * progress)).b(j4.b_2.a(ContextCompat.getColor(this, R.color.colorPrimary))).d(CupTileConfig.getArcThickness()).a()).e(new e0_2.a_2().f(new f0_2.a_2().e(CupTileConfig.getArcPadding()).d(CupTileConfig.getArcPadding()).f(CupTileConfig.getArcPadding()).c(CupTileConfig.getArcPadding()).a()).a()).c(e_2.a(0.0f)).d(1).b();
        e9.o_2.f(arc, "build(...)");
        return arc;
    }

    private final j_2 buildBackgroundArc() {
        // A full 360° ring, drawn behind the progress arc as its track.
        j_2 arc = new j_2.a_2().a(new l_2.a_2().c(e_2.a(360.0f)).b(j4.b_2.a(ContextCompat.getColor(this, R.color.progress_background_color))).d(CupTileConfig.getArcThickness()).a()).e(new e0_2.a_2().f(new f0_2.a_2().e(CupTileConfig.getArcPadding()).d(CupTileConfig.getArcPadding()).f(CupTileConfig.getArcPadding()).c(CupTileConfig.getArcPadding()).a()).a()).c(e_2.a(0.0f)).d(1).b();
        e9.o_2.f(arc, "build(...)");
        return arc;
    }

    public final j4.b_2.a_2 colorFromHex(String color) {
        e9.o_2.g(color, "color");
        j4.b_2.a_2 colorProp = j4.b_2.a(Color.parseColor(color));
        e9.o_2.f(colorProp, "argb(...)");
        return colorProp;
    }

    public final int darkenColor(int color) {
        // -16777216 is opaque black (0xFF000000). A ratio of 0.8 keeps 20% of the original, so
        // 0xFFFF0000 becomes about 0xFF330000.
        return ColorUtils.blendARGB(color, -16777216, 0.8f);
    }

    public final List<Cup> getCups() {
        WMApplication application = WMApplication.Companion.getInstance();
        return CupRepository.Companion.getCups(application, true);
    }

    @Override // j4.j1_2
    protected b8.d_2<l0_2> b(g0_2 requestParams) {
        e9.o_2.g(requestParams, "requestParams");
        // Version "2" must match the version set on the tile in g.
        l0_2.a_2 resourcesBuilder = new l0_2.a_2().c("2");
        e9.o_2.f(resourcesBuilder, "setVersion(...)");
        List<Cup> cups = getCups();
        WMApplication application = WMApplication.Companion.getInstance();
        // Registers an icon for each of the first five cups at most, keyed by cup id to match the
        // image ids in buildCupImage. With no cups, only the version is set.
        if (!cups.isEmpty()) {
            Cup cup = cups.get(0);
            String valueOf = String.valueOf(cup.getID());
            j0_2.a_2 imageResourceBuilder = new j0_2.a_2();
            i0_2.a_2 androidResourceBuilder = new i0_2.a_2();
            AppEventTracker appEventTracker = AppEventTracker.INSTANCE;
            resourcesBuilder.a(valueOf, imageResourceBuilder.b(androidResourceBuilder.b(appEventTracker.getCupIconResId(cup.getcupIcon(), application)).a()).a());
            if (cups.size() > 1) {
                Cup cup2 = cups.get(1);
                resourcesBuilder.a(String.valueOf(cup2.getID()), new j0_2.a_2().b(new i0_2.a_2().b(appEventTracker.getCupIconResId(cup2.getcupIcon(), application)).a()).a());
            }
            if (cups.size() > 2) {
                Cup cup3 = cups.get(2);
                resourcesBuilder.a(String.valueOf(cup3.getID()), new j0_2.a_2().b(new i0_2.a_2().b(appEventTracker.getCupIconResId(cup3.getcupIcon(), application)).a()).a());
            }
            if (cups.size() > 3) {
                Cup cup4 = cups.get(3);
                resourcesBuilder.a(String.valueOf(cup4.getID()), new j0_2.a_2().b(new i0_2.a_2().b(appEventTracker.getCupIconResId(cup4.getcupIcon(), application)).a()).a());
            }
            if (cups.size() > 4) {
                Cup cup5 = cups.get(4);
                resourcesBuilder.a(String.valueOf(cup5.getID()), new j0_2.a_2().b(new i0_2.a_2().b(appEventTracker.getCupIconResId(cup5.getcupIcon(), application)).a()).a());
            }
        }
        b8.d_2<l0_2> resources = b8.a_2.a(resourcesBuilder.b());
        e9.o_2.f(resources, "immediateFuture(...)");
        return resources;
    }

    @Override // j4.j1_2
    protected b8.d_2<r0_2> g(h0_2 requestParams) {
        e9.o_2.g(requestParams, "requestParams");
        d_2 deviceParameters = requestParams.b();
        e9.o_2.d(deviceParameters);
        WMApplication application = WMApplication.Companion.getInstance();
        // b fetches cups through the same call. Both lists must agree in order, or image ids won't
        // find their icons.
        ArrayList<Cup> cups = CupRepository.Companion.getCups(application, true);
        m_2<Float, Float> goalAndIntake = ProgressCalculator.Companion.getGoalAndIntake(application);
        float floatValue = goalAndIntake.a().floatValue();
        float floatValue1 = goalAndIntake.b().floatValue();
        // Same clamp as elsewhere. Intake 1500 with goal 2000 gives 0.75; a zero goal gives NaN
        // (becomes 0) or Infinity (becomes 1).
        float floatValue2 = floatValue1 / floatValue;
        if (floatValue2 >= 1.0f) {
            floatValue2 = 1.0f;
        } else if (Float.isNaN(floatValue2)) {
            floatValue2 = 0.0f;
        }
        // the last two flags take their default values
        r_2 texts = AppEventTracker.getProgressTexts$default(AppEventTracker.INSTANCE, application, floatValue1, floatValue, false, false, 24, null);
        ProgressInfo progressInfo = new ProgressInfo((String) texts.a(), (String) texts.b(), floatValue2);
        // 3600000 ms is one hour.
        b8.d_2<r0_2> tile = b8.a_2.a(new r0_2.a_2().c("2").b(3600000L).d(new n1_2.a_2().a(o1_2.a(buildCupLayout(this, deviceParameters, cups, progressInfo))).b()).a());
        e9.o_2.f(tile, "immediateFuture(...)");
        return tile;
    }
}
