/*
 * Holds a NetworkRequest in an Object field and bases equality, hashing and toString on that
 * wrapped value. getNetworkRequest casts it back to NetworkRequest. Companion holds a
 * NetworkRequestCompatFactory, and TAG holds a log tag made from the class name.
 */
package unnamed;

import android.net.NetworkRequest;

public final class NetworkRequestCompat {
    public final Object wrapped;
    
    public static final NetworkRequestCompatFactory Companion;
    public static final String TAG;
    
    static {
        Companion = new NetworkRequestCompatFactory();
        TAG = LogTags.tagFor("NetworkRequestCompat");
    }
    
    public NetworkRequestCompat(final NetworkRequest wrapped) {
        this.wrapped = wrapped;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkRequestCompat)) {
            return false;
        }
        final NetworkRequestCompat networkRequestCompat = (NetworkRequestCompat)o;
        // Two wrappers are equal when DateUtils3.areEqual accepts their wrapped values.
        return DateUtils3.areEqual(this.wrapped, networkRequestCompat.wrapped);
    }
    
    public final NetworkRequest getNetworkRequest() {
        return (NetworkRequest)this.wrapped;
    }
    
    public final Object getWrapped() {
        return this.wrapped;
    }
    
    @Override
    public int hashCode() {
        final Object wrapped = this.wrapped;
        int hashCode;
        // A null wrapped value hashes to 0 instead of throwing.
        if (wrapped == null) {
            hashCode = 0;
        }
        else {
            hashCode = wrapped.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public String toString() {
        return "NetworkRequestCompat(wrapped=" + this.wrapped + ")";
    }
}
