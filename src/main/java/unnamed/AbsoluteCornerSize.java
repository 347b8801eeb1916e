/*
 * Supplies a corner size that ignores the bounds it is measured against, and compares, hashes and
 * prints by that single float value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** A corner size that is the same absolute value whatever the bounds. */
public final class AbsoluteCornerSize implements RectRatioMeasurer {

  public final float cornerSize;

  public AbsoluteCornerSize(float cornerSize) {
    this.cornerSize = cornerSize;
  }

  @Override
  public final float measureRatio(RectF bounds) {
    // The bounds are never read, so a null or empty rectangle still yields the stored size.
    return cornerSize;
  }

  public float getCornerSize() {
    return cornerSize;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AbsoluteCornerSize)) {
      return false;
    }

    AbsoluteCornerSize that = (AbsoluteCornerSize) o;

    // This is a float comparison, so a NaN size equals only the same instance.
    return cornerSize == that.cornerSize;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {cornerSize});
  }

  @Override
  public final String toString() {
    // Example: a size of 4.5 prints as "4.5px".
    return getCornerSize() + "px";
  }
}
