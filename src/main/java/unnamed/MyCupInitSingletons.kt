/*
 * Holds two composable lambdas as properties of one object, so each is created once and the same
 * instance is reused wherever it is passed. One is a lazy-list item that reserves space for the
 * navigation bar, and the other is a small tinted menu icon for a box.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R

object MyCupInitSingletons {

    /**
     * Its height follows the navigation-bar inset, so it is zero when that inset is zero. Placed
     * last in a list, it lets the final row scroll clear of the bar.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars),
        )
    }

    /**
     * The icon is drawn at a fixed 22 dp size regardless of the drawable's own dimensions.
     */
    val menuIcon: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.menu_icon),
            contentDescription = "",
            modifier = Modifier.size(22.dp),
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.color_drag_drop)),
        )
    }
}
