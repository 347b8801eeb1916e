package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class ChannelClientTransportFactory extends CallChannel {
    /**
     * Owning channel object; its authority and its channel handler's fields are read on every
     * call, not cached.
     */
    public final ChannelImpl2 owner;

    public ChannelClientTransportFactory(ChannelImpl2 channelImpl2) {
        this.owner = channelImpl2;
    }

    @Override
    public final String authority() {
        return this.owner.authority;
    }

    @Override
    public final ClientStream newCall(MethodDescriptor methodDescriptor, CallOptions callOptions) {
        // Executor from the call options wins; when it is null the channel handler's own executor
        // is used instead.
        Object logger = ChannelCall.logger;
        ChannelHandler channelHandler = this.owner.channel;
        Logger logger2 = ChannelHandler.logger;
        Executor executor = callOptions.getExecutor();
        Executor executor2 = channelHandler.executor;
        if (executor == null) {
            executor = executor2;
        }
        ChannelHandler channelHandler2 = this.owner.channel;
        ExecutorBuilderConfig executorBuilderConfig = channelHandler2.transportProvider;
        // A terminated channel gets a null scheduler, so the call is built without one instead of
        // asking the transport factory.
        ScheduledExecutorService scheduledExecutorService = channelHandler2.terminated ? null : this.owner.channel.transportFactory.getScheduledExecutorService();
        ProviderRegistry providerRegistry = this.owner.channel.callTracer;
        ChannelCall channelCall = new ChannelCall(methodDescriptor, executor, callOptions, executorBuilderConfig, scheduledExecutorService, providerRegistry);
        ChannelHandler channelHandler3 = this.owner.channel;
        // Registries are assigned after construction, so each call takes the values the channel
        // holds at this moment.
        channelCall.decompressorRegistry = channelHandler3.decompressorRegistry;
        channelCall.compressorRegistry = channelHandler3.compressorRegistry;
        return channelCall;
    }
}
