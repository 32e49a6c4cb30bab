/*
 * The device orientation is derived from the accelerometer and the magnetometer. The latest three
 * values of each are kept, and after every event SensorManager.getRotationMatrix rebuilds the
 * rotation matrix, which is then loaded into the orientation quaternion inherited from
 * OrientationProvider. The public constructors build both SensorSetting entries with the same
 * sampling settings and pass them through the private varargs constructor to the superclass. Flush
 * and accuracy callbacks do nothing.
 */
package com.altazo.common.sensors.providers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.altazo.common.sensors.SensorSetting;
import com.altazo.sdk.helpers.LogCat;

/**
 * Get the orientation values from accelerometer and magnetometer.
 */
public class AccelerometerCompassProvider extends OrientationProvider {

    /**
     * Until both sensors have reported once, the array not yet filled stays all zeros, and it is
     * used as is.
     */
    private final float[] accelerometerValues = new float[3];
    private final float[] magneticFieldValues = new float[3];
    final float[] inclinationValues = new float[3];

    private AccelerometerCompassProvider(SensorSetting... sensorList) {
        super(sensorList);
    }

    public AccelerometerCompassProvider() {
        // The registerListener overload that start calls accepts a SENSOR_DELAY_* constant as the
        // sampling period, and a latency of 0 delivers events without batching.
        this(SensorManager.SENSOR_DELAY_NORMAL, 0, false);
    }

    public AccelerometerCompassProvider(int samplingPeriodUs, int maxReportLatencyUs, boolean wakeUpSensor) {
        this(new SensorSetting(Sensor.TYPE_ACCELEROMETER, samplingPeriodUs, maxReportLatencyUs, wakeUpSensor),
                new SensorSetting(Sensor.TYPE_MAGNETIC_FIELD, samplingPeriodUs, maxReportLatencyUs, wakeUpSensor));
    }

    @Override
    public void onFlushCompleted(Sensor sensor) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Only the first three components are copied; any further values in the event are
            // ignored.
            System.arraycopy(event.values, 0, magneticFieldValues, 0, magneticFieldValues.length);
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.length);
        }

        // Update current orientation quaternion
        if (magneticFieldValues != null && accelerometerValues != null) {
            // The matrix is written into the inherited rotation matrix and then loaded into the
            // inherited quaternion, so both describe the newest pair of readings.
            SensorManager.getRotationMatrix(currentOrientationRotationMatrix.matrix, inclinationValues, accelerometerValues, magneticFieldValues);
            currentOrientationQuaternion.setRowMajor(currentOrientationRotationMatrix.matrix);
        }
        // This logs on every event, at the full sensor rate.
        LogCat.d(TAG, "Current orientation: " + currentOrientationQuaternion);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
