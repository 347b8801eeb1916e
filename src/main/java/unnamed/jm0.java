/*
 * Implements a player's convenience operations on top of abstract getters, deriving item
 * navigation, buffered percentage, content duration, live offset and the current item from the
 * current timeline. Each timeline query fills the single shared window object a, so every lookup
 * overwrites the values the previous one stored. Next and previous navigation pick a target index
 * and call the abstract seek e, or fall back to a() when there is nowhere to go. Several methods
 * cast this to lk3, so a subclass that is not an lk3 makes them throw ClassCastException.
 */
package unnamed;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

public abstract class jm0 implements yu7 {
    /**
     * Scratch window reused by every l(index, a, 0L) lookup; values read from it hold only until
     * the next lookup.
     */
    public final dna a = new dna();

    // Repeat mode 1 is navigated like repeat mode 0.
    private int getRepeatModeForNavigation() {
        int repeatMode = getRepeatMode();
        return repeatMode == 1 ? 0 : repeatMode;
    }

    /**
     * Fallback taken whenever navigation cannot seek; it only invokes H on the lk3 instance.
     */
    public final void a() {
        ((lk3) this).H();
    }

    public final boolean b(int command) {
        // Reads the command number as a bit in the available command set; for example, b(16) gates
        // the buffered percentage.
        return getAvailableCommands().a.a.get(command);
    }

    public final boolean c() {
        // Returns false on an empty timeline; otherwise the current window's own a() decides.
        ena currentTimeline = getCurrentTimeline();
        return !currentTimeline.n() && currentTimeline.l(getCurrentMediaItemIndex(), a, 0L).a();
    }

    public final boolean d() {
        // Returns true only when all three conditions hold: playback state 3, play-when-ready set,
        // and suppression reason 0.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0;
    }

    public abstract void e(int mediaItemIndex, long positionMs, boolean sameItem);

    /**
     * Moves to the next item. When a next index exists, it seeks there and marks the seek as
     * same-item when that index equals the current one. Without a next index, it restarts the
     * current item only if c() holds and the window's g flag is set. An empty timeline, a true r()
     * or no target all end in a().
     */
    public final void f() {
        if (!getCurrentTimeline().n() && !((lk3) this).r()) {
            if (getNextMediaItemIndex() != -1) {
                int nextMediaItemIndex = getNextMediaItemIndex();
                if (nextMediaItemIndex == -1) {
                    a();
                    return;
                }
                if (nextMediaItemIndex == getCurrentMediaItemIndex()) {
                    // -9223372036854775807L is Long.MIN_VALUE + 1, the same value the duration and
                    // offset getters return when no time is known.
                    e(getCurrentMediaItemIndex(), -9223372036854775807L, true);
                    return;
                }
                e(nextMediaItemIndex, -9223372036854775807L, false);
                return;
            }
            if (c()) {
                ena currentTimeline = getCurrentTimeline();
                if (!currentTimeline.n() && currentTimeline.l(getCurrentMediaItemIndex(), a, 0L).g) {
                    e(getCurrentMediaItemIndex(), -9223372036854775807L, false);
                    return;
                }
            }
            a();
            return;
        }
        a();
    }

