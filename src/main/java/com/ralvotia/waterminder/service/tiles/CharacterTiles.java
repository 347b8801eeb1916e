/*
 * Serves a tile that shows the selected character as one image, drawn for the current progress
 * toward the daily goal. onTileRequest lays out a padded box holding that image and stores a new
 * random resources version in CharacterTileConfig. onTileResourcesRequest reads that version back
 * and supplies the image under the id image_character as inline PNG bytes from renderCharacterPng.
 * The two handlers thus share the version held in CharacterTileConfig, and the image bytes reflect
 * progress at the time resources are requested. Tapping the image opens LaunchActivity.
 */
package com.ralvotia.waterminder.service.tiles;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import characterart.CharacterBitmapFactory;

import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.LaunchActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.wear.protolayout.ModifiersBuilders.Clickable;
import androidx.wear.protolayout.ModifiersBuilders.Modifiers;
import androidx.wear.protolayout.DimensionBuilders;
import androidx.wear.protolayout.ModifiersBuilders.Padding;
import androidx.wear.tiles.RequestBuilders.ResourcesRequest;
import androidx.wear.tiles.RequestBuilders.TileRequest;
import androidx.wear.protolayout.ResourceBuilders.ImageResource;
import androidx.wear.tiles.TileService;
import androidx.wear.protolayout.ResourceBuilders.InlineImageResource;
import androidx.wear.protolayout.ResourceBuilders.Resources;
import androidx.wear.protolayout.TimelineBuilders.Timeline;
import androidx.wear.protolayout.LayoutElementBuilders.Box;
import androidx.wear.protolayout.TimelineBuilders.TimelineEntry;
import androidx.wear.protolayout.LayoutElementBuilders.Column;
import androidx.wear.tiles.TileBuilders.Tile;
import androidx.wear.protolayout.LayoutElementBuilders.Image;
import androidx.wear.protolayout.LayoutElementBuilders.LayoutElement;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import kotlin.Pair;

import tileconfig.CharacterTileConfig;

import wearhelper.CharacterDrawables;

public final class CharacterTiles extends TileService {
    /**
     * The resource id image_character must match the key registered in onTileResourcesRequest.
     * Width and height both take the configured image size, and a tap launches LaunchActivity in
     * this package with no extras.
     */
    private final Image buildCharacterImage() {
        Image characterImage = new Image.Builder().setModifiers(new Modifiers.Builder().setClickable(new Clickable.Builder().setId("CharacterView").setOnClick(new androidx.wear.protolayout.ActionBuilders.LaunchAction.Builder().setAndroidActivity(new androidx.wear.protolayout.ActionBuilders.AndroidActivity.Builder().setClassName(LaunchActivity.class.getName()).setPackageName(getPackageName()).build()).build()).build()).build()).setWidth(CharacterTileConfig.getImageSize()).setHeight(CharacterTileConfig.getImageSize()).setResourceId("image_character").build();
        Intrinsics.checkNotNullExpressionValue(characterImage, "build(...)");
        return characterImage;
    }

    private final LayoutElement buildCharacterLayout() {
        // The box fills the tile and holds a full-size column whose only child is the character
        // image.
        Box layout = new Box.Builder().setModifiers(new Modifiers.Builder().build()).setWidth(DimensionBuilders.expand()).setHeight(DimensionBuilders.expand()).setModifiers(new Modifiers.Builder().setPadding(new Padding.Builder().setAll(CharacterTileConfig.getContentPadding()).build()).build()).addContent(new Column.Builder().setHeight(DimensionBuilders.expand()).setWidth(DimensionBuilders.expand()).addContent(buildCharacterImage()).build()).build();
        Intrinsics.checkNotNullExpressionValue(layout, "build(...)");
        return layout;
    }

