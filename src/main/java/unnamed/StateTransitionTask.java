/*
 * Runnable that performs one ChannelHandler state step picked by action: 0 updates state with
 * true, 1 and any value above 4 retry while a server is set, 2 cancels pending work and shuts the
 * server down, 3 logs and reports SHUTDOWN, and 4 finishes shutdown once.
 */
package unnamed;

public final class StateTransitionTask implements Runnable {
    public final ChannelHandler owner;
    public final int action;

    public StateTransitionTask(ChannelHandler channelHandler, int i) {
        this.action = i;
        this.owner = channelHandler;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.updateState(true);
                return;
            case 1:
                ChannelHandler channelHandler = this.owner;
                // Retries only if the handler has not started and a server is still set; otherwise
                // nothing happens.
                if (!channelHandler.started.get() && channelHandler.activeServer != null) {
                    channelHandler.updateState(false);
                    ChannelHandler.scheduleRetry(channelHandler);
                    return;
                }
                return;
            case 2:
                this.owner.cancelPending();
                // Only a null check on the pending timer; the timer itself is left unchanged.
                if (this.owner.pendingTimer != null) {
                    this.owner.pendingTimer.getClass();
                }
                ServerHolder serverHolder = this.owner.activeServer;
                if (serverHolder != null) {
                    serverHolder.server.getDelegate().shutdown();
                    return;
                }
                return;
            case 3:
                ChannelHandler channelHandler2 = this.owner;
                channelHandler2.logger.log(LogLevel2.INFO, "Entering SHUTDOWN state");
                channelHandler2.stateListener.onStateChange(ConnectivityState.SHUTDOWN);
                return;
            case 4:
                ChannelHandler channelHandler3 = this.owner;
                // shutdownRequested makes this run once: a second task with action 4 does nothing.
                if (!channelHandler3.shutdownRequested) {
                    channelHandler3.shutdownRequested = true;
                    ChannelHandler.finishShutdown(channelHandler3);
                    return;
                }
                return;
            default:
                // Unlike action 1, this retries without checking started and without updating
                // state.
                ChannelHandler channelHandler4 = this.owner;
                if (channelHandler4.activeServer != null) {
                    ChannelHandler.scheduleRetry(channelHandler4);
                    return;
                }
                return;
        }
    }
}
