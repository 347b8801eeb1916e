/*
 * Writes UndoDrinkResult into AppFunctionData and rebuilds it from there, using ten keys. These
 * are the removed flag, the removed drink's name and amount, the consumed, goal and remaining
 * values, an int percentage, the unit, a goalReached flag and a coaching message. Both directions
 * use one schema name and one set of key strings. Every key is required on read, including
 * removedDrinkName and removedAmount when removed is false. The first absent key throws
 * IllegalArgumentException.
 */
package com.ralvotia.waterminder.appfunctions.drinks;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;

/**
 * Factory for converting UndoDrinkResult to and from app function data.
 */
public final class $UndoDrinkResultFactory implements AppFunctionSerializer<UndoDrinkResult> {
  public static final int $stable = 0;

  @Override
  public AppFunctionDocumentBuilder getAppFunctionDataBuilder(String schemaName) {
    // This only forwards to the interface default, so builders are made exactly as
    // AppFunctionSerializer defines them.
    return AppFunctionSerializer.super.getAppFunctionDataBuilder(schemaName);
  }

  @Override
  public AppFunctionData getAppFunctionDataWithSpec(AppFunctionData appFunctionResult,
      String schemaName) {
    return AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionResult, schemaName);
  }

  @Override
  public UndoDrinkResult fromAppFunctionData(AppFunctionData appFunctionResult) {
    // This uses the same schema name as toAppFunctionData, so a written result is read back
    // against the same spec.
    AppFunctionData appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.drinks.UndoDrinkResult");
    // removed is the first key checked, so a payload missing every key fails here before anything
    // else is read.
    Boolean boolean_ = appFunctionData.getBoolean("removed");
    if (boolean_ == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    boolean removed = (boolean) boolean_;
    // Reading does not depend on removed. removedDrinkName must be present even when removed is
    // false, or this throws.
    String removedDrinkName = appFunctionData.getString("removedDrinkName");
    if (removedDrinkName == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // removedAmount and the three values after it are doubles, read with getDouble and
    // null-checked before unboxing.
    Number number = appFunctionData.getDouble("removedAmount");
    if (number == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    double removedAmount = (double) number.doubleValue();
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
    // percentage is written with putInt, so it is read with getInt and unboxed through intValue.
    Number number4 = appFunctionData.getInt("percentage");
    if (number4 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    int percentage = (int) number4.intValue();
    String unit = appFunctionData.getString("unit");
    if (unit == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // This is a second boolean local, so it does not reuse the variable that already holds
    // removed.
    Boolean boolean_2 = appFunctionData.getBoolean("goalReached");
    if (boolean_2 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    boolean goalReached = (boolean) boolean_2;
    String coachingMessage = appFunctionData.getString("coachingMessage");
    if (coachingMessage == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The ten arguments follow the constructor order. The four doubles and the two booleans are
    // each adjacent, so a swap within either group would compile and still be wrong.
    return new UndoDrinkResult(removed, removedDrinkName, removedAmount, consumedValue, goalValue, remainingValue, percentage, unit, goalReached, coachingMessage);
  }

  @Override
  public AppFunctionData toAppFunctionData(UndoDrinkResult undoDrinkResult) {
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.drinks.UndoDrinkResult");
    // Writes go in the same key order as reads. Changing the order is harmless, but each key
    // string must stay identical to the one read above.
    builder.putBoolean("removed", undoDrinkResult.getRemoved());
    builder.putString("removedDrinkName", undoDrinkResult.getRemovedDrinkName());
    builder.putDouble(undoDrinkResult.getRemovedAmount(), "removedAmount");
    builder.putDouble(undoDrinkResult.getConsumedValue(), "consumedValue");
    builder.putDouble(undoDrinkResult.getGoalValue(), "goalValue");
    builder.putDouble(undoDrinkResult.getRemainingValue(), "remainingValue");
    builder.putInt(undoDrinkResult.getPercentage(), "percentage");
    builder.putString("unit", undoDrinkResult.getUnit());
    builder.putBoolean("goalReached", undoDrinkResult.getGoalReached());
    builder.putString("coachingMessage", undoDrinkResult.getCoachingMessage());
    return builder.build();
  }

}
