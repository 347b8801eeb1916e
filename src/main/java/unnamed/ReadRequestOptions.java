/*
 * Accessors for a paged read request: data type, data-origin filters, page size and token (as text
 * or bytes), sort order, time span and limit.
 */
package unnamed;

import java.util.List;

public interface ReadRequestOptions extends DefaultInstanceProvider {
    NameMessage getDataType();

    int getDataOriginFiltersCount();

    List<ApplicationIdMessage> getDataOriginFiltersList();

    int getPageSize();

    String getPageToken();

    ByteString2 getPageTokenBytes();

    boolean getAscOrdering();

    TimeSpec getTimeSpec();

    int getLimit();

    @Override
    Message2 getDefaultInstanceForType();
}
