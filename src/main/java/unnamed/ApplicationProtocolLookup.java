/*
 * Fetches one public Method of the TLS application-protocol API by reflection, inside a privileged
 * action, with the method picked by kind.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class ApplicationProtocolLookup implements PrivilegedExceptionAction {
    public final int kind;

    public ApplicationProtocolLookup(int i) {
        this.kind = i;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws NoSuchMethodException {
        // Kind 0 gives SSLEngine.getApplicationProtocol, 1 gives
        // SSLParameters.setApplicationProtocols(String[]), and any other value gives
        // SSLSocket.getApplicationProtocol. If a class lacks the method, getMethod throws
        // NoSuchMethodException and run passes it on.
        switch (this.kind) {
            case 0:
                return SSLEngine.class.getMethod("getApplicationProtocol", new Class[0]);
            case 1:
                Class[] clsArr = {String[].class};
                return SSLParameters.class.getMethod("setApplicationProtocols", clsArr);
            default:
                return SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
        }
    }
}
