/*
 * Exposes one HandlerFactory, created once when the interface is initialized, as a shared
 * constant.
 */
package unnamed;

public interface HandlerFactoryHolder {
    HandlerFactory INSTANCE = new HandlerFactory();
}
