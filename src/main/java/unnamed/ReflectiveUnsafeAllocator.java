/*
 * Creates instances by calling a static method through reflection with the class and a stored
 * integer. It first checks that the class can be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends UnsafeAllocator {
    public final int accessId;
    public final Method method;

    public ReflectiveUnsafeAllocator(int accessId, Method method) {
        this.method = method;
        this.accessId = accessId;
    }

    @Override // unnamed.UnsafeAllocator
    public final Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        // A null result means the class passed the check. Any other string describes why it failed
        // and goes into the assertion message.
        String checkInstantiable = VariantHolder.checkInstantiable(cls);
        if (checkInstantiable == null) {
            return this.method.invoke(null, cls, Integer.valueOf(this.accessId));
        }
        Logger4.throwAssertion("UnsafeAllocator is used for non-instantiable type: " + checkInstantiable);
        // Null is returned only if throwAssertion returns instead of throwing.
        return null;
    }
}
