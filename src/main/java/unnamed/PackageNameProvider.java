/*
 * Supplies the package name of the Context obtained from a wrapped provider.
 */
package unnamed;

import android.content.Context;

public final class PackageNameProvider implements ValueProvider4 {
    public final ValueProvider contextProvider;

    public PackageNameProvider(ValueProvider valueProvider) {
        this.contextProvider = valueProvider;
    }

    @Override
    public String get() {
        String packageName = ((Context) this.contextProvider.get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // A null package name is reported through reportNullProvision; if that call returns, null
        // is returned.
        Preconditions2.reportNullProvision("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }
}
