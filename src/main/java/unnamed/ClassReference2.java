/*
 * Wraps a Java Class as an ll1 reference; hashing and toString derive from that class, and
 * getMembers always throws l82.
 */
package unnamed;

import java.util.Collection;

public final class ClassReference2 implements ll1 {
    public final Class<?> jClass;

    public ClassReference2(Class<?> cls) {
        // getClass on a null argument throws NullPointerException, so jClass is never null and
        // hashCode cannot fail.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference2) && kb5.g(getJClass(), ((ClassReference2) obj).getJClass());
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public Collection<sh5> getMembers() {
        throw new l82();
    }

    @Override
    public final int hashCode() {
        return getJClass().hashCode();
    }

    @Override
    public final String toString() {
        return getJClass().toString() + " (Kotlin reflection is not available)";
    }
}
