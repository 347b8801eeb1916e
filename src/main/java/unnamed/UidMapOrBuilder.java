/*
 * Read accessors for a message's client id and uid lists, each paired with a count, plus its
 * default instance.
 */
package unnamed;

import java.util.List;

public interface UidMapOrBuilder extends DefaultInstanceProvider {

    int getClientIdsCount();

    List<DataTypeHolder> getClientIdsList();

    @Override
    Message2 getDefaultInstanceForType();

    int getUidsCount();

    List<DataTypeHolder> getUidsList();
}
