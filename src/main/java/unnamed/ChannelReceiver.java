/*
 * Receive side of a channel: receive through a continuation, tryReceive without one, three select
 * clauses, an iterator, select and cancel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ChannelReceiver {
    ReceiveSelectClause getOnReceive();

    ReceiveSelectClause getOnReceiveCatching();

    ReceiveSelectClause getOnReceiveOrNull();

    Object receive(Continuation2 continuation);

    void cancel(CancellationException cause);

    ChannelReceiveIterator iterator();

    Object select(ParallelAwaitCoroutine coroutine);

    Object tryReceive();
}
