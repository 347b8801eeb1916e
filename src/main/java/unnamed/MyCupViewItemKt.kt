package unnamed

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
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * Row for one cup: a circle with the cup icon and its volume and unit, then the cup name filling
 * the free width, then an arrow and the caller's rightContent. The modifier parameter only reaches
 * the box around rightContent. The outer box always starts from a fresh Modifier.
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
    // Corners run top-start, top-end, bottom-end, bottom-start, so both top corners use
    // topCornerRadius and both bottom ones use bottomCornerRadius. The default 0.dp gives a square
    // bottom. The shadow below builds the same shape separately, so the two must stay equal or the
    // shadow will not match the clipped outline.
    val shape = RoundedCornerShape(
        topCornerRadius,
        topCornerRadius,
        bottomCornerRadius,
        bottomCornerRadius
    )
    // Modifier order matters here. The shadow comes before clip so it is drawn outside the clipped
    // area. Clip comes before background and clickable so the fill and the press ripple follow the
    // rounded shape. Padding comes last so the whole row, padding included, responds to taps.
    // Reading elevation.value here recomposes the row whenever that state changes.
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
                // Keyed on drinkType and cupsize, so conversion and formatting rerun only when one
                // of them changes. The stored size is first turned into a display volume for that
                // drink type, then formatted.
                val snapshot0 = WaterVolumes.toDisplayVolume(cup.drinkType, cup.cupsize)
                WaterVolumes.formatVolume(snapshot0)
            }
            val profileSettingRepository = ProfileSettingsRepository
            val s1 = remember(profileSettingRepository.getInstance().getUnitLabelFor(-1)) {
                // The key itself calls getUnitLabelFor on every recomposition, so the remembered
                // label is replaced as soon as the returned label differs. This block only repeats
                // that call.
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
                                    .size(44.getDpValue())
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

                                            VerticalSpace(space = 2.dp)

                                            Row(
                                                horizontalArrangement = Arrangement.Center,
                                                verticalAlignment = Alignment.CenterVertically,
                                                modifier = Modifier.wrapContentSize(),
                                                content = {
                                                    ComposeTextView(
                                                        text = s0,
                                                        lines = 1,
                                                        fontSize = 9,
                                                        typeface = FontLoader.load(application, FontRes.rounded_medium),
                                                        color = textColor,
                                                        textAlign = TextAlign.Center,
                                                    )

                                                    ComposeTextView(
                                                        text = s1,
                                                        modifier = Modifier.padding(
                                                            start = 0.5.dp
                                                        ),
                                                        lines = 1,
                                                        fontSize = 9,
                                                        typeface = FontLoader.load(application, FontRes.rounded_regular),
                                                        color = textColor,
                                                        textAlign = TextAlign.Center,
                                                    )
                                                }
                                            )
                                        }
                                    )
                                }
                            )
                            
                            HorizontalSpace(space = 10.dp)

                            ComposeTextView(
                                text = OtherDrinkModel.getDrinkNameForDisplay(cup.cupName, application),
                                lines = 1,
                                fontSize = 16,
                                typeface = FontLoader.load(application, FontRes.rounded_medium),
                                color = colorResource(ColorResources.dark_grey_text),
                                textAlign = TextAlign.Start,
                            )
                        }
                    )
                    /*
                    ExtraContent row
                     */
                    HorizontalSpace(space = 8.dp)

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
                                space = 5.dp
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
