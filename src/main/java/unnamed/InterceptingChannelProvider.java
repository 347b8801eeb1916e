package unnamed;

/**
 * Forwards stream creation to the delegate and wraps every returned stream in a TracingStream that
 * refers back to this provider.
 */
public final class InterceptingChannelProvider extends ForwardingTransport {
    public final PendingStream delegate;
    public final ProviderRegistry providerRegistry;

    public InterceptingChannelProvider(PendingStream pendingStream, ProviderRegistry providerRegistry) {
        this.delegate = pendingStream;
        this.providerRegistry = providerRegistry;
    }

    @Override
    public final TransportStream newStream(MethodDescriptor methodDescriptor, RequestBuilder requestBuilder, CallOptions callOptions, StreamTracer[] streamTracers) {
        return new TracingStream(this, this.delegate.newStream(methodDescriptor, requestBuilder, callOptions, streamTracers));
    }

    @Override
    public final PendingStream delegate() {
        return this.delegate;
    }
}
