/*
 * Value holder pairing a list of transport events with a byte array of extras; equals, hashCode
 * and toString all derive from both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest extends BaseBackendRequest {
    public final ArrayList events;
    public final byte[] extras;

    public BackendRequest(ArrayList events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override // unnamed.BaseBackendRequest
    public final Iterable<TransportEvent> getEvents() {
        return this.events;
    }

    @Override // unnamed.BaseBackendRequest
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BaseBackendRequest can compare equal, not only this class; for another subtype the
        // extras come from getExtras() instead of the field.
        if (obj instanceof BaseBackendRequest) {
            BaseBackendRequest other = (BaseBackendRequest) obj;
            if (this.events.equals(other.getEvents())) {
                if (Arrays.equals(this.extras, other instanceof BackendRequest ? ((BackendRequest) other).extras : other.getExtras())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal requests hash equally because events and extras both feed the hash, matching the
        // two checks in equals; Arrays.hashCode and Arrays.equals work on array content, not
        // identity.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + String.valueOf(this.events) + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
