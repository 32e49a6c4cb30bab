package com.altazo.playfield.networkcore.support.bluetoothle;

/**
 * Stand-in for the Bluetooth LE route. The radio is a device outside this program, so this holds only the
 * route's settings and the roles a device plays, which the playfield code reads.
 */
public class BluetoothLeRoute {

    /**
     * The role in which a device was met.
     */
    public enum BLEType {
        CENTRAL,
        PERIPHERAL;

        public boolean isCentral() {
            return this == CENTRAL;
        }

        public boolean isPeripheral() {
            return this == PERIPHERAL;
        }
    }

    private final BluetoothLESettings mSettings = new BluetoothLESettings();

    public BluetoothLESettings getSettings() {
        return mSettings;
    }
}
