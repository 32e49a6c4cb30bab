/*
 * Wraps one remote Bluetooth device together with the connection data the networking layer
 * attaches to it: an optional RFCOMM socket, a connection state, a peer id, a display name and
 * discovered service UUIDs. Both constructors start the device as disconnected and derive a custom
 * id from the device's address and name. Everything after construction is plain mutable state set
 * by outside code. Nothing here opens or closes the socket.
 */
package com.altazo.playfield.networkcore.support.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altazo.sdk.data.AltazoKeys;
import com.altazo.support.unsigned.Unsigned;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PFBTDevice {
    private static final String TAG = "";

    /**
     * Derived from the device by updateCustomId; it is not refreshed on its own when the device
     * changes.
     */
    private String customId;

    private BluetoothDevice device;

    private String displayName;

    /**
     * Kept apart from uuids, so callers can tell a finished UUID fetch from one that has not run
     * yet.
     */
    private boolean fetchedUuids;

    private long lastUpdate;

    /**
     * Starts non-null, so getPeerID and toString see null only if setPeerID is given null.
     */
    private String peerId = "";

    private boolean secure;

    private BluetoothSocket socket;

    private BTState state;

    private Parcelable[] uuids;

    public PFBTDevice(BluetoothDevice bluetoothDevice) {
        device = bluetoothDevice;
        state = BTState.STATE_DISCONNECTED;
        updateCustomId();
    }

    /**
     * Used when a socket already exists; secure records which kind of socket it is and drives
     * getSocketType.
     */
    public PFBTDevice(BluetoothSocket socket, BluetoothDevice bluetoothDevice, boolean secure) {
        this.socket = socket;
        device = bluetoothDevice;
        this.secure = secure;
        state = BTState.STATE_DISCONNECTED;
        updateCustomId();
    }

    /**
     * Builds the id by putting the address first and appending the name, or a fixed fallback when
     * the name is null. The device must be non-null, because getAddress is called on it without a
     * check.
     */
    public static String generateCustomId(BluetoothDevice bluetoothDevice) {
        StringBuilder sb = new StringBuilder();
        sb.insert(0, bluetoothDevice.getAddress());
        sb.append(bluetoothDevice.getName() != null ? bluetoothDevice.getName() : Unsigned.unscramble(""));
        return sb.toString();
    }

    public String getAddress() {
        if (device != null) {
            return device.getAddress();
        }
        return null;
    }

    /**
     * Gives null both when no socket is set and when the socket throws, so callers must null-check
     * before reading.
     */
    public InputStream getBTInputStream() {
        if (socket != null) {
            try {
                return socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public OutputStream getBTOutputStream() {
        if (socket != null) {
            try {
                return socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public String getCustomID() {
        return customId;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Does not touch customId; call updateCustomId afterwards or getCustomID keeps the old
     * device's id.
     */
    public void setDevice(BluetoothDevice bluetoothDevice) {
        device = bluetoothDevice;
    }

    /**
     * Falls back to the device's own name when no display name is set or it is empty, and then
     * needs a non-null device.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(displayName)) {
            return device.getName();
        }
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Unlike getDisplayName, this guards against a null device and returns a fixed fallback string
     * in that case.
     */
    public String getName() {
        if (device != null) {
            return device.getName();
        }
        return AltazoKeys.unscramble("");
    }

    public String getPeerID() {
        return peerId;
    }

    public void setPeerID(String peerId) {
        this.peerId = peerId;
    }

    public BluetoothSocket getSocket() {
        return socket;
    }

    public void setSocket(BluetoothSocket bluetoothSocket) {
        socket = bluetoothSocket;
    }

    /**
     * The result depends only on the secure flag and not on the socket itself.
     */
    public String getSocketType() {
        if (secure) {
            return Unsigned.unscramble("");
        }
        return "";
    }

    public BTState getState() {
        return state;
    }

    public void setState(BTState btState) {
        state = btState;
    }

    public Parcelable[] getUuids() {
        return uuids;
    }

    public void setUuids(Parcelable[] uuids) {
        this.uuids = uuids;
    }

    public boolean hasFetchedUuids() {
        return fetchedUuids;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setFetchedUuids(boolean fetchedUuids) {
        this.fetchedUuids = fetchedUuids;
    }

    @Override
    public String toString() {
        // Reads the device's name and address directly, so it throws if device is null.
        StringBuilder sb = new StringBuilder();
        sb.insert(0, AltazoKeys.unscramble(""));
        sb.append(device.getName());
        sb.append(Unsigned.unscramble(""));
        sb.append(device.getAddress());
        sb.append(AltazoKeys.unscramble(""));
        sb.append(getPeerID());
        return sb.toString();
    }

    public void updateCustomId() {
        customId = generateCustomId(device);
    }
}
