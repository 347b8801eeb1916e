package unnamed

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.activity.MainActivity

// Action parameter telling the app that it was opened from a widget.
val inAppPurchaseWidgetKey = ActionParameters.Key<Boolean>("isInAppFromWidget")

@Composable
fun AppWidgetBox(
    isBgTransparent: Boolean = false,
    isWmTheme: Boolean = false,
    isTransparent: Boolean = false,
    showTitle: Boolean = false,
    isMaterialU: Boolean = false,
    modifier: GlanceModifier = GlanceModifier,
    content: @Composable () -> Unit
) {
    // While a tutorial is running, the box gets only the background and the caller's modifier,
    // with no action parameters attached.
    if (AppPreferences.isTutorialInProgress()) {
        Box(
            appWidgetBackgroundModifier(isBgTransparent, isWmTheme, isTransparent, showTitle, isMaterialU).then(modifier),
            content = content
        )
    } else {
        val backgroundModifier =
            appWidgetBackgroundModifier(isBgTransparent, isWmTheme, isTransparent, showTitle, isMaterialU)
        // The flag carries the negated lock check, read again here rather than reused from
        // elsewhere.
        val parameters = actionParametersOf(
            inAppPurchaseWidgetKey to !AppPreferences.isFeatureLocked(ProductId.WIDGETS)
        )
        // The click action sits between the background and the caller's modifier, which is chained
        // on last.
        Box(
            backgroundModifier.clickable(actionStartActivity<MainActivity>(parameters)).then(modifier),
            content = content
        )
    }
}

@Composable
fun appWidgetBackgroundModifier(
    isBgTransparent: Boolean,
    isWmTheme: Boolean,
    isTransparent: Boolean,
    showTitle: Boolean = false,
    isMaterialU: Boolean = false
): GlanceModifier {
    val base = GlanceModifier.fillMaxSize()
    // Padding is 5dp on every side when a title is shown, otherwise 14dp.
    val padding = Dp(if (showTitle) 5.0f else 14.0f)
    // Padding comes before the widget-background mark, and the background colour is added after it.
    val clipped = base.then(GlanceModifier.padding(padding)).then(GlanceModifier.appWidgetBackground())
    val color = backgroundColor(isBgTransparent, isWmTheme, isTransparent, isMaterialU)
    val modifier = clipped.background(color)
    if (Build.VERSION.SDK_INT < 31) {
        // The returned modifier is not used here.
        modifier.cornerRadius(Dp(16.0f))
    }
    return modifier
}

@Composable
fun CupViewBox(
    width: Dp,
    color: Color,
    application: WMApplication,
    onClick: Action,
    content: @Composable () -> Unit
) {
    // isFeatureLocked answers true when the widgets are paid for: the box then gets the caller's
    // action. Otherwise a tap opens the app with the parameter map instead, and the action is not
    // used.
    if (AppPreferences.isFeatureLocked(ProductId.WIDGETS)) {
        val modifier = GlanceModifier.fillMaxSize().cornerRadius(width)
        Box(
            modifier.background(ColorProvider(color)).clickable(onClick),
            content = { content() }
        )
    } else {
        val modifier = GlanceModifier.fillMaxSize().cornerRadius(width)
            .background(ColorProvider(color))
        val parameters = actionParametersOf(
            inAppPurchaseWidgetKey to !AppPreferences.isFeatureLocked(ProductId.WIDGETS)
        )
        Box(
            modifier.clickable(actionStartActivity<MainActivity>(parameters)),
            content = { content() }
        )
    }
}

@Composable
fun LockView(modifier: GlanceModifier) {
    // Color.Transparent is black with zero alpha, so this gives black at 90% opacity.
    val color = Color.Transparent.copy(alpha = 0.9f)
    Box(
        modifier.background(ColorProvider(color)),
        Alignment.Center
    ) {
        // The lock icon in the middle of the dimmed widget.
        Image(
            provider = ImageProvider(R.drawable.lock_fill),
            contentDescription = "",
            modifier = GlanceModifier.size(35.dp)
        )
    }
}

@Composable
fun RemainingValue(modifier: GlanceModifier, text: String, fontSize: TextUnit, color: ColorProvider) {
    // Font size is capped at 12sp.
    val size = if (fontSize.value >= 12.0f) 12.sp else fontSize
    val paddedModifier = modifier.padding(Dp(0.0f), Dp(1.0f))
    Text(
        text,
        paddedModifier,
        TextStyle(
            color = color,
            fontSize = size,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        ),
        2
    )
}

@Composable
fun TitleView(title: String, color: ColorProvider) {
    // The widget title: one line, medium weight, cut rather than wrapped.
    Text(
        title,
        GlanceModifier,
        TextStyle(
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start
        ),
        1
    )
}

@Composable
fun TextProgressView(modifier: GlanceModifier, text: String, fontSize: TextUnit, color: ColorProvider) {
    // Font size is capped at 14sp.
    val size = if (fontSize.value >= 14.0f) 14.sp else fontSize
    Text(
        text,
        modifier,
        TextStyle(
            color = color,
            fontSize = size,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        ),
        2
    )
}

@Composable
fun stringResource(id: Int, formatArgs: Array<Any?> = emptyArray()): String {
    // The arguments are spread as varargs; fewer than the resource's placeholders makes formatting
    // throw, and extra ones are ignored.
    return LocalContext.current.getString(id, *formatArgs)
}
