/*
 * Writes LogDrinkResult into AppFunctionData and rebuilds it from there, using nine keys. The cups
 * result carries the same keys except that drinkName stands where cupName does. The amounts
 * loggedAmount, consumedValue, goalValue and remainingValue are doubles, percentage is an int, and
 * goalReached is a boolean. Reading checks each key in constructor order and throws
 * IllegalArgumentException on the first absent one. Writing must use the same schema name and keys
 * for a round trip to yield an equal value.
 */
package com.ralvotia.waterminder.appfunctions.drinks;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;

/**
 * Factory for converting LogDrinkResult to and from app function data.
 */
public final class $LogDrinkResultFactory implements AppFunctionSerializer<LogDrinkResult> {
  public static final int $stable = 0;

  @Override
  public AppFunctionDocumentBuilder getAppFunctionDataBuilder(String schemaName) {
    // Forwards to the interface default; toAppFunctionData gets its builder here with the
    // LogDrinkResult schema name.
    return AppFunctionSerializer.super.getAppFunctionDataBuilder(schemaName);
  }

  @Override
  public AppFunctionData getAppFunctionDataWithSpec(AppFunctionData appFunctionResult,
      String schemaName) {
    return AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionResult, schemaName);
  }

  @Override
  public LogDrinkResult fromAppFunctionData(AppFunctionData appFunctionResult) {
    // The schema name matches the one used in toAppFunctionData, so results written by this
    // factory are read against the same spec.
    AppFunctionData appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.drinks.LogDrinkResult");
    String drinkName = appFunctionData.getString("drinkName");
    if (drinkName == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // Each double is read with getDouble, null-checked, then unboxed. The check must come first,
    // because calling doubleValue on null would throw NullPointerException instead.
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
    // percentage is stored with putInt, so it is read back with getInt.
    Number number4 = appFunctionData.getInt("percentage");
    if (number4 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    int percentage = (int) number4.intValue();
    String unit = appFunctionData.getString("unit");
    if (unit == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The null check guards the unboxing on the next lines; without it, an absent goalReached
    // would fail with NullPointerException.
    Boolean boolean_ = appFunctionData.getBoolean("goalReached");
    if (boolean_ == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    boolean goalReached = (boolean) boolean_;
    String coachingMessage = appFunctionData.getString("coachingMessage");
    if (coachingMessage == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The arguments must follow the constructor order exactly. The four doubles are adjacent, so a
    // swap among them would not be caught by the compiler.
    return new LogDrinkResult(drinkName, loggedAmount, consumedValue, goalValue, remainingValue, percentage, unit, goalReached, coachingMessage);
  }

  @Override
  public AppFunctionData toAppFunctionData(LogDrinkResult logDrinkResult) {
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.drinks.LogDrinkResult");
    builder.putString("drinkName", logDrinkResult.getDrinkName());
    // putDouble, putInt and putBoolean take the value before the key, while putString takes the
    // key first, as on the lines above and below.
    builder.putDouble(logDrinkResult.getLoggedAmount(), "loggedAmount");
    builder.putDouble(logDrinkResult.getConsumedValue(), "consumedValue");
    builder.putDouble(logDrinkResult.getGoalValue(), "goalValue");
    builder.putDouble(logDrinkResult.getRemainingValue(), "remainingValue");
    builder.putInt(logDrinkResult.getPercentage(), "percentage");
    builder.putString("unit", logDrinkResult.getUnit());
    builder.putBoolean("goalReached", logDrinkResult.getGoalReached());
    builder.putString("coachingMessage", logDrinkResult.getCoachingMessage());
    return builder.build();
  }

}
