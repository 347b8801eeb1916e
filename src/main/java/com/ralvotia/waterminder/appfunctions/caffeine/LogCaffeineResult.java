package com.ralvotia.waterminder.appfunctions.caffeine;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;

/**
 * Immutable result of logging caffeine: the amount just logged, the day's new total, and a
 * coaching message.
 */
public final class LogCaffeineResult {
    public final double caffeineLogged;
    public final String coachingMessage;
    public final String dateLabel;
    public final double dayCaffeineTotal;

    /**
     * Both doubles come first in the parameter list, unlike the field order. Swapping
     * caffeineLogged and dayCaffeineTotal would still compile.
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogCaffeineResult)) {
            return false;
        }
        LogCaffeineResult other = (LogCaffeineResult) obj;
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0. This keeps equals
        // consistent with the hash of the doubles.
        return Double.compare(this.caffeineLogged, other.caffeineLogged) == 0 && this.dateLabel.equals(other.dateLabel) && Double.compare(this.dayCaffeineTotal, other.dayCaffeineTotal) == 0 && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in with a multiplier of 31.
        int hash = GeneratedUtils.hashWith(ComposeTraceUtils.hashWith(Double.hashCode(this.caffeineLogged) * 31, 31, this.dateLabel), 31, this.dayCaffeineTotal);
        return this.coachingMessage.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LogCaffeineResult(caffeineLogged=").append(this.caffeineLogged).append(", dateLabel=")
                .append(this.dateLabel).append(", dayCaffeineTotal=").append(this.dayCaffeineTotal).append(", coachingMessage=");
        // Appends the message and the closing parenthesis, then builds the string.
        return ComposeTraceUtils.appendAndToString(this.coachingMessage, ")", builder);
    }
}
