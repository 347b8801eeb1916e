/*
 * Reacts to a new top bar height for a ReminderAdvancedState, either storing it or launching work
 * in the view model's scope.
 */
package unnamed;

public final class TopBarHeightHandler implements UnaryFunction {
    // Selects which reaction invoke performs.
    public final int kind;
    public final ReminderAdvancedState state;

    public TopBarHeightHandler(ReminderAdvancedState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException and a non-Integer throws
        // ClassCastException, before the switch.
        int topBarHeight = (Integer) obj;
        switch (this.kind) {
            case 0:
                // Writes only when the height differs, so an equal height causes no state write.
                if (topBarHeight != this.state.getTopBarHeight()) {
                    this.state.topBarHeight.setIntValue(topBarHeight);
                }
                return VoidResult.INSTANCE;
            default:
                CoroutineLauncher.launch(ScopeProvider.getViewModelScope(this.state), null, null, new LaunchedEffectBlock(this.state, topBarHeight, null, 27), 3);
                return VoidResult.INSTANCE;
        }
    }
}
