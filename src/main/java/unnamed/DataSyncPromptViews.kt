/*
 * Builds the Compose screen that asks the user to turn on data sync, then shows the outcome. On
 * each recomposition it reads the sync state from GoogleSyncViewModel and turns it into loading,
 * success and error flags. It lays out an intro column and a details column, side by side on wide
 * screens or stacked otherwise, inside a scrolling area. A close button floats in a top bar, and a
 * bottom bar holds the error text, the primary button and a "not now" link. Both bars write their
 * measured pixel heights into promptState, and the scrolling content reads bottomViewHeight back
 * to leave room behind the bottom bar. On success the details and the link disappear, the stacked
 * content slides down, and the primary button switches to calling onDone.
 */
@file:JvmName("DataSyncPromptViews")

package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.dataSyncPrompt.DataSyncPromptActivity

/**
 * Stacks the promise card above the step list with an 18dp gap, passing false as the third
 * argument to both. Both callers show it only while sync has not yet succeeded.
 */
@Composable
private fun DataSyncDetailsContent(
    modifier: Modifier,
    application: WMApplication,
    primaryCyan: Color
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DataSyncPromiseCardView(application, primaryCyan, false)
        Spacer(Modifier.height(18.dp))
        DataSyncStepView(application, primaryCyan, false)
    }
}

/**
 * Always shows the hero, then a title and subtitle that change when success flips, then a live
 * status block only during an active sync.
 */
@Composable
private fun DataSyncIntroContent(
    modifier: Modifier,
    application: WMApplication,
    primaryCyan: Color,
    bgStart: Color,
    isLoading: Boolean,
    syncEnabled: Boolean,
    success: Boolean,
    previewMode: Boolean,
    animationsEnabled: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DataSyncHeroView(application, primaryCyan, bgStart, isLoading, syncEnabled, success)
        Spacer(Modifier.height(18.dp))
        // Keyed on success alone, so the title block animates only when the prompt turns into the
        // success message, not when loading starts or stops.
        AnimatedContent(targetState = success, label = "data sync title") { isSuccess ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val title = stringResource(
                    if (isSuccess) R.string.str_data_sync_prompt_success_title else R.string.str_data_sync_prompt_title
                )
                ComposeTextView(
                    s = title,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = Int.MAX_VALUE,
                    baseFontSize = 27,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_bold)!!,
                    color = colorResource(R.color.dark_grey_text),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(6.dp))
                // Preview mode uses a fixed address so previews never read AppPreferences.
                // Otherwise the stored Firebase email is shown in the success text.
                val email = if (previewMode) "preview@example.com" else AppPreferences.instance.firebaseEmailId
                val subtitle = if (isSuccess) {
                    if (email.isBlank()) {
                        stringResource(R.string.str_data_sync_prompt_success_body_no_email)
                    } else {
                        stringResource(R.string.str_data_sync_prompt_success_body, email)
                    }
                } else {
                    stringResource(R.string.str_data_sync_prompt_body)
                }
                ComposeTextView(
                    s = subtitle,
                    modifier = Modifier.widthIn(max = 300.dp),
                    maxLines = Int.MAX_VALUE,
                    baseFontSize = 15,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                    color = colorResource(R.color.dark_grey_subheader),
                    textAlign = TextAlign.Center
                )
            }
        }
        // The status view appears only while syncing. Success is checked again so the status block
        // never shows under the success text.
        if (isLoading && !success) {
            Spacer(Modifier.height(20.dp))
            Box(
                modifier = Modifier
                    .widthIn(max = 360.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The status view sits in a box capped at 360dp and is aligned to the top start
                // inside it, rather than centred like the text above.
                DataSyncLiveStatusView(application, primaryCyan, syncEnabled, success, animationsEnabled)
            }
        }
    }
}

/**
 * Entry composable for the prompt. mode and isDataSyncPromptActivity are only passed on to
 * startSync. onDismiss is called by both the close button and the "not now" link. onSyncSuccess is
 * called each time success turns true. onDone is called by the primary button only after success.
 */
