/*
 * Runnable that hands a stored callback to one of three static billing-library methods, picked by
 * the integer type given at construction: 0 selects AmazonBilling.b, 1 selects BillingWrapper.c,
 * and any other value BillingWrapper.b.
 */
package unnamed;

import com.revenuecat.purchases.amazon.AmazonBilling;
import com.revenuecat.purchases.google.BillingWrapper;

public final class BillingCallbackRunnable implements Runnable {
    public final int type;
    public final SingleArgCallback callback;

    public BillingCallbackRunnable(SingleArgCallback callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AmazonBilling.b(this.callback);
                break;
            case 1:
                BillingWrapper.c(this.callback);
                break;
            default:
                BillingWrapper.b(this.callback);
                break;
        }
    }
}
