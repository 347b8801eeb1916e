/*
 * Lets the user pick an amount on a NumberPicker and returns it under "goalValue" with RESULT_OK.
 * The caller passes the current amount in ounces as "ozValue" and a unit code as "unit". The unit
 * decides whether the picker lists 1..500 oz or 10..5000 ml in 10 ml steps, and which entry starts
 * selected. A picker index maps to index+1 ounces or (index+1)*10 ml. Rotary scroll events are
 * forwarded to the picker.
 */
package com.ralvotia.waterminder.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;

import helpers.FontHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SelectWaterValueActivity extends BaseActivity {

    private Bundle extras;
    private double ozValue;
    private int unitType;
    /**
     * Set in onCreate to "Oz" or "ML"; setupPicker and onOkClicked compare only against "Oz", so
     * every other label takes the ml path.
     */
    private String unitLabel = "";
    private WMApplication wmApplication;
    /**
     * Holds the last value the picker scrolled to, already in oz or ml; 0 until onValueChanged
     * runs.
     */
    private int selectedGoalValue;
    private NumberPicker valuePicker;
    private AppCompatTextView okView;
    private AppCompatTextView unitView;

    /**
     * Builds 500 strings, 10, 20, ... 5000, so index i shows (i+1)*10.
     */
    private ArrayList<String> buildMlValues() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 10; i < 5001; i++) {
            if (i % 10 == 0) {
                result.add("" + i);
            }
        }
        return result;
    }

    /**
     * Builds 500 strings from "1" to "500", so index i shows i+1.
     */
    private ArrayList<String> buildOzValues() {
        ArrayList<String> result = new ArrayList<>();
        int i = 0;
        while (i < 500) {
            i++;
            result.add(String.valueOf(i));
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_oz_value);

        wmApplication = WMApplication.Companion.getInstance();

        extras = getIntent().getExtras();
        Intrinsics.checkNotNull(extras);
        // ozValue is always in ounces; the ml path converts it with ozToMl before choosing the
        // start index.
        ozValue = extras.getDouble("ozValue");
        Intrinsics.checkNotNull(extras);
        unitType = extras.getInt("unit");

        valuePicker = (NumberPicker) findViewById(R.id.picker_oz);
        okView = (AppCompatTextView) findViewById(R.id.txt_ok);
        unitView = (AppCompatTextView) findViewById(R.id.txt_unitValue);

        // setTextColor and setSelectionDividerHeight on NumberPicker exist only from API 29 (Q),
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NumberPicker picker = valuePicker;
            Intrinsics.checkNotNull(picker);
            picker.setTextColor(ContextCompat.getColor(this, R.color.white));
            NumberPicker picker1 = valuePicker;
            Intrinsics.checkNotNull(picker1);
            picker1.setSelectionDividerHeight(0);
        }

        View view = valuePicker;
        Intrinsics.checkNotNull(view);
        view.requestFocus();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NumberPicker picker = valuePicker;
            Intrinsics.checkNotNull(picker);
            // Caps the picker text size at 29 when it reports 30 or more.
            if (picker.getTextSize() >= 30.0f) {
                NumberPicker picker2 = valuePicker;
                Intrinsics.checkNotNull(picker2);
                picker2.setTextSize(29.0f);
            }
        }

        View picker = valuePicker;
        Intrinsics.checkNotNull(picker);
        SelectWaterValueActivity activity = this;
        picker.setOnGenericMotionListener((v, event) -> SelectWaterValueActivity.onScrollEvent(activity, v, event));

        int type = unitType;
        // L is shown as "ML", so it uses the ml list, and any unknown code falls back to "Oz".
        unitLabel = (type == WMApplication.WaterUnit.WaterUnitMl.toInt()) ? "ML"
                : (type == WMApplication.WaterUnit.WaterUnitOz.toInt() ? "Oz"
                : (type == WMApplication.WaterUnit.WaterUnitL.toInt() ? "ML" : "Oz"));

        TextView textView = unitView;
        Intrinsics.checkNotNull(textView);
        textView.setText(unitLabel);

        // Must run after unitLabel is set, because setupPicker chooses the list and start index
        // from it.
        setupPicker();
        applyTypefaces();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SelectWaterValueActivity.this.finish();
            }
        });
    }

    // Scrolls the picker with a rotary input device
    private static final boolean onScrollEvent(SelectWaterValueActivity activity, View view, MotionEvent event) {
        // Only rotary-encoder scroll events are consumed. Any other event returns false, so the
        // picker keeps its normal handling.
        if (event.getAction() == MotionEvent.ACTION_SCROLL && event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
            float vScroll = -event.getAxisValue(MotionEvent.AXIS_SCROLL);
            WMApplication wA = activity.wmApplication;
            Intrinsics.checkNotNull(wA);
            ViewConfiguration config = ViewConfiguration.get(wA);
            WMApplication wA2 = activity.wmApplication;
            Intrinsics.checkNotNull(wA2);
            // The scaled factor converts the axis value into pixels, so one detent moves a
            // density-appropriate distance.
            float factor = ViewConfigurationCompat.getScaledVerticalScrollFactor(config, wA2);
            view.scrollBy(0, (int) (vScroll * factor));
            return true;
        }
        return false;
    }

    private void applyTypefaces() {
        TextView tv = okView;
        Intrinsics.checkNotNull(tv);
        FontHelper.Companion fontHelper = FontHelper.Companion; // companion instance
        WMApplication wA = wmApplication;
        Intrinsics.checkNotNull(wA);
        tv.setTypeface(fontHelper.getControlTypeface(wA));

        TextView tv2 = unitView;
        Intrinsics.checkNotNull(tv2);
        WMApplication wA2 = wmApplication;
        Intrinsics.checkNotNull(wA2);
        tv2.setTypeface(fontHelper.getLabelTypeface(wA2));
    }

    private void setupPicker() {
        ArrayList<String> unitData;

        int defaultSelectedIndex;
        // With no current amount, the oz list starts at index 65. Otherwise it starts at
        // roundOz(ozValue) - 1, so a rounded 8 selects index 7, which shows "8".
        if (Intrinsics.areEqual(unitLabel, "Oz")) {
            unitData = buildOzValues();
            defaultSelectedIndex = ozValue == 0.0 ? 65 : ProgressCalculator.Companion.roundOz(ozValue) - 1;
        } else {
            unitData = buildMlValues();
            // The ml start value is divided by 10 to get an index. The default 1920 becomes index
            // 192, which shows "1930". A rounded 250 ml gives 249, then 24 by integer division,
            // which shows "250".
            defaultSelectedIndex = ozValue == 0.0 ? 192 * 10 : (ProgressCalculator.Companion.roundMl(wmApplication.ozToMl((float) ozValue)) - 1);
            defaultSelectedIndex = defaultSelectedIndex / 10;
        }

        NumberPicker picker = valuePicker;
        Intrinsics.checkNotNull(picker);
        picker.setMinValue(0);

        String[] values = new String[unitData.size()];
        picker = valuePicker;
        Intrinsics.checkNotNull(picker);
        // Min and max are set before the displayed values, because NumberPicker requires the array
        // to hold at least max-min+1 entries.
        picker.setMaxValue(unitData.size() - 1);
        picker = valuePicker;
        Intrinsics.checkNotNull(picker);
        picker.setDisplayedValues(unitData.toArray(values));
        picker = valuePicker;
        Intrinsics.checkNotNull(picker);
        picker.setValue(defaultSelectedIndex);

        View ok = okView;
        Intrinsics.checkNotNull(ok);
        SelectWaterValueActivity activity = this;
        ok.setOnClickListener(view -> SelectWaterValueActivity.onOkClicked(activity, view));

        picker = valuePicker;
        Intrinsics.checkNotNull(picker);
        // The listener captures unitData, so onValueChanged parses the exact string shown at the
        // new index.
        picker.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            SelectWaterValueActivity.onValueChanged(unitData, activity, numberPicker, oldVal, newVal);
        });
    }

    private static final void onOkClicked(SelectWaterValueActivity activity, View view) {
        Intrinsics.checkNotNull(view);
        activity.hapticPerform(view);
        // 0 means the picker never changed, so the number the picker shows at its current index
        // is returned instead.
        if (activity.selectedGoalValue == 0) {
            NumberPicker picker = activity.valuePicker;
            Intrinsics.checkNotNull(picker);
            if (Intrinsics.areEqual(activity.unitLabel, "Oz")) {
                activity.selectedGoalValue = picker.getValue() + 1;
            } else {
                activity.selectedGoalValue = (picker.getValue() + 1) * 10;
            }
        }
        // The value is in ounces or in ml, following unitLabel; the caller reads it under
        // "goalValue".
        Intent intent = new Intent();
        intent.putExtra("goalValue", activity.selectedGoalValue);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Parses the shown label, so oz index 9 yields 10 and ml index 9 yields 100.
     */
    private static final void onValueChanged(ArrayList<String> unitData, SelectWaterValueActivity activity, NumberPicker numberPicker, int oldVal, int newVal) {
        Object obj = unitData.get(newVal);
        activity.selectedGoalValue = Integer.parseInt((String) obj);
    }
}
