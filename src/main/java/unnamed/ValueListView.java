package unnamed;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A raw List that Kotlin also sees as a read-only collection (KMappedMarker), as enum entries are.
 */
public interface ValueListView extends List, KMappedMarker {
}
