/*
 * Value object pairing a client category with Android client details. Equality is defined against
 * any ClientInfoSource, not only this class.
 */
package unnamed;

public final class ClientInfoImpl extends ClientInfoSource {
    public final ClientCategory clientType;
    public final AndroidClientInfoImpl androidClientInfo;

    public ClientInfoImpl(ClientCategory clientType, AndroidClientInfoImpl androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfoSource)) {
            return false;
        }
        ClientInfoSource clientInfo = (ClientInfoSource) obj;
        ClientCategory type = this.clientType;
        // A null clientType matches only another null type; androidClientInfo is then compared
        // using its own equals.
        if (type == null ? clientInfo.getClientType() == null : type.equals(clientInfo.getClientType())) {
            return this.androidClientInfo.equals(clientInfo.getAndroidClientInfo());
        }
        return false;
    }

    public AndroidClientInfoSource getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    public ClientCategory getClientType() {
        return this.clientType;
    }

    public final int hashCode() {
        ClientCategory type = this.clientType;
        // Mixes both field hashes with the multiplier 1000003, and a null clientType contributes 0
        // before the XOR.
        return ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003 ^ this.androidClientInfo.hashCode();
    }

    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
