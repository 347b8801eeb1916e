package unnamed;

public abstract class ExtensionRegistryLookup {
    // Null when protobuf's full runtime is not on the classpath.
    public static final Class extensionRegistryClass;

    static {
        Class found = null;
        try {
            // Loaded by name so this class still initializes when the class is absent; readers
            // must check for null.
            found = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
        }
        extensionRegistryClass = found;
    }
}
