/*
 * Copies a new width and height into the shared SizeState and calls apply only when at least one
 * of them actually changed.
 */
package unnamed;

public final class SizeUpdateRunnable implements Runnable {
    public final SizeState state;
    public final int width;
    public final int height;

    public SizeUpdateRunnable(SizeState state, int width, int height) {
        this.state = state;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        boolean widthChanged = false;
        if (this.state.width != this.width) {
            this.state.width = this.width;
            widthChanged = true;
        }

        // Example: for a state of 100x50, running with 100x60 updates the height and applies,
        // while running with 100x50 does nothing.
        boolean changed = true;
        if (this.state.height != this.height) {
            this.state.height = this.height;
        } else {
            changed = widthChanged;
        }

        if (changed) {
            this.state.apply();
        }

    }
}
