package unnamed;

import java.net.SocketAddress;
import java.util.Collection;

/**
 * Declares which SocketAddress subclasses an implementation can handle.
 */
public abstract class SocketAddressTypeSupport {

    public abstract Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes();

}
