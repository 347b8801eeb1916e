/*
 * Lets the user create a new drink cup or edit an existing one, then saves it through the shared
 * WMApplication object and closes. Edit mode starts when the launching intent carries a serialized
 * Cup under "data". The screen's text views and the colorIndex and iconIndex fields act as the
 * working copy of the cup. The icon, colour, drink, hydration, amount and name dialogs write into
 * that state, either through listener objects or through the onDrinkSelected and onAmountChanged
 * callbacks. AddCup then reads the values back from the views, converts the amount from the chosen
 * display unit, and either adds a new Cup or updates the loaded one.
 */
package com.ralvotia.waterminder.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.helper.GridSpacingItemDecoration;
import com.ralvotia.waterminder.common.util.AnalyticsLogger;
import com.ralvotia.waterminder.common.util.CupAmountListener;
import com.ralvotia.waterminder.common.util.DeviceUtils;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.vo.Cup;

import app.ui.common.adapter.picker.ColorPickerAdapter;
import app.ui.common.adapter.picker.IconPickerAdapter;
import app.ui.common.dialog.DrinkPickerDialog;
import app.ui.common.dialog.HydrationPickerDialog;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * The activity passes itself as the listener to both picker dialogs, so their choices arrive in
 * onDrinkSelected and onAmountChanged.
 */
public class AddCupActivity extends AppCompatActivity implements CupAmountListener {
    AppCompatImageView drinkIconView;
    AppCompatImageView drinkImageView;
    RelativeLayout iconContainer;
    RelativeLayout colorContainer;
    AppCompatTextView cupNameView;
    private AppCompatTextView drinkTypeView;
    private AppCompatTextView hydrationView;
    AppCompatTextView amountView;
    AppCompatTextView unitView;
    AppCompatTextView valueView;
    LinearLayout mainLayout;
    private LinearLayout deleteLayout;
    private LinearLayout hydrationLayout;
    private AppCompatImageView closeImageView;
    private AppCompatButton addButton;
    /**
     * Set only in edit mode; it stays null for a new cup, and AddCup changes this same object
     * before passing it to updateCup.
     */
    Cup cup;
    /**
     * Index into colorPalette; the default 2 picks "#3498DB" for new cups, and edit mode replaces
     * it with the index of the stored colour.
     */
    int colorIndex = 2;
    /**
     * Index into iconNames; the default 25 assumes R.array.alldrinks has at least 26 entries,
     * since setupNewCup leaves it unchanged and AddCup reads iconNames[iconIndex].
     */
    int iconIndex = 25;
    private boolean editMode = false;

    /**
     * DecimalFormat keeps at most one fractional digit and drops a trailing zero, so 1.0 formats
     * as "1" and 0.75 as "0.8". It uses the default locale, which may print a comma, and that is
     * why readers of these texts replace commas with dots before parsing.
     */
    DecimalFormat oneDecimalFormat = new DecimalFormat("0.#");
    /**
     * Same as above with two fractional digits, so 0.296 formats as "0.3" and 0.125 as "0.12".
     */
    DecimalFormat twoDecimalFormat = new DecimalFormat("0.##");

    /**
     * Twenty colour strings that Color.parseColor can read; a cup stores one of these strings as
     * its colour, and colorIndex points into this array.
     */
    final String[] colorPalette = new String[]{
            "#483421",
            "#E8A624",
            "#3498DB",
            "#A6714D",
            "#FF8300",
            "#0AD835",
            "#0EB0D8",
            "#909090",
            "#4EA84B",
            "#BEBEBE",
            "#A7BBC0",
            "#5D3D31",
            "#9D966F",
            "#261605",
            "#B60607",
            "#A25400",
            "#800080",
            "#EA2C92",
            "#542FCB",
            "#E9DD02"
    };
    /**
     * Drawable resource names from R.array.alldrinks; a cup stores one of them, and
     * loadIconDrawable turns it into an image.
     */
    private String[] iconNames;
    public DrinkPickerDialog drinkPicker;
    public HydrationPickerDialog hydrationPicker;

