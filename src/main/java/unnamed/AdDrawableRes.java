/*
 * Holds integer drawable resource identifiers for ad close buttons and an offline dialog, kept in
 * mutable static fields.
 */
package unnamed;

public abstract class AdDrawableRes {
    public static int admob_close_button_black_circle_white_cross = 2131230906;
    public static int admob_close_button_white_circle_black_cross = 2131230907;
    public static int admob_close_button_white_cross = 2131230908;
    public static int offline_dialog_background = 2131232277;
    public static int offline_dialog_default_icon_42dp = 2131232278;
}
