/*
 * Zero-argument function that calls one of four static Paywall methods on the stored paywall,
 * chosen by classId: 0 calls a, 1 calls c, 2 calls b and any other value calls d.
 */
package unnamed;

import com.superwall.sdk.models.paywall.Paywall;

import kotlin.jvm.functions.Function0;

public final class PaywallSupplier implements Function0 {
    public final int classId;
    public final Paywall paywall;

    public PaywallSupplier(Paywall paywall, int i) {
        this.classId = i;
        this.paywall = paywall;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Paywall.a(this.paywall);
            case 1:
                return Paywall.c(this.paywall);
            case 2:
                return Paywall.b(this.paywall);
            default:
                return Paywall.d(this.paywall);
        }
    }
}
