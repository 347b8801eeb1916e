/*
 * Matches camera capture results whose request tag carries a session update id at or above the
 * awaited one. On a match it completes the callback with null and returns true.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class SessionUpdateIdMatcher implements CaptureResultMatcher {
    public final SessionCallback callback;
    public final long itemId;

    public SessionUpdateIdMatcher(long j, SessionCallback sessionCallback) {
        this.itemId = j;
        this.callback = sessionCallback;
    }

    @Override
    public final boolean matches(TotalCaptureResult totalCaptureResult) {
        boolean z;
        long longValue;

        // A result with no request, no RequestTagBundle tag, or no id entry never matches.
        if (totalCaptureResult.getRequest() != null) {
            Object tag = totalCaptureResult.getRequest().getTag();

            if (tag instanceof RequestTagBundle) {
                Long l = (Long) ((RequestTagBundle) tag).values.get("CameraControlSessionUpdateId");

                if (l != null) {
                    longValue = l.longValue();

                    // For example, when awaiting 5, a result tagged 4 returns false, and a result
                    // tagged 5 or 7 completes the callback.
                    z = longValue >= this.itemId;

                    if (z) {
                        this.callback.complete(null);
                        return true;
                    }

                    return false;
                }
            }
        }

        z = false;

        return z;
    }
}
