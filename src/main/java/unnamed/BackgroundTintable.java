package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Implemented by views whose background tint list and tint mode can be set and read.
 */
public interface BackgroundTintable {

  void setSupportBackgroundTintList(ColorStateList tint);

  ColorStateList getSupportBackgroundTintList();

  /**
   * The mode sets how the tint list blends with the background.
   */
  void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);

  PorterDuff.Mode getSupportBackgroundTintMode();
}
