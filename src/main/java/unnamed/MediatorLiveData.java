/*
 * Live value that forwards changes from other sources. addSource records each source with its
 * observer in an insertion-ordered linked map. Those observers are attached to their sources only
 * while this value is active: onActive adds them and onInactive removes them.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class MediatorLiveData extends MutableValue {
    /**
     * Keyed by source; each entry's value is the VersionedObserver that wraps that source and its
     * callback.
     */
    public SourceMap sources;

    public MediatorLiveData() {
        this.sources = new SourceMap();
    }

    public MediatorLiveData(Object value) {
        super(value);
        this.sources = new SourceMap();
    }

    @Override
    public final void onActive() {
        Iterator it = this.sources.iterator();
        while (true) {
            SourceMapIterator sourceMapIterator = (SourceMapIterator) it;
            if (sourceMapIterator.hasNext()) {
                VersionedObserver source = (VersionedObserver) ((Map.Entry) sourceMapIterator.next()).getValue();
                // source.state is the wrapped source, so this subscribes the observer to it for as
                // long as this value stays active.
                source.state.addObserver(source);
            } else {
                return;
            }
        }
    }

    @Override
    public final void onInactive() {
        Iterator it = this.sources.iterator();
        while (true) {
            SourceMapIterator sourceMapIterator = (SourceMapIterator) it;
            if (sourceMapIterator.hasNext()) {
                VersionedObserver source = (VersionedObserver) ((Map.Entry) sourceMapIterator.next()).getValue();
                source.state.removeObserver(source);
            } else {
                return;
            }
        }
    }

    public void addSource(LiveDataSource source, Observer onChanged) {
        if (source != null) {
            VersionedObserver e = new VersionedObserver(source, onChanged);
            SourceMap sourceMap = this.sources;
            // Looks up an existing registration, so each source is stored at most once.
            SourceEntry sourceEntry = sourceMap.getEntry(source);
            Object value;
            if (sourceEntry != null) {
                value = sourceEntry.value;
            } else {
                // Append a new entry at the end of the linked source map
                SourceEntry newEntry = new SourceEntry(source, e);
                // The size is bumped and the entry is linked at the end, so iteration in onActive
                // and onInactive follows insertion order.
                sourceMap.size++;
                SourceEntry last = sourceMap.end;
                if (last == null) {
                    sourceMap.start = newEntry;
                    sourceMap.end = newEntry;
                } else {
                    last.next = newEntry;
                    newEntry.previous = last;
                    sourceMap.end = newEntry;
                }
                // null marks a fresh registration and sends control to the attach branch below.
                value = null;
            }
            VersionedObserver existing = (VersionedObserver) value;
            // Re-adding a source with the same observer is ignored; re-adding it with a different
            // observer throws.
            if (existing != null && existing.listener != onChanged) {
                MultiHandler.throwIllegalArgument("This source was already added with the different observer");
            } else if (existing != null) {
                return;
            } else {
                // A fresh source is subscribed now only if this value already has active
                // observers; otherwise onActive subscribes it later.
                if (this.activeCount > 0) {
                    source.addObserver(e);
                    return;
                }
                return;
            }
        } else {
            Preconditions2.checkNotNull("source cannot be null");
        }
    }
}
