/*
 * Maps lifecycle events to the observer methods that handle them and calls those methods by
 * reflection. The constructor keeps the given method-to-event map and builds its inverse, a list
 * of MethodKeys per event. Callers pass such a list to invokeObservers along with the owner, the
 * event and the receiving object.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap eventByMethod;
    public final HashMap methodsByEvent;

    /**
     * Each MethodKey lands in the list for its event; order within a list follows the HashMap's
     * iteration order, which is not defined.
     */
    public ObserverRegistry(HashMap map) {
        this.eventByMethod = map;
        HashMap hashMap = new HashMap();
        this.methodsByEvent = hashMap;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Lifecycle$Event lifecycle$Event = (Lifecycle$Event) entry.getValue();
            List list = (List) hashMap.get(lifecycle$Event);
            if (list == null) {
                list = new ArrayList();
                hashMap.put(lifecycle$Event, list);
            }
            list.add((MethodKey) entry.getKey());
        }
    }

    public static void invokeObservers(List list, LifecycleOwner lifecycleOwner, Lifecycle$Event lifecycle$Event, Object obj) {
        if (list != null) {
            // Walks the list from last to first; a null list does nothing.
            for (int size = list.size() - 1; size >= 0; size--) {
                MethodKey methodKey = (MethodKey) list.get(size);
                Method method = methodKey.method;
                try {
                    int signature = methodKey.signature;
                    // signature picks the arguments: 0 passes none, 1 the owner, and 2 the owner
                    // and the event; any other value calls nothing.
                    if (signature != 0) {
                        if (signature != 1) {
                            if (signature == 2) {
                                method.invoke(obj, lifecycleOwner, lifecycle$Event);
                            }
                        } else {
                            method.invoke(obj, lifecycleOwner);
                        }
                    } else {
                        method.invoke(obj, (Object[]) null);
                    }
                } catch (InvocationTargetException e) {
                    // The observer's own exception is unwrapped and handed to failRuntime; the
                    // return skips the remaining methods in the list.
                    ArgumentChecks.failRuntime("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    KindedDispatcher.throwRuntimeCause(e2);
                    return;
                }
            }
        }
    }
}
