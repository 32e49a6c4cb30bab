package com.altazo.common.sensors.providers;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.altazo.common.sensors.SensorFusions;
import com.altazo.common.sensors.SensorSetting;

/**
 * Base for providers that observe the accelerometer alone. Subclasses handle the readings in
 * onSensorChanged.
 */
public abstract class AccelerometerProvider extends SensorFusions {

    public AccelerometerProvider() {
        // SensorManager accepts the SENSOR_DELAY_* constants in place of a microsecond period. A
        // latency of 0 requests unbatched delivery.
        super(new SensorSetting(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_NORMAL, 0, false));
        TAG = "AccelerometerProvider";
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onFlushCompleted(Sensor sensor) {

    }
}
