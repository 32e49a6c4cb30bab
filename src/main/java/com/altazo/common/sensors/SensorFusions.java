package com.altazo.common.sensors;

import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;

import com.altazo.sdk.helpers.LogCat;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An implementation of the SensorEventListener2 that registers itself for a group of sensors
 * and receives their change events.
 */
public abstract class SensorFusions implements SensorEventListener2 {

    protected final Object synchronizationToken = new Object();
    protected List<SensorSetting> sensorList;
    protected String TAG = "SensorFusions";


    /**
     * Default constructor
     *
     * @param sensors The sensors to be observed for change events.
     */
    public SensorFusions(SensorSetting... sensors) {
        sensorList = new ArrayList<>();
        // Keeps the caller's order. With no sensors the list is empty, and start and stop then do
        // nothing.
        Collections.addAll(sensorList, sensors);
    }

    /**
     * Timestamps are tricky. We need to convert to epoch format in milliseconds...
     *
     * @param sensorEventTimestamp The timestamp from the SensorEvent in nanoseconds since boot.
     * @return The time in milliseconds since epoch.
     */
    public static long convertTimestampToMillisSinceEpoch(long sensorEventTimestamp) {
        long currentTime = System.currentTimeMillis();
        long millisSinceBoot = SystemClock.elapsedRealtime();
        // This is the wall-clock time of boot in epoch milliseconds. With
        // currentTimeMillis 1,000,000 and elapsedRealtime 400,000, boot was at 600,000.
        long bootTime = currentTime - millisSinceBoot;
        // Integer division drops sub-millisecond precision. Continuing the example, a timestamp of
        // 350,000,000,000 ns adds 350,000 ms, giving 950,000.
        return bootTime + sensorEventTimestamp / 1000000; // Convert from Nanoseconds to Milliseconds.
    }

    /**
     * Attempts to generate sensor instances for all the specified sensors. If a sensor
     * instance is generated, it is registered to the sensor manager.
     *
     * @param sensorManager   Reference to the system sensor manager.
     * @param sensorHandler   Reference to the handler to be used when processing sensor events.
     */
    public void start(SensorManager sensorManager, Handler sensorHandler) {
        // A sensor that is unavailable or fails to register is only logged. The remaining sensors
        // are still attempted, so a fusion can run with only part of its inputs.
        for (SensorSetting sensor : sensorList) {
            sensor.setSensor(sensorManager.getDefaultSensor(sensor.sensorType, sensor.wakeUpSensor));
            if(sensor.isValid()) {
                // If a sensor instance is generated, it is registered to the sensor manager.
                LogCat.d(TAG, MessageFormat.format("Successfully created sensor of type: {0}", sensor.sensorType));
                // The fusion registers itself as the listener, so its events go to the subclass
                // and never pass through SensorHandler's listeners.
                boolean sensorEnabled = sensorManager.registerListener(this, sensor.mSensor, sensor.samplingPeriodUs, sensor.maxReportLatencyUs, sensorHandler);
                if (sensorEnabled) {
                    LogCat.d(TAG, MessageFormat.format("Successfully registered sensor listener for type: {0}, sampling period Us: {1}, max report latency Us: {2}", sensor.sensorType, sensor.samplingPeriodUs, sensor.maxReportLatencyUs));
                } else {
                    LogCat.w(TAG, MessageFormat.format("Error registering sensor listener for type: {0}, sampling period Us: {1}, max report latency Us: {2}", sensor.sensorType, sensor.samplingPeriodUs, sensor.maxReportLatencyUs));
                }
            } else {
                LogCat.w(TAG, MessageFormat.format("Error creating sensor of type: {0}", sensor.sensorType));
            }
        }
    }

    /**
     * Releases the sensors and associated listeners created in the start(SensorManager, Handler)
     * method.
     *
     * @param sensorManager   Reference to the system sensor manager.
     */
    public void stop(SensorManager sensorManager) {
        for (SensorSetting sensor : sensorList) {
            // Removes only this listener for this sensor. Other listeners on the same sensor are
            // unaffected.
            sensorManager.unregisterListener(this, sensor.mSensor);
        }
    }

}
