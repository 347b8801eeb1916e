/*
 * Replays the restore-complete composable with the arguments captured at construction. invoke
 * receives the Composer and boxed flags and passes the stored values to RestoreCompleteViewKt,
 * along with flags rebuilt from changedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class RestoreCompleteViewContent implements SuspendFunction2 {
    public final WMApplication application;
    public final long key;
    public final HistoryTables viewModel;
    public final int width;
    public final int height;
    public final float scale;
    public final int changedFlags;
    public final int defaultFlags;

    public RestoreCompleteViewContent(WMApplication application, long key, HistoryTables viewModel, int width, int height, float scale,
            int changedFlags, int defaultFlags) {
        this.application = application;
        this.key = key;
        this.viewModel = viewModel;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 sets the low bit before updateChangedFlags, so changedFlags of 6 goes in as
        // 7.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RestoreCompleteViewKt.RestoreCompleteView_l6Txn0U(this.application, this.key, this.viewModel, this.width, this.height, this.scale, composer, i, this.defaultFlags);
        return UnitSingleton.INSTANCE;
    }
}
