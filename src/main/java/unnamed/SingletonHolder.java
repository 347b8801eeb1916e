/*
 * Holds one shared SingletonHolder, created at class initialization, in INSTANCE.
 */
package unnamed;

public final class SingletonHolder extends SingletonBase {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

}
