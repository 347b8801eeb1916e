/*
 * Bridges a callback into a suspended coroutine by resuming the stored continuation with the value
 * the callback delivers. The kind fixed at construction picks the branch in invoke. The default
 * branch searches the current offering's packages for a subscription option with a free phase. It
 * then resumes with an OnboardingVariantResult for Variant2 that carries whether one was found.
 */
package unnamed;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.models.SubscriptionOption;
import com.revenuecat.purchases.models.SubscriptionOptions;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Runs one of several actions chosen by kind. Kinds 0, 1 and 2 resume with the Boolean (while the
 * continuation is active). Kind 3 resumes with Unit. Any other kind treats the input as Offerings.
 */
public final class ErrorCallback implements Function1<Object, Unit> {
    /**
     * Chosen at construction and never changed, so one instance always takes the same branch.
     */
    public final int kind;
    /**
     * The coroutine waiting for this callback's result; every branch of invoke resumes it or skips
     * it if it is no longer active.
     */
    public final CancellableContinuation<Object> continuation;

    public ErrorCallback(CancellableContinuation<Object> continuation, int i) {
        this.kind = i;
        this.continuation = continuation;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The default arm is written first but runs only for kinds other than 0 to 3.
        switch (this.kind) {
            default:
                Offerings offerings = (Offerings) obj;
                // getClass() serves as a null check: a null input throws NullPointerException
                // before any lookup.
                offerings.getClass();
                Offering current = offerings.getCurrent();
                // Stays false when there is no current offering, no packages, or no option with a
                // free phase.
                boolean z = false;
                if (current != null) {
                    List availablePackages = current.getAvailablePackages();
                    if (availablePackages != null && !availablePackages.isEmpty()) {
                        Iterator it = availablePackages.iterator();
                        // Looks for any package with a subscription option that has a free phase.
                        packages:
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            // A package whose product has null or empty subscription options is
                            // passed over, and the search moves to the next package.
                            SubscriptionOptions subscriptionOptions = ((Package) it.next()).getProduct().getSubscriptionOptions();
                            if (subscriptionOptions != null && !subscriptionOptions.isEmpty()) {
                                Iterator it2 = subscriptionOptions.iterator();
                                // Walks this package's options: running out returns to the outer
                                // loop, while an option with a non-null free phase ends the loop
                                // and falls through to set z.
                                do {
                                    if (!it2.hasNext()) {
                                        continue packages;
                                    }
                                } while (((SubscriptionOption) it2.next()).getFreePhase() == null);
                                // The first match ends the search, so later packages are not
                                // examined.
                                z = true;
                                break;
                            }
                        }
                    }
                }
                WaterUtils waterUtils = WaterUtils.instance;
                if (current != null) {
                    current.getIdentifier();
                }
                CancellableContinuation<Object> cancellableContinuation = this.continuation;
                // Resumes only while the continuation is still active, so a later call after it
                // was resumed or cancelled does nothing.
                if (cancellableContinuation.isActive()) {
                    // Example: if the current offering has two packages and only the second has an
                    // option with a free phase, this resumes with Variant2 and true.
                    cancellableContinuation.resumeWith(new OnboardingVariantResult(OnboardingVariant.Variant2, z));
                }
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                // As in the default branch, a null Boolean throws NullPointerException here before
                // the continuation is touched.
                bool.getClass();
                CancellableContinuation<Object> cancellableContinuation2 = this.continuation;
                if (cancellableContinuation2.isActive()) {
                    cancellableContinuation2.resumeWith(bool);
                }
                return Unit.INSTANCE;
            case 0:
                Boolean bool2 = (Boolean) obj;
                bool2.getClass();
                CancellableContinuation<Object> cancellableContinuation3 = this.continuation;
                if (cancellableContinuation3.isActive()) {
                    cancellableContinuation3.resumeWith(bool2);
                }
                return Unit.INSTANCE;
            case 2:
                Boolean bool3 = (Boolean) obj;
                bool3.getClass();
                CancellableContinuation<Object> cancellableContinuation4 = this.continuation;
                if (cancellableContinuation4.isActive()) {
                    cancellableContinuation4.resumeWith(bool3);
                }
                return Unit.INSTANCE;
            case 3:
                // A non-Throwable input fails this cast with ClassCastException before the resume
                // runs.
                Throwable th = (Throwable) obj;
                this.continuation.resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
