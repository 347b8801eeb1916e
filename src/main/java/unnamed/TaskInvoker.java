/*
 * Function that reloads the cup list in the add-cup view model. Every variant branch calls
 * reloadCups and returns Unit, so the variant value does not change behaviour.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TaskInvoker implements Function0 {
    public final AddCupViewModel viewModel;
    public final int variant;

    public TaskInvoker(AddCupViewModel addCupViewModel, int i) {
        this.variant = i;
        this.viewModel = addCupViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.reloadCups();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.reloadCups();
                return Unit.INSTANCE;
            default:
                this.viewModel.reloadCups();
                return Unit.INSTANCE;
        }
    }
}
