/*
 * Builds the bottom-sheet card for one achievement: shield image, title, description and a
 * progress or achieved-date line, plus a close button and, once achieved, a share button and
 * confetti. The shield and text column draws through a graphics layer, so the layer holds a copy
 * of that part of the sheet. Tapping share hands that layer to shareAchievementImage, which turns
 * it into a JPEG in the cache and sends it to other apps. The close button, the share button and
 * the confetti sit outside the recorded column, so they never appear in the shared image.
 */
package unnamed

import com.ralvotia.waterminder.R

import android.text.Html
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.achivements.models.Achievements
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the detail sheet for the given achievement; the callback is run only when the close button
 * is tapped, after a haptic tick, and closing is left to the caller.
 */
@Composable
fun AchievementDetailView(activity: PremiumActions, application: WMApplication, achievements: Achievements, function: () -> Unit) {
    val view = LocalView.current
    val isAchieved = achievements._isAchieved
    val dialogBackColor = dialogBackColor(activity)
    val textColor = colorResource(R.color.dark_grey_text)
    val graphicsLayer = rememberGraphicsLayer()
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same cache file is reused on every recomposition; each share overwrites
    // the previous image at this path.
    val file = remember { File(activity.cacheDir, "wm_achievement.jpeg") }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 29.dp, topEnd = 29.dp))
            .background(dialogBackColor)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpace(52.dp)
            // The content is recorded into the graphics layer so it can be shared as an image
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawWithContent {
                        // Recording happens on every draw, so the layer always holds the latest
                        // frame; drawLayer then paints that recording, and without it the column's
                        // content would not show on screen.
                        graphicsLayer.record { this@drawWithContent.drawContent() }
                        drawLayer(graphicsLayer)
                    }
                    .background(dialogBackColor),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpace(getDpValue(15))
                AchievementShield(
                    WaterUtils.getDrawableIdOrDefault(achievements.achievementsEnum.activeImage, application),
                    WaterUtils.getDrawableIdOrDefault(achievements.achievementsEnum.inActiveImage, application),
                    achievements._PartialProgress,
                    isAchieved,
                    Modifier.size(getDpValue(150))
                )
                VerticalSpace(getDpValue(32))
                ComposeTextView(
                    s = achievements.achievementsEnum.title,
                    modifier = Modifier.fillMaxWidth(),
                    baseFontSize = 20,
                    typeface = application.loadFont(R.font.rounded_bold),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
                VerticalSpace(getDpValue(16))
                ComposeTextView(
                    s = achievements.achievementsEnum.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    baseFontSize = 15,
                    typeface = application.loadFont(R.font.rounded_medium),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
                VerticalSpace(getDpValue(8))
                // Achieved cards show the achieved date, and other cards show the partial
                // progress.
                val progressText = if (isAchieved) {
                    // A null achieved date falls back to the current time, so the line is always
                    // filled.
                    val achievedDate = achievements._Achieved_date ?: Date()
                    val formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(achievedDate)
                    val achievedOn = application.getString(StringResourceIds.Achieved_on)
                    // Html.fromHtml followed by toString keeps only the plain text of the
                    // formatted resource and drops any markup.
                    Html.fromHtml(String.format(achievedOn, formattedDate), 0).toString()
                } else {
                    val yourProgress = application.getString(StringResourceIds.str_your_progress)
                    // The progress value gets a space and percent sign added before formatting, so
                    // 40 is passed in as "40 %".
                    String.format(yourProgress, "${achievements._PartialProgress} %")
                }
                ComposeTextView(
                    s = progressText,
                    modifier = Modifier.fillMaxWidth(),
                    baseFontSize = 13,
                    typeface = application.loadFont(R.font.rounded_regular),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
                VerticalSpace(getDpValue(10))
            }
            // The share button is placed after the recorded column, so it is not part of the
            // shared picture.
            if (isAchieved) {
                VerticalSpace(getDpValue(32))
                ShareButton(application, activity) {
                    shareAchievementImage(view, coroutineScope, graphicsLayer, file, application, activity)
                }
            }
            VerticalSpace(getDpValue(30))
        }
        // Declared after the column inside the same Box, so it draws on top at the top-right
        // corner; the 48 dp circle is the touch area, and the inner 8 dp padding shrinks the icon
        // inside it.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp)
                .size(48.dp)
                .clip(CircleShape)
                .clickable {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    function()
                }
                .padding(8.dp)
        ) {
            val painter = painterResource(Drawables.close_b)
            // Tint the close icon with the theme's primary color
            val typedArray = activity.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.colorPrimary))
            val primaryColor = typedArray.getColor(0, 0)
            // The TypedArray must be recycled once its single value has been read.
            typedArray.recycle()
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                colorFilter = ColorFilter.tint(Color(primaryColor))
            )
        }
        // Confetti runs only for achieved cards and covers the whole sheet, but it is drawn
        // outside the recorded column.
        if (isAchieved) {
            val context = LocalContext.current
            // Remembering the view keeps one instance across recompositions; LaunchedEffect(Unit)
            // starts it once each time the card enters composition, not on every recomposition.
            val contextHolder = remember { AchievementConfettiView(context) }
            LaunchedEffect(Unit) {
                contextHolder.start()
            }
            AndroidView(
                factory = { contextHolder },
                modifier = Modifier.matchParentSize()
            )
        }
    }
}

