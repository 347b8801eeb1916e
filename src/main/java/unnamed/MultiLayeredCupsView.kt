/*
 * Shows a horizontal row of tappable cups from the view model's common cup list, or an invisible
 * placeholder of the same height when that list is empty. Each item gets its sizes from
 * createCupSizes, which picks tablet or phone values. Most cups show as a tinted square box with
 * their volume and unit, plus the drink name underneath. A tap on the box logs one serving on the
 * IO dispatcher, then sets the undo flag, then flushes pending state. A cup whose drink type is
 * "Other" shows as a round image instead, which opens the paywall or the log-drink screen.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * Keeps the row's height when there are no cups. It holds a box of the real item size, the same
 * 3.dp gap, and a one-line text at the name font size. alpha(0f) hides it on screen, and
 * clearAndSetSemantics hides it from accessibility services.
 */
@Composable
private fun CupRowPlaceholder(application: WMApplication) {
    // Keyed on the tablet check, so the sizes are built again only when that result changes
    // between recompositions.
    val dimensions = remember(WaterUtils.isTablet(application)) { createCupSizes(application) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(0f)
            .clearAndSetSemantics { contentDescription = "" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.size(dimensions.heightAndWidth))
        VerticalSpace(3.dp)
        // A single space still lays out one full line at the name font size, so the height matches
        // a real item's name text, for example 11 on a phone.
        ComposeTextView(
            s = " ",
            color = Color.Transparent,
            baseFontSize = dimensions.cupNameSize.value.roundToInt(),
            typeface = application.loadFont(R.font.rounded_medium),
            maxLines = 1,
        )
    }
}

/**
 * Draws the square cup box: the cup colour at 10% alpha for the fill and a 1.dp border in the same
 * rounded shape. The clickable Column fills the whole box, so a tap anywhere on it logs the cup.
 */
