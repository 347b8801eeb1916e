/*
 * Renders a rounded, shadowed card whose title and subtitle appear by typing one after the other,
 * with a droplet image overhanging the card's top-right corner. Changing the title resets the
 * saveable flags, and the LaunchedEffect then turns them on, which starts the droplet's scale and
 * breath animations and the title typing. The subtitle starts typing only when the title reports
 * it has finished. isSad picks the droplet drawable and the card background, and it is passed to
 * the breath animation.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication

@Composable
fun StatementCard(
    title: String,
    subtitle: String,
    isSad: Boolean,
    application: WMApplication
) {
    // All four flags are keyed on title, so a new title resets them to false. A subtitle-only
    // change keeps them. Being saveable, they also survive configuration changes.
    var titleTyping by rememberSaveable(title) { mutableStateOf(false) }
    var subtitleTyping by rememberSaveable(title) { mutableStateOf(false) }
    var dropletScaleTrigger by rememberSaveable(title) { mutableStateOf(false) }
    var dropletBreathTrigger by rememberSaveable(title) { mutableStateOf(false) }
    val density = LocalDensity.current
    val isTablet = isTabletDevice()

    // The flags are flipped after the first composition, so the animation helpers first see false
    // and then true, which lets them run a transition. The effect re-runs only when title changes.
    LaunchedEffect(title) {
        dropletScaleTrigger = true
        titleTyping = true
        dropletBreathTrigger = true
    }

    // Only the pair's first and second values are used, as the droplet's horizontal and vertical
    // scale.
    val scales = rememberDropletScaleAnimation(dropletScaleTrigger, title, isTablet)
    val scaleX = scales.first
    val scaleY = scales.second

    // The breath pair is added to the droplet's fixed corner offset below, as an x and y
    // translation.
    val breaths = rememberDropletBreathAnimation(dropletBreathTrigger, isSad)
    val transX = breaths.first
    val transY = breaths.second

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        val cardPadding = 16.dp

        // The sad flag switches both this drawable and the card background, so the two always
        // change together.
        val droplet =
            if (isSad) R.drawable.sad_droplet else R.drawable.happy_droplet

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .shadow(
                    elevation = 10.dp,
                    shape = RoundedCornerShape(20.dp),
                    clip = false,
                    ambientColor = Color.Black.copy(alpha = 0.5f),
                    spotColor = Color.Black.copy(alpha = 0.5f)
                )
                .background(
                    if (isSad)
                        Color.LightGray.pink(0.8f)
                    else
                        Color.White,
                    shape = RoundedCornerShape(20.dp)
                )
        ) {
            // The Column runs animateContentSize on the card's height. The invisible text copies
            // already reserve space, so typing should not make the card grow step by step.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = cardPadding, vertical = 20.dp)
                    .animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    val bold =
                        application.loadFont(R.font.rounded_bold)
                    // Transparent copy of the text reserves the layout space for the typing animation
                    ComposeTextView(
                        s = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .graphicsLayer { alpha = 0f },
                        baseFontSize = 22,
                        typeface = bold,
                        color = Color.Transparent
                    )

                    // TypingTextAlpha is layered over the transparent copy in the same Box, so it
                    // draws into the space already measured.
                    if (titleTyping) {
                        val bold =
                            application.loadFont(R.font.rounded_bold)
                        TypingTextAlpha(
                            s = title,
                            typeface = bold,
                            fontSize = 22,
                            onFinished = { subtitleTyping = true }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The subtitle gets the same invisible placeholder as the title, with the
                    // medium font at size 16 to match the typed text.
                    ComposeTextView(
                        s = subtitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .graphicsLayer { alpha = 0f },
                        baseFontSize = 16,
                        typeface = application.loadFont(R.font.rounded_medium),
                        color = Color.Transparent
                    )

                    if (subtitleTyping) {
                        val medium =
                            application.loadFont(R.font.rounded_medium)
                        TypingTextAlpha(
                            s = subtitle,
                            typeface = medium,
                            fontSize = 16
                        )
                    }

                }

            }
        }

        // maxWidth here already excludes the 16dp horizontal padding on BoxWithConstraints. For
        // example, a 392dp-wide screen gives 360dp, and 5% of that is 18dp, which is 36px at
        // density 2.
        val toPx = with(density) {
            (maxWidth * 0.05f).toPx()
        }

        // Declared after the card, so it draws on top. It is aligned to the top-end corner, and
        // its graphicsLayer translation moves it without changing the layout.
        Box(
            modifier = Modifier
                .size(getDpValue(90))
                .graphicsLayer {
                    this.scaleX = scaleX
                    this.scaleY = scaleY
                    // A positive toPx moves the droplet right and the negated value moves it up,
                    // so it sticks out past the card's corner. The breath offsets are added on top
                    // of that shift.
                    translationX = toPx + transX
                    translationY = -toPx + transY
                }
                .align(Alignment.TopEnd)
        ) {
            Image(
                painter = painterResource(droplet),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }
    }
}
