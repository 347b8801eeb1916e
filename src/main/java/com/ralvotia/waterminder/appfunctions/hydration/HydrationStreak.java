/*
 * Bundles three day counts (current streak, longest streak and total days on goal) with a coaching
 * message into a value compared by content. The counts are stored as given; no check keeps
 * currentStreak at or below longestStreak, or either of them at or below totalGoalDays.
 */
package com.ralvotia.waterminder.appfunctions.hydration;

import java.util.Objects;

/**
 * Streak counts plus a message. coachingMessage is the only reference field.
 */
public final class HydrationStreak {

    public final String coachingMessage;

    public final int currentStreak;
    public final int longestStreak;
    public final int totalGoalDays;

    /**
     * All three counts are ints in a row, so passing them out of order compiles; the expected
     * order is current, longest, total.
     */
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
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof HydrationStreak)) return false;
        HydrationStreak that = (HydrationStreak) other;
        // The message is compared through Objects.equals, so two streaks with null messages and
        // equal counts are equal.
        return Objects.equals(coachingMessage, that.coachingMessage)
            && currentStreak == that.currentStreak
            && longestStreak == that.longestStreak
            && totalGoalDays == that.totalGoalDays;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(coachingMessage, currentStreak, longestStreak, totalGoalDays);
    }

    @Override
    public final String toString() {
        // A null message prints as "null"; the counts follow in declaration order.
        return "HydrationStreak(coachingMessage=" + coachingMessage + ", currentStreak=" + currentStreak + ", longestStreak=" + longestStreak + ", totalGoalDays=" + totalGoalDays + ")";
    }
}
