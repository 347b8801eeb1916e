/*
 * Invoked by a Compose disposable effect with its scope, each call returns a new CleanupHandle
 * built from the captured dismiss callback, the expanded and selected-language states and the
 * coroutine scope, with 0 as the final argument.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DisposableEffectHandler extends Lambda implements Function1 {
    public final MutableState $expandedState$delegate;
    public final Function0 $onDismiss;
    public final CoroutineScope $scope;
    public final MutableState $selectedLanguage$delegate;

    public DisposableEffectHandler(CoroutineScope scope, MutableState mutableState, MutableState mutableState2, Function0 function0) {
        super(1);
        this.$onDismiss = function0;
        this.$expandedState$delegate = mutableState;
        this.$selectedLanguage$delegate = mutableState2;
        this.$scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DisposableEffectScope) obj).getClass();
        // The handle takes these in a different order than the constructor: onDismiss first, scope
        // last.
        return new CleanupHandle(this.$onDismiss, this.$expandedState$delegate, this.$selectedLanguage$delegate, this.$scope, 0);
    }
}
