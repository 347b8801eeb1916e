/*
 * Renders the premium purchase screen: a background image, a fading list with the title, a
 * manage-subscription button for premium users and the review cards, a floating header, and a
 * footer with the purchase controls. Every part reads one UI state collected from the view model.
 * The header and footer report their measured heights to the view model, and those heights come
 * back as the list's top and bottom content padding, so the list scrolls beneath both overlays.
 * Data loading starts once through a launched effect, and subscription management is opened by a
 * separate helper that sends a view intent.
 */
@file:JvmName("PremiumInitViewKt")

package unnamed

import com.ralvotia.waterminder.R
import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import android.util.Log
import android.net.Uri
import android.content.Intent
import android.content.ActivityNotFoundException

/**
 * Width at or above which the layout counts as wide and its content is centred; below it the side
 * padding is a fixed 16dp.
 */
private val wideScreenBreakpoint = 600.dp
/**
 * Width of the centred column on wide screens; at 800dp the side padding is (800 - 560) / 2 =
 * 120dp, and at 600dp it is 20dp.
 */
private val maxContentWidth = 560.dp

@Composable
fun PremiumInitView(
    viewModel: WaterMinderViewModel,
    activity: PremiumActions,
    application: WMApplication,
    onBackClick: () -> Unit
) {
    val context = activity

    // Keyed on the actions object and the view model, so the same callback survives recomposition
    // and is rebuilt only when either changes; the footer uses it for its restore action.
    val restorePurchase = remember(context, viewModel) {
        RestorePurchaseCallback(context, viewModel)
    }

    // The same colour is shared by the manage button, the review rows and the footer.
    val progressBarBackgroundColor = themePrimaryColor(activity)

    val backGroundPrimeryColor = themeBackgroundColor(activity)

    // Only the footer shown outside the settings pane uses this, as its translucent background.
    val rowBackGroundColor = colorResource(id = R.color.row_background)

    val view = LocalView.current

    // Hoisted outside the animated block, so the scroll position is kept while the list is hidden
    // and shown again.
    val listState: LazyListState = rememberLazyListState()

    // Observe viewModel UI state
    val uiStateHolder = viewModel.uiState.collectAsState()
    // The review row builder receives the holder itself, not just this snapshot.
    val uiState by uiStateHolder

    if (uiState.errorMessage.isNotEmpty()) {
        val message = uiState.errorMessage
    }

    // Decides which of the two footer modifier chains is built below.
    val isInSettingsPane = LocalIsInSettingsPane.current

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(backGroundPrimeryColor)
    ) {
        val maxWidth = maxWidth
        // On wide screens the content is centred in a column of maxContentWidth, keeping at least 16dp on each side
        val horizontalContentPadding = if (maxWidth >= wideScreenBreakpoint) {
            ((maxWidth - maxContentWidth) / 2f).coerceAtLeast(16.dp)
        } else {
            16.dp
        }

        // Drawn first, so the list, header and footer all paint above it; it fills the width and
        // is cropped at its natural height.
        Image(
            painter = painterResource(id = R.drawable.special_offer_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.Crop
        )

        // Until the header and footer have been measured, the list's top and bottom padding use
        // whatever heights the state already holds.
        Box(modifier = Modifier.fillMaxSize()) {
            // Main content with animation
            AnimatedVisibility(
                visible = uiState.showScreen,
                enter = enterFadeInAnimation(100),
                exit = exitFadeOutAnimation(100)
            ) {
                // The top and bottom content padding equal the measured header and footer heights,
                // so the first and last items can scroll clear of the overlays while the list
                // still draws behind them.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = horizontalContentPadding,
                        top = getDpValue(uiState.topViewHeight),
                        end = horizontalContentPadding,
                        bottom = getDpValue(uiState.bottomViewHeight)
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        PremiumTitleView(
                            application = application,
                            m = uiState
                        )

                        // Only premium users get the extra spacing and the manage button.
                        if (uiState.isPremiumUser) {
                            VerticalSpace(height = 20.dp)
                            // Remembered against the view and the actions object, so the lambda
                            // stays stable across recompositions; it gives haptic feedback before
                            // leaving the app.
                            val manageClick = remember(view, activity) {
                                {
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                    openManageSubscription(activity)
                                }
                            }
                            ManageSubscriptionButtonView(
                                onClick = manageClick,
                                color = progressBarBackgroundColor
                            )
                        }
                    }
                    // The reviews as cards under their headline; after the first four, the
                    // load-more button.
                    val reviewRow = AppReviewListItem(
                        uiState.appReviewList.filterIsInstance<com.ralvotia.waterminder.vo.AppReview>(),
                        application, progressBarBackgroundColor, viewModel, uiStateHolder
                    )
                    // Adds one lazy item per entry in the review list, and each item is drawn by
                    // the row builder with the list scope and its index.
                    items(uiState.appReviewList.size) { index -> reviewRow.invoke(this, index) }
                }
            }
        }

        // Floating header
        TopAppBarView(
            title = "",
            application = application,
            R.drawable.ic_back_arrow,
            Color.Transparent,
            false,
            true,
            onBackClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onBackClick()
            },
            onPositioned = { coordinates ->
                viewModel.updateTopViewHeight(WaterUtils.pxToDp(coordinates.size.height))
            }
        )

        // Footer: shape differs when inside settings pane
        val footerModifier = if (isInSettingsPane) {
            // Inside the settings pane the footer is a flat, nearly opaque strip over the screen
            // background, with no rounded top, shadow or navigation inset.
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned { coords ->
                    viewModel.updateBottomViewHeight(WaterUtils.pxToDp(coords.size.height))
                }
                .align(Alignment.BottomCenter)
                .background(backGroundPrimeryColor.copy(alpha = 0.95f))
                .padding(vertical = 16.dp)
        } else {
            // This scope supplies the navigation-inset extension at the end of the chain. The
            // height is reported before the shadow, clip, inset and outer padding are applied, so
            // the reported height includes all of them, which is the space the list needs as
            // bottom padding.
            with(WindowInsetsModifiers) {
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned { coords ->
                        viewModel.updateBottomViewHeight(WaterUtils.pxToDp(coords.size.height))
                    }
                    .align(Alignment.BottomCenter)
                    .shadow(
                        elevation = getDpValue(12),
                        shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
                        ambientColor = Color.Black.copy(alpha = 0.8f),
                        spotColor = Color.Black.copy(alpha = 0.8f)
                    )
                    .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                    .background(rowBackGroundColor.copy(alpha = 0.95f))
                    .windowInsetsNavigationModifier()
            }.padding(vertical = 16.dp)
        }

        // Composed after the list and header, so it sits over the list's bottom edge.
        Box(
            modifier = footerModifier,
            contentAlignment = Alignment.Center
        ) {
            PremiumFooterView(
                viewModel = viewModel,
                productItemModel = uiState,
                application = application,
                actions = activity,
                color = progressBarBackgroundColor,
                restorePurchaseCallback = restorePurchase
            )
        }
    }

    // Keyed on Unit, so data loads once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }
}

/**
 * Opens Google Play's subscription management for this app.
 */
internal fun openManageSubscription(activity: PremiumActions) {
    // The actions object's package name goes into the query, so the page opens on this app's
    // subscription.
    val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + activity.packageName)
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        Log.w("PremiumInitView", "No app can open $uri", e)
    }
}
