/*
 * Acts as one function object whose behaviour baseIntent picks. Case 0 builds a vertical
 * slide-and-fade content transition, cases 1 to 3 apply paywall view-state updates, and any other
 * value runs z on a semantics receiver, each using the flag state.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.material3.z
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.superwall.sdk.paywall.view.PaywallViewState

class ViewStateActionImpl(
	val state: Boolean,
	val baseIntent: Int,
) : Function1<Any?, Any?> {

	override fun invoke(event: Any?): Any? {
		return when (baseIntent) {
			0 -> {
				(event as AnimatedContentTransitionScope<*>).run {
					if (state) {
						// With state true, new content enters from below and old content leaves
						// upward. False reverses both directions, and each direction pairs with a
						// 200 ms fade.
						slideInVertically { it } + fadeIn(tween(200)) togetherWith slideOutVertically { -it } + fadeOut(tween(200))
					} else {
						slideInVertically { -it } + fadeIn(tween(200)) togetherWith slideOutVertically { it } + fadeOut(tween(200))
					}
				}
			}

			1 -> PaywallViewState.Updates.SetBrowserPresented.a(state, event as PaywallViewState)
			2 -> PaywallViewState.Updates.SetInterceptTouchEvents.a(state, event as PaywallViewState)
			3 -> PaywallViewState.Updates.ToggleSpinner.a(state, event as PaywallViewState)
			else -> z(state, event as SemanticsPropertyReceiver)
		}
	}
}
