package com.ralvotia.waterminder.service.tiles;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import b8.d_2;

import characterart.CharacterBitmapFactory;

import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.view.SplashActivity;

import e9.o_2;

import j4.b0_2;
import j4.e0_2;
import j4.e_2;
import j4.f0_2;
import j4.g0_2;
import j4.h0_2;
import j4.j0_2;
import j4.j1_2;
import j4.k0_2;
import j4.l0_2;
import j4.n1_2;
import j4.n_2;
import j4.o1_2;
import j4.p_2;
import j4.r0_2;
import j4.s_2;
import j4.u_2;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import q8.m_2;

import tileconfig.CharacterTileConfig;

import wearhelper.CharacterDrawables;

/**
 * Tile showing the selected character, rendered as a PNG whose look depends on today's progress
 * ratio.
 */
public final class CharacterTiles extends j1_2 {
    private final s_2 buildCharacterImage() {
        // The id "image_character" must equal the resource key registered in b, or the image has
        // nothing to show.
        s_2 characterImage = new s_2.a_2().d(new e0_2.a_2().d(new b0_2.a_2().b("CharacterView").c(new j4.a_2.e_2.a_3().b(new j4.a_2.b_2.a_3().c(SplashActivity.class.getName()).d(getPackageName()).b()).a()).a()).a()).f(CharacterTileConfig.getImageSize()).c(CharacterTileConfig.getImageSize()).e("image_character").a();
        o_2.f(characterImage, "build(...)");
        return characterImage;
    }

    private final u_2 buildCharacterLayout() {
        n_2 layout = new n_2.a_2().d(new e0_2.a_2().a()).f(e_2.c()).c(e_2.c()).d(new e0_2.a_2().f(new f0_2.a_2().b(CharacterTileConfig.getContentPadding()).a()).a()).a(new p_2.a_2().c(e_2.c()).f(e_2.c()).a(buildCharacterImage()).b()).b();
        o_2.f(layout, "build(...)");
        return layout;
    }

    @Override // j4.j1_2
    protected d_2<l0_2> b(g0_2 requestParams) {
        o_2.g(requestParams, "requestParams");
        WMApplication application = WMApplication.Companion.getInstance();
        CharacterDrawables.Companion characterDrawables = CharacterDrawables.Companion;
        // A drawable id of 0 falls back to the default character drawable.
        int drawableId = characterDrawables.getDrawableId(application, application.getSelectedCharacter());
        Drawable drawable = ContextCompat.getDrawable(application, drawableId == 0 ? characterDrawables.getDefaultDrawableId(false, application) : drawableId);
        // Size is read from fresh copies made through the drawable's constant state. Both the
        // drawable and its state must be non-null, or the checks here throw.
        o_2.d(drawable);
        Drawable.ConstantState constantState = drawable.getConstantState();
        o_2.d(constantState);
        int minimumWidth = constantState.newDrawable().getMinimumWidth();
        Drawable.ConstantState constantState2 = drawable.getConstantState();
        o_2.d(constantState2);
        int minimumHeight = constantState2.newDrawable().getMinimumHeight();
        // The declared width and height come from the drawable's minimum size, not from the
        // rendered bitmap. The version must match the one set on the tile in g.
        d_2<l0_2> resources = b8.a_2.a(new l0_2.a_2().c(CharacterTileConfig.getResourcesVersion()).a("image_character", new j0_2.a_2().c(new k0_2.a_2().b(renderCharacterPng()).d(minimumHeight).e(minimumWidth).c(0).a()).a()).b());
        o_2.f(resources, "immediateFuture(...)");
        return resources;
    }

    @Override // j4.j1_2
    protected d_2<r0_2> g(h0_2 requestParams) {
        o_2.g(requestParams, "requestParams");
        o_2.d(requestParams.b());
        String uuid = UUID.randomUUID().toString();
        o_2.f(uuid, "toString(...)");
        // a fresh version makes the tile reload the character image
        CharacterTileConfig.setResourcesVersion(uuid);
        // 3600000 ms is one hour.
        d_2<r0_2> tile = b8.a_2.a(new r0_2.a_2().c(CharacterTileConfig.getResourcesVersion()).b(3600000L).d(new n1_2.a_2().a(o1_2.a(buildCharacterLayout())).b()).a());
        o_2.f(tile, "immediateFuture(...)");
        return tile;
    }

    /**
     * Renders the character at the current progress ratio and encodes it as PNG. PNG is lossless,
     * so the quality argument of 100 has no effect.
     */
    public final byte[] renderCharacterPng() {
        WMApplication application = WMApplication.Companion.getInstance();
        Bitmap bitmap = CharacterBitmapFactory.Companion.createBitmap(this, getProgressRatio(), application.getSelectedCharacter());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns intake divided by goal, clamped to at most 1. For example, 1500/2000 gives 0.75, and
     * 2500/2000 gives 1. A goal of 0 with intake 0 gives NaN, which becomes 0. A goal of 0 with
     * positive intake gives Infinity, which becomes 1.
     */
    public final float getProgressRatio() {
        WMApplication application = WMApplication.Companion.getInstance();
        m_2<Float, Float> goalAndIntake = ProgressCalculator.Companion.getGoalAndIntake(application);
        float floatValue = goalAndIntake.a().floatValue();
        float floatValue2 = goalAndIntake.b().floatValue() / floatValue;
        // NaN fails every comparison, so it passes this check and is caught by the isNaN test
        // below.
        if (floatValue2 >= 1.0f) {
            return 1.0f;
        }
        if (Float.isNaN(floatValue2)) {
            return 0.0f;
        }
        return floatValue2;
    }
}
