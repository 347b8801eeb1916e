/*
 * Immutable description of one drink, holding its name, drinkId, hydrationFactor, caffeineValue
 * and color. Equality, hashing and the text form are all based on those five fields.
 * $DrinkInfoFactory creates it from AppFunctionData and writes it back through the getters.
 */
package com.ralvotia.waterminder.appfunctions.drinks;

import java.util.Objects;

public final class DrinkInfo {
  public final String name;

  public final String drinkId;

  public final double hydrationFactor;

  public final double caffeineValue;

  public final String color;

  /**
   * No argument is checked, so null strings or any double, including NaN, are stored as given.
   * Only the factory rejects absent values, and only on read.
   */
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
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof DrinkInfo)) return false;
    DrinkInfo that = (DrinkInfo) other;
    // The two doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0. This
    // matches the boxed Double equality that Objects.hash relies on in hashCode.
    return Objects.equals(name, that.name)
      && Objects.equals(drinkId, that.drinkId)
      && Double.compare(hydrationFactor, that.hydrationFactor) == 0
      && Double.compare(caffeineValue, that.caffeineValue) == 0
      && Objects.equals(color, that.color);
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
    return Objects.hash(name, drinkId, hydrationFactor, caffeineValue, color);
  }

  @Override
  public final String toString() {
    // For example, name "Tea", drinkId "tea", hydrationFactor 0.9, caffeineValue 30 and color
    // "amber" print as DrinkInfo(name=Tea, drinkId=tea, hydrationFactor=0.9, caffeineValue=30.0,
    // color=amber).
    return "DrinkInfo(name=" + name + ", drinkId=" + drinkId + ", hydrationFactor=" + hydrationFactor + ", caffeineValue=" + caffeineValue + ", color=" + color + ")";
  }
}
