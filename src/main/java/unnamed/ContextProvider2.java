/*
 * Returns the Context stored in a DeviceInfo holder, cast to Context, and throws
 * NullPointerException when it is null.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements ContextSupplier {
    public final DeviceInfo holder;

    @Override
    public Context getContext() {
        Context context = (Context) this.holder.context;
        context.getClass();
        return context;
    }

    public ContextProvider2(DeviceInfo holder) {
        this.holder = holder;
    }
}
