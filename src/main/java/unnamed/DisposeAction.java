/*
 * Compose dispose callback that releases one resource chosen by kind: 0 destroys a native ad, 1
 * unregisters an activity result launcher, 2 disables an orientation listener, 3 clears a view
 * model store, and any other kind turns the camera torch off. target must have the type its kind
 * casts to, otherwise dispose throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.nativead.NativeAd;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                // A null ad is accepted, and then nothing is destroyed.
                NativeAd currentNativeAd = (NativeAd) this.target;
                if (currentNativeAd != null) {
                    currentNativeAd.destroy();
                    return;
                }
                return;
            }

            case 1: {
                LauncherHolder holder = (LauncherHolder) this.target;
                ActivityResultLauncher localLauncher = holder.launcher;
                // Disposing before the launcher is set goes to throwIllegalState with the message
                // below, not to unregister.
                if (localLauncher != null) {
                    localLauncher.unregister();
                    return;
                }
                MultiHandler.throwIllegalState("Launcher has not been initialized");
                return;
            }

            case 2:
                ((OrientationListener) this.target).disable();
                return;

            case 3:
                ((ViewModelStoreOwner) this.target).getViewModelStore().clear();
                return;

            default: {
                // The torch is turned off only when the camera held in the state and its control
                // are both non-null; otherwise dispose does nothing.
                MutableState cameraState = (MutableState) this.target;

                Camera camera = (Camera) cameraState.getValue();
                if (camera != null) {
                    CameraControl cameraControl = camera.getCameraControl();
                    if (cameraControl != null) {
                        cameraControl.enableTorch(false);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
