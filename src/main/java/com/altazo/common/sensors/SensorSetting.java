package com.altazo.common.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * One sensor to observe: its type, how often it reports and whether the wake-up variant is wanted.
 * The sensor instance itself is looked up when observation starts, and the latest reading of that
 * type is kept here.
 */
public class SensorSetting {

    public final int sensorType;
    public final int samplingPeriodUs;
    public final int maxReportLatencyUs;
    public final boolean wakeUpSensor;
    /**
     * Null until {@link #setSensor(Sensor)} is given an instance, or when the device has none.
     */
    public Sensor mSensor;

    private final float[] lastValues = new float[3];
    private long lastTimestamp;

    /**
     * @param sensorType         one of the Sensor.TYPE_* constants.
     * @param samplingPeriodUs   the period between events in microseconds, or a
     *                           SensorManager.SENSOR_DELAY_* constant.
     * @param maxReportLatencyUs how long events may be batched, in microseconds; 0 for none.
     * @param wakeUpSensor       whether the wake-up variant of the sensor is wanted.
     */
    public SensorSetting(int sensorType, int samplingPeriodUs, int maxReportLatencyUs, boolean wakeUpSensor) {
        this.sensorType = sensorType;
        this.samplingPeriodUs = samplingPeriodUs;
        this.maxReportLatencyUs = maxReportLatencyUs;
        this.wakeUpSensor = wakeUpSensor;
    }

    public void setSensor(Sensor sensor) {
        mSensor = sensor;
    }

    /**
     * True once a sensor instance has been found for this setting.
     */
    public boolean isValid() {
        return mSensor != null;
    }

    /**
     * Keeps the first three values and the timestamp of an event from this setting's sensor type;
     * events of other types are ignored.
     */
    public void processEvent(SensorEvent event) {
        if (event == null || event.sensor == null || event.sensor.getType() != sensorType) {
            return;
        }
        synchronized (lastValues) {
            System.arraycopy(event.values, 0, lastValues, 0, Math.min(event.values.length, lastValues.length));
            lastTimestamp = event.timestamp;
        }
    }

    /**
     * A copy of the latest values seen by {@link #processEvent(SensorEvent)}; zeros before any.
     */
    public float[] getLastValues() {
        synchronized (lastValues) {
            return lastValues.clone();
        }
    }

    /**
     * The timestamp, in nanoseconds since boot, of the latest event; 0 before any.
     */
    public long getLastTimestamp() {
        synchronized (lastValues) {
            return lastTimestamp;
        }
    }
}
