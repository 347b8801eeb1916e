/*
 * Base ServiceConnection for binding to a Custom Tabs service. setApplicationContext must be
 * called before the connection arrives. onServiceConnected then turns the binder into a
 * CustomTabsServiceInterface, wraps it with the component name in a CustomTabsClientImpl and hands
 * it to the subclass through onCustomTabsServiceConnected. Without a context, it calls
 * MultiHandler.throwIllegalState instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class TabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (mApplicationContext != null) {
            int stubVersion = CustomTabsServiceStub.interfaceVersion;
            CustomTabsServiceInterface serviceInterface;
            // A null binder yields a null interface, which is still passed on inside the client.
            if (service == null) {
                serviceInterface = null;
            } else {
                // Use the local implementation when in-process, otherwise wrap the binder in a proxy
                IInterface localInterface = service.queryLocalInterface(CustomTabsServiceInterface.DESCRIPTOR);
                if (localInterface != null && localInterface instanceof CustomTabsServiceInterface) {
                    serviceInterface = (CustomTabsServiceInterface) localInterface;
                } else {
                    // The proxy keeps the remote binder directly in its field, so later calls
                    // through it go over that binder.
                    ServiceBinderProxy proxy = new ServiceBinderProxy();
                    proxy.remote = service;
                    serviceInterface = proxy;
                }
            }
            onCustomTabsServiceConnected(name, new CustomTabsClientImpl(serviceInterface, name));
        } else {
            MultiHandler.throwIllegalState(
                    "Custom Tabs Service connected before an applicationcontext has been provided.");
        }
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Must be set before binding; onServiceConnected checks it on every connection.
     */
    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }

    /**
     * Called when a Custom Tabs Service is connected.
     *
     * @param name The component name of the connected service.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

}
