/*
 * Factory for UUID values that returns the shared NIL constant when both longs are zero and a new
 * value otherwise. It also exposes the lexical-order comparator.
 */
package unnamed;

import java.util.Comparator;

public final class RangeFactory {
  @ApiMarker
  public static void getLEXICAL_ORDER$annotations() {}
  
  public final UuidValue create(long first, long second) {
    UuidValue value;
    if (first == 0L && second == 0L) {
      value = getNIL();
    } else {
      value = new UuidValue(first, second);
    } 
    return value;
  }
  
  public final Comparator<UuidValue> getLEXICAL_ORDER() {
    return Comparators.uuidLexicalOrder;
  }
  
  public final UuidValue getNIL() {
    return UuidValue.NIL;
  }
}
