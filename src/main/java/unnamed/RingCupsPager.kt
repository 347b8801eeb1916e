/*
 * Draws a horizontally swipeable grid of tappable drink-cup cards with a strip of page dots
 * underneath. RingCupsPager splits the cups into pages and hands each page to CupPage. CupPage
 * lays the page out in rows of `layout` cards, each drawn by CupCard. PagerDots follows the
 * pager's currentPage. Card sizes come from a CupCardMetrics, which is either
 * defaultCupCardMetrics or one built by rememberCupCardMetrics. Card colours depend on the
 * cup-system-colour preference and on the dark-theme flag, both read from singletons during
 * composition. A tap sends the tapped cup back up through onCupClick.
 */
package unnamed

import com.ralvotia.waterminder.R

import android.graphics.Color
import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import android.content.res.Configuration
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.ParcelableCommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * The background, the border and the clip all use this one shape, so the fill, the outline and the
 * touch ripple share the same rounded outline.
 */
val cardShape: RoundedCornerShape = RoundedCornerShape(29.dp)

/**
 * Every text style built by makeTextStyle uses this single bold rounded font.
 */
val roundedFontFamily: FontFamily = FontFamily(
    Font(R.font.rounded_bold)
)

/**
 * rememberCupCardMetrics returns these metrics when the spec has a fixed height but does not use
 * the resource dimensions. The negative valueTopMargin draws the volume text 9dp higher than its
 * measured slot, tucking it up under the name row.
 */
val defaultCupCardMetrics: CupCardMetrics = CupCardMetrics(
    fixedHeight = 84.dp,
    minHeight = 0.dp,
    margin = 7.dp,
    paddingHorizontal = 18.dp,
    paddingVertical = 2.dp,
    nameTopMargin = 6.dp,
    nameSize = 16.sp,
    iconSize = 24.dp,
    valueTopMargin = (-9).dp,
    valueSize = 22.sp,
    otherSize = 22.sp,
    textFontPadding = true,
)

val themeLetterSpacing: TextUnit = 0.03.em

/**
 * addFontPadding maps to includeFontPadding, so false drops the extra top and bottom space the
 * platform adds around glyphs. The fixed-height metrics keep that space and the flexible metrics
 * drop it.
 */
fun makeTextStyle(
    fontSize: TextUnit,
    colorValue: ComposeColor,
    addFontPadding: Boolean
): TextStyle = TextStyle(
    color = colorValue,
    fontSize = fontSize,
    fontFamily = roundedFontFamily,
    letterSpacing = themeLetterSpacing,
    platformStyle = PlatformTextStyle(includeFontPadding = addFontPadding),
)

/**
 * cupCountPerPage and layout must both be positive, because windowed throws
 * IllegalArgumentException for a size of zero or less. The pager always takes exactly pagerHeight,
 * whatever the number of rows on a page.
 */
@Composable
fun RingCupsPager(
    cups: List<ParcelableCommonCup>,
    layout: Int,
    cupCountPerPage: Int,
    cupMetrics: CupCardMetrics,
    pagerHeight: Dp,
    dotsStripHeight: Dp,
    materialColorPrimary: Int,
    materialColorAccent: Int,
    onCupClick: (ParcelableCommonCup) -> Unit,
    modifier: Modifier = Modifier
) {
    // A step equal to the window size with partialWindows gives consecutive, non-overlapping
    // chunks, and the last one may be short. For example, 7 cups at 3 per page give pages of 3, 3
    // and 1. An empty list gives zero pages. The chunks are rebuilt only when the cups or the page
    // size change.
    val finalWrapupCupLists = remember(
        cups,
        cupCountPerPage
    ) { cups.windowed(cupCountPerPage, cupCountPerPage, partialWindows = true) }

    // The page count lambda reads the remembered chunks, so the pager's page count follows them.
    val pagerState = rememberPagerState(pageCount = { finalWrapupCupLists.size })
    val isLandScape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A page counts as full when it holds at least 4 cups in landscape or 3 in portrait. In
        // the 7-cup example in portrait, the last page holds 1 cup, so CupPage top-aligns it with
        // extra top padding instead of centring it.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(pagerHeight)
        ) { page ->
            CupPage(
                finalWrapupCupLists[page],
                layout,
                finalWrapupCupLists[page].size >= if (isLandScape) 4 else 3,
                cupMetrics,
                materialColorPrimary,
                materialColorAccent,
                onCupClick
            )
        }
        // The dots recompose as pagerState.currentPage changes during swipes. With zero or one
        // page the strip draws nothing.
        PagerDots(
            dotsCount = finalWrapupCupLists.size,
            currentPage = pagerState.currentPage,
            materialColorPrimary = materialColorPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .height(dotsStripHeight)
        )
    }
}

