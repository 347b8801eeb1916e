/*
 * Holds two static int fields that are not final, so any code can reassign them.
 */
package unnamed;

public abstract class ActionBarConfig {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
}