    @Override // j4.j1_2
    protected ListenableFuture<Resources> onTileResourcesRequest(ResourcesRequest requestParams) {
        Intrinsics.checkNotNullParameter(requestParams, "requestParams");
        WMApplication application = WMApplication.Companion.getInstance();
        CharacterDrawables.Companion characterDrawables = CharacterDrawables.Companion;
        // An id of 0 falls back to the default drawable id, requested with the flag false.
        int drawableId = characterDrawables.getDrawableId(application, application.getSelectedCharacter());
        Drawable drawable = ContextCompat.getDrawable(application, drawableId == 0 ? characterDrawables.getDefaultDrawableId(false, application) : drawableId);
        Intrinsics.checkNotNull(drawable);
        Drawable.ConstantState constantState = drawable.getConstantState();
        Intrinsics.checkNotNull(constantState);
        // Fresh drawables from the constant state give the minimum width and height, which become
        // the pixel size declared for the inline image. A null drawable or constant state throws
        // at the checks above.
        int minimumWidth = constantState.newDrawable().getMinimumWidth();
        Drawable.ConstantState constantState2 = drawable.getConstantState();
        Intrinsics.checkNotNull(constantState2);
        int minimumHeight = constantState2.newDrawable().getMinimumHeight();
        // The version read here is the one the latest onTileRequest stored, so this image set
        // belongs to that tile.
        ListenableFuture<Resources> resources = Futures.immediateFuture(new Resources.Builder().setVersion(CharacterTileConfig.getResourcesVersion()).addIdToImageMapping("image_character", new ImageResource.Builder().setInlineResource(new InlineImageResource.Builder().setData(renderCharacterPng()).setHeightPx(minimumHeight).setWidthPx(minimumWidth).setFormat(0).build()).build()).build());
        Intrinsics.checkNotNullExpressionValue(resources, "immediateFuture(...)");
        return resources;
    }

    @Override // j4.j1_2
    protected ListenableFuture<Tile> onTileRequest(TileRequest requestParams) {
        Intrinsics.checkNotNullParameter(requestParams, "requestParams");
        // Throws when the request has no device configuration, although this layout does not read
        // it.
        Intrinsics.checkNotNull(requestParams.getDeviceConfiguration());
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // a fresh version makes the tile reload the character image
        CharacterTileConfig.setResourcesVersion(uuid);
        // The tile carries a single timeline entry and asks for a refresh after 3600000 ms, one
        // hour.
        ListenableFuture<Tile> tile = Futures.immediateFuture(new Tile.Builder().setResourcesVersion(CharacterTileConfig.getResourcesVersion()).setFreshnessIntervalMillis(3600000L).setTileTimeline(new Timeline.Builder().addTimelineEntry(TimelineEntry.fromLayoutElement(buildCharacterLayout())).build()).build());
        Intrinsics.checkNotNullExpressionValue(tile, "immediateFuture(...)");
        return tile;
    }

    public final byte[] renderCharacterPng() {
        WMApplication application = WMApplication.Companion.getInstance();
        // The bitmap is drawn from the current progress ratio and the selected character. PNG is
        // lossless, so the quality argument 100 does not change the bytes.
        Bitmap bitmap = CharacterBitmapFactory.Companion.createBitmap(this, getProgressRatio(), application.getSelectedCharacter());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns intake over goal, capped at 1, with NaN mapped to 0. Goal 2000 with intake 1500
     * gives 0.75, and intake 2600 gives 1.3, capped to 1. Goal 0 with intake 0 gives NaN and so 0,
     * while goal 0 with any positive intake gives infinity, which the first check caps to 1.
     */
    public final float getProgressRatio() {
        WMApplication application = WMApplication.Companion.getInstance();
        Pair<Float, Float> goalAndIntake = ProgressCalculator.Companion.getGoalAndIntake(application);
        float floatValue = goalAndIntake.getFirst().floatValue();
        float floatValue2 = goalAndIntake.getSecond().floatValue() / floatValue;
        if (floatValue2 >= 1.0f) {
            return 1.0f;
        }
        if (Float.isNaN(floatValue2)) {
            return 0.0f;
        }
        return floatValue2;
    }
}
