/*
 * Handles two click actions, chosen by the action value given at construction. Action 0 launches a
 * coroutine on the view model's scope with a SuspendBlockContinuation, unless the view model is
 * already saving. Any other value opens a file picker, unless the view model is loading. Both
 * first give haptic feedback on the view, and a blocked click does nothing; invoke always returns
 * the Unit singleton.
 */
package unnamed;

import android.view.View;

import com.ralvotia.waterminder.screen.settings.subScreens.importCSV.ImportCSVActivity;

import kotlin.jvm.functions.Function0;

public final class ImportCsvClickAction implements Function0 {
    public final int action;
    public final ResetDataViewModel viewModel;
    public final View view;
    public final ImportCSVActivity activity;

    public ImportCsvClickAction(ResetDataViewModel resetDataViewModel, View view, ImportCSVActivity importCSVActivity, int i) {
        this.action = i;
        this.viewModel = resetDataViewModel;
        this.view = view;
        this.activity = importCSVActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        ImportCSVActivity importCSVActivity = this.activity;
        View view = this.view;
        ResetDataViewModel resetDataViewModel = this.viewModel;
        switch (i) {
            case 0:
                if (!((Boolean) resetDataViewModel.isSaving.getValue()).booleanValue()) {
                    CustomTopBar.performHapticClick(view);
                    // getClass() makes a null activity fail with NullPointerException before
                    // anything is launched.
                    importCSVActivity.getClass();
                    AppUtils2.launch(CacheUtils.getViewModelScope(resetDataViewModel), null, null, new SuspendBlockContinuation(resetDataViewModel, importCSVActivity, null, 26), 3);
                }
                break;
            default:
                if (!((Boolean) resetDataViewModel.isLoading.getValue()).booleanValue()) {
                    CustomTopBar.performHapticClick(view);
                    importCSVActivity.filePickerLauncher.launch(new String[]{"*/*"}, null);
                }
                break;
        }
        return unitSingleton;
    }
}
