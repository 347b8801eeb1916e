/*
 * Pass-through message encoding: both stream wrappers return their argument unchanged, the
 * encoding name is "identity", and a single shared instance is exposed.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class IdentityEncoding implements lo1 {
    public static final IdentityEncoding INSTANCE = new IdentityEncoding();

    @Override // unnamed.lo1
    public final InputStream a(qg8 stream) {
        return stream;
    }

    @Override // unnamed.lo1
    public final OutputStream b(gm6 stream) {
        return stream;
    }

    @Override // unnamed.lo1
    public String getMessageEncoding() {
        return "identity";
    }
}
