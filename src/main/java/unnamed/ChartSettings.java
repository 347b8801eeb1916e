/*
 * Gives instance getters and setters over static fields of DrinkEntryHelper, so every
 * ChartSettings object reads and writes the same shared chart values and view pager.
 */
package unnamed;

import com.ralvotia.waterminder.common.customui.CustomViewPager;

public final class ChartSettings {
    /**
     * Each accessor pair maps to a differently named DrinkEntryHelper field: this one uses
     * tiltOffset, and the pairs below use visibleCount, itemSpacing, scaleFactor and chartWidth.
     */
    public final float getAXIS_MINUMUM_VALUE() {
        return DrinkEntryHelper.tiltOffset;
    }

    public final void setAXIS_MINUMUM_VALUE(float value) {
        DrinkEntryHelper.tiltOffset = value;
    }

    public final int getYAXIS_LABEL_COUNT() {
        return DrinkEntryHelper.visibleCount;
    }

    public final void setYAXIS_LABEL_COUNT(int value) {
        DrinkEntryHelper.visibleCount = value;
    }

    public final float getXAXIS_LABEL_COUNT() {
        return DrinkEntryHelper.itemSpacing;
    }

    public final void setXAXIS_LABEL_COUNT(float value) {
        DrinkEntryHelper.itemSpacing = value;
    }

    public final float getGOAL_LINE_WIDTH() {
        return DrinkEntryHelper.scaleFactor;
    }

    public final void setGOAL_LINE_WIDTH(float value) {
        DrinkEntryHelper.scaleFactor = value;
    }

    public final float getGOAL_LINE_VALUE() {
        return DrinkEntryHelper.chartWidth;
    }

    public final void setGOAL_LINE_VALUE(float value) {
        DrinkEntryHelper.chartWidth = value;
    }

    public final CustomViewPager getViewPager() {
        return DrinkEntryHelper.viewPager;
    }

    public final void setViewPager(CustomViewPager value) {
        DrinkEntryHelper.viewPager = value;
    }

    /**
     * Only forwards to setViewPager, so both setters change the same static field.
     */
    public final void setViewPagerObj(CustomViewPager pager) {
        setViewPager(pager);
    }
}
