/*
 * Combines several child loaders into one, pairing each child with a list of track types, and
 * answers loading queries by aggregating over the children. A position of Long.MIN_VALUE means a
 * child has nothing more to load or buffer, and every aggregate skips such children. Only
 * getBufferedPositionUs keeps state between calls, in lastBufferedPositionUs.
 */
package unnamed;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader {
    public final ImmutableList<ChildLoaderWrapper> loaders;
    /**
     * Starts at the value one above Long.MIN_VALUE, which getBufferedPositionUs treats as nothing
     * remembered yet. It is never reset once a preferred-track position has been stored.
     */
    public long lastBufferedPositionUs = -9223372036854775807L;

    public CompositeSequenceableLoader(List<? extends SequenceableLoader> list, List<List<Integer>> list2) {
        ListBuilder builder = ArrayCollectionFactory.builder();
        // The two lists are parallel: loader i is paired with track-type list i, so lists of
        // unequal size are rejected before any wrapper is built.
        Preconditions.checkArgument(list.size() == list2.size());
        for (int i = 0; i < list.size(); i++) {
            builder.add(new ChildLoaderWrapper(list.get(i), list2.get(i)));
        }
        this.loaders = builder.build();
    }

    @Override // unnamed.SequenceableLoader
    public final boolean continueLoading(TimedValue timedValue) {
        boolean progressed = false;
        boolean madeProgress;
        // Repeats rounds until no child reports progress. The overall next position is recomputed
        // each round because a load can move a child forward. A child is asked to load if it sits
        // at the overall minimum, or if its own position is at or before timedValue.timeMillis.
        // The return value says whether any round made progress.
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            // When every child is finished, the loop stops at once, even in the first round.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return progressed;
            }
            madeProgress = false;
            for (int i = 0; i < this.loaders.size; i++) {
                long loaderNextLoadPositionUs = this.loaders.get(i).getNextLoadPositionUs();
                boolean isLoaderWithinLoadingPeriod = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= timedValue.timeMillis;
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderWithinLoadingPeriod) {
                    madeProgress |= this.loaders.get(i).loader.continueLoading(timedValue);
                }
            }
            progressed |= madeProgress;
        } while (madeProgress);
        return progressed;
    }

    @Override // unnamed.SequenceableLoader
    public final boolean isLoading() {
        for (int i = 0; i < this.loaders.size; i++) {
            if (this.loaders.get(i).loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.SequenceableLoader
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size; i++) {
            long loaderNextLoadPositionUs = this.loaders.get(i).getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        // Long.MAX_VALUE here means no child had a position, and that is reported as
        // Long.MIN_VALUE. Example: children at 5000, finished and 3000 give 3000.
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override // unnamed.SequenceableLoader
    public long getBufferedPositionUs() {
        // Loaders carrying track types 1, 2 or 4 take precedence; the last such value is reused
        // while only other loaders report a position.
        long bufferedPositionUs = Long.MAX_VALUE;
        long bufferedPositionUs2 = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size; i++) {
            ChildLoaderWrapper loader = this.loaders.get(i);
            long childBufferedPositionUs = loader.getBufferedPositionUs();
            if ((loader.getTrackTypes().contains(1) || loader.getTrackTypes().contains(2) || loader.getTrackTypes().contains(4)) && childBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, childBufferedPositionUs);
            }
            if (childBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs2 = Math.min(bufferedPositionUs2, childBufferedPositionUs);
            }
        }
        // Example: a type-2 child at 8000 and a type-3 child at 5000 return 8000, and 8000 is
        // remembered. If the type-2 child then reports Long.MIN_VALUE, 8000 is returned again; had
        // nothing been remembered, the result would be 5000. When every child reports
        // Long.MIN_VALUE, the result is Long.MIN_VALUE.
        if (bufferedPositionUs != Long.MAX_VALUE) {
            this.lastBufferedPositionUs = bufferedPositionUs;
            return bufferedPositionUs;
        }
        if (bufferedPositionUs2 != Long.MAX_VALUE) {
            long l = this.lastBufferedPositionUs;
            return l != -9223372036854775807L ? l : bufferedPositionUs2;
        }
        return Long.MIN_VALUE;
    }

    @Override // unnamed.SequenceableLoader
    public final void reevaluateBuffer(long positionUs) {
        for (int i = 0; i < this.loaders.size; i++) {
            this.loaders.get(i).reevaluateBuffer(positionUs);
        }
    }
}
