/*
 * Immutable value for one cup, holding its name, size, unit, drinkType and color, with equals,
 * hashCode and toString all based on those fields. $CupInfoFactory constructs it when reading
 * AppFunctionData and reads its getters when writing.
 */
package com.ralvotia.waterminder.appfunctions.cups;

import java.util.Objects;

public final class CupInfo {
  public final String name;

  public final double size;

  public final String unit;

  public final String drinkType;

  public final String color;

  /**
   * No argument is checked, so nulls are accepted here. Absent values are rejected only by the
   * factory on read.
   */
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
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof CupInfo)) return false;
    CupInfo that = (CupInfo) other;
    // size is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0. This
    // agrees with the boxed Double that Objects.hash uses, so equal objects share a hash.
    return Objects.equals(name, that.name)
      && Double.compare(size, that.size) == 0
      && Objects.equals(unit, that.unit)
      && Objects.equals(drinkType, that.drinkType)
      && Objects.equals(color, that.color);
  }

  @Override
  public final int hashCode() {
    // Fields are folded in declaration order with multiplier 31, like a Kotlin data class.
    return Objects.hash(name, size, unit, drinkType, color);
  }

  @Override
  public final String toString() {
    // For example, a cup with name "Mug", size 250, unit "ml", drinkType "water" and color "blue"
    // prints as CupInfo(name=Mug, size=250.0, unit=ml, drinkType=water, color=blue).
    return "CupInfo(name=" + name + ", size=" + size + ", unit=" + unit + ", drinkType=" + drinkType + ", color=" + color + ")";
  }
}
