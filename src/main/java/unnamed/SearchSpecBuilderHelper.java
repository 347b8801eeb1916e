/*
 * Static pass-throughs to SearchSpec.Builder for the default embedding metric type, informational
 * ranking expressions and embedding vectors. Each one forwards its argument unchanged to the
 * builder.
 */
package unnamed;

import android.app.appsearch.EmbeddingVector;
import android.app.appsearch.SearchSpec;

import java.util.List;

public abstract class SearchSpecBuilderHelper {
    public static void setEmbeddingMetricType(SearchSpec.Builder builder, int i) {
        builder.setDefaultEmbeddingSearchMetricType(i);
    }

    public static void addRankingExpressions(SearchSpec.Builder builder, List list) {
        builder.addInformationalRankingExpressions(list);
    }

    public static void addEmbeddingVectors(SearchSpec.Builder builder, EmbeddingVector[] embeddingVectorArr) {
        builder.addEmbeddingParameters(embeddingVectorArr);
    }
}