@Composable
private fun PagerDots(
    dotsCount: Int,
    currentPage: Int,
    materialColorPrimary: Int,
    modifier: Modifier = Modifier
) {
    // The Spacer still receives the modifier, so the strip's dotsStripHeight stays reserved and
    // content below does not shift when the dots disappear.
    if (dotsCount <= 1) {
        Spacer(modifier)
        return
    }
    // The dark-theme flag comes from the application object, not from the composition's
    // configuration.
    val currentContext = WMApplication.getInstatnce()
    val density = LocalDensity.current
    // Every dot, active or not, is 18dp wide by 6dp tall; only the colour marks the current page,
    // and the radius of half the height rounds both ends fully.
    val dotSize = 6.dp
    val activeDotWidth = 18.dp
    // Only a change of materialColorPrimary or of the theme recomputes this: a fixed grey in dark
    // theme, otherwise the primary colour taken 85% of the way to white.
    val isDark = currentContext.isDarkTheme()
    val inactiveDotColor = remember(materialColorPrimary, isDark) {
        if (isDark) {
            ComposeColor(0xFF727273)
        } else {
            ComposeColor(ColorUtils.blendARGB(materialColorPrimary, Color.WHITE, 0.85f))
        }
    }
    // Spacing is 8 pixels, converted to dp
    val dotSpacing = with(density) { 8.toDp() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        for (index in 0 until dotsCount) {
            val isActive = index == currentPage
            Box(
                modifier = Modifier
                    .padding(horizontal = dotSpacing)
                    .size(width = activeDotWidth, height = dotSize)
                    .background(
                        color = if (isActive) ComposeColor(materialColorPrimary) else inactiveDotColor,
                        shape = RoundedCornerShape(dotSize / 2)
                    )
            )
        }
    }
}

