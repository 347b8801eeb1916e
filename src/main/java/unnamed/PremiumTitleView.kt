/*
 * Shows the premium screen heading: a title and a subtitle, each chosen by whether the
 * PremiumUiState reports a premium user. Both are shown through AnimatedContent, so a change of
 * that flag crossfades the old text into the new one. The two texts use the same transition and
 * are centered in a full-width Column.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun PremiumTitleView(application: WMApplication, m: PremiumUiState) {

    // Both string choices below read this one flag, so the title and subtitle always switch
    // together.
    val isAdded = m.isPremiumUser
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        
        val title = if (isAdded) {
            stringResource(StringResourceIds.str_you_are_premium)
        } else {
            stringResource(StringResourceIds.upgradetopremium)
        }
        
        // AnimatedContent animates only when targetState changes, here when the chosen string
        // differs. The outgoing text fades out over 90 ms while the incoming one waits 90 ms and
        // then fades in over 220 ms, so the two barely overlap. SizeTransform with clip = false
        // animates the container's size with a medium-low-stiffness spring and does not clip the
        // text while it resizes.
        AnimatedContent(
            targetState = title,
            transitionSpec = {
                fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
                        fadeOut(animationSpec = tween(90)) using SizeTransform(
                    clip = false,
                    sizeAnimationSpec = { _, _ -> spring(stiffness = Spring.StiffnessMediumLow) }
                )
            }
        ) { targetText ->
            ComposeTextView(
                s = targetText,
                typeface = application.getTypeface(R.font.rounded_bold),
                color = colorResource(ColorResources.dark_grey_text),
                baseFontSize = 23,
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Center
            )
        }
        
        VerticalSpace(12.dp)
        
        val subtitle = if (isAdded) {
            stringResource(StringResourceIds.str_you_have_access_to_all_premium_features)
        } else {
            stringResource(StringResourceIds.str_unlock_all_access_to_have_fun_while_tracking_your_water_intake)
        }
        
        // The subtitle repeats the title's transition so both rows change at the same pace. The
        // text must come from targetText, not subtitle, so the leaving content keeps rendering its
        // old string during the fade.
        AnimatedContent(
            targetState = subtitle,
            transitionSpec = {
                fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
                        fadeOut(animationSpec = tween(90)) using SizeTransform(
                    clip = false,
                    sizeAnimationSpec = { _, _ -> spring(stiffness = Spring.StiffnessMediumLow) }
                )
            }
        ) { targetText ->
            ComposeTextView(
                s = targetText,
                typeface = application.getTypeface(R.font.rounded_regular),
                color = colorResource(ColorResources.dark_grey_text),
                baseFontSize = 18,
                maxLines = Int.MAX_VALUE,
                textAlign = TextAlign.Center
            )
        }
    }

}