/**
 * Pill-shaped share button, 209 by 51 units through getDpValue, filled with a gradient made from
 * the theme color.
 */
@Composable
private fun ShareButton(application: WMApplication, activity: PremiumActions, function: () -> Unit) {
    val themeColor = getThemeColor(activity)
    // Passing -1 as the other color means opaque white (0xFFFFFFFF), so the gradient runs from
    // halfway to white down to a color only 10 % lighter than the theme color.
    val brush = Brush.linearGradient(
        listOf(
            Color(blendColors(0.5f, themeColor, -1)),
            Color(blendColors(0.1f, themeColor, -1))
        )
    )
    // The text color is chosen from the lighter end of the gradient. For a black theme color,
    // blending halfway gives about 0x7F per channel, whose luminance is about 0.21, so the text is
    // white.
    val textColor = if (shouldUseDarkText(activity)) Color.Black else Color.White
    Box(
        modifier = Modifier
            .width(getDpValue(209))
            .height(getDpValue(51))
            .clip(RoundedCornerShape(26.dp))
            .background(brush)
            .clickable { function() },
        contentAlignment = Alignment.Center
    ) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        ComposeTextView(
            s = WaterUtils.getString(StringResourceIds.SHARE).uppercase(Locale.ROOT),
            baseFontSize = 16,
            typeface = application.loadFont(R.font.rounded_bold),
            color = textColor,
            textAlign = TextAlign.Center
        )
    }
}

/** The theme's primary colour (0 when the theme has none). */
private fun getThemeColor(activity: PremiumActions): Int {
    val typedArray = activity.obtainStyledAttributes(TypedValue().data, intArrayOf(R.attr.colorPrimary))
    val color = typedArray.getColor(0, 0)
    typedArray.recycle()
    return color
}

/** color moved the given fraction of the way towards other (0: color, 1: other). */
private fun blendColors(fraction: Float, color: Int, other: Int): Int =
    androidx.core.graphics.ColorUtils.blendARGB(color, other, fraction)

/** Dark text reads better than white on the share button's light gradient. */
private fun shouldUseDarkText(activity: PremiumActions): Boolean =
    androidx.core.graphics.ColorUtils.calculateLuminance(blendColors(0.5f, getThemeColor(activity), -1)) > 0.5

/**
 * Saves the recorded sheet as a JPEG in the cache and offers it to other apps with the share
 * message, through the app's FileProvider.
 */
private fun shareAchievementImage(
    view: android.view.View,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    graphicsLayer: androidx.compose.ui.graphics.layer.GraphicsLayer,
    file: File,
    application: WMApplication,
    activity: PremiumActions,
) {
    // The haptic tick comes right away, before any of the slower work starts in the coroutine.
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    coroutineScope.launch {
        // toImageBitmap suspends, so it runs inside the coroutine and reads whatever the column
        // last recorded into the layer.
        val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
        // Compression at quality 90 runs on the IO dispatcher; runCatching turns any thrown
        // exception into a false result.
        val saved = withContext(Dispatchers.IO) {
            runCatching {
                java.io.FileOutputStream(file).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            }.isSuccess
        }
        // If the file could not be written, the share is dropped without telling the user.
        if (!saved) return@launch
        // The content URI authority is the package name with ".provider" appended, and it is built
        // from the application context.
        val uri = androidx.core.content.FileProvider.getUriForFile(application, application.packageName + ".provider", file)
        // FLAG_GRANT_READ_URI_PERMISSION lets the app the user picks read the cached file through
        // the URI without direct file access.
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("image/jpeg")
            .putExtra(android.content.Intent.EXTRA_STREAM, uri)
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is given no title, so the system shows its default prompt.
        activity.startActivity(android.content.Intent.createChooser(intent, null))
    }
}
