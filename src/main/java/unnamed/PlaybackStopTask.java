/*
 * Runnable that updates the SharedExoPlayerHolder reached through owner.adapter and reports the
 * change as a player event. Kind 0 clears the holder's current player and last output; any other
 * kind records the given player as current.
 */
package unnamed;

public final class PlaybackStopTask implements Runnable {
    public final int kind;
    public final VideoRendererState owner;
    public final Player player;

    public PlaybackStopTask(VideoRendererState owner, Player player, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Acquire and release the lock as a memory barrier.
                synchronized (this.player) {
                }
                // Kind 0 sends event 1013, stamped with the time of the playing media period,
                // before clearing both holder fields.
                SurfaceCallbackAdapter videoOutputAdapter = this.owner.adapter;
                String tag = ChannelMasks.TAG;
                SharedExoPlayerHolder holder = videoOutputAdapter.holder;
                // holder.player is cast to ExoPlayerImpl, the type that provides sendEvent and the
                // time lookups.
                ExoPlayerImpl player2 = (ExoPlayerImpl) holder.player;
                player2.sendEvent(player2.timeForPeriod(player2.periodTracker.getPlayingMediaPeriod()), 1013, new JobStateConsumer(25));
                holder.lastOutput = null;
                holder.currentPlayer = null;
                return;
            }
            default: {
                VideoRendererState videoRendererState = this.owner;
                Player player3 = this.player;
                SurfaceCallbackAdapter videoOutputAdapter2 = videoRendererState.adapter;
                String tag2 = ChannelMasks.TAG;
                SharedExoPlayerHolder holder2 = videoOutputAdapter2.holder;
                // The other kinds store the player first and then send event 1007, stamped with
                // the player's current time.
                holder2.currentPlayer = player3;
                ExoPlayerImpl player4 = (ExoPlayerImpl) holder2.player;
                player4.sendEvent(player4.currentTime(), 1007, new JobStateConsumer(20));
                return;
            }
        }
    }
}
