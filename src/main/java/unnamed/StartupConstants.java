/*
 * INITIAL_VALUE is 0; class loading also reads the clock, discarding the result.
 */
package unnamed;

public abstract class StartupConstants {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        System.currentTimeMillis();
    }
}
