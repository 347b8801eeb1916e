/*
 * Holds one WebView support-library converter in a final field, so it can be passed around and its
 * conversion methods reached.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebkitConverterHolder {
    public final WebkitToCompatConverterBoundaryInterface converter;

    public WebkitConverterHolder(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }
}
