/*
 * Wraps caller-supplied composable content in a full-width rounded card whose height follows its
 * content, with a theme row background, a faint outline tinted by the given color, and optional
 * vertical padding.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R

/**
 * The padding argument (0 by default) is passed through getDpValue and applied only vertically,
 * inside the card.
 */
@Composable
fun BorderBox(
    color: Color,
    padding: Int = 0,
    content: @Composable BoxScope.() -> Unit // Accept composable content
) {
    val shape = RoundedCornerShape(18.dp)
    // Background and border are drawn before clip, and padding comes last, so it insets only the
    // content; animateContentSize animates height changes as that content grows or shrinks.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
            .background(colorResource(R.color.row_background), RoundedCornerShape(18.dp))
            .border(1.dp, color.copy(alpha = 0.1f), shape)
            .clip(RoundedCornerShape(18.dp))
            .padding(vertical = getDpValue(padding))
    ) {
        content()
    }
}
