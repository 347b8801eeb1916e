/*
 * Shows a fading burst of particles for one tracking step. It picks a list of bitmaps by step,
 * fades them in from invisible to opaque over 800 ms, and hands them to GpuBurstParticleView on a
 * canvas the size of the screen. Two pieces of state are keyed on step: the trigger flag and the
 * particle list, so a new step restarts the fade and rebuilds the bitmaps. The fade depends on
 * order, because the trigger only turns true after the first composition.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import com.ralvotia.waterminder.R

@Composable
fun BurstParticlesScreen(
    step: EasyTrackingStep,
    context: Context
) {
    // Keying rememberSaveable on step resets trigger to false for each new step. Because the value
    // is saved, it is already true after recreation, so animateFloatAsState starts at its target
    // of 1 and no fade plays.
    var trigger by rememberSaveable(step) { mutableStateOf(false) }
    // The effect runs after the first composition, so the first frame is drawn with alpha 0 and
    // only then does the tween start.
    LaunchedEffect(step) { trigger = true }
    // While trigger is false, snap drops alpha straight to 0. Once it is true, alpha rises
    // linearly, for example to 0.5 at 400 ms and 1 at 800 ms.
    val particleAlpha by animateFloatAsState(
        targetValue = if (trigger) 1f else 0f,
        animationSpec = if (trigger) tween(800, easing = LinearEasing) else snap(),
        label = "particleFade"
    )
    val density = LocalDensity.current
    // Screen sizes come in dp and are converted with the current density, for example 800 dp at
    // density 2.0 gives 1600 px.
    val canvasHeightPx = with(density) { ScreenMetrics.screenHeightDp().toPx() }
    val canvasWidthPx = with(density) { ScreenMetrics.screenWidthDp().toPx() }
    // Building the list inside remember(step) fixes the random colors below for as long as the
    // step lasts. The list is not saved, so recreation picks new colors.
    val extraParticles = remember(step) {
        when (step) {
            EasyTrackingStep.LogCup -> listOf(
                IconSpec(R.drawable.water_8oz, DrinkType2.Water.color),
                IconSpec(R.drawable.small_tea, DrinkType2.Tea.color),
                IconSpec(R.drawable.small_smoothie, DrinkType2.Smoothie.color),
                IconSpec(R.drawable.small_protein, DrinkType2.ProteinShake.color),
                IconSpec(R.drawable.small_coffee, DrinkType2.Coffee.color),
                IconSpec(R.drawable.small_goat_milk, DrinkType2.GoatMilk.color)
            ).map {
                // Every icon is drawn as the same small bitmap (createIconBitmap's fixed size).
                ParticleBitmap(
                    bitmap = HealthDataHelper.createIconBitmap(
                        drawableRes = it.resId,
                        context = context,
                        tint = android.graphics.Color.parseColor(it.color),
                        flags = 0
                    )
                )
            }

            EasyTrackingStep.LogOtherDrink -> {
                // Gives one particle per DrinkType2 entry, using that drink's own icon and color.
                // This is the only branch whose size depends on how many entries there are.
                DrinkType2.entries.map { drinkType ->
                    ParticleBitmap(
                        bitmap = HealthDataHelper.createIconBitmap(
                            drawableRes = drinkType.icon,
                            context = context,
                            tint = android.graphics.Color.parseColor(drinkType.color),
                            flags = 0
                        )
                    )
                }
            }
            // Each icon draws its color on its own, so two icons can share a color.
            EasyTrackingStep.LogFromWidget -> listOf(
                IconSpec(R.drawable.widget_icon, DrinkType2.entries.random().color),
                IconSpec(R.drawable.widget_large, DrinkType2.entries.random().color),
                IconSpec(R.drawable.widget_small, DrinkType2.entries.random().color),
                IconSpec(R.drawable.widget_custom, DrinkType2.entries.random().color),
                IconSpec(R.drawable.widget_medium, DrinkType2.entries.random().color)
            ).map {
                ParticleBitmap(
                    bitmap = HealthDataHelper.createIconBitmap(
                        drawableRes = it.resId,
                        context = context,
                        tint = android.graphics.Color.parseColor(it.color),
                        flags = 0
                    )
                )
            }
            EasyTrackingStep.LogDrinkFromNotification -> listOf(
                IconSpec(R.drawable.notification_icon, DrinkType2.entries.random().color),
                IconSpec(R.drawable.notification_sound, DrinkType2.entries.random().color),
                IconSpec(R.drawable.notification_unread, DrinkType2.entries.random().color)
            ).map {
                ParticleBitmap(
                    bitmap = HealthDataHelper.createIconBitmap(
                        drawableRes = it.resId,
                        context = context,
                        tint = android.graphics.Color.parseColor(it.color),
                        flags = 0
                    )
                )
            }
            // These particles are text labels rather than icons, and density is passed so the text
            // is rasterized at the screen's scale.
            EasyTrackingStep.LogDrinkFromShortCut -> listOf(
                ParticleBitmap(
                    HealthDataHelper.createTextImage("Last Log", android.graphics.Color.parseColor(
                        DrinkType2.entries.random().color), density)
                ),
                ParticleBitmap(
                    HealthDataHelper.createTextImage("Log Cup", android.graphics.Color.parseColor(
                        DrinkType2.entries.random().color), density)
                ),
                ParticleBitmap(
                    HealthDataHelper.createTextImage("Log New Drink", android.graphics.Color.parseColor(
                        DrinkType2.entries.random().color), density)
                )
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // The list can only be empty in LogOtherDrink, and then only when DrinkType2 has no entries;
    // in that case nothing is composed.
    if (extraParticles.isNotEmpty()) {
        // Alpha is read inside the graphicsLayer block, so each animation frame updates only the
        // layer and does not recompose the particle view.
        Box(modifier = Modifier.graphicsLayer {
            alpha = particleAlpha
        }) {
            GpuParticleViews.GpuBurstParticleView(
                boomSpeed = 20,
                initialParticles = extraParticles,
                canvasWidthPx = canvasWidthPx,
                canvasHeightPx = canvasHeightPx
            )
        }
    }
}
