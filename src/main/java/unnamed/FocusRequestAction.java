/*
 * Serves as a no-argument callback that plays a haptic click on the view through CustomTopBar and
 * then sets the Compose state to true, returning Unit. The kind value picks a switch branch, but
 * every branch, default included, runs the same two steps, so any int gives the same effect.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
  public final int kind;
  public final View view;
  public final MutableState state;

  public FocusRequestAction(int kind, View view, MutableState state) {
    this.kind = kind;
    this.view = view;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    View view = this.view;
    Unit unitSingleton = Unit.INSTANCE;
    MutableState mutableState = this.state;
    switch (i) {
      case 0:
        CustomTopBar.performHapticClick(view);
        // The click runs before the state is set in every branch.
        mutableState.setValue(Boolean.TRUE);
        return unitSingleton;
      case 1:
        CustomTopBar.performHapticClick(view);
        mutableState.setValue(Boolean.TRUE);
        return unitSingleton;
      case 2:
        CustomTopBar.performHapticClick(view);
        mutableState.setValue(Boolean.TRUE);
        return unitSingleton;
      case 3:
        CustomTopBar.performHapticClick(view);
        mutableState.setValue(Boolean.TRUE);
        return unitSingleton;
      default:
        CustomTopBar.performHapticClick(view);
        mutableState.setValue(Boolean.TRUE);
        return unitSingleton;
    }
  }
}
