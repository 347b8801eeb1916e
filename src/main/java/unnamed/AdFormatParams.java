/*
 * Pairs an ad format with its server parameter Bundle; both are set once by the constructor and
 * read through public final fields or getters.
 */
package unnamed;

import android.os.Bundle;

public final class AdFormatParams {
    public final Bundle serverParameters;

    public final AdFormatType format;

    public AdFormatParams(AdFormatType adFormat, Bundle params) {
        this.format = adFormat;
        this.serverParameters = params;
    }

    public AdFormatType getFormat() {
        return this.format;
    }

    public Bundle getServerParameters() {
        return this.serverParameters;
    }
}
