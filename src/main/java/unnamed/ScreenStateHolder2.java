/*
 * Wraps one ScreenState that is fixed at construction.
 */
package unnamed;

public final class ScreenStateHolder2 {
    public final ScreenState state;

    public ScreenStateHolder2(ScreenState state) {
        this.state = state;
    }
}
