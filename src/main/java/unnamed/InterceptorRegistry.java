/*
 * Exposes static lookups for client interceptors, server interceptors and server stream tracer
 * factories. Callers receive null, not an empty list, and must handle it.
 */
package unnamed;

import java.util.List;

/** No global interceptors are registered; every getter returns null. */
public abstract class InterceptorRegistry {

    public static List<Interceptor> getClientInterceptors() {
        // The empty block only acquires and releases the class monitor.
        synchronized (InterceptorRegistry.class) {}
        return null;
    }

    public static List<Object> getServerInterceptors() {
        synchronized (InterceptorRegistry.class) {}
        return null;
    }

    public static List<Object> getServerStreamTracerFactories() {
        synchronized (InterceptorRegistry.class) {}
        return null;
    }
}
