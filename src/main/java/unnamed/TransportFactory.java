/*
 * Interface for a closeable factory that opens a PendingStream to a socket address using given
 * options and context, exposes a ScheduledExecutorService, and reports which SocketAddress
 * subclasses it supports.
 */
package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;

public interface TransportFactory extends Closeable {
  PendingStream connect(SocketAddress serverAddress, ConnectOptions connectOptions, ChannelContext channelContext);

  ScheduledExecutorService getScheduledExecutorService();

  Collection<Class<? extends SocketAddress>> getSupportedSocketAddressTypes();
}
