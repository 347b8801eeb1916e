/*
 * Serves a tile showing up to five drink cups as tappable buttons above a label with the leading
 * amount text and the percentage, all inside a ring that fills with progress toward the daily
 * goal. onTileRequest reads the cups and the goal and intake, caps the ratio, wraps the texts and
 * ratio in a ProgressInfo and builds the layout. onTileResourcesRequest registers an icon for each
 * of the first five cups under the cup ID as a string, the same id each cup image asks for. Both
 * handlers use resources version "2", which pairs the layout with that icon set. Tapping a cup
 * opens LaunchActivity with the cup ID in the extra cupIdTiles.
 */
package com.ralvotia.waterminder.service.tiles;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.AppEventTracker;
import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.LaunchActivity;
import com.ralvotia.waterminder.vo.Cup;
import unnamed.WaterVolumes;

import androidx.wear.protolayout.ActionBuilders;
import androidx.wear.protolayout.ColorBuilders;
import androidx.wear.protolayout.DeviceParametersBuilders.DeviceParameters;
import androidx.wear.protolayout.DimensionBuilders;
import androidx.wear.protolayout.LayoutElementBuilders.Arc;
import androidx.wear.protolayout.LayoutElementBuilders.ArcLine;
import androidx.wear.protolayout.LayoutElementBuilders.Box;
import androidx.wear.protolayout.LayoutElementBuilders.ColorFilter;
import androidx.wear.protolayout.LayoutElementBuilders.Column;
import androidx.wear.protolayout.LayoutElementBuilders.FontStyle;
import androidx.wear.protolayout.LayoutElementBuilders.Image;
import androidx.wear.protolayout.LayoutElementBuilders.LayoutElement;
import androidx.wear.protolayout.LayoutElementBuilders.Row;
import androidx.wear.protolayout.LayoutElementBuilders.Text;
import androidx.wear.protolayout.ModifiersBuilders.Background;
import androidx.wear.protolayout.ModifiersBuilders.Border;
import androidx.wear.protolayout.ModifiersBuilders.Clickable;
import androidx.wear.protolayout.ModifiersBuilders.Corner;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.wear.protolayout.material.layouts.MultiSlotLayout;
import androidx.wear.protolayout.material.layouts.PrimaryLayout;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import repository.CupRepository;

import tileconfig.CupTileConfig;

import tilemodel.ProgressInfo;

public final class CupTiles extends TileService {
    private final Image buildCupImage(Cup cupData) {
        // The resource id is the cup ID as a string, matching onTileResourcesRequest. The icon is
        // tinted with the cup color, and Color.parseColor throws IllegalArgumentException when
        // that string is not a color it can parse.
        Image cupImage = new Image.Builder().setWidth(CupTileConfig.getImageSize()).setColorFilter(new ColorFilter.Builder().setTint(new ColorBuilders.ColorProp.Builder().setArgb(Color.parseColor(cupData.getcupColor())).build()).build()).setHeight(CupTileConfig.getImageSize()).setResourceId(String.valueOf(cupData.getID())).build();
        Intrinsics.checkNotNullExpressionValue(cupImage, "build(...)");
        return cupImage;
    }

    private final LayoutElement buildCupItem(Cup cupData) {
        // Each cup becomes a square of the configured item size with a 1 dp border in the cup
        // color and a rounded background of that color darkened by darkenColor. The column inside
        // stacks the tinted icon above the size label. A tap launches LaunchActivity with the cup
        // ID as the int extra cupIdTiles, and the clickable id is that same ID as a string.
        Box cupItem = new Box.Builder().setHeight(CupTileConfig.getItemSize()).setWidth(CupTileConfig.getItemSize()).setModifiers(new Modifiers.Builder().setClickable(new Clickable.Builder().setId(String.valueOf(cupData.getID())).setOnClick(new ActionBuilders.LaunchAction.Builder().setAndroidActivity(new ActionBuilders.AndroidActivity.Builder().addKeyToExtraMapping("cupIdTiles", ActionBuilders.intExtra(cupData.getID())).setClassName(LaunchActivity.class.getName()).setPackageName(getPackageName()).build()).build()).build()).setBorder(new Border.Builder().setWidth(DimensionBuilders.dp(1.0f)).setColor(colorFromHex(cupData.getcupColor())).build()).setBackground(new Background.Builder().setCorner(new Corner.Builder().setRadius(CupTileConfig.getCornerRadius()).build()).setColor(ColorBuilders.argb(darkenColor(Color.parseColor(cupData.getcupColor())))).build()).build()).addContent(new Row.Builder().setWidth(CupTileConfig.getItemSize()).setHeight(CupTileConfig.getItemSize()).setVerticalAlignment(2).addContent(new Column.Builder().setWidth(CupTileConfig.getItemSize()).setHeight(CupTileConfig.getItemSize()).setHorizontalAlignment(2).setModifiers(new Modifiers.Builder().setPadding(new Padding.Builder().setStart(CupTileConfig.getItemSidePadding()).setEnd(CupTileConfig.getItemSidePadding()).setTop(CupTileConfig.getItemVerticalPadding()).build()).build()).setHeight(CupTileConfig.getItemSize()).addContent(buildCupImage(cupData)).addContent(buildCupLabel(cupData)).build()).build()).build();
        Intrinsics.checkNotNullExpressionValue(cupItem, "build(...)");
        return cupItem;
    }

