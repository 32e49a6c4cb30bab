/*
 * Detects sudden acceleration from sensor events and reports it to an IAccidentListener.
 * onSensorChanged passes each event to processSensorReading. That method updates a running mean
 * sample interval and runs two low-pass filters over the raw accelerometer readings, taking their
 * difference as linear acceleration. It also keeps a 30-reading min/max/average summary and then
 * calls checkTrigger. checkTrigger compares each axis of the linear acceleration with the
 * constructor threshold and keeps a copy of the filter state whenever it fires. onSensorChanged
 * tells the listener only when the result changes to INSTANTANEOUS, using lastTrigger to carry
 * that state from one event to the next.
 */
package com.altazo.common.sensors.providers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.google.gson.JsonObject;
import com.altazo.sdk.helpers.LogCat;

public class AccidentProvider extends AccelerometerProvider {

    protected static final int SUSTAINED_ACCELERATION_NREADINGS = 10;
    protected int accelerometerReadingCount = 0;
    /**
     * Per-axis limit in m/s^2 on linear acceleration; zero or negative turns detection off in
     * checkTrigger.
     */
    protected float accidentAccThreshold = 0;
    protected float[] gravity = new float[3];
    /**
     * Result of the previous event, compared in onSensorChanged so the listener hears about
     * changes only; null before the first event.
     */
    protected TriggerType lastTrigger = null;
    protected float[] lastTriggerGravValues = new float[3];
    protected float[] lastTriggerLinAccValues = new float[3];
    /**
     * Timestamp in nanoseconds of the previous event; zero means no event has been seen yet.
     */
    protected long last_time = 0;
    /**
     * Axis 0, 1 or 2 that went over the threshold by the most at the last trigger.
     */
    protected int lastTriggerIndex;
    protected float[] linearAccelerationAvg = new float[3];
    protected double linearAccelerationMaxMag;
    protected float[] linearAccelerationMax = new float[3];
    protected double linearAccelerationMinMag;
    protected float[] linearAccelerationMin = new float[3];
    protected float[] linear_acceleration = new float[3];
    protected float[] lowpass = new float[3];
    /**
     * Exponential moving average of the event interval in seconds; stays zero until the second
     * event.
     */
    protected float mean_dt = 0;
    protected float[] raw_readings = new float[3];
    protected float[] raw_readingsAvg = new float[3];
    protected double raw_readingsMaxMag;
    protected float[] raw_readingsMax = new float[3];
    protected double raw_readingsMinMag;
    protected float[] raw_readingsMin = new float[3];
    protected int rotationAccuracy = -1;
    protected float[] sustained_acc = new float[3];
    protected double threshold_acceleration = 1.5;
    protected double threshold_acceleration_sustained = 1.2f;
    /**
     * Accelerometer events processed so far; checkTrigger stays at NONE until this passes 100.
     */
    protected int totalReadings = 0;
    private IAccidentListener listener;

    /**
     * The listener may be null, in which case triggers are still computed but no callback is made.
     */
    public AccidentProvider(IAccidentListener listener, float threshold) {
        TAG = "AccidentProvider";
        this.listener = listener;
        this.accidentAccThreshold = threshold;
    }

    protected TriggerType checkTrigger() {
        TriggerType triggerType = TriggerType.NONE;

        if (accidentAccThreshold <= 0) {
            return TriggerType.NONE;
        }

        //Enable the instantaneous
        float maxExcess = 0;
        for (int i = 0; i < 3; i++) {
            // No trigger until more than 100 accelerometer readings have gone through the filters.
            if (getNReadings() > 100) {
                float accVal = Math.abs(linear_acceleration[i]);
                if (accVal > accidentAccThreshold) //threshold in m/s^2
                {
                    float e = accVal - accidentAccThreshold;
                    // Keeps the axis with the largest excess: with threshold 20 and linear
                    // acceleration (25, -30, 5), the excesses are 5 and 10, so lastTriggerIndex
                    // becomes 1.
                    if (e > maxExcess) {
                        lastTriggerIndex = i;
                        maxExcess = e;
                    }
                    triggerType = TriggerType.INSTANTANEOUS;
                }
            }
        }

        //remember the last trigger values
        if (!triggerType.equals(TriggerType.NONE)) {
            // Clones, so the arrays handed to the listener are not changed by later filter
            // updates.
            lastTriggerGravValues = gravity.clone();
            lastTriggerLinAccValues = linear_acceleration.clone();
        }
        return triggerType;
    }

    private double getMagnitude(float x, float y, float z) {
        return Math.sqrt(x * x + y * y + z * z);
    }

    protected int getNReadings() {
        return totalReadings;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        TriggerType trigger = processSensorReading(event);
        if (trigger != null) {
            if (!trigger.equals(TriggerType.NONE))
            {
                // Reports only on the change into INSTANTANEOUS, so a run of consecutive
                // triggering events gives one callback.
                if (lastTrigger == null || !trigger.equals(lastTrigger)) {
                    if (trigger.equals(TriggerType.INSTANTANEOUS)) {
                        if (listener != null)
                        {
                            listener.onPotentialAccident(trigger, lastTriggerLinAccValues, lastTriggerGravValues, lastTriggerIndex);
                        }
                    }
                }
            } else {
                // Logs once on each return to NONE rather than on every quiet event.
                if (lastTrigger == null || !lastTrigger.equals(trigger)) {
                    LogCat.d(TAG, "onSensorChanged - Trigger is null or unknown.");
                }
            }
        }
        lastTrigger = trigger;
    }

