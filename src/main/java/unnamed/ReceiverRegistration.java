/*
 * Undoes one registration made in a composable's DisposableEffect, with the kind number choosing
 * how the two stored objects are cast and released. Compose calls dispose when the effect leaves
 * the composition or restarts for new keys. The kind and the objects' types must agree, because
 * dispose casts them without checks.
 */
package unnamed;

import android.content.BroadcastReceiver;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * What a DisposableEffect registered, undone when the effect leaves the composition, by kind:
 * 1 and 3: a lifecycle observer is removed from its owner;
 * 4 and 6: a broadcast receiver is unregistered from the local broadcast manager;
 * 5: a back-press callback is removed from its dispatcher;
 * 9: a page entry is taken off the page back stack.
 */
public final class ReceiverRegistration implements DisposableEffectResult {
    private final int kind;
    private final Object first;
    private final Object second;

    /**
     * first is the owner, manager, callback or stack; second is what was registered on it and is
     * unused for kind 5.
     */
    public ReceiverRegistration(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 1:
            case 3:
                ((LifecycleOwner) first).getLifecycle().removeObserver((LifecycleObserver) second);
                break;
            case 4:
            case 6:
                ((LocalBroadcastManager) first).unregisterReceiver((BroadcastReceiver) second);
                break;
            case 5:
                ((OnBackPressedCallback) first).remove();
                break;
            case 9:
                ((PageBackStack) first).getStack$app().remove((PageEntry) second);
                break;
            default:
                // Kinds 2, 7, 8 and any other number end here, so a wrong kind fails at disposal,
                // not at construction.
                throw new IllegalStateException("ReceiverRegistration kind " + kind + ": its disposal is not known");
        }
    }
}
