/*
 * Looks up a MessageInfoProvider adapter for each class and reports which classes are supported.
 */
package unnamed;

public interface TypeRegistry {
    MessageInfoProvider getAdapter(Class cls);

    boolean isSupported(Class cls);
}
