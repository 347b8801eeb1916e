/*
 * Continuation state for CacheRepository.load. On resumption it stores the result, sets the top
 * bit of label, and calls load again with itself so the suspended call can continue.
 */
package unnamed;

public final class RepositoryContinuation extends Continuation3 {
    public CacheRepository repository;
    public Object result;
    public int label;
    public final CacheRepository owner;

    public RepositoryContinuation(CacheRepository owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return CacheRepository.load(owner, this);
    }
}
