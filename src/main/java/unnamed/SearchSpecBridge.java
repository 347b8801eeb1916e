/*
 * Applies search settings to a platform SearchSpec.Builder: text embeddings are turned into
 * EmbeddingVector objects, and strings and an int go through a helper as ranking expressions and
 * an embedding metric type.
 */
package unnamed;

import android.app.appsearch.EmbeddingVector;
import android.app.appsearch.SearchSpec;

import java.util.List;

public abstract class SearchSpecBridge {
    public static void addEmbeddingVectors(SearchSpec.Builder builder, List<TextEmbedding> textEmbeddings) {
        EmbeddingVector[] embeddingVectors = new EmbeddingVector[textEmbeddings.size()];
        for (int i = 0; i < textEmbeddings.size(); i++) {
            // Availability is checked on each pass before creating a vector; an empty list yields
            // an empty array that is still passed on.
            EmbeddingVectorCompat.ensureAvailable();
            embeddingVectors[i] = EmbeddingVectorCompat.create(textEmbeddings.get(i).getValues(), textEmbeddings.get(i).getModelSignature());
        }
        SearchSpecBuilderHelper.addEmbeddingVectors(builder, embeddingVectors);
    }

    public static void addStringFilters(SearchSpec.Builder builder, List<String> list) {
        // The strings are added as ranking expressions.
        SearchSpecBuilderHelper.addRankingExpressions(builder, list);
    }

    public static void setIntOption(SearchSpec.Builder builder, int i) {
        SearchSpecBuilderHelper.setEmbeddingMetricType(builder, i);
    }
}
