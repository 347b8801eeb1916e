/*
 * Click handler bound to a view and an OverlayNavigator, with a haptic click first on every path.
 * Action 0 then launches an animation coroutine in the view model's scope that toggles the
 * overlay. Any other action id sets the screen state back to DEFAULT.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewClickAction3 implements Function0 {
    public final int actionId;
    public final View view;
    public final OverlayNavigator viewModel;

    public ViewClickAction3(View view, OverlayNavigator viewModel, int actionId) {
        this.actionId = actionId;
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        switch (this.actionId) {
            case 0: {
                final View clickedView = this.view;

                CustomTopBar.performHapticClick(clickedView);

                // The lambda receives the opposite of the current overlay state, so repeated
                // clicks alternate between showing and hiding it.
                boolean showOverlay = !this.viewModel.isOverlayShown();

                AppUtils2.launch(CacheUtils.getViewModelScope(this.viewModel), null, null, new AnimationSuspendLambda(this.viewModel, showOverlay, null, 4), 3);
                return Unit.INSTANCE;
            }

            default: {
                final View clickedView = this.view;

                CustomTopBar.performHapticClick(clickedView);
                this.viewModel.state.setValue(ScreenState.DEFAULT);

                return Unit.INSTANCE;
            }
        }
    }
}
