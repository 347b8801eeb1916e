package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.yearlyOffer.NewYearlyOfferActivity
import java.util.Locale

/**
 * Full-screen yearly offer: a fading scrollable list, with a close bar overlaid at the top and a
 * purchase footer at the bottom.
 */
@Composable
fun YearlyOfferInitView(
    application: WMApplication,
    activity: NewYearlyOfferActivity,
    viewModel: WaterViewModel,
    onClose: () -> Unit
) {
    // Read once per composition, so a theme change is not picked up until this screen leaves
    // composition and re-enters it.
    val primary = remember { themePrimaryColor(activity) }
    val background = remember { themeBackgroundColor(activity) }

    val view = LocalView.current

    val state by viewModel.uiState.collectAsState()

    // Later children of a Box draw above earlier ones, so the close bar and the footer sit on top
    // of the list. Keep the list first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The content fades in and out over 200 ms whenever state.showScreen changes.
            AnimatedVisibility(
                visible = state.showScreen,
                enter = enterFadeInAnimation(200),
                exit = exitFadeOutAnimation(200)
            ) {
                // The top and bottom padding come from the measured heights in state, so the first
                // and last items can scroll clear of the overlaid bars. Until those heights are
                // set, the content can sit under the bars.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = getDpValue(value = state.topViewHeight),
                        end = 16.dp,
                        bottom = getDpValue(value = state.bottomViewHeight)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The !! throws if the font cannot be loaded, and that fails the whole
                            // composition.
                            ComposeTextView(
                                text = "50",
                                textVisibility = 1,
                                textSize = 110,
                                textFont = FontLoader.getFont(application, Fonts.rounded_semi_bold)!!,
                                textColor = primary
                            )
                            HorizontalSpace(2.dp)
                            ComposeTextView(
                                text = "%",
                                textVisibility = 1,
                                textSize = 50,
                                textFont = FontLoader.getFont(application, Fonts.rounded_semi_bold)!!,
                                textColor = primary
                            )
                        }

                        // The -20 dp offset pulls this line up into the empty space below the tall
                        // 110-size digits.
                        ComposeTextView(
                            text = stringResource(StringResourceIds.str_discount),
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(0.dp, -(20).dp),
                            textVisibility = 1,
                            textSize = 40,
                            textFont = FontLoader.getFont(application, Fonts.rounded_semi_bold)!!,
                            textColor = colorResource(ColorResources.tabButtonColor),
                            textAlign = TextAlign.Center
                        )

                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .background(
                                    brush = buttonGradient(primary, primary, true),
                                    shape = RoundedCornerShape(35.dp)
                                )
                                .padding(horizontal = 26.dp, vertical = 10.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ComposeTextView(
                                text = stringResource(StringResourceIds.str_limited_time_offer).uppercase(Locale.ROOT),
                                textSize = 20,
                                textFont = FontLoader.getFont(application, Fonts.rounded_semi_bold)!!,
                                textColor = ColorParser.buttonTextColor()
                            )
                        }
                    }
                }
            }
        }

        Box(
            modifier = WindowInsetsModifiers.windowInsetsStatusModifier(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned(remember(viewModel) { YearlyOfferPositionHandler(viewModel, 0) })
                    .align(Alignment.TopCenter)
            ).padding(getDpValue(16), getDpValue(16)),
            contentAlignment = Alignment.CenterEnd
        ) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .clickable(onClick = remember(view, onClose) { ClickHandler(view, 11, onClose) })
            ) {
                Image(
                    painter = painterResource(Drawables.close_b),
                    contentDescription = "Close Button",
                    modifier = Modifier.matchParentSize(),
                    colorFilter = ColorFilter.tint(primary)
                )
            }
        }

        Box(
            modifier = WindowInsetsModifiers.windowInsetsNavigationModifier(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned(remember(viewModel) { YearlyOfferPositionHandler(viewModel, 1) })
                    .align(Alignment.BottomCenter)
                    .background(ColorParser.withAlpha(ColorParser.backgroundColor, 0.95f))
            ).padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            YearlyOfferFooterView(
                application = application,
                activity = activity,
                state = state,
                primary = primary,
                onRestorePurchase = remember(view, activity) { ActionTask(3, view, activity) },
                onYearlyMonthlyButtonsClick = remember(view, viewModel, activity) { YearlyOfferPurchaseHandler(view, viewModel, activity, 1) },
            )
        }
    }

    // The Unit key runs this only when the screen first enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenLaunched()
    }
}
