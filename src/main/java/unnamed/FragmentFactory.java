/*
 * Resolves class names to Class objects for fragment creation and caches each result per
 * ClassLoader in a two-level LookupMap; subclasses do the instantiation.
 */
package unnamed;

public abstract class FragmentFactory {
    public static final LookupMap cache = new LookupMap(0);

    public abstract androidx.fragment.app.k instantiate(String str);

    /**
     * Looks up the loader first, then the name, and fills the cache on a miss at either level, so
     * repeat calls skip Class.forName; initialize is false, so the class's static initializers do
     * not run here.
     */
    public static Class loadClass(ClassLoader classLoader, String str) throws ClassNotFoundException {
        LookupMap loaderCache = cache;
        LookupMap classCache = (LookupMap) loaderCache.get(classLoader);
        if (classCache == null) {
            classCache = new LookupMap(0);
            loaderCache.put(classLoader, classCache);
        }
        Class cls = (Class) classCache.get(str);
        if (cls == null) {
            Class<?> cls2 = Class.forName(str, false, classLoader);
            classCache.put(str, cls2);
            return cls2;
        }
        return cls;
    }

    /**
     * Wraps a failed lookup in ProtocolException2 with a message naming the class;
     * ClassNotFoundException means no class by that name was found.
     */
    public static Class loadFragmentClass(ClassLoader classLoader, String str) {
        try {
            return loadClass(classLoader, str);
        } catch (ClassCastException e) {
            throw new ProtocolException2(StringFormatter.format("Unable to instantiate fragment ", str, ": make sure class is a valid subclass of Fragment"), e);
        } catch (ClassNotFoundException e2) {
            throw new ProtocolException2(StringFormatter.format("Unable to instantiate fragment ", str, ": make sure class name exists"), e2);
        }
    }
}
