/*
 * Answers every proxied call with null, skips all work once CrashShield lists this handler as
 * crashed, and hands any throwable to CrashShield.handleThrowable.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Objects;

public final class ProxyInvocationHandler implements InvocationHandler {
  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) {
    if (CrashShield.crashedObjects.contains(this)) {
      return null;
    }
      try {
          // A null proxy or method makes requireNonNull throw, and the catch passes that to
          // CrashShield.
          Objects.requireNonNull(proxy);
          Objects.requireNonNull(method);
          return null;
      } catch (Throwable th) {
          CrashShield.handleThrowable(this, th);
          return null;
      }
  }
}
