/*
 * Holds a class given at construction, returns it unchecked as the key class, and always reports
 * wk1 as the primitive class.
 */
package unnamed;

public abstract class KeyTypeInfo {
    public final Class tInfo;

    public KeyTypeInfo(Class classToCheck) {
        this.tInfo = classToCheck;
    }

    public Class<yi5> getKeyClass() {
        return tInfo;
    }

    public Class<Object> getPrimitiveClass() {
        return (Class<Object>) (Class) wk1.class;
    }
}
