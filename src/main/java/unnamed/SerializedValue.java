/*
 * Serializable holder for one non-null string. On deserialization, readResolve replaces it with an
 * AppCredential built from null and that string.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SerializedValue implements Serializable {
    private static final long serialVersionUID = -2488473066578201069L;
    public final String value;

    public SerializedValue(String str) {
        // Throws NullPointerException for a null string.
        str.getClass();
        this.value = str;
    }

    private final Object readResolve() throws ObjectStreamException {
        return new AppCredential(null, this.value);
    }
}
