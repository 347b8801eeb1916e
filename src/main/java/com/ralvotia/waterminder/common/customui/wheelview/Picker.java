/*
 * Wheel picker whose items come from a list passed to setdata. It owns a WheelAdapter created in
 * the constructor and reports the current item as the String that adapter returns for the current
 * position.
 */
package com.ralvotia.waterminder.common.customui.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class Picker extends WheelView {
    private int defaultPosition;
    WheelAdapter adapter;


    @Override
    protected String formatItem(Object item) {
        return null;
    }

    @Override
    protected void onItemChanged(int position, Object item) {

    }

    public Picker(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new WheelAdapter();
        setAdapter(adapter);
    }


    /**
     * Replaces the adapter's data and notifies the wheel before selecting, so the selected
     * position refers to the new items; the selection goes to defaultPosition, which this class
     * never assigns, so it stays 0.
     */
    public void setdata(List items)
    {
        adapter.setData(items);
        notifyItemsChanged();
        selectDefaultItem();
    }


    @Override
    protected void onItemSelected(int position, Object item) {

    }

    private void selectDefaultItem() {
        setSelectedItemPosition(defaultPosition);
    }

    /**
     * Looks up the wheel's current position in this picker's own adapter.
     */
    public String getCurrentItem() {
        return adapter.getItem(super.getCurrentItemPosition());
    }

    @Override
    public int getDefaultItemPosition() {
        return this.defaultPosition;
    }
}
