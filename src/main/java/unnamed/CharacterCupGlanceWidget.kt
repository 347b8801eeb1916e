/*
 * Draws a home-screen widget that shows a character image filled by the day's drink log, with
 * hydration text and a two-column grid of cups beside it. Glance calls provideGlance, which sets
 * Content as the composable. Content reads the current CharacterCupInfo state and draws only for
 * the Available case. When that state is not purchased, the same layout is drawn with LockView
 * stacked over it. WidgetAvailable picks colours from the Material You and transparency flags,
 * renders and scales the character bitmap, and lays out the text column and cup grid.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.lazy.GridCells
import androidx.glance.appwidget.lazy.LazyVerticalGrid
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentSize

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo

class CharacterCupGlanceWidget : GlanceAppWidget() {
    /**
     * Content's currentState<CharacterCupInfo>() reads through this definition, so the state it
     * stores must be of that type.
     */
    override val stateDefinition = CharacterCupInfoStateDefinition
    /**
     * With Exact, Glance composes the content for the widget's exact current size rather than a
     * fixed set of sizes.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    /**
     * Fetched once when the widget object is built, then handed to the bitmap renderer and to
     * every cup item.
     */
    val appData = WMApplication.getInstatnce()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { Content() }
    }

    @Composable
    fun Content() {
        val widgetData = currentState<CharacterCupInfo>()
        GlanceWidgetTheme {
            // The Unavailable and Loading branches emit nothing, so the widget stays empty inside
            // the theme until data is Available.
            when (widgetData) {
                is CharacterCupInfo.Available -> {
                    if (widgetData.isPurchased) {
                        WidgetAvailable(widgetData, appData)
                    } else {
                        // Not purchased: show the widget with a lock overlay on top
                        Box(GlanceModifier.fillMaxSize()) {
                            WidgetAvailable(widgetData = widgetData, appData)

                            LockView(
                                GlanceModifier.fillMaxSize().padding(10.dp, 5.dp)
                            )
                        }
                    }
                }
                is CharacterCupInfo.Unavailable -> {}
                is CharacterCupInfo.Loading -> {}
            }
        }
    }

    @Composable
    private fun WidgetAvailable(widgetData: CharacterCupInfo.Available, appData: WMApplication) {
        val isBgTransparent = widgetData.isBgTransparent
        val isSystemCupColor = widgetData.isSystemCupColor
        val context = LocalContext.current
        val cupListHeight = 70f.dp
        AppWidgetBox(
            isBgTransparent = isBgTransparent,
            isMaterialU = widgetData.isMaterialU
        ) {
            Row(
                modifier = GlanceModifier.fillMaxSize()
            ) {
                Box(modifier = GlanceModifier.fillMaxSize().defaultWeight()) {
                    // In Material You mode the theme's primary colour is resolved against the
                    // context and turned into an ARGB int, matching the plain int that getColor
                    // returns in the other branch.
                    val primaryColor = if (widgetData.isMaterialU)
                        GlanceTheme.colors.primary.getColor(context).toArgb()
                    else
                        context.getColor(R.color.colorPrimary)

                    // A transparent background takes priority over Material You. For example, with
                    // both flags true the fill is white, and colorSurface is used only when the
                    // background is opaque.
                    val fillColor = if (isBgTransparent) context.getColor(R.color.white)
                    else if (widgetData.isMaterialU)
                        context.getColor(R.color.colorSurface)
                    else
                        context.getColor(R.color.character_fill_color)

                    val appCharacter = widgetData.appCharacter
                    val tempBitmap = ByteConverter.renderCharacterBitmap(
                        widgetData.logList,
                        context,
                        appCharacter,
                        appData,
                        fillColor,
                        primaryColor,
                        isBgTransparent,
                        widgetData.isColorFill
                    )
                    val imageModifier = GlanceModifier.fillMaxSize()
                    // If rendering returns null, this half stays blank while the text column still
                    // draws.
                    if (tempBitmap != null) {
                        // The rendered bitmap goes through scaleBitmap with 600 before it is
                        // wrapped in an ImageProvider.
                        val scaledBitmap = ByteConverter.scaleBitmap(tempBitmap, 600)

                        Image(
                            provider = ImageProvider(scaledBitmap),
                            contentDescription = "Character Progress",
                            modifier = imageModifier
                        )
                    }
                }

                // Only the text column is forced left-to-right, so its layout keeps the same
                // direction under a right-to-left locale; the image Box before it is outside this
                // provider.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // Both this column and the image Box use defaultWeight, so the Row splits its
                    // width evenly between them.
                    Column(
                        modifier = GlanceModifier.fillMaxSize().defaultWeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val titleCurrentHydration = context.getString(R.string.str_current_hydration)
                        TitleView(title = titleCurrentHydration, titleColor(isBgTransparent))
                        Spacer(modifier = GlanceModifier.height(12.dp))
                        // For example, consumeValue "1200 ml" with percentage 60 shows "1200 ml •
                        // 60%".
                        TextProgressView(
                            GlanceModifier.wrapContentSize(),
                            "${widgetData.consumeValue} \u2022 ${widgetData.percentage}%",
                            15.sp,
                            titleColor(isBgTransparent)
                        )
                        RemainingValue(
                            GlanceModifier.wrapContentSize(),
                            "${stringResource(R.string.Remaining_KEY)} ${widgetData.remainingValue}",
                            14.sp,
                            titleColor(isBgTransparent)
                        )
                        Spacer(modifier = GlanceModifier.height(14.dp))
                        // Two fixed columns; defaultWeight lets the grid take the column height
                        // left after the text and spacers.
                        LazyVerticalGrid(
                            gridCells = GridCells.Fixed(2),
                            modifier = GlanceModifier.fillMaxWidth().defaultWeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Each cup item gets the same 70dp cupListHeight and colour flags.
                            items(widgetData.cupList) { cup ->
                                drawCupItem(context, isBgTransparent, isSystemCupColor, cup, appData, cupListHeight)
                            }
                        }
                    }
                }
            }
        }
    }
}
