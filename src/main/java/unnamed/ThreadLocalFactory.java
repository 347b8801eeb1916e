/*
 * Supplies the first value each thread sees from get, chosen by kind. Every thread gets its own
 * random generator, path, buffer or flag instead of sharing one.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            case 1:
                // The main thread gets the shared main-thread executor, and another thread with a
                // looper gets one backed by a Handler on that looper. A thread without a looper
                // gets null, which ThreadLocal keeps as that thread's value.
                ScheduledExecutorService instance = Looper.myLooper() == Looper.getMainLooper() ? MainThreadExecutor.getInstance() : Looper.myLooper() != null ? new Callback2(new Handler(Looper.myLooper())) : null;
                return instance;
            case 2:
                Random random = new SecureRandom();
                // Drawing one value makes the generator do its seeding now, when the thread's
                // instance is created.
                random.nextLong();
                return random;
            case 3:
                return new PathMeasure();
            case 4:
                return new Path();
            case 5:
                return new Path();
            case 6:
                return new float[4];
            case 7:
                return Boolean.FALSE;
            default:
                return 0L;
        }
    }
}
