/*
 * Draws a full-width row with a dark pill-shaped badge at its top start, holding a white circle
 * with a tinted check mark and the uppercased premium-features title. Outer padding comes from the
 * caller, while padding inside the pill is fixed at 10 and 8 dp. The JvmName annotation fixes the
 * generated class name seen from Java.
 */
@file:JvmName("PremiumFeatureBadgeKt")

package unnamed

import androidx.core.content.res.ResourcesCompat
import com.ralvotia.waterminder.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.waterminder.common.util.WMApplication
import java.util.Locale

/**
 * The Int padding arguments are read as dp; the defaults give 16 dp left and right and 10 dp above
 * and below, applied before the background so this space stays outside the dark shape.
 */
@Composable
fun PremiumFeatureBadgeView(application: WMApplication, horizontalPadding: Int = 16, verticalPadding: Int = 10) {
    // The full-width outer box anchors the pill at the top start, so a short badge sits at the
    // start edge instead of centered.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Pill-shaped dark badge
        Box(
            modifier = Modifier.wrapContentWidth()
                .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                .background(color = colorResource(ColorResources.dark_grey_text), shape = CircleShape)
                .padding(horizontal = 10.dp, vertical = 8.dp)
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // White circle holding the check mark
                Box(
                    modifier = Modifier.size(20.dp).background(color = Color.White, shape = CircleShape)
                ) {
                    // The 4 dp padding leaves a 12 dp check mark inside the 20 dp circle, tinted
                    // with the same dark grey as the pill.
                    Image(
                        painter = painterResource(Drawables.ic_check_right_sign),
                        contentDescription = "",
                        modifier = Modifier.matchParentSize().padding(4.dp),
                        colorFilter = ColorFilter.tint(colorResource(ColorResources.dark_grey_text))
                    )
                }
                val textModifier = Modifier.wrapContentWidth().padding(start = 10.dp, end = 30.dp)
                // Locale.ROOT keeps the uppercase conversion the same whatever the device locale.
                val title = stringResource(R.string.str_premium_features).uppercase(Locale.ROOT)
                val textColor = colorResource(ColorResources.white)
                // The non-null assertion throws if getFont returns null, so the badge depends on
                // the bundled rounded_medium font loading.
                val typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!
                ComposeTextView(
                    s = title,
                    modifier = textModifier,
                    baseFontSize = 16,
                    typeface = typeface,
                    color = textColor
                )
            }
        }
    }
}
