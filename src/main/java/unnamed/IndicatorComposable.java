/*
 * Composable lambda object that, when called with a composer and a changed mask, forwards its
 * captured size, modifier, colour, width and two int values to one of three functions chosen by
 * kind. Kind 0 calls DividerKt.a, kind 1 calls the Material ProgressIndicatorKt.d, and other kinds
 * call the Material 3 ProgressIndicatorKt.b.
 */
package unnamed;

import androidx.compose.material.DividerKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IndicatorComposable implements Function2 {
  public final float size;
  
  public final Modifier modifier;
  
  /**
   * Compose colour kept in its packed long form and passed through unchanged.
   */
  public final long color;
  
  public final float width;
  
  public final int flags;
  
  public final int changed;
  
  /**
   * Fixes kind at 0 and takes modifier first. The other constructor takes size first plus an
   * explicit kind.
   */
  public IndicatorComposable(Modifier modifier, long color, float size, float width, int flags, int changed) {
    this.kind = 0;
    this.modifier = modifier;
    this.color = color;
    this.size = size;
    this.width = width;
    this.flags = flags;
    this.changed = changed;
  }
  
  public final int kind;
  
  @Override
  public final Object invoke(Object composerValue, Object changedValue) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerValue;
        // changedValue must be an Integer, because unboxing null throws NullPointerException.
        int intValue = (Integer) changedValue;
        return DividerKt.a(size, modifier, color, width, flags, changed, composer, intValue);
      }
      case 1: {
        Composer composer = (Composer) composerValue;
        int intValue = (Integer) changedValue;
        return ProgressIndicatorKt.d(size, modifier, color, width, flags, changed, composer, intValue);
      }
      default: {
        Composer composer = (Composer) composerValue;
        int intValue = (Integer) changedValue;
        return androidx.compose.material3.ProgressIndicatorKt.b(size, modifier, color, width, flags, changed, composer, intValue);
      }
    }
  }
  
  public IndicatorComposable(float size, Modifier modifier, long color, float width, int flags, int changed, int kind) {
    this.kind = kind;
    this.size = size;
    this.modifier = modifier;
    this.color = color;
    this.width = width;
    this.flags = flags;
    this.changed = changed;
  }
}
