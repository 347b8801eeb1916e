/*
 * Collects settings for a search request, and build shares its lists and bundles with the new
 * request instead of copying them. build sets dirty, so the next mutating call, such as
 * addKeyword, runs ensureMutable and swaps each shared list and bundle for a copy. Changes made
 * after a build therefore never reach requests already built.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class SearchRequestBuilder {
    public ArrayList sortFields = new ArrayList();
    public ArrayList filters = new ArrayList();
    public Bundle extras = new Bundle();
    public ArrayList sortOrders = new ArrayList();
    /**
     * Final and untouched by ensureMutable; build passes only a new ArrayList of its contents, so
     * no request holds this set itself.
     */
    public final CompactSet keywords = new CompactSet(0);
    public Bundle options = new Bundle();
    public Bundle params = new Bundle();
    public ArrayList facets = new ArrayList();
    public ArrayList aggregations = new ArrayList();
    public ArrayList highlights = new ArrayList();
    public final int maxResults;
    public final int strategy;
    public final int rankingStrategy;
    public final int timeout;
    public final String query;
    public ArrayList weights;

    public boolean dirty;

    /**
     * Fixed defaults: 10 results, strategy 2, ranking strategy 1 and a timeout of 10000; these
     * fields are final, so they keep these values.
     */
    public SearchRequestBuilder() {
        this.maxResults = 10;
        this.strategy = 2;
        this.rankingStrategy = 1;
        this.timeout = 10000;
        this.query = "";
        this.weights = new ArrayList();
        this.dirty = false;
    }

    public final SearchRequest build() {
        SearchRequest request;
        // A request is built only when params is empty; otherwise the message goes to
        // MultiHandler.throwIllegalArgument, and build returns null if that call comes back.
        if (this.params.isEmpty()) {
            // Lists handed to the request are copied before the next change
            this.dirty = true;
            ArrayList sortFields = this.sortFields;
            ArrayList filters = this.filters;
            Bundle extras = this.extras;
            ArrayList sortOrders = this.sortOrders;
            Bundle options = this.options;
            Bundle params = this.params;
            CompactSet keywordSet = this.keywords;
            ArrayList keywords = new ArrayList(keywordSet);
            ArrayList facets = this.facets;
            ArrayList weights = this.weights;
            ArrayList aggregations = this.aggregations;
            ArrayList highlights = this.highlights;
            int strategy = this.strategy;
            int maxResults = this.maxResults;
            int timeout = this.timeout;
            String query = this.query;
            int rankingStrategy = this.rankingStrategy;
            // Argument order has to match the SearchRequest constructor: strategy first, then the
            // lists and bundles, and the keyword copy after query.
            request = new SearchRequest(strategy, sortFields, filters, extras, sortOrders, maxResults, timeout, options, params, query, keywords, facets, rankingStrategy, weights, aggregations, highlights);
        } else {
            MultiHandler.throwIllegalArgument("Property weights are only compatible with the RANKING_STRATEGY_RELEVANCE_SCORE and RANKING_STRATEGY_ADVANCED_RANKING_EXPRESSION ranking strategies.");
            request = null;
        }

        return request;
    }

    public final void addKeyword(String keyword) {
        ensureMutable();
        this.keywords.add(keyword);
    }

    public final void ensureMutable() {
        // Two builds with no change in between share the same lists; dirty is then cleared, so
        // later mutations keep using the fresh copies.
        if (this.dirty) {
            this.sortFields = new ArrayList(this.sortFields);
            this.extras = SharedUtils.copyBundle(this.extras);
            this.filters = new ArrayList(this.filters);
            this.sortOrders = new ArrayList(this.sortOrders);
            this.options = SharedUtils.copyBundle(this.options);
            this.params = SharedUtils.copyBundle(this.params);
            this.facets = new ArrayList(this.facets);
            this.weights = new ArrayList(this.weights);
            this.aggregations = new ArrayList(this.aggregations);
            this.highlights = new ArrayList(this.highlights);
            this.dirty = false;
        }

    }
}
