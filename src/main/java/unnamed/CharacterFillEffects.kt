/*
 * Two lifecycle-bound effects feed the home character's fill. One suspends while animating a wave
 * phase into a float state. The other wires a sensor listener to a tilt state and returns a handle
 * for its teardown. Both stop their work whenever the owner leaves RESUMED, and when inactive they
 * only return or reset.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.DisposableHandle
import kotlin.math.PI
import kotlin.math.atan2

// Effects of the home character's water fill: the moving wave and the tilt that keeps the water
// level when the phone is turned.

/**
 * Moves the wave of the water fill: [progress] runs through one wave period (0 to 2π radians)
 * every 2 s, while [owner] is resumed and [active] is true.
 */
suspend fun ProgressAnimationEffect(owner: LifecycleOwner, active: Boolean, progress: MutableFloatState) {
    // When inactive, the function returns at once and leaves progress at its current value.
    if (!active) return
    // repeatOnLifecycle cancels the animation on pause and restarts the block on resume,
    // suspending until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Starting from the current value lets a restarted wave continue where it stopped instead
        // of jumping back to zero.
        val start = progress.floatValue
        // Each 2 s cycle runs from start to start + 2π and then restarts at start. The wave
        // repeats every 2π, so the jump back draws the same wave: with start 0, the value runs 0
        // to 6.283 and then 0 again.
        animate(
            initialValue = start,
            targetValue = start + 2f * PI.toFloat(),
            animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing))
        ) { value, _ -> progress.floatValue = value }
    }
}

/**
 * Listens to the gravity sensor while [owner] is resumed and [active] is true, and keeps [angle] at
 * the phone's roll in degrees (clamped to ±45), so the fill drawn rotated by it stays level.
 * [lastRaw] holds the last unclamped reading. The returned handle stops listening.
 */
fun TiltSensorEffect(
    owner: LifecycleOwner,
    lastRaw: MutableFloatState,
    angle: MutableFloatState,
    active: Boolean,
    manager: SensorManager,
    sensor: Sensor?
): DisposableHandle {
    val listener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // atan2 of x over y gives the roll: upright (x 0, y 9.8) reads 0°, and x equal to y
            // reads 45°.
            val degrees = Math.toDegrees(atan2(event.values[0], event.values[1]).toDouble()).toFloat()
            lastRaw.floatValue = degrees
            angle.floatValue = degrees.coerceIn(-45f, 45f)
        }

        // Accuracy changes do not move the fill.
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }
    // Inactive or without a sensor, the fill is drawn level and the returned handle has nothing to
    // undo.
    if (!active || sensor == null) {
        angle.floatValue = 0f
        return DisposableHandle { }
    }
    var registered = false
    fun register() {
        // registerListener returns false on failure, which leaves registered false so the next
        // resume tries again.
        if (!registered) registered = manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
    }
    fun unregister() {
        if (registered) manager.unregisterListener(listener)
        registered = false
    }
    // Only resume and pause events act. When the owner is already resumed, adding the observer
    // delivers the earlier events, including ON_RESUME, so listening starts at once.
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> register()
            Lifecycle.Event.ON_PAUSE -> unregister()
            else -> Unit
        }
    }
    owner.lifecycle.addObserver(observer)
    // The handle removes the observer first, so no later resume can register the listener again
    // after it is unregistered.
    return DisposableHandle {
        owner.lifecycle.removeObserver(observer)
        unregister()
    }
}
