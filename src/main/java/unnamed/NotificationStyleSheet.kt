/*
 * Builds a modal bottom sheet where the user picks a notification style and sees a live preview of
 * the resulting notification. NotificationStyleSheet reads saved options once, keeps the preview
 * data in a state that starts out null, and lists one selectable row per NotificationStyle entry.
 * Picking a row only reports the choice through onStyleSelected, so the caller must pass the new
 * style back in for the selection and preview to change. The preview card composes both cup-button
 * layouts on top of each other and lets staggeredVisibility fade in only the one that matches the
 * current style.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import kotlinx.coroutines.launch

// Composable

@Composable
private fun CustomCupButtons(
	list: List<CupOption>,
	visible: Boolean,
	application: WMApplication
) {
	// Equal weights split the width evenly among the cups, so each extra cup narrows every tile.
	Row(modifier = Modifier
		.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
		list.forEachIndexed { i, cup ->
			val cupColor = Color(cup.color)
			// The index passed to staggeredVisibility sets each tile's delay, so tiles appear one
			// after another from left to right.
			Column(
				modifier = Modifier
					.weight(1F)
					.staggeredVisibility(visible, i)
					.background(cupColor.copy(alpha = 0.22F), RoundedCornerShape(14.dp))
					.padding(horizontal = 4.dp, vertical = 8.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// A resource id of 0 is never a valid Android resource, so it marks a cup without
				// an icon, and the gap below is skipped along with the icon.
				if (cup.iconRes != 0) {
					Image(painterResource(cup.iconRes), null, Modifier.size(18.dp), colorFilter = ColorFilter.tint(cupColor))
					VerticalSpace(2.dp)
				}
				ComposeTextView(
					cup.amount, maxLines = 1, baseFontSize = 14, typeface = application.loadFont(R.font.rounded_bold),
					color = colorResource(R.color.dark_grey_text), textAlign = TextAlign.Center
				)
				ComposeTextView(
					cup.name, maxLines = 1, baseFontSize = 12, typeface = application.loadFont(R.font.rounded_regular),
					color = colorResource(R.color.dark_grey_subheader), textAlign = TextAlign.Center
				)
			}
		}
	}
}

@Composable
private fun NotificationPreviewCard(
	style: NotificationStyle,
	data: NotificationPreviewData,
	accentColor: Color,
	application: WMApplication
) {
	// The colours and font scale are read once here because the message, sticker and cup rows
	// below all use them.
	val textColor = colorResource(R.color.dark_grey_text)
	val subheaderColor = colorResource(R.color.dark_grey_subheader)
	val fontScale = LocalDensity.current.fontScale
	// The message, sticker and cup rows all share this start indent, so they line up under the app
	// name rather than under the round icon.
	val timeIndent = 40.dp
	Column(modifier = Modifier
		.fillMaxWidth()
		.background(colorResource(R.color.cell_unselected_color), RoundedCornerShape(24.dp))
		.border(1.dp, colorResource(R.color.cell_unselected_border_color), RoundedCornerShape(24.dp))
		.padding(horizontal = 14.dp, vertical = 14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
		Row(verticalAlignment = Alignment.CenterVertically) {
			Box(modifier = Modifier
				.size(28.dp)
				.background(colorResource(R.color.colorPrimary), CircleShape), contentAlignment = Alignment.Center) {
				Image(painterResource(Drawables.ic_notification_small), null, Modifier.size(16.dp), colorFilter = ColorFilter.tint(Color.White))
			}
			HorizontalSpace(12.dp)
			// The header reads as the app name and the "now" label joined by a bullet.
			val s = stringResource(R.string.app_name) + " \u2022 " +
					stringResource(R.string.str_notification_style_now)
			ComposeTextView(s, baseFontSize = 13, typeface = application.loadFont(R.font.rounded_regular), color = subheaderColor)
		}
		// An empty message drops both the text and the 4dp gap above it.
		if (data.message.isNotEmpty()) {
			VerticalSpace(4.dp)
			ComposeTextView(
				data.message, modifier = Modifier.padding(start = timeIndent), baseFontSize = 15,
				typeface = application.loadFont(R.font.rounded_regular), color = textColor
			)
		}
		data.stickerRes?.let {
			// The sticker shrinks when the message is long at the current font scale. For example,
			// a 60-character message at fontScale 1.0 gives 60, which is not over 90, so the
			// sticker is 96dp. At fontScale 1.6 it gives 96, so the sticker is 64dp.
			val isLongMessage = data.message.length * fontScale > 90F
			VerticalSpace(6.dp)
			Image(
				painterResource(it), null, Modifier
					.padding(start = timeIndent)
					.fillMaxWidth()
					.wrapContentWidth(Alignment.CenterHorizontally)
					.size(if (isLongMessage) 64.dp else 96.dp)
			)
		}
		if (data.cups.isNotEmpty()) {
			VerticalSpace(10.dp)
			// Both cup rows are stacked in one Box and always composed, so the Box takes the size
			// of the larger row. Only the row whose style matches gets visible = true, and
			// switching styles fades one row out while the other staggers in.
			Box(modifier = Modifier
				.padding(start = timeIndent)
				.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
				CustomCupButtons(data.cups, style == NotificationStyle.Custom, application)
				StandardCupButtons(data.cups, style == NotificationStyle.Standard, accentColor, application)
			}
		}
	}
}

@Composable
private fun NotificationStyleOption(style: NotificationStyle, selected: Boolean, accentColor: Color, application: WMApplication, onClick: () -> Unit) {
	// Each colour animates between its selected and unselected target, so toggling the selection
	// cross-fades the border, fill and text together.
	val borderColor = animateColorAsState(
		if (selected) accentColor
		else colorResource(R.color.cell_unselected_border_color), label = "styleBorder"
	)
	val backgroundColor = animateColorAsState(
		if (selected) accentColor.copy(alpha = 0.1F)
		else colorResource(R.color.cell_unselected_color), label = "styleBackground"
	)
	val textColor = animateColorAsState(
		if (selected) accentColor
		else colorResource(R.color.grayish), label = "styleText"
	)
	val cellRadius = cellCornerRadius
	// The same interaction source goes to clickable below, so the pressed state that drives the
	// shrink comes from this row's own touches.
	val source = remember { MutableInteractionSource() }
	// While the row is pressed it springs to 97% of its size, and it springs back on release.
	val pressScale = animateFloatAsState(
		targetValue = if (source.collectIsPressedAsState().value) 0.97F else 1F,
		animationSpec = spring(stiffness = Spring.StiffnessMedium),
		label = "stylePress"
	)
	// The vertical padding comes before graphicsLayer so the spacing between rows does not scale.
	// The clip comes before clickable so the press indication stays inside the rounded corners.
	Box(modifier = Modifier
		.fillMaxWidth()
		.defaultMinSize(minHeight = 48.dp)
		.padding(vertical = 6.dp)
		.graphicsLayer { scaleX = pressScale.value; scaleY = pressScale.value }
		.background(backgroundColor.value, RoundedCornerShape(cellRadius))
		.border(1.dp, borderColor.value, RoundedCornerShape(cellRadius))
		.clip(RoundedCornerShape(cellRadius))
		.clickable(interactionSource = source, indication = LocalIndication.current, onClick = onClick)
		.padding(16.dp), contentAlignment = Alignment.TopStart) {
		Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
			Image(painterResource(style.iconRes), null, Modifier.size(32.dp), colorFilter = ColorFilter.tint(textColor.value))
			HorizontalSpace(14.dp)
			ComposeTextView(
				style.title, modifier = Modifier
					.weight(1F), baseFontSize = 20, typeface = application.loadFont(R.font.rounded_semi_bold), color = textColor.value
			)
			HorizontalSpace(getDpValue(8))
			// The fixed 24dp box reserves room for the check mark, so the title's width does not
			// jump when the mark appears or disappears.
			Box(modifier = Modifier
				.size(getDpValue(24)), contentAlignment = Alignment.TopStart) {
				// The check mark pops in with a bouncy spring but leaves with a short 120ms scale
				// and fade.
				androidx.compose.animation.AnimatedVisibility(visible = selected, enter = scaleIn(spring(dampingRatio = Spring.DampingRatioMediumBouncy)) + fadeIn(), exit = scaleOut(tween(120)) + fadeOut(tween(120))) {
					Image(painterResource(Drawables.check_selection), null, Modifier.size(getDpValue(24)), colorFilter = ColorFilter.tint(accentColor))
				}
			}
		}
	}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationStyleSheet(
	style: NotificationStyle,
	accentColor: Color,
	containerColor: Color,
	application: WMApplication,
	onStyleSelected: (NotificationStyle) -> Unit,
	onDismiss: () -> Unit
) {
	val view = LocalView.current
	val context = LocalContext.current
	// skipPartiallyExpanded makes the sheet open straight to full height rather than stopping half
	// open.
	val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
	val scope = rememberCoroutineScope()
	// The feature flag is checked only on first composition. While it is false, options stays null
	// for the rest of the sheet's life.
	val options = remember {
		if (FeatureFlags.getBooleanFlag(WMApplication.instanceHolder, "wmsine", true))
			NotificationHelper.readValue(context)
		else null
	}
	// The preview starts out null, so the preview card stays hidden until this state holds data.
	val preview = remember { mutableStateOf<NotificationPreviewData?>(null) }
	// The loader is rebuilt only when application changes. It receives the options and the preview
	// state holder.
	val cupVolume = remember(application) {
		NotificationPreviewLoad(options, application, preview)
	}
	LaunchedEffect(Unit, cupVolume)
	// The sheet is first animated closed, and onDismiss runs only once that hide job completes, so
	// the caller does not remove the sheet mid-animation. The remember keys keep the same handler
	// instance across recompositions.
	val dismiss = remember(scope, state, onDismiss) { { scope.launch { state.hide() }.invokeOnCompletion { onDismiss() }; Unit } }
	// The drag handle is empty and the window insets are zeroed, so the sheet draws edge to edge.
	// The bottom inset is added back by the Spacer at the end of the column.
	ModalBottomSheet(
		onDismissRequest = dismiss,
		sheetState = state,
		containerColor = containerColor,
		dragHandle = {},
		contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
	) {
		Column(modifier = Modifier
			.fillMaxWidth().verticalScroll(rememberScrollState())
			.padding(getDpValue(16)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
				Box(modifier = Modifier.fillMaxWidth().padding(vertical = 7.dp), contentAlignment = Alignment.Center) {
					ComposeTextView(
						stringResource(R.string.str_choose_notification_style), modifier = Modifier
							.wrapContentWidth(), baseFontSize = 20, typeface = application.loadFont(R.font.rounded_semi_bold),
						color = colorResource(R.color.dark_grey_text)
					)
				}
				// The close button gives haptic feedback first and then runs the same animated
				// dismiss as a swipe or outside tap.
				val closeHandler = remember(view, dismiss) { { performHapticClick(view); dismiss() } }
				BottomSheetActionView(Modifier, false, accentColor, closeHandler)
			}
			VerticalSpace(getDpValue(24))
			// One row is created per NotificationStyle entry, in declaration order. A row is
			// selected only when it equals the style passed in by the caller.
			NotificationStyle.entries.forEach { option ->
				val selected = option == style
				// Keying on option gives each row its own remembered handler that reports that
				// row's style.
				val selectHandler = remember(view, onStyleSelected, option) { { performHapticClick(view); onStyleSelected(option) } }
				NotificationStyleOption(option, selected, accentColor, application, selectHandler)
			}
			VerticalSpace(getDpValue(18))
			ComposeTextView(
				stringResource(R.string.str_notification_style_preview).uppercase(), modifier = Modifier
					.padding(start = 4.dp), baseFontSize = 13, typeface = application.loadFont(R.font.rounded_semi_bold),
				color = colorResource(R.color.dark_grey_subheader)
			)
			VerticalSpace(getDpValue(8))
			(preview.value).let { data ->
				AnimatedVisibility(
					visible = data != null,
					enter = fadeIn(tween(250)) + slideInVertically(tween(300))
				) {
					// The card is built with the current style, so changing the selection switches
					// which cup row it shows.
					data?.let { NotificationPreviewCard(style, it, accentColor, application) }
				}
			}
			// This spacer restores the bottom window inset that contentWindowInsets removed, so
			// the last content is not hidden behind the navigation bar.
			Spacer(WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier))
		}
	}
}

@Composable
private fun StandardCupButtons(
	list: List<CupOption>,
	visible: Boolean,
	accentColor: Color,
	application: WMApplication
) {
	// The amounts are laid out as plain text links in the accent colour, 24dp apart, instead of
	// the tinted tiles the custom style uses.
	Row(modifier = Modifier
		.fillMaxWidth()
		.wrapContentHeight(), horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.Top) {
		list.forEachIndexed { i, cup ->
			ComposeTextView(
				cup.amount,
				modifier = Modifier
					.staggeredVisibility(visible, i)
					.padding(vertical = 6.dp),
				maxLines = 1, baseFontSize = 15, typeface = application.loadFont(R.font.rounded_medium), color = accentColor
			)
		}
	}
}

// Functions and helpers

// Fades and slides a button in with a per-index delay; hiding is quick and undelayed.
@Composable
private fun Modifier.staggeredVisibility(visible: Boolean, index: Int): Modifier {
	// The delay grows by 60ms per index. For example, index 0 starts after 100ms and index 2 after
	// 220ms, and each runs for 360ms.
	val t = animateFloatAsState(
		targetValue = if (visible) 1F else 0F,
		animationSpec = if (visible) tween(360, 100 + index * 60, FastOutSlowInEasing) else tween(120),
		label = "styleButton$index"
	)
	val density = LocalDensity.current
	// The slide distance is 10dp converted to pixels, because translationY is measured in pixels.
	val offset = with(density) { 10.dp.toPx() }
	// At t = 0 the item is transparent and shifted 10dp down. As t rises to 1 it becomes opaque
	// and settles at its layout position.
	return graphicsLayer { alpha = t.value; translationY = (1F - t.value) * offset }
}
