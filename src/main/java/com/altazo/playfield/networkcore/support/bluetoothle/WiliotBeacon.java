package com.altazo.playfield.networkcore.support.bluetoothle;

/**
 * A Wiliot tag's advertisement: its payload (after the first two bytes of the scan data) is encrypted and kept
 * as it was received.
 */
public class WiliotBeacon extends BleBeacon {

    protected final byte[] payload;

    public WiliotBeacon(BleBeaconType type, int rssi, byte[] payload) {
        super(type, rssi);
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
