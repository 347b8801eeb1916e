/*
 * Subclass of eyb whose j0 handler ignores the Status it receives.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends eyb {
    @Override
    public final void j0(Status status) {
    }
}
