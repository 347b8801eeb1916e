/*
 * Callback that pushes the holder's current config (kind 0) or current state (any other kind) into
 * the PlayerController it is given.
 */
package unnamed;

public final class ConfigBinder implements ValueCallback {
    public final int kind;
    public final SharedExoPlayerHolder owner;

    public ConfigBinder(SharedExoPlayerHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerController) obj).bindConfig(this.owner.currentConfig);
                return;
            default:
                ((PlayerController) obj).bindState(this.owner.currentState);
                return;
        }
    }
}
