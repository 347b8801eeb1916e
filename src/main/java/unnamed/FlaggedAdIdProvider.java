/*
 * Returns 0 without asking the parent when a boolean flag read from the shared flag store is true;
 * otherwise it returns the inherited resolve result.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbie;

public final class FlaggedAdIdProvider extends AdIdProvider {

    @Override
    public final int resolve(Context context) {
        if (((Boolean) ConfigHolder.instance.flagStore.zzd(zzbie.zzjR)).booleanValue()) {
            return 0;
        }
        return super.resolve(context);
    }
}
