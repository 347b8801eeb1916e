/*
 * Choreographer frame callback whose action is chosen by kind. Kind 0 runs the stored Runnable.
 * Kind 1 passes that Runnable and the frame time in nanoseconds to
 * TextInputServiceAndroid_androidKt.b. Any other kind, which includes the 2 set by the Context
 * constructor, posts a ContextRunnable for the stored Context on the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameDispatcher(int i, Runnable runnable) {
        this.kind = i;
        this.target = runnable;
    }

    public FrameDispatcher(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 2;
        this.target = context;
    }

    @Override
    public final void doFrame(long j) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return;
            case 1:
                TextInputServiceAndroid_androidKt.b((Runnable) this.target, j);
                return;
            default:
                {
                    Context context = (Context) this.target;
                    // Handler.createAsync gives a handler whose messages are asynchronous, so
                    // synchronization barriers on the main looper do not hold the delayed post
                    // back.
                    Handler handler = Handler.createAsync(Looper.getMainLooper());
                    // Post the task after a randomized delay of five to six seconds.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new ContextRunnable(context, 2), nextInt + 5000);
                    return;
                }
        }
    }
}
