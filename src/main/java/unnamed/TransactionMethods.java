/*
 * Static accessors that return reflected Method objects for beginning a transaction and for
 * getting the thread session, each read through getValue on a field of SessionReflection.
 */
package unnamed;

import java.lang.reflect.Method;

public final class TransactionMethods {
  public static final Method beginTransaction() {
    return SessionReflection.Companion.getBeginTransactionMethod();
  }
  
  private final Method getBeginTransactionMethod() {
    return (Method) SessionReflection.beginTransactionMethod.getValue();
  }
  
  public static final Method getThreadSession() {
    return SessionReflection.Companion.getGetThreadSessionMethod();
  }
  
  private final Method getGetThreadSessionMethod() {
    return (Method) SessionReflection.getThreadSessionMethod.getValue();
  }
}
