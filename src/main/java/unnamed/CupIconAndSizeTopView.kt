/*
 * Shows a cup icon inside a rounded, lightly tinted square, with a text label below it that
 * animates whenever the selected type changes. The theme color sets the icon tint, the square's
 * border and its 20%-alpha fill. The drawable is looked up by name through WaterUtils using the
 * given Activity. The label joins the selected type with the weight unit and is drawn in a rounded
 * font loaded from the application.
 */
package unnamed

import com.ralvotia.waterminder.R
import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * iconName both picks the drawable and serves as its content description. The !! on the loaded
 * font throws if ResourcesCompat.getFont returns null.
 */
@Composable
fun CupIconAndSizeTopView(
     themeColor: Color,
     context: Activity,
     iconName: String,
     weightUnit: String,
     application: WMApplication,
     selectedType: String
) {

    // Centering horizontally keeps the icon and the label on the same axis, and wrapContentHeight
    // makes the column only as tall as those two children.
    Column(
        Modifier.fillMaxWidth().wrapContentHeight(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Modifier order matters here. Clipping before background keeps the fill inside the
        // rounded corners, and the border uses the same 30% shape so the outline matches the fill.
        // Padding comes last, so it insets the icon from the border on every side.
        Box(
            modifier = Modifier.size(getDpValue(75)).clip(RoundedCornerShape(30)).background(themeColor.copy(alpha = .20f))
                .border(getDpValue(1),themeColor, RoundedCornerShape(30)).padding(getDpValue(20))
            ,
            contentAlignment = Alignment.TopStart,
        ) {
            // The tint overrides the drawable's own colors with themeColor. iconName must resolve
            // to an existing drawable, or painterResource cannot load it.
            Image(
                painter = painterResource(
                    WaterUtils.getDrawableIdentifier(
                        context, iconName
                    )
                ),
                contentDescription = iconName, modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(themeColor)
            )
        }

        // Only selectedType drives the animation below, so a change to weightUnit alone swaps the
        // text without a transition. For a 30px-tall label, the new text starts 10px low and fades
        // in over 100ms while it slides for 200ms. The old text rises 10px as it fades out.
        VerticalSpace(getDpValue(4))

        // Animate when selectedType changes
        AnimatedContent(
            targetState = selectedType,
            transitionSpec = {
                (fadeIn(animationSpec = tween(100)) +
                        slideInVertically(
                            initialOffsetY = { it / 3 }, // Slide in from below (1/3 of its height)
                            animationSpec = tween(200)
                        )) togetherWith
                        (fadeOut(animationSpec = tween(100)) +
                                slideOutVertically(
                                    targetOffsetY = { -it / 3 }, // Slide out to the top (1/3 of its height)
                                    animationSpec = tween(200)
                                ))
            }
        ) { newType ->
                ComposeTextView(
                    s = newType + weightUnit,
                    baseFontSize = 16,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center,
                )
        }
    }
}
