/*
 * Lazily produces a storage handle for a captured context and file name, chosen by kind. Kind 0
 * resolves a data store file, kinds 1 and 2 both return DateProvider.getDataStore, and any other
 * kind opens SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public final class PreferencesLambda extends Lambda implements Function0 {
    public final Context $context;
    public final String $fileName;
    public final int kind;

    public PreferencesLambda(Context context, String str, int i) {
        super(0);
        this.kind = i;
        this.$context = context;
        this.$fileName = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CommonUtils.getDataStoreFile(this.$context, this.$fileName);
            case 1:
                return DateProvider.getDataStore(this.$context, this.$fileName);
            case 2:
                return DateProvider.getDataStore(this.$context, this.$fileName);
            default:
                // Mode 0 is Context.MODE_PRIVATE, and getClass below acts as a null check on the
                // result.
                SharedPreferences sharedPreferences = this.$context.getSharedPreferences(this.$fileName, 0);
                sharedPreferences.getClass();
                return sharedPreferences;
        }
    }
}
