/*
 * Builds the full-screen Compose view for logging a non-water drink amount, with three stacked
 * layers: a measured top bar, a measured bottom panel (date/time, number pad, save button) and the
 * content area between them. The two bars report their pixel heights into the view model's state
 * through onGloballyPositioned, and the next composition reads them back from uiState to pad the
 * content area and size the layout. Screen size and that content height feed one remembered layout
 * state that sets font sizes, spacing and the size category. Switching tabs swaps the unit and
 * caption with slide animations, moves the number display toward the middle, and fades the drink
 * list in or out.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlinx.coroutines.flow.update

/**
 * Renders the whole logging screen from viewModel.uiState. Clicks go to ViewStateUpdater and
 * LogOtherDrinkSaveAction, and the bars write their measured heights into viewModel.stateHolder.
 * When isReminderScreen is true, the view sizes itself to the space its parent gives it instead of
 * the whole screen, and it hides the bottom panel while the search keyboard is up.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LogOtherDrinkInitView(
    topbarParam: PremiumActions,
    viewModel: LogOtherDrinkViewModel,
    application: WMApplication,
    onDismiss: () -> Unit,
    isReminderScreen: Boolean = false
) {
    // Has no remember key, so it is worked out once when this composable enters composition and
    // reused on every recomposition after that; the same applies to themeColor.
    val backgroundColor = remember { themeBackgroundColor(topbarParam) }
    val themeColor = remember { themePrimaryColor(topbarParam) }
    val localView = LocalView.current
    val rowBgColor = colorResource(ColorResources.row_background)
    val localDensity = LocalDensity.current

    // Each new uiState emitted by the view model triggers a recomposition, so the measured bar
    // heights written below come back through this value.
    val uiState by viewModel.uiState.collectAsState()

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val configuration = LocalConfiguration.current
        // On the reminder screen the view is embedded, so it uses the constraints of this
        // BoxWithConstraints instead of the device's screen size. For example, a 360dp-wide dialog
        // gives 360 here even on an 800dp-wide screen.
        val effectiveScreenWidthDp =
            if (isReminderScreen) maxWidth.value.toInt() else configuration.screenWidthDp
        val effectiveScreenHeightDp =
            if (isReminderScreen) maxHeight.value.toInt() else configuration.screenHeightDp
        
        // Recomputed only when the effective width changes; the tablet threshold lives in
        // ScreenSizeUtil.
        val isTablet = remember(effectiveScreenWidthDp) { ScreenSizeUtil.isTablet(effectiveScreenWidthDp) }
        // A strict comparison, so a square area such as 800 by 800 counts as portrait.
        val isLandscape = remember(effectiveScreenWidthDp, effectiveScreenHeightDp) { effectiveScreenWidthDp > effectiveScreenHeightDp }

        // Only the reminder screen reacts to the keyboard, and only while a search is active and
        // the IME is visible.
        val isKeyboardShown = isReminderScreen && uiState.isSearching && WindowInsets.isImeVisible
        var dynamicBottomViewHeight = uiState.bottomViewHeight
        var topViewHeight = uiState.topViewHeight

        // Zeroing the bottom height lets the content area and calculatedContentHeight reach down
        // to the keyboard, because the bottom panel is not drawn in this case. The stored
        // bottomViewHeight in uiState stays unchanged, so the panel's old height comes back when
        // the keyboard closes.
        if (isKeyboardShown) {
            dynamicBottomViewHeight = 0
        }

        // Heights arrive in pixels from onGloballyPositioned and go through WaterUtils.pixelsToDp
        // before being subtracted. For example, an 800dp screen with a 60dp top bar and a 420dp
        // bottom panel leaves 320dp. Before the first measurement both heights are whatever
        // uiState starts with.
        val calculatedContentHeight = remember(effectiveScreenHeightDp, topViewHeight, dynamicBottomViewHeight) {
            effectiveScreenHeightDp.dp - WaterUtils.pixelsToDp(topViewHeight).dp - WaterUtils.pixelsToDp(dynamicBottomViewHeight).dp
        }

        // Every layout decision is derived here in one place and rebuilt only when one of its keys
        // changes, so recompositions triggered by typing do not redo it.
        val layoutState = remember(effectiveScreenWidthDp, effectiveScreenHeightDp, calculatedContentHeight, isTablet, isLandscape) {
            // Widths of 392dp or less count as small and shrink the number, unit and caption fonts
            // below.
            val isSmallDevice = effectiveScreenWidthDp <= 392
            val isLargeLayout = ScreenSizeUtil.isLargeLayout(effectiveScreenWidthDp, effectiveScreenHeightDp)
            
            // Buckets the space left between the bars, using the breakpoints in ScreenSizeUtil: 1
            // is the tightest and 3 the roomiest.
            val heightCategory = when {
                calculatedContentHeight <= ScreenSizeUtil.smallBreakpoint -> 1
                calculatedContentHeight <= ScreenSizeUtil.mediumBreakpoint -> 2
                else -> 3
            }
            
            // Caps the category at 2 on landscape tablets, whatever the height bucket says.
            val widthCategory = if (isTablet && isLandscape) 2 else 3
            
            // Category 4 needs both a large layout and at least 380dp between the bars. For
            // example, a large layout with 350dp of content falls back to minOf, and with height
            // bucket 3 on a landscape tablet that gives 2.
            val sizeCategory = if (isLargeLayout && calculatedContentHeight >= 380.dp) {
                4
            } else {
                minOf(heightCategory, widthCategory)
            }

            // widthCategory is never below 2, so compact happens only when the height bucket is 1
            // and the category-4 branch was not taken.
            val isCompactLayout = sizeCategory == 1
            
            // The branches are checked in order, so a compact tablet still gets 15 or 16 rather
            // than 14, and a compact small phone gets 14 rather than 17.
            val calculatedFontSize = when {
                isTablet && isLandscape -> 15 // Smaller font for tablet landscape
                isTablet -> 16 // Smaller font for tablets
                isCompactLayout -> 14
                isSmallDevice -> 17
                else -> 18
            }
            
            // The tablet check comes first, so compact tablets get 10dp, not 8dp.
            val calculatedSpacerHeight = when {
                isTablet -> 10.dp  // More compact spacing for tablets
                isCompactLayout -> 8.dp
                else -> 12.dp
            }
            
            val calculatedBottomSpacerHeight = when {
                isTablet && isLandscape -> 10.dp  // Very compact for tablet landscape
                isTablet -> 12.dp
                isCompactLayout -> 10.dp
                else -> 16.dp
            }
            
            // Bundles the derived values that the drink list, the spacers and the save button read
            // further down.
            OtherDrinkLayoutState(
                isSmallDevice = isSmallDevice,
                isLargeLayout = isLargeLayout,
                sizeCategory = sizeCategory,
                shouldUseCompactMiddleLayout = isCompactLayout,
                buttonFontSize = calculatedFontSize,
                sectionSpacing = calculatedSpacerHeight,
                bottomSpacing = calculatedBottomSpacerHeight
            )
        }

        // True only on the DrinkType.OtherDrink tab. It drives the unit text, the caption, the
        // vertical offset of the number and whether the drink list is shown. It is keyed on the
        // ordinal, so it updates only when the tab changes.
        val isCaffeineTab = remember(uiState.selectedTabEnum.ordinal) {
            uiState.selectedTabEnum == DrinkType.OtherDrink
        }

        // Children are drawn in order, so the top bar and the bottom panel declared after the
        // content box are drawn over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {

            // Padding by the measured bar heights keeps the content between the two overlays
            // instead of under them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = WaterUtils.pixelsToDp(topViewHeight).dp,
                        bottom = WaterUtils.pixelsToDp(dynamicBottomViewHeight).dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // A nested BoxWithConstraints gives the exact height left after that padding,
                // which the offset below needs in pixels.
                BoxWithConstraints(modifier = Modifier.matchParentSize()) {
                    val maxHeightPx = with(localDensity) { maxHeight.toPx() }
                    // On the OtherDrink tab the number stays at the top. On the other tab it moves
                    // to half the available height less 12 dp. For example, with 600px available
                    // and a 12 dp value of 30px, the offset is 270px.
                    val dynamicTopOffset = if (isCaffeineTab) {
                        0f
                    } else {
                        // Move the number display down to about the middle of the available height
                        maxHeightPx / 2f - with(localDensity) { getDpValue(12).toPx() }
                    }

                    // Animates between the two offsets over 400ms whenever the tab changes,
                    // instead of jumping.
                    val animatedDynamicTopOffset by animateFloatAsState(
                        targetValue = dynamicTopOffset,
                        animationSpec = tween(
                            durationMillis = 400,
                            easing = FastOutSlowInEasing
                        ),
                        label = "topOffset"
                    )

                    // Keyed only on the cup name, so the display name is looked up again only when
                    // the selected drink changes.
                    val captionText = remember(uiState.selectedItem.cupName) {
                        OtherDrinkModel.getDrinkNameForDisplay(
                            uiState.selectedItem.cupName,
                            appData = application
                        )
                    }

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // translationY moves only what is drawn, not the layout. The drink list
                        // below keeps its laid-out position and is not pushed down by the offset.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .graphicsLayer {
                                    this.translationY = animatedDynamicTopOffset
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Shows the current typed amount; its font steps from 32 to 36 to
                                // 40 by device size, matching the unit next to it.
                                ComposeTextView(
                                    s = uiState.currentInput,
                                    baseFontSize = if (layoutState.isSmallDevice) 32 else if (layoutState.isLargeLayout) 40 else 36,
                                    textAlign = TextAlign.Center,
                                    color = colorResource(ColorResources.dark_grey_text),
                                    typeface = application.getTypeface(R.font.rounded_semi_bold)
                                )
                                // The OtherDrink tab shows the user's water unit, while the other
                                // tab always shows milligrams.
                                val waterUnit = if(isCaffeineTab) uiState.waterUnitString else "mg"
                                // A new non-empty unit slides up from below while the old one
                                // slides out upward, both over 300ms, with the fades slightly
                                // shorter. An empty or unchanged target switches with no
                                // animation.
                                AnimatedContent(
                                    targetState = waterUnit,
                                    transitionSpec = {
                                        if (targetState.isNotEmpty() && targetState != initialState) {
                                            slideInVertically(
                                                initialOffsetY = { fullHeight -> fullHeight },
                                                animationSpec = tween(
                                                    durationMillis = 300,
                                                    easing = FastOutSlowInEasing
                                                )
                                            ) + fadeIn(
                                                animationSpec = tween(
                                                    durationMillis = 250,
                                                    delayMillis = 50
                                                )
                                            ) togetherWith slideOutVertically(
                                                targetOffsetY = { fullHeight -> -fullHeight },
                                                animationSpec = tween(
                                                    durationMillis = 300,
                                                    easing = FastOutSlowInEasing
                                                )
                                            ) + fadeOut(
                                                animationSpec = tween(durationMillis = 200)
                                            )
                                        } else {
                                            // Covers the first frame, where target and initial are
                                            // equal, and empty unit strings.
                                            EnterTransition.None togetherWith ExitTransition.None
                                        }
                                    }
                                ) { updatedUnit ->
                                    ComposeTextView(
                                        s = updatedUnit,
                                        baseFontSize = if (layoutState.isSmallDevice) 32 else if (layoutState.isLargeLayout) 40 else 36,
                                        textAlign = TextAlign.Center,
                                        color = colorResource(ColorResources.dark_grey_text),
                                        typeface = application.getTypeface(R.font.rounded_semi_bold)
                                    )
                                }
                            }

                            // A small 1 dp gap between the amount row and the caption.
                            VerticalSpace(getDpValue(1))

                            // The OtherDrink tab captions the selected drink's display name; the
                            // other tab shows the caffeine label instead.
                            val updatedCaptionText = if(isCaffeineTab) captionText
                            else stringResource(StringResourceIds.str_caffeine)

                            // Uses the same slide and fade pattern as the unit, so the caption and
                            // unit move together when the tab changes.
                            AnimatedContent(
                                targetState = updatedCaptionText,
                                transitionSpec = {
                                    if (targetState.isNotEmpty() && targetState != initialState) {
                                        slideInVertically(
                                            initialOffsetY = { fullHeight -> fullHeight },
                                            animationSpec = tween(
                                                durationMillis = 300,
                                                easing = FastOutSlowInEasing
                                            )
                                        ) + fadeIn(
                                            animationSpec = tween(
                                                durationMillis = 250,
                                                delayMillis = 50
                                            )
                                        ) togetherWith slideOutVertically(
                                            targetOffsetY = { fullHeight -> -fullHeight },
                                            animationSpec = tween(
                                                durationMillis = 300,
                                                easing = FastOutSlowInEasing
                                            )
                                        ) + fadeOut(
                                            animationSpec = tween(durationMillis = 200)
                                        )
                                    } else {
                                        // No animation for empty or unchanged captions.
                                        EnterTransition.None togetherWith ExitTransition.None
                                    }
                                }
                            ) { updatedCaption ->
                                ComposeTextView(
                                    s = updatedCaption,
                                    baseFontSize = if (layoutState.isSmallDevice) 14 else if (layoutState.isLargeLayout) 18 else 16,
                                    textAlign = TextAlign.Center,
                                    color = colorResource(ColorResources.dark_grey_text),
                                    typeface = application.getTypeface(R.font.rounded_medium)
                                )
                            }
                        }

                        // DrinkList items - simple appear/disappear animation
                        AnimatedVisibility(
                            visible = isCaffeineTab,
                            enter = fadeIn(animationSpec = tween(400)),
                            exit = fadeOut(animationSpec = tween(400))
                        ) {
                            // Appears only on the OtherDrink tab, fading in and out over 400ms.
                            Column(
                                modifier = Modifier,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Gap above the list: 14dp on compact layouts, 32dp on large ones
                                // and 25 dp otherwise.
                                val drinkListSpacerHeight =
                                    if (layoutState.shouldUseCompactMiddleLayout) 14.dp else if (layoutState.isLargeLayout) 32.dp else getDpValue(25)
                                VerticalSpace(drinkListSpacerHeight)

                                // The selected drink is drawn in the row color, other drinks in
                                // the screen background, with the theme color as the accent.
                                LogDrinkItemListView(
                                    uiState = uiState,
                                    application = application,
                                    colorSelected = rowBgColor,
                                    colorUnselected = backgroundColor,
                                    colorExtra = themeColor,
                                    itemMaxRows = layoutState.middleDrinkListRows,
                                    onItemClick = remember(localView, viewModel) {
                                        // Remembered with localView and viewModel as keys, so the
                                        // list gets the same click handler on every recomposition
                                        // until one of them changes.
                                        ViewStateUpdater(localView, viewModel, 0)
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // Topbar overlay - positioned at top, above the main content
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        // Mask 65519 keeps every field but topViewHeight.
                        viewModel.stateHolder.update { AddDrinkUiState.copy(it, null, null, null, 0, coordinates.size.height, null, null, null, false, null, null, false, false, false, false, null, 65519) }
                    }
                    .then(
                        if (isReminderScreen) {
                            // The reminder screen is not edge to edge at the top, so it uses a
                            // fixed 12dp instead of status bar insets. The height measured just
                            // above includes this padding, because the padding comes after
                            // onGloballyPositioned in the chain.
                            Modifier.padding(top = 12.dp)
                        } else {
                            // The status bar padding is also part of the reported topViewHeight,
                            // so content starts below both the bar and the system status bar.
                            Modifier.statusBarsPadding()
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Gets the close callback directly, so dismissing from the top bar skips the save
                // action.
                OtherDrinkTopBar(
                    uiState = uiState,
                    viewModel = viewModel,
                    context = application,
                    colorString = themeColor,
                    textColor = rowBgColor,
                    mBaseActivity = topbarParam,
                    onClose = onDismiss
                )
            }

            // Bottom area - hide when keyboard is shown
            if (!isKeyboardShown) {
                // Tablets cap the panel width so the number pad does not stretch. Dp.Unspecified
                // leaves phones uncapped.
                val bottomContainerMaxWidth = when {
                    isTablet && isLandscape -> 480.dp
                    isTablet -> 580.dp
                    else -> Dp.Unspecified
                }
                
                // The share of the panel width that the save button's label row fills: 25% on
                // landscape tablets, 32% on portrait tablets and 40% on phones.
                val bottomContainerWidth = when {
                    isTablet && isLandscape -> 0.25f  // 25% width for tablet landscape
                    isTablet -> 0.32f  // 32% width for tablet portrait
                    else -> 0.4f  // 40% for phones
                }

                // Aligned to the bottom of the outer box. Its measured height becomes
                // bottomViewHeight, which pads the content area and shrinks
                // calculatedContentHeight on the next composition.
                Box(
                    modifier = WindowInsetsUtils.windowInsetsNavigationModifier(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentWidth()
                            .onGloballyPositioned { coordinates ->
                                // Mask 65527 keeps every field but bottomViewHeight.
                                viewModel.stateHolder.update { AddDrinkUiState.copy(it, null, null, null, coordinates.size.height, 0, null, null, null, false, null, null, false, false, false, false, null, 65527) }
                            }
                            .align(Alignment.BottomCenter)
                    )
                        .padding(
                            top = 16.dp,
                            bottom = if (isReminderScreen) 0.dp else 16.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Centered within the panel and limited by the tablet maximum width worked out
                    // above.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .widthIn(
                                max = bottomContainerMaxWidth
                            )
                            .align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Shows the date and time the drink will be logged at.
                        OtherDrinkDateTimeView(
                            viewModel = viewModel,
                            context = topbarParam,
                            state = uiState,
                            backgroundColor = rowBgColor,
                            textColor = themeColor
                        )
                        
                        // The gap is 12dp on phones, 10dp on tablets and 8dp on compact layouts.
                        VerticalSpace(layoutState.sectionSpacing)

                        // Edits the amount that the view model exposes as currentInput and shows
                        // at the top.
                        OtherDrinkNumPadView(
                            otherDrinkViewModel3 = viewModel,
                            backgroundColor = rowBgColor,
                            application = application
                        )

                        VerticalSpace(layoutState.sectionSpacing)

                        // The save action is remembered on all four inputs, so it is rebuilt only
                        // when the view, view model, dismiss callback or activity parameter
                        // changes.
                        ButtonBox(
                            onClick = remember(localView, viewModel, onDismiss, topbarParam) {
                                LogOtherDrinkSaveAction(localView, viewModel, onDismiss, topbarParam)
                            },
                            startColor = themeColor,
                            radius = 35
                        ) {
                            // 14 to 18 depending on tablet, compact and small-device checks in the
                            // layout state.
                            val buttonFontSize = layoutState.buttonFontSize

                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(bottomContainerWidth)
                                    .wrapContentHeight()
                                    .padding(vertical = if (layoutState.shouldUseCompactMiddleLayout) 12.dp else getDpValue(16)),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Reads waterObj straight from the view model: when it is set the
                                // button shows the update label, otherwise the add label.
                                ComposeTextView(
                                    s = if (viewModel.waterObj != null) stringResource(StringResourceIds.str_update) else stringResource(
                                        StringResourceIds.ADD
                                    ),
                                    baseFontSize = buttonFontSize,
                                    color = buttonTextColor(),
                                    typeface = application.getTypeface(R.font.rounded_semi_bold),
                                    textAlign = TextAlign.Center,
                                    maxLines = 1
                                )
                            }
                        }

                        // The reminder screen also drops the panel's bottom padding, so it gets no
                        // extra spacer under the button.
                        if(!isReminderScreen) {
                            VerticalSpace(layoutState.bottomSpacing)
                        }

                    }
                }
            }
        }
    }

}
