// Stand-in for the Google Mobile Ads SDK's AdRequest (the public Ads API is not served here).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> keywords;

    protected AdRequest(Builder builder) {
        // Keywords are kept in the order added, with duplicates kept; the SDK's getKeywords gives
        // a Set instead of a List.
        this.keywords = Collections.unmodifiableList(new ArrayList<>(builder.keywords));
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public static class Builder {
        private final List<String> keywords = new ArrayList<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
