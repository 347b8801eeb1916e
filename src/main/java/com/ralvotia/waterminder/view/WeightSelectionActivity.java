/*
 * Lets the user pick a body weight and a unit with two NumberPickers and returns the choice to the
 * caller. onCreate reads the starting weight and unit from the launching intent's extras, finds
 * the views, styles the pickers on API 29 and later, and wires taps and rotary scrolling. It then
 * calls setupPickers and applyTypeface. setupPickers keeps the latest picks in two Ref.ObjectRef
 * holders that the change listeners and the OK handler share. OK fills in any value the user never
 * touched and sets result -1 with the weight and unit-index strings as extras, while cancel and
 * back finish without setting a result.
 */
package com.ralvotia.waterminder.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.InputDeviceCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import helpers.FontHelper;

public final class WeightSelectionActivity extends BaseActivity {

    /**
     * Starting weight text from the weightValue extra; setupPickers parses it as a float to place
     * the weight picker.
     */
    private String weightValue;

    /**
     * Starting unit text from the weightUnit extra; it is compared with the unit_lbs string to
     * choose the starting unit index.
     */
    private String weightUnit;

    private Bundle extras;

    private ScrollView scrollView;

    /**
     * Tappable OK area; its click listener, not the OK text's, builds the result.
     */
    private LinearLayout okLayout;

    private AppCompatTextView titleText;
    private AppCompatTextView cancelText;
    private AppCompatTextView okText;
    private NumberPicker weightPicker;

    private NumberPicker unitPicker;

    /**
     * Shared application instance, used as the Context for drawables, colours, scroll factors and
     * fonts.
     */
    private WMApplication application7;

    /**
     * Both values start empty until onCreate reads the extras.
     */
    public WeightSelectionActivity() {

        weightValue = "";
        weightUnit = "";
    }

    /**
     * Labels for the unit picker. Picker indices map one-to-one onto this array, so the index
     * returned as weight_unit refers to an entry here.
     */
    private String[] getWeightUnits() {
        String[] stringArray = getResources().getStringArray(R.array.weightunitlist);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        return stringArray;
    }

