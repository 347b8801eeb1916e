/*
 * Lets the user log a drink other than water by choosing a drink from the stored list and one of
 * 100 preset amounts, then recording it through CupUpdater and finishing with RESULT_OK. The drink
 * and the amount are each chosen on SelectionActivity, started through two result launchers. Their
 * callbacks store the returned index and refresh the matching text view. onCreate must finish the
 * amount labels and bind the views before it loads the selection and fills the texts. The cancel
 * button and the back gesture both finish with result 0 and record nothing.
 */
package com.ralvotia.waterminder.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel;

import data.CupUpdater;
import storage.DefaultSettings;

import helpers.FontHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OtherDrinkActivity extends BaseActivity {

    private AppCompatTextView otherLabelView;
    private AppCompatTextView valueView;
    private LinearLayout linearScroll;
    private AppCompatTextView drinkNameView;
    private AppCompatTextView valuesView;
    private ScrollView scrollView;
    private AppCompatTextView addButton;
    private AppCompatTextView cancelButton;
    /**
     * One label per amount step, filled in onCreate: index i shows (i+1) oz, or (i+1)*10 ml in ml
     * or L mode, so index 4 reads "5oz" or "50ml".
     */
    private String[] amountLabels = new String[100];

    private ArrayList<OtherDrinkModel> drinkList = new ArrayList();
    /**
     * Index into drinkList, starting at 0 and replaced only by an OK result from the drink
     * selection screen.
     */
    private int selectedIndex;
    /**
     * Index into amountLabels, 0..99 as the labels are built; butAdd turns it into an amount as
     * index+1.
     */
    private int selectedAmountIndex;
    /**
     * Starts as an empty model, so updateDrinkName still has something to show when drinkList is
     * empty and loadSelectedDrink leaves this untouched.
     */
    private OtherDrinkModel selectedDrink = new OtherDrinkModel();

    private WMApplication wmApplication;

    // Activity result launchers for the selection screens
    private ActivityResultLauncher<Intent> drinkLauncher;

    private ActivityResultLauncher<Intent> amountLauncher;

    /**
     * Both launchers are registered during construction because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    public OtherDrinkActivity() {
        OtherDrinkActivity activity = this;
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            OtherDrinkActivity.onDrinkSelected(activity, result);
        });
        this.drinkLauncher = launcher;
        ActivityResultLauncher<Intent> launcher1 = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            OtherDrinkActivity.onAmountSelected(activity, result);
        });
        this.amountLauncher = launcher1;
    }

    /**
     * Result code 0 is RESULT_CANCELED, so the caller can tell that no drink was added.
     */
    private final void cancelAndFinish() {
        this.setResult(0);
        this.finish();
    }

    /**
     * Needs onCreate to have bound every view and wmApplication first, since each checkNotNull
     * throws on null. The two labels get the label typeface, and the pickers and buttons get the
     * control typeface.
     */
    public final void applyTypefaces() {
        TextView tv1 = otherLabelView;
        Intrinsics.checkNotNull(tv1);
        FontHelper.Companion fontHelper = FontHelper.Companion; // companion instance
        Intrinsics.checkNotNull(wmApplication);
        tv1.setTypeface(fontHelper.getLabelTypeface(wmApplication));

        TextView tv2 = valueView;
        Intrinsics.checkNotNull(tv2);
        tv2.setTypeface(fontHelper.getLabelTypeface(wmApplication));

        TextView tv3 = drinkNameView;
        Intrinsics.checkNotNull(tv3);
        tv3.setTypeface(fontHelper.getControlTypeface(wmApplication));

        TextView tv4 = valuesView;
        Intrinsics.checkNotNull(tv4);
        tv4.setTypeface(fontHelper.getControlTypeface(wmApplication));

        TextView tv5 = addButton;
        Intrinsics.checkNotNull(tv5);
        tv5.setTypeface(fontHelper.getControlTypeface(wmApplication));

        TextView tv6 = this.cancelButton;
        Intrinsics.checkNotNull(tv6);
        tv6.setTypeface(fontHelper.getControlTypeface(wmApplication));
    }

    /**
     * Shows the stored name of selectedDrink after mapping it through the model's
     * getDrinkNameForDisplay.
     */
    public final void updateDrinkName() {
        TextView tv = drinkNameView;
        Intrinsics.checkNotNull(tv);
        var companion = OtherDrinkModel.CREATOR;
        String name = selectedDrink.getName();
        Intrinsics.checkNotNull(wmApplication);
        tv.setText(companion.getDrinkNameForDisplay(name, wmApplication));
    }

    public final void updateAmountText() {
        TextView tv = valuesView;
        Intrinsics.checkNotNull(tv);
        tv.setText(amountLabels[selectedAmountIndex]);
    }

    /**
     * Converts the amount step into an amount. The value starts as index+1, and in ml or L mode it
     * is multiplied by 10 and by the unit factor. For example, index 24 gives 25, then 250 times
     * the factor, while in oz mode it stays 25. The amount is then recorded with selectedDrink.
     */
    public final void butAdd(View view) {
        if (view != null) hapticPerform(view);

        float selectedValue = selectedAmountIndex + 1;
        WMApplication wm = wmApplication;
        Intrinsics.checkNotNull(wm);
        boolean isMl = wm.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl);
        // The ml and L branches scale in the same way; in any other unit the step count is passed
        // on as ounces unchanged.
        if (!isMl) {
            boolean isL = wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitL);
            if (isL) selectedValue = selectedValue * 10 * WMApplication.Companion.getUnitFactor();
        } else {
            selectedValue = selectedValue * 10 * WMApplication.Companion.getUnitFactor();
        }

        CupUpdater.Companion.addDrink(selectedValue, selectedDrink);

        this.setResult(RESULT_OK);
        this.finish();
    }

    public final void butCancel(View view) {
        if (view != null) hapticPerform(view);
        cancelAndFinish();
    }

    /**
     * selectedIndex must lie inside drinkList, or get throws; an empty list keeps the previous
     * selectedDrink.
     */
    private void loadSelectedDrink() {
        if (!drinkList.isEmpty()) {
            Object obj = drinkList.get(selectedIndex);
            selectedDrink = (OtherDrinkModel) obj;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_other_drinks);
        // The list is loaded first because loadSelectedDrink reads it later in this method.
        drinkList = DefaultSettings.Companion.getOtherDrinks();
        setupScreen();
        wmApplication = WMApplication.Companion.getInstance();

        drinkNameView = findViewById(R.id.spotherDrinks);
        valuesView = findViewById(R.id.spValues);
        scrollView = findViewById(R.id.scrollView);
        otherLabelView = findViewById(R.id.txt_other);
        valueView = findViewById(R.id.txtValue);
        addButton = findViewById(R.id.btnAdd);
        cancelButton = findViewById(R.id.btnCancel);
        linearScroll = findViewById(R.id.linear_scroll);

        LinearLayout ll = linearScroll;
        Intrinsics.checkNotNull(ll);
        this.applyInsets(ll);

        View sv = scrollView;
        Intrinsics.checkNotNull(sv);
        sv.requestFocus();

        View drinkNameTarget = drinkNameView;
        Intrinsics.checkNotNull(drinkNameTarget);
        OtherDrinkActivity activity = this;
        drinkNameTarget.setOnClickListener(view -> {
            OtherDrinkActivity.openDrinkSelection(activity, view);
        });

        View valuesTarget = valuesView;
        Intrinsics.checkNotNull(valuesTarget);
        valuesTarget.setOnClickListener(view -> {
            OtherDrinkActivity.openAmountSelection(activity, view);
        });

        // count runs from 1 to 100. The unit is checked again on each pass, and the oz label is
        // used only when the unit is neither ml nor L.
        int count = 1;
        for (int i = 0; i < 100; i++) {
            WMApplication wm = wmApplication;
            Intrinsics.checkNotNull(wm);
            boolean isMl = wm.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl);
            boolean isL = false;
            if (!isMl) {
                WMApplication wm2 = wmApplication;
                Intrinsics.checkNotNull(wm2);
                isL = wm2.isWaterUnit(WMApplication.WaterUnit.WaterUnitL);
            }
            if (!isMl && !isL) {
                amountLabels[i] = count + "oz";
            } else {
                amountLabels[i] = (count * 10) + "ml";
            }
            count++;
        }

        // This order matters: updateAmountText indexes amountLabels, which the loop above has just
        // filled, and applyTypefaces needs the views bound earlier.
        loadSelectedDrink();
        updateDrinkName();
        updateAmountText();
        applyTypefaces();
        // Back acts like the cancel button, finishing with result 0.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                OtherDrinkActivity.handleBackPressed(activity);
            }
        });
    }

    /**
     * Passes 5 under "index", while the amount picker passes 6, and passes the current drink index
     * so SelectionActivity can preselect it.
     */
    private static final void openDrinkSelection(OtherDrinkActivity activity, View view) {
        if (view != null) activity.hapticPerform(view);
        Intent intent = new Intent(activity, SelectionActivity.class);
        intent.putExtra("index", 5);
        intent.putExtra("selected_value", activity.selectedIndex);
        activity.drinkLauncher.launch(intent);
    }

    private static final void openAmountSelection(OtherDrinkActivity activity, View view) {
        if (view != null) activity.hapticPerform(view);
        Intent intent = new Intent(activity, SelectionActivity.class);
        intent.putExtra("index", 6);
        intent.putExtra("selected_value", activity.selectedAmountIndex);
        activity.amountLauncher.launch(intent);
    }

    /**
     * -1 is RESULT_OK. Only then are the extras read, and a missing Intent or extras throws
     * through checkNotNull. Any other result leaves the selection unchanged.
     */
    private static final void onDrinkSelected(OtherDrinkActivity activity, ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            Intrinsics.checkNotNull(intent);
            Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            activity.selectedIndex = extras.getInt("selected_index");
            activity.loadSelectedDrink();
            activity.updateDrinkName();
        }
    }

    /**
     * The returned "selected_index" must be within 0..99, since updateAmountText reads
     * amountLabels with it directly.
     */
    private static final void onAmountSelected(OtherDrinkActivity activity, ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            Intrinsics.checkNotNull(intent);
            Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            activity.selectedAmountIndex = extras.getInt("selected_index");
            activity.updateAmountText();
        }
    }

    /**
     * Routes the back callback to the same cancel path as the cancel button.
     */
    public static final void handleBackPressed(OtherDrinkActivity activity) {
        activity.cancelAndFinish();
    }
}
