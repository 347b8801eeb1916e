/*
 * Wraps a client stream so that request, header writing, flush and close are handed as tasks to an
 * executor built around the first executor handle. The message-size and decompressor setters go
 * straight to the stream. The constructor installs a listener adapter, built from that executor
 * and the second handle, on the stream, and getAppListener returns the same adapter.
 */
package unnamed;

public final class SerializingCallWrapper implements StreamControl {
    public final InsetsSpec serializingExecutor;
    public final TaggedHolder listenerAdapter;
    public final ClientStream2 stream;

    public SerializingCallWrapper(ExecutorHandle executorHandle, ExecutorHandle executorHandle2, ClientStream2 clientStream2) {
        this.serializingExecutor = new InsetsSpec(executorHandle);
        this.listenerAdapter = new TaggedHolder(this.serializingExecutor, executorHandle2);
        clientStream2.setListener(this.listenerAdapter);
        this.stream = clientStream2;
    }

    @Override // unnamed.StreamControl
    public void setMaxInboundMessageSize(int i) {
        this.stream.setMaxInboundMessageSize(i);
    }

    @Override // unnamed.StreamControl
    public void setDecompressor(StreamDecompressor decompressor) {
        this.stream.setDecompressor(decompressor);
    }

    @Override // unnamed.StreamControl
    public void setFullStreamDecompressor(FullStreamDecompressor fullStreamDecompressor) {
        this.stream.setFullStreamDecompressor(fullStreamDecompressor);
    }

    @Override // unnamed.StreamControl
    public final void request(int i) {
        // The request for i messages is handed to serializingExecutor as a task instead of being
        // called on the stream directly.
        this.serializingExecutor.execute(new VariantHolder(1, this, new RequestTask(this, i, 1)));
    }

    @Override // unnamed.StreamControl
    public final void writeHeaders(Metadata2 headers) {
        this.serializingExecutor.execute(new WriteHeadersTask(this, new DispatchTask(5, this, false, headers), new HeadersStreamCallback(headers)));
    }

    @Override // unnamed.StreamControl
    public final void close() {
        // closeRequested is set on the caller's thread before the close task is handed over, so it
        // is already set when the executor receives the task.
        this.stream.closeRequested = true;
        this.serializingExecutor.execute(new VariantHolder(1, this, new CleanupRunnable(this, 1)));
    }

    @Override // unnamed.StreamControl
    public final void flush() {
        // Flush and close submit the same CleanupRunnable type and are told apart by its second
        // argument: 0 for flush and 1 for close.
        this.serializingExecutor.execute(new VariantHolder(1, this, new CleanupRunnable(this, 0)));
    }

    public ApplicationListener getAppListener() {
        return this.listenerAdapter;
    }
}
