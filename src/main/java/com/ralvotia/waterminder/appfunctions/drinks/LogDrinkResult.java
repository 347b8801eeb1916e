/*
 * Immutable value holder for the outcome of logging a drink: the drink's name and amount, plus the
 * day's consumed, goal and remaining values, a percentage, a unit, a goal flag and a coaching
 * message. The constructor sets each value once. Each value can be read through its public final
 * field or through a getter that returns that same field. equals, hashCode and toString cover all
 * nine fields.
 */
package com.ralvotia.waterminder.appfunctions.drinks;

import java.util.Objects;

public final class LogDrinkResult {
    public final String drinkName;
    public final double loggedAmount;
    public final double consumedValue;
    public final double goalValue;
    public final double remainingValue;
    public final int percentage;
    public final String unit;
    public final boolean goalReached;
    public final String coachingMessage;

    /**
     * Every argument is stored as given with no checks. A null string, a negative amount or a
     * percentage out of step with consumedValue and goalValue is kept unchanged.
     */
    public LogDrinkResult(String drinkName, double loggedAmount, double consumedValue, double goalValue, double remainingValue, int percentage, String unit, boolean goalReached, String coachingMessage) {
        this.drinkName = drinkName;
        this.loggedAmount = loggedAmount;
        this.consumedValue = consumedValue;
        this.goalValue = goalValue;
        this.remainingValue = remainingValue;
        this.percentage = percentage;
        this.unit = unit;
        this.goalReached = goalReached;
        this.coachingMessage = coachingMessage;
    }

    public final String getDrinkName() {
        return this.drinkName;
    }

    public final double getLoggedAmount() {
        return this.loggedAmount;
    }

    public final double getConsumedValue() {
        return this.consumedValue;
    }

    public final double getGoalValue() {
        return this.goalValue;
    }

    public final double getRemainingValue() {
        return this.remainingValue;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final boolean getGoalReached() {
        return this.goalReached;
    }

    public final String getCoachingMessage() {
        return this.coachingMessage;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LogDrinkResult)) return false;
        LogDrinkResult that = (LogDrinkResult) other;
        // Doubles are compared with Double.compare rather than ==, so two NaN values count as
        // equal while 0.0 and -0.0 do not. Strings go through Objects.equals, so two null names
        // are equal.
        return Objects.equals(drinkName, that.drinkName)
            && Double.compare(loggedAmount, that.loggedAmount) == 0
            && Double.compare(consumedValue, that.consumedValue) == 0
            && Double.compare(goalValue, that.goalValue) == 0
            && Double.compare(remainingValue, that.remainingValue) == 0
            && percentage == that.percentage
            && Objects.equals(unit, that.unit)
            && goalReached == that.goalReached
            && Objects.equals(coachingMessage, that.coachingMessage);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(drinkName, loggedAmount, consumedValue, goalValue, remainingValue, percentage, unit, goalReached, coachingMessage);
    }

    @Override
    public final String toString() {
        // Doubles print in Java's default form, so a loggedAmount of 250 shows as 250.0. A null
        // string prints as null.
        return "LogDrinkResult(drinkName=" + drinkName + ", loggedAmount=" + loggedAmount + ", consumedValue=" + consumedValue + ", goalValue=" + goalValue + ", remainingValue=" + remainingValue + ", percentage=" + percentage + ", unit=" + unit + ", goalReached=" + goalReached + ", coachingMessage=" + coachingMessage + ")";
    }
}
