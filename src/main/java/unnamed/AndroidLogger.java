/*
 * Sends messages to the Android log and drops any call whose priority is below the threshold set
 * at construction.
 */
package unnamed;

import android.util.Log;

public final class AndroidLogger extends LogFactory {
    /**
     * This value is compared with Android Log priorities: 3 debug, 4 info, 5 warn and 6 error. For
     * example, a level of 5 keeps warnings and errors but drops debug and info messages.
     */
    public final int level;

    public AndroidLogger(int i) {
        this.level = i;
    }

    @Override
    public final void a(String str, String str2) {
        if (this.level <= 3) {
            Log.d(str, str2);
        }
    }

    @Override
    public final void b(String str, String str2) {
        if (this.level <= 6) {
            Log.e(str, str2);
        }
    }

    @Override
    public final void c(String str, String str2, Throwable th) {
        if (this.level <= 6) {
            Log.e(str, str2, th);
        }
    }

    @Override
    public final void d(String str, String str2) {
        if (this.level <= 4) {
            Log.i(str, str2);
        }
    }

    @Override
    public final void f(String str, String str2) {
        if (this.level <= 5) {
            Log.w(str, str2);
        }
    }
}
