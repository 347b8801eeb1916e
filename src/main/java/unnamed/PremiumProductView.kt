/*
 * Draws one tappable product card for a package: its title, price text and a badge, or shimmer
 * placeholders while the price is still empty. The card holds no selection state of its own. It
 * reads the selected package type from PremiumUiState, so a tap only calls onClick, and the caller
 * must update the state before the card shows as selected. Colour and check-badge changes between
 * selected and unselected are animated over 150 ms. ShimmerBoxAnimation, at the end of the file,
 * draws the placeholder bars used in each loading branch.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.revenuecat.purchases.PackageType

/**
 * Builds a card with two layers. An outer full-width Box receives the tap and holds the check
 * badge at its top-end corner. An inner padded Box draws the rounded, bordered card, so the badge
 * overlaps the card's corner rather than sitting inside it. Monthly, annual and lifetime packages
 * each get their own layout of title and prices. Any other package type shows its enum name and no
 * price.
 */
@Composable
fun PremiumProductItemView(
    productInfo: ProductInfo,
    state: PremiumUiState,
    onClick: () -> Unit,
    color: Color,
    application: WMApplication
) {
    // This is plain equality on package type. If two products passed in share a package type, both
    // cards show as selected at once.
    val isSelected = state.selectedPackageType == productInfo.packageType
    // There is no separate loading flag, so an empty price string is treated as loading. A price
    // that never arrives keeps the shimmer showing and the annual ribbon hidden.
    val isLoading = productInfo.price.isEmpty()

    // Despite its name, this value is used only as the badge's alpha. It runs linearly from 0 to
    // 1, so 75 ms into a selection the badge is half transparent.
    val checkScale by animateFloatAsState(
        targetValue = if (isSelected) 1f else 0f,
        animationSpec = tween(150, easing = LinearEasing)
    )

    // The border fades between the passed accent colour and the unselected resource colour instead
    // of switching at once.
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) color else colorResource(R.color.cell_unselected_border_color),
        animationSpec = tween(150, easing = LinearEasing)
    )

    // This animated colour is applied to the title only. The price texts below always use the
    // fixed dark grey.
    val textColor by animateColorAsState(
        targetValue = if (isSelected) color else colorResource(R.color.dark_grey_text),
        animationSpec = tween(150, easing = LinearEasing)
    )

    // Unlike the border and title, the background is not animated and swaps the moment selection
    // changes.
    val backgroundColor = colorResource(if (isSelected) R.color.row_background else R.color.cell_unselected_background_color)

    //────────────────────────────────
    // CARD + RIBBON
    //────────────────────────────────
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .scaleClickable(scale = 0.98f) { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // The 10 dp horizontal and 8 dp vertical padding insets the visible card inside the outer
        // Box, leaving room for the corner badge. Clipping comes before the background so the fill
        // takes the rounded shape. The border uses the same shape so its outline matches the clip.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 120.dp)
                .padding(horizontal = 10.dp, vertical = 8.dp)
                .clip(roundCornerShape(16))
                .background(backgroundColor)
                .border(2.dp, borderColor, roundCornerShape(16)),
            contentAlignment = Alignment.Center
        ) {

            // This Column stacks the optional ribbon above the content row. The ribbon therefore
            // adds height only for annual cards that have a price.
            Column {
                // Ribbon (Yearly Plan only)
                if (productInfo.packageType == PackageType.ANNUAL && !isLoading) {
                    // With only the top-start and bottom-end corners rounded, the ribbon sits
                    // flush in the card's top-left corner as a tab.
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .graphicsLayer { }
                            .background(
                                color = color,
                                shape = RoundedCornerShape(
                                    topStart = 14.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 14.dp,
                                    bottomStart = 0.dp
                                )
                            )
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ComposeTextView(
                            stringResource(R.string.str_most_popular),
                            modifier = Modifier.wrapContentSize(),
                            maxLines = 1,
                            baseFontSize = 16,
                            typeface = application.loadFont(R.font.rounded_regular),
                            color = buttonTextColor(),
                            textAlign = TextAlign.Center
                        )
                    }
                }

                //  Main Content
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // With fill set to false, the left column can take up to the leftover width
                    // without being stretched to it. This keeps the right column at its natural
                    // width and pushed to the end by SpaceBetween.
                    Column(
                        modifier = Modifier.weight(1f, fill = false)
                    ) {

                        // left side subtitle

                        if(isLoading){
                            // The shimmer width is a fraction of the width this column is offered.
                            // At 0.3 the bar spans 30 percent of it.
                            ShimmerBoxAnimation(widthFraction = 0.3f, color = color)
                        }else {
                            // Each of the three known package types maps to a display title from
                            // PackageTitles. Any other type falls back to its raw enum name.
                            val title = when (productInfo.packageType) {
                                PackageType.MONTHLY -> PackageTitles.MONTHLY.productCellTitle
                                PackageType.ANNUAL -> PackageTitles.YEARLY.productCellTitle
                                PackageType.LIFETIME -> PackageTitles.ONE_TIME.productCellTitle
                                else -> productInfo.packageType.name
                            }
                            ComposeTextView(
                                title,
                                modifier = Modifier.wrapContentSize(),
                                maxLines = 1,
                                baseFontSize = 20,
                                typeface = application.loadFont(R.font.rounded_semi_bold),
                                color = textColor,
                                textAlign = TextAlign.Start
                            )
                        }
                        // The second left-hand line depends on package type. Annual shows the full
                        // price after a 5 dp gap, and lifetime shows it after a 10 dp gap. Monthly
                        // shows nothing here, because its price appears in the right column.
                        if (isLoading){
                            VerticalSpace(5.dp)
                            // This second placeholder bar is wider, 0.5 against 0.3, to stand in
                            // for the longer price line under the title.
                            ShimmerBoxAnimation(widthFraction = 0.5f, color = color)
                        }else {
                            when (productInfo.packageType){
                                PackageType.ANNUAL -> {
                                    VerticalSpace(5.dp)
                                    ComposeTextView(
                                        productInfo.price,
                                        modifier = Modifier.wrapContentSize(),
                                        maxLines = 1,
                                        baseFontSize = 20,
                                        typeface = application.loadFont(R.font.rounded_semi_bold),
                                        color = colorResource(R.color.dark_grey_text),
                                        textAlign = TextAlign.Start
                                    )
                                }
                                PackageType.LIFETIME -> {
                                    VerticalSpace(10.dp)
                                    ComposeTextView(
                                        productInfo.price,
                                        modifier = Modifier.wrapContentSize(),
                                        maxLines = 1,
                                        baseFontSize = 20,
                                        typeface = application.loadFont(R.font.rounded_regular),
                                        color = colorResource(R.color.dark_grey_text),
                                        textAlign = TextAlign.Start
                                    )
                                }
                                else ->{

                                }
                            }
                        }
                        // price per month
                        // right side price
                    }

                    // Only monthly and annual cards put anything on the right side; lifetime and
                    // other types leave this column empty once loaded. While loading, every type
                    // shows a placeholder here.
                    Column(
                        horizontalAlignment = Alignment.End,
                    ) {
                        if(isLoading){
                            ShimmerBoxAnimation(widthFraction = 0.3f, color = color)
                        }else {
                            when (productInfo.packageType) {
                                PackageType.MONTHLY -> {
                                    // The monthly price is joined with the suffix PackageTitles
                                    // returns for this package type, with no separator added
                                    // between them.
                                    ComposeTextView(
                                        productInfo.price + PackageTitles.suffixFor(productInfo.packageType),
                                        modifier = Modifier.wrapContentSize(),
                                        maxLines = 1,
                                        baseFontSize = 20,
                                        typeface = application.loadFont(R.font.rounded_regular),
                                        color = colorResource(R.color.dark_grey_text),
                                        textAlign = TextAlign.End
                                    )
                                }

                                PackageType.ANNUAL -> {
                                    // For annual packages the right side shows a tinted icon above
                                    // the per-month price, both aligned to the end. The full
                                    // annual price appears on the left instead.
                                    Column(
                                        modifier = Modifier.wrapContentSize()
                                            .offset { IntOffset.Zero },
                                        horizontalAlignment = Alignment.End
                                    ) {
                                        // The empty content description gives this decorative icon
                                        // no spoken label.
                                        Image(
                                            painter = painterResource(Drawables.achievements),
                                            contentDescription = "",
                                            modifier = Modifier.size(35.dp),
                                            colorFilter = ColorFilter.tint(color = color)
                                        )
                                        VerticalSpace(12.dp)
                                        // This line uses perMonthPrice rather than price, so the
                                        // annual card shows both a total and a per-month figure.
                                        ComposeTextView(
                                            productInfo.perMonthPrice + PackageTitles.suffixFor(productInfo.packageType),
                                            modifier = Modifier.wrapContentSize()
                                                .offset { IntOffset.Zero },
                                            maxLines = 1,
                                            baseFontSize = 20,
                                            typeface = application.loadFont(R.font.rounded_regular),
                                            color = colorResource(R.color.dark_grey_text),
                                            textAlign = TextAlign.End,
                                        )
                                    }

                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
            }
        }

        // Animated check icon
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(30.dp)
                .graphicsLayer { alpha = checkScale }
                .background(color, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The 8 dp padding inside the 30 dp circle leaves a 14 dp area for the check glyph,
            // since 30 minus 2 times 8 is 14.
            Image(
                painter = painterResource(Drawables.ic_check_right_sign),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(buttonTextColor())
            )
        }
    }
}

/**
 * Draws one placeholder bar. Its width is widthFraction of the incoming maximum width, and its
 * height is the given integer in dp, 15 by default. The shimmer look comes from
 * Shimmer.shimmerBackground, which receives the accent colour.
 */
@Composable
fun ShimmerBoxAnimation(widthFraction: Float = 0.8f,color: Color,height: Int=15) {
    // The size modifiers are built first and then handed to shimmerBackground, which returns the
    // modifier applied to the Box.
    Box(
        modifier = Shimmer.shimmerBackground(Modifier
            .fillMaxWidth(widthFraction)
            .height(height.dp), color)
    )
}
