package com.ralvotia.waterminder.appfunctions.drinks;

import unnamed.ComposeTraceUtils;
import unnamed.DateUtils3;
import unnamed.GeneratedUtils;
import unnamed.StringUtils;

/**
 * Immutable value holder for one drink. All fields are final and are set only in the constructor.
 */
public final class DrinkInfo {
  public final String name;

  public final String drinkId;

  public final double hydrationFactor;

  public final double caffeineValue;

  public final String color;

  public DrinkInfo(final String name, final String drinkId,
      final double hydrationFactor, final double caffeineValue,
      final String color) {
    this.name = name;
    this.drinkId = drinkId;
    this.hydrationFactor = hydrationFactor;
    this.caffeineValue = caffeineValue;
    this.color = color;
  }

  public final String getName() {
    return name;
  }

  public final String getDrinkId() {
    return drinkId;
  }

  public final double getHydrationFactor() {
    return hydrationFactor;
  }

  public final double getCaffeineValue() {
    return caffeineValue;
  }

  public final String getColor() {
    return color;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DrinkInfo)) {
      return false;
    }
    DrinkInfo info = (DrinkInfo) o;
    // Fields are checked in declaration order, and the first mismatch returns false. The strings
    // go through DateUtils3.areEqual. The doubles use Double.compare, so a caffeineValue of 0.0
    // and one of -0.0 are unequal.
    if (!DateUtils3.areEqual(name, info.name)) {
      return false;
    }
    if (!DateUtils3.areEqual(drinkId, info.drinkId)) {
      return false;
    }
    if (Double.compare(hydrationFactor, info.hydrationFactor) != 0) {
      return false;
    }
    if (Double.compare(caffeineValue, info.caffeineValue) != 0) {
      return false;
    }
    if (!DateUtils3.areEqual(color, info.color)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // name and color are dereferenced here, so hashCode requires both to be non-null. Fields are
    // folded in declaration order with multiplier 31, and any field added to equals must be added
    // here too.
    int result = ComposeTraceUtils.mixDouble(ComposeTraceUtils.mixDouble(
        GeneratedUtils.mixString(name.hashCode() * 31, 31, drinkId), 31, hydrationFactor), 31, caffeineValue);
    return color.hashCode() + result;
  }

  @Override
  public final String toString() {
    // Produces text such as DrinkInfo(name=..., drinkId=..., hydrationFactor=1.0,
    // caffeineValue=0.0, color=...), with doubles in Java's default text form.
    StringBuilder builder = StringUtils.newBuilder("DrinkInfo(name=", name, ", drinkId=", drinkId, ", hydrationFactor=")
        .append(hydrationFactor)
        .append(", caffeineValue=").append(caffeineValue).append(", color=");
    return GeneratedUtils.appendAndToString(color, ")", builder);
  }
}