    /**
     * The first event only records its timestamp and returns NONE. Every later event, whatever its
     * sensor type, updates the timing and ends with checkTrigger, while only accelerometer events
     * change the filters, counters and summary.
     */
    public TriggerType processSensorReading(SensorEvent event) {
        final long curTime = event.timestamp;
        if (last_time == 0) {
            last_time = curTime;
            return TriggerType.NONE;
        }
        // Event timestamps are nanoseconds; this converts the gap to seconds.
        float dT = (curTime - last_time) * 1.0e-9f;

        // Intervals under 2 ms are replaced by 1 ms.
        if (dT < 0.002f) //Clamp very short intervals
            dT = 0.001f;

        if (mean_dt == 0) {
            mean_dt = dT;
        } else {
            // Each new interval moves the average 5% of the way: a mean of 0.020 s and a new
            // interval of 0.040 s give 0.021 s.
            mean_dt = (0.95f * mean_dt) + (0.05f * dT);
        }
        // Low-pass filter coefficients derived from the mean time step
        final float alpha = 1 / (mean_dt + 1);

        // Both coefficients have the form tau/(tau+dt), with tau 1 s for alpha and 0.25 s for
        // alpha2: at mean_dt 0.02 alpha is about 0.980 and alpha2 about 0.926, so lowpass follows
        // the readings faster than gravity does.
        final float alpha2 = 1f / 4f / (mean_dt + 1f / 4f);

        // Updated only after the interval is used, so the next event measures from this one.
        last_time = curTime;

        //Compute the filtered version of the results.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            //Copy the raw readings.

            raw_readings[0] = event.values[0];
            raw_readings[1] = event.values[1];
            raw_readings[2] = event.values[2];

            // Counted only for accelerometer events.
            totalReadings++;

            //Isolate the force of gravity with the low-pass filter.
            gravity[0] = alpha * gravity[0] + (1 - alpha) * raw_readings[0];
            gravity[1] = alpha * gravity[1] + (1 - alpha) * raw_readings[1];
            gravity[2] = alpha * gravity[2] + (1 - alpha) * raw_readings[2];

            // The difference of the two low-pass outputs acts as a band-pass: a steady tilt shows
            // up in both and cancels, leaving changes that the faster filter follows but the
            // slower one has not yet absorbed.
            lowpass[0] = alpha2 * lowpass[0] + (1 - alpha2) * raw_readings[0];
            lowpass[1] = alpha2 * lowpass[1] + (1 - alpha2) * raw_readings[1];
            lowpass[2] = alpha2 * lowpass[2] + (1 - alpha2) * raw_readings[2];

            // Remove the gravity contribution with the high-pass filter.
            linear_acceleration[0] = lowpass[0] - gravity[0];
            linear_acceleration[1] = lowpass[1] - gravity[1];
            linear_acceleration[2] = lowpass[2] - gravity[2];


            ///Summarize the results
            final int summarySize = 30;

            // Each summary window takes 30 readings; the next reading closes the window instead of
            // being added, so one reading in every 31 is not summarized.
            if (accelerometerReadingCount < summarySize) {
                accelerometerReadingCount++;

                // Magnitudes
                double magRaw = getMagnitude(raw_readings[0], raw_readings[1], raw_readings[2]);
                // Keeps the whole vector with the smallest magnitude, not per-axis minima.
                if (magRaw < raw_readingsMinMag) {
                    raw_readingsMin[0] = raw_readings[0];
                    raw_readingsMin[1] = raw_readings[1];
                    raw_readingsMin[2] = raw_readings[2];
                    raw_readingsMinMag = magRaw;
                }

                // Likewise keeps the vector with the largest magnitude.
                if (magRaw > raw_readingsMaxMag) {
                    raw_readingsMax[0] = raw_readings[0];
                    raw_readingsMax[1] = raw_readings[1];
                    raw_readingsMax[2] = raw_readings[2];
                    raw_readingsMaxMag = magRaw;
                }
                //Sum
                raw_readingsAvg[0] += raw_readings[0];
                raw_readingsAvg[1] += raw_readings[1];
                raw_readingsAvg[2] += raw_readings[2];


                // Magnitudes
                double magLinAcc = getMagnitude(linear_acceleration[0], linear_acceleration[1], linear_acceleration[2]);
                if (magLinAcc < linearAccelerationMinMag) {
                    linearAccelerationMin[0] = linear_acceleration[0];
                    linearAccelerationMin[1] = linear_acceleration[1];
                    linearAccelerationMin[2] = linear_acceleration[2];
                    linearAccelerationMinMag = magLinAcc;
                }

                if (magLinAcc > linearAccelerationMaxMag) {
                    linearAccelerationMax[0] = linear_acceleration[0];
                    linearAccelerationMax[1] = linear_acceleration[1];
                    linearAccelerationMax[2] = linear_acceleration[2];
                    linearAccelerationMaxMag = magLinAcc;
                }

                //Sum
                linearAccelerationAvg[0] += linear_acceleration[0];
                linearAccelerationAvg[1] += linear_acceleration[1];
                linearAccelerationAvg[2] += linear_acceleration[2];

            } else {
                // The sums become means by dividing by the window size, which is 30 when this
                // branch runs.
                raw_readingsAvg[0] /= accelerometerReadingCount;
                raw_readingsAvg[1] /= accelerometerReadingCount;
                raw_readingsAvg[2] /= accelerometerReadingCount;

                linearAccelerationAvg[0] /= accelerometerReadingCount;
                linearAccelerationAvg[1] /= accelerometerReadingCount;
                linearAccelerationAvg[2] /= accelerometerReadingCount;

                JsonObject rawSummary = new JsonObject();
                rawSummary.addProperty("minX", raw_readingsMin[0]);
                rawSummary.addProperty("minY", raw_readingsMin[1]);
                rawSummary.addProperty("minZ", raw_readingsMin[2]);
                rawSummary.addProperty("maxX", raw_readingsMax[0]);
                rawSummary.addProperty("maxY", raw_readingsMax[1]);
                rawSummary.addProperty("maxZ", raw_readingsMax[2]);
                rawSummary.addProperty("avgX", raw_readingsAvg[0]);
                rawSummary.addProperty("avgY", raw_readingsAvg[1]);
                rawSummary.addProperty("avgZ", raw_readingsAvg[2]);
                JsonObject linSummary = new JsonObject();
                linSummary.addProperty("minX", linearAccelerationMin[0]);
                linSummary.addProperty("minY", linearAccelerationMin[1]);
                linSummary.addProperty("minZ", linearAccelerationMin[2]);
                linSummary.addProperty("maxX", linearAccelerationMax[0]);
                linSummary.addProperty("maxY", linearAccelerationMax[1]);
                linSummary.addProperty("maxZ", linearAccelerationMax[2]);
                linSummary.addProperty("avgX", linearAccelerationAvg[0]);
                linSummary.addProperty("avgY", linearAccelerationAvg[1]);
                linSummary.addProperty("avgZ", linearAccelerationAvg[2]);

                //Reset the summary
                raw_readingsMax[0] = raw_readingsMax[1] = raw_readingsMax[2] = 0;
                // The magnitude sentinels let the next window's first reading replace both the min
                // and the max in normal cases.
                raw_readingsMaxMag = Double.MIN_VALUE;
                raw_readingsMin[0] = raw_readingsMin[1] = raw_readingsMin[2] = 0;
                raw_readingsMinMag = Double.MAX_VALUE;
                raw_readingsAvg[0] = raw_readingsAvg[1] = raw_readingsAvg[2] = 0;

                linearAccelerationMax[0] = linearAccelerationMax[1] = linearAccelerationMax[2] = 0;
                linearAccelerationMaxMag = Double.MIN_VALUE;
                linearAccelerationMin[0] = linearAccelerationMin[1] = linearAccelerationMin[2] = 0;
                linearAccelerationMinMag = Double.MAX_VALUE;
                linearAccelerationAvg[0] = linearAccelerationAvg[1] = linearAccelerationAvg[2] = 0;

                // Restarting the count makes the next reading open a new window.
                accelerometerReadingCount = 0;

            }

        }

