/*
 * A two-argument Compose function object that holds the captured arguments for one of two
 * composables and calls it when invoked with a Composer and changed flags. Kind 0, set by the
 * first constructor, calls LifeTimeOfferStickyViewKt.stickyViewContent with the application, two
 * Function0 callbacks, a LifetimeOfferState and a flag. Kind 1 calls
 * LogOtherDrinkTopBarKt.closeButton with a View, a FocusManager and a LogOtherDrinkViewModel. The
 * Object-typed first, third and fourth fields change type with kind and are cast back in invoke.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class ComposeLambdaPair implements SuspendFunction2 {

    public final int kind;
    public final Object  first;
    public final long value;
    public final  Function0  second;
    /**
     * Typed as Object because it holds a Function0 for kind 0 but a FocusManager for kind 1.
     */
    public final  Object   third;
    public final Object             fourth;
    public final  boolean             flag;

    /**
     * Kind 0 stores the application in first and the LifetimeOfferState in fourth; the second
     * Function0 goes in third.
     */
    public ComposeLambdaPair(long value, WMApplication first, Function0 second,
                             LifetimeOfferState fourth, Function0 third, boolean flag) {
        this.kind = 0;
        this.value = value;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flag = flag;
    }

    /**
     * Kind 1 stores the view in first, the FocusManager in third and the view model in fourth.
     */
    public ComposeLambdaPair(View first, boolean flag, FocusManager third, LogOtherDrinkViewModel fourth,
                             Function0 second, long value) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                long value = this.value;
                WMApplication application = (WMApplication) first;
                Function0 onClick = second;
                LifetimeOfferState lifetimeOfferState = (LifetimeOfferState) fourth;
                Function0 onDismiss = (Function0) third;
                boolean enabled = flag;
                return LifeTimeOfferStickyViewKt.stickyViewContent(value, application, onClick, lifetimeOfferState, onDismiss, enabled, (Composer) composerObject, ((Integer) changedObject).intValue());
            }
            // The default branch handles kind 1; here the captured long is passed near the end of
            // the argument list, whereas kind 0 passes it first.
            default: {
                View view = (View) first;
                boolean enabled = flag;
                FocusManager focusManager = (FocusManager) third;
                LogOtherDrinkViewModel otherDrinkViewModel = (LogOtherDrinkViewModel) fourth;
                Function0 onClose = second;
                long value = this.value;
                return LogOtherDrinkTopBarKt.closeButton(view, enabled, focusManager, otherDrinkViewModel, onClose, value, (Composer) composerObject, ((Integer) changedObject).intValue());
            }
        }
    }
}
