/*
 * Holds one day's caffeine total in milligrams, with its date, date label and coaching message, as
 * an immutable value. Equality, hashing and the text form all compare or show the fields one by
 * one.
 */
package com.ralvotia.waterminder.appfunctions.caffeine;

import java.util.Objects;

public final class CaffeineTotal {
    public final String coachingMessage;
    public final String date;
    public final String dateLabel;
    public final double totalMilligrams;

    /**
     * equals and hashCode accept null strings.
     */
    public CaffeineTotal(String date, String dateLabel, double totalMilligrams, String coachingMessage) {
        // Parameters come as date, dateLabel, totalMilligrams, coachingMessage, which differs from
        // the alphabetical field declaration order.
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
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof CaffeineTotal)) return false;
        CaffeineTotal that = (CaffeineTotal) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how the boxed Double hashes in hashCode, so equal objects always hash alike.
        return Objects.equals(coachingMessage, that.coachingMessage)
            && Objects.equals(date, that.date)
            && Objects.equals(dateLabel, that.dateLabel)
            && Double.compare(totalMilligrams, that.totalMilligrams) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(coachingMessage, date, dateLabel, totalMilligrams);
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, not in constructor order.
        return "CaffeineTotal(coachingMessage=" + coachingMessage + ", date=" + date + ", dateLabel=" + dateLabel + ", totalMilligrams=" + totalMilligrams + ")";
    }
}
