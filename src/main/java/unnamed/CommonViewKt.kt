/*
 * Shared Compose building blocks for the app's screens: gradient buttons, a text button, theme
 * color lookups, a blocking loading dialog, full-width rows, spacers and a row header. ButtonBox
 * and PrimaryRoundedButton share one path: PrimaryRoundedButton fills ButtonBox with styled text,
 * and ButtonBox gets its fill from buttonGradient. The three theme lookups read one attribute each
 * from the given activity's styled attributes. The text-based composables all draw their labels
 * through ComposeTextView, loading a font from the passed application.
 */
@file:JvmName("CommonViewKt")

package unnamed

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun ButtonBox(
        onClick: () -> Unit,
        startColor: Color,
        endColor: Color = startColor,
        tintStart: Boolean = true,
        radius: Int = 5,
        content: @Composable BoxScope.() -> Unit
) {
    // The brush runs left to right; with the default endColor and tintStart false it is a single
    // flat color.
    val brush = buttonGradient(startColor, endColor, tintStart);
    val shape = RoundedCornerShape(radius.dp);
    // The shape is drawn by background and then applied by clip, so content added later is trimmed
    // to the same rounded corners.
    Box(contentAlignment = Alignment.Center,
            modifier = Modifier.wrapContentWidth()
                    .scaleClickable(0.95f, { onClick() })
                    .background(brush, shape)
                    .clip(shape),
            content = content)
}

@Composable
fun buttonGradient(startColor: Color, endColor: Color, tintStart: Boolean = true): Brush {
    // Only the left color is passed through tint; endColor is always used as given.
    val start = if (tintStart) Color(tint(startColor)) else startColor;
    return Brush.horizontalGradient(listOf(start, endColor));
}

@Composable
@SuppressLint("ResourceType")
fun dialogBackColor (activity: PremiumActions): Color {
    // A new TypedValue's data field is 0, so 0 is what gets passed as the style resource id here.
    val typedValue = TypedValue()
    val array = activity.obtainStyledAttributes(
            typedValue.data,
            intArrayOf(R.attr.dialog_color)
    );
    // Index 0 matches the one attribute requested, and if the theme has no value the fallback 0
    // gives fully transparent black.
    val color = array.getColor(0, 0)
    // The typed array is recycled before returning and must not be read afterwards.
    array.recycle();
    return Color(color);
}

/**
 * Unlike dialogBackColor this is not composable, so it can be called outside composition; the
 * lookup steps are the same.
 */
@SuppressLint("ResourceType")
fun themePrimaryColor (activity: PremiumActions): Color {
    val typedValue = TypedValue()
    val array = activity.obtainStyledAttributes(
            typedValue.data,
            intArrayOf(R.attr.colorPrimary)
    );
    val color = array.getColor(0, 0)
    array.recycle();
    return Color(color);
}

/**
 * Follows the same steps for the backgroundColor attribute, with the same transparent fallback.
 */
@SuppressLint("ResourceType")
fun themeBackgroundColor (activity: PremiumActions): Color {
    val typedValue = TypedValue()
    val array = activity.obtainStyledAttributes(
            typedValue.data,
            intArrayOf(R.attr.backgroundColor)
    );
    val color = array.getColor(0, 0)
    array.recycle();
    return Color(color);
}

@Composable
fun WMButtonWithTextView(
        color: Color, title: String, application: WMApplication,
        onClick: () -> Unit
) {
    // The second gradient stop is 90% of color and 10% white: a red channel of 200 becomes 200
    // times 0.9 plus 255 times 0.1, which is 205.5, kept as 205.
    val modifier2 = Modifier.wrapContentWidth().heightIn(min = 48.dp)
            .clip(CircleShape).background(Brush.linearGradient(listOf(
            Color(tint(color)),
            Color(ColorUtils.blendARGB(
                    color.toArgb(),
                    whiteColor.toArgb(),
                    0.1f))))
    )
    // clickable comes after the circular clip, so the press feedback stays inside the circle, and
    // because the padding comes after clickable, the padded area also takes taps.
    Box(contentAlignment = Alignment.Center,
            modifier = modifier2.clickable { onClick() }.padding(horizontal = 48.dp, vertical = 8.dp)
    ) {
        // maxLines is unbounded, so a long title wraps and makes the button taller instead of
        // being cut off.
        ComposeTextView(
                title, maxLines = Int.MAX_VALUE, baseFontSize = 19,
                typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                color = buttonTextColor()
        );
    }
}

@Composable
private fun ChasingCircleAnimation(transition: InfiniteTransition, color: Color) {
    CircularProgressIndicator(
        modifier = Modifier.size(40.dp),
        color = color,
        strokeWidth = 5.dp,
        strokeCap = StrokeCap.Round,
    );
}

@Composable
fun LoadingView(color: Color) {
    // Neither the back button nor a tap outside closes this dialog, so it stays up until the
    // caller stops composing LoadingView.
    Dialog (
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        onDismissRequest = {} // Back pressed won't be handled.
    ) {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        ChasingCircleAnimation(infiniteTransition, color);
    }
}

@Composable
fun PrimaryRoundedButton(
        title: String, primaryColor: Color, application: WMApplication,
        onClick: () -> Unit
) {
    // A corner radius of 35 on a box sized by its padded text gives a pill-like outline.
    ButtonBox(onClick = onClick,
            startColor = primaryColor,
            radius = 35,
            content = {
                ComposeTextView(
                        title, Modifier.padding(horizontal = 55.dp, vertical = 16.dp),
                        baseFontSize = 19,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                        color = colorResource(id = R.color.white)
                    );
                }
    )
}


@Composable
fun RowCompose(
        modifier: Modifier = Modifier,
        content: @Composable RowScope.() -> Unit
) {
    // The caller's modifier is applied first, then full width and the minimum height.
    val modifier2: Modifier = modifier.fillMaxWidth()
            .defaultMinSize(minHeight = minimumRowHeight);
    // SpaceBetween pushes the first and last children to the row's edges, and every child is
    // centered vertically.
    Row(modifier2, Arrangement.SpaceBetween, Alignment.CenterVertically, content = content)
}

@Composable
@JvmName("HorizontalSpace_8Feqmps")
fun HorizontalSpace(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
@JvmName("VerticalSpace_8Feqmps")
fun VerticalSpace(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun roundCornerShape(radius: Int): RoundedCornerShape {
    // A radius of 5 gives 5 dp corners on all four sides.
    val dp = radius.dp;
    return RoundedCornerShape(dp);
}

@Composable
fun TextButton(
        title: String, textColor: Color, application: WMApplication, onClick: () -> Unit,
) {
    // The clip comes before clickable, so the ripple has 12 dp rounded corners, and the 5 dp
    // padding after clickable enlarges the tappable area around the text.
    ComposeTextView(
            title,
            Modifier.wrapContentSize()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onClick() }.padding(5.dp),
            typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
            baseFontSize = 18,
            color = textColor);
}

/**
 * The default typeface is loaded from the application parameter each time a call leaves type
 * unset.
 */
@Composable
fun RowHeaderView (
        modifier: Modifier = Modifier,
        title: String, application:WMApplication,
        align: TextAlign = TextAlign.Start,
        textColor: Color = colorResource(id = R.color.dark_grey_text),
        type: Typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!
) {
    ComposeTextView(title, modifier, baseFontSize = 19, typeface = type, color = textColor, textAlign = align)
}
