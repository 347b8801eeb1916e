/*
 * Builder that answers the SearchResponseOrBuilder getters by reading the SearchResponse held in
 * instance.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SearchResponseBuilder extends GeneratedBuilder implements SearchResponseOrBuilder {
    public SearchResponseBuilder(BuilderParent2 builderParent2) {
        super(builderParent2);
    }

    @Override
    public final int getDocumentsCount() {
        return ((SearchResponse) this.instance).getDocumentsCount();
    }

    @Override
    public final List<ResultProto> getDocumentsList() {
        // Wraps the list as read-only, so nothing can be changed through the returned view.
        return Collections.unmodifiableList(((SearchResponse) this.instance).getDocumentsList());
    }

    @Override
    public final String getNextPageToken() {
        return ((SearchResponse) this.instance).getNextPageToken();
    }

    @Override
    public final ByteString3 getNextPageTokenBytes() {
        return ((SearchResponse) this.instance).getNextPageTokenBytes();
    }
}
