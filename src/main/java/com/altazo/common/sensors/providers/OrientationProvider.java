package com.altazo.common.sensors.providers;

import com.altazo.common.datatypes.Quaternion;
import com.altazo.common.sensors.SensorFusions;
import com.altazo.common.sensors.SensorSetting;

/**
 * Base for providers that track the device orientation, both as a quaternion and as a rotation
 * matrix. Subclasses update them from their sensors; writers and readers hold
 * synchronizationToken.
 */
public abstract class OrientationProvider extends SensorFusions {

    /**
     * The current orientation as a 4x4 rotation matrix in row-major order, identity at first.
     */
    protected final RotationMatrix currentOrientationRotationMatrix = new RotationMatrix();

    /**
     * The current orientation, identity at first.
     */
    protected final Quaternion currentOrientationQuaternion = new Quaternion();

    protected OrientationProvider(SensorSetting... sensors) {
        super(sensors);
        TAG = getClass().getSimpleName();
    }

    /**
     * A 4x4 matrix kept as the 16-float array that SensorManager's rotation matrix methods fill.
     */
    protected static class RotationMatrix {
        public final float[] matrix = {
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1
        };
    }
}