    /**
     * Builds a fresh 700-entry array from "1" to "700", where index n displays n+1, so picker
     * value 69 shows "70". setupPickers calls it twice and gets two separate arrays with the same
     * content.
     */
    private String[] getWeightValues() {
        String[] strArr = new String[700];
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            strArr[i] = "" + (i + 1);
        }
        return strArr;
    }

    /**
     * Tapping the unit picker moves focus to it and swaps the highlight: the tapped view gets the
     * selected drawable and the weight picker gets the default one. onWeightPickerClicked is the
     * mirror image.
     */
    private static final void onUnitPickerClicked(WeightSelectionActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NumberPicker numberPicker = activity.unitPicker;
        Intrinsics.checkNotNull(numberPicker);
        numberPicker.requestFocus();
        WMApplication application = activity.application7;
        Intrinsics.checkNotNull(application);
        view.setBackground(ContextCompat.getDrawable(application, R.drawable.picker_selected_drawable));
        NumberPicker numberPicker2 = activity.weightPicker;
        Intrinsics.checkNotNull(numberPicker2);
        WMApplication application2 = activity.application7;
        Intrinsics.checkNotNull(application2);
        numberPicker2.setBackground(ContextCompat.getDrawable(application2, R.drawable.picker_default_drawable));
    }

    private static final void onWeightPickerClicked(WeightSelectionActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NumberPicker numberPicker = activity.weightPicker;
        Intrinsics.checkNotNull(numberPicker);
        numberPicker.requestFocus();
        WMApplication application = activity.application7;
        Intrinsics.checkNotNull(application);
        view.setBackground(ContextCompat.getDrawable(application, R.drawable.picker_selected_drawable));
        NumberPicker numberPicker2 = activity.unitPicker;
        Intrinsics.checkNotNull(numberPicker2);
        WMApplication application2 = activity.application7;
        Intrinsics.checkNotNull(application2);
        numberPicker2.setBackground(ContextCompat.getDrawable(application2, R.drawable.picker_default_drawable));
    }

    // Scrolls the picker with rotary input
    private static final boolean onUnitPickerScroll(WeightSelectionActivity activity, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean isFromSource;
        if (motionEvent.getAction() == 8) {

            if (motionEvent.isFromSource(InputDeviceCompat.SOURCE_ROTARY_ENCODER)) {
                // The axis value is negated, scaled by the device's vertical scroll factor and
                // truncated to whole pixels. For example, a value of 1.0 with a factor of 64
                // scrolls the view by -64.
                float f = -motionEvent.getAxisValue(26);
                WMApplication application = activity.application7;
                Intrinsics.checkNotNull(application);
                ViewConfiguration viewConfiguration = ViewConfiguration.get(application);
                WMApplication application2 = activity.application7;
                Intrinsics.checkNotNull(application2);
                view.scrollBy(0, (int) (f * ViewConfigurationCompat.getScaledVerticalScrollFactor(viewConfiguration, application2)));
                isFromSource = true;
                return isFromSource;
            }
        }
        isFromSource = false;
        return isFromSource;
    }

    // Scrolls the picker with rotary input
    private static final boolean onWeightPickerScroll(WeightSelectionActivity activity, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean isFromSource;
        if (motionEvent.getAction() == 8) {

            if (motionEvent.isFromSource(InputDeviceCompat.SOURCE_ROTARY_ENCODER)) {
                // Same sign flip and scaling as the unit picker handler, applied to the weight
                // picker.
                float f = -motionEvent.getAxisValue(26);
                WMApplication application = activity.application7;
                Intrinsics.checkNotNull(application);
                ViewConfiguration viewConfiguration = ViewConfiguration.get(application);
                WMApplication application2 = activity.application7;
                Intrinsics.checkNotNull(application2);
                view.scrollBy(0, (int) (f * ViewConfigurationCompat.getScaledVerticalScrollFactor(viewConfiguration, application2)));
                isFromSource = true;
                return isFromSource;
            }
        }
        isFromSource = false;
        return isFromSource;
    }

    /**
     * Gives the title, cancel and OK labels the same FontHelper typeface; needs the views found
     * and application7 set, as onCreate does before calling it.
     */
    private void applyTypeface() {
        TextView textView = titleText;
        Intrinsics.checkNotNull(textView);
        FontHelper.Companion companion = FontHelper.Companion;
        Intrinsics.checkNotNull(application7);
        textView.setTypeface(companion.getTypeface(application7));
        TextView textView2 = cancelText;
        Intrinsics.checkNotNull(textView2);
        Intrinsics.checkNotNull(application7);
        textView2.setTypeface(companion.getTypeface(application7));
        TextView textView3 = okText;
        Intrinsics.checkNotNull(textView3);
        Intrinsics.checkNotNull(application7);
        textView3.setTypeface(companion.getTypeface(application7));
    }

    /**
     * Gives haptic feedback through BaseActivity, then finishes without calling setResult, so the
     * caller gets no weight back.
     */
    private static final void onCancelClicked(WeightSelectionActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(view);
        activity.hapticPerform(view);
        activity.finish();
    }

    /**
     * Builds the result from the two holders shared with the change listeners; i is the unit index
     * that setupPickers chose from the incoming unit.
     */
    private static final void onConfirmClicked(WeightSelectionActivity activity, Ref.ObjectRef weightRef, Ref.ObjectRef unitRef, int i, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(weightRef, "$str_weightValue");
        Intrinsics.checkNotNullParameter(unitRef, "$str_UnitValue");
        Intrinsics.checkNotNull(view);
        activity.hapticPerform(view);
        // Untouched weight picker: return the value the picker shows
        if (((CharSequence) weightRef.element).length() == 0) {
            NumberPicker numberPicker = activity.weightPicker;
            Intrinsics.checkNotNull(numberPicker);
            // A picker at value 69 yields "70", matching its label.
            weightRef.element = "" + (numberPicker.getValue() + 1);
        }
        // With no unit change event the unit picker still sits at its starting index, so i is
        // used. The stored text is that index, not the unit label.
        if (((CharSequence) unitRef.element).length() == 0) {
            unitRef.element = "" + i;
        }
        Intent intent = new Intent();
        intent.putExtra("weight", (String) weightRef.element);
        intent.putExtra("weight_unit", (String) unitRef.element);
        // Result code -1 is RESULT_OK; the caller reads the weight and weight_unit string extras.
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * Stores newVal1 + 1 so the text equals the displayed label rather than the zero-based index;
     * each change overwrites the previous one.
     */
    private static final void onWeightChanged(Ref.ObjectRef weightRef, NumberPicker numberPicker, int i, int newVal1) {
        Intrinsics.checkNotNullParameter(weightRef, "$str_weightValue");
        StringBuilder builder = new StringBuilder();
        weightRef.element = builder.append(newVal1 + 1).toString();
    }

    /**
     * Stores the new index i2 as text with no offset, because the unit result is an index into the
     * unit list.
     */
    private static final void onUnitChanged(Ref.ObjectRef unitRef, NumberPicker numberPicker, int i, int i2) {
        Intrinsics.checkNotNullParameter(unitRef, "$str_UnitValue");
        StringBuilder builder = new StringBuilder();
        unitRef.element = builder.append(i2).toString();
    }

    /**
     * Must run after onCreate has read the extras and found the pickers and the OK and cancel
     * views. Both holders start empty so the OK handler can tell whether the user ever moved each
     * picker.
     */
    public final void setupPickers() {
        Ref.ObjectRef weightRef = new Ref.ObjectRef<>();

        weightRef.element = "";
        Ref.ObjectRef unitRef = new Ref.ObjectRef<>();


        unitRef.element = "";
        // The unit index is 0 only when the incoming unit equals the unit_lbs string; any other
        // text, including an empty one, gives 1.
        int i = !Intrinsics.areEqual(this.weightUnit, getResources().getString(R.string.unit_lbs)) ? 1 : 0;
        // A stored weight of zero starts the picker at index 75, which shows "76". Any other
        // weight goes through ProgressCalculator's roundToInt minus one, so an outcome of 70 gives
        // index 69, which shows "70".
        int weightIndex = Float.parseFloat(this.weightValue) == 0.0f ? 75 : ProgressCalculator.instance.roundToInt(Float.parseFloat(this.weightValue)) - 1;

        NumberPicker numberPicker = this.weightPicker;
        Intrinsics.checkNotNull(numberPicker);
        numberPicker.setMinValue(0);
        NumberPicker numberPicker2 = this.weightPicker;
        Intrinsics.checkNotNull(numberPicker2);
        // The range 0 to 699 matches the 700 labels set next; NumberPicker needs at least as many
        // displayed values as the range covers.
        numberPicker2.setMaxValue(getWeightValues().length - 1);
        NumberPicker numberPicker3 = this.weightPicker;
        Intrinsics.checkNotNull(numberPicker3);
        numberPicker3.setDisplayedValues(getWeightValues());
        NumberPicker numberPicker4 = this.weightPicker;
        Intrinsics.checkNotNull(numberPicker4);
        numberPicker4.setValue(weightIndex);
        NumberPicker numberPicker5 = this.unitPicker;
        Intrinsics.checkNotNull(numberPicker5);
        numberPicker5.setMinValue(0);
        NumberPicker numberPicker6 = this.unitPicker;
        Intrinsics.checkNotNull(numberPicker6);
        // The unit range is sized from the unit array so every index has a label.
        numberPicker6.setMaxValue(getWeightUnits().length - 1);
        NumberPicker numberPicker7 = this.unitPicker;
        Intrinsics.checkNotNull(numberPicker7);
        numberPicker7.setDisplayedValues(getWeightUnits());
        NumberPicker numberPicker8 = this.unitPicker;
        Intrinsics.checkNotNull(numberPicker8);
        // This starting index is the same i the OK handler captures as its fallback.
        numberPicker8.setValue(i);
        View view = this.cancelText;
        Intrinsics.checkNotNull(view);
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                onCancelClicked(WeightSelectionActivity.this, view);
            }
        });
        View view2 = this.okLayout;
        Intrinsics.checkNotNull(view2);
        view2.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                onConfirmClicked(WeightSelectionActivity.this, weightRef, unitRef, i, view);
            }
        });
        NumberPicker numberPicker9 = this.weightPicker;
        Intrinsics.checkNotNull(numberPicker9);
        numberPicker9.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
                onWeightChanged(weightRef, numberPicker, i, i2);
            }
        });
        NumberPicker numberPicker10 = this.unitPicker;
        Intrinsics.checkNotNull(numberPicker10);
        numberPicker10.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
                onUnitChanged(unitRef, numberPicker, i, i2);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_selection);
        this.application7 = WMApplication.Companion.getInstance();
        Bundle extras = getIntent().getExtras();

        this.extras = extras;
        // Extras are required: a launch without them fails this check.
        Intrinsics.checkNotNull(extras);
        String string = extras.getString("weightValue");

        this.weightValue = String.valueOf(string);
        Bundle extras2 = this.extras;
        Intrinsics.checkNotNull(extras2);
        String string2 = extras2.getString("weightUnit");

        this.weightUnit = String.valueOf(string2);
        this.unitPicker = (NumberPicker) findViewById(R.id.picker_unit);
        this.weightPicker = (NumberPicker) findViewById(R.id.picker_weight);
        this.okText = (AppCompatTextView) findViewById(R.id.txt_ok);
        this.titleText = (AppCompatTextView) findViewById(R.id.txtTitle);
        this.cancelText = (AppCompatTextView) findViewById(R.id.txt_cancel);
        this.okLayout = (LinearLayout) findViewById(R.id.linear_ok);
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        NumberPicker numberPicker = this.weightPicker;
        Intrinsics.checkNotNull(numberPicker);
        // Initial focus goes to the weight picker, although the scroll view requests focus again
        // at the end of onCreate.
        numberPicker.requestFocus();
        // These NumberPicker text and divider methods exist only from API 29, so older devices
        // keep the default picker styling.
        if (Build.VERSION.SDK_INT >= 29) {
            NumberPicker numberPicker2 = this.unitPicker;
            Intrinsics.checkNotNull(numberPicker2);
            numberPicker2.setTextColor(ContextCompat.getColor(this, R.color.white));
            NumberPicker numberPicker3 = this.weightPicker;
            Intrinsics.checkNotNull(numberPicker3);
            numberPicker3.setTextColor(ContextCompat.getColor(this, R.color.white));
            NumberPicker numberPicker4 = this.weightPicker;
            Intrinsics.checkNotNull(numberPicker4);
            // Text size is capped at 30: a larger size is lowered to 30 and a smaller one is left
            // alone.
            if (numberPicker4.getTextSize() >= 30.0f) {
                NumberPicker numberPicker5 = this.weightPicker;
                Intrinsics.checkNotNull(numberPicker5);
                numberPicker5.setTextSize(30.0f);
            }
            NumberPicker numberPicker6 = this.unitPicker;
            Intrinsics.checkNotNull(numberPicker6);
            if (numberPicker6.getTextSize() >= 30.0f) {
                NumberPicker numberPicker7 = this.unitPicker;
                Intrinsics.checkNotNull(numberPicker7);
                numberPicker7.setTextSize(30.0f);
            }
            NumberPicker numberPicker8 = this.weightPicker;
            Intrinsics.checkNotNull(numberPicker8);
            // Zero-height dividers remove the lines around the selected row.
            numberPicker8.setSelectionDividerHeight(0);
            NumberPicker numberPicker9 = this.unitPicker;
            Intrinsics.checkNotNull(numberPicker9);
            numberPicker9.setSelectionDividerHeight(0);
            NumberPicker numberPicker10 = this.weightPicker;
            Intrinsics.checkNotNull(numberPicker10);
            WMApplication application = this.application7;
            Intrinsics.checkNotNull(application);
            numberPicker10.setTextColor(ContextCompat.getColor(application, R.color.white));
            NumberPicker numberPicker11 = this.unitPicker;
            Intrinsics.checkNotNull(numberPicker11);
            WMApplication application2 = this.application7;
            Intrinsics.checkNotNull(application2);
            numberPicker11.setTextColor(ContextCompat.getColor(application2, R.color.white));

        }
        View view = this.unitPicker;
        Intrinsics.checkNotNull(view);
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                onUnitPickerClicked(WeightSelectionActivity.this, view);
            }
        });
        View view2 = this.weightPicker;
        Intrinsics.checkNotNull(view2);
        view2.setOnClickListener(new android.view.View.OnClickListener() {
            public final void onClick(View view) {
                onWeightPickerClicked(WeightSelectionActivity.this, view);
            }
        });

        Intrinsics.checkNotNull(unitPicker);
        View view3 = unitPicker;
        // Each picker gets its own generic-motion listener, so rotary input scrolls whichever
        // picker receives the event.
        view3.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public final boolean onGenericMotion(View view, MotionEvent event) {
                return onUnitPickerScroll(WeightSelectionActivity.this, view, event);
            }
        });
        Intrinsics.checkNotNull(weightPicker);
        weightPicker.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public final boolean onGenericMotion(View view, MotionEvent event) {
                return onWeightPickerScroll(WeightSelectionActivity.this, view, event);
            }
        });

        // setupPickers relies on the extras and views stored above, and applyTypeface needs the
        // text views found earlier.
        setupPickers();
        applyTypeface();
        ScrollView scrollView = this.scrollView;
        Intrinsics.checkNotNull(scrollView);
        // Focus ends on the scroll view; tapping a picker moves focus to that picker.
        scrollView.requestFocus();
        // Back finishes without a result, the same outcome as cancel but without haptic feedback.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }
}
