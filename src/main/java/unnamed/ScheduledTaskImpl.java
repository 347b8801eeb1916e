/*
 * Scheduled task whose key, timing, executors and call factory come from the builder config's
 * channel handler; it keeps the config, descriptor, options and context in its own fields.
 */
package unnamed;

public final class ScheduledTaskImpl extends ScheduledTaskBase {
    public final ExecutorBuilderConfig builderConfig;
    public final MethodDescriptor callback;
    public final CallOptions options;
    public final ScopedContext listener;

    public ScheduledTaskImpl(ExecutorBuilderConfig executorBuilderConfig, MethodDescriptor methodDescriptor, RequestBuilder requestBuilder, CallOptions callOptions, RetryPolicy2 retryPolicy2, ScheduledSink scheduledSink, ScopedContext scopedContext) {
        // The call options' executor is used when set, otherwise the handler's default; the
        // scheduled executor comes from the handler's provider, and a channel that is not a
        // ChannelHandler throws ClassCastException.
        super(methodDescriptor, requestBuilder, ((ChannelHandler) executorBuilderConfig.channel).taskKey, ((ChannelHandler) executorBuilderConfig.channel).initialDelay, ((ChannelHandler) executorBuilderConfig.channel).period, callOptions.getExecutor() == null ? ((ChannelHandler) executorBuilderConfig.channel).defaultExecutor : callOptions.getExecutor(), ((ChannelHandler) executorBuilderConfig.channel).executorProvider.getScheduledExecutorService(), retryPolicy2, scheduledSink, (CallFactory) executorBuilderConfig.callFactory);
        this.builderConfig = executorBuilderConfig;
        this.callback = methodDescriptor;
        this.options = callOptions;
        this.listener = scopedContext;
    }
}
