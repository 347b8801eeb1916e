/*
 * Holds one static int resource identifier for a badge's content description.
 */
package unnamed;

public abstract class BadgeStringRes {
    public static int mtrl_badge_content_description = 2131820546;
}
