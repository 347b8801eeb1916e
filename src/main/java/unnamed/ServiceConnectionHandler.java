/*
 * Handles messages for one of two owners chosen by kind. Kind 0 serves a RecordManager: a what-0
 * message carries a record, which is cancelled with code 2 under the manager's lock, only while it
 * is still the current or next record. Other kinds serve a ServiceConnectionManager with its
 * connections map locked: what 0 drops a connection that has no clients, unbinding it first if
 * bound, and what 1 reports a connection still in state 3 as disconnected after a timeout.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

public final class ServiceConnectionHandler implements Handler.Callback {
    public final int kind;
    public final Object target;

    public ServiceConnectionHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int kind = this.kind;
        // Only an unrecognised what turns this false, which lets the Handler fall back to its own
        // handleMessage.
        boolean handled = true;
        switch (kind) {
            case 0:
                if (message.what != 0) {
                    handled = false;
                } else {
                    RecordManager recordManager = (RecordManager) this.target;
                    ManagedRecord record = (ManagedRecord) message.obj;
                    synchronized (recordManager.lock) {
                        // only a record that is still current or queued next gets cancelled
                        if (recordManager.current == record || recordManager.next == record) {
                            recordManager.cancelRecord(record, 2);
                        }
                    }
                }
                return handled;
            default:
                int what = message.what;
                if (what != 0) {
                    if (what != 1) {
                        handled = false;
                    } else {
                        ServiceConnectionManager serviceConnectionManager = (ServiceConnectionManager) this.target;
                        HashMap hashMap = serviceConnectionManager.connections;
                        synchronized (hashMap) {
                            NamedValue namedValue = (NamedValue) message.obj;
                            ServiceConnectionRecord connection = (ServiceConnectionRecord) serviceConnectionManager.connections.get(namedValue);
                            // A connection that has since left state 3, or is no longer in the
                            // map, is left alone.
                            if (connection != null && connection.state == 3) {
                                String valueOf = String.valueOf(namedValue);
                                // A fresh Exception is logged with the key so the stack trace
                                // shows where the timeout was handled.
                                Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(valueOf), new Exception());
                                ComponentName componentName = connection.componentName;
                                if (componentName == null) {
                                    namedValue.getClass();
                                    componentName = null;
                                }
                                // With no recorded component, a name is built from the key's
                                // second value and the class name "unknown", so
                                // onServiceDisconnected always gets a non-null ComponentName.
                                if (componentName == null) {
                                    String str = namedValue.second;
                                    xq2.m(str);
                                    componentName = new ComponentName(str, "unknown");
                                }
                                connection.onServiceDisconnected(componentName);
                            }
                        }
                    }
                    return handled;
                } else {
                    ServiceConnectionManager serviceConnectionManager2 = (ServiceConnectionManager) this.target;
                    HashMap hashMap2 = serviceConnectionManager2.connections;
                    synchronized (hashMap2) {
                        NamedValue namedValue2 = (NamedValue) message.obj;
                        ServiceConnectionRecord connection2 = (ServiceConnectionRecord) serviceConnectionManager2.connections.get(namedValue2);
                        // Teardown happens only when no clients remain, so a client that joined
                        // before this message ran keeps the connection.
                        if (connection2 != null && connection2.clients.isEmpty()) {
                            if (connection2.bound) {
                                NamedValue namedValue3 = connection2.key;
                                ServiceConnectionManager serviceConnectionManager3 = connection2.manager;
                                // Pending what-1 timeouts for this key are cleared before
                                // unbinding, so no timeout fires for a dropped connection; state 2
                                // then marks it unbound.
                                serviceConnectionManager3.handler.removeMessages(1, namedValue3);
                                serviceConnectionManager3.availability.unbindService(serviceConnectionManager3.context, connection2);
                                connection2.bound = false;
                                connection2.state = 2;
                            }
                            // The entry leaves the map even when it was never bound.
                            serviceConnectionManager2.connections.remove(namedValue2);
                        }
                    }
                    return handled;
                }
        }
    }
}
