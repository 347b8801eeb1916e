package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two callbacks of the export screen, selected by classId: 0 stores the measured top bar height,
 * any other value is the screen's DisposableEffect, which refreshes the export lock state.
 */
public final class SettingsCallback implements Function1<Object, Object> {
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
                    exportState.setTopBarHeight(intValue);
                }
                return Unit.INSTANCE;
            default:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                exportState.refreshUnlock();
                // Nothing to undo when the effect leaves the composition.
                return effectScope.onDispose(() -> Unit.INSTANCE);
        }
    }
}
