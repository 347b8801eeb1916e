/*
 * Exposes a zero default value and builds one PoolConfig(0) during class initialization.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new PoolConfig(0);
    }
}
