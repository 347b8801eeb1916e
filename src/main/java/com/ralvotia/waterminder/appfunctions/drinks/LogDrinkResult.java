package com.ralvotia.waterminder.appfunctions.drinks;

import unnamed.ComposeTraceUtils;
import unnamed.DateUtils3;
import unnamed.GeneratedUtils;

/**
 * Immutable result of logging one drink: the drink's name and logged amount, plus the consumed,
 * goal and remaining values with their percentage, unit, goal flag and coaching message. Equality
 * and hashing cover all nine fields.
 */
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogDrinkResult)) {
            return false;
        }
        LogDrinkResult other = (LogDrinkResult) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the hashDouble chain below. unit and coachingMessage are
        // dereferenced directly, so a null in this object throws here.
        if (!DateUtils3.equal(this.drinkName, other.drinkName) || Double.compare(this.loggedAmount, other.loggedAmount) != 0 || Double.compare(this.consumedValue, other.consumedValue) != 0 || Double.compare(this.goalValue, other.goalValue) != 0 || Double.compare(this.remainingValue, other.remainingValue) != 0 || this.percentage != other.percentage || !this.unit.equals(other.unit) || this.goalReached != other.goalReached || !this.coachingMessage.equals(other.coachingMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with 31 in the same order that equals checks them, and coachingMessage
        // is added last. drinkName and coachingMessage are dereferenced directly, so a null in
        // either throws.
        return ComposeTraceUtils.hashBoolean(ComposeTraceUtils.hashString(ComposeTraceUtils.hashInt(this.percentage, GeneratedUtils.hashDouble(GeneratedUtils.hashDouble(GeneratedUtils.hashDouble(GeneratedUtils.hashDouble(this.drinkName.hashCode() * 31, 31, this.loggedAmount), 31, this.consumedValue), 31, this.goalValue), 31, this.remainingValue), 31), 31, this.unit), 31, this.goalReached) + this.coachingMessage.hashCode();
    }

    @Override
    public final String toString() {
        // Fields are listed in constructor order.
        return "LogDrinkResult(drinkName=" + this.drinkName + ", loggedAmount=" + this.loggedAmount + ", consumedValue=" + this.consumedValue + ", goalValue=" + this.goalValue + ", remainingValue=" + this.remainingValue + ", percentage=" + this.percentage + ", unit=" + this.unit + ", goalReached=" + this.goalReached + ", coachingMessage=" + this.coachingMessage + ")";
    }
}