    /*
     * Loads the Html Content in WebView
     */
    public void butOpenWebview(final View v) {
        // The target activity receives the address of a page bundled in the app's assets through
        // the "url" extra.
        Intent webIntent = new Intent(this, WebViewActivity.class);

        webIntent.putExtra("url", "file:///android_asset/how-hydrating-are-other-drinks.html");
        startActivity(webIntent);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Keep phones in portrait
        super.onConfigurationChanged(newConfig);
        // Reapplies the portrait lock on phones after a configuration change; tablets are left
        // free to rotate.
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation lock is requested before the layout is inflated, and the view lookups
        // below must finish before loadExistingCup or setupNewCup writes into those views.
        super.onCreate(savedInstanceState);
        if (!DeviceUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_add_cups);
        Application wmApplication = WMApplication.getInstance();
        // Only the presence of the extra decides edit mode; the cast expects the serialized object
        // to be a Cup.
        if (getIntent().hasExtra("data")) {
            this.editMode = true;
            this.cup = (Cup) getIntent().getSerializableExtra("data");
        }

        /* Gets the names of all icons from resources */
        this.iconNames = getResources().getStringArray(R.array.alldrinks);

        this.mainLayout = findViewById(R.id.llMain);
        this.deleteLayout = findViewById(R.id.llDelete);
        this.hydrationLayout = findViewById(R.id.llHydration);
        this.colorContainer = findViewById(R.id.rlMainColor);
        this.iconContainer = findViewById(R.id.rlMainIcon);

        this.drinkIconView = findViewById(R.id.ivDrinkIcon);
        this.drinkImageView = findViewById(R.id.ivDrink);
        this.closeImageView = findViewById(R.id.ivClose);
        // Replaces the close button's background with the composer_button drawable; the same
        // drawable is set on the close icon of each picker dialog.
        this.closeImageView.setBackground(wmApplication.getResources().getDrawable(R.drawable.composer_button));
        this.cupNameView = findViewById(R.id.tvDrinkName);
        this.drinkTypeView = findViewById(R.id.tvDrinkType);
        this.hydrationView = findViewById(R.id.tvHydration);
        this.amountView = findViewById(R.id.tvAmount);
        this.unitView = findViewById(R.id.tvUnit);
        this.valueView = findViewById(R.id.tvValue);
        this.addButton = findViewById(R.id.btnAdd);

        if (this.editMode) {
            loadExistingCup();
        } else {
            setupNewCup();
        }


    }

