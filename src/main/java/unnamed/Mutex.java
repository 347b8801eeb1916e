/*
 * Lock contract with a suspending lock, a non-blocking tryLock, a select clause, a locked query
 * and an unlock that takes an object argument.
 */
package unnamed;

public interface Mutex {
    Object lock(Continuation2 continuation2);

    LockSelectClause getOnLock();

    boolean isLocked();

    boolean tryLock();

    void unlock(Object obj);
}
