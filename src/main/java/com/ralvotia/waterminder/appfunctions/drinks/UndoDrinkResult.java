package com.ralvotia.waterminder.appfunctions.drinks;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;

/**
 * Immutable result of undoing a logged drink. The removed flag and the removed drink's name and
 * amount come first, then the same progress fields that LogDrinkResult carries. Equality and
 * hashing cover all ten fields.
 */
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndoDrinkResult)) {
            return false;
        }
        UndoDrinkResult other = (UndoDrinkResult) obj;
        // Double.compare makes NaN equal to itself and tells 0.0 from -0.0, matching the hash
        // below. removedDrinkName, unit and coachingMessage are dereferenced directly, so a null
        // in this object throws.
        if (this.removed != other.removed || !this.removedDrinkName.equals(other.removedDrinkName) || Double.compare(this.removedAmount, other.removedAmount) != 0 || Double.compare(this.consumedValue, other.consumedValue) != 0 || Double.compare(this.goalValue, other.goalValue) != 0 || Double.compare(this.remainingValue, other.remainingValue) != 0 || this.percentage != other.percentage || !this.unit.equals(other.unit) || this.goalReached != other.goalReached || !this.coachingMessage.equals(other.coachingMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the removed flag and folds each later field with 31 in equals
        // order. coachingMessage is added last. Changing the field order here or in equals must be
        // done in both places.
        return ComposeTraceUtils.hashBoolean(ComposeTraceUtils.hashString(ComposeTraceUtils.hashInt(this.percentage, GeneratedUtils.hashDouble(GeneratedUtils.hashDouble(GeneratedUtils.hashDouble(GeneratedUtils.hashDouble(ComposeTraceUtils.hashString(Boolean.hashCode(this.removed) * 31, 31, this.removedDrinkName), 31, this.removedAmount), 31, this.consumedValue), 31, this.goalValue), 31, this.remainingValue), 31), 31, this.unit), 31, this.goalReached) + this.coachingMessage.hashCode();
    }

    @Override
    public final String toString() {
        return "UndoDrinkResult(removed=" + this.removed + ", removedDrinkName=" + this.removedDrinkName + ", removedAmount=" + this.removedAmount + ", consumedValue=" + this.consumedValue + ", goalValue=" + this.goalValue + ", remainingValue=" + this.remainingValue + ", percentage=" + this.percentage + ", unit=" + this.unit + ", goalReached=" + this.goalReached + ", coachingMessage=" + this.coachingMessage + ")";
    }
}
