/*
 * Takes shallow copies of the holder's two maps at construction, so later changes to those maps
 * don't show here.
 */
package unnamed;

import java.util.HashMap;

public final class MapPairCopy {
    public final HashMap first;
    public final HashMap second;

    public MapPairCopy(ChartListenerHolder chartListenerHolder) {
        this.first = new HashMap((HashMap) chartListenerHolder.firstMap);
        this.second = new HashMap((HashMap) chartListenerHolder.secondMap);
    }
}
