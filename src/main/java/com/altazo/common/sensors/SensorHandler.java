/*
 * A single shared instance owns a dedicated HandlerThread for sensor callbacks and works in one of
 * two modes, chosen by which initialize overload ran. With SensorSetting entries it registers
 * itself with the SensorManager, then hands each event to every SensorSetting and to the listeners
 * stored by tag. With SensorFusions it leaves registration to each fusion, which registers itself
 * and receives its own events. Calls are expected in the order initialize, start, stop (which may
 * be repeated with start), then uninitialize. The listener map has its own lock because callbacks
 * arrive on the sensor thread while callers add and remove listeners from elsewhere.
 */
package com.altazo.common.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.altazo.common.help.AppHelp;
import com.altazo.sdk.helpers.LogCat;

import java.text.MessageFormat;
import java.util.HashMap;

public class SensorHandler implements SensorEventListener2 {

    public static final float EPSILON = 0.000000001f;
    private static final String TAG = "SensorHandler";
    private static SensorHandler instance;
    private Context mContext;
    private SensorSetting[] mSensors;
    private SensorFusions[] mSensorFusions;
    private SensorManager mSensorManager;
    private HandlerThread mSensorThread;
    private Handler mSensorHandler;
    private boolean mInitialized;
    private final HashMap<String, SensorEventListener2> mListeners = new HashMap<>();

    /**
     * The instance is created lazily under the class lock, so concurrent first calls share one
     * object, and uninitialize never clears it.
     */
    public static synchronized SensorHandler getInstance() {
        if(instance == null) {
            instance = new SensorHandler();
        }
        return instance;
    }

    /**
     * Euclidean length of a three-axis reading; for example (3, 4, 0) gives 5.
     */
    protected static double getMagnitude(float x, float y, float z) {
        return Math.sqrt((x * x) + (y * y) + (z * z));
    }

    /**
     * The tag is the key, so adding a second listener under the same tag replaces the first; a
     * null listener can be stored and is skipped during dispatch.
     */
    public void addListener(String tag, SensorEventListener2 listener) {
        synchronized (mListeners) {
            mListeners.put(tag, listener);
        }
    }

    /**
     * Initializing sensors
     *
     * @param context A context to retrieve sensor manager from.
     * @param priority The priority for the sensor handler thread.
     * @param sensorFusions The list of desired sensors for filtering.
     */
    public void initialize(Context context, int priority, SensorFusions... sensorFusions) {
        mContext = context;
        mSensorFusions = sensorFusions;
        // Calling initialize again retires the previous thread; quitSafely lets messages that are
        // already due run before its looper stops.
        if(mSensorThread != null) {
            mSensorThread.quitSafely();
        }
        mSensorThread = new HandlerThread("SensorHandler Thread", priority);
        mSensorThread.start();
        // This handler is the one passed to registerListener, so sensor callbacks run on the new
        // thread instead of the caller's.
        mSensorHandler = new Handler(mSensorThread.getLooper());
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

        // isActive reports only that a SensorManager was obtained; no sensor is registered until
        // start.
        mInitialized = (mSensorManager != null);
    }

    /**
     * Initializing sensors
     *
     * @param context A context to retrieve sensor manager from.
     * @param priority The priority for the sensor handler thread.
     * @param sensors The list of desired sensors for filtering.
     */
    public void initialize(Context context, int priority, SensorSetting... sensors) {
        mContext = context;
        // A non-null mSensors makes start, stop and uninitialize take the SensorSetting path,
        // since they check it before mSensorFusions.
        mSensors = sensors;
        if(mSensorThread != null) {
            mSensorThread.quitSafely();
        }
        mSensorThread = new HandlerThread("SensorHandler Thread", priority);
        mSensorThread.start();
        mSensorHandler = new Handler(mSensorThread.getLooper());
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

        mInitialized = (mSensorManager != null);
    }

    public boolean isActive() {
        return mInitialized;
    }

