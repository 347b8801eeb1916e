/*
 * Process-wide map whose keys are held weakly and whose individual calls are synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Map registry = Collections.synchronizedMap(new WeakHashMap());
}
