/*
 * Two mutable static int fields, named for a context menu's maximum width and minimum padding.
 */
package unnamed;

public abstract class BrowserActionsDimens {
    public static int browser_actions_context_menu_max_width = 2131165926;
    public static int browser_actions_context_menu_min_padding = 2131165927;
}
