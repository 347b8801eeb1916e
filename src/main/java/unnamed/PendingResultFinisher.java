/*
 * Deferred call that finishes a broadcast's PendingResult, so the broadcast is released once the
 * receiver's async work is done; $id picks which exceptions are caught.
 */
package unnamed;

import android.content.BroadcastReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingResultFinisher implements Function0<Unit> {
    public final int $id;
    public final BroadcastReceiver.PendingResult $pendingResult;

    public PendingResultFinisher(BroadcastReceiver.PendingResult pendingResult, int i) {
        this.$id = i;
        this.$pendingResult = pendingResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.$id;
        Unit unit = Unit.INSTANCE;
        BroadcastReceiver.PendingResult pendingResult = this.$pendingResult;
        // Both branches call finish. Case 0 logs and swallows any Exception. Every other id
        // catches only IllegalStateException, which finish throws if the result was already
        // finished, so any other exception reaches the caller.
        switch (i) {
            case 0:
                try {
                    pendingResult.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            default:
                try {
                    pendingResult.finish();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
                return unit;
        }
    }
}
