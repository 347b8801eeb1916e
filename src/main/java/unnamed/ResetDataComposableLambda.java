/*
 * Function2 that forwards a Composer and an int to one of two static ResetDataActivity composable
 * lambdas, passing the stored activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.screen.settings.subScreens.resetData.ResetDataActivity;

public final class ResetDataComposableLambda implements Function2<Object, Object, Object> {
    public final ResetDataActivity $tmp0;
    /**
     * 0 calls invokeContentLambda; any other value calls invokeThemeLambda.
     */
    public final int $variant;

    public ResetDataComposableLambda(ResetDataActivity resetDataActivity, int i) {
        this.$variant = i;
        this.$tmp0 = resetDataActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(
            Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                return ResetDataActivity.invokeContentLambda(this.$tmp0, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ResetDataActivity.invokeThemeLambda(this.$tmp0, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
