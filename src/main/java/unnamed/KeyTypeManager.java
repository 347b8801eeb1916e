/*
 * Base for key managers that parse, validate and normalize key messages and list key formats,
 * keeping the key format Class given at construction.
 */
package unnamed;

import java.util.Map;

public abstract class KeyTypeManager {
    public final Class keyFormatClass;

    public KeyTypeManager(Class cls) {
        this.keyFormatClass = cls;
    }

    public abstract DefaultMessage normalizeKey(DefaultMessage defaultMessage);

    public abstract Map keyFormats();

    public abstract DefaultMessage parseKey(ByteSource byteSource) throws InvalidMessageException;

    public abstract void validateKey(DefaultMessage defaultMessage);

    /**
     * Returns the constructor's Class without a check, typed as Class<DefaultMessage>.
     */
    public final Class<DefaultMessage> getKeyFormatClass() {
        return this.keyFormatClass;
    }
}
