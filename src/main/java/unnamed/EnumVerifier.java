/*
 * Checks whether an integer is a known value of one of twelve enum types, picked by the number
 * each shared instance was built with. matches is true when that enum's forNumber lookup returns a
 * constant.
 */
package unnamed;

public final class EnumVerifier implements IndexPredicate {

  public static final EnumVerifier verifier0 = new EnumVerifier(0);
  public static final EnumVerifier verifier1 = new EnumVerifier(1);
  public static final EnumVerifier verifier2 = new EnumVerifier(2);
  public static final EnumVerifier verifier3 = new EnumVerifier(3);
  public static final EnumVerifier verifier4 = new EnumVerifier(4);
  public static final EnumVerifier verifier5 = new EnumVerifier(5);
  public static final EnumVerifier verifier6 = new EnumVerifier(6);
  public static final EnumVerifier verifier7 = new EnumVerifier(7);
  public static final EnumVerifier verifier8 = new EnumVerifier(8);
  public static final EnumVerifier verifier9 = new EnumVerifier(9);
  public static final EnumVerifier verifier10 = new EnumVerifier(10);
  public static final EnumVerifier verifier11 = new EnumVerifier(11);
  /**
   * Picks the enum in matches: 0 through 10 each have their own case, while 11 or any other number
   * falls to the default case and checks CompositeOperator.
   */
  public final int number;

  public EnumVerifier(int number) {
    this.number = number;
  }

  @Override
  public final boolean matches(int n) {
    switch (this.number) {
      // For example, verifier11.matches(n) lands here, so it accepts exactly the numbers for which
      // CompositeOperator.forNumber returns non-null.
      default: {
        return CompositeOperator.forNumber(n) != null;
      }
      case 10: {
        return SortDirection.forNumber(n) != null;
      }
      case 9: {
        return UnaryOperator.forNumber(n) != null;
      }
      case 8: {
        return FilterOperator.forNumber(n) != null;
      }
      case 7: {
        return TargetChangeType.forNumber(n) != null;
      }
      case 6: {
        return NullValueType.forNumber(n) != null;
      }
      case 5: {
        return QueryState.forNumber(n) != null;
      }
      case 4: {
        return QueryScope.forNumber(n) != null;
      }
      case 3: {
        return ArrayConfig.forNumber(n) != null;
      }
      case 2: {
        return FieldOrder.forNumber(n) != null;
      }
      case 1: {
        return ServerValueType.forNumber(n) != null;
      }
      case 0:
        return ChangeKind.forNumber(n) != null;
    }
  }
}
