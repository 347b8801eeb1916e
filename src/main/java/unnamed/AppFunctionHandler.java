/*
 * Abstract contract for a handler that takes a callback, connects, disconnects and reports a
 * service authority.
 */
package unnamed;

public abstract class AppFunctionHandler {
    public abstract void attachCallback(Preconditions preconditions);

    public abstract void connect();

    public abstract void disconnect();

    public abstract String getServiceAuthority();
}
