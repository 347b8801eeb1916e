/*
 * Integer layout resource IDs for player control, settings list and track selection views. The
 * values run consecutively from 2131558800 to 2131558809.
 */
package unnamed;

public abstract class LayoutIds {
    /**
     * These fields are static but not final, so any code can reassign them at runtime.
     */
    public static int exo_legacy_player_control_view = 2131558800;
    public static int exo_list_divider = 2131558801;
    public static int exo_player_control_ffwd_button = 2131558802;
    public static int exo_player_control_rewind_button = 2131558803;
    public static int exo_player_control_view = 2131558804;
    public static int exo_player_view = 2131558805;
    public static int exo_styled_settings_list = 2131558806;
    public static int exo_styled_settings_list_item = 2131558807;
    public static int exo_styled_sub_settings_list_item = 2131558808;
    public static int exo_track_selection_dialog = 2131558809;
}
