/*
 * Adapts a platform SearchResults to a paged-results interface. Each next-page request returns a
 * new future, which a callback handed to the platform call completes on the stored executor. close
 * releases the platform results. The static buildDocument rebuilds a document so that only
 * properties named by projection paths under a given prefix survive, recursing into nested
 * documents.
 */
package unnamed;

import android.app.appsearch.SearchResults;
import android.content.Context;

import androidx.appsearch.safeparcel.GenericDocumentParcel;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class SearchResultsImpl implements PagedSearchResults {
    public final SearchResults searchResults;
    public final SearchSessionHandle session;
    public final Executor executor;
    public final Context context;

    public SearchResultsImpl(SearchResults searchResults, SearchSessionHandle session, Executor executor, Context context) {
        // Null arguments fail here at construction rather than on first use; session is not
        // checked.
        searchResults.getClass();
        this.searchResults = searchResults;
        this.session = session;
        executor.getClass();
        this.executor = executor;
        context.getClass();
        this.context = context;
    }

    @Override
    public ListenableFuture getNextPageAsync() {
        // A new future is made per call, so each request gets its own result.
        ResultFuture resultFuture = new ResultFuture();
        this.searchResults.getNextPage(this.executor, new NextPageCallback(this, resultFuture));
        return resultFuture;
    }

    @Override
    public final void close() {
        this.searchResults.close();
    }

    // 只保留以 str 为前缀的投影路径，递归移除子文档中未被投影的属性，再把结果写回 documentBuilder
    public static void buildDocument(DocumentBuilder documentBuilder, DocumentAccessor documentAccessor, String str, CompactSet compactSet) {
        CompactSet childPaths = new CompactSet(0);
        CompactSetIterator pathIterator = new CompactSetIterator(compactSet);
        while (pathIterator.hasNext()) {
            String path = (String) pathIterator.next();
            // Paths are matched by the prefix plus a dot and then stripped; for example, with str
            // "a", the paths {"a.b", "a.c.d", "ab"} give child paths {"b", "c.d"}.
            if (path.startsWith(str.concat("."))) {
                childPaths.add(path.substring(str.length() + 1));
            }
        }
        // No child paths means nothing under this property was projected, and documentBuilder is
        // left unchanged.
        if (childPaths.isEmpty()) {
            return;
        }
        DocumentBuilder childBuilder = new DocumentBuilder(documentAccessor);
        Iterator<String> it = documentAccessor.getPropertyNames().iterator();
        while (it.hasNext()) {
            String next = it.next();
            DocumentAccessor childDocument = documentAccessor.childDocument(next);
            if (childDocument != null) {
                // A nested property not named directly is removed first and then recursed into;
                // with the child path "c.d", c is removed and the recursion puts c back holding
                // only d.
                if (!childPaths.contains(next)) {
                    DocumentFields current = childBuilder.document;
                    current.getClass();
                    current.properties.remove(next);
                }
                buildDocument(childBuilder, childDocument, next, childPaths);
            } else if (!childPaths.contains(next)) {
                DocumentFields current = childBuilder.document;
                current.getClass();
                current.properties.remove(next);
            }
        }
        DocumentFields fields = childBuilder.document;
        // -1 marks an unset creation time, which is replaced with the current time before the
        // parcel is built.
        if (fields.creationTimestamp == -1L) {
            fields.creationTimestamp = System.currentTimeMillis();
        }
        Collection collection = fields.properties.values();
        ArrayList list = new ArrayList<>(collection);
        List parentTypes = fields.parentTypes;
        DocumentAccessor[] documentAccessorArr = {new DocumentAccessor(new GenericDocumentParcel(fields.namespace, fields.id, fields.schemaType, fields.creationTimestamp, fields.ttl, fields.score, list, parentTypes))};
        // The pruned copy replaces property str on the outer builder.
        documentBuilder.putDocuments(str, documentAccessorArr);
    }
}
