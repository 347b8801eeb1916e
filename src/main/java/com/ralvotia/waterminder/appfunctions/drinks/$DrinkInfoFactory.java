/*
 * Writes DrinkInfo into AppFunctionData and reads it back under the schema name
 * "com.ralvotia.waterminder.appfunctions.drinks.DrinkInfo". It uses the keys name, drinkId,
 * hydrationFactor, caffeineValue and color. The two directions must keep the same schema name and
 * keys. On read, each key is required, and the first one missing stops the conversion with
 * IllegalArgumentException.
 */
package com.ralvotia.waterminder.appfunctions.drinks;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;

/**
 * Factory for converting DrinkInfo to and from app function data.
 */
public final class $DrinkInfoFactory implements AppFunctionSerializer<DrinkInfo> {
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
  public DrinkInfo fromAppFunctionData(AppFunctionData appFunctionResult) {
    // The schema name matches the one toAppFunctionData builds with; a mismatch would make the
    // spec on read differ from the one on write.
    AppFunctionData appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.drinks.DrinkInfo");
    String name = appFunctionData.getString("name");
    if (name == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    String drinkId = appFunctionData.getString("drinkId");
    if (drinkId == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // Both numeric fields are read with getDouble and null-checked before unboxing, in the order
    // hydrationFactor then caffeineValue.
    Number number = appFunctionData.getDouble("hydrationFactor");
    if (number == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    double hydrationFactor = (double) number.doubleValue();
    Number number1 = appFunctionData.getDouble("caffeineValue");
    if (number1 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    double caffeineValue = (double) number1.doubleValue();
    String color = appFunctionData.getString("color");
    if (color == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The constructor order is name, drinkId, hydrationFactor, caffeineValue, color. Swapping the
    // two strings or the two doubles would compile but exchange their values.
    return new DrinkInfo(name, drinkId, hydrationFactor, caffeineValue, color);
  }

  @Override
  public AppFunctionData toAppFunctionData(DrinkInfo drinkInfo) {
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.drinks.DrinkInfo");
    builder.putString("name", drinkInfo.getName());
    builder.putString("drinkId", drinkInfo.getDrinkId());
    // putDouble takes the value first and the key second, unlike putString.
    builder.putDouble(drinkInfo.getHydrationFactor(), "hydrationFactor");
    builder.putDouble(drinkInfo.getCaffeineValue(), "caffeineValue");
    builder.putString("color", drinkInfo.getColor());
    return builder.build();
  }

}