    /**
     * Moves to the previous item. If c() holds and the window's f flag is clear, it jumps straight
     * to the previous item without looking at the position. Otherwise it goes back only when a
     * previous item exists and the position is at most getMaxSeekToPreviousPosition. Past that
     * limit it restarts the current item at 0; at position 5000 with a limit of 3000, it seeks the
     * current item to 0.
     */
    public final void g() {
        if (!getCurrentTimeline().n() && !((lk3) this).r()) {
            int hasPrevious;
            if (getPreviousMediaItemIndex() != -1) {
                hasPrevious = 1;
            } else {
                hasPrevious = 0;
            }
            if (c()) {
                ena currentTimeline = getCurrentTimeline();
                if (currentTimeline.n() || !currentTimeline.l(getCurrentMediaItemIndex(), a, 0L).f) {
                    if (hasPrevious != 0) {
                        int previousMediaItemIndex = getPreviousMediaItemIndex();
                        if (previousMediaItemIndex == -1) {
                            a();
                            return;
                        }
                        if (previousMediaItemIndex == getCurrentMediaItemIndex()) {
                            e(getCurrentMediaItemIndex(), -9223372036854775807L, true);
                            return;
                        }
                        e(previousMediaItemIndex, -9223372036854775807L, false);
                        return;
                    }
                    a();
                    return;
                }
            }
            if (hasPrevious != 0 && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
                int previousMediaItemIndex = getPreviousMediaItemIndex();
                if (previousMediaItemIndex == -1) {
                    a();
                    return;
                }
                if (previousMediaItemIndex == getCurrentMediaItemIndex()) {
                    e(getCurrentMediaItemIndex(), -9223372036854775807L, true);
                    return;
                }
                e(previousMediaItemIndex, -9223372036854775807L, false);
                return;
            }
            e(getCurrentMediaItemIndex(), 0L, false);
            return;
        }
        a();
    }

    @Override
    public abstract Looper getApplicationLooper();

    @Override
    public abstract n70 getAudioAttributes();

    @Override
    public abstract uu7 getAvailableCommands();

    @Override
    public final int getBufferedPercentage() {
        if (!b(16)) {
            return 0;
        }
        long bufferedPosition = getBufferedPosition();
        long duration = getDuration();
        if (bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
            if (duration == 0L) {
                return 100;
            }
            String text = s2b.a;
            long scaled = n65.G(bufferedPosition, 100L);
            // Falls back to dividing the duration first when the scaled value saturated.
            return s2b.g(pi6.N(scaled != Long.MAX_VALUE && scaled != Long.MIN_VALUE ? scaled / duration
                    : bufferedPosition / (duration / 100L)), 0, 100);
        }
        return 0;
    }

    @Override
    public abstract long getBufferedPosition();

    @Override
    public abstract long getContentBufferedPosition();

    @Override
    public final long getContentDuration() {
        // Gives the current window's duration, or the unset constant for an empty timeline.
        ena currentTimeline = getCurrentTimeline();
        if (currentTimeline.n()) {
            return -9223372036854775807L;
        }
        return currentTimeline.l(getCurrentMediaItemIndex(), a, 0L).getDurationMs();
    }

    @Override
    public abstract long getContentPosition();

    @Override
    public abstract int getCurrentAdGroupIndex();

    @Override
    public abstract int getCurrentAdIndexInAdGroup();

    @Override
    public abstract fe2 getCurrentCues();

