/*
 * Four scope levels whose int codes 0 to 3 equal their ordinals.
 */
package unnamed;

public enum ScopeLevel {
  NONE(0),
  SDK(1),
  GLOBAL(2),
  COMBINED(3);

  private final int code;

  ScopeLevel(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

}
