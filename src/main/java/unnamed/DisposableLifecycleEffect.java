/*
 * A Compose DisposableEffectResult whose dispose undoes one of three registrations, chosen by
 * kind. Kinds 0 and 1 remove a lifecycle observer from the owner's Lifecycle and then act on the
 * value held in a BorderSpec: kind 0 runs an EffectHandle's stop-or-dispose step, and kind 1
 * cancels a Cancellable. Any other kind unregisters two receivers from a DeviceInfo.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableLifecycleEffect implements DisposableEffectResult {

    public final int kind;
    public final Object owner;
    public final Object observer;
    public final Object holder;

    public DisposableLifecycleEffect(Object owner, Object observer, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
        this.holder = holder;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleEventListener) this.observer);
                // holder.value may be null; in that case only the observer removal takes effect.
                EffectHandle handle = (EffectHandle) ((BorderSpec) this.holder).value;
                if (handle != null) {
                    handle.runStopOrDisposeEffect();
                }
                break;
            case 1:
                ((LifecycleOwner) this.owner).getLifecycle().removeObserver((LifecycleEventListener) this.observer);
                Cancellable cancellable = (Cancellable) ((BorderSpec) this.holder).value;
                if (cancellable != null) {
                    cancellable.cancel();
                    break;
                }
                break;
            default:
                DeviceInfo deviceInfo = (DeviceInfo) this.owner;
                deviceInfo.unregister((DispatchReceiver) this.observer);
                deviceInfo.unregister((MultiActionReceiver) this.holder);
                break;
        }
    }
}
