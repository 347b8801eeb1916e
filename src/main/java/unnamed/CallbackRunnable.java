/*
 * Defers one callback call so it can be posted and run later. The constructor captures the stub,
 * name and extras, and run forwards the name and extras to one of two methods on the stub's
 * callback, chosen by classId.
 */
package unnamed;

import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
    // Selects which callback is forwarded.
    public final int classId;
    public final Bundle extras;
    public final String callbackName;
    public final BundleCallbackStub callbackStub;

    public CallbackRunnable(BundleCallbackStub bundleCallbackStub, String str, Bundle bundle, int i) {
        this.classId = i;
        this.callbackStub = bundleCallbackStub;
        this.callbackName = str;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        Bundle bundle = this.extras;
        String str = this.callbackName;
        BundleCallbackStub bundleCallbackStub = this.callbackStub;
        // Only 0 selects extraCallback; every other value, negatives included, goes to
        // onPostMessage.
        switch (this.classId) {
            case 0:
                bundleCallbackStub.callback.extraCallback(str, bundle);
                break;
            default:
                bundleCallbackStub.callback.onPostMessage(str, bundle);
                break;
        }
    }
}
