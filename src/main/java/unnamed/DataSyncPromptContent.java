/*
 * Two-argument composable adapter that routes to one of two static content builders on
 * DataSyncPromptActivity. It passes the stored activity together with the Composer and int it
 * receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity;

public final class DataSyncPromptContent implements Function2<Object, Object, Object> {
    public final int type;
    public final DataSyncPromptActivity activity;

    public DataSyncPromptContent(DataSyncPromptActivity dataSyncPromptActivity, int i) {
        this.type = i;
        this.activity = dataSyncPromptActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Type 0 builds the root content; every other value falls through to the prompt content.
        // The second argument is unboxed from Integer, so a null there throws.
        switch (this.type) {
            case 0:
                return DataSyncPromptActivity.createRootContent(this.activity, composer, intValue);
            default:
                return DataSyncPromptActivity.createPromptContent(this.activity, composer, intValue);
        }
    }
}
