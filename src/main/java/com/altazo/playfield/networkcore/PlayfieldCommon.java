package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLeRoute;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the playfield classes: the instance key that selects their {@link PFNetwork} and {@link PFLog}, and
 * logging under the class's tag, filtered by a level set per class.
 */
public abstract class PlayfieldCommon {

    private static final Map<Class<?>, Integer> sClassLogLevels = new ConcurrentHashMap<>();

    private final String mInstanceKey;
    private final Class<?> mClass;

    protected PlayfieldCommon(String instanceKey, Class<?> cls) {
        mInstanceKey = instanceKey;
        mClass = cls;
    }

    public String getInstanceKey() {
        return mInstanceKey;
    }

    public String getTag() {
        return mClass.getSimpleName();
    }

    public PFNetwork getNetwork() {
        return PFNetwork.getInstance(mInstanceKey);
    }

    public PFPeer getPeerForId(String peerId) {
        return getNetwork().getPeerForId(peerId);
    }

    public BluetoothLeRoute getBluetoothLERoute() {
        return getNetwork().getBluetoothLERoute();
    }

    /**
     * Sets the lowest level (PFLog.LEVEL_*) logged by every instance of this class; the PFLog level applies too.
     */
    public void setClassLogLevel(int level) {
        sClassLogLevels.put(mClass, level);
    }

    private boolean isLogged(int level) {
        Integer classLevel = sClassLogLevels.get(mClass);
        return classLevel == null || level >= classLevel;
    }

    private PFLog log() {
        return PFLog.getInstance(mInstanceKey);
    }

    private String tagged(String message) {
        return getTag() + ": " + message;
    }

    protected void logV(String message) {
        if (isLogged(PFLog.LEVEL_VERBOSE)) log().v(tagged(message));
    }

    protected void logD(String message) {
        if (isLogged(PFLog.LEVEL_DEBUG)) log().d(tagged(message));
    }

    protected void logI(String message) {
        if (isLogged(PFLog.LEVEL_INFO)) log().i(tagged(message));
    }

    protected void logW(String message) {
        if (isLogged(PFLog.LEVEL_WARN)) log().w(tagged(message));
    }

    protected void logE(String message) {
        if (isLogged(PFLog.LEVEL_ERROR)) log().e(tagged(message));
    }

    protected void logE(String message, Throwable throwable) {
        if (isLogged(PFLog.LEVEL_ERROR)) log().e(tagged(message), throwable);
    }

    /**
     * Device-level detail (Bluetooth LE), logged as verbose.
     */
    protected void logV_dev(String message) {
        logV(message);
    }

    /**
     * Device-level detail (Bluetooth LE), logged as debug.
     */
    protected void logD_dev(String message) {
        logD(message);
    }
}