@Composable
private fun CupBoxView(
    cup: CommonCup,
    application: WMApplication,
    premiumActions: PremiumActions,
    color: Color,
    dimensions: CupDimensions,
    volumeText: String,
    unitLabel: String
) {
    val view = LocalView.current
    // This scope belongs to the composition, so a logging coroutine is cancelled if the item
    // leaves the composition before it finishes.
    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .height(dimensions.heightAndWidth)
            .width(dimensions.heightAndWidth)
            .clip(RoundedCornerShape(dimensions.corner))
            .background(color.copy(alpha = 0.1f))
            .border(1.dp, color, RoundedCornerShape(dimensions.corner)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .matchParentSize()
                .clickable(onClick = {
                    // Haptic feedback, then one serving of the cup is logged off the main thread,
                    // as from the classic home's cup menu (HydrateButtonState.logCup).
                    premiumActions.hapticPerform(view)
                    scope.launch {
                        // Only the write runs on IO. The undo flag and the flush run after it
                        // returns, back on the scope's dispatcher. If addCup throws, neither of
                        // them runs.
                        withContext(Dispatchers.IO) { WaterSync.TYPE_FOUR.addCup(cup) }
                        application.setUndoWaterIntake(true)
                        PremiumActions.flushPendingState()
                    }
                }),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The drawable lookup is cached for each icon name, so recompositions don't repeat it.
            val drawableId = remember(cup.cupIcon) { WaterUtils.getDrawableIdOrDefault(cup.cupIcon, application) }
            Icon(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier
                    .size(33.dp)
                    .padding(top = 3.dp),
                tint = color
            )

            // The volume and the unit are separate texts in one Row so they can use different font
            // weights while keeping the same size.
            Row(
                modifier = Modifier.padding(top = 1.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // The font size is taken from the TextUnit value and rounded, for example 12.sp
                // gives 12 on a phone and 14.sp gives 14 on a tablet.
                ComposeTextView(
                    s = volumeText,
                    color = color,
                    baseFontSize = dimensions.cupSize.value.roundToInt(),
                    typeface = application.loadFont(R.font.rounded_medium),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

                ComposeTextView(
                    s = unitLabel,
                    color = color,
                    baseFontSize = dimensions.cupSize.value.roundToInt(),
                    typeface = application.loadFont(R.font.rounded_regular),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Builds one cup item: a boxed cup with its name underneath, or the round "Other" drink button.
 * The sizes, colour, volume text and unit label it works out are passed down to CupBoxView.
 */
@Composable
private fun CupItemView(
    cup: CommonCup,
    premiumActions: PremiumActions,
    application: WMApplication
) {
    val dimensions = remember(WaterUtils.isTablet(application)) { createCupSizes(application) }

    val color = Color.replaceColor(cup.cupColor)

    // Keyed on the whole cup, so a cup that is not equal to the last one produces a new display
    // volume.
    val volume = remember(cup) { WaterVolumes.toDisplayVolume(cup.drinkType, cup.cupsize) }

    // Formatting is recomputed only when the volume changes.
    val volumeText = remember(volume) { WaterVolumes.formatVolume(volume) }

    // The label is read again on every recomposition. rememberUpdatedState only keeps the latest
    // value in a State, so unitLabel.value is the label from the most recent composition.
    val unitLabel = rememberUpdatedState(ProfileSettingsRepository.instance.getUnitLabelFor(-1))

    Column(
        modifier = Modifier.padding(horizontal = dimensions.paddingHorizontal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drink Box
        if (cup.drinkType != "Other") {
            // The display name is cached for each cup name and only shown for boxed cups.
            val drinkName = remember(cup.cupName) { OtherDrinkModel.getDrinkNameForDisplay(cup.cupName, application) }

            CupBoxView(
                cup,
                application,
                premiumActions,
                color,
                dimensions,
                volumeText,
                unitLabel.value
            )

            VerticalSpace(3.dp)
            ComposeTextView(
                s = drinkName,
                color = colorResource(id = R.color.dark_grey_text),
                baseFontSize = dimensions.cupNameSize.value.roundToInt(),
                typeface = application.loadFont(R.font.rounded_medium),
                textAlign = TextAlign.Center,
                maxLines = 1
            )

        } else {
            // The haptic call needs the host view, so it is read here as well as inside
            // CupBoxView.
            val view = LocalView.current
            // Height is the full box size, so this item lines up with the boxed cups. Width is 60%
            // of it, which is 36.dp on a phone and 42.dp on a tablet, and there is no name text
            // below.
            Box(
                modifier = Modifier
                    .height(dimensions.heightAndWidth)
                    .width((dimensions.heightAndWidth * 60) / 100),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.other_drink_svg),
                    contentDescription = "",
                    modifier = Modifier
                        .height((dimensions.heightAndWidth * 60) / 100)
                        .width((dimensions.heightAndWidth * 60) / 100)
                        .clip(
                            CircleShape
                        )
                        .clickable(onClick = {
                            premiumActions.hapticPerform(view)
                            // Logging other drinks is a premium feature: while it is locked the
                            // paywall opens instead of the log screen.
                            if (AppPreferences.isFeatureLocked(ProductId.LOG_OTHER_DRINKS)) {
                                // Logging other drinks is locked here, so the paywall opens with
                                // the LOG_OTHER_DRINK event.
                                premiumActions.openPremiumScreen(PaywallEvent.LOG_OTHER_DRINK, null)
                            } else {
                                // The feature is unlocked, so the log-drink screen opens with a
                                // HomeScreen refresh target.
                                PremiumActions.openLogDrink(premiumActions, "", RefreshTarget.HomeScreen, 0)
                            }
                        })
                )
            }
        }
    }
}

/**
 * Public entry point for the cup row. It chooses the placeholder or the LazyRow depending on
 * whether the view model's cup list is empty.
 */
@Composable
fun MultiLayeredCupListing(
    premiumActions: PremiumActions,
    viewModel: DateShareViewModel,
    application: WMApplication
) {
    if (viewModel.commonCupsDataList.isEmpty()) {
        CupRowPlaceholder(application)
    } else {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = getDpValue(10)),
            horizontalArrangement = Arrangement.Center
        ) {
            // The items are keyed by cup id, so the state each item remembers follows its cup when
            // the list is reordered. LazyRow throws if two cups share an id.
            items(
                items = viewModel.commonCupsDataList, key = { it.id }) { item ->
                CupItemView(
                    cup = item,
                    premiumActions = premiumActions,
                    application = application
                )
            }
        }
    }
}

/** Sizes of one cup item: its square box, name and amount text, side padding and box corner. */
data class CupDimensions(
    val heightAndWidth: Dp,
    val cupNameSize: TextUnit,
    val paddingHorizontal: Dp,
    val cupSize: TextUnit,
    val corner: Float
)

/**
 * Returns fixed sizes from the same tablet check the items use as their remember key. Tablet sizes
 * are a 70.dp box, 13.sp name, 14.sp amount and 7.dp padding; phone sizes are 60.dp, 11.sp, 12.sp
 * and 5.dp. corner is a Float, so RoundedCornerShape reads it in pixels, not dp.
 */
fun createCupSizes(application: WMApplication): CupDimensions {
    return if (WaterUtils.isTablet(application)) {
        CupDimensions(
            heightAndWidth = 70.dp,
            cupNameSize = 13.sp,
            paddingHorizontal = 7.dp,
            cupSize = 14.sp,
            corner = 70f)
    } else {
        CupDimensions(
            heightAndWidth = 60.dp,
            cupNameSize = 11.sp,
            paddingHorizontal = 5.dp,
            cupSize = 12.sp,
            corner = 60f)
    }
}
