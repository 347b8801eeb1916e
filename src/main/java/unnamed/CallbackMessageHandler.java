/*
 * Routes handler messages to the MessageReceiver in msg.obj: what 0 calls onComplete, and what 1
 * passes arg1 to onResult. Any other code returns false, so the Handler's own handleMessage runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class CallbackMessageHandler implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            MessageReceiver messageReceiver = (MessageReceiver) msg.obj;
            messageReceiver.onResult(msg.arg1);
        } else {
            ((MessageReceiver) msg.obj).onComplete();
        }
        return true;
    }
}
