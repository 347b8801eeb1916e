/*
 * Holds the result of logging caffeine as an immutable value: the amount just logged, the day's
 * new total, a date label and a coaching message. Equality, hashing and the text form work field
 * by field.
 */
package com.ralvotia.waterminder.appfunctions.caffeine;

import java.util.Objects;

public final class LogCaffeineResult {
    public final double caffeineLogged;
    public final String coachingMessage;
    public final String dateLabel;
    public final double dayCaffeineTotal;

    /**
     * Both doubles come first among the parameters, while the fields are declared alphabetically;
     * callers must keep caffeineLogged before dayCaffeineTotal.
     */
    public LogCaffeineResult(double caffeineLogged, double dayCaffeineTotal, String dateLabel, String coachingMessage) {
        this.caffeineLogged = caffeineLogged;
        this.dateLabel = dateLabel;
        this.dayCaffeineTotal = dayCaffeineTotal;
        this.coachingMessage = coachingMessage;
    }

    public final double getCaffeineLogged() {
        return this.caffeineLogged;
    }

    public final String getCoachingMessage() {
        return this.coachingMessage;
    }

    public final String getDateLabel() {
        return this.dateLabel;
    }

    public final double getDayCaffeineTotal() {
        return this.dayCaffeineTotal;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LogCaffeineResult)) return false;
        LogCaffeineResult that = (LogCaffeineResult) other;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, consistent with the boxed
        // Double hashing used by hashCode, so equal results hash alike.
        return Double.compare(caffeineLogged, that.caffeineLogged) == 0
            && Objects.equals(coachingMessage, that.coachingMessage)
            && Objects.equals(dateLabel, that.dateLabel)
            && Double.compare(dayCaffeineTotal, that.dayCaffeineTotal) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(caffeineLogged, coachingMessage, dateLabel, dayCaffeineTotal);
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, not in constructor order.
        return "LogCaffeineResult(caffeineLogged=" + caffeineLogged + ", coachingMessage=" + coachingMessage + ", dateLabel=" + dateLabel + ", dayCaffeineTotal=" + dayCaffeineTotal + ")";
    }
}
