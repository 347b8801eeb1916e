/*
 * Holds a constant zero and loads this class's own class loader when the class initializes.
 */
package unnamed;

public abstract class ClassLoaderHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // The returned loader is discarded, so this line only performs the lookup.
        ClassLoaderHolder.class.getClassLoader();
    }
}
