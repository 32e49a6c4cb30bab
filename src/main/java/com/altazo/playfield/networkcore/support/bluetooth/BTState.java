package com.altazo.playfield.networkcore.support.bluetooth;

/**
 * The connection state of a classic Bluetooth device.
 */
public enum BTState {
    STATE_DISCONNECTED,
    STATE_CONNECTING,
    STATE_CONNECTED
}
