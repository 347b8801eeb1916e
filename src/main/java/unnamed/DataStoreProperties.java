/*
 * Holds a one-element property descriptor table for the app manager data store accessor, and
 * builds provider targets whose keys carry a fixed prefix.
 */
package unnamed;

public final class DataStoreProperties {

    public static final PropertyDescriptor[] PROPERTIES;

    static {
        PropertyReferenceImpl property = new PropertyReferenceImpl(DataStoreProperties.class, "appManagerDataStore",
                "getAppManagerDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        ReflectionRegistry.factory.getClass();
        PROPERTIES = new PropertyDescriptor[]{property};
    }

    public static final DataTarget createProviderTarget(DataStoreProperties receiver, String name) {
        receiver.getClass();
        // For example, the name "x" yields the key provider:x.
        String key = "provider:" + name;
        return new DataTarget(key);
    }
}
