/*
 * Maps WaterUnitInfo to and from AppFunctionData under its qualified name, using the string keys
 * unit, unitName and coachingMessage. Reading runs the data through getAppFunctionDataWithSpec
 * with that name. It then checks each key in that order and throws IllegalArgumentException at the
 * first null, so a result always has three non-null strings. Writing puts the same keys into a
 * builder for the same name.
 */
package com.ralvotia.waterminder.appfunctions.profile;

import unnamed.AppFunctionDocumentBuilder;
import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionSerializer;
import unnamed.MultiHandler;

/**
 * Maps WaterUnitInfo to and from AppFunctionData. All three fields are strings, and every one is
 * required.
 */
public final class $WaterUnitInfoFactory implements AppFunctionSerializer {
   public static final int $stable = 0;

   @Override
   public final AppFunctionData toAppFunctionData(Object obj) {
      // Casts first, so any other type throws ClassCastException.
      return toAppFunctionData((WaterUnitInfo) obj);
   }

   @Override
   public final WaterUnitInfo fromAppFunctionData(AppFunctionData data) {
      data = this.getAppFunctionDataWithSpec(data, "com.ralvotia.waterminder.appfunctions.profile.WaterUnitInfo");
      // With three required strings, the first null stops the read; later keys are not examined.
      String unit = data.getString("unit");
      if (unit == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      String unitName = data.getString("unitName");
      if (unitName == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      String coachingMessage = data.getString("coachingMessage");
      if (coachingMessage == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // The three strings are all the same type, so a swapped unit and unitName would compile; the
      // order here matches the constructor.
      return new WaterUnitInfo(unit, unitName, coachingMessage);
   }

   @Override
   public final AppFunctionDocumentBuilder getAppFunctionDataBuilder(String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataBuilder(qualifiedName);
   }

   @Override
   public final AppFunctionData getAppFunctionDataWithSpec(AppFunctionData data, String qualifiedName) {
      return AppFunctionSerializer.super.getAppFunctionDataWithSpec(data, qualifiedName);
   }

   public final AppFunctionData toAppFunctionData(WaterUnitInfo obj) {
      AppFunctionDocumentBuilder builder = this.getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.profile.WaterUnitInfo");
      // All keys are written with key first; every value here is a string, so no putDouble
      // ordering applies.
      builder.putString("unit", obj.getUnit());
      builder.putString("unitName", obj.getUnitName());
      builder.putString("coachingMessage", obj.getCoachingMessage());
      return builder.build();
   }
}
