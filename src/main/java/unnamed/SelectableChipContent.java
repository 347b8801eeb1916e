/*
 * Captures every argument of a selectable chip call so the call can be replayed later as a
 * two-argument function taking a Composer and a boxed int. Kind 0 replays the stored values into
 * ChipKt.l, and any other kind replays them into ChipKt.j; both receive the same fields in the
 * same order, followed by the composer and the int. Nothing is computed or checked here, so the
 * three stored flag ints reach the chip call exactly as they were given.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class SelectableChipContent implements SuspendFunction2 {
  public final int kind;
  public final Shape shape;
  public final SelectableChipColors colors;
  public final boolean selected;
  public final Function0 onClick;
  public final SuspendFunction2 label;
  public final Modifier modifier;
  public final boolean enabled;
  public final SuspendFunction2 leadingIcon;
  public final SuspendFunction2 trailingIcon;
  public final SelectableChipElevation elevation;
  public final BorderStroke border;
  public final MutableInteractionSource interactionSource;
  /**
   * changedFlags holds the $dirty argument, changedFlags2 holds $changed and changedFlags3 holds
   * $changed1, and invoke passes them on in that same order.
   */
  public final int changedFlags;
  public final int changedFlags2;
  public final int changedFlags3;

  /**
   * kind comes last in the parameter list but decides which chip call invoke makes; every other
   * argument is stored as given, with no null checks.
   */
  public SelectableChipContent(
      boolean selected,
      Function0 onClick,
      SuspendFunction2 label,
      Modifier modifier,
      boolean enabled,
      SuspendFunction2 leadingIcon,
      SuspendFunction2 trailingIcon,
      Shape shape,
      SelectableChipColors colors,
      SelectableChipElevation elevation,
      BorderStroke border,
      MutableInteractionSource interactionSource,
      int $dirty,
      int $changed,
      int $changed1,
      int kind) {
    this.kind = kind;
    this.selected = selected;
    this.onClick = onClick;
    this.label = label;
    this.modifier = modifier;
    this.enabled = enabled;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.shape = shape;
    this.colors = colors;
    this.elevation = elevation;
    this.border = border;
    this.interactionSource = interactionSource;
    this.changedFlags = $dirty;
    this.changedFlags2 = $changed;
    this.changedFlags3 = $changed1;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; any other type throws ClassCastException
        // before the chip call is made.
        int intValue = ((Integer) obj2).intValue();
        return ChipKt.l(
            this.selected,
            this.onClick,
            this.label,
            this.modifier,
            this.enabled,
            this.leadingIcon,
            this.trailingIcon,
            this.shape,
            this.colors,
            this.elevation,
            this.border,
            this.interactionSource,
            this.changedFlags,
            this.changedFlags2,
            this.changedFlags3,
            composer,
            intValue);
      // Every kind other than 0 lands here, so no kind value is rejected.
      default:
        Composer composer2 = (Composer) obj;
        int intValue2 = ((Integer) obj2).intValue();
        return ChipKt.j(
            this.selected,
            this.onClick,
            this.label,
            this.modifier,
            this.enabled,
            this.leadingIcon,
            this.trailingIcon,
            this.shape,
            this.colors,
            this.elevation,
            this.border,
            this.interactionSource,
            this.changedFlags,
            this.changedFlags2,
            this.changedFlags3,
            composer2,
            intValue2);
    }
  }
}
