/*
 * Supplies each thread's Random from a ThreadLocalFactory. A null value from get() throws
 * NullPointerException.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomIndexer {
    public final ThreadLocalFactory randomHolder = new ThreadLocalFactory(0);

    @Override
    public Random getImpl() {
        Object obj = this.randomHolder.get();
        obj.getClass();
        return (Random) obj;
    }
}
