/*
 * Immutable record of a playback position: which media item and period, the position, the content
 * position, and the ad group and ad index. Equality and hashing both cover all nine fields.
 * toString prints the ad details only when an ad group is set.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackPositionInfo {
    public final int adGroupIndex;
    public final int adIndex;
    public final long contentPositionMs;
    public final Object manifest;
    public final Object mediaId;
    public final Request mediaItemTag;
    /**
     * Checked non-negative in the constructor, as periodIndex is.
     */
    public final int mediaItemIndex;
    public final int periodIndex;
    public final long positionMs;

    static {
        StringsJVM.intsOf(0, 1, 2, 3, 4);
        ChannelMasks.maskFor(5);
        ChannelMasks.maskFor(6);
    }

    public PlaybackPositionInfo(Object mediaId, int mediaItemIndex, Request mediaItemTag, Object manifest, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndex) {
        Preconditions.checkArgument(mediaItemIndex >= 0);
        Preconditions.checkArgument(periodIndex >= 0);
        this.mediaId = mediaId;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItemTag = mediaItemTag;
        this.manifest = manifest;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
    }

    /**
     * Requires the exact class, so a subclass instance never equals this one; the three object
     * fields are compared null-safely with Objects.equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackPositionInfo.class == obj.getClass()) {
            PlaybackPositionInfo playbackPositionInfo = (PlaybackPositionInfo) obj;
            return this.mediaItemIndex == playbackPositionInfo.mediaItemIndex && this.periodIndex == playbackPositionInfo.periodIndex && this.positionMs == playbackPositionInfo.positionMs && this.contentPositionMs == playbackPositionInfo.contentPositionMs && this.adGroupIndex == playbackPositionInfo.adGroupIndex && this.adIndex == playbackPositionInfo.adIndex && Objects.equals(this.mediaItemTag, playbackPositionInfo.mediaItemTag) && Objects.equals(this.mediaId, playbackPositionInfo.mediaId) && Objects.equals(this.manifest, playbackPositionInfo.manifest);
        }
        return false;
    }

    public final int hashCode() {
        Object[] values = {this.mediaId, Integer.valueOf(this.mediaItemIndex), this.mediaItemTag, this.manifest, Integer.valueOf(this.periodIndex), Long.valueOf(this.positionMs), Long.valueOf(this.contentPositionMs), Integer.valueOf(this.adGroupIndex), Integer.valueOf(this.adIndex)};
        // Hashes the same nine fields equals compares, so equal objects share a hash code.
        return Objects.hash(values);
    }

    public String toString() {
        String strM = "mediaItem=" + this.mediaItemIndex + ", period=" + this.periodIndex + ", pos=" + this.positionMs;
        // An adGroupIndex of -1 means no ad group, giving a short form such as "mediaItem=0,
        // period=1, pos=500".
        if (this.adGroupIndex == -1) {
            return strM;
        }
        return StringUtils.concatToBuilder(strM, ", contentPos=").append(this.contentPositionMs).append(", adGroup=").append(this.adGroupIndex).append("").append(this.adIndex).toString();
    }
}