@Composable
fun DataSyncPromptInitView(
    mContext: DataSyncPromptActivity,
    application: WMApplication,
    promptState: DataSyncPromptState,
    syncViewModel: GoogleSyncViewModel,
    mode: Int,
    isDataSyncPromptActivity: Boolean,
    previewMode: Boolean = false,
    onDismiss: () -> Unit,
    onSyncSuccess: () -> Unit,
    onDone: () -> Unit
) {
    val bgStart = themeBackgroundColor(mContext)
    val primaryCyan = themePrimaryColor(mContext)
    val view = LocalView.current
    val density = LocalDensity.current
    // The status bar height is used twice: in the top spacer of the scrolling column and in the
    // availableHeight sum, so those two must change together.
    val statusBarHeight = WindowInsetsModifiers.statusBarHeight()
    promptState.previewStage
    // Preview controls and preview texts stay off on this screen.
    val showPreviewControls = false
    // The flags are recomputed from the view model on every recomposition. success needs sync
    // enabled, a requested sync and nothing currently syncing. For example, enabled, requested and
    // syncing gives isLoading true and success false. When syncing ends, success becomes true and
    // the effect below fires.
    val syncEnabled = syncViewModel.isSyncEnabled()
    val success = syncViewModel.isSyncEnabled() && syncViewModel.syncRequested.value && !syncViewModel.isSyncing()
    val isLoading = syncViewModel.isSyncing()
    val showError = syncViewModel.hasError()
    // The animation scale is read once and remembered. A scale of 0 or below sets every animation
    // duration on this screen to 0, so changes jump straight to their end state.
    val animationsEnabled = remember { AnimationScaleHelper.INSTANCE.scale > 0f }
    val isDarkTheme = isSystemInDarkTheme()
    val scrollState = rememberScrollState()
    // Height of the bottom bar while the "not now" button is still shown.
    val bottomBarHeight = remember { mutableIntStateOf(0) }
    // Pixel height of the "not now" box, updated on each placement. It is subtracted from the
    // frozen bar height once sync succeeds.
    val notNowHeight = remember { mutableIntStateOf(0) }
    // Re-runs every time success changes, but acts only when it becomes true. It scrolls to the
    // top first so the slid-down success content is in view, then tells the caller.
    LaunchedEffect(success) {
        if (success) {
            scrollState.animateScrollTo(0)
            onSyncSuccess()
        }
    }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(bgStart)
    ) {
        // By default the inset is the bottom bar's latest measured height from promptState,
        // converted from pixels to dp.
        var bottomInset = density.run { promptState.bottomViewHeight.toDp() }
        // After success, bottomBarHeight still holds the last height measured before success,
        // because the measurement callback stops writing it then. Subtracting the link height
        // gives the bar's final height, which stays fixed while the link shrinks. For example, a
        // 240px bar minus a 120px link gives a 120px inset, and a negative result is clamped to 0.
        if (success && bottomBarHeight.intValue > 0) {
            // Once the "not now" button is gone, only the rest of the bottom bar stays.
            val remainingHeight = bottomBarHeight.intValue - notNowHeight.intValue
            bottomInset = density.run { (if (remainingHeight < 0) 0 else remainingHeight).toDp() }
        }
        // The free viewport height is the screen height minus the status bar, the 44dp top spacer,
        // the bottom inset and the 18dp + 12dp bottom spacers. For example, 800 − 24 − 44 − 100 −
        // 30 = 602dp. It is clamped so it never goes negative.
        val availableHeight = (maxHeight - statusBarHeight - 44.dp - bottomInset - 30.dp).coerceAtLeast(0.dp)
        // The wide layout needs at least 840dp of width and a width greater than the height, so a
        // wide portrait screen still stacks.
        val isWideLayout = maxWidth >= 840.dp && maxWidth > maxHeight
        // The minimum height grows from 0 to availableHeight when success turns true. The stacked
        // column is centred vertically, so the success content slides down to the middle of the
        // visible area over 650ms.
        val contentOffsetAnimation by animateDpAsState(
            targetValue = if (success) availableHeight else 0.dp,
            animationSpec = tween(
                durationMillis = if (animationsEnabled) 650 else 0,
                easing = FastOutSlowInEasing
            ),
            label = "success content slide"
        )
        // The mesh background is composed before the scrolling column, so it is drawn beneath all
        // the content.
        DataSyncMeshBackground(primaryCyan, success, animationsEnabled)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(horizontal = if (isWideLayout) 40.dp else 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Pushes the first content below the status bar plus a 44dp top margin. The same 44dp
            // appears in the availableHeight sum.
            Spacer(Modifier.height(44.dp + statusBarHeight))
            // In the wide layout the row always has at least the full available height, and its
            // two panes are centred vertically. Widths split 1 : 1.15 between the intro and the
            // details.
            if (isWideLayout) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = availableHeight),
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        DataSyncIntroContent(
                            modifier = Modifier
                                .widthIn(max = 440.dp)
                                .fillMaxWidth(),
                            application = application,
                            primaryCyan = primaryCyan,
                            bgStart = bgStart,
                            isLoading = isLoading,
                            syncEnabled = syncEnabled,
                            success = success,
                            previewMode = showPreviewControls,
                            animationsEnabled = animationsEnabled
                        )
                    }
                    // Once sync succeeds the details pane is removed, so the intro box is the only
                    // weighted child and takes the whole row width.
                    if (!success) {
                        Box(
                            modifier = Modifier.weight(1.15f),
                            contentAlignment = Alignment.Center
                        ) {
                            DataSyncDetailsContent(
                                modifier = Modifier
                                    .widthIn(max = 600.dp)
                                    .fillMaxWidth(),
                                application = application,
                                primaryCyan = primaryCyan
                            )
                        }
                    }
                }
            } else {
                // The stacked layout uses the animated minimum height instead of the fixed one,
                // which is what makes the success content slide.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = contentOffsetAnimation),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DataSyncIntroContent(
                        modifier = Modifier.fillMaxWidth(),
                        application = application,
                        primaryCyan = primaryCyan,
                        bgStart = bgStart,
                        isLoading = isLoading,
                        syncEnabled = syncEnabled,
                        success = success,
                        previewMode = showPreviewControls,
                        animationsEnabled = animationsEnabled
                    )
                    if (!success) {
                        Spacer(Modifier.height(16.dp))
                        DataSyncDetailsContent(
                            modifier = Modifier
                                .widthIn(max = 600.dp)
                                .fillMaxWidth(),
                            application = application,
                            primaryCyan = primaryCyan
                        )
                    }
                }
            }
            Spacer(Modifier.height(18.dp))
            // The final spacer adds the bottom bar's measured height, so the last content can
            // scroll fully above the bar that overlays it.
            val bottomSpacerHeight = density.run { promptState.bottomViewHeight.toDp() }
            Spacer(Modifier.height(12.dp + bottomSpacerHeight))
        }
        // The top bar overlays the scrolling content. Its measured pixel height is stored in
        // promptState.topBarHeight for other code to read.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .statusBarsPadding()
                .height(60.dp)
                .onGloballyPositioned { promptState.topBarHeight = it.size.height }
        ) {
            // The 40dp round close button. The shadow comes before the clip so the shadow is not
            // cut off. Background and border alpha depend on the dark theme. A tap gives haptic
            // feedback and then calls onDismiss.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 18.dp)
                    .size(40.dp)
                    .shadow(
                        elevation = 6.dp,
                        shape = CircleShape,
                        clip = false,
                        ambientColor = primaryCyan.copy(alpha = 0.16f),
                        spotColor = primaryCyan.copy(alpha = 0.16f)
                    )
                    .clip(CircleShape)
                    .background(
                        colorResource(R.color.row_background).copy(alpha = if (isDarkTheme) 0.78f else 0.88f)
                    )
                    .border(
                        1.dp,
                        if (isDarkTheme) Color.White.copy(alpha = 0.1f) else primaryCyan.copy(alpha = 0.12f),
                        CircleShape
                    )
                    .clickable(onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onDismiss()
                    }),
                contentAlignment = Alignment.Center
            ) {
                // The Canvas has no text, so the platform's cancel string is attached as its
                // accessibility description.
                Canvas(modifier = Modifier
                    .size(16.dp)
                    .semantics { contentDescription = mContext.getString(android.R.string.cancel) }) {
                    // Close cross
                    val strokeWidth = 2.dp.toPx()
                    // The two strokes run corner to corner, top-left to bottom-right and top-right
                    // to bottom-left, with round caps.
                    drawLine(primaryCyan, Offset.Zero, Offset(size.width, size.height), strokeWidth, StrokeCap.Round)
                    drawLine(primaryCyan, Offset(size.width, 0f), Offset(0f, size.height), strokeWidth, StrokeCap.Round)
                }
            }
        }
        // The bottom bar is aligned to the bottom over the scrolling content, with a 0.97-alpha
        // background so content behind it is almost hidden. The measurement sits before the inner
        // padding, so the reported size includes that padding.
        Box(
            modifier = with(WindowInsetsModifiers) {
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(bgStart.copy(alpha = 0.97f))
                    .windowInsetsNavigationModifier()
            }
                .onGloballyPositioned {
                    // bottomViewHeight follows every placement and feeds the inset and the bottom
                    // spacer. bottomBarHeight is updated only before success, so it keeps the
                    // pre-success height used in the subtraction above.
                    promptState.bottomViewHeight = it.size.height
                    if (!success) {
                        bottomBarHeight.intValue = it.size.height
                    }
                }
                .padding(start = 18.dp, top = 16.dp, end = 18.dp, bottom = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (showPreviewControls) {
                    DataSyncPreviewControls(promptState, application, primaryCyan)
                }
                // The error text is shown only when the view model reports an error and no sync is
                // running. Its text comes from statusMessage.
                AnimatedVisibility(
                    visible = showError && !isLoading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    val message = if (showPreviewControls) {
                        stringResource(R.string.str_data_sync_prompt_error_generic)
                    } else {
                        syncViewModel.statusMessage
                    }
                    ComposeTextView(
                        s = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp),
                        maxLines = Int.MAX_VALUE,
                        baseFontSize = 14,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                        color = colorResource(R.color.data_sync_error),
                        textAlign = TextAlign.Center
                    )
                }
                // The order of the when branches matters. Success comes first, so Done wins. Taps
                // while loading do nothing. Otherwise the tap starts a sync with the activity,
                // mode and flag.
                val onPrimaryClick: () -> Unit = {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    when {
                        success -> onDone()
                        isLoading -> Unit
                        showPreviewControls -> promptState.advancePreviewStage()
                        else -> syncViewModel.startSync(mContext, mode, isDataSyncPromptActivity)
                    }
                }
                // After success the button background switches from the theme colour to the
                // data_sync_success colour resource.
                val buttonBackground = if (success) colorResource(R.color.data_sync_success) else primaryCyan
                ButtonBox(
                    onClick = onPrimaryClick,
                    startColor = buttonBackground,
                    radius = 35
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(58.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // While syncing, a progress indicator replaces the button label. The
                        // button itself stays tappable, but the click handler ignores the tap.
                        if (isLoading) {
                            CustomProcessIndicator(buttonTextColor(), 24, 2)
                        } else {
                            val buttonTitle = stringResource(
                                if (success) R.string.str_data_sync_prompt_done else R.string.str_data_sync_prompt_cta
                            )
                            ComposeTextView(
                                s = buttonTitle,
                                maxLines = 1,
                                baseFontSize = 18,
                                typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                                color = buttonTextColor(),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // On success the link collapses toward its top over 650ms while fading out in
                // 200ms. The bar gets shorter as it does, which is why the inset uses the
                // precomputed final height rather than the live one.
                AnimatedVisibility(
                    visible = !success,
                    enter = expandVertically(
                        animationSpec = tween(
                            durationMillis = if (animationsEnabled) 650 else 0,
                            easing = FastOutSlowInEasing
                        ),
                        expandFrom = Alignment.Top
                    ) + fadeIn(animationSpec = tween(durationMillis = if (animationsEnabled) 250 else 0)),
                    exit = shrinkVertically(
                        animationSpec = tween(
                            durationMillis = if (animationsEnabled) 650 else 0,
                            easing = FastOutSlowInEasing
                        ),
                        shrinkTowards = Alignment.Top
                    ) + fadeOut(animationSpec = tween(durationMillis = if (animationsEnabled) 200 else 0))
                ) {
                    // The minimum height of 48dp keeps a usable touch target. Each placement
                    // records the box height in notNowHeight.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 48.dp)
                            .onGloballyPositioned { notNowHeight.intValue = it.size.height },
                        contentAlignment = Alignment.Center
                    ) {
                        // While syncing, the link is disabled and dimmed to 45% alpha, so this
                        // path cannot dismiss mid-sync. The close button in the top bar has no
                        // such guard.
                        ComposeTextView(
                            s = stringResource(R.string.str_data_sync_prompt_not_now),
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable(enabled = !isLoading, onClick = {
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                    onDismiss()
                                })
                                .padding(horizontal = 18.dp, vertical = 11.dp)
                                .alpha(if (isLoading) 0.45f else 1f),
                            baseFontSize = 16,
                            typeface = ResourcesCompat.getFont(application, R.font.rounded_semi_bold)!!,
                            color = primaryCyan,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
