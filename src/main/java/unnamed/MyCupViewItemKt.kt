/*
 * Renders one entry of the cups list as a rounded Compose card: a tinted circle with the cup's
 * icon, volume and unit, the cup's display name, an arrow and a trailing slot filled by the
 * caller. MyCupItemView turns a CommonCup and the list's settings into colors, an elevation
 * animation and callbacks, then hands them to MyCupViewItem, which only lays them out. A tap gives
 * haptic feedback and reports the cup through onCupClick. Dragging the trailing slot reorders the
 * list, and the order is stored once the drag stops. MyCupItemView can only be called inside a
 * ReorderableCollectionItemScope, which supplies the drag handle modifier.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel
import sh.calvin.reorderable.ReorderableCollectionItemScope
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * Lays out one card from values that are already resolved and holds no list logic. The modifier
 * parameter is not applied to the card but to the Box that holds rightContent, so a drag handle or
 * other gesture from the caller covers only that trailing slot, while a tap anywhere else on the
 * card goes to onClick. The left Row has weight 1f, so the one-line name gets whatever width the
 * arrow and trailing slot leave. elevation is read as State, so an animated value changes only the
 * shadow. For example, topCornerRadius 12.dp with the default bottomCornerRadius 0.dp gives a card
 * rounded on top and square below.
 */
