/*
 * Adapts a launcher held in a LauncherHolder to the ActivityResultLauncherCompat API. Both the
 * launcher and the contract are read at call time rather than captured, so the wrapper can exist
 * before the real launcher is set.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.State;

public final class LauncherWrapper extends ActivityResultLauncherCompat {
    public final LauncherHolder callbackHolder;
    public final State contractState;

    public LauncherWrapper(LauncherHolder callbackHolder, State contractState) {
        this.callbackHolder = callbackHolder;
        this.contractState = contractState;
    }

    @Override
    public final void launch(Object input, LaunchParams options) {
        // Read on each launch, so a launcher set after this wrapper was built is still used.
        ActivityResultLauncher realLauncher = this.callbackHolder.launcher;
        if (realLauncher != null) {
            realLauncher.launch(input, options);
        } else {
            // Launching before the holder has a launcher is reported as an illegal state rather
            // than ignored.
            MultiHandler.throwIllegalState("Launcher has not been initialized");
        }
    }

    @Override
    public final void unregister() {
        // Always throws; callers must not try to unregister this wrapper themselves.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public ResultContract getContract() {
        // Returns the contract currently in the Compose State; the cast fails if that state holds
        // another type.
        return (ResultContract) this.contractState.getValue();
    }
}
