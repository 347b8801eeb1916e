/*
 * Three visibility states; ordinals follow the declared order Visible, Invisible, Gone.
 */
package unnamed;

public enum Visibility {
    Visible,

    Invisible,

    Gone
}
