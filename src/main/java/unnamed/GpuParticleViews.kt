/*
 * Runs a looping particle burst in Compose. The composable builds a fixed pool of Particle objects
 * once per image list and canvas size. A frame loop then mutates them in place and bumps a state
 * value so the Canvas redraws. respawnParticle resets a particle, and advance moves and fades it.
 * advance treats a travelled distance of exactly zero as meaning the velocity still needs scaling.
 * So respawnParticle must reset it to zero, and advance must leave it above zero.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

/** Particle bursts drawn on one canvas, every particle moved once per frame. */
object GpuParticleViews {

    /** Particles in flight per image given. */
    private const val PARTICLES_PER_IMAGE = 3

    /**
     * A burst of the given images out of the middle of a canvasWidthPx by canvasHeightPx canvas.
     * Each particle flies straight out at a random angle, at about boomSpeed px per 60 Hz frame
     * (give or take 40 %), spinning and fading as it nears its random range (30 to 55 % of the
     * canvas's shorter side); then it starts again from the middle with a new image, angle and
     * speed, so the burst keeps going while shown. An empty list draws nothing.
     */
    @Composable
    fun GpuBurstParticleView(
        boomSpeed: Int,
        initialParticles: List<ParticleBitmap>,
        canvasWidthPx: Float,
        canvasHeightPx: Float,
    ) {
        val density = LocalDensity.current
        val centerX = canvasWidthPx / 2f
        val centerY = canvasHeightPx / 2f
        // reach is the canvas's shorter side; a 1000 × 600 px canvas gives ranges of 180 to 330
        // px.
        val reach = min(canvasWidthPx, canvasHeightPx)
        // Rebuilt only when the images or canvas size change. A new list also restarts the frame
        // loop that is keyed on it.
        val particles = remember(initialParticles, canvasWidthPx, canvasHeightPx) {
            // Three particles per image, so four images give a pool of twelve.
            List(initialParticles.size * PARTICLES_PER_IMAGE) {
                Particle().also { p ->
                    respawnParticle(p, centerX, centerY, centerX, centerY, initialParticles.size)
                    p.setMaxDistance(reach * (0.30f + Random.nextFloat() * 0.25f))
                    // Start part-way out, so the particles don't all leave the middle together.
                    advance(p, Random.nextFloat() * p.getMaxDistance(), boomSpeed)
                }
            }
        }
        // Bumped every frame; reading it in the draw block redraws the canvas.
        var frameTime by remember { mutableLongStateOf(0L) }

        LaunchedEffect(particles) {
            // A last of zero marks the first frame, which only records the time, so nothing jumps
            // by the time spent before the loop started.
            var last = 0L
            while (true) {
                withFrameNanos { now ->
                    val seconds = if (last == 0L) 0f else (now - last) / 1_000_000_000f
                    last = now
                    for (p in particles) {
                        // The step is the particle's current speed times the seconds since the
                        // last frame; 300 px/s over 1/60 s moves it 5 px.
                        val speed = hypot(p.getVx(), p.getVy())
                        advance(p, speed * seconds, boomSpeed)
                        // Spin speed is in degrees per second, so the rotation keeps the same pace
                        // whatever the frame rate.
                        p.setRotation(p.getRotation() + p.getRotationSpeed() * seconds)
                        // A particle that reaches its range starts over at once with a new range,
                        // so the pool size never changes.
                        if (p.getTraveled() >= p.getMaxDistance()) {
                            respawnParticle(p, centerX, centerY, centerX, centerY, initialParticles.size)
                            p.setMaxDistance(reach * (0.30f + Random.nextFloat() * 0.25f))
                        }
                    }
                    frameTime = now
                }
            }
        }

        val widthDp = with(density) { canvasWidthPx.toDp() }
        val heightDp = with(density) { canvasHeightPx.toDp() }
        Canvas(modifier = Modifier.size(widthDp, heightDp)) {
            frameTime
            for (p in particles) {
                if (initialParticles.isEmpty()) break
                // The modulo keeps the stored index within the bounds of the image list.
                val image = initialParticles[p.getContentIndex() % initialParticles.size].bitmap
                translate(p.getX(), p.getY()) {
                    // After the translate, the origin is the particle, so rotating and scaling
                    // about Offset.Zero turn the image around its own centre, which topLeft places
                    // there.
                    rotate(p.getRotation(), pivot = Offset.Zero) {
                        scale(p.getScale(), pivot = Offset.Zero) {
                            drawImage(
                                image,
                                topLeft = Offset(-image.width / 2f, -image.height / 2f),
                                alpha = p.getAlpha().coerceIn(0f, 1f),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts particle p back at a random point of the spawn rectangle (minX, minY)-(maxX, maxY),
     * fully visible, with a random image out of contentCount, a random direction, speed, spin and
     * size, and nothing travelled yet.
     */
    fun respawnParticle(p: Particle, minX: Float, minY: Float, maxX: Float, maxY: Float, contentCount: Int) {
        p.setX(if (maxX > minX) minX + Random.nextFloat() * (maxX - minX) else minX)
        p.setY(if (maxY > minY) minY + Random.nextFloat() * (maxY - minY) else minY)
        val angle = Random.nextFloat() * 2f * Math.PI.toFloat()
        // px per second: boomSpeed is per 60 Hz frame, set on the first move (advance).
        val speed = 0.6f + Random.nextFloat() * 0.8f
        // The velocity starts with a magnitude of 0.6 to 1.4, and advance multiplies it by
        // boomSpeed × 60 on the first move.
        p.setVx(cos(angle) * speed)
        p.setVy(sin(angle) * speed)
        p.setRotation(Random.nextFloat() * 360f)
        // Spin is −90 to +90 degrees per second, and scale is 0.6 to 1.2.
        p.setRotationSpeed(-90f + Random.nextFloat() * 180f)
        p.setScale(0.6f + Random.nextFloat() * 0.6f)
        p.setAlpha(1f)
        p.setTraveled(0f)
        // With no images the index stays 0, and drawing then has nothing to pick from.
        p.setContentIndex(if (contentCount > 0) Random.nextInt(contentCount) else 0)
        p.setRespawning(false)
    }

    /**
     * Moves p distance px along its direction and fades it with the share of its range travelled.
     * A particle fresh from respawnParticle has a unit-scale velocity; the first move turns it
     * into px per second from boomSpeed.
     */
    private fun advance(p: Particle, distance: Float, boomSpeed: Int) {
        var vx = p.getVx()
        var vy = p.getVy()
        // Example: boomSpeed 5 turns a unit velocity into 300 px/s, which is 5 px per 60 Hz frame.
        if (p.getTraveled() == 0f) {
            vx *= boomSpeed * 60f
            vy *= boomSpeed * 60f
            p.setVx(vx)
            p.setVy(vy)
        }
        val speed = hypot(vx, vy)
        // Only the velocity's direction is used for the move; distance sets how far the particle
        // goes.
        if (speed > 0f && distance > 0f) {
            p.setX(p.getX() + vx / speed * distance)
            p.setY(p.getY() + vy / speed * distance)
            p.setTraveled(p.getTraveled() + distance)
        } else if (p.getTraveled() == 0f) {
            // Marks the velocity as scaled even when nothing moved yet.
            p.setTraveled(Float.MIN_VALUE)
        }
        // Example: a range of 200 px with 150 px travelled leaves alpha 0.25. The floor of 1 px
        // avoids dividing by a zero range.
        val remaining = 1f - p.getTraveled() / p.getMaxDistance().coerceAtLeast(1f)
        p.setAlpha(remaining.coerceIn(0f, 1f))
    }
}
