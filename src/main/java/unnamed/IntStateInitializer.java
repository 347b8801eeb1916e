/*
 * Adapts a purchase-state reload to Kotlin's no-argument callback type, so it can be handed to
 * paywall code that calls back with no result.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when an offer paywall opened from a deep link reports back: the app re-reads what has been
 * bought, so the unlocked features show at once.
 */
public final class IntStateInitializer implements Function0<Unit> {
    private final int kind;

    public IntStateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        WMApplication.Companion.getInstatnce().reloadPurchaseState();
        // Function0<Unit> needs a return value.
        return Unit.INSTANCE;
    }
}
