/*
 * Redeclares ApiClientInfo's getters for a client connected to a service: the features required
 * and available, the endpoint package, the minimum APK version, scopes, the broker binder, the
 * sign-in intent and the last disconnect message.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.Feature;

import java.util.Set;

public interface ServiceConnectionInfo extends ApiClientInfo {
    @Override
    Feature[] getAvailableFeatures();

    @Override
    String getEndpointPackageName();

    @Override
    String getLastDisconnectMessage();

    @Override
    int getMinApkVersion();

    @Override
    Feature[] getRequiredFeatures();

    /**
     * A raw Set, so element types are not checked at compile time.
     */
    @Override
    Set getScopesForConnectionlessNonSignIn();

    @Override
    IBinder getServiceBrokerBinder();

    @Override
    Intent getSignInIntent();
}
