/*
 * Writes LogCupResult into AppFunctionData and rebuilds it from there, using nine keys: cupName,
 * the doubles loggedAmount, consumedValue, goalValue and remainingValue, the int percentage, unit,
 * the boolean goalReached and coachingMessage. Both directions share one schema name and one set
 * of key strings, so renaming a key on one side alone breaks the round trip. Reading never fills
 * in a default: any absent field throws IllegalArgumentException.
 */
package com.ralvotia.waterminder.appfunctions.cups;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;

/**
 * Factory for converting LogCupResult to and from app function data.
 */
public final class $LogCupResultFactory implements AppFunctionSerializer<LogCupResult> {
  public static final int $stable = 0;

  @Override
  public AppFunctionDocumentBuilder getAppFunctionDataBuilder(String schemaName) {
    return AppFunctionSerializer.super.getAppFunctionDataBuilder(schemaName);
  }

  @Override
  public AppFunctionData getAppFunctionDataWithSpec(AppFunctionData appFunctionResult,
      String schemaName) {
    // Forwards to the interface default; fromAppFunctionData calls it with the LogCupResult schema
    // name before reading any key.
    return AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionResult, schemaName);
  }

  @Override
  public LogCupResult fromAppFunctionData(AppFunctionData appFunctionResult) {
    AppFunctionData appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.cups.LogCupResult");
    String cupName = appFunctionData.getString("cupName");
    if (cupName == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The four amounts are each read with getDouble and null-checked in turn, matching the
    // putDouble calls in toAppFunctionData.
    Number number = appFunctionData.getDouble("loggedAmount");
    if (number == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    double loggedAmount = (double) number.doubleValue();
    Number number1 = appFunctionData.getDouble("consumedValue");
    if (number1 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    double consumedValue = (double) number1.doubleValue();
    Number number2 = appFunctionData.getDouble("goalValue");
    if (number2 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    double goalValue = (double) number2.doubleValue();
    Number number3 = appFunctionData.getDouble("remainingValue");
    if (number3 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    double remainingValue = (double) number3.doubleValue();
    // percentage is written with putInt, so it is read with getInt and unboxed through intValue
    // rather than as a double.
    Number number4 = appFunctionData.getInt("percentage");
    if (number4 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    int percentage = (int) number4.intValue();
    String unit = appFunctionData.getString("unit");
    if (unit == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The null check must come before the unboxing below, because unboxing a null Boolean would
    // throw NullPointerException instead of the intended IllegalArgumentException.
    Boolean boolean_ = appFunctionData.getBoolean("goalReached");
    if (boolean_ == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    boolean goalReached = (boolean) boolean_;
    String coachingMessage = appFunctionData.getString("coachingMessage");
    if (coachingMessage == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The arguments follow the constructor order. Swapping two of the four doubles would still
    // compile but would silently mix up the values.
    return new LogCupResult(cupName, loggedAmount, consumedValue, goalValue, remainingValue, percentage, unit, goalReached, coachingMessage);
  }

  @Override
  public AppFunctionData toAppFunctionData(LogCupResult logCupResult) {
    // Every getter result is stored under the same key that fromAppFunctionData reads, so a built
    // result reads back into an equal LogCupResult.
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.cups.LogCupResult");
    builder.putString("cupName", logCupResult.getCupName());
    builder.putDouble(logCupResult.getLoggedAmount(), "loggedAmount");
    builder.putDouble(logCupResult.getConsumedValue(), "consumedValue");
    builder.putDouble(logCupResult.getGoalValue(), "goalValue");
    builder.putDouble(logCupResult.getRemainingValue(), "remainingValue");
    builder.putInt(logCupResult.getPercentage(), "percentage");
    builder.putString("unit", logCupResult.getUnit());
    builder.putBoolean("goalReached", logCupResult.getGoalReached());
    builder.putString("coachingMessage", logCupResult.getCoachingMessage());
    return builder.build();
  }

}
