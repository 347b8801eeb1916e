/*
 * Describes an audio format with its maximum channel count and, optionally, its set of channel
 * masks; when masks are given, the maximum is derived from them rather than passed in. DEFAULT
 * uses format 2 with, from SDK 33, the masks for one to ten channels, and otherwise just a maximum
 * of ten.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {

    public static final AudioProfile DEFAULT;

    public final int format;

    public final int maxChannelCount;

    public final ArrayUnwrapper channelMasks;

    static {
        AudioProfile profile;
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableSetBuilder immutableSetBuilder = new ImmutableSetBuilder(4);
            for (int i = 1; i <= 10; i++) {
                immutableSetBuilder.add(ChannelMasks.maskForChannelCount(i));
            }
            profile = new AudioProfile(2, immutableSetBuilder.build());
        } else {
            profile = new AudioProfile(2, 10);
        }
        DEFAULT = profile;
    }

    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        // Without masks the field stays null, and both equals and hashCode accept null here.
        this.channelMasks = null;
    }

    public AudioProfile(int format, Set channelMasks) {
        this.format = format;
        this.channelMasks = ArrayUnwrapper.copyOf(channelMasks);
        int mcc = 0;
        Iterator it = this.channelMasks.elementIterator();
        while (it.hasNext()) {
            // Each set bit in a mask is one channel, so mask 0b110011 counts 4; an empty set
            // leaves the maximum at 0.
            mcc = Math.max(mcc, Integer.bitCount(((Integer) it.next()).intValue()));
        }
        this.maxChannelCount = mcc;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioProfile)) {
            return false;
        }
        AudioProfile that = (AudioProfile) o;
        return this.format == that.format
                && this.maxChannelCount == that.maxChannelCount
                && Objects.equals(this.channelMasks, that.channelMasks);
    }

    @Override
    public final int hashCode() {
        // format and maxChannelCount are folded with factor 31, and null masks add 0, which keeps
        // the hash consistent with equals.
        int result = (this.format * 31 + this.maxChannelCount) * 31;
        ArrayUnwrapper masks = this.channelMasks;
        return result + (masks == null ? 0 : masks.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }
}
