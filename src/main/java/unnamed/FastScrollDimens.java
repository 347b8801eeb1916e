package unnamed;

/**
 * Dimension resource ids used by fast scrolling and the item touch helper.
 */
public abstract class FastScrollDimens {
    /**
     * These are resource ids, not sizes, so resolve them through Resources before use. They are
     * public and non-final, so any code can reassign them.
     */
    public static int fastscroll_default_thickness = 2131166027;
    public static int fastscroll_minimum_range = 2131166029;
    public static int fastscroll_margin = 2131166028;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131166041;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131166042;
    public static int item_touch_helper_swipe_escape_velocity = 2131166043;
}
