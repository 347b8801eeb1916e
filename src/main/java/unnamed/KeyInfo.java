/*
 * Describes a key by its type string, primitive class and version.
 */
package unnamed;

public interface KeyInfo {
    String getKeyType();

    Class<Object> getPrimitiveClass();

    int getVersion();
}
