package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.ViewModel;

import com.ralvotia.waterminder.common.model.water.Water;

import java.util.Date;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * A single function whose behaviour is chosen by kind. The types of first and second depend on
 * kind, and a wrong pairing fails with ClassCastException only when invoke runs, not at
 * construction. Callers must build each kind with exactly the types its case casts to. R8 had
 * merged library lambdas into this class as well (material3 search bar, time picker, tooltip and
 * navigation rail, text selection and text fields, saveable serialization, snapshot lists,
 * animations and transitions, typeface cache, window insets, WorkManager's SystemIdInfo insert,
 * LiveData's map); those kinds are left out, as the libraries use their own code. The app's
 * kinds are 7, 8, 26 and 27.
 */
public final class DispatchingLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Fills the same fields as the other constructor and differs only in argument order.
     */
    public DispatchingLambda(int kind, Object second, boolean swapped, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchingLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7:
                // Cases 7 and 8 null-check the effect scope with getClass() and return a
                // ReceiverRegistration built with kind 10 or 9 from the two captured values.
                // The day-reset screen's view model (DayResetState).
                ViewModel dayResetState = (ViewModel) this.first;
                PremiumActions baseActivity = (PremiumActions) this.second;
                ((DisposableEffectScope) obj).getClass();
                return new ReceiverRegistration(10, dayResetState, baseActivity);
            case 8:
                PageBackStack pageBackStack = (PageBackStack) this.first;
                PageEntry pageEntry = (PageEntry) this.second;
                ((DisposableEffectScope) obj).getClass();
                return new ReceiverRegistration(9, pageBackStack, pageEntry);
            case 26:
                Water water = (Water) this.first;
                Date date = (Date) this.second;
                // The scope passed to invoke is only null-checked.
                obj.getClass();
                // Each invoke mutates the captured Water in place, giving it a fresh random id and
                // the captured date before saving. Invoking this twice therefore saves the same
                // object under two different ids.
                String string = UUID.randomUUID().toString();
                string.getClass();
                water.setuniqueid(string);
                water.setDate(date);
                WaterSync.saveWater(WaterSync.TYPE_FOUR, water);
                return Unit.INSTANCE;
            case 27:
                // Hands AppUtils2.launch the captured scope and a new AppTaskCoroutine built from
                // the captured WeightSelectorState and the Animatable passed to invoke, then
                // returns Unit.
                AppUtils2.launch((CoroutineScope) this.first, null, null, new AppTaskCoroutine((WeightSelectorState) this.second, (Animatable) obj, 6), 3);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DispatchingLambda kind " + this.kind + " is not an app action");
        }
    }
}
