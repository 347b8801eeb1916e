/*
 * Adapts a TLS provider whose ALPN entry points are reached by reflection. The two Method handles
 * are supplied at construction: one is called on the socket's SSLParameters to set the offered
 * protocol names, and the other is called on the socket to read back the chosen one. Reflection
 * failures are passed to KindedDispatcher.throwRuntimeCause rather than declared.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnSocketAdapter extends TlsPlatform {
    /**
     * Called with the SSLParameters object as receiver and one String[] argument.
     */
    public final Method setAlpnProtocols;
    /**
     * Called on the SSLSocket with no arguments; its result is cast to String.
     */
    public final Method getAlpnSelectedProtocol;

    public AlpnSocketAdapter(Provider provider,
                             Method method,
                             Method method2) {
        super(provider);
        this.setAlpnProtocols = method;
        this.getAlpnSelectedProtocol = method2;
    }

    @Override // unnamed.TlsPlatform
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        // SSLSocket.getSSLParameters returns a copy, so changes made below only take effect
        // through the setSSLParameters call after the reflective set.
        SSLParameters sslParameters = socket.getSSLParameters();
        ArrayList names = new ArrayList(protocols.size());
        for (NetworkProtocol protocol : (List<NetworkProtocol>) protocols) {
            // HTTP_1_0 is left out of the offer. For example, [HTTP_1_0, HTTP_1_1, HTTP_2] yields
            // the toString names of HTTP_1_1 and HTTP_2, in list order.
            if (protocol != NetworkProtocol.HTTP_1_0) {
                names.add(protocol.toString());
            }
        }
        try {
            this.setAlpnProtocols.invoke(sslParameters,
                    new Object[]{(String[]) names.toArray(new String[names.size()])});
            socket.setSSLParameters(sslParameters);
        } catch (IllegalAccessException e) {
            KindedDispatcher.throwRuntimeCause(e);
        } catch (InvocationTargetException e2) {
            KindedDispatcher.throwRuntimeCause(e2);
        }
    }

    @Override // unnamed.TlsPlatform
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            // The cast requires the reflected method to return a String or null.
            return (String) this.getAlpnSelectedProtocol.invoke(socket, new Object[0]);
        } catch (IllegalAccessException e) {
            KindedDispatcher.throwRuntimeCause(e);
            return null;
        } catch (InvocationTargetException e2) {
            KindedDispatcher.throwRuntimeCause(e2);
            return null;
        }
    }

    @Override // unnamed.TlsPlatform
    public TlsExtensionKind getTlsExtensionType() {
        return TlsExtensionKind.ALPN_AND_NPN;
    }
}
