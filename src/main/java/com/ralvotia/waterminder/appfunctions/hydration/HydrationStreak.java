package com.ralvotia.waterminder.appfunctions.hydration;

import unnamed.ComposeTraceUtils;
import unnamed.StringUtils;

/**
 * Streak counts plus a message. coachingMessage is the only reference field, and it must be
 * non-null for equals and hashCode.
 */
public final class HydrationStreak {

    public final String coachingMessage;

    public final int currentStreak;
    public final int longestStreak;
    public final int totalGoalDays;

    public HydrationStreak(int currentStreak, int longestStreak, int totalGoalDays, String coachingMessage) {
        this.currentStreak = currentStreak;
        this.longestStreak = longestStreak;
        this.totalGoalDays = totalGoalDays;
        this.coachingMessage = coachingMessage;
    }

    public final int getCurrentStreak() {
        return this.currentStreak;
    }

    public final int getLongestStreak() {
        return this.longestStreak;
    }

    public final int getTotalGoalDays() {
        return this.totalGoalDays;
    }

    public final String getCoachingMessage() {
        return this.coachingMessage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HydrationStreak)) {
            return false;
        }
        HydrationStreak other = (HydrationStreak) o;
        return this.currentStreak == other.currentStreak
                && this.longestStreak == other.longestStreak
                && this.totalGoalDays == other.totalGoalDays
                && this.coachingMessage.equals(other.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // The hash is seeded from currentStreak, then folds longestStreak, totalGoalDays and
        // coachingMessage, matching equals.
        int result = Integer.hashCode(this.currentStreak) * 31;
        result = ComposeTraceUtils.combineInt(this.longestStreak, result, 31);
        result = ComposeTraceUtils.combineInt(this.totalGoalDays, result, 31);
        return this.coachingMessage.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The two ints are passed before the three labels. The first two labels pair with
        // currentStreak and longestStreak in that order, and totalGoalDays is appended after them.
        return StringUtils.startWithInts(this.currentStreak, this.longestStreak, "HydrationStreak(currentStreak=",
                ", longestStreak=", ", totalGoalDays=").append(this.totalGoalDays)
                .append(", coachingMessage=").append(this.coachingMessage).append(")").toString();
    }
}
