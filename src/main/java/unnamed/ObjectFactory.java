/*
 * Function reference to SessionBuilder's no-argument constructor; INSTANCE is shared, and each
 * invoke returns a new SessionBuilder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory extends FunctionReference implements Function0 {
   public static final ObjectFactory INSTANCE = new ObjectFactory(0, SessionBuilder.class, "<init>", "<init>()V", 0);

   public ObjectFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return new SessionBuilder();
   }
}
