package com.ralvotia.waterminder.appfunctions.cups;

import unnamed.ComposeTraceUtils;
import unnamed.DateUtils3;
import unnamed.GeneratedUtils;
import unnamed.SqlBuilder;
import unnamed.StringFormatter;

/**
 * Immutable value holder for one cup. All fields are final and are set only in the constructor.
 */
public final class CupInfo {
  public final String name;

  public final double size;

  public final String unit;

  public final String drinkType;

  public final String color;

  public CupInfo(final String name, final double size,
      final String unit, final String drinkType,
      final String color) {
    this.name = name;
    this.size = size;
    this.unit = unit;
    this.drinkType = drinkType;
    this.color = color;
  }

  public final String getName() {
    return name;
  }

  public final double getSize() {
    return size;
  }

  public final String getUnit() {
    return unit;
  }

  public final String getDrinkType() {
    return drinkType;
  }

  public final String getColor() {
    return color;
  }

  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o instanceof CupInfo) {
        CupInfo info = (CupInfo) o;
        // name and color are compared through DateUtils3.areEqual, but unit and drinkType are
        // dereferenced, so equals expects those two to be non-null. Double.compare(0.0, -0.0) is
        // not 0, so those two sizes make unequal cups.
        if (DateUtils3.areEqual(name, info.name) && Double.compare(size, info.size) == 0
            && unit.equals(info.unit) && drinkType.equals(info.drinkType)
            && DateUtils3.areEqual(color, info.color)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order with multiplier 31. A field added to equals must also
    // be added here.
    int result = GeneratedUtils.mixString(GeneratedUtils.mixString(
        ComposeTraceUtils.mixDouble(name.hashCode() * 31, 31, size), 31, unit), 31, drinkType);
    return color.hashCode() + result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("CupInfo(name=");
    builder.append(name);
    builder.append(", size=");
    builder.append(size);
    SqlBuilder.appendAll(builder, ", unit=", unit, ", drinkType=", drinkType);
    return StringFormatter.appendAndToString(", color=", color, ")", builder);
  }
}
