/*
 * Read access to a keyset message: its KeysetKey entries, their count and the primary key id.
 */
package unnamed;

import java.util.List;

public interface KeysetOrBuilder extends DefaultMessageOrBuilder {
    @Override
    DefaultMessage getDefaultInstanceForType();

    int getKeyInfoCount();

    List<KeysetKey> getKeyInfoList();

    int getPrimaryKeyId();
}
