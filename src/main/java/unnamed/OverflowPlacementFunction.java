/*
 * Wraps one of two static FlowLayoutOverflowState helpers as a Function1 over a Placeable, with
 * the state and measure policy fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

public final class OverflowPlacementFunction implements Function1 {
	public final int kind;
	public final FlowLayoutOverflowState state;
	public final FlowLineMeasurePolicy policy;

	@Override
	public final Object invoke(Object arg) {
		// kind 0 calls b; every other kind calls a.
		switch(kind) {
			case 0:
				return FlowLayoutOverflowState.b(this.state, this.policy, (Placeable)arg);
			default:
				return FlowLayoutOverflowState.a(this.state, this.policy, (Placeable)arg);
		}
	}

	public OverflowPlacementFunction(FlowLayoutOverflowState state, FlowLineMeasurePolicy policy, int kind) {
		this.kind = kind;
		this.state = state;
		this.policy = policy;
	}
}