    @Override
    public final long getCurrentLiveOffset() {
        ena currentTimeline = getCurrentTimeline();
        if (currentTimeline.n()) {
            return -9223372036854775807L;
        }
        int currentMediaItemIndex = getCurrentMediaItemIndex();
        dna window = this.a;
        if (currentTimeline.l(currentMediaItemIndex, window, 0L).d == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return window.getCurrentUnixTimeMs() - window.d - getContentPosition();
    }

    @Override
    public final Object getCurrentManifest() {
        ena currentTimeline = getCurrentTimeline();
        if (currentTimeline.n()) {
            return null;
        }
        currentTimeline.l(getCurrentMediaItemIndex(), a, 0L).getClass();
        return null;
    }

    @Override
    public final ci6 getCurrentMediaItem() {
        ena currentTimeline = getCurrentTimeline();
        if (currentTimeline.n()) {
            return null;
        }
        return currentTimeline.l(getCurrentMediaItemIndex(), a, 0L).b;
    }

    @Override
    public abstract int getCurrentMediaItemIndex();

    @Override
    public abstract int getCurrentPeriodIndex();

    @Override
    public abstract long getCurrentPosition();

    @Override
    public abstract ena getCurrentTimeline();

    @Override
    public abstract hra getCurrentTracks();

    @Override
    @Deprecated
    public final int getCurrentWindowIndex() {
        return getCurrentMediaItemIndex();
    }

    @Override
    public abstract b03 getDeviceInfo();

    @Override
    public abstract int getDeviceVolume();

    @Override
    public abstract long getDuration();

    @Override
    public abstract long getMaxSeekToPreviousPosition();

    @Override
    public final int getMediaItemCount() {
        return getCurrentTimeline().getWindowCount();
    }

    @Override
    public abstract gi6 getMediaMetadata();

    @Override
    public final int getNextMediaItemIndex() {
        ena currentTimeline = getCurrentTimeline();
        if (currentTimeline.n()) {
            return -1;
        }
        return currentTimeline.e(getCurrentMediaItemIndex(), getRepeatModeForNavigation(), getShuffleModeEnabled());
    }

    @Override
    @Deprecated
    public final int getNextWindowIndex() {
        return getNextMediaItemIndex();
    }

    @Override
    public abstract boolean getPlayWhenReady();

    @Override
    public abstract lu7 getPlaybackParameters();

    @Override
    public abstract int getPlaybackState();

    @Override
    public abstract int getPlaybackSuppressionReason();

    @Override
    public abstract ju7 getPlayerError();

    @Override
    public abstract gi6 getPlaylistMetadata();

    @Override
    public final int getPreviousMediaItemIndex() {
        ena currentTimeline = getCurrentTimeline();
        if (currentTimeline.n()) {
            return -1;
        }
        return currentTimeline.j(getCurrentMediaItemIndex(), getRepeatModeForNavigation(), getShuffleModeEnabled());
    }

    @Override
    @Deprecated
    public final int getPreviousWindowIndex() {
        return getPreviousMediaItemIndex();
    }

    @Override
    public abstract int getRepeatMode();

    @Override
    public abstract long getSeekBackIncrement();

    @Override
    public abstract long getSeekForwardIncrement();

    @Override
    public abstract boolean getShuffleModeEnabled();

    @Override
    public abstract ur9 getSurfaceSize();

    @Override
    public abstract long getTotalBufferedDuration();

    @Override
    public abstract bra getTrackSelectionParameters();

    @Override
    public abstract e6b getVideoSize();

    @Override
    public abstract float getVolume();

    @Override
    @Deprecated
    public abstract void setDeviceMuted(boolean muted);

    @Override
    @Deprecated
    public abstract void setDeviceVolume(int volume);

    @Override
    public final void setMediaItem(ci6 item) {
        setMediaItems(r05.r(item));
    }

    @Override
    public final void setMediaItems(List<ci6> list) {
        lk3 player = (lk3) this;
        player.H();
        ArrayList sources = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ci6 item = list.get(i);
            sources.add(player.r.a(item));
        }
        player.B(sources);
    }

    @Override
    public abstract void setPlayWhenReady(boolean playWhenReady);

    @Override
    public abstract void setPlaybackParameters(lu7 parameters);

    @Override
    public final void setPlaybackSpeed(float speed) {
        lu7 playbackParameters = getPlaybackParameters();
        setPlaybackParameters(new lu7(speed, playbackParameters.b));
    }

    @Override
    public abstract void setPlaylistMetadata(gi6 metadata);

    @Override
    public abstract void setRepeatMode(int repeatMode);

    @Override
    public abstract void setShuffleModeEnabled(boolean enabled);

    @Override
    public abstract void setTrackSelectionParameters(bra parameters);

    @Override
    public abstract void setVideoSurface(Surface surface);

    @Override
    public abstract void setVideoSurfaceHolder(SurfaceHolder holder);

    @Override
    public abstract void setVideoSurfaceView(SurfaceView view);

    @Override
    public abstract void setVideoTextureView(TextureView view);

    @Override
    public abstract void setVolume(float volume);
}
