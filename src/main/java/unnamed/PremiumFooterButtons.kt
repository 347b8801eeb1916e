/*
 * Three Compose buttons for a premium screen: load more, upgrade and manage subscriptions. Each
 * one works out a width fraction from the screen width in dp and passes a sized, centred Box as
 * the content of ButtonBox. Every label uses the same font, loaded through ResourcesCompat from
 * the application instance. The upgrade button can also switch between its labels and a spinner,
 * driven by isLoading.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun PremiumLoadMoreButtonView(onClick: () -> Unit) {
    // Reads the width on each recomposition, so a change such as rotation is picked up here.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Narrow screens give the button a larger share of the width
    val screenWidthFraction = remember(screenWidthDp) {
        // For example, 411.dp gives 0.75f and 800.dp gives 0.5f. The block runs again only when
        // screenWidthDp changes.
        if (screenWidthDp < 600.dp) 0.75f else 0.5f
    }
    // The start and end colours both come from resources, unlike the other buttons, which take a
    // colour parameter.
    val primaryColor = colorResource(R.color.load_more_start_color)
    val secondaryColor = colorResource(R.color.load_more_end_color)
    ButtonBox(
        onClick = { onClick() },
        startColor = primaryColor,
        endColor = secondaryColor,
        tintStart = true,
        radius = 35,
        content = {
            Box(
                modifier = Modifier.fillMaxWidth(screenWidthFraction).heightIn(min = 50.dp),
                contentAlignment = Alignment.Center
            ) {
                // The !! makes a null result from getFont throw a NullPointerException during
                // composition.
                ComposeTextView(
                    s = stringResource(R.string.str_load_more),
                    textAlign = TextAlign.Center,
                    color = buttonTextColor(),
                    typeface = ResourcesCompat.getFont(WMApplication.getInstatnce(), R.font.rounded_semi_bold)!!,
                    maxLines = 1,
                    baseFontSize = 19
                )
            }
        }
    )
}

/**
 * The caller must always pass subtitle. An empty string hides the subtitle row and its spacer.
 */
@Composable
fun PremiumButtonView(
    color: Color,
    text: String = stringResource(R.string.str_upgrade_now),
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
    subtitle: String,
) {
    // Uses the same width rule as the load more button, so the buttons line up when they are
    // stacked.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Narrow screens give the button a larger share of the width
    val screenWidthFraction = remember(screenWidthDp) {
        if (screenWidthDp < 600.dp) 0.75f else 0.5f
    }
    ButtonBox(
        onClick = { onClick() },
        startColor = color,
        radius = 35,
        content = {
            Box(
                modifier = Modifier.fillMaxWidth(screenWidthFraction).heightIn(min = 65.dp),
                contentAlignment = Alignment.Center
            ) {
                // This and the spinner below share one centred Box and overlap, so toggling
                // isLoading cross-fades between them. The minimum height of 65.dp keeps the button
                // from collapsing while only the spinner shows.
                AnimatedVisibility(
                    visible = !isLoading,
                    enter = enterFadeInAnimation(200),
                    exit = exitFadeOutAnimation(100)
                ) {
                    // animateContentSize smooths the height change when the subtitle row appears
                    // or disappears.
                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().animateContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ComposeTextView(
                            s = text,
                            textAlign = TextAlign.Center,
                            color = buttonTextColor(),
                            typeface = ResourcesCompat.getFont(WMApplication.getInstatnce(), R.font.rounded_semi_bold)!!,
                            maxLines = 1,
                            baseFontSize = 19
                        )
                        // The check runs on each recomposition, so a non-empty subtitle adds the
                        // spacer and text under the title.
                        if (subtitle.isNotEmpty()) {
                            VerticalSpace(3.dp)
                            // Keyed on the subtitle string, so a new value fades in while the old
                            // one fades out, instead of swapping at once.
                            AnimatedContent(
                                targetState = subtitle,
                                transitionSpec = { fadeIn() togetherWith fadeOut() }
                            ) { targetSubtitle ->
                                ComposeTextView(
                                    s = targetSubtitle,
                                    textAlign = TextAlign.Center,
                                    color = buttonTextColor(),
                                    typeface = ResourcesCompat.getFont(WMApplication.getInstatnce(), R.font.rounded_semi_bold)!!,
                                    maxLines = 1,
                                    baseFontSize = 13
                                )
                            }
                        }
                    }
                }
                // visible is the inverse of the label's flag, so at most one of the two is the
                // target state at any time.
                AnimatedVisibility(
                    visible = isLoading,
                    enter = enterFadeInAnimation(200),
                    exit = exitFadeOutAnimation(100)
                ) {
                    // Tinted with the same colour as the labels, so it matches the text it
                    // replaces.
                    CircularProgressIndicator(color = buttonTextColor())
                }
            }
        }
    )
}

@Composable
fun ManageSubscriptionButtonView(onClick: () -> Unit, color: Color) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Narrow screens give the button a larger share of the width
    val screenWidthFraction = remember(screenWidthDp) {
        if (screenWidthDp < 600.dp) 0.75f else 0.5f
    }
    // Both ends get the same colour, so the two values passed to ButtonBox are equal, while
    // tintStart is false.
    val startColor = color
    val endColor = color
    ButtonBox(
        onClick = { onClick() },
        startColor = startColor,
        endColor = endColor,
        tintStart = false,
        radius = 35,
        content = {
            Box(
                modifier = Modifier.fillMaxWidth(screenWidthFraction).heightIn(min = 50.dp),
                contentAlignment = Alignment.Center
            ) {
                // Uses the same font and base size of 19 as the load more label, so both buttons
                // render text at one size.
                ComposeTextView(
                    s = stringResource(R.string.str_manage_subscriptions),
                    textAlign = TextAlign.Center,
                    color = buttonTextColor(),
                    typeface = ResourcesCompat.getFont(WMApplication.getInstatnce(), R.font.rounded_semi_bold)!!,
                    maxLines = 1,
                    baseFontSize = 19
                )
            }
        }
    )
}
