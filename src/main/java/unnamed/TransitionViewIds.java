/*
 * Holds thirteen static int identifiers named for transition-related view tags; none is final, so
 * each can be reassigned at runtime.
 */
package unnamed;

/**
 * Declared abstract, so it cannot be instantiated directly; it carries only static fields.
 */
public abstract class TransitionViewIds {
   public static int ghost_view = 2131362259;
   public static int ghost_view_holder = 2131362260;
   public static int parent_matrix = 2131362496;
   public static int save_non_transition_alpha = 2131362553;
   public static int save_overlay_view = 2131362554;
   public static int transition_clip = 2131362690;
   public static int transition_current_scene = 2131362691;
   public static int transition_image_transform = 2131362692;
   public static int transition_layout_save = 2131362693;
   public static int transition_pause_alpha = 2131362694;
   public static int transition_position = 2131362695;
   public static int transition_scene_layoutid_cache = 2131362696;
   public static int transition_transform = 2131362697;
}
