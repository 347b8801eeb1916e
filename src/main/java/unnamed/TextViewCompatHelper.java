/*
 * Static wrappers around the TextView auto-size and font-variation methods added in API level 26;
 * each forwards its arguments and returns the platform result unchanged.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewCompatHelper {

  public static void setAutoSizeUniform(TextView view, int min, int max, int step, int unit) {
    view.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, unit);
  }

  public static void setAutoSizePresetSizes(TextView view, int[] sizes, int unit) {
    view.setAutoSizeTextTypeUniformWithPresetSizes(sizes, unit);
  }

  public static int getAutoSizeGranularity(TextView textView) {
    return textView.getAutoSizeStepGranularity();
  }

  public static boolean setFontVariation(TextView textView, String variationSettings) {
    return textView.setFontVariationSettings(variationSettings);
  }
}
