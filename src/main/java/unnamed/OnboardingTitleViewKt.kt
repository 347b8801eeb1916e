/*
 * Shows centered onboarding headings: a bold 24-size title above a medium 17-size description, 10
 * dp apart, in a full-width column padded 16 dp on each side. All three composables build this
 * same column, taking fonts from the WMApplication passed in and colors from resources. They
 * differ in where the text comes from: two plain strings, or the title and description of an
 * OnboardingStep3. One of them animates its description so that a changing number slides in the
 * direction of its change.
 */
@file:JvmName("OnboardingTitleViewKt")

package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * The desc value must parse as an Int, because the transition calls toInt on both the old and the
 * new value and would throw on a non-numeric string.
 */
@Composable
fun EasyTrackingTitleDescView(
    application: WMApplication,
    string: String,
    desc: String
) {
    // The height wraps its children, so the column grows with however many lines the title and
    // description wrap to.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // loadFont throws if the font cannot be loaded, so a missing font crashes this screen.
        // MAX_VALUE lines lets the title wrap fully instead of being cut off.
        ComposeTextView(
            s = string,
            maxLines = Integer.MAX_VALUE,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.dark_grey_text),
            typeface = application.loadFont(R.font.rounded_bold),
            baseFontSize = 24
        )

        // The fixed 10 dp gap matches the spacing used by the other two composables.
        VerticalSpace(
            height = 10.dp
        )

        // The animation runs only when desc changes by string equality, and the comparison then
        // picks a direction. For example, "3" to "5" takes the Up branch, "5" to "3" takes the
        // Down branch, and values equal as numbers, such as "05" to "5", also fall to Down.
        AnimatedContent(targetState = desc, transitionSpec = {
            if (targetState.toInt() > initialState.toInt()) {
                // If the target number is larger, it slides up and fades in
                // while the initial (smaller) number slides up and fades out.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Up
                ) + fadeIn() togetherWith
                        // Clipping in SizeTransform hides the sliding text outside the content
                        // bounds while the size animates between the two values.
                        slideOutOfContainer(
                            AnimatedContentTransitionScope.SlideDirection.Up
                        ) + fadeOut() using SizeTransform(clip = true)
            } else {
                // If the target number is smaller, it slides down and fades in
                // while the initial number slides down and fades out.
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Down
                ) + fadeIn() togetherWith
                        slideOutOfContainer(
                            AnimatedContentTransitionScope.SlideDirection.Down
                        ) + fadeOut() using SizeTransform(clip = true)
            }.using(
                SizeTransform(clip = true)
            )
        }) { targetSeconds ->
            ComposeTextView(
                s = targetSeconds,
                maxLines = Integer.MAX_VALUE,
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.desc_color),
                typeface = application.loadFont(R.font.rounded_medium),
                baseFontSize = 17
            )
        }
    }
}

/**
 * Reads the title and description straight from the OnboardingStep3 with no animation, so a new
 * page swaps the text at once.
 */
@Composable
fun OnboardingTitleView(
    application: WMApplication,
    onboardingPage: OnboardingStep3
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Uses the same title styling as the other composables: dark grey, rounded bold, base size
        // 24, centered, with no line limit.
        ComposeTextView(
            s = onboardingPage.title,
            maxLines = Integer.MAX_VALUE,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.dark_grey_text),
            typeface = application.loadFont(R.font.rounded_bold),
            baseFontSize = 24
        )

        VerticalSpace(
            height = 10.dp
        )

        // The description styling matches the animated variant, so pages look alike whether or not
        // their value animates.
        ComposeTextView(
            s = onboardingPage.description,
            maxLines = Integer.MAX_VALUE,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.desc_color),
            typeface = application.loadFont(R.font.rounded_medium),
            baseFontSize = 17
        )
    }
}

/**
 * Builds the same layout as OnboardingTitleView, but takes its title and description as separate
 * strings.
 */
@Composable
fun YourDailyGoalTextView(
    application: WMApplication,
    title: String,
    description: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ComposeTextView(
            s = title,
            maxLines = Integer.MAX_VALUE,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.dark_grey_text),
            typeface = application.loadFont(R.font.rounded_bold),
            baseFontSize = 24
        )

        VerticalSpace(
            height = 10.dp
        )

        // With no line limit, a long description wraps and makes the column taller rather than
        // being cut off.
        ComposeTextView(
            s = description,
            maxLines = Integer.MAX_VALUE,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.desc_color),
            typeface = application.loadFont(R.font.rounded_medium),
            baseFontSize = 17
        )
    }
}
