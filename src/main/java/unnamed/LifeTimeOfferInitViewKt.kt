/*
 * Draws the full-screen lifetime offer: a fading list with a title, a discount badge and a pinned
 * purchase panel, with a close button laid over the top and a privacy footer over the bottom. The
 * composable reads uiState from the view model and recomposes on each new value. showScreen drives
 * the fade, while topViewHeight and bottomViewHeight set the list's padding. Those two heights
 * come from the overlays themselves, which report their measured size back to the view model, so
 * the list starts below the close button and can scroll clear of the footer.
 */
@file:JvmName("LifeTimeOfferInitViewKt")

package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import com.ralvotia.waterminder.common.util.WaterUtils
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.lifecycle.lifecycleScope
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity

@Composable
fun LifeTimeOfferInitView(
    application: WMApplication,
    activity: NewLifetimeOfferActivity,
    viewModel: LifeTimeOfferViewModel,
    onClose: () -> Unit
){
    // remember without keys computes each colour once and keeps it across recompositions, so the
    // theme is read only when this composable first enters the composition.
    val primaryColor = remember { themePrimaryColor(activity) }
    val backgroundColor = remember { themeBackgroundColor(activity) }

    val view = LocalView.current
    // Reading through the by delegate ties every use of state to the collected State, so each new
    // uiState value recomposes the parts that read it.
    val state by viewModel.uiState.collectAsState()

    // Children of a Box are drawn in declaration order, so the two overlay boxes declared after
    // the list are drawn on top of it.
    Box(
        modifier = Modifier.fillMaxSize().background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Until showScreen is true the list is not shown; enter and exit both receive 200, so
            // the fade in and fade out match in length.
            AnimatedVisibility(
                visible = state.showScreen,
                enter = enterFadeInAnimation(200),
                exit = exitFadeOutAnimation(200),
            ) {
                // Top and bottom padding come from the overlays' measured heights, so the first
                // item starts below the close bar and the last content can scroll above the footer
                // instead of sitting under it. Before the first measurement, the padding is
                // whatever the state holds.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = getDpValue(state.topViewHeight),
                        end = 16.dp,
                        bottom = getDpValue(state.bottomViewHeight)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        // The !! on getFont throws if the font cannot be loaded, so
                        // rounded_semi_bold must resolve for this screen to draw.
                        ComposeTextView(
                            modifier = Modifier.fillMaxWidth(),
                            s = stringResource(StringResourceIds.str_limited_lifetime_noffer),
                            baseFontSize = 38,
                            maxLines = 3,
                            textAlign = TextAlign.Center,
                            color = colorResource(ColorResources.dark_grey_text),
                            typeface = ResourcesCompat.getFont(
                                application,
                                R.font.rounded_semi_bold
                            )!!
                        )
                        VerticalSpace(height = 10.dp)
                        // Both gradient ends are primaryColor, so the badge is one solid colour
                        // with rounded 8 dp corners. The padding comes after the background, so
                        // the star and text sit inset inside the fill.
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .align(Alignment.Center)
                                .background(buttonGradient(
                                    startColor = primaryColor,
                                    endColor = primaryColor
                                ), shape = RoundedCornerShape(8.dp))
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Row(modifier = Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
                                // The star gets the same tint as the badge text, so both stand out
                                // against the primary-colour fill.
                                Image(
                                    painter = painterResource(Drawables.ic_star),
                                    contentDescription = "",
                                    modifier = Modifier.size(25.dp),
                                    colorFilter = ColorFilter.tint(color = buttonTextColor())
                                )
                                ComposeTextView(
                                    modifier = Modifier.wrapContentWidth().padding(horizontal = 5.dp),
                                    s = stringResource(StringResourceIds.str_50_off).uppercase(),
                                    baseFontSize = 16,
                                    color = buttonTextColor(),
                                    typeface = ResourcesCompat.getFont(
                                        application,
                                        R.font.rounded_medium
                                    )!!
                                )
                            }

                        }
                    }

                    // A sticky header stays pinned at the top of the visible list once the title
                    // item scrolls past, so the purchase panel stays in view.
                    stickyHeader {
                        LifeTimeOfferStickyView(
                            backgroundColor = backgroundColor,
                            showExpiry = activity.shouldShowTimeText,
                            state = state,
                            application = application,
                            buttonColor = primaryColor,
                            onPurchase = {
                                // The tap is logged, then the offer is bought.
                                viewModel.pushEvent(
                                    event = "lifetimeOfferFragment_offer_Click",
                                    viewLifecycleOwner = activity.lifecycleScope
                                )
                                view.blockMultiTaps { viewModel.moveToPremiumPlanFragment(activity, view) }
                            },
                            // The outcome comes back through the activity's onValueChanged.
                            onRestore = { PurchaseManager.refreshPurchases(activity) },
                        )
                    }
                }

            }
        }
        // onGloballyPositioned comes before statusBarsPadding and padding in the chain, so the
        // height it reports includes the status bar inset and both 16 dp vertical paddings.
        // Another 16 pixels are added before pxToDp, so a 200 px box sends pxToDp(216) to the view
        // model.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned { coordinates ->
                    viewModel.updateTopViewHeight(
                        newHeight = WaterUtils.pxToDp(coordinates.size.height + 16)
                    )
                }
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(vertical = getDpValue(16), horizontal = getDpValue(16)),
            contentAlignment = Alignment.CenterEnd
        ) {

            // clip comes before clickable, so the press indication is drawn inside the 34 dp
            // circle.
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .clickable {
                        // Closing is left entirely to the caller; this composable changes no state
                        // of its own on the tap.
                        onClose()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // matchParentSize makes the icon fill the 34 dp circle without changing that box's
                // measured size.
                Image(
                    painter = painterResource(Drawables.close_b),
                    contentDescription = "Close Button",
                    modifier = Modifier.matchParentSize(),
                    colorFilter = ColorFilter.tint(primaryColor)
                )
            }

        }
        // The background is applied before navigationBarsPadding, so the 95% opaque fill also
        // covers the navigation bar area. The reported height includes that inset and the 16 dp
        // top and bottom padding, plus 16 extra pixels before conversion, just as for the top bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned { coordinates ->
                    viewModel.updateBottomViewHeight(
                        newHeight = WaterUtils.pxToDp(coordinates.size.height + 16)
                    )
                }
                .align(Alignment.BottomCenter)
                .background(backgroundColor.copy(alpha = 0.95f))
                .navigationBarsPadding()
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The activity itself is passed as the actions object, and the footer is tinted with
            // the primary colour.
            PrivacyPolicyView(actions = activity, application = application, color = primaryColor)
        }

    }

    LaunchedEffect(Unit) {
    }
}
