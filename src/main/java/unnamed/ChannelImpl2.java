/*
 * A ManagedChannel whose streams depend on an atomically held ChannelState. While the state is
 * ChannelHandler.IDLE_STATE, newStream queues a ResolveRunnable on the manager's executor. If the
 * state is still idle afterwards, it returns a FailingStream once the manager is shut down, and
 * otherwise an ActiveStream that it hands to a ShutdownRunnable. After the state leaves idle,
 * newSubstreamFor builds each stream from the current state. updateState replaces the state and,
 * when the previous state was idle, calls reprocess on every entry of the manager's
 * pendingStreams.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ChannelImpl2 extends ManagedChannel {
    public final ChannelHandler manager;
    public final String authority;
    /**
     * Starts at IDLE_STATE and is compared with it by reference. It may hold null, which
     * newSubstreamFor treats as a request for a plain transport stream.
     */
    public final AtomicReference state;
    /**
     * Built once around this channel and used by newSubstreamFor for every transport-backed
     * stream.
     */
    public final ChannelClientTransportFactory lazyTransport;


    public ChannelImpl2(ChannelHandler manager, String authority) {
        this.manager = manager;
        this.state = new AtomicReference<>(ChannelHandler.IDLE_STATE);
        this.lazyTransport = new ChannelClientTransportFactory(this);
        // A null authority fails construction here, so getAuthority can never return null.
        Preconditions.checkNotNull(authority, "authority");
        this.authority = authority;
    }

    @Override
    public final String getAuthority() {
        return this.authority;
    }

    @Override
    public final ClientStream newStream(MethodDescriptor methodDescriptor, CallOptions callOptions) {
        // Pick substream if we have a good state
        final ChannelHandler manager = this.manager;
        SerializingExecutor executor = manager.executor;
        AtomicReference state = this.state;
        if (state.get() != ChannelHandler.IDLE_STATE) {
            return this.newSubstreamFor(methodDescriptor, callOptions);
        }

        // The state is read again after execute returns because it may have changed by then. Only
        // a state that is still idle falls through to the shutdown check.
        executor.execute(new ResolveRunnable(this, 2));
        // Try to take substream again after resolved
        if (state.get() != ChannelHandler.IDLE_STATE) {
            return this.newSubstreamFor(methodDescriptor, callOptions);

        }
        // Failing stream
        if (manager.shutdown.get()) {
            return new FailingStream(2);
        }
        // The caller's current ScopedContext is captured on the calling thread, before the stream
        // is handed to the executor.
        ScopedContext context = ScopedContext.current();
        ActiveStream stream = new ActiveStream(this, context, methodDescriptor, callOptions);
        executor.execute(new ShutdownRunnable(8,
                this, stream));
        return stream;
    }

    public final ClientStream newSubstreamFor(MethodDescriptor methodDescriptor, CallOptions callOptions) {
        // Could be null
        ChannelState value = (ChannelState)this.state.get();
        ChannelClientTransportFactory transport = this.lazyTransport;
        if (value == null) {
            return transport.newStream(methodDescriptor, callOptions);
        } else if (value instanceof StateProvider) {
            ServiceConfig config = ((StateProvider)value).source;
            // Look up by full method name, then by service name, then fall back to the default
            MethodConfig methodConfig = (MethodConfig) config.methodConfigs.get(methodDescriptor.getFullMethodName());
            if (methodConfig == null) {
                String serviceName = methodDescriptor.getServiceName();
                methodConfig = (MethodConfig) config.serviceConfigs.get(serviceName);
            }
            if (methodConfig == null) {
                methodConfig = config.defaultMethodConfig;
            }
            // If none of the three lookups finds a config, the call options pass through
            // unchanged. Otherwise the config found is attached under MethodConfig.KEY.
            if (methodConfig != null) {
                return transport.newStream(methodDescriptor, callOptions.withOption(MethodConfig.KEY, methodConfig));
            } else {
                return transport.newStream(methodDescriptor, callOptions);
            }
        } else {
            // Any other non-null state, meaning one that is not a StateProvider, is wrapped in a
            // StateStream together with the transport and the manager's channelExecutor.
            return new StateStream(value, transport, this.manager.channelExecutor, methodDescriptor, callOptions);
        }
    }

    public final void updateState(ChannelState newValue) {
        ChannelState recentValue = ((ChannelState)this.state.get());
        // Pending streams are reprocessed only when the previous value was the idle state, even if
        // the new value is also idle.
        this.state.set(newValue);
        if (recentValue == ChannelHandler.IDLE_STATE) {
            Collection streams = manager.pendingStreams;
            // A null collection means no streams are pending, so there is nothing to reprocess.
            if (streams != null) {
                Iterator iterator = streams.iterator();
                Object stream;


                while(iterator.hasNext()) {
                    stream = iterator.next();
                    ((ActiveStream)stream).reprocess();
                }
            }
        }
    }
}
