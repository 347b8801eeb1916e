package com.ralvotia.waterminder.appfunctions.caffeine;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;
import unnamed.StringUtils;

/**
 * Immutable value holding one date's caffeine total and its coaching message.
 */
public final class CaffeineTotal {
    public final String coachingMessage;
    public final String date;
    public final String dateLabel;
    public final double totalMilligrams;

    /**
     * equals and hashCode call methods on all three strings without null checks, so none may be
     * null.
     */
    public CaffeineTotal(String date, String dateLabel, double totalMilligrams, String coachingMessage) {
        this.date = date;
        this.dateLabel = dateLabel;
        this.totalMilligrams = totalMilligrams;
        this.coachingMessage = coachingMessage;
    }

    public final String getCoachingMessage() {
        return this.coachingMessage;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDateLabel() {
        return this.dateLabel;
    }

    public final double getTotalMilligrams() {
        return this.totalMilligrams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaffeineTotal)) {
            return false;
        }
        CaffeineTotal other = (CaffeineTotal) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the double hashing, so equal objects share a hash.
        return this.date.equals(other.date) && this.dateLabel.equals(other.dateLabel) && Double.compare(this.totalMilligrams, other.totalMilligrams) == 0 && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in with a multiplier of 31.
        int hash = GeneratedUtils.hashWith(ComposeTraceUtils.hashWith(this.date.hashCode() * 31, 31, this.dateLabel), 31, this.totalMilligrams);
        return this.coachingMessage.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order except that date comes first, for example
        // "CaffeineTotal(date=..., dateLabel=..., totalMilligrams=120.0, coachingMessage=...)".
        return StringUtils.builderOf("CaffeineTotal(date=", this.date, ", dateLabel=", this.dateLabel, ", totalMilligrams=").append(this.totalMilligrams)
                .append(", coachingMessage=").append(this.coachingMessage).append(")").toString();
    }
}
