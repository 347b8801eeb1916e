/*
 * Callback that cancels the held CancellationSignal when invoked with a Throwable and then returns
 * the Unit singleton. kind picks between two variants.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationInvoker implements Function1 {
    public final int kind;
    public final CancellationSignal signal;

    public CancellationInvoker(CancellationSignal cancellationSignal, int i) {
        this.kind = i;
        this.signal = cancellationSignal;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        // With kind 0, an exception thrown by cancel reaches the caller. Every other kind swallows
        // it and still returns Unit.
        switch (this.kind) {
            case 0:
                Throwable cause = (Throwable) obj;
                this.signal.cancel();
                return unit;
            default:
                Throwable error = (Throwable) obj;
                try {
                    this.signal.cancel();
                } catch (Exception unused) {
                }
                return unit;
        }
    }
}
