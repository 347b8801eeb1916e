/*
 * Click action for settings search, selected by mode. Each mode plays the same haptic feedback on
 * the view and then passes text to the view model together with a type naming the action.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchClickHandler implements Function0
{
    public final View view;
    public final SettingsViewModel viewModel;
    public final int mode;
    
    public SearchClickHandler(final View view, final SettingsViewModel viewModel, int mode) {
        this.mode = mode;
        this.view = view;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final SettingsViewModel viewModel = this.viewModel;
        final View view = this.view;
        switch (mode) {
            default: {
                CustomTopBar.performHapticFeedback(6, view);
                // Any mode other than 0 and 1 cancels, resetting the text to empty with
                // CANCEL_TYPE.
                viewModel.updateSearchText("", SearchCallback.CANCEL_TYPE);
                break;
            }
            case 1: {
                CustomTopBar.performHapticFeedback(6, view);
                // Clearing empties the text as cancel does, but reports CLEAR_TYPE.
                viewModel.updateSearchText("", SearchCallback.CLEAR_TYPE);
                break;
            }
            // Mode 0 runs the search on the current text, as the keyboard search does.
            case 0: {
                CustomTopBar.performHapticFeedback(6, view);
                viewModel.updateSearchText(viewModel.getSearchText(), SearchCallback.KEYBOARD_SEARCH);
                break;
            }
        }
        return instance;
    }
}
