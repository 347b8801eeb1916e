package unnamed;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/**
 * Turns a socket address into a ResolvedAddress. An unresolvable host is reported as
 * UnknownHostException.
 */
public interface SocketAddressResolver {
    ResolvedAddress resolve(InetSocketAddress inetSocketAddress) throws UnknownHostException;
}
