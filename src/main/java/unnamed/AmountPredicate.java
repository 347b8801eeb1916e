/*
 * Wraps one of three AmountFormats character checks as an IntPredicate, picked by the variant set
 * at construction.
 */
package unnamed;

import com.superwall.sdk.contrib.threeteen.AmountFormats;

public final class AmountPredicate implements AmountFormats.IntPredicate {
  public final int variant;

  public AmountPredicate(int variant) {
    this.variant = variant;
  }

  @Override
  public final boolean test(int ch) {
    // 0 selects c, 1 selects a, and any other value selects b.
    switch (variant) {
      case 0:
        return AmountFormats.c(ch);
      case 1:
        return AmountFormats.a(ch);
      default:
        return AmountFormats.b(ch);
    }
  }
}
