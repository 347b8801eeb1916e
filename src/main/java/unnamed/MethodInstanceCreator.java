/*
 * Creates objects by reflectively invoking a stored method on a target, passing the requested
 * class, once VariantHolder has rejected non-instantiable types.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInstanceCreator extends UnsafeAllocator {
  public final Method method;

  public final Object target;

  public MethodInstanceCreator(Method method, Object target) {
    this.method = method;
    this.target = target;
  }

  @Override public final Object allocate(Class typeToInstantiate)
      throws IllegalAccessException, InvocationTargetException {
    String exclusionReason = VariantHolder.checkInstantiable(typeToInstantiate);
    if (exclusionReason != null) {
      MultiHandler.throwAssertion("UnsafeAllocator is used for non-instantiable type: "
          + exclusionReason);
      // Reached only if throwAssertion returns instead of throwing.
      return null;
    }
    // Reflection failures propagate as the declared IllegalAccessException or
    // InvocationTargetException.
    return method.invoke(target, new Object[] { typeToInstantiate });
  }
}
