/*
 * Abstract map holder whose two converters copy the current map into a new insertion-ordered
 * LinkedHashMap. They differ only in the boolean passed to mx6.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapSource {
    public abstract Map getMap();

    public abstract Object resolve(DataTarget invoker);

    public final mx6 toImmutable() {
        Map map = getMap();
        return new mx6(new LinkedHashMap(map), false);
    }

    public final mx6 toMutable() {
        Map map = getMap();
        return new mx6(new LinkedHashMap(map), true);
    }
}