@Composable
fun MyCupViewItem(
    elevation: State<Dp>,
    topCornerRadius: Dp,
    bottomCornerRadius: Dp = 0.dp,
    cup: CommonCup,
    circleColor: Color,
    application: WMApplication,
    textColor: Color,
    modifier: Modifier = Modifier,
    rightContent: @Composable() BoxScope.() -> Unit,
    onClick: () -> Unit,
) {
    // This shape is used for clipping; the shadow below builds an equal shape from the same radii,
    // and the two must stay in step or the shadow would not match the clipped outline.
    val shape = RoundedCornerShape(
        topCornerRadius,
        topCornerRadius,
        bottomCornerRadius,
        bottomCornerRadius
    )
    // Modifier order matters here. The shadow comes before clip so that it is drawn outside the
    // clipped area. clickable follows clip so the ripple stays inside the rounded shape. Padding
    // comes last so the padded margin is still part of the tap target. heightIn gives short rows a
    // minimum height and still lets taller content grow the card.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = minimumRowHeight)
            .shadow(
                elevation = elevation.value, shape = RoundedCornerShape(
                    topCornerRadius,
                    topCornerRadius,
                    bottomCornerRadius,
                    bottomCornerRadius,
                )
            )
            .clip(shape)
            .background(colorResource(id = ColorResources.row_background))
            .clickable(onClick = {
                onClick()
            })
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        content = {
            val s0 = remember(cup.drinkType, cup.cupsize) {
                // This is recomputed only when the cup's drink type or size changes. The stored
                // size is turned into a display volume together with its drink type, then
                // formatted into the short string shown under the icon.
                val snapshot0 = WaterVolumes.toDisplayVolume(cup.drinkType, cup.cupsize)
                WaterVolumes.formatVolume(snapshot0)
            }
            val profileSettingRepository = ProfileSettingsRepository
            val s1 = remember(profileSettingRepository.getInstance().getUnitLabelFor(-1)) {
                // The key is the label itself, fetched for -1 on each recomposition, so a changed
                // unit setting shows as soon as the row recomposes. The label is drawn right after
                // the volume with a half-dp gap.
                profileSettingRepository.getInstance().getUnitLabelFor(-1)
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                content = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        content = {
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .size(getDpValue(44))
                                    .clip(CircleShape)
                                    .background(circleColor),
                                content = {
                                    Column(
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        modifier = Modifier
                                            .matchParentSize()
                                            .padding(3.dp),
                                        content = {

                                            Image(
                                                painter = painterResource(WaterUtils.getDrawableId(cup.cupIcon, application)),
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .size(17.dp),
                                                colorFilter = ColorFilter.tint(textColor)
                                            )

                                            VerticalSpace(height = 2.dp)

                                            Row(
                                                horizontalArrangement = Arrangement.Center,
                                                verticalAlignment = Alignment.CenterVertically,
                                                modifier = Modifier.wrapContentSize(),
                                                content = {
                                                    ComposeTextView(
                                                        s = s0,
                                                        maxLines = 1,
                                                        baseFontSize = 9,
                                                        typeface = application.loadFont(R.font.rounded_medium),
                                                        color = textColor,
                                                        textAlign = TextAlign.Center,
                                                    )

                                                    ComposeTextView(
                                                        s = s1,
                                                        modifier = Modifier.padding(
                                                            start = 0.5.dp
                                                        ),
                                                        maxLines = 1,
                                                        baseFontSize = 9,
                                                        typeface = application.loadFont(R.font.rounded_regular),
                                                        color = textColor,
                                                        textAlign = TextAlign.Center,
                                                    )
                                                }
                                            )
                                        }
                                    )
                                }
                            )
                            
                            HorizontalSpace(width = 10.dp)

                            ComposeTextView(
                                s = OtherDrinkModel.getDrinkNameForDisplay(cup.cupName, application),
                                maxLines = 1,
                                baseFontSize = 16,
                                typeface = application.loadFont(R.font.rounded_medium),
                                color = colorResource(ColorResources.dark_grey_text),
                                textAlign = TextAlign.Start,
                            )
                        }
                    )
                    /*
                    ExtraContent row
                     */
                    HorizontalSpace(width = 8.dp)

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.wrapContentWidth(),
                        content = {
                            Image(
                                painter = painterResource(Drawables.ic_arrow_right),
                                contentDescription = "",
                                modifier = Modifier.size(25.dp),
                            )
                            HorizontalSpace(
                                width = 5.dp
                            )
                            
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = modifier,
                                content = rightContent
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * One cup of the My cups list: a tap opens the cup's editor; the menu icon at the end is the drag
 * handle, and the new order is stored (and synced) when the drag ends.
 */
@Composable
fun ReorderableCollectionItemScope.MyCupItemView(
    cup: CommonCup,
    model: MyCupsViewModel,
    premiumActions: PremiumActions,
    isColorFillEnabled: Boolean,
    textColor: Color,
    application: WMApplication,
    tintColor: Color,
    view: View,
    isDragging: Boolean,
    isEdit: Boolean,
    onCupClick: (CupEditorParams) -> Unit,
) {
    // The dragged row lifts; the others lie flat.
    val elevation = animateDpAsState(if (isDragging) 8.dp else 0.dp, label = "cupElevation")
    // The stored color is converted once per value rather than on every recomposition.
    val cupColor = remember(cup.cupColor) { Color.replaceColor(cup.cupColor) }
    // Color fill switches roles. When it is enabled, the circle takes the full cup color and the
    // icon and text take tintColor. When it is off, the circle takes the cup color at 15% alpha
    // and the icon and text take the cup color itself. The drag handle is attached to the menu
    // icon slot. When a drag stops, the list's current order in commonCupList is passed with
    // premiumActions to updateCupOrderAndSync.
    MyCupViewItem(
        elevation = elevation,
        topCornerRadius = cellCornerRadius,
        bottomCornerRadius = cellCornerRadius,
        cup = cup,
        circleColor = if (isColorFillEnabled) cupColor else cupColor.copy(alpha = 0.15f),
        application = application,
        textColor = if (isColorFillEnabled) tintColor else cupColor,
        modifier = Modifier.draggableHandle(onDragStopped = {
            model.updateCupOrderAndSync(model.commonCupList.value, premiumActions)
        }),
        rightContent = MyCupInitSingletons.menuIcon,
        onClick = {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // A multi-ingredient cup is found by its unique id, a normal cup by its row id.
            val multi = cup.cupType == CupType.MULTI_INGREDIENTS
            onCupClick(CupEditorParams(if (multi) cup.uniqueId else cup.id.toString(), multi))
        }
    )
}
