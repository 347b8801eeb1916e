/*
 * A Function0 whose invoke constructs a new FactoryProduct on every call. FACTORY is the shared
 * instance, described to the superclass as FactoryProduct's zero-argument constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory extends v44 implements Function0 {
    public static final InstanceFactory FACTORY = new InstanceFactory(0, FactoryProduct.class, "<init>", "<init>()V", 0);

    public InstanceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new FactoryProduct();
    }
}
