/*
 * Static helpers that return the start and end offsets of a MatchInfo's submatch range from
 * platform AppSearch results.
 */
package unnamed;

import android.app.appsearch.SearchResult;

public abstract class SearchMatchRanges {

    public static int getSubmatchEnd(SearchResult.MatchInfo matchInfo) {
        return matchInfo.getSubmatchRange().getEnd();
    }

    public static int getSubmatchStart(SearchResult.MatchInfo matchInfo) {
        return matchInfo.getSubmatchRange().getStart();
    }
}
