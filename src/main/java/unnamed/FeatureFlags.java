package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class FeatureFlags {

  /**
   * Evaluated on first read. Unboxing fails unless the value is a non-null Boolean.
   */
  public static final Lazy featureFlag = LazyKt.lazy(new LazyProvider(22));

  public static boolean isEnabled() {
    return (boolean) featureFlag.getValue();
  }

  /**
   * Reads a stored boolean setting of the app; an unset key gives defaultValue.
   */
  public static boolean getBooleanFlag(AppContextHolder owner, String key, boolean defaultValue) {
    return AppPreferences.getPreferences().getBoolean(key, defaultValue);
  }
}
