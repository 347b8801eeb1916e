/*
 * Reads the integer indexing type from the wrapped property config, returning 0 when there are no
 * integer indexing settings.
 */
package unnamed;

public final class IntegerIndexingTypeProvider extends PropertyConfigWrapper {
  public int getIndexingType() {
    IntegerIndexingSettings integerIndexingConfigParcel = propertyConfig.getIntegerIndexingConfigParcel();
    return integerIndexingConfigParcel == null ? 0 : integerIndexingConfigParcel.getIndexingType();
  }

  public IntegerIndexingTypeProvider(PropertyConfigSource config) {
    super(config);
  }
}
