package com.ralvotia.waterminder.appfunctions.cups;

import unnamed.ComposeTraceUtils;
import unnamed.GeneratedUtils;

/**
 * Immutable result of logging a cup. Every field is final and is set once in the constructor.
 */
public final class LogCupResult {
  public final String cupName;

  public final double loggedAmount;

  public final double consumedValue;

  public final double goalValue;

  public final double remainingValue;

  public final int percentage;

  public final String unit;

  public final boolean goalReached;

  public final String coachingMessage;

  public LogCupResult(final String cupName, final double loggedAmount,
      final double consumedValue, final double goalValue,
      final double remainingValue, final int percentage,
      final String unit, final boolean goalReached,
      final String coachingMessage) {
    this.cupName = cupName;
    this.loggedAmount = loggedAmount;
    this.consumedValue = consumedValue;
    this.goalValue = goalValue;
    this.remainingValue = remainingValue;
    this.percentage = percentage;
    this.unit = unit;
    this.goalReached = goalReached;
    this.coachingMessage = coachingMessage;
  }

  public final String getCupName() {
    return cupName;
  }

  public final double getLoggedAmount() {
    return loggedAmount;
  }

  public final double getConsumedValue() {
    return consumedValue;
  }

  public final double getGoalValue() {
    return goalValue;
  }

  public final double getRemainingValue() {
    return remainingValue;
  }

  public final int getPercentage() {
    return percentage;
  }

  public final String getUnit() {
    return unit;
  }

  public final boolean getGoalReached() {
    return goalReached;
  }

  public final String getCoachingMessage() {
    return coachingMessage;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof LogCupResult) {
        LogCupResult result = (LogCupResult) o;
        // cupName, unit and coachingMessage are dereferenced, so all three must be non-null here.
        // The doubles use Double.compare, so a remainingValue of 0.0 and one of -0.0 make two
        // results unequal.
        if (cupName.equals(result.cupName) && Double.compare(loggedAmount, result.loggedAmount) == 0
            && Double.compare(consumedValue, result.consumedValue) == 0
            && Double.compare(goalValue, result.goalValue) == 0
            && Double.compare(remainingValue, result.remainingValue) == 0
            && percentage == result.percentage && unit.equals(result.unit)
            && goalReached == result.goalReached && coachingMessage.equals(result.coachingMessage)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The four doubles are folded in after cupName. Then percentage, unit and goalReached are
    // mixed in, and coachingMessage is added last. This set mirrors equals, so the two must change
    // together.
    int result = ComposeTraceUtils.mixDouble(ComposeTraceUtils.mixDouble(ComposeTraceUtils.mixDouble(
        ComposeTraceUtils.mixDouble(cupName.hashCode() * 31, 31, loggedAmount), 31, consumedValue),
        31, goalValue), 31, remainingValue);
    int combined = GeneratedUtils.mixBoolean(GeneratedUtils.mixString(
        GeneratedUtils.mixInt(percentage, result, 31), 31, unit), 31, goalReached);
    return coachingMessage.hashCode() + combined;
  }

  @Override
  public final String toString() {
    // Plain concatenation. A null string field prints as "null" rather than throwing.
    return "LogCupResult(cupName=" + cupName + ", loggedAmount=" + loggedAmount + ", consumedValue="
        + consumedValue + ", goalValue=" + goalValue + ", remainingValue=" + remainingValue
        + ", percentage=" + percentage + ", unit=" + unit + ", goalReached=" + goalReached
        + ", coachingMessage=" + coachingMessage + ")";
  }
}
