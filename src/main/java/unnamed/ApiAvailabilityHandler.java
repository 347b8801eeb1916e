/*
 * Handles messages on a looper. A message with what 1 checks availability against
 * AvailabilityConstants.REQUIRED_VERSION through the AvailabilityChecker, and for status 1, 2, 3
 * or 9 has the checker show an error notification; any other what is only logged. The checker and
 * the application context are fixed at construction and shared by every message.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.base.zao;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ApiAvailabilityHandler extends zao {
    public final AvailabilityChecker availability;
    public final Context context;

    public ApiAvailabilityHandler(AvailabilityChecker availabilityChecker, Context context) {
        // Uses the calling thread's looper, or the main looper when that thread has none, since
        // the handler must be bound to a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availabilityChecker;
        // Keeps the application context rather than the passed one, so the handler does not keep a
        // shorter-lived context reachable.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            int length = String.valueOf(what).length();
            StringBuilder sb = new StringBuilder(length + 39);
            sb.append("Don't know how to handle this message: ");
            sb.append(what);
            Log.w("GoogleApiAvailability", sb.toString());
            return;
        }
        int requiredVersion = AvailabilityConstants.REQUIRED_VERSION;
        AvailabilityChecker availabilityChecker = this.availability;
        Context context = this.context;
        int status = availabilityChecker.getAvailabilityStatus(context, requiredVersion);
        AtomicBoolean atomicBoolean = AvailabilityFlags.FLAG;
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            // When the checker gives no resolution intent, the notification is still shown, with a
            // null PendingIntent.
            Intent intent = availabilityChecker.getErrorResolutionIntent(context, "n", status);
            // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
            availabilityChecker.showErrorNotification(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
        }
    }
}
