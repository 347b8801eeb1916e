/*
 * A transport whose streams can only fail: each new stream is a FailedTask built from the stored
 * non-OK error, the progress and the caller's tracers, and it has no log id.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FailingClientTransport implements StreamTransport {
    public final EventType error;
    public final StreamProgress rpcProgress;

    public FailingClientTransport(EventType error, StreamProgress rpcProgress) {
        CheckUtils.checkArgument("error must not be OK", !error.isOk());
        this.error = error;
        this.rpcProgress = rpcProgress;
    }

    @Override
    public final RpcStream newStream(RpcMethod method, RequestBuilder headers, CallSettings callOptions, SharedUtils[] tracers) {
        return new FailedTask(this.error, this.rpcProgress, tracers);
    }

    @Override
    public LogId getLogId() {
        throw new UnsupportedOperationException("Not a real transport");
    }

    @Override
    public ListenableFuture getStats() {
        // Completed at once with null, so callers waiting on stats never block.
        PendingResult future = new ListenerToken();
        future.set(null);
        return future;
    }
}
