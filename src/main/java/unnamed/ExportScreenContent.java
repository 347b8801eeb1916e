/*
 * Wraps an ExportActivity as a two-argument function that takes a Composer and an Integer,
 * forwarding each call to one of two static content methods on ExportActivity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.screen.settings.subScreens.export.ExportActivity;

public final class ExportScreenContent implements Function2<Object, Object, Object> {

    public final int index;
    public final ExportActivity activity;


    public ExportScreenContent(ExportActivity exportActivity, int i) {
        index = i;
        activity = exportActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Index 0 selects the outer content, and every other value, negatives included, falls
        // through to the inner content.
        switch (index) {
            case 0:
                return ExportActivity.invokeOuterContent(activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ExportActivity.invokeInnerContent(activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
