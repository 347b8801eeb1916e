package unnamed

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.ralvotia.waterminder.common.util.WMApplication

// Action parameter telling the app that it was opened from a widget.
val inAppPurchaseWidgetKey = ParameterKey<Boolean>("isInAppFromWidget")

@Composable
fun AppWidgetBox(
    showHeader: Boolean = false,
    showFooter: Boolean = false,
    showBorder: Boolean = false,
    showTitle: Boolean = false,
    showIcon: Boolean = false,
    modifier: WidgetModifier = ModifierFactory.instance,
    content: @Composable () -> Unit
) {
    // While a tutorial is running, the box gets only the background and the caller's modifier,
    // with no action parameters attached.
    if (AppPreferences.isTutorialInProgress()) {
        GlanceLayouts.Box(
            appWidgetBackgroundModifier(showHeader, showFooter, showBorder, showTitle, showIcon).then(modifier),
            content = content
        )
    } else {
        val backgroundModifier =
            appWidgetBackgroundModifier(showHeader, showFooter, showBorder, showTitle, showIcon)
        // The flag carries the negated lock check, read again here rather than reused from
        // elsewhere.
        val entry = ParameterEntry(
            inAppPurchaseWidgetKey,
            !AppPreferences.isFeatureLocked(AppWidgetBackgroundResources.WIDGETS)
        )
        val parameters = AppUtils2.toImmutableMap(*arrayOf(entry))
        // Action parameters sit between the background and the caller's modifier, which is chained
        // on last.
        GlanceLayouts.Box(
            ModifierProvider.provide(backgroundModifier, ActionParametersModifier(parameters)).then(modifier),
            content = content
        )
    }
}

@Composable
fun appWidgetBackgroundModifier(
    showHeader: Boolean,
    showFooter: Boolean,
    showBorder: Boolean,
    showTitle: Boolean = false,
    showIcon: Boolean = false
): WidgetModifier {
    val base = ExpressionParser.asModifier(ModifierFactory.instance)
    // Padding is 5dp on every side when a title is shown, otherwise 14dp.
    val padding = PaddingSize(Dp(if (showTitle) 5.0f else 14.0f))
    // Padding comes before the clip, and the background colour is added after it.
    val clipped = base.then(WidgetPaddingModifier(padding, padding, padding, padding)).then(ClipModifier)
    val color = backgroundColor(showHeader, showFooter, showBorder, showIcon)
    val modifier = clipped.then(BackgroundColorModifier(color))
    if (Build.VERSION.SDK_INT < 31) {
        // The returned modifier is not used here.
        applyFloatTransform(modifier, Dp(16.0f))
    }
    return modifier
}

@Composable
fun CupViewBox(
    size: Dp,
    color: Color,
    application: WMApplication,
    action: ActionCallbackFactory,
    content: @Composable () -> Unit
) {
    // When locked, the box gets the caller's action; otherwise it gets the parameter map instead,
    // and the action is not used.
    if (AppPreferences.isFeatureLocked(AppWidgetBackgroundResources.WIDGETS)) {
        val modifier = applyFloatTransform(ExpressionParser.asModifier(ModifierFactory.instance), size)
        GlanceLayouts.Box(
            ModifierProvider.provide(modifier.then(BackgroundColorModifier(SolidColorProvider(color))), action),
            content = { content() }
        )
    } else {
        val modifier = applyFloatTransform(ExpressionParser.asModifier(ModifierFactory.instance), size)
            .then(BackgroundColorModifier(SolidColorProvider(color)))
        val entry = ParameterEntry(
            inAppPurchaseWidgetKey,
            !AppPreferences.isFeatureLocked(AppWidgetBackgroundResources.WIDGETS)
        )
        val parameters = AppUtils2.toImmutableMap(*arrayOf(entry))
        GlanceLayouts.Box(
            ModifierProvider.provide(modifier, ActionParametersModifier(parameters)),
            content = { content() }
        )
    }
}

@Composable
fun LockView(modifier: WidgetModifier) {
    // Color.Transparent is black with zero alpha, so this gives black at 90% opacity.
    val color = Color.Transparent.copy(alpha = 0.9f)
    GlanceLayouts.Box(
        modifier.then(BackgroundColorModifier(SolidColorProvider(color))),
        AlignmentType.center,
        LockViewComposables.lockContent
    )
}

@Composable
fun RemainingValue(modifier: WidgetModifier, text: String, fontSize: TextUnit, color: WidgetColorProvider) {
    // Font size is capped at 12sp.
    val size = if (fontSize.value >= 12.0f) 12.sp else fontSize
    val paddedModifier = AppUtils2.padding(modifier, Dp(0.0f), Dp(1.0f))
    GlanceTextKt.Text(
        text,
        paddedModifier,
        TextStyleParams(
            color = color,
            size = size,
            fontWeight = FontWeightHolder.Medium,
            textAlign = TextAlignment2.Start
        ),
        2
    )
}

@Composable
fun TextProgressView(modifier: WidgetModifier, text: String, fontSize: TextUnit, color: WidgetColorProvider) {
    // Font size is capped at 14sp.
    val size = if (fontSize.value >= 14.0f) 14.sp else fontSize
    GlanceTextKt.Text(
        text,
        modifier,
        TextStyleParams(
            color = color,
            size = size,
            fontWeight = FontWeightHolder.Bold,
            textAlign = TextAlignment2.Start
        ),
        2
    )
}

@Composable
fun stringResource(id: Int, formatArgs: Array<Any?>): String {
    // The arguments are spread as varargs; fewer than the resource's placeholders makes formatting
    // throw, and extra ones are ignored.
    return LocalContext.current.getString(id, *formatArgs)
}
