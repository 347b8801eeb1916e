/*
 * A collector that fails on every emitted value by rethrowing the stored throwable as is, checked
 * exceptions included.
 */
package unnamed;

public final class ExceptionEmitter implements ValueCollector {
    public final Throwable throwable;

    public ExceptionEmitter( Throwable throwable ) {
        this.throwable = throwable;
    }

    @Override
    public final Object emit( Object obj, ContinuationHandle continuation ) {
        // sneakyThrow always throws, so this throw is never reached and only lets the method
        // type-check.
        throw ExceptionEmitter.<RuntimeException>sneakyThrow( this.throwable );
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable throwable ) throws T {
        throw (T) throwable;
    }
}
