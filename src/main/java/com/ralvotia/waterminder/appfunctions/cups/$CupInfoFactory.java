package com.ralvotia.waterminder.appfunctions.cups;

import unnamed.AppFunctionDocumentBuilder;
import unnamed.AppFunctionResult;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

/**
 * Factory for converting CupInfo to and from app function data.
 */
public final class $CupInfoFactory implements AppFunctionSerializer<CupInfo> {
  /**
   * Factory for converting CupInfo to and from app function data.
   */
  public static final int $stable = 0;

  @Override
  public AppFunctionDocumentBuilder getAppFunctionDataBuilder(String schemaName) {
    return AppFunctionSerializer.super.getAppFunctionDataBuilder(schemaName);
  }

  @Override
  public AppFunctionResult getAppFunctionDataWithSpec(AppFunctionResult appFunctionResult,
      String schemaName) {
    return AppFunctionSerializer.super.getAppFunctionDataWithSpec(appFunctionResult, schemaName);
  }

  @Override
  public CupInfo fromAppFunctionData(AppFunctionResult appFunctionResult) {
    // The schema name must match the one used in toAppFunctionData, or data written by this class
    // will not be read back as a CupInfo.
    AppFunctionResult appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.cups.CupInfo");
    String name = appFunctionData.getString("name");
    // Every field is required. The first missing one ends decoding, so no CupInfo is ever built
    // from partial data.
    if (name == null) {
      MultiHandler.fail("Required value was null.");
      return null;
    }
    Number number = appFunctionData.getDouble("size");
    if (number == null) {
      MultiHandler.fail("Required value was null.");
      return null;
    }
    // The stored value arrives as a Number and is turned into a primitive double before
    // construction.
    double size = (double) number.doubleValue();
    String unit = appFunctionData.getString("unit");
    if (unit == null) {
      MultiHandler.fail("Required value was null.");
      return null;
    }
    String drinkType = appFunctionData.getString("drinkType");
    if (drinkType == null) {
      MultiHandler.fail("Required value was null.");
      return null;
    }
    String color = appFunctionData.getString("color");
    if (color == null) {
      MultiHandler.fail("Required value was null.");
      return null;
    }
    return new CupInfo(name, size, unit, drinkType, color);
  }

  @Override
  public AppFunctionResult toAppFunctionData(CupInfo cupInfo) {
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.cups.CupInfo");
    builder.putString("name", cupInfo.getName());
    // putDouble takes the value first and the key second, the reverse of putString.
    builder.putDouble(cupInfo.getSize(), "size");
    builder.putString("unit", cupInfo.getUnit());
    builder.putString("drinkType", cupInfo.getDrinkType());
    builder.putString("color", cupInfo.getColor());
    return builder.build();
  }

}
