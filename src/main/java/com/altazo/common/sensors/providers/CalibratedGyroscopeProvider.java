/*
 * Integrates gyroscope rates into the orientation quaternion and rotation matrix held by
 * OrientationProvider. Each gyroscope event after the first turns the angular velocity and elapsed
 * time into a small rotation quaternion. That quaternion is combined with
 * currentOrientationQuaternion under synchronizationToken, and currentOrientationRotationMatrix is
 * rebuilt from the result. The first event only records its timestamp.
 */
package com.altazo.common.sensors.providers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.altazo.common.datatypes.Quaternion;
import com.altazo.common.sensors.SensorSetting;
import com.altazo.sdk.helpers.LogCat;

public class CalibratedGyroscopeProvider extends OrientationProvider {

    private static final float NS2S = 1.0f / 1000000000.0f;
    /**
     * Angular speed in rad/s above which the rotation axis is normalized.
     */
    private static final double EPSILON = 0.1f;
    private final Quaternion deltaQuaternion = new Quaternion();
    private long timestamp;
    private Quaternion correctedQuaternion = new Quaternion();
    private double gyroscopeRotationVelocity = 0;

    private CalibratedGyroscopeProvider(SensorSetting... sensorsSettings) {
        super(sensorsSettings);
    }

    public CalibratedGyroscopeProvider() {
        this(SensorManager.SENSOR_DELAY_NORMAL, 0, false);
    }

    /**
     * Registers one gyroscope SensorSetting; the no-argument constructor uses normal delay, zero
     * report latency and no wake-up.
     */
    public CalibratedGyroscopeProvider(int sensorDelay, int maxReportLatency, boolean wakeUpSensor) {
        this(new SensorSetting(Sensor.TYPE_GYROSCOPE, sensorDelay, maxReportLatency, wakeUpSensor));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            if (timestamp != 0) {
                final float dT = (event.timestamp - timestamp) * NS2S;

                float axisX = event.values[0];
                float axisY = event.values[1];
                float axisZ = event.values[2];

                gyroscopeRotationVelocity = Math.sqrt(axisX * axisX + axisY * axisY + axisZ * axisZ);

                // Below EPSILON the raw rates are left unnormalized; multiplied by the sine of a
                // small half-angle, they give a delta close to identity.
                if (gyroscopeRotationVelocity > EPSILON) {
                    axisX /= gyroscopeRotationVelocity;
                    axisY /= gyroscopeRotationVelocity;
                    axisZ /= gyroscopeRotationVelocity;
                }

                // The angle is speed times interval: 2 rad/s about z over 0.02 s gives theta 0.04,
                // so the delta is (0, 0, sin 0.02 ≈ 0.02, cos 0.02 ≈ 0.9998).
                double thetaOverTwo = gyroscopeRotationVelocity * dT / 2.0f;
                double sinThetaOverTwo = Math.sin(thetaOverTwo);
                double cosThetaOverTwo = Math.cos(thetaOverTwo);

                deltaQuaternion.setX((float) (sinThetaOverTwo * axisX));
                deltaQuaternion.setY((float) (sinThetaOverTwo * axisY));
                deltaQuaternion.setZ((float) (sinThetaOverTwo * axisZ));
                deltaQuaternion.setW((float) cosThetaOverTwo);

                synchronized (synchronizationToken) {
                    deltaQuaternion.multiplyByQuat(currentOrientationQuaternion, currentOrientationQuaternion);
                }
                correctedQuaternion.set(currentOrientationQuaternion);
                synchronized (synchronizationToken) {
                    SensorManager.getRotationMatrixFromVector(currentOrientationRotationMatrix.matrix, correctedQuaternion.array());
                }
            }
            // Set on the first event too, so the next one has an interval to measure.
            timestamp = event.timestamp;
        }
        LogCat.d(TAG, "Current orientation: " + currentOrientationQuaternion);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onFlushCompleted(Sensor sensor) {

    }
}
