/*
 * Serves a tile showing daily hydration progress: a droplet image, the percentage in large type
 * with a smaller % sign, a caption joining the leading and trailing amount texts, and an arc that
 * fills a ring in proportion to progress. onTileRequest computes the capped ratio from goal and
 * intake, gets the texts from WaterUtils.getAmountTexts and builds the layout.
 * onTileResourcesRequest supplies the droplet drawable under img_droplet. Both use resources
 * version "0", which pairs the layout with that image, and a tap anywhere on the tile opens
 * LaunchActivity.
 */
package com.ralvotia.waterminder.service.tiles;

import androidx.core.content.ContextCompat;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.LaunchActivity;

import androidx.wear.protolayout.ActionBuilders;
import androidx.wear.protolayout.ColorBuilders;
import androidx.wear.protolayout.DeviceParametersBuilders.DeviceParameters;
import androidx.wear.protolayout.DimensionBuilders;
import androidx.wear.protolayout.LayoutElementBuilders.Arc;
import androidx.wear.protolayout.LayoutElementBuilders.ArcLine;
import androidx.wear.protolayout.LayoutElementBuilders.Box;
import androidx.wear.protolayout.LayoutElementBuilders.Column;
import androidx.wear.protolayout.LayoutElementBuilders.FontStyles;
import androidx.wear.protolayout.LayoutElementBuilders.Image;
import androidx.wear.protolayout.LayoutElementBuilders.LayoutElement;
import androidx.wear.protolayout.LayoutElementBuilders.Row;
import androidx.wear.protolayout.LayoutElementBuilders.Text;
import androidx.wear.protolayout.ModifiersBuilders.Clickable;
import androidx.wear.protolayout.ModifiersBuilders.Modifiers;
import androidx.wear.protolayout.ModifiersBuilders.Padding;
import androidx.wear.protolayout.ResourceBuilders.AndroidImageResourceByResId;
import androidx.wear.protolayout.ResourceBuilders.ImageResource;
import androidx.wear.protolayout.ResourceBuilders.Resources;
import androidx.wear.protolayout.TimelineBuilders.Timeline;
import androidx.wear.protolayout.TimelineBuilders.TimelineEntry;
import androidx.wear.tiles.RequestBuilders.ResourcesRequest;
import androidx.wear.tiles.RequestBuilders.TileRequest;
import androidx.wear.tiles.TileBuilders.Tile;
import androidx.wear.tiles.TileService;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import tileconfig.HydrationTileConfig;

import tilemodel.ProgressInfo;

public final class HydrationProgressTiles extends TileService {
    private final Text buildLabel(String text, DeviceParameters deviceParameters) {
        // Caption style sized from the device parameters, recolored to the app's white color
        // resource.
        Text label = new Text.Builder().setText(text).setFontStyle(FontStyles.caption1(deviceParameters).setColor(ColorBuilders.argb(ContextCompat.getColor(this, R.color.white))).build()).build();
        Intrinsics.checkNotNullExpressionValue(label, "build(...)");
        return label;
    }

    private final LayoutElement buildLayout(ProgressInfo progressInfo, DeviceParameters deviceParameters) {
        // The outer box fills the tile and takes the tap. The inner box stacks the content column,
        // then the background ring, then the progress arc on top. The column puts the droplet
        // above a row with the percentage and % sign, and the caption sits beneath them. The
        // percentage is progress times 100 rounded by roundToInt, e.g. 0.456 gives 45.6 and then
        // 46. roundToInt throws on NaN, which onTileRequest rules out by mapping NaN to 0.
        LayoutElement layout = new Box.Builder().setModifiers(new Modifiers.Builder().setClickable(new Clickable.Builder().setId("MainView").setOnClick(new ActionBuilders.LaunchAction.Builder().setAndroidActivity(new ActionBuilders.AndroidActivity.Builder().setClassName(LaunchActivity.class.getName()).setPackageName(getPackageName()).build()).build()).build()).build()).setWidth(DimensionBuilders.expand()).setHeight(DimensionBuilders.expand()).addContent(new Box.Builder().addContent(new Column.Builder().setHeight(DimensionBuilders.wrap()).setWidth(DimensionBuilders.expand()).addContent(buildDropletImage()).addContent(new Row.Builder().setHeight(DimensionBuilders.expand()).setWidth(DimensionBuilders.wrap()).setModifiers(new Modifiers.Builder().setPadding(new Padding.Builder().setTop(HydrationTileConfig.getContentPadding()).build()).build()).setVerticalAlignment(2).addContent(new Column.Builder().addContent(new Row.Builder().setVerticalAlignment(3).addContent(buildValueText(MathKt.roundToInt(progressInfo.getProgress() * 100) + "", deviceParameters)).addContent(buildPercentSign(deviceParameters)).build()).addContent(buildLabel(progressInfo.getLeadingText() + " • " + progressInfo.getTrailingText(), deviceParameters)).build()).build()).build()).addContent(buildBackgroundArc()).addContent(buildProgressArc(progressInfo.getProgress())).build()).build();
        Intrinsics.checkNotNullExpressionValue(layout, "build(...)");
        return layout;
    }

    private final Text buildPercentSign(DeviceParameters deviceParameters) {
        // Plain caption style, without the white recolor that buildLabel applies.
        Text percentSign = new Text.Builder().setText("%").setFontStyle(FontStyles.caption1(deviceParameters).build()).build();
        Intrinsics.checkNotNullExpressionValue(percentSign, "build(...)");
        return percentSign;
    }

