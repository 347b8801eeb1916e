package unnamed;

import java.util.List;

/**
 * A raw List that also satisfies KMappedCollection, so code expecting either type can take it.
 */
public interface ValueListView extends List, KMappedCollection {
}