    /**
     * This goes through AppHelp.get() instead of mContext, so it works before initialize. It
     * returns false when there is no SensorManager, when any type has no default sensor, or when
     * sensorList is empty, because result becomes true only inside the loop.
     */
    public boolean isSupported(SensorFusions sensorFusions) {
        boolean result = false;
        SensorManager sensorManager = (SensorManager) AppHelp.get().getSystemService(Context.SENSOR_SERVICE);
        if(sensorManager != null) {
            for (SensorSetting sensor : sensorFusions.sensorList) {
                // Every sensor of the fusion has to be available.
                if (sensorManager.getDefaultSensor(sensor.sensorType) == null) {
                    return false;
                }
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onFlushCompleted(Sensor sensor) {
        // Dispatch holds the map lock, so other threads wait to add or remove until it ends; a
        // listener that calls addListener or removeListener from inside its own callback would
        // change the map mid-iteration, and HashMap's iterator throws
        // ConcurrentModificationException.
        synchronized (mListeners) {
            for (SensorEventListener2 listener : mListeners.values()) {
                if (listener != null) {
                    listener.onFlushCompleted(sensor);
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Every SensorSetting receives every event, whichever sensor produced it, before the
        // tagged listeners do.
        for (SensorSetting sensor : mSensors) {
            sensor.processEvent(event);
        }
        synchronized (mListeners) {
            for (SensorEventListener2 listener : mListeners.values()) {
                if (listener != null) {
                    listener.onSensorChanged(event);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        synchronized (mListeners) {
            for (SensorEventListener2 listener : mListeners.values()) {
                if (listener != null) {
                    listener.onAccuracyChanged(sensor, accuracy);
                }
            }
        }
    }

    public void removeListener(String tag) {
        synchronized (mListeners) {
            mListeners.remove(tag);
        }
    }

    /**
     * Each setting is resolved to a sensor (the wake-up variant if requested) and registered with
     * its sampling period and batching latency on mSensorHandler. A failure is only logged and the
     * loop goes on, so start can leave just some of the sensors registered.
     */
    public void start() {
        if(mSensors != null) {
            for (SensorSetting sensor : mSensors) {
                sensor.setSensor(mSensorManager.getDefaultSensor(sensor.sensorType, sensor.wakeUpSensor));
                if(sensor.isValid()) {
                    // If a sensor instance is generated, it is registered to the sensor manager.
                    LogCat.d(TAG, MessageFormat.format("Successfully created sensor of type: {0}", sensor.sensorType));
                    boolean sensorEnabled = mSensorManager.registerListener(this, sensor.mSensor, sensor.samplingPeriodUs, sensor.maxReportLatencyUs, mSensorHandler);
                    if (sensorEnabled) {
                        LogCat.d(TAG, MessageFormat.format("Successfully registered sensor listener for type: {0}, sampling period Us: {1}, max report latency Us: {2}", sensor.sensorType, sensor.samplingPeriodUs, sensor.maxReportLatencyUs));
                    } else {
                        LogCat.w(TAG, MessageFormat.format("Error registering sensor listener for type: {0}, sampling period Us: {1}, max report latency Us: {2}", sensor.sensorType, sensor.samplingPeriodUs, sensor.maxReportLatencyUs));
                    }
                } else {
                    LogCat.w(TAG, MessageFormat.format("Error creating sensor of type: {0}", sensor.sensorType));
                }
            }
        } else {
            // Each fusion registers itself, so in this mode its events reach the fusion and never
            // this class's callbacks or the tagged listeners.
            if(mSensorFusions != null) {
                for (SensorFusions sensorFusions : mSensorFusions) {
                    sensorFusions.start(mSensorManager, mSensorHandler);
                }
            }
        }
    }

    /**
     * The thread and listeners are kept, so start can run again without another initialize.
     */
    public void stop() {
        if(mSensors != null) {
            for (SensorSetting sensor : mSensors) {
                mSensorManager.unregisterListener(this, sensor.mSensor);
            }
        } else {
            if(mSensorFusions != null) {
                for (SensorFusions sensorFusions : mSensorFusions) {
                    sensorFusions.stop(mSensorManager);
                }
            }
        }
    }

    public void uninitialize() {
        if(mSensorManager != null) {
            if(mSensors != null && mSensorManager != null) {
                for (SensorSetting sensor : mSensors) {
                    mSensorManager.unregisterListener(this, sensor.mSensor);
                }
            } else {
                if(mSensorFusions != null && mSensorManager != null) {
                    for (SensorFusions sensorFusions : mSensorFusions) {
                        sensorFusions.stop(mSensorManager);
                    }
                }
            }
        }
        // Once the thread has quit, mSensorHandler can no longer deliver callbacks, so initialize
        // must run again before start.
        if(mSensorThread != null) {
            mSensorThread.quitSafely();
        }
        synchronized(mListeners) {
            mListeners.clear();
        }
        mInitialized = false;
    }

}