    /**
     * load and display existing cup configuration on the UI
     */
    private void loadExistingCup() {
        // Fills every view from the loaded cup. It also tints the mutable GradientDrawable
        // backgrounds of the main, colour and icon containers with the cup's colour, and sets
        // iconIndex and colorIndex so that the pickers and AddCup start from the stored choices.
        WMApplication app = (WMApplication) getApplication();
        float cupOz = this.cup.getCupSize();

        if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            // amountView gets a bare number, which AddCup later parses and multiplies by mlToOz.
            // valueView gets the same number in bold followed by the unit.
            this.unitView.setText("" + "ml");
            /* The preset cup sizes (8, 14 and 17 oz) are shown as round metric values */

            int ml = Math.round(cupOz * WMApplication.ozToMl);
            // Exact float comparison, so only sizes stored as exactly 8, 14 or 17 are replaced by
            // 250, 350 or 500 ml; any other size keeps the rounded conversion.
            if (cupOz == 8.0f) { // 250
                ml = 250;
            } else if (cupOz == 14.0f) { //350
                ml = 350;
            } else if (cupOz == 17.0f) { //500
                ml = 500;
            }
            this.amountView.setText("" + ml);
            this.valueView.setText(Html.fromHtml("<b>" + ml + "</b>" + "ml"));
        } else if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {
            this.unitView.setText("" + "oz");
            // The stored size is scaled by ozToUnitOz for display in this unit, and AddCup
            // reverses that with unitOzToOz when saving.
            this.valueView.setText(Html.fromHtml("<b>" + this.oneDecimalFormat.format(this.cup.getCupSize() * WMApplication.ozToUnitOz) + "</b>" + "oz"));
            this.amountView.setText("" + this.oneDecimalFormat.format(this.cup.getCupSize() * WMApplication.ozToUnitOz));
        } else if (app.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
            /* The preset cup sizes (8, 14 and 17 oz) are shown as round metric values */
            float l = 0.0f;
            String lStr;
            // The preset strings are written directly rather than computed. "0.50" keeps two
            // digits, and it still parses back to 0.5 in AddCup.
            if (cupOz == 8.0f) { // 250
                lStr = "0.25";
            } else if (cupOz == 14.0f) { //350
                lStr = "0.35";
            } else if (cupOz == 17.0f) { //500
                lStr = "0.50";
            } else {
                l = cupOz * WMApplication.ozToL;
                // twoDecimalFormat can yield a comma in some locales; AddCup swaps commas for dots
                // before parsing.
                lStr = "" + this.twoDecimalFormat.format(l);
            }

            this.unitView.setText("" + "L");
            this.valueView.setText(Html.fromHtml("<b>" + lStr + "</b>" + "L"));
            this.amountView.setText("" + lStr);
        } else {
            // When none of the three units matches, the stored size is shown unscaled as oz, which
            // matches AddCup's final branch that saves the typed number as is.
            this.unitView.setText("" + "oz");
            this.valueView.setText(Html.fromHtml("<b>" + this.oneDecimalFormat.format(this.cup.getCupSize()) + "</b>" + "oz"));
            this.amountView.setText("" + this.oneDecimalFormat.format(this.cup.getCupSize()));
        }
        // Switches the amount and name text to the darker subheader colour used for filled-in
        // values.
        this.amountView.setTextColor(getResources().getColor(R.color.dark_grey_subheader));
        this.cupNameView.setTextColor(getResources().getColor(R.color.dark_grey_subheader));
        // The cup stores the untranslated drink type and name, but the screen shows localized
        // text. AddCup maps the displayed drink text back to an index through
        // R.array.otherdrinkslist.
        this.cupNameView.setText("" + app.getLocalizedName(this.cup.getcupName()));
        this.drinkTypeView.setText(app.getLocalizedName(this.cup.getdrinkType()));
        this.hydrationView.setText("" + this.oneDecimalFormat.format(this.cup.gethydrationFactor()));
        // loadIconDrawable is called twice, so each view gets its own drawable object for the
        // stored icon name.
        this.drinkImageView.setImageDrawable(loadIconDrawable(this.cup.getcupIcon()));
        this.drinkIconView.setImageDrawable(loadIconDrawable(this.cup.getcupIcon()));
        ((GradientDrawable) this.mainLayout.getBackground().getCurrent()).setColor(Color.parseColor(this.cup.getcupColor()));
        ((GradientDrawable) this.colorContainer.getBackground().getCurrent()).setColor(Color.parseColor(this.cup.getcupColor()));
        ((GradientDrawable) this.iconContainer.getBackground().getCurrent()).setColor(Color.parseColor(this.cup.getcupColor()));

        // There is no break, so the last match wins. If the stored icon name is absent, iconIndex
        // keeps its default 25, and AddCup then saves iconNames[25] as the icon.
        for (int i = 0; i < this.iconNames.length; i++) {
            if (this.cup.getcupIcon().equals(this.iconNames[i])) {
                this.iconIndex = i;
            }
        }
        // The same match rule applies to colours: a stored colour string outside colorPalette
        // leaves colorIndex at 2, and saving then writes "#3498DB".
        for (int i = 0; i < this.colorPalette.length; i++) {
            if (this.cup.getcupColor().equals(this.colorPalette[i])) {
                this.colorIndex = i;
            }
        }

