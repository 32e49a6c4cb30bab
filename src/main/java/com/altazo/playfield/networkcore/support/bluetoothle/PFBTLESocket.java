package com.altazo.playfield.networkcore.support.bluetoothle;

/**
 * Stand-in for the data channel to a Bluetooth LE device (a radio outside this program): it records the device
 * and role it was started with, until it is shut down.
 */
public class PFBTLESocket {

    private final String mInstanceKey;
    private final String mPeerID;
    private PFBTLEDevice mDevice;
    private boolean mCentral;

    public PFBTLESocket(String instanceKey, String peerID) {
        mInstanceKey = instanceKey;
        mPeerID = peerID;
    }

    public void startup(PFBTLEDevice device, boolean asCentral) {
        mDevice = device;
        mCentral = asCentral;
    }

    public void shutdown() {
        mDevice = null;
    }
}
