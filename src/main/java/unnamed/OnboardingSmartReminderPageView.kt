/*
 * Builds an onboarding page that draws a phone frame image sized from the space available, pins a
 * notification view to the top of that frame and overlays a character view below it. Every size
 * comes from BoxWithConstraints, with separate rules for tablets, and the character view's height
 * is the frame height minus a fixed 110dp band. A saveable progress value starts at zero, is
 * handed to the character view and is driven by a coroutine that starts when the page enters
 * composition.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Onboarding page showing a phone mockup with a smart reminder notification and the character view.
 * Sizes are derived from the available space via BoxWithConstraints.
 */
@Composable
fun OnboardingSmartReminderPageView(
    application: WMApplication = WMApplication.getInstatnce(),
    settings: GoalProgressState,
    primary: Color,
    secondary: Color,
    goal: ReminderSettings
) {
    // Uses rememberSaveable, so the progress value survives configuration changes instead of
    // restarting at zero.
    val animatedProgress = rememberSaveable { mutableFloatStateOf(0f) }
    // Picks the character shown in the mockup; tapping it switches to another one.
    val characterProvider = remember { RandomCharacterProvider() }

    OnboardingStaticLayout(settings, OnboardingStep.SmartReminderStep, application) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // Scale the mockup to the available space, with tablet-specific limits
            val isTablet = isTabletDevice()
            
            val mobileWidthPx = remember(maxWidth) {
                // Phone example: a 400dp maxWidth gives 300dp; tablet example: a 1000dp maxWidth
                // gives min(450dp, 420dp) = 420dp.
                if (isTablet) minOf(maxWidth * 0.45f, 420.dp) else maxWidth * 0.75f
            }
            // The height is capped at twice the width so the frame keeps its proportions on tall
            // screens.
            val mobileHeightPx = remember(maxHeight, mobileWidthPx) {
                if (isTablet) {
                    // Use up to 75% height on tablets, capped at 720dp
                    minOf(maxHeight * 0.75f, minOf(mobileWidthPx * 2f, 720.dp))
                } else {
                    // Phone example: 300dp wide with an 800dp maxHeight gives min(680dp, 600dp) =
                    // 600dp.
                    minOf(maxHeight * 0.85f, mobileWidthPx * 2f)
                }
            }
            val sectionHeightPx = remember { 110.dp }
            
            // On tablets the notification is at least 420dp wide
            val notificationWidth = remember(mobileWidthPx) {
                // Tablet example: a 420dp frame gives max(504dp, 420dp) = 504dp, wider than the
                // frame itself; a 300dp phone frame gives 360dp.
                if (isTablet) maxOf(mobileWidthPx * 1.2f, 420.dp) else mobileWidthPx * 1.2f
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(mobileHeightPx),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(R.drawable.mobile_frame),
                        contentDescription = null,
                        modifier = Modifier
                            .width(mobileWidthPx)
                            .height(mobileHeightPx)
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )

                    // Receives the frame height as a plain Float holding the dp value, not a Dp.
                    SmartReminderNotificationView(
                        Modifier
                            .width(notificationWidth)
                            .align(Alignment.TopCenter),
                        mobileHeightPx.value,
                        primary,
                        application
                    )
                }

                // Stacks on top of the frame box inside the centered parent; the 110dp top padding
                // moves its center 55dp lower.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = sectionHeightPx),
                    contentAlignment = Alignment.Center
                ) {
                    // With the 600dp phone example, this gets a 300dp width and 490dp height.
                    SmartReminderCharacterView(
                        mobileWidthPx,
                        mobileHeightPx - sectionHeightPx,
                        secondary,
                        primary,
                        animatedProgress,
                        characterProvider
                    )
                }
            }
        }
    }

    // Progress Animation on Launch
    LaunchedEffect(Unit) {
        // Keyed on Unit, so recompositions don't restart it; it runs again only if the page leaves
        // and re-enters composition.
        ProgressAnimationCoroutine(0, animatedProgress)
    }
}
