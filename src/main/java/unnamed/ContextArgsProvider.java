/*
 * Builds a new NutrientHelper on every get call from a Context taken from the injected provider,
 * plus a String and an int read from two static providers.
 */
package unnamed;

import android.content.Context;

public final class ContextArgsProvider implements ValueProvider4 {
    public final ValueProvider contextProvider;

    public ContextArgsProvider(ValueProvider valueProvider) {
        this.contextProvider = valueProvider;
    }

    @Override
    public NutrientHelper get() {
        Context context = (Context) this.contextProvider.get();
        String str = (String) CredentialBundleParser.stringProvider.get();
        // Unboxing throws NullPointerException if the provider yields null.
        int intValue = (Integer) MapCapacity.intProvider.get();
        return new NutrientHelper(context, str, intValue);
    }
}
