/*
 * A Runnable that performs one action on its target, chosen by oxAction: 0 drains the sink, 1
 * flushes pending work, 2 flushes the sink, and any other value releases the sink.
 */
package unnamed;

public final class OxActionRunnable implements Runnable {

    public final int oxAction;
    public final FlushOwner target;

    public OxActionRunnable(FlushOwner target, int oxAction) {
        this.oxAction = oxAction;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.oxAction) {
            case 0 -> target.sink.drain();
            case 1 -> target.flushPending();
            case 2 -> target.sink.flush();
            default -> target.sink.release();
        }
    }

}
