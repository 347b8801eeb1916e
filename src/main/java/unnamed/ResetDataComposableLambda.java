package unnamed;

import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.screen.settings.subScreens.resetData.ResetDataActivity;

public final class ResetDataComposableLambda implements SuspendFunction2 {
    public final ResetDataActivity $tmp0;
    public final int $variant;

    public ResetDataComposableLambda(ResetDataActivity resetDataActivity, int i) {
        this.$variant = i;
        this.$tmp0 = resetDataActivity;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(
            Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                return ResetDataActivity.ResetDataScreen$lambda$14$0(this.$tmp0, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ResetDataActivity.ResetDataScreen$lambda$5(this.$tmp0, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
