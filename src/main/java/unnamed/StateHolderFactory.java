/*
 * Kotlin function reference to StateHolder's no-argument constructor. INSTANCE is the shared
 * reference, and each invoke returns a new StateHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateHolderFactory
extends FunctionReference
implements Function0 {
    public static final StateHolderFactory INSTANCE = new StateHolderFactory(0, StateHolder.class, "<init>", "<init>()V", 0);

    public StateHolderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new StateHolder();
    }
}
