/*
 * Static helpers that create and configure a platform AppSearch SearchSpec.Builder. Each configure
 * helper changes the builder passed in and returns nothing, so callers keep the builder and call
 * build once all settings are applied.
 */
package unnamed;

import android.app.appsearch.SearchSpec;

import java.util.Collection;

public abstract class SearchSpecHelper {

    public static SearchSpec.Builder newSearchSpecBuilder(){
        // Returns a new builder on each call; nothing is shared between specs.
        return new SearchSpec.Builder();
    }

    public static void configureMaxSnippetSize(SearchSpec.Builder searchSpecBuilder,
                                               int maxSnippetSize){
        searchSpecBuilder.setMaxSnippetSize(maxSnippetSize);
    }

    public static void configureResultGrouping(SearchSpec.Builder searchSpecBuilder,
                                               int type, int limit){
        // Type and limit go straight to the platform builder; any checks on them are the
        // platform's.
        searchSpecBuilder.setResultGrouping(type, limit);
    }

    public static void configureProjection(SearchSpec.Builder searchSpecBuilder,
                                           String schemaType, Collection propertyPaths){
        // Each call adds a projection for one schema type to the builder.
        searchSpecBuilder.addProjection(schemaType, propertyPaths);
    }

    public static void configureRankingStrategy(SearchSpec.Builder searchSpecBuilder,
                                                int rankingStrategy){
        searchSpecBuilder.setRankingStrategy(rankingStrategy);
    }
}
