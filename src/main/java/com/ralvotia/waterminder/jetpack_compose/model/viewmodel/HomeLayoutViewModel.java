/*
 * Keeps the state behind the watch home layout screen: a busy flag, a tracking flag tied to the
 * application's setting, and a flow of layout entries. The tracking flag is seeded from the
 * WMApplication singleton when the model is created, and setTrackingEnabled writes each new value
 * to both the flag and the application. loadLayoutItems turns the stored icon style and cup shape
 * into titles and publishes a fresh list.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel;

import androidx.lifecycle.ViewModel;

import com.ralvotia.waterminder.common.util.WMApplication;

import enums.CupIconType;
import enums.CupStyleOptions;
import enums.LayoutItemType;

import j0.g1_2;
import j0.v2_2;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

import model.LayoutItem;

import s9.f0_2;

public final class HomeLayoutViewModel extends ViewModel {
    private final WMApplication application;
    private final g1_2<Boolean> busy;
    private final MutableStateFlow<ArrayList<LayoutItem>> layoutItems;
    private final g1_2<Boolean> trackingEnabled;

    public HomeLayoutViewModel() {
        g1_2<Boolean> state;
        state = v2_2.j(Boolean.FALSE, null, 2, null);
        this.busy = state;
        this.layoutItems = f0_2.a(new ArrayList<>());
        state = v2_2.j(Boolean.FALSE, null, 2, null);
        this.trackingEnabled = state;
        // The application instance is kept so setTrackingEnabled and loadLayoutItems reuse it. The
        // flag is built from FALSE but then takes the stored setting, so a new model starts with
        // the saved value.
        WMApplication app = WMApplication.Companion.getInstance();
        this.application = app;
        state.setValue(app.isTrackingEnabled());
    }

    public final MutableStateFlow<ArrayList<LayoutItem>> getLayoutItems() {
        return this.layoutItems;
    }

    public final g1_2<Boolean> getTrackingEnabled() {
        return this.trackingEnabled;
    }

    public final g1_2<Boolean> getBusy() {
        return this.busy;
    }

    /**
     * The observable flag is updated before the application, so observers and the stored setting
     * end up holding the same value.
     */
    public final void setTrackingEnabled(boolean isEnabled) {
        this.trackingEnabled.setValue(Boolean.valueOf(isEnabled));
        this.application.setTrackingEnabled(isEnabled);
    }

    /**
     * Each call builds a new list in a fixed order (layout, cup style, cup icon) and sets it as
     * the flow's whole value.
     */
    public final void loadLayoutItems() {
        ArrayList<LayoutItem> items = new ArrayList<>();
        int iconStyle = this.application.getIconStyle();
        int shape = this.application.getCupShape();
        // The stored integers are turned into titles through each enum's fromValue lookup.
        String iconName = CupIconType.Companion.fromValue(iconStyle).getTitle$wear_releaseModeRelease();
        String shapeName = CupStyleOptions.Companion.fromValue(shape).getTitle$wear_releaseModeRelease();
        items.add(new LayoutItem(LayoutItemType.LAYOUT, iconName));
        items.add(new LayoutItem(LayoutItemType.CUP_STYLE, shapeName));
        items.add(new LayoutItem(LayoutItemType.CUP_ICON, ""));
        this.layoutItems.setValue(items);
    }
}
