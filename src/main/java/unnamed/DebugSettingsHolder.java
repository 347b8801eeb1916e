/*
 * Maps raw integer debug settings onto the enum fields of a shared DebugState and calls
 * notifyChanged after every setter, whether or not a value matched.
 */
package unnamed;

public final class DebugSettingsHolder implements DebugOptions {
    public final DebugState state;

    @Override
    public long getLastModified() {
        return this.state.lastModified;
    }

    /**
     * The value is compared with the ordinals of UNKNOWN, NONE and SHOW_ALL in that order. An
     * integer that matches none of them is stored as UNKNOWN.
     */
    @Override
    public void setDrawDebug(int mode) {
        DrawDebugMode drawDebugModeEnum;
        DrawDebugMode candidate = DrawDebugMode.UNKNOWN;
        if (mode != candidate.ordinal()) {
            candidate = DrawDebugMode.NONE;
            if (mode != candidate.ordinal()) {
                candidate = DrawDebugMode.SHOW_ALL;
                if (mode == candidate.ordinal()) {
                    drawDebugModeEnum = candidate;
                } else {
                    drawDebugModeEnum = DrawDebugMode.UNKNOWN;
                }
            } else {
                drawDebugModeEnum = candidate;
            }
        } else {
            drawDebugModeEnum = candidate;
        }

        this.state.drawDebug = drawDebugModeEnum;
        this.state.notifyChanged();
    }

    /**
     * Only the ordinals of NONE and BOUNDS are accepted. Any other integer leaves
     * layoutInformationMode unchanged, but listeners are still notified.
     */
    @Override
    public void setLayoutInformationMode(int mode) {
        ClipMode candidate = ClipMode.NONE;
        if (mode == candidate.ordinal()) {
            this.state.layoutInformationMode = candidate;
        } else {
            candidate = ClipMode.BOUNDS;
            if (mode == candidate.ordinal()) {
                this.state.layoutInformationMode = candidate;
            }
        }

        this.state.notifyChanged();
    }

    public DebugSettingsHolder(DebugState state) {
        super();
        this.state = state;
    }
}
