package com.altazo.playfield.networkcore.support.bluetoothle;

/**
 * The state of a Bluetooth LE device seen by a scan.
 */
public enum BTLEState {
    SCANNED,
    SCANNED_IGNORED,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
