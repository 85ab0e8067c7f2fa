/*
 * Turns rotation vector readings into a compass azimuth in degrees and hands it to a channel, at
 * most one reading per 500 ms. The time of the last accepted reading lives in a Ref passed in by
 * the creator.
 */
package app.headwind;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.Temporal;

import kotlin.jvm.internal.Ref;

public final class RotationSensorListener implements SensorEventListener {

    /**
     * Holds the Instant of the last accepted reading, or null before the first; dropped readings
     * leave it unchanged, so the window counts from the last accepted reading.
     */
    public final Ref.ObjectRef lastUpdate;

    public final w4.u_2 channel;

    public RotationSensorListener(Ref.ObjectRef lastUpdate, w4.u_2 channel) {
        this.lastUpdate = lastUpdate;
        this.channel = channel;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.d("karoo-headwind", "Sensor accuracy changed: " + (sensor != null ? sensor.getName() : null) + ", accuracy: " + accuracy);
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent == null) {
            Log.w("karoo-headwind", "Received null sensor event");
            return;
        }
        // 11 is Sensor.TYPE_ROTATION_VECTOR
        if (sensorEvent.sensor.getType() == 11) {
            Ref.ObjectRef lastUpdate = this.lastUpdate;
            if (lastUpdate.element != null) {
                Instant now = Instant.now();
                // handle at most one reading every 500 ms
                if (Duration.between((Temporal) lastUpdate.element, now).toMillis() < 500) {
                    return;
                } else {
                    // Example: with the last reading accepted at 0 ms, a reading at 300 ms is
                    // dropped, and one at 600 ms is accepted and becomes the new mark.
                    lastUpdate.element = now;
                }
            } else {
                lastUpdate.element = Instant.now();
            }
            float[] rotationMatrix = new float[9];
            float[] orientation = new float[3];
            SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);
            // The rotation vector becomes a 3x3 matrix and then orientation angles in radians;
            // index 0 is the azimuth.
            SensorManager.getOrientation(rotationMatrix, orientation);
            double azimuth = Math.toDegrees(orientation[0]);
            // toDegrees gives -180 to 180, and negatives are shifted up by 360, so -90 becomes 270
            // and output lies from 0 up to 360.
            if (azimuth < 0.0d) {
                azimuth += 360.0d;
            }
            ((w4.t_2) this.channel).q(Double.valueOf(azimuth));
        }
    }
}
