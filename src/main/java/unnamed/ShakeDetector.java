/*
 * Turns accelerometer readings into a single undo call. Each reading is reduced to its total force
 * in g, and weak readings are dropped. Strong readings are counted within a window that opens at
 * the first jolt after the previous window has expired. start registers the detector with a
 * SensorManager and stop unregisters it, and three jolts in one window call the ShakeListener
 * once.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Detects a shake from the accelerometer: three strong jolts (over 2.7 g) within 800 ms. After a
 * shake the listener is told and further jolts are ignored for one second.
 */
public final class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_G = 2.7f;
    private static final long WINDOW_MS = 800L;
    private static final int JOLTS_NEEDED = 3;
    private static final long COOLDOWN_MS = 1000L;

    private final ShakeListener listener;
    private SensorManager sensorManager;
    private long windowStart;
    private int jolts;
    private long lastShake;

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    /** Starts listening; returns false when the device has no accelerometer. */
    public boolean start(SensorManager manager) {
        // If the detector is already listening, it returns true and keeps the existing
        // registration, even when a different manager is passed.
        if (sensorManager != null) {
            return true;
        }
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return false;
        }
        sensorManager = manager;
        // Clears any jolts left over from before the last stop, so an old partial count cannot
        // complete a shake.
        jolts = 0;
        manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        return true;
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by standard gravity gives g units. A phone lying still reads about 1 g in
        // total, well under the threshold.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce < SHAKE_THRESHOLD_G) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // lastShake starts at 0 and elapsedRealtime counts from boot, so the cooldown only blocks
        // the second after a real shake.
        if (now - lastShake < COOLDOWN_MS) {
            return;
        }
        // This is a fixed window, not a sliding one. Jolts at 0, 300 and 700 ms make a shake.
        // Jolts at 0, 500 and 900 ms do not: the third one opens a new window, and the count
        // restarts at 1.
        if (now - windowStart > WINDOW_MS) {
            windowStart = now;
            jolts = 0;
        }
        jolts++;
        // Example: after a shake at 700 ms, every jolt before 1700 ms is dropped by the cooldown
        // check above, and counting starts afresh after that.
        if (jolts >= JOLTS_NEEDED) {
            jolts = 0;
            lastShake = now;
            listener.onUndoRequested();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
