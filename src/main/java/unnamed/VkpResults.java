/*
 * Immutable value object pairing a VkpStatus with a text parcel, line-box parcels and a cold-call
 * flag; ofStatus builds one that carries only a status.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkx;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbok;

/**
 * Class to store information about the VKP results.
 */
public final class VkpResults {
    public final VkpStatus status;
    public final zbok textParcel;
    public final zbkx lineBoxParcels;
    public final boolean fromColdCall;

    public VkpResults(final VkpStatus  status, final zbok textParcel, final zbkx lineBoxParcels, final boolean fromColdCall) {
        this.status = status;
        this.textParcel = textParcel;
        // A null lineBoxParcels is rejected at construction, and throw null raises
        // NullPointerException even if nullError returns.
        if(lineBoxParcels == null) { Preconditions2.nullError("Null lineBoxParcels"); throw null; }
        this.lineBoxParcels = lineBoxParcels;
        this.fromColdCall = fromColdCall;
    }

    public static VkpResults ofStatus(final VkpStatus status) {
        return new VkpResults(status, new zbok("", zbkx.zbh()), zbkx.zbh(), false);
    }

    public boolean equals(final Object obj) {
        if(obj == this) return true;
        else if(obj instanceof VkpResults) {
            final VkpResults other = (VkpResults)obj;
            // textParcel is compared by identity and the other fields with equals, so distinct but
            // equal text parcels make two results unequal.
            return this.status.equals(other.status) && this.textParcel == other.textParcel && this.lineBoxParcels.equals(other.lineBoxParcels) && this.fromColdCall == other.fromColdCall;
        } else return false;
    }

    public int hashCode() {
        // The hash mixes the fields in order with multiplier 1000003 and maps the flag to 1231 for
        // true and 1237 for false, the values Boolean.hashCode uses.
        return ((((status.hashCode() ^ 1000003) * 1000003) ^ textParcel.hashCode()) * 1000003 ^ lineBoxParcels.hashCode()) * 1000003 ^ (true != fromColdCall ? 1237 : 1231);
    }

    public String toString() {
        final String status = this.status.toString();
        final String text = this.textParcel.toString();
        final String lines = this.lineBoxParcels.toString();
        return "VkpResults{status=" + status + ", textParcel=" + text + ", lineBoxParcels=" + lines + ", fromColdCall=" + this.fromColdCall + "}";
    }
}
