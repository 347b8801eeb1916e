/*
 * Mutable pair of an emitting timestamp and a per-millisecond amount, with plain accessors and no
 * validation or synchronization.
 */
package unnamed;

public final class ThrottleState {
    public long emittingTime;
    public float amountPerMs;

    public final float getAmountPerMs() {
        return this.amountPerMs;
    }

    public final long getEmittingTime() {
        return this.emittingTime;
    }

    public final void setAmountPerMs(float amountPerMs) {
        this.amountPerMs = amountPerMs;
    }

    public final void setEmittingTime(long emittingTime) {
        this.emittingTime = emittingTime;
    }
}
