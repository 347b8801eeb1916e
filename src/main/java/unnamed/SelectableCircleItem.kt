/*
 * Draws one colour swatch in a lazy grid: the item's key is a colour string drawn as a filled
 * circle, and a tap gives haptic feedback and writes that key into the shared selectedKey state.
 * Every item reads the same state, so selecting one moves the highlighted border to it and removes
 * it from the previous one.
 */
package unnamed

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SelectableCircleItem(
	val items: List<String>,
	val selectedKey: MutableState<String>,
	val selectedColor: Color,
	val view: View
) {

	@Composable
	fun invoke(scope: LazyGridItemScope, index: Int) {
		// index must fall within items, or this throws.
		val key = items[index]

		val selected = selectedKey.value == key
		// The border colour fades over 200 ms between selectedColor and transparent, while the
		// width below switches at once between 2.dp and 0.dp.
		val animatedBorder = animateColorAsState(
			targetValue = if (selected) selectedColor else Color.Transparent,
			animationSpec = tween(200, easing = LinearEasing),
		)

		val circleModifier = Modifier
			.aspectRatio(1f)
			.clip(CircleShape)
			.border(
				width = if (selected) 2.dp else 0.dp,
				color = animatedBorder.value,
				shape = CircleShape,
			)
			.clickable {
				performHapticClick(view)
				selectedKey.value = key
			}

		Box(modifier = circleModifier, contentAlignment = Alignment.Center) {
			// The inner circle is inset by getDpValue(6), leaving a gap between the colour fill
			// and the selection border.
			Box(
				modifier = Modifier
					.fillMaxSize()
					.padding(getDpValue(6))
					.clip(CircleShape)
					.background(Color.replaceColor(key)),
				contentAlignment = Alignment.Center,
			) {}
		}
	}
}
