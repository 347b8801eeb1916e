/*
 * Adapts two lambdas of the sheet dialog to a two-argument function: classId picks which static
 * renderer runs, and host is passed to it along with the composer and the change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Composable content function of the Health Connect sheet, selected by {@link #classId}.
 */
public final class HealthConnectSheetLambda implements BinaryFunction {
    public final int classId;
    public final HealthConnectBottomSheetDialog host;

    public HealthConnectSheetLambda(HealthConnectBottomSheetDialog dialog, int classId) {
        this.classId = classId;
        this.host = dialog;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is unboxed, so it must be a non-null Integer; id 0 renders the sheet body and
        // any other id renders the content.
        switch (this.classId) {
            case 0:
                return HealthConnectBottomSheetDialog.renderSheet$lambda$3$lambda$2(this.host, (Composer) composer, ((Integer) changed).intValue());
            default:
                return HealthConnectBottomSheetDialog.renderContent$lambda$6$lambda$0(this.host, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