        // The add button is relabelled to SAVE for edit mode.
        this.addButton.setText(getString(R.string.SAVE));
        // The delete row appears only when the app holds three or more cups; otherwise it keeps
        // the layout's visibility.
        if (app.getCups().size() > 2) {
            this.deleteLayout.setVisibility(View.VISIBLE);
        }
        // The localized drink text is compared with the Water string; water keeps its hydration
        // row disabled.
        if (this.drinkTypeView.getText().toString().equals(getResources().getString(R.string.Water))) {
            hydrationLayout.setEnabled(false);
        } else { // Other than Water
            hydrationLayout.setEnabled(true);
        }
    }

    /**
     * setting up the UI for adding a new cup
     */
    private void setupNewCup() {
        // A new cup starts as Water with the default colour. The name and amount views keep their
        // layout text until the dialogs change them, and AddCup refuses to save while the name
        // still equals Enter_Name or the amount text is empty.
        this.drinkTypeView.setText(getResources().getString(R.string.Water));
        ((GradientDrawable) this.mainLayout.getBackground().getCurrent()).setColor(Color.parseColor(this.colorPalette[this.colorIndex]));
        ((GradientDrawable) this.colorContainer.getBackground().getCurrent()).setColor(Color.parseColor(this.colorPalette[this.colorIndex]));
        ((GradientDrawable) this.iconContainer.getBackground().getCurrent()).setColor(Color.parseColor(this.colorPalette[this.colorIndex]));
    }

    public void OpenIconDialog(final View v) {

        // Shows the icon grid in a dialog that the IconSaveClickListener and
        // IconCloseClickListener objects later handle.
        final WMApplication wmApplication = (WMApplication) getApplication();

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_icons_layout, null);
        RecyclerView colors = dialogView.findViewById(R.id.rvColors);
        colors.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter receives the same R.array.alldrinks list as iconNames, so its positions
        // match iconIndex. The current colour is passed in as well, presumably for preview
        // tinting.
        final IconPickerAdapter iconPickerAdapter = new IconPickerAdapter(this, getResources().getStringArray(R.array.alldrinks), this.iconIndex, this.colorPalette[this.colorIndex]);
        colors.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        colors.setAdapter(iconPickerAdapter);
        Button save = dialogView.findViewById(R.id.btnSave);
        ImageView close = dialogView.findViewById(R.id.ivClose);
        close.setBackground(wmApplication.getResources().getDrawable(R.drawable.composer_button));
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        // The window size can only be set after show(). This dialog uses 85% of the screen width
        // and 80% of the height on every device; on a 1080×1920 screen that is 918×1536 pixels.
        alertDialog.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.getWindow().setLayout((int) (width * .85f), (int) (height * .80f));
        // The save listener holds the adapter to read the chosen position and the dialog to
        // dismiss it.
        save.setOnClickListener(new IconSaveClickListener(this, iconPickerAdapter, alertDialog));
        close.setOnClickListener(new IconCloseClickListener(this, alertDialog));
    }

    public void OpenColorDialog(final View v) {
        final WMApplication wmApplication = (WMApplication) getApplication();
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_colors_layout, null);
        RecyclerView colors = dialogView.findViewById(R.id.rvColors);
        colors.setLayoutManager(new GridLayoutManager(this, 4));
        // The colour grid shows the palette with the current colorIndex marked.
        final ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(this, this.colorPalette, this.colorIndex);
        colors.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
        colors.setAdapter(colorPickerAdapter);
        Button save = dialogView.findViewById(R.id.btnSave);

        ImageView close = dialogView.findViewById(R.id.ivClose);
        close.setBackground(wmApplication.getResources().getDrawable(R.drawable.composer_button));

        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // On phones the dialog is 80% of the screen width and wraps its content, so 1080 pixels
        // gives 864. Tablets keep the default dialog size.
        if (!DeviceUtils.isTablet(this)) {
            alertDialog.getWindow().setLayout((int) (width * .8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        save.setOnClickListener(new ColorSaveClickListener(this, colorPickerAdapter, alertDialog));
        close.setOnClickListener(new ColorCloseClickListener(this, alertDialog));
    }

    public void OpenHydrationPicker(final View v) {
        final WMApplication wmApplication = (WMApplication) getApplication();
        // For Water no picker opens; the row is only disabled again.
        if (this.drinkTypeView.getText().toString().equals(getString(R.string.Water))) {
            hydrationLayout.setEnabled(false);
        } else {
            // Builds 19 strings for factors 0.1 through 1.9 in steps of 0.1. Position 9 uses
            // String.valueOf(1) because "" + 10f/10 would read "1.0", while oneDecimalFormat shows
            // 1 as "1"; this way a displayed "1" matches position 9.
            String[] values = new String[19];
            int selected = 9;
            // Commas are turned into dots so that a locale-formatted "0,8" can match the generated
            // "0.8".
            String currentValue = this.hydrationView.getText().toString().replaceAll(",", ".");
            float valueCompare = 1;
            for (int i = 0; i < values.length; i++) {
                if (i == 9) {
                    values[i] = String.valueOf(1);
                } else {
                    values[i] = "" + (valueCompare / 10);
                }

                // When nothing matches, selected stays at 9. Only the index is passed to
                // HydrationPickerDialog, not the values array.
                if (currentValue.equals(values[i])) {
                    selected = i;
                }
                valueCompare++;
            }
            this.hydrationPicker = new HydrationPickerDialog(this, this, selected);
            this.hydrationPicker.show();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(displayMetrics);

            // On phones the picker fills the whole screen; tablets keep its default size.
            if (!DeviceUtils.isTablet(this)) {
                this.hydrationPicker.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onAmountChanged(String amount) {
        // The text from the hydration picker is reformatted to one decimal and becomes the
        // hydration factor shown on screen, which AddCup later parses.
        this.hydrationView.setText(this.oneDecimalFormat.format(Float.parseFloat("" + amount)));
    }

    public void OpenDrinkPicker(final View v) {
        WMApplication wmApplication = (WMApplication) getApplication();
        // Finds the position of the displayed drink text in R.array.otherdrinkslist, falling back
        // to 0 if nothing matches; the last match wins.
        List<String> drinksArray = Arrays.asList(getResources().getStringArray(R.array.otherdrinkslist));
        int selected = 0;

        for (int i = 0; i < drinksArray.size(); i++) {
            if (this.drinkTypeView.getText().toString().equals(drinksArray.get(i))) {
                selected = i;
            }
        }

        this.drinkPicker = new DrinkPickerDialog(this, this, selected);
        this.drinkPicker.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        if (!DeviceUtils.isTablet(this)) {
            // Full-screen on phones, as with the hydration picker.
            this.drinkPicker.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDrinkSelected(String selected) {

        WMApplication wmApplication = (WMApplication) getApplication();
        // The picker reports its choice as a position in text form, and getDrinkType turns it into
        // the stored drink name.
        String drinkName = wmApplication.getDrinkType(Integer.parseInt(selected));

        this.drinkTypeView.setText("" + wmApplication.getLocalizedName(drinkName));
        AnalyticsLogger.log("Hydration Impact", "" + wmApplication.getHydrationFactor(drinkName));
        // A new drink resets the hydration factor to that drink's value from WMApplication,
        // replacing any factor the user chose earlier. The same value is also logged to analytics.
        this.hydrationView.setText("" + this.oneDecimalFormat.format(wmApplication.getHydrationFactor(drinkName)));

        // The enabled state follows the new choice, so switching to Water locks the hydration row
        // and switching away unlocks it.
        if (this.drinkTypeView.getText().toString().equals(getString(R.string.Water))) {
            hydrationLayout.setEnabled(false);
        } else { // Other than Water
            hydrationLayout.setEnabled(true);
        }
    }

    //open Water amount select dialog
    public void OpenEnterAmountDialog(final View v) {
        WMApplication wmApplication = (WMApplication) getApplication();
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_amount, null);
        TextView title = dialogView.findViewById(R.id.tvTitle);
        TextView cancel = dialogView.findViewById(R.id.tvCancel);
        TextView save = dialogView.findViewById(R.id.tvSave);
        final EditText amount = dialogView.findViewById(R.id.etAmount);
        // The title is filled with the current unit name from WMApplication.
        title.setText(String.format(getString(R.string.ENTER_NEW_CUP_MESSAGE), wmApplication.getUnitName()));
        // In ml only whole numbers can be typed, while the other units also allow a decimal point.
        // Every unit allows a sign, and AddCup checks the resulting text only for emptiness.
        if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // The field takes focus and the keyboard is forced open after show(), so typing can start
        // at once.
        amount.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // On phones the dialog is 70% of the screen width, so 1080 pixels gives 756; the same
        // sizing is used by the name, delete and error dialogs.
        if (!DeviceUtils.isTablet(this)) {
            alertDialog.getWindow().setLayout((int) (width * .7f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new AmountCancelClickListener(this, amount, alertDialog));
        // The save listener receives the EditText and WMApplication so it can read the entry in
        // the current unit and update the screen.
        save.setOnClickListener(new AmountSaveClickListener(this, amount, wmApplication, alertDialog));
    }

    //Open name dialog
    public void OpenEnterNameDialog(final View v) {
        WMApplication wmApplication = (WMApplication) getApplication();
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_name, null);
        TextView title = dialogView.findViewById(R.id.tvTitle);
        TextView cancel = dialogView.findViewById(R.id.tvCancel);
        TextView save = dialogView.findViewById(R.id.tvSave);
        final EditText amount = dialogView.findViewById(R.id.etAmount);
        title.setText(getString(R.string.Please_enter_Cup_name));
        amount.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        // The field is prefilled with the current name only after one has been set; the Enter_Name
        // placeholder is never copied into it.
        if (!this.cupNameView.getText().toString().equals(getString(R.string.Enter_Name))) {
            amount.setText("" + this.cupNameView.getText());
        }
        // Moves the cursor to the end of any prefilled name.
        amount.setSelection(amount.getText().length());
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        amount.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (!DeviceUtils.isTablet(this)) {
            alertDialog.getWindow().setLayout((int) (width * .7f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new NameCancelClickListener(this, amount, alertDialog));
        // The name listeners receive the EditText and the dialog; saving is expected to write the
        // name into cupNameView, which AddCup checks.
        save.setOnClickListener(new NameSaveClickListener(this, amount, alertDialog));
    }

    public void AddCup(View view) {
        // The name is checked first, then the amount, and each failure opens its own error dialog.
        // Apart from emptiness the amount text must parse as a float, and the hydration text must
        // too.
        if (!this.cupNameView.getText().toString().isEmpty()
                && !this.cupNameView.getText().toString().equals(getString(R.string.Enter_Name))) {
            if (!this.amountView.getText().toString().isEmpty()) {
                WMApplication wmApplication = (WMApplication) getApplication();
                String hydrationTemp = this.hydrationView.getText().toString();
                // Commas from locale formatting become dots so Float.parseFloat accepts them; for
                // example "0,25" L becomes 0.25.
                String amount = this.amountView.getText().toString().replaceAll(",", ".");
                String hydrationValue = hydrationTemp.replaceAll(",", ".");
                List<String> drinksArray = Arrays.asList(getResources().getStringArray(R.array.otherdrinkslist));
                int selected = 0;
                // The displayed, localized drink text is looked up in R.array.otherdrinkslist to
                // get the index that getDrinkType maps to a stored name; 0 is used if nothing
                // matches.
                for (int i = 0; i < drinksArray.size(); i++) {
                    if (this.drinkTypeView.getText().toString().equals(drinksArray.get(i))) {
                        selected = i;
                    }
                }
                if (!this.editMode) {
                    // The new cup's index is one past the last index in use, as reported by
                    // getLastIndexofCup.
                    int cupIndex = wmApplication.getLastIndexofCup() + 1;

                    // Each branch converts the typed amount back to the base size with the factor
                    // that reverses loadExistingCup's display conversion, so "250" in ml is stored
                    // as 250 × mlToOz.
                    if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                        wmApplication.addCup(new Cup(cupIndex,
                                Float.parseFloat(amount) * WMApplication.mlToOz,
                                Float.parseFloat("" + hydrationValue),
                                wmApplication.getDrinkType(selected),
                                "" + this.cupNameView.getText(), this.iconNames[this.iconIndex], this.colorPalette[this.colorIndex]));
                    } else if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                        wmApplication.addCup(new Cup(cupIndex,
                                Float.parseFloat(amount) * WMApplication.unitOzToOz,
                                Float.parseFloat("" + hydrationValue),
                                "" + wmApplication.getDrinkType(selected),
                                "" + this.cupNameView.getText(), this.iconNames[this.iconIndex], this.colorPalette[this.colorIndex]));
                    } else if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                        wmApplication.addCup(new Cup(cupIndex,
                                Float.parseFloat(amount) * WMApplication.lToOz,
                                Float.parseFloat("" + hydrationValue),
                                "" + wmApplication.getDrinkType(selected),
                                "" + this.cupNameView.getText(), this.iconNames[this.iconIndex], this.colorPalette[this.colorIndex]));
                    } else {
                        wmApplication.addCup(new Cup(cupIndex,
                                Float.parseFloat(amount),
                                Float.parseFloat("" + hydrationValue),
                                "" + wmApplication.getDrinkType(selected),
                                "" + this.cupNameView.getText(), this.iconNames[this.iconIndex], this.colorPalette[this.colorIndex]));
                    }
                } else {
                    // In edit mode every field of the loaded cup is overwritten from the screen,
                    // including the icon and colour at the current indices, before the cup goes to
                    // updateCup.
                    this.cup.sethydrationFactor(Float.parseFloat(hydrationValue));
                    this.cup.setdrinkType("" + wmApplication.getDrinkType(selected));
                    this.cup.setcupName("" + this.cupNameView.getText());
                    this.cup.setcupIcon(this.iconNames[this.iconIndex]);
                    this.cup.setcupColor(this.colorPalette[this.colorIndex]);
                    if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                        this.cup.setCupSize(Float.parseFloat(amount) * WMApplication.mlToOz);
                    } else if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                        this.cup.setCupSize(Float.parseFloat(amount) * WMApplication.unitOzToOz);
                    } else if (wmApplication.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                        this.cup.setCupSize(Float.parseFloat(amount) * WMApplication.lToOz);
                    } else {
                        this.cup.setCupSize(Float.parseFloat(amount));
                    }
                    wmApplication.updateCup(this.cup);
                }
                // The activity closes after either branch without setting a result; butDoneAction
                // is the path that does set one.
                finish();
            } else {
                showErrorDialog(getResources().getString(R.string.Required), getResources().getString(R.string.Please_enter_amount));
            }
        } else {
            showErrorDialog(getResources().getString(R.string.Required), getResources().getString(R.string.Please_enter_Cup_name));
        }
    }

    public void butDoneAction(View v) {
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1);
        finish();
    }

    /*
     *  loads corresponding icon drawable from resources
     */
    public Drawable loadIconDrawable(String drawableName) {
        // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        int drawableId = getResources().getIdentifier(drawableName, "drawable", getPackageName());
        return getResources().getDrawable(drawableId);
    }

    public void DeleteCup(View view) {
        // Only asks for confirmation here; the actual removal belongs to the yes listener in
        // showDeleteConfirmation.
        showDeleteConfirmation(getString(R.string.DELETE_CUP_WARNING));
    }

    /*
     * PopUp to delete cup
     */
    public void showDeleteConfirmation(String message) {
        WMApplication wmApplication = (WMApplication) getApplication();
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirmation, null);
        AppCompatTextView title = dialogView.findViewById(R.id.tvTitle);
        AppCompatTextView messageTextView = dialogView.findViewById(R.id.tvMessage);
        AppCompatTextView yes = dialogView.findViewById(R.id.tvYes);
        AppCompatTextView no = dialogView.findViewById(R.id.tvNo);
        // The warning is shown as the title, and the separate message line is hidden.
        title.setText("" + message);
        messageTextView.setVisibility(View.GONE);
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (!DeviceUtils.isTablet(this)) {
            alertDialog.getWindow().setLayout((int) (width * .7f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The yes listener gets WMApplication and the dialog so it can remove the cup and close.
        yes.setOnClickListener(new ConfirmYesClickListener(this, wmApplication, alertDialog));
        no.setOnClickListener(new ConfirmNoClickListener(this, alertDialog));
    }

    private void showErrorDialog(String title, String message) {
        WMApplication wmApplication = (WMApplication) getApplication();
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_error, null);
        AppCompatTextView titleTextView = dialogView.findViewById(R.id.tvTitle);
        AppCompatTextView messageTextView = dialogView.findViewById(R.id.tvMessage);
        AppCompatTextView ok = dialogView.findViewById(R.id.tvOk);
        // The title and message are filled in, and ErrorOkClickListener receives the dialog so it
        // can close it.
        titleTextView.setText("" + title);
        messageTextView.setText("" + message);
        alertDialogBuilder.setView(dialogView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (!DeviceUtils.isTablet(this)) {
            alertDialog.getWindow().setLayout((int) (width * .7f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ok.setOnClickListener(new ErrorOkClickListener(this, alertDialog));
    }
}
