package unnamed;

import kotlin.jvm.functions.Function0;

public final class MigrationPermissionAction implements Function0 {
    public final int caseIndex;
    public final MigrationViewModel handler;

    public MigrationPermissionAction(MigrationViewModel migrationViewModel, int i) {
        this.caseIndex = i;
        this.handler = migrationViewModel;
    }

    /**
     * Each branch calls the view model once and returns Unit.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.handler.setStep(MigrationStep.CUPS_MIGRATION);
                return UnitSingleton.INSTANCE;
            case 1:
                this.handler.setStep(MigrationStep.HEALTH_PERMISSION);
                return UnitSingleton.INSTANCE;
            default:
                this.handler.migrateData();
                return UnitSingleton.INSTANCE;
        }
    }
}
