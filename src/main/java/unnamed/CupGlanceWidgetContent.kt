/*
 * Draws one tappable cup tile for a Glance app widget, plus a helper for bold single-line text.
 * The public drawCupItem passes its arguments straight to the private WidgetCupItem. WidgetCupItem
 * picks the background and icon colors from the two flags and formats the cup's volume. It then
 * lays out a tinted icon above a volume label inside CupViewBox, and a tap runs LogCupAction with
 * the cup serialized to a string. The icon and text sizes scale with the width passed in.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup
import com.ralvotia.waterminder.widget.large.LogCupAction

import java.util.Locale

@Composable
private fun BoldText(text: String, color: ColorProvider, fontSize: Int) {
  // The text fills its parent and is cut to one line, so long values are clipped instead of
  // wrapping.
  Text(
    text = text,
    modifier = GlanceModifier.fillMaxSize(),
    style = TextStyle(
      color = color,
      fontSize = fontSize.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Start,
    ),
    maxLines = 1,
  )
}

@Composable
private fun WidgetCupItem(
  context: Context,
  isDirect: Boolean,
  isCupDirect: Boolean,
  cupModel: WidgetCommonCup,
  waterminderApp: WMApplication,
  width: Dp
) {
  // Defaults are a primary-colored background with a white icon, which stay in place whenever
  // isCupDirect is true.
  var bgColor: Color = primaryColor().getColor(context)

  var cupColor: Color = whiteColor
  if (isDirect) {
    if (!isCupDirect) {
      cupColor =  whiteColor
      // In direct mode the cup's own color becomes the background and the icon stays white.
      // Lowercasing with Locale.ROOT keeps the hex string the same on every device locale.
      bgColor =  Color.replaceColor(AppUtils2.normalizeColorHex(cupModel.cupColor.lowercase(Locale.ROOT)))
    }
  } else {
    if (!isCupDirect) {
      cupColor =  Color.replaceColor(AppUtils2.normalizeColorHex(cupModel.cupColor.lowercase(Locale.ROOT)))
      // Otherwise the icon takes the cup color and the background is the same color at 10%
      // opacity.
      bgColor = cupColor.copy(alpha = 0.1f)
    }
  }

  // The stored size is first converted to a display volume for the cup's drink type, then
  // formatted as text.
  val volume: String = WaterVolumes.formatVolume(
    WaterVolumes.toDisplayVolume(cupModel.drinkType, cupModel.cupsize)
  )

  var spacing = 5.dp;
  Box(
    modifier = GlanceModifier.padding(spacing).size(width),
  ) {
    CupViewBox(
      width = width,
      color = bgColor,
      application = waterminderApp,
      onClick = actionRunCallback<LogCupAction>(
        actionParametersOf(
          LogCupAction.WIDGET_CUP_KEY to LogCupAction.LOG_CUP_FLOW.encodeToString(WidgetCommonCup.serializer(), cupModel)
        )
      )
    ) {
      // Both sizes follow the tile width: at 80.dp the icon is 28.dp tall and the label is 12.sp.
      val imageWidth = 0.35f * width
      val textSize = width * 0.15f
      // Cup icon above its volume label
      Column(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {

        Image(
          modifier = GlanceModifier.fillMaxWidth().height(imageWidth),
          provider = ImageProvider(WaterUtils.getDrawableId(cupModel.cupIcon, waterminderApp)),
          contentDescription = "",
          colorFilter = ColorFilter.tint(ColorProvider(cupColor))
        )
        Spacer(modifier = GlanceModifier.height(1.dp))
        Row(
          modifier = GlanceModifier.fillMaxWidth().padding(1.dp, 0.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The label is the formatted volume, a space, then the unit label from the profile
          // settings singleton.
          val finalText =  "$volume ${ProfileSettingsRepository.instance.getUnitLabelFor(-1)}"
          Text(
            text = finalText,
            style = TextStyle(ColorProvider(cupColor), textSize.value.sp, FontWeight.Medium)
          )
        }
      }
    }
  }
}

@Composable
fun boldTextDefault(text: String, color: ColorProvider) {
  // Uses a fixed 16sp size.
  BoldText(text, color, 16)
}

@Composable
fun drawCupItem(
  context: Context,
  isDirect: Boolean,
  isCupDirect: Boolean,
  cupModel: WidgetCommonCup,
  waterminderApp: WMApplication,
  width: Dp
) {
  WidgetCupItem(context, isDirect, isCupDirect, cupModel, waterminderApp, width)
}
