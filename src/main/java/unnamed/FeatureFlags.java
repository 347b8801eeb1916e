package unnamed;

public abstract class FeatureFlags {

  /**
   * Evaluated on first read. Unboxing fails unless the value is a non-null Boolean.
   */
  public static final LazyValue featureFlag = new LazyValue(new LazyProvider(22));

  public static boolean isEnabled() {
    return (boolean) featureFlag.getValue();
  }
}
