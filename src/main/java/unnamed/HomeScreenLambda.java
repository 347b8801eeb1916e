/*
 * Three-argument composable callback over the same five captured values, built in one of two
 * shapes. The constructor chosen fixes kind: the one taking the application first gives kind 0,
 * which renders UpdateDescItem inside a LazyItemScope; the one taking the UpdateAnalyticsViewModel
 * first gives kind 1, which renders AdvancedContent inside an AnimatedVisibilityScope. The
 * Composer and the boxed Integer arrive as the second and third arguments.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HomeScreenLambda implements Function3 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats anything but 0 as the AdvancedContent
     * case.
     */
    public final int kind;

    public final WMApplication     application;
    public final View              view;
    public final PremiumActions      state;
    public final long              timestamp;
    public final UpdateAnalyticsViewModel callback;

    public HomeScreenLambda(WMApplication interfaces, View view, PremiumActions state, long sinceTimestamp, UpdateAnalyticsViewModel updateAnalyticsViewModel) {
        this.kind = 0;
        this.application = interfaces;
        this.view = view;
        this.state = state;
        this.timestamp = sinceTimestamp;
        this.callback = updateAnalyticsViewModel;
    }

    public HomeScreenLambda(UpdateAnalyticsViewModel updateAnalyticsViewModel, WMApplication interfaces, long sinceTimestamp, View view, PremiumActions state) {
        this.kind = 1;
        this.callback = updateAnalyticsViewModel;
        this.application = interfaces;
        this.timestamp = sinceTimestamp;
        this.view = view;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The first argument must match this kind's scope type, or the cast throws
                // ClassCastException.
                LazyItemScope LazyColumn = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                AdvancedInitViewKt.UpdateDescItem(this.application, this.view, this.state, this.timestamp, this.callback, LazyColumn, composer, intValue);
                // Both branches return Unit, so callers get no value back.
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                AdvancedInitViewKt.AdvancedContent(this.callback, this.application, this.timestamp, this.view, this.state, AnimatedVisibility, composer2, intValue2);
                return Unit.INSTANCE;
        }
    }
}
