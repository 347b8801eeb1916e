/*
 * Singleton function reference that invokes emit on a qw3 collector with a value and an l62
 * continuation, and returns whatever emit returns.
 */
package unnamed;

public final class FlowEmitReference extends v44 implements i44 {
    public static final FlowEmitReference instance = new FlowEmitReference(3, qw3.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public FlowEmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        // A collector that is not a qw3, or a continuation that is not an l62, fails here with
        // ClassCastException.
        return ((qw3) collector).emit(value, (l62) continuation);
    }
}
