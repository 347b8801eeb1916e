/*
 * A deferrable surface task that supplies its surface either from a ready Surface or from a
 * SurfaceRequestInfo's stored future. A type tag set in each constructor selects which.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceResource extends DeferrableSurfaceTask {
    public final Object object;

    // 0: holds a Surface, 1: holds a SurfaceRequestInfo.
    public final int type;

    public SurfaceResource(Surface surface, Size size, int i) {
        super(size, i);
        this.type = 0;
        this.object = surface;
    }

    @Override // unnamed.DeferrableSurfaceTask
    public final ListenableFuture getSurface() {
        // Type 0 wraps the ready surface in a future through CursorUtils. Any other type casts the
        // object to SurfaceRequestInfo and returns its future.
        switch (this.type) {
            case 0:
                return CursorUtils.surfaceFuture((Surface) this.object);
            default:
                return ((SurfaceRequestInfo) this.object).future;
        }
    }

    public SurfaceResource(SurfaceRequestInfo surfaceRequestInfo, Size size) {
        // Each constructor sets the type tag to match the object it stores, which keeps the cast
        // in getSurface valid.
        super(size, 34);
        this.type = 1;
        this.object = surfaceRequestInfo;
    }

    public SurfaceResource(Surface surface) {
        super(DeferrableSurfaceTask.UNDEFINED_SIZE, 0);
        this.type = 0;
        this.object = surface;
    }
}