        System.currentTimeMillis();

        JsonObject gravSummary = new JsonObject();
        gravSummary.addProperty("x", gravity[0]);
        gravSummary.addProperty("y", gravity[1]);
        gravSummary.addProperty("z", gravity[2]);
        JsonObject rawSummary = new JsonObject();
        rawSummary.addProperty("x", raw_readings[0]);
        rawSummary.addProperty("y", raw_readings[1]);
        rawSummary.addProperty("z", raw_readings[2]);
        JsonObject linSummary = new JsonObject();
        linSummary.addProperty("x", linear_acceleration[0]);
        linSummary.addProperty("y", linear_acceleration[1]);
        linSummary.addProperty("z", linear_acceleration[2]);

        return checkTrigger();
    }

    public interface IAccidentListener {
        /**
         * Receives the trigger type, copies of the linear acceleration and gravity taken at the
         * trigger, and the axis index 0 to 2.
         */
        public void onPotentialAccident(TriggerType type, float[] lastTriggerLinAccValues, float[] lastTriggerGravValues, int lastTriggerIndex);
    }

    public enum TriggerType {
        INSTANTANEOUS,
        SUSTAINED,
        NONE;

        @Override
        public String toString() {
            switch (this) {
                case INSTANTANEOUS:
                    return "Instantaneous";
                case SUSTAINED:
                    return "Sustained";
            }
            // NONE falls through to here.
            return "Unknown TriggerType event";

        }
    }

}
