package com.altazo.playfield.networkcore.support.bluetoothle;

/**
 * A Bluetooth LE device that the playfield talks to.
 */
public interface IPFBTLEDevice {

    String getAddress();

    String getPeerID();

    PFBTLESocket getSocket();

    int getMTU();

    boolean isCentral();

    boolean isPeripheral();

    void updateTimestamp();
}
