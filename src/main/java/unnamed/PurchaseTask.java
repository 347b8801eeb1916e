/*
 * Runnable whose taskType picks one call on the z15 client held in clientHolder.a. Type 0 asks for
 * INAPP and type 2, through y15.a.e, asks for SUBS, each passing a new PurchaseTask for the next
 * type (2 and 3). Type 1 asks for INAPP and every other value asks for SUBS, passing a w15 built
 * from the listener and context. Each branch first checks s82.a for y15.class and does nothing if
 * it is there.
 */
package unnamed;

import android.content.Context;

public final class PurchaseTask implements Runnable {
    public final int taskType;
    public final zj8 clientHolder;
    public final b35 listener;
    public final Context context;

    public PurchaseTask(zj8 clientHolder, b35 listener, Context context, int taskType) {
        this.taskType = taskType;
        this.clientHolder = clientHolder;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        final Context context = this.context;
        final b35 listener = this.listener;
        zj8 clientHolder = this.clientHolder;
        switch (taskType) {
            case 0:
                if (s82.a.contains(y15.class)) {
                    // The break leaves the switch and run returns, so no client call is made.
                    break;
                } else {
                    try {
                        // Dereferences context so a null context throws here, inside the try, and
                        // is passed to s82.a with y15.class instead of escaping run.
                        context.getClass();
                        ((z15) clientHolder.a).a(c35.INAPP, new PurchaseTask(clientHolder, listener, context, 2));
                        return;
                    } catch (Throwable th) {
                        s82.a(y15.class, th);
                        return;
                    }
                }
            case 1:
                if (s82.a.contains(y15.class)) {
                    break;
                } else {
                    try {
                        context.getClass();
                        ((z15) clientHolder.a).a(c35.INAPP, new w15(listener, context, 0));
                        return;
                    } catch (Throwable th) {
                        s82.a(y15.class, th);
                        return;
                    }
                }
            case 2:
                if (s82.a.contains(y15.class)) {
                    break;
                } else {
                    try {
                        context.getClass();
                        y15.a.e((z15) clientHolder.a, c35.SUBS, new PurchaseTask(clientHolder, listener, context, 3));
                        return;
                    } catch (Throwable th) {
                        s82.a(y15.class, th);
                        return;
                    }
                }
            // Covers type 3, which the type-2 branch passes on, and any value outside 0 to 2.
            default:
                if (s82.a.contains(y15.class)) {
                    break;
                } else {
                    try {
                        context.getClass();
                        ((z15) clientHolder.a).a(c35.SUBS, new w15(listener, context, 1));
                        return;
                    } catch (Throwable th) {
                        s82.a(y15.class, th);
                        return;
                    }
                }
        }
    }
}
