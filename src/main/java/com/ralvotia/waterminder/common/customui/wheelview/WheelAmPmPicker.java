/*
 * Two-item wheel for choosing AM or PM, with labels read from string resources in the constructor.
 * Selections go to an optional OnAmPmSelectedListener, and isPm reads the wheel's current
 * position, so both depend on AM at index 0 and PM at index 1.
 */
package com.ralvotia.waterminder.common.customui.wheelview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.ralvotia.waterminder.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelAmPmPicker extends WheelView{

    private OnAmPmSelectedListener listener;
    private WheelAdapter adapter;
    private int currentPosition;

    public WheelAmPmPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItems();
    }

    /**
     * The order of adding matters: index 0 is AM and index 1 is PM, which onItemSelected, isPm and
     * getDefaultItemPosition all assume.
     */
    private void initItems() {
        List<String> items = new ArrayList<>();
        Resources res = getResources();
        items.add(res.getString(R.string.picker_am));
        items.add(res.getString(R.string.picker_pm));
        adapter = new WheelAdapter(items);
        setAdapter(adapter);
    }

    /**
     * With no listener set, nothing happens; any position other than 0 is reported as PM.
     */
    @Override
    protected void onItemSelected(int position, Object item) {

        if (listener != null) {
            if (position == 0) {
                listener.onAmSelected(this);
            } else {
                listener.onPmSelected(this);
            }
        }
    }

    public boolean isPm() {
        return getCurrentItemPosition() == 1;
    }

    @Override
    public int getDefaultItemPosition() {
        return 0;
    }

    public void setOnAmPmSelectedListener(OnAmPmSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A Date is labelled by its AM_PM field in the default time zone, so a Date at 14:30 local
     * time shows the PM string; any other item, such as the label strings added in initItems, is
     * shown with String.valueOf.
     */
    @Override
    protected String formatItem(Object item) {
        if (item instanceof Date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) item);
            return getResources().getString(calendar.get(Calendar.AM_PM) == Calendar.PM ?
                    R.string.picker_pm : R.string.picker_am);
        } else {
            return String.valueOf(item);
        }
    }

    /**
     * Records the most recently reported position in currentPosition.
     */
    @Override
    protected void onItemChanged(int position, Object item) {
        if(currentPosition!=position)
        {
            currentPosition = position;
        }


    }


    /**
     * Both callbacks receive the picker itself, so a listener can be shared between several
     * pickers and still tell them apart.
     */
    public interface OnAmPmSelectedListener {
        void onAmSelected(WheelAmPmPicker picker);

        void onPmSelected(WheelAmPmPicker picker);
    }
}
