/*
 * Exposes one shared, stateless instance created at class initialization.
 */
package unnamed;

public final class Holder {

   public static final Holder INSTANCE = new Holder();
}
