/*
 * Ties a sensor listener to a lifecycle, with the reading kept in a Compose float state. On
 * ON_START it registers the listener if registerOnStart is set. On ON_STOP it always unregisters
 * the listener and resets the value to 0. Other events are ignored.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.compose.runtime.MutableFloatState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SensorStateListener implements LifecycleEventObserver {
    public final boolean registerOnStart;
    public final SensorEventListener listener;
    public final Sensor sensor;
    public final SensorManager sensorManager;
    public final MutableFloatState valueState;

    public SensorStateListener(boolean registerOnStart, SensorManager sensorManager, SensorEventListener listener, Sensor sensor, MutableFloatState valueState) {
        this.registerOnStart = registerOnStart;
        this.sensorManager = sensorManager;
        this.listener = listener;
        this.sensor = sensor;
        this.valueState = valueState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Ordinal 1 starts listening, ordinal 4 stops listening and resets the value.
        switch (event.ordinal()) {
            case 1:
                if (registerOnStart) {
                    // Rate 1 is SensorManager.SENSOR_DELAY_GAME.
                    sensorManager.registerListener(listener, sensor, 1);
                }
                break;
            case 4:
                // Runs even when registerOnStart is false, so a stop always leaves the listener
                // detached.
                sensorManager.unregisterListener(listener);
                // After a stop the state reads 0 instead of the last sensor value.
                valueState.setFloatValue(0.0f);
                return;
            default:
                break;
        }
    }
}
