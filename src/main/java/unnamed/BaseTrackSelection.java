/*
 * Holds a fixed, non-empty selection of tracks from one TrackGroupInfo and maps each selection
 * position to a Format and to that format's index in the group. The constructor copies the chosen
 * formats and sorts them with SortingComparator(5). It then recovers each sorted format's group
 * index by an identity search, so formats and tracks line up position by position. Subclasses
 * supply the selected index, reason and data, and getSelectedFormat and
 * getSelectedIndexInTrackGroup read both arrays through that index. Equality and hash use only the
 * group and the tracks array.
 */
package unnamed;

import java.util.Arrays;

public abstract class BaseTrackSelection implements TrackSelectionApi {
    public final androidx.media3.common.Format[] formats;
    public final int length;
    public final int type;
    public final TrackGroupInfo trackGroup;
    public boolean playWhenReady;
    public final int[] tracks;
    public int cachedHashCode;

    public BaseTrackSelection(int i, TrackGroupInfo group, int[] iArr) {
        int i2 = 0;
        // An empty index array fails here, so length is always at least one.
        Checks.checkState(iArr.length > 0);
        this.type = i;
        // Throws NullPointerException on a null group before any field is assigned.
        group.getClass();
        androidx.media3.common.Format[] groupFormats = group.formats;
        this.trackGroup = group;
        this.length = iArr.length;
        this.formats = new androidx.media3.common.Format[this.length];
        for (int i3 = 0; i3 < iArr.length; i3++) {
            // Each entry of iArr must be a valid index into the group's formats, or this throws
            // ArrayIndexOutOfBoundsException.
            this.formats[i3] = groupFormats[iArr[i3]];
        }
        // Sorting breaks the link between a position and its entry in iArr, so tracks is rebuilt
        // below from the sorted order. Example: iArr {2, 0} gives tracks {0, 2} when group format
        // 0 sorts first.
        Arrays.sort(this.formats, new SortingComparator(5));
        this.tracks = new int[this.length];
        while (true) {
            int i4 = this.length;
            if (i2 >= i4) {
                long[] jArr = new long[i4];
                this.playWhenReady = false;
                return;
            }
            // Position of the format in the group, compared by identity; -1 if absent.
            androidx.media3.common.Format format = this.formats[i2];
            int index = 0;
            while (true) {
                if (index >= groupFormats.length) {
                    index = -1;
                    break;
                }
                if (format == groupFormats[index]) {
                    break;
                }
                index++;
            }
            this.tracks[i2] = index;
            i2++;
        }
    }

    @Override
    public abstract int getSelectedIndex();

    @Override
    public abstract Object getSelectionData();

    @Override
    public abstract int getSelectionReason();

    @Override
    public void disable() {
    }

    @Override
    public void enable() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        return this.trackGroup.equals(baseTrackSelection.trackGroup) && Arrays.equals(this.tracks, baseTrackSelection.tracks);
    }

    @Override
    public final androidx.media3.common.Format getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.tracks[i];
    }

    @Override
    public final int indexOf(int i) {
        // Linear search from a group index back to a selection position; returns -1 when that
        // group track is not selected here.
        for (int i2 = 0; i2 < this.length; i2++) {
            if (this.tracks[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final void setPlayWhenReady(boolean z) {
        this.playWhenReady = z;
    }

    public final boolean getPlayWhenReady() {
        return this.playWhenReady;
    }

    @Override
    public final androidx.media3.common.Format getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.tracks[getSelectedIndex()];
    }

    @Override
    public final TrackGroupInfo getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Zero also means "not yet computed", so a hash that works out to zero is recomputed on
        // every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = Arrays.hashCode(this.tracks) + (System.identityHashCode(this.trackGroup) * 31);
        }
        return this.cachedHashCode;
    }

    @Override
    public final int length() {
        // Same value as the length field, since tracks is allocated with that length.
        return this.tracks.length;
    }

    @Override
    public void setPlaybackSpeed(float f) {
    }
}
