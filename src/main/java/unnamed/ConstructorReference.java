/*
 * A shared reference to ConstructorTarget's no-argument constructor: each invoke returns a new
 * ConstructorTarget, and the superclass receives the class, the "<init>" name and the "<init>()V"
 * signature.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstructorReference extends FunctionReference implements Function0 {
    public static final ConstructorReference INSTANCE = new ConstructorReference(0, ConstructorTarget.class, "<init>", "<init>()V", 0);

    public ConstructorReference(int n, Class clazz, String string, String string2, int n2) {
        super(n, clazz, string, string2, n2);
    }

    @Override
    public final Object invoke() {
        return new ConstructorTarget();
    }
}
