/*
 * Single-method interface for any object that can supply an Android Looper.
 */
package unnamed;

import android.os.Looper;

public interface LooperProvider {
    Looper getLooper();
}
