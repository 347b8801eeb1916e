/*
 * Restart callback for a composable. Given a Composer, it calls
 * DataSyncMeshBackgroundKt.DataSyncMeshBackground_3J_VO9M again with the captured long and two
 * booleans.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DataSyncMeshBackgroundLambda implements SuspendFunction2 {
    public final long arg0;
    public final boolean arg1;
    public final boolean arg2;
    public final int changedFlags;

    public DataSyncMeshBackgroundLambda(int i, long j, boolean z, boolean z2) {
        this.arg0 = j;
        this.arg1 = z;
        this.arg2 = z2;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        long j = this.arg0;
        boolean z = this.arg1;
        boolean z2 = this.arg2;
        // Sets bit 0 of the captured flags before normalizing them with updateChangedFlags, as
        // Compose restart callbacks do.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DataSyncMeshBackgroundKt.DataSyncMeshBackground_3J_VO9M(j, z, z2, (Composer) obj, iUpdateChangedFlags);
        return UnitSingleton.INSTANCE;
    }
}
