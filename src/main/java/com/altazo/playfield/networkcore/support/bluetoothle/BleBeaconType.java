package com.altazo.playfield.networkcore.support.bluetoothle;

/**
 * The advertising formats that {@link BleBeacon#fromScanData(byte[], int)} recognises.
 */
public enum BleBeaconType {
    IBEACON,
    EDDYSTONE_UID,
    EDDYSTONE_URL,
    EDDYSTONE_TLM,
    EDDYSTONE_EID,
    WILIOT_V1,
    WILIOT_V2
}
