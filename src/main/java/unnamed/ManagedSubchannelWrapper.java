/*
 * Subchannel handle bound to a ChannelHandler. It creates a TransportSubchannel in start and
 * forwards its operations there as tasks queued on that subchannel's executor. The started and
 * shutdown flags enforce call order: start runs at most once and never after shutdown, and the
 * address and internal-subchannel getters require start. Shutdown before start only records the
 * flag. Most calls first assert that they run on the channel's synchronization context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class ManagedSubchannelWrapper extends InstrumentedChannelBase {
    public final SubchannelLogger channelLogger;
    public final LogId subchannelInfo;
    /**
     * Null until start; set there and registered with the channel.
     */
    public TransportSubchannel internalSubchannel;
    /**
     * Set by the first shutdown call, even one made before start, after which start fails.
     */
    public boolean shutdown;
    /**
     * Handle for a pending delayed shutdown; it is cancelled and cleared if a later shutdown
     * arrives while the channel is terminating.
     */
    public SurfaceEdgeOnClose shutdownTimer;
    /**
     * Latest list from updateAddresses, returned by getAllAddresses. start builds the transport
     * from the construction arguments' addresses instead.
     */
    public List addresses;
    public boolean started;
    public final ChannelHandler channel;
    public final SubchannelArgs hostAddress;
    public final ChannelTraceRecorder logger;

    public ManagedSubchannelWrapper(ChannelHandler channel, SubchannelArgs subchannelArgs) {
        this.channel = channel;
        this.addresses = subchannelArgs.getAddresses();
        Logger logger = ChannelHandler.LOGGER;
        this.hostAddress = subchannelArgs;
        String authority = channel.authoritySource.authority();
        // Each wrapper gets a fresh log id tagged with the channel authority, and its trace
        // recorder and logger share that id.
        this.subchannelInfo = new LogId(LogId.getNextId(), "Subchannel", authority);
        this.logger = new ChannelTraceRecorder(this.subchannelInfo, channel.clock.currentNanos(), "Subchannel for " + subchannelArgs.getAddresses());
        this.channelLogger = new SubchannelLogger(this.logger, channel.clock);
    }

    @Override
    public final void requestConnection() {
        this.channel.syncContext.checkInContext();
        Checks.checkState(this.started, "not started");
        TransportSubchannel internalSubchannel = this.internalSubchannel;
        // A connect task is queued only while the transport subchannel has no connection handle,
        // so repeat requests do nothing.
        if (internalSubchannel.connectionHandle != null) {
            return;
        }
        internalSubchannel.executor.execute(new SubchannelTask(internalSubchannel, 1));
    }

    @Override
    public final void shutdown() {
        ChannelHandler channelHandler = this.channel;
        channelHandler.syncContext.checkInContext();
        // Before start there is no transport subchannel to close, so only the flag is set.
        if (this.internalSubchannel == null) {
            this.shutdown = true;
            return;
        }
        // A repeated shutdown does nothing unless the channel has since begun terminating while a
        // delayed shutdown is still pending. In that case the timer is cancelled and the immediate
        // shutdown below runs instead.
        if (this.shutdown) {
            if (!channelHandler.terminating) {
                return;
            }
            SurfaceEdgeOnClose surfaceEdgeOnClose = this.shutdownTimer;
            if (surfaceEdgeOnClose == null) {
                return;
            }
            surfaceEdgeOnClose.cancel();
            this.shutdownTimer = null;
        } else {
            this.shutdown = true;
        }
        // Unless the channel is terminating, the subchannel is shut down after a 5 second delay.
        if (!channelHandler.terminating) {
            ChannelSyncContext syncContext = channelHandler.syncContext;
            // IndexedTask 27 is wrapped in a GuardedRunnable and scheduled through the sync
            // context on the transport factory's executor. The handle is kept so termination can
            // cut the wait short.
            GuardedRunnable guardedRunnable = new GuardedRunnable(new IndexedTask(this, 27));
            ScheduledExecutorService scheduledExecutorService = channelHandler.transportFactory.getScheduledExecutorService();
            this.shutdownTimer = syncContext.schedule(guardedRunnable, 5L, TimeUnit.SECONDS, scheduledExecutorService);
            return;
        }
        TransportSubchannel internalSubchannel = this.internalSubchannel;
        EventType status = ChannelHandler.shutdownStatus;
        // During termination, the shutdown with the channel's shutdown status is queued at once.
        internalSubchannel.executor.execute(new StatusTask(internalSubchannel, status, 0));
    }

    @Override
    public final void start(StateListener listener) {
        ChannelHandler channelHandler = this.channel;
        channelHandler.syncContext.checkInContext();
        // Together these checks allow exactly one start, only before any shutdown and only while
        // the channel is not terminating.
        Checks.checkState(!this.started, "already started");
        Checks.checkState(!this.shutdown, "already shutdown");
        Checks.checkState(!channelHandler.terminating, "Channel is being terminated");
        this.started = true;
        List<AddressGroup> addressEquivalenceGroup = this.hostAddress.getAddresses();
        String authority = channelHandler.authoritySource.authority();
        SubchannelSettings subchannelSettings = channelHandler.subchannelSettings;
        TransportFactory transportFactory = channelHandler.transportFactory;
        ScheduledExecutorService scheduledExecutorService = transportFactory.getScheduledExecutorService();
        Callback callback = channelHandler.subchannelCallback;
        ChannelSyncContext syncContext = channelHandler.syncContext;
        ReaderOptions readerOptions = new ReaderOptions(7, this, false, listener);
        SubchannelRegistry registry = channelHandler.registry;
        // Only forces a null check on the registry factory.
        channelHandler.registryFactory.getClass();
        TransportSubchannel subchannel = new TransportSubchannel(addressEquivalenceGroup, authority, subchannelSettings, transportFactory, scheduledExecutorService, callback, syncContext, readerOptions, registry, new ProviderRegistry(), this.logger, this.subchannelInfo, this.channelLogger, channelHandler.subchannelExtras);
        ChannelTraceRecorder channelTracer = channelHandler.channelTracer;
        ConsoleMessageLevel consoleMessageLevel = ConsoleMessageLevel.CT_INFO;
        long nowNanos = channelHandler.clock.currentNanos();
        Checks.checkNotNull(consoleMessageLevel, "severity");
        channelTracer.reportEvent(new TraceEvent("Child Subchannel started", consoleMessageLevel, nowNanos, subchannel));
        this.internalSubchannel = subchannel;
        // The new subchannel is registered under its log id and also added to the channel's active
        // subchannels.
        InstrumentedSubchannel previous = (InstrumentedSubchannel) channelHandler.registry.subchannels.put(subchannel.getLogId().getId(), subchannel);
        channelHandler.activeSubchannels.add(subchannel);
    }

    @Override
    public final void updateAddresses(List list) {
        this.channel.syncContext.checkInContext();
        this.addresses = list;
        TransportSubchannel internalSubchannel = this.internalSubchannel;
        // Null-checks the transport subchannel, so calling before start throws
        // NullPointerException.
        internalSubchannel.getClass();
        for (Object address : list) {
            Checks.checkNotNull(address, "newAddressGroups contains null entry");
        }
        Checks.checkArgument("newAddressGroups is empty", !list.isEmpty());
        // The transport side receives an unmodifiable copy, so later edits to the caller's list do
        // not reach it.
        List unmodifiableAddresses = Collections.unmodifiableList(new ArrayList(list));
        internalSubchannel.executor.execute(new AddressUpdateTask(0, internalSubchannel, unmodifiableAddresses));
    }

    @Override
    public List<AddressGroup> getAllAddresses() {
        this.channel.syncContext.checkInContext();
        Checks.checkState(this.started, "not started");
        return this.addresses;
    }

    @Override
    public AttributeSet getAttributes() {
        return this.hostAddress.getAttributes();
    }

    @Override
    public PolicyHolder getChannelLogger() {
        return this.channelLogger;
    }

    @Override
    public InstrumentedSubchannel getInstrumentedInternalSubchannel() {
        Checks.checkState(this.started, "not started");
        return this.internalSubchannel;
    }

    @Override
    public Object getInternalSubchannel() {
        Checks.checkState(this.started, "Subchannel is not started");
        return this.internalSubchannel;
    }

    @Override
    public final String toString() {
        return this.subchannelInfo.toString();
    }
}
