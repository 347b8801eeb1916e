/*
 * Holds a pair of values, one of each type. Both fields are final and set only in the constructor,
 * and neither is checked for null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcgt;
import com.google.android.gms.internal.ads.zzchy;

public final class InfoPair {
    public final zzchy primaryInfo;
    public final zzcgt secondaryInfo;

    public InfoPair(zzchy primaryInfo, zzcgt secondaryInfo) {
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
    }
}
