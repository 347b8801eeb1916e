/*
 * Immutable result of logging a cup. It holds the cup name, the logged amount, the consumed, goal
 * and remaining values, an integer percentage, the unit, whether the goal was reached, and a
 * coaching message. Equality, hashing and text form are derived from all nine fields.
 * $LogCupResultFactory writes it to AppFunctionData through the getters and rebuilds it through
 * the constructor.
 */
package com.ralvotia.waterminder.appfunctions.cups;

import java.util.Objects;

public final class LogCupResult {
  public final String cupName;

  public final double loggedAmount;

  public final double consumedValue;

  public final double goalValue;

  public final double remainingValue;

  /**
   * This is the only numeric field held as an int; the factory writes it with putInt and reads it
   * with getInt.
   */
  public final int percentage;

  public final String unit;

  public final boolean goalReached;

  public final String coachingMessage;

  /**
   * The constructor stores its arguments without checking them, so relations such as
   * remainingValue against goalValue are whatever the caller passes.
   */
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
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof LogCupResult)) return false;
    LogCupResult that = (LogCupResult) other;
    // The doubles go through Double.compare, so two results that both hold NaN in the same field
    // still compare equal, and 0.0 against -0.0 does not. The int and boolean fields use plain ==.
    return Objects.equals(cupName, that.cupName)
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
    return Objects.hash(cupName, loggedAmount, consumedValue, goalValue, remainingValue, percentage, unit, goalReached, coachingMessage);
  }

  @Override
  public final String toString() {
    // The doubles print through Double.toString, so a whole amount such as 500 appears as
    // loggedAmount=500.0.
    return "LogCupResult(cupName=" + cupName + ", loggedAmount=" + loggedAmount + ", consumedValue=" + consumedValue + ", goalValue=" + goalValue + ", remainingValue=" + remainingValue + ", percentage=" + percentage + ", unit=" + unit + ", goalReached=" + goalReached + ", coachingMessage=" + coachingMessage + ")";
  }
}
