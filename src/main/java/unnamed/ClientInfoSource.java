/*
 * Abstract source of the Android device info and the client kind.
 */
package unnamed;

public abstract class ClientInfoSource {
    public abstract AndroidDeviceInfo getAndroidClientInfo();

    public abstract ClientKind getClientType();
}
