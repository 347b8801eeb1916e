/*
 * Wraps a fixed list of data events as a DataEventBuffer, so a listener's onDataChanged can be fed
 * in a test; iteration walks that list instead of the holder.
 */
package com.ralvotia.waterminder.watchSync;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;

import java.util.Iterator;
import java.util.List;

/**
 * The buffer the data layer hands a listener's onDataChanged, holding the given changed items
 * (Play services' own DataHolder does not load here; see the test stand-in).
 */
public class WatchDataEvents extends DataEventBuffer {
    private final List<DataEvent> events;

    public WatchDataEvents(List<DataEvent> events) {
        // The superclass requires a holder, which iterator below never reads.
        super(new DataHolder(0));
        this.events = events;
    }

    @Override
    public Iterator<DataEvent> iterator() {
        // Returns the stored list's iterator, so events come back in list order.
        return events.iterator();
    }
}
