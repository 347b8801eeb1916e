/*
 * Converts CupInfo to and from AppFunctionData under the schema name
 * "com.ralvotia.waterminder.appfunctions.cups.CupInfo", using five keys: name, size, unit,
 * drinkType and color. toAppFunctionData writes through getAppFunctionDataBuilder, and
 * fromAppFunctionData reads through getAppFunctionDataWithSpec. Both of these only forward to the
 * AppFunctionSerializer defaults. The schema name and key strings must match in both directions,
 * or data written here cannot be read back.
 */
package com.ralvotia.waterminder.appfunctions.cups;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;

public final class $CupInfoFactory implements AppFunctionSerializer<CupInfo> {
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
  public CupInfo fromAppFunctionData(AppFunctionData appFunctionResult) {
    // Reading uses the same schema name that toAppFunctionData writes with, so the spec applied on
    // read matches the one used on write.
    AppFunctionData appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.cups.CupInfo");
    String name = appFunctionData.getString("name");
    // Each field is checked right after it is read. The first absent key, in the order name, size,
    // unit, drinkType, color, throws IllegalArgumentException, and the keys after it are never
    // read.
    if (name == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    Number number = appFunctionData.getDouble("size");
    if (number == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The boxed Number was checked for null above, so unboxing it to the primitive the CupInfo
    // constructor needs cannot fail here.
    double size = (double) number.doubleValue();
    String unit = appFunctionData.getString("unit");
    if (unit == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    String drinkType = appFunctionData.getString("drinkType");
    if (drinkType == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    String color = appFunctionData.getString("color");
    if (color == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    return new CupInfo(name, size, unit, drinkType, color);
  }

  @Override
  public AppFunctionData toAppFunctionData(CupInfo cupInfo) {
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.cups.CupInfo");
    builder.putString("name", cupInfo.getName());
    // putDouble takes the value before the key, the reverse of the putString argument order on the
    // lines around it.
    builder.putDouble(cupInfo.getSize(), "size");
    builder.putString("unit", cupInfo.getUnit());
    builder.putString("drinkType", cupInfo.getDrinkType());
    builder.putString("color", cupInfo.getColor());
    return builder.build();
  }

}