@Composable
private fun CupPage(
    pageCups: List<ParcelableCommonCup>,
    layout: Int,
    isFull: Boolean,
    cupMetrics: CupCardMetrics,
    materialColorPrimary: Int,
    materialColorAccent: Int,
    onCupClick: (ParcelableCommonCup) -> Unit
) {
    val density = LocalDensity.current
    val itemSpacingHorizontal = 10.dp
    // A full page is centred in the pager's height. A partial page sits at the top, offset by 15
    // pixels converted to dp, so short pages don't float in the middle.
    val alignmentModifier = if (isFull) Alignment.Center else Alignment.TopCenter
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = alignmentModifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = itemSpacingHorizontal)
                .padding(top = if (isFull) 0.dp else with(density) { 15.toDp() }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The page's cups are chunked again, this time into rows of `layout` cards. For
            // example, a layout of 2 with 3 cups gives rows of 2 and 1.
            val rows = pageCups.windowed(layout, layout, partialWindows = true)
            rows.forEach { rowCups ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    rowCups.forEach { cup ->
                        CupCard(
                            cup = cup,
                            cupMetrics = cupMetrics,
                            materialColorPrimary = materialColorPrimary,
                            materialColorAccent = materialColorAccent,
                            onClick = { onCupClick(cup) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // Fill the rest of a partial row so cards keep their width
                    val emptySlots = layout - rowCups.size
                    // Each card and each spacer has weight 1, so every slot gets 1/layout of the
                    // row width. With a layout of 3, a row of 1 card adds 2 spacers and the card
                    // stays one third wide.
                    repeat(emptySlots) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
private fun CupCard(
    cup: ParcelableCommonCup,
    cupMetrics: CupCardMetrics,
    materialColorPrimary: Int,
    materialColorAccent: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = WMApplication.getInstatnce()
    val density = LocalDensity.current
    // An "Other" drink shows only a centred label, with no name, icon or volume, and its capacity
    // text is empty.
    val isOtherDrink = cup.drinkType == "Other"
    val isColorEnable = AppPreferences.instance.getIsCupSystemColorEnabled()
    // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse. The
    // parsed colour is cached per cupColor string.
    val baseCupColor = remember(cup.cupColor) { ComposeColor(Color.parseColor(cup.cupColor)) }
    // Four cases for the tint: dark theme with system colour gives the accent, dark theme without
    // it gives white, light theme with system colour gives white (drawn on the primary fill), and
    // light theme without it gives the cup's own colour. The tint is used for both the icon and
    // the volume text.
    val badgeTint = when {
        context.isDarkTheme() -> if (isColorEnable) ComposeColor(materialColorAccent) else ComposeColor.White
        isColorEnable -> ComposeColor.White
        else -> baseCupColor
    }

    // The unit code is read on every composition and is a key of the remember below, so a change
    // of unit reformats the capacity.
    val unit = ProfileSettingsRepository.instance.getWaterUnitCode()
    val cupSizeValue = cup.cupsize
    val drinkType = cup.drinkType
    // The converted volume and the unit label are joined and passed through Html.fromHtml, so any
    // HTML markup in them is rendered down to plain text before display.
    val displayCapacity = remember(drinkType, cupSizeValue, isOtherDrink, unit) {
        if (isOtherDrink) {
            ""
        } else {
            Html.fromHtml(
                WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(drinkType, cupSizeValue)) + ProfileSettingsRepository.instance.getUnitLabelFor(-1),
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
        }
    }

    val cupName = cup.cupName
    // The display name is recomputed only when cupName changes, not when the theme or the unit
    // changes.
    val displayName = remember(cupName) { OtherDrinkModel.CREATOR.getDrinkNameForDisplay(cupName, context) }

    // This string is the spoken label for the card's click action.
    val accessibleLabel = stringResource(StringResourceIds.str_edit_delete_accessibility)

    // With system colour on, the card gets a solid primary fill and no border. With it off, the
    // card gets a translucent fill of the cup colour plus a 2-pixel border in the full cup colour.
    val shapedBackground = if (isColorEnable) {
        Modifier.background(color = ComposeColor(materialColorPrimary), shape = cardShape)
    } else {
        Modifier
            .background(color = baseCupColor.copy(alpha = 0.11764706f), shape = cardShape)
            .border(
                width = with(density) { 2.toDp() },
                color = baseCupColor,
                shape = cardShape
            )
    }

    // A fixed height pins the card. Without one, the card grows with its content but never below
    // minHeight.
    val cupHeightModifier = if (cupMetrics.fixedHeight != null) {
        Modifier.height(cupMetrics.fixedHeight)
    } else {
        Modifier.heightIn(min = cupMetrics.minHeight)
    }

    // The order of these modifiers matters. The margin padding comes first, so it lies outside the
    // fill, the outline and the click area. The clip follows the background, so the click ripple
    // stays inside the rounded shape. The merged semantics make the card announce one description,
    // which leaves out the volume for "Other" drinks.
    val cardModifier = modifier
        .padding(cupMetrics.margin)
        .then(cupHeightModifier)
        .then(shapedBackground)
        .clip(cardShape)
        .semantics(mergeDescendants = true) {
            contentDescription = if (isOtherDrink) cup.cupName else "${cup.cupName} $displayCapacity"
        }
        .clickable(onClickLabel = accessibleLabel, onClick = onClick)

    // Fixed-height cards and "Other" cards centre their content vertically. Flexible cards pin it
    // to the top-start corner.
    Box(
        modifier = cardModifier,
        contentAlignment = if (cupMetrics.fixedHeight != null || isOtherDrink) Alignment.Center else Alignment.TopStart
    ) {
        if (isOtherDrink) {
            // This label always keeps the font padding, whatever textFontPadding in the metrics
            // says.
            Text(
                text = stringResource(StringResourceIds.str_other_gender),
                style = makeTextStyle(
                    cupMetrics.otherSize,
                    colorResource(ColorResources.dark_grey_text),
                    true
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = cupMetrics.paddingVertical, horizontal = cupMetrics.paddingHorizontal),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = cupMetrics.paddingVertical, horizontal = cupMetrics.paddingHorizontal),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = cupMetrics.nameTopMargin),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The end padding equals iconSize, so a long name is clipped before it runs
                    // under the icon in the top-end corner.
                    Text(
                        text = displayName,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(end = cupMetrics.iconSize),
                        style = makeTextStyle(
                            cupMetrics.nameSize,
                            colorResource(ColorResources.dark_grey_text),
                            cupMetrics.textFontPadding
                        ),
                        overflow = TextOverflow.Clip,
                        maxLines = 1
                    )
                    // The drawable id is looked up once per cupIcon. SrcAtop tinting recolours
                    // only the drawable's opaque pixels with badgeTint and keeps its transparency.
                    Image(
                        painter = painterResource(remember(cup.cupIcon) { WaterUtils.getDrawableId(cup.cupIcon, context) }),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(cupMetrics.iconSize),
                        colorFilter = ColorFilter.tint(badgeTint, BlendMode.SrcAtop),
                    )
                }
                val valueTopMargin = cupMetrics.valueTopMargin
                Text(
                    text = displayCapacity,
                    style = makeTextStyle(
                        cupMetrics.valueSize,
                        badgeTint,
                        cupMetrics.textFontPadding
                    ),
                    modifier = Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The text reports its unshifted size but is placed shifted, so the offset
                        // moves the drawing without changing the Column's height. At a density of
                        // 2, the default -9dp becomes -18 pixels, drawing the text up into the row
                        // above. The flexible metrics' 2dp moves it down instead.
                        val shift = valueTopMargin.roundToPx()
                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(0, shift)
                        }
                    },
                    overflow = TextOverflow.Clip,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Three cases: fixed height with resource dimensions gives metrics built from the dimen values;
 * fixed height without them gives defaultCupCardMetrics; no fixed height gives a flexible card
 * with a minimum height.
 */
@Composable
fun rememberCupCardMetrics(spec: CupMetricsSpec): CupCardMetrics {
    val density = LocalDensity.current
    return if (spec.hasFixedHeight) {
        if (spec.useSdpDimensions) {
            // These sizes are read from dimension resources, so they can vary with the device
            // configuration.
            val outerHeight = dimensionResource(R.dimen._40sdp)
            val margin = dimensionResource(R.dimen._5sdp)
            val paddingH = dimensionResource(R.dimen._8sdp)
            val paddingV = dimensionResource(R.dimen._1sdp)
            val nameTopMargin = dimensionResource(R.dimen._3sdp)
            val nameSize = dimensionResource(R.dimen._8sdp)
            val iconSize = dimensionResource(R.dimen._11sdp)
            val valueSize = dimensionResource(R.dimen._10sdp)

            // The metrics are keyed on density and on every resolved dimension, so a configuration
            // change that alters any of them rebuilds the metrics.
            remember(
                density,
                outerHeight,
                margin,
                paddingH,
                paddingV,
                nameTopMargin,
                nameSize,
                iconSize,
                valueSize
            ) {
                // The text sizes are stored as dimensions, so they are converted from Dp to sp
                // through the density. otherSize reuses the same dimension as valueSize.
                CupCardMetrics(
                    fixedHeight = outerHeight,
                    minHeight = 0.dp,
                    margin = margin,
                    paddingHorizontal = paddingH,
                    paddingVertical = paddingV,
                    nameTopMargin = nameTopMargin,
                    nameSize = with(density) { nameSize.toSp() },
                    iconSize = iconSize,
                    valueTopMargin = (-9).dp,
                    valueSize = with(density) { valueSize.toSp() },
                    otherSize = with(density) { valueSize.toSp() },
                    textFontPadding = true,
                )
            }
        } else {
            defaultCupCardMetrics
        }
    } else {
        // Density is the key because iconSize converts 22sp to dp, which depends on the font
        // scale. At a font scale of 1.0 the icon is 22dp, and at 1.3 it is 28.6dp.
        remember(density) {
            CupCardMetrics(
                fixedHeight = null,
                minHeight = 58.dp,
                margin = 7.dp,
                paddingHorizontal = 16.dp,
                paddingVertical = 12.dp,
                nameTopMargin = 0.dp,
                nameSize = 13.sp,
                iconSize = with(density) { 22.sp.toDp() },
                valueTopMargin = 2.dp,
                valueSize = 17.sp,
                otherSize = 18.sp,
                textFontPadding = false,
            )
        }
    }
}
