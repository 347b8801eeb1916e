package unnamed;

public final class SettingsCallback implements ValueFunction {
    public final int classId;
    public final ExportState settings;

    public SettingsCallback(ExportState exportState, int i) {
        this.classId = i;
        this.settings = exportState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        ExportState exportState = this.settings;
        switch (i) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                if (intValue != exportState.getTopBarHeight()) {
                    exportState.topBarHeight.setIntValue(intValue);
                }
                return UnitValue.INSTANCE;
            default:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) obj;
                lifecycleHolder.getClass();
                exportState.exportLockedState.setValue(AppPreferences.isFeatureLocked(ProductId.EXPORT_TO_CSV));
                return new EmptyResult();
        }
    }
}
