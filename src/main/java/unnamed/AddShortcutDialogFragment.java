/*
 * A bottom sheet where the user types the command text of a quick shortcut. onCreate picks the
 * dialog style when the Material You preference is on. onCreateDialog makes the sheet open
 * expanded and impossible to cancel. onCreateView inflates the layout into contentView, and
 * onViewCreated then binds every view from it. It also prefills the input from quickShortCut,
 * styles fonts and colours from the app theme, wires the close icon and bottom bar to
 * ShortcutClickListener, and raises the keyboard. Pausing dismisses the sheet, so it never
 * survives leaving the screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralvotia.waterminder.R;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.shortcuts.models.QuickShortcutModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddShortcutDialogFragment extends BottomSheetDialogFragment {
    /**
     * Application instance used to load fonts and to ask whether the dark theme is active; it is
     * assigned in onViewCreated and is null before that.
     */
    public WMApplication appdata;
    /**
     * The host activity cast to PremiumActions in onViewCreated; hosting this fragment in any
     * other activity type throws ClassCastException there.
     */
    public PremiumActions baseActivity;
    /**
     * Inflated root set by onCreateView; every findViewById in onViewCreated goes through it, so
     * it must be non-null by then.
     */
    public View contentView;
    public TextInputEditText commandInput;
    public AppCompatImageView img_close;
    public TextInputLayout inputLayout;
    public LinearLayout bottomView;
    public AppCompatTextView saveText;
    /**
     * Shortcut whose short label prefills the command input; it is read once in onViewCreated, and
     * null leaves the input empty.
     */
    public QuickShortcutModel quickShortCut;
    public AppCompatTextView txt_addToGoogleAssistant;
    public AppCompatTextView txt_desc;
    public AppCompatTextView txt_title;

    /**
     * Only when the host reports accessibility enabled does this send accessibility event type 8
     * to the given view. The getActivity result is null-checked by getClass and cast to
     * PremiumActions, so calling it while detached throws.
     */
    private final void setInitialAccessblity(final View view) {
        FragmentActivity activity = getActivity();
        activity.getClass();
        if (((PremiumActions) activity).isAccessibilityEnabled()) {
            WaterUtils utils = WaterUtils.instance;
            // The event is posted to the main looper with a 200 ms delay instead of being sent at
            // once, so it runs after the current onViewCreated call has returned.
            new Handler(Looper.getMainLooper()).postDelayed(() -> view.sendAccessibilityEvent(8), 200L);
        }
    }

    /** The theme's primary colour (0 when the theme has none). */
    private static int themeColor(Context context) {
        android.content.res.TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        int color = array.getColor(0, 0);
        // recycle hands the TypedArray back to the framework, so the colour must be read before
        // this call and the array never touched afterwards.
        array.recycle();
        return color;
    }

    public final WMApplication getAppdata() {
        return this.appdata;
    }

    public final PremiumActions getBaseActivity() {
        return this.baseActivity;
    }

    public final AppCompatImageView getImg_close() {
        return this.img_close;
    }

    public final QuickShortcutModel getQuickShortCut() {
        return this.quickShortCut;
    }

    public final AppCompatTextView getTxt_addToGoogleAssistant() {
        return this.txt_addToGoogleAssistant;
    }

    public final AppCompatTextView getTxt_desc() {
        return this.txt_desc;
    }

    public final AppCompatTextView getTxt_title() {
        return this.txt_title;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The base dialog must be a BottomSheetDialog or this cast throws. Once shown, the sheet
        // opens expanded to its content and closes only through its close button or save.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // If the standard sheet container cannot be found, none of the settings in this listener
        // apply and the sheet keeps its default background and behaviour.
        dialog.setOnShowListener(d -> { FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet); if (sheet != null) { sheet.setBackgroundResource(Drawables.dialog_rounded_corner); BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet); behavior.setState(BottomSheetBehavior.STATE_EXPANDED); behavior.setHideable(false); dialog.setCancelable(false); } });
        return dialog;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        // The getClass call below throws NullPointerException when the view was never created or
        // has no parent; colour 0 is fully transparent ARGB.
        Object parent = view != null ? view.getParent() : null;
        parent.getClass();
        ((View) parent).setBackgroundColor(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle only has an effect before the dialog is built, which is why it runs in
        // onCreate; with the preference off the inherited style stays.
        if (AppPreferences.instance.getIsMaterialU()) {
            // Applies the dialog style and theme
            int dialogStyle = R.style.DialogStyle;
            // The message is only logged when FragmentManager logging is enabled at this level.
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 2, " + dialogStyle);
            }
            // Because R.style.DialogStyle is a generated resource id and so nonzero, the second
            // setStyle call always replaces this panel theme.
            setStyle(2, android.R.style.Theme_Panel);
            if (dialogStyle != 0) {
                setStyle(2, dialogStyle);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // The view is inflated without attaching to viewGroup, because the fragment machinery adds
        // the returned view itself; keeping it in contentView lets onViewCreated look up children.
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_sheet_add_shortcut_dialog, viewGroup, false);
        this.contentView = inflate;
        return inflate;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any pause, such as another activity coming to the front, closes the sheet, so typed text
        // is not kept for when the user returns.
        dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Each getClass call here and below only forces a NullPointerException when the value is
        // null, turning a missing view or activity into an immediate failure.
        view.getClass();
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        activity.getClass();
        // The activity is stored before any styling because themeColor and the gradient below read
        // the theme through baseActivity.
        setBaseActivity((PremiumActions) activity);
        setAppdata(WMApplication.Companion.getInstatnce());
        this.contentView.getClass();
        // All eight views are found by id under contentView; a layout missing one of them fails at
        // the getClass check that follows that field's first use.
        this.commandInput = (TextInputEditText) this.contentView.findViewById(ViewIds2.edt_command);
        this.contentView.getClass();
        this.bottomView = (LinearLayout) this.contentView.findViewById(ViewIds2.linear_bottomView);
        this.contentView.getClass();
        this.saveText = (AppCompatTextView) this.contentView.findViewById(ViewIds2.txt_save);
        this.contentView.getClass();
        setImg_close((AppCompatImageView) this.contentView.findViewById(ViewIds2.img_close));
        this.contentView.getClass();
        this.inputLayout = (TextInputLayout) this.contentView.findViewById(ViewIds2.text_input_layout);
        this.contentView.getClass();
        setTxt_addToGoogleAssistant((AppCompatTextView) this.contentView.findViewById(ViewIds2.txt_addToGoogleAssistant));
        this.contentView.getClass();
        setTxt_desc((AppCompatTextView) this.contentView.findViewById(ViewIds2.txt_desc));
        this.contentView.getClass();
        setTxt_title((AppCompatTextView) this.contentView.findViewById(ViewIds2.txt_title));
        // Both views share ShortcutClickListener and are told apart by its second argument: 0 for
        // the close icon, 1 for the bottom bar.
        getImg_close().setOnClickListener(new ShortcutClickListener(this, 0));
        LinearLayout linearLayout = this.bottomView;
        linearLayout.getClass();
        linearLayout.setOnClickListener(new ShortcutClickListener(this, 1));
        // Prefilling only happens when setQuickShortCut was called before the view was created; a
        // later call does not update the input.
        if (this.quickShortCut != null) {
            TextInputEditText textInputEditText = this.commandInput;
            textInputEditText.getClass();
            QuickShortcutModel quickShortCut = getQuickShortCut();
            quickShortCut.getClass();
            textInputEditText.setText(quickShortCut.getShortLabel());
        }
        TextInputLayout textInputLayout = this.inputLayout;
        textInputLayout.getClass();
        // The input's outline uses the theme's primary colour, or 0 (transparent) when the theme
        // defines none.
        textInputLayout.setBoxStrokeColor(themeColor(requireActivity()));
        TextView titleView = this.txt_title;
        titleView.getClass();
        WMApplication application = getAppdata();
        application.getClass();
        // The title, the second label and the save text use the bold rounded font, while the
        // description and input use the regular one; a null font from loadFont throws at the
        // getClass check.
        Typeface titleTypeface = application.loadFont(R.font.rounded_bold);
        titleTypeface.getClass();
        titleView.setTypeface(titleTypeface);
        TextView assistantView = this.txt_addToGoogleAssistant;
        assistantView.getClass();
        Typeface assistantTypeface = application.loadFont(R.font.rounded_bold);
        assistantTypeface.getClass();
        assistantView.setTypeface(assistantTypeface);
        TextView descView = this.txt_desc;
        descView.getClass();
        Typeface descTypeface = application.loadFont(R.font.rounded_regular);
        descTypeface.getClass();
        descView.setTypeface(descTypeface);
        TextView commandView = this.commandInput;
        commandView.getClass();
        Typeface commandTypeface = application.loadFont(R.font.rounded_regular);
        commandTypeface.getClass();
        commandView.setTypeface(commandTypeface);
        TextView saveView = this.saveText;
        saveView.getClass();
        Typeface saveTypeface = application.loadFont(R.font.rounded_bold);
        saveTypeface.getClass();
        saveView.setTypeface(saveTypeface);
        // The activity check here guards only the accessibility path; setInitialAccessblity
        // repeats the enabled test itself before posting.
        if (getActivity() != null) {
            FragmentActivity currentActivity = getActivity();
            currentActivity.getClass();
            if (((PremiumActions) currentActivity).isAccessibilityEnabled()) {
                setInitialAccessblity(getImg_close());
            }
        }
        int iconColor;
        int textColor;
        // In the dark theme the close icon takes the premium background colour and the save text
        // turns black; in the light theme the icon takes the primary colour and the save text
        // turns white.
        if (application.isDarkTheme()) {
            Context context = requireActivity();
            iconColor = context.getColor(ColorResources.premium_normal_bg_color);
            textColor = Color.parseColor("#000000");
        } else {
            iconColor = themeColor(requireActivity());
            textColor = Color.parseColor("#FFFFFF");
        }
        LinearLayout bottomLayout = this.bottomView;
        if (bottomLayout != null) {
            PremiumActions baseActivity = getBaseActivity();
            baseActivity.getClass();
            int themeColor = themeColor(baseActivity);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // White is blended into the primary colour at 50% and at 10%. For a red channel of 33,
            // that gives 33×0.5+255×0.5=144 and 33×0.9+255×0.1=55.2, truncated to 55, so the bar
            // fades from light at top-left to near-primary at bottom-right.
            gradientDrawable.setColors(new int[]{ColorUtils.blendARGB(themeColor, -1, 0.5f), ColorUtils.blendARGB(themeColor, -1, 0.1f)});
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            gradientDrawable.setGradientType(0);
            gradientDrawable.setShape(0);
            // The corner radius is in pixels, not density-independent units, so it looks rounder
            // on low-density screens.
            gradientDrawable.setCornerRadius(80.0f);
            bottomLayout.setBackground(gradientDrawable);
        }
        AppCompatImageView closeView = this.img_close;
        closeView.getClass();
        // SRC_IN keeps only the icon's own shape and paints it entirely in iconColor.
        closeView.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        TextView saveTextView = this.saveText;
        saveTextView.getClass();
        saveTextView.setTextColor(textColor);
        TextInputEditText commandEditText = this.commandInput;
        commandEditText.getClass();
        // The soft keyboard is requested only when the input actually took focus;
        // InputMethodManager is fetched through the "input_method" system service name.
        if (commandEditText.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService("input_method");
            inputMethodManager.getClass();
            inputMethodManager.showSoftInput(commandEditText, 1);
        }
    }

    public final void setAppdata(WMApplication wMApplication) {
        this.appdata = wMApplication;
    }

    public final void setBaseActivity(PremiumActions premiumActions) {
        this.baseActivity = premiumActions;
    }

    public final void setImg_close(AppCompatImageView appCompatImageView) {
        this.img_close = appCompatImageView;
    }

    /**
     * The value is only read during onViewCreated, so it must be set before the fragment is shown
     * for the input to be prefilled.
     */
    public final void setQuickShortCut(QuickShortcutModel quickShortcutModel) {
        this.quickShortCut = quickShortcutModel;
    }

    public final void setTxt_addToGoogleAssistant(AppCompatTextView appCompatTextView) {
        this.txt_addToGoogleAssistant = appCompatTextView;
    }

    public final void setTxt_desc(AppCompatTextView appCompatTextView) {
        this.txt_desc = appCompatTextView;
    }

    public final void setTxt_title(AppCompatTextView appCompatTextView) {
        this.txt_title = appCompatTextView;
    }
}
