/*
 * Immutable value holder for the outcome of undoing a drink: a removed flag and the name and
 * amount of the removed drink. It also carries the same day totals, percentage, unit, goal flag
 * and coaching message that LogDrinkResult holds. Values are set once by the constructor and read
 * through public final fields or matching getters. equals, hashCode and toString cover all ten
 * fields in declaration order.
 */
package com.ralvotia.waterminder.appfunctions.drinks;

import java.util.Objects;

public final class UndoDrinkResult {
    public final boolean removed;
    public final String removedDrinkName;
    public final double removedAmount;
    public final double consumedValue;
    public final double goalValue;
    public final double remainingValue;
    public final int percentage;
    public final String unit;
    public final boolean goalReached;
    public final String coachingMessage;

    /**
     * No argument is checked, so removed set to false alongside a non-null removedDrinkName and a
     * nonzero removedAmount is accepted. Whatever combination a caller passes is stored as is.
     */
    public UndoDrinkResult(boolean removed, String removedDrinkName, double removedAmount, double consumedValue, double goalValue, double remainingValue, int percentage, String unit, boolean goalReached, String coachingMessage) {
        this.removed = removed;
        this.removedDrinkName = removedDrinkName;
        this.removedAmount = removedAmount;
        this.consumedValue = consumedValue;
        this.goalValue = goalValue;
        this.remainingValue = remainingValue;
        this.percentage = percentage;
        this.unit = unit;
        this.goalReached = goalReached;
        this.coachingMessage = coachingMessage;
    }

    public final boolean getRemoved() {
        return this.removed;
    }

    public final String getRemovedDrinkName() {
        return this.removedDrinkName;
    }

    public final double getRemovedAmount() {
        return this.removedAmount;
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
        if (!(other instanceof UndoDrinkResult)) return false;
        UndoDrinkResult that = (UndoDrinkResult) other;
        // The boolean check on removed runs first, so results that differ there are rejected
        // before any string or double is compared. Doubles use Double.compare, which makes NaN
        // equal to NaN and 0.0 unequal to -0.0.
        return removed == that.removed
            && Objects.equals(removedDrinkName, that.removedDrinkName)
            && Double.compare(removedAmount, that.removedAmount) == 0
            && Double.compare(consumedValue, that.consumedValue) == 0
            && Double.compare(goalValue, that.goalValue) == 0
            && Double.compare(remainingValue, that.remainingValue) == 0
            && percentage == that.percentage
            && Objects.equals(unit, that.unit)
            && goalReached == that.goalReached
            && Objects.equals(coachingMessage, that.coachingMessage);
    }

    /**
     * Objects.hash boxes each primitive, and the boxed Double hash agrees with the Double.compare
     * checks in equals, so equal results hash alike.
     */
    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
        return Objects.hash(removed, removedDrinkName, removedAmount, consumedValue, goalValue, remainingValue, percentage, unit, goalReached, coachingMessage);
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, with doubles in default form, so a removedAmount of
        // 250 shows as 250.0.
        return "UndoDrinkResult(removed=" + removed + ", removedDrinkName=" + removedDrinkName + ", removedAmount=" + removedAmount + ", consumedValue=" + consumedValue + ", goalValue=" + goalValue + ", remainingValue=" + remainingValue + ", percentage=" + percentage + ", unit=" + unit + ", goalReached=" + goalReached + ", coachingMessage=" + coachingMessage + ")";
    }
}