    private final Text buildValueText(String text, DeviceParameters deviceParameters) {
        // Title style, larger than the caption, for the percentage number.
        Text valueText = new Text.Builder().setText(text).setFontStyle(FontStyles.title1(deviceParameters).build()).build();
        Intrinsics.checkNotNullExpressionValue(valueText, "build(...)");
        return valueText;
    }

    private final Arc buildProgressArc(float progress) {
        // The sweep is 360 degrees times progress from anchor angle 0, e.g. 0.75 gives 270
        // degrees. The cap at 1 in onTileRequest keeps it to at most a full circle.
        Arc arc = new Arc.Builder().addContent(new ArcLine.Builder().setLength(DimensionBuilders.degrees(360.0f * progress)).setColor(ColorBuilders.argb(ContextCompat.getColor(this, R.color.colorPrimary))).setThickness(HydrationTileConfig.getArcThickness()).build()).setModifiers(new Modifiers.Builder().setPadding(new Padding.Builder().setStart(HydrationTileConfig.getArcPadding()).setEnd(HydrationTileConfig.getArcPadding()).setTop(HydrationTileConfig.getArcPadding()).setBottom(HydrationTileConfig.getArcPadding()).build()).build()).setAnchorAngle(DimensionBuilders.degrees(0.0f)).setAnchorType(1).build();
        Intrinsics.checkNotNullExpressionValue(arc, "build(...)");
        return arc;
    }

    private final Arc buildBackgroundArc() {
        // Same thickness and padding as the progress arc, so that arc lies over this full ring.
        Arc arc = new Arc.Builder().addContent(new ArcLine.Builder().setLength(DimensionBuilders.degrees(360.0f)).setColor(ColorBuilders.argb(ContextCompat.getColor(this, R.color.progress_background_color))).setThickness(HydrationTileConfig.getArcThickness()).build()).setModifiers(new Modifiers.Builder().setPadding(new Padding.Builder().setStart(HydrationTileConfig.getArcPadding()).setEnd(HydrationTileConfig.getArcPadding()).setTop(HydrationTileConfig.getArcPadding()).setBottom(HydrationTileConfig.getArcPadding()).build()).build()).setAnchorAngle(DimensionBuilders.degrees(0.0f)).setAnchorType(1).build();
        Intrinsics.checkNotNullExpressionValue(arc, "build(...)");
        return arc;
    }

    private final Image buildDropletImage() {
        // The id img_droplet must match the key registered in onTileResourcesRequest; width and
        // height both use the configured image size.
        Image dropletImage = new Image.Builder().setWidth(HydrationTileConfig.getImageSize()).setHeight(HydrationTileConfig.getImageSize()).setResourceId("img_droplet").build();
        Intrinsics.checkNotNullExpressionValue(dropletImage, "build(...)");
        return dropletImage;
    }

    @Override // j4.j1_2
    protected ListenableFuture<Resources> onTileResourcesRequest(ResourcesRequest requestParams) {
        Intrinsics.checkNotNullParameter(requestParams, "requestParams");
        // The droplet is a fixed drawable, so the version stays "0", the same value onTileRequest
        // sets on the tile.
        ListenableFuture<Resources> resources = Futures.immediateFuture(new Resources.Builder().setVersion("0").addIdToImageMapping("img_droplet", new ImageResource.Builder().setAndroidResourceByResId(new AndroidImageResourceByResId.Builder().setResourceId(R.drawable.ic_water_blue).build()).build()).build());
        Intrinsics.checkNotNullExpressionValue(resources, "immediateFuture(...)");
        return resources;
    }

    @Override // j4.j1_2
    protected ListenableFuture<Tile> onTileRequest(TileRequest requestParams) {
        Intrinsics.checkNotNullParameter(requestParams, "requestParams");
        WMApplication application = WMApplication.Companion.getInstance();
        // Goal and intake are read afresh on every tile request.
        Pair<Float, Float> goalAndIntake = ProgressCalculator.Companion.getGoalAndIntake(application);
        float floatValue = goalAndIntake.getFirst().floatValue();
        float floatValue1 = goalAndIntake.getSecond().floatValue();
        // Goal comes first and intake second, so the ratio is intake over goal. For example, 1500
        // of 2000 gives 0.75, 2400 of 2000 gives 1.2 capped to 1, and 0 of 0 gives NaN shown as 0.
        // A positive intake over goal 0 gives infinity, capped to 1.
        float floatValue2 = floatValue1 / floatValue;
        if (floatValue2 >= 1.0f) {
            floatValue2 = 1.0f;
        } else if (Float.isNaN(floatValue2)) {
            floatValue2 = 0.0f;
        }
        // the last two flags take their default values
        Triple<String, String, String> texts = WaterUtils.getAmountTexts(application, floatValue1, floatValue, 24);
        // The first and second texts become the leading and trailing parts of the caption, which
        // buildLayout joins with a bullet; the third is dropped.
        ProgressInfo progressInfo = new ProgressInfo((String) texts.getFirst(), (String) texts.getSecond(), floatValue2);
        DeviceParameters deviceParameters = requestParams.getDeviceConfiguration();
        // Device parameters size the font styles, so a request without them throws here, after the
        // progress has been computed.
        Intrinsics.checkNotNull(deviceParameters);
        // One timeline entry, refreshed after 3600000 ms, one hour.
        ListenableFuture<Tile> tile = Futures.immediateFuture(new Tile.Builder().setResourcesVersion("0").setFreshnessIntervalMillis(3600000L).setTileTimeline(new Timeline.Builder().addTimelineEntry(TimelineEntry.fromLayoutElement(buildLayout(progressInfo, deviceParameters))).build()).build());
        Intrinsics.checkNotNullExpressionValue(tile, "immediateFuture(...)");
        return tile;
    }
}