    private final LayoutElement buildCupLayout(Context context, DeviceParameters deviceParameters, List<Cup> allCups, ProgressInfo progressInfo) {
        // The inner box stacks its children in order: the chart comes first, the full background
        // ring goes over it, and the progress arc goes last, on top of the ring.
        Box layout = new Box.Builder().setModifiers(new Modifiers.Builder().build()).setWidth(DimensionBuilders.expand()).setHeight(DimensionBuilders.expand()).addContent(new Box.Builder().addContent(new Column.Builder().setHeight(DimensionBuilders.expand()).setWidth(DimensionBuilders.expand()).setModifiers(new Modifiers.Builder().setBackground(new Background.Builder().build()).build()).addContent(buildCupChart(deviceParameters, allCups, progressInfo)).build()).addContent(buildBackgroundArc()).addContent(buildProgressArc(progressInfo.getProgress())).build()).build();
        Intrinsics.checkNotNullExpressionValue(layout, "build(...)");
        return layout;
    }

    private final Text buildCupLabel(Cup cupData) {
        WMApplication application = WMApplication.Companion.getInstance();
        // The label converts the cup size for the drink type to a display volume, formats it and
        // appends the unit label, drawn at 8 sp in the cup color.
        Text cupLabel = new Text.Builder().setModifiers(new Modifiers.Builder().setPadding(new Padding.Builder().setTop(CupTileConfig.getLabelPadding()).build()).build()).setText(WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(cupData.getdrinkType(), cupData.getCupSize())) + application.getUnitLabel()).setFontStyle(new FontStyle.Builder().setSize(DimensionBuilders.sp(8.0f)).setColor(colorFromHex(cupData.getcupColor())).setWeight(500).build()).build();
        Intrinsics.checkNotNullExpressionValue(cupLabel, "run(...)");
        return cupLabel;
    }

    private final PrimaryLayout buildCupChart(DeviceParameters deviceParameters, List<Cup> allCups, ProgressInfo progressInfo) {
        // Cups fill the slots in list order, up to five, the same five whose icons
        // onTileResourcesRequest registers. For example, 8 cups give 5 slots, 3 cups give 3, and
        // an empty list gives a layout with no slots.
        PrimaryLayout.Builder chartBuilder = new PrimaryLayout.Builder(deviceParameters);
        MultiSlotLayout.Builder cupsBuilder = new MultiSlotLayout.Builder();
        // at most five cups are shown
        Iterator iterator = CollectionsKt.take(allCups, allCups.size() <= 5 ? allCups.size() : 5).iterator();
        while (iterator.hasNext()) {
            cupsBuilder.addSlotContent(buildCupItem((Cup) iterator.next()));
        }
        // The primary label joins the leading text and the percentage with a bullet. Progress
        // 0.456 gives 45.6, which WaterUtils.roundToIntOrZero turns into the integer printed
        // before %.
        PrimaryLayout chart = chartBuilder.setContent(cupsBuilder.build()).setPrimaryLabelTextContent(buildTextElement(progressInfo.getLeadingText() + " • " + WaterUtils.roundToIntOrZero(progressInfo.getProgress() * 100) + "%", deviceParameters)).build();
        Intrinsics.checkNotNullExpressionValue(chart, "build(...)");
        return chart;
    }

    private final Text buildTextElement(String text, DeviceParameters deviceParameters) {
        // White text at 12 sp and weight 500, used for the primary label.
        Text textElement = new Text.Builder().setText(text).setFontStyle(new FontStyle.Builder().setSize(DimensionBuilders.sp(12.0f)).setColor(colorFromHex("#FFFFFF")).setWeight(500).build()).build();
        Intrinsics.checkNotNullExpressionValue(textElement, "build(...)");
        return textElement;
    }

    private final Arc buildProgressArc(float progress) {
        // The sweep is 360 degrees times progress from anchor angle 0, e.g. 0.25 gives 90 degrees.
        // onTileRequest caps progress at 1, so the arc is at most a full circle.
        Arc arc = new Arc.Builder().addContent(new ArcLine.Builder().setLength(DimensionBuilders.degrees(360.0f * progress)).setColor(ColorBuilders.argb(ContextCompat.getColor(this, R.color.colorPrimary))).setThickness(CupTileConfig.getArcThickness()).build()).setModifiers(new Modifiers.Builder().setPadding(new Padding.Builder().setStart(CupTileConfig.getArcPadding()).setEnd(CupTileConfig.getArcPadding()).setTop(CupTileConfig.getArcPadding()).setBottom(CupTileConfig.getArcPadding()).build()).build()).setAnchorAngle(DimensionBuilders.degrees(0.0f)).setAnchorType(1).build();
        Intrinsics.checkNotNullExpressionValue(arc, "build(...)");
        return arc;
    }

    private final Arc buildBackgroundArc() {
        // A full 360 degree ring in the progress background color. It has the same thickness and
        // padding as the progress arc so the two line up.
        Arc arc = new Arc.Builder().addContent(new ArcLine.Builder().setLength(DimensionBuilders.degrees(360.0f)).setColor(ColorBuilders.argb(ContextCompat.getColor(this, R.color.progress_background_color))).setThickness(CupTileConfig.getArcThickness()).build()).setModifiers(new Modifiers.Builder().setPadding(new Padding.Builder().setStart(CupTileConfig.getArcPadding()).setEnd(CupTileConfig.getArcPadding()).setTop(CupTileConfig.getArcPadding()).setBottom(CupTileConfig.getArcPadding()).build()).build()).setAnchorAngle(DimensionBuilders.degrees(0.0f)).setAnchorType(1).build();
        Intrinsics.checkNotNullExpressionValue(arc, "build(...)");
        return arc;
    }

    public final ColorBuilders.ColorProp colorFromHex(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        // Parsing throws IllegalArgumentException for an unparseable string, so a bad cup color
        // stops the layout from being built.
        ColorBuilders.ColorProp colorProp = ColorBuilders.argb(Color.parseColor(color));
        Intrinsics.checkNotNullExpressionValue(colorProp, "argb(...)");
        return colorProp;
    }

    public final int darkenColor(int color) {
        // A ratio of 0.8 weights the result per channel 80% toward the second color and 20% toward
        // the cup color, e.g. a cup red channel of 200 contributes 40.
        return ColorUtils.blendARGB(color, -16777216, 0.8f);
    }

    /**
     * Reads the cups with the flag true; onTileRequest calls CupRepository directly with the same
     * arguments instead of this method.
     */
    public final List<Cup> getCups() {
        WMApplication application = WMApplication.Companion.getInstance();
        return CupRepository.Companion.getCups(application, true);
    }

    @Override // j4.j1_2
    protected ListenableFuture<Resources> onTileResourcesRequest(ResourcesRequest requestParams) {
        Intrinsics.checkNotNullParameter(requestParams, "requestParams");
        // Version "2" matches the resources version set on the tile in onTileRequest, which is how
        // these images pair with that layout.
        Resources.Builder resourcesBuilder = new Resources.Builder().setVersion("2");
        Intrinsics.checkNotNullExpressionValue(resourcesBuilder, "setVersion(...)");
        List<Cup> cups = getCups();
        WMApplication application = WMApplication.Companion.getInstance();
        // With no cups nothing is mapped, and the layout then has no cup images to resolve.
        if (!cups.isEmpty()) {
            // Each mapping takes the cup ID as a string to the drawable id found for the cup's
            // icon name, the same id buildCupImage uses.
            Cup cup = cups.get(0);
            String valueOf = String.valueOf(cup.getID());
            ImageResource.Builder imageResourceBuilder = new ImageResource.Builder();
            AndroidImageResourceByResId.Builder androidResourceBuilder = new AndroidImageResourceByResId.Builder();
            AppEventTracker appEventTracker = AppEventTracker.INSTANCE;
            resourcesBuilder.addIdToImageMapping(valueOf, imageResourceBuilder.setAndroidResourceByResId(androidResourceBuilder.setResourceId(WaterUtils.getDrawableId(cup.getcupIcon(), application)).build()).build());
            // Each further check adds the next cup only while the list is long enough. So 3 cups
            // register indices 0 to 2, and a cup past the fifth gets no icon, matching the five
            // slots in buildCupChart.
            if (cups.size() > 1) {
                Cup cup2 = cups.get(1);
                resourcesBuilder.addIdToImageMapping(String.valueOf(cup2.getID()), new ImageResource.Builder().setAndroidResourceByResId(new AndroidImageResourceByResId.Builder().setResourceId(WaterUtils.getDrawableId(cup2.getcupIcon(), application)).build()).build());
            }
            if (cups.size() > 2) {
                Cup cup3 = cups.get(2);
                resourcesBuilder.addIdToImageMapping(String.valueOf(cup3.getID()), new ImageResource.Builder().setAndroidResourceByResId(new AndroidImageResourceByResId.Builder().setResourceId(WaterUtils.getDrawableId(cup3.getcupIcon(), application)).build()).build());
            }
            if (cups.size() > 3) {
                Cup cup4 = cups.get(3);
                resourcesBuilder.addIdToImageMapping(String.valueOf(cup4.getID()), new ImageResource.Builder().setAndroidResourceByResId(new AndroidImageResourceByResId.Builder().setResourceId(WaterUtils.getDrawableId(cup4.getcupIcon(), application)).build()).build());
            }
            if (cups.size() > 4) {
                Cup cup5 = cups.get(4);
                resourcesBuilder.addIdToImageMapping(String.valueOf(cup5.getID()), new ImageResource.Builder().setAndroidResourceByResId(new AndroidImageResourceByResId.Builder().setResourceId(WaterUtils.getDrawableId(cup5.getcupIcon(), application)).build()).build());
            }
        }
        ListenableFuture<Resources> resources = Futures.immediateFuture(resourcesBuilder.build());
        Intrinsics.checkNotNullExpressionValue(resources, "immediateFuture(...)");
        return resources;
    }

    @Override // j4.j1_2
    protected ListenableFuture<Tile> onTileRequest(TileRequest requestParams) {
        Intrinsics.checkNotNullParameter(requestParams, "requestParams");
        // A request without device configuration throws here before any data is read.
        DeviceParameters deviceParameters = requestParams.getDeviceConfiguration();
        Intrinsics.checkNotNull(deviceParameters);
        WMApplication application = WMApplication.Companion.getInstance();
        // Cups are read again for each tile request, with the same arguments as getCups.
        ArrayList<Cup> cups = CupRepository.Companion.getCups(application, true);
        Pair<Float, Float> goalAndIntake = ProgressCalculator.Companion.getGoalAndIntake(application);
        float floatValue = goalAndIntake.getFirst().floatValue();
        float floatValue1 = goalAndIntake.getSecond().floatValue();
        // Goal comes first and intake second, so the ratio is intake over goal. For example, 900
        // of 1800 gives 0.5, 2400 of 2000 gives 1.2 capped to 1, and 0 of 0 gives NaN shown as 0.
        // A positive intake over goal 0 gives infinity, capped to 1.
        float floatValue2 = floatValue1 / floatValue;
        if (floatValue2 >= 1.0f) {
            floatValue2 = 1.0f;
        } else if (Float.isNaN(floatValue2)) {
            floatValue2 = 0.0f;
        }
        // the last two flags take their default values
        Triple<String, String, String> texts = WaterUtils.getAmountTexts(application, floatValue1, floatValue, 24);
        // The first and second texts become the leading and trailing text, and the third is
        // dropped.
        ProgressInfo progressInfo = new ProgressInfo((String) texts.getFirst(), (String) texts.getSecond(), floatValue2);
        // One timeline entry, refreshed after 3600000 ms, one hour; the version "2" matches
        // onTileResourcesRequest.
        ListenableFuture<Tile> tile = Futures.immediateFuture(new Tile.Builder().setResourcesVersion("2").setFreshnessIntervalMillis(3600000L).setTileTimeline(new Timeline.Builder().addTimelineEntry(TimelineEntry.fromLayoutElement(buildCupLayout(this, deviceParameters, cups, progressInfo))).build()).build());
        Intrinsics.checkNotNullExpressionValue(tile, "immediateFuture(...)");
        return tile;
    }
}
