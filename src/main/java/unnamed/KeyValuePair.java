/*
 * Immutable pair of strings whose key goes through ChannelMasks.normalize at construction, with
 * equality and hashing based on both the key and the value.
 */
package unnamed;

import java.util.Objects;

public final class KeyValuePair {

  public final String key;
  public final String value;

  public KeyValuePair(String key, String value) {
    this.key = ChannelMasks.normalize(key);
    this.value = value;
  }

  static {
    // Reading the field makes sure ChannelMasks is initialized first.
    String label = ChannelMasks.label;
  }

  /**
   * Integer.toString in radix 36 turns 0 and 1 into "0" and "1".
   */
  public static final String ZERO_KEY = Integer.toString(0, Character.MAX_RADIX);
  public static final String ONE_KEY = Integer.toString(1, Character.MAX_RADIX);

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && KeyValuePair.class == o.getClass()) {
      KeyValuePair that = (KeyValuePair) o;
      // Objects.equals accepts null in either field.
      return Objects.equals(this.key, that.key) && Objects.equals(this.value, that.value);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // A null value throws NullPointerException here, while a null key contributes 0.
    int result = value.hashCode();
    result = 31 * result + (key != null ? key.hashCode() : 0);
    return result;
  }
}
