/*
 * Composes onboarding screens that keep space clear for top and bottom views whose heights come
 * from GoalProgressState, each converted with getDpValue. The box layout pads its content by those
 * heights and then lays a colored strip over the top area. The two column layouts pad the same way
 * and place a title view above caller-supplied scrollable content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun OnboardingStaticBoxLayout(
    progress: GoalProgressState,
    bgColor: Color,
    content: @Composable BoxScope.() -> Unit
) {
    // Children of this Box are painted in order, so the strip declared after the content is drawn
    // on top of it.
    Box(modifier = Modifier.fillMaxSize()) {

        val topPadding = getDpValue(progress.topViewHeight)
        val bottomPadding = getDpValue(progress.bottomViewHeight)

        // The bottom inset adds a fixed 16dp to the bottom view height, so if getDpValue yields
        // 64dp the content gets 80dp of bottom padding.
        Box(modifier = Modifier
        .fillMaxSize()
        .padding(top = topPadding, bottom = 16.dp + bottomPadding)) {
        content()

        }

        // Background strip covering the top area
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(bgColor)
        ) {
            // wrapContentHeight sizes the Column to this Spacer, so the colored strip is exactly
            // as tall as the top inset the content was padded away from.
            Spacer(modifier = Modifier.height(getDpValue(progress.topViewHeight)))
        }

    }
}

/**
 * Static layout: static title view and content for Onboarding
 */
@Composable
fun OnboardingStaticLayout(
    progress: GoalProgressState,
    content: OnboardingStep3,
    application: WMApplication,
    scrollableContent: @Composable ColumnScope.() -> Unit
) {
    // This Column uses the same top and bottom insets as the box layout, but without the extra
    // 16dp at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = getDpValue(progress.topViewHeight),
                bottom = getDpValue(progress.bottomViewHeight)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is placed first, and this Column adds no scroll modifier, so any scrolling
        // must come from what scrollableContent itself lays out.
        OnboardingTitleView(
            application,
            content
        )
        scrollableContent()
    }
}

/**
 * Static layout: static title view and content for Onboarding Easy Tracking layout
 */
@Composable
fun OnboardingStaticLayoutEasyTracking(
    progress: GoalProgressState,
    easyTrackingContent: EasyTrackingStep,
    content: OnboardingStep3,
    application: WMApplication,
    scrollableContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = getDpValue(progress.topViewHeight),
                bottom = getDpValue(progress.bottomViewHeight)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title comes from the OnboardingStep3 content, while the description comes from the
        // easy-tracking step.
        EasyTrackingTitleDescView(
            application,
            content.title,
            easyTrackingContent.description
        )
        scrollableContent()
    }
}
