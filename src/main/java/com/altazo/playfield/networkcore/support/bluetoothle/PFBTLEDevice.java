/*
 * Holds what is known about one Bluetooth LE peer: the platform device, name, address, signal
 * strength, advertising bytes, scan result, role type, peer ID and lifecycle state. The
 * constructor fills these from a scan, derives a custom ID from the device, stamps the creation
 * and last-update times and sets the MTU. Later scans refresh the fields through update, and
 * switchState moves the state while refreshing the timestamp. Characteristic discovery is tracked
 * in a map that allCharacteristicsDiscovered checks against four IDs read from the route's
 * settings. The PFBTLESocket for the peer is replaced on each createSocketWithCharacteristic call.
 */
package com.altazo.playfield.networkcore.support.bluetoothle;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.PFMessageInputStream;
import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;

import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PFBTLEDevice extends PlayfieldCommon implements IPFBTLEDevice {
    /**
     * Passed to setMTU by the constructor, so a new device reports 20 from getMTU.
     */
    public static final int DEFAULT_MTU = 23;

    private int mMTU;

    private String displayName;

    private BluetoothDevice mDevice;

    private String mName;

    private String mAddress;

    private int mRSSI;

    private byte[] mAdvertisingInfo;

    /**
     * Maps a characteristic ID to true once it has been found; characteristicDiscovered only ever
     * stores true, so an absent key is the only way an ID counts as undiscovered.
     */
    private Map<String, Boolean> mDiscoveredCharacteristics = new HashMap<>();
    private PFBTLESocket mSocket;

    private long mLastUpdate;

    private BTLEState mState;

    /**
     * Set once in the constructor to the first mLastUpdate value and never changed afterwards, so
     * it keeps the creation time while mLastUpdate moves forward.
     */
    private long mObservedTimeMillis;

    private String mPeerID;

    /**
     * Derived from mDevice by updateCustomId; update and setDevice do not recompute it.
     */
    private String mCustomId;

    private BluetoothLeRoute.BLEType mType;

    private ScanResult mScanResult;

    public PFBTLEDevice(String startingInstanceKey, BluetoothDevice dev, String deviceName, String address, int rssi, byte[] advertisingInfo, BTLEState state, BluetoothLeRoute.BLEType type,
                     ScanResult result) {

        super(startingInstanceKey, PFBTLEDevice.class);

        mDevice = dev;
        mName = deviceName;
        mAddress = address;
        mRSSI = rssi;
        mAdvertisingInfo = advertisingInfo;
        mScanResult = result;
        mState = state;
        mType = type;

        resetDiscoveredCharacteristics();
        // mDevice must already be assigned and non-null here because generateCustomId reads its
        // address and name.
        updateCustomId();
        updateTimestamp();
        // Copies the timestamp just taken so the creation time and the last-update time start
        // equal.
        mObservedTimeMillis = mLastUpdate;

        // Stores 23 - 3 = 20 as the initial MTU.
        setMTU(DEFAULT_MTU);
    }

    /**
     * Concatenates the signed decimal value of each byte with no separator, so {1, -2, 30} gives
     * 1-230 and an empty array gives an empty string; a null array throws NullPointerException
     * from the loop.
     */
    public static String bytesToString(byte[] b) {
        String str = "";

        for (byte byt : b) {
            str += String.valueOf(byt);
        }

        return str;
    }

    /**
     * Joins the device address with its name, or with the value of PFMessageInputStream.g when the
     * name is null; dev must be non-null.
     */
    public static String generateCustomId(BluetoothDevice dev) {
        String customId = dev.getAddress() + (dev.getName() != null ? dev.getName() : PFMessageInputStream.g(""));
        return customId;
    }

    /**
     * Returns true only when the peer ID, read data, write data and read-ready characteristic IDs
     * from the current settings are all mapped to true. An ID never reported through
     * characteristicDiscovered counts as false, so this returns false right after
     * resetDiscoveredCharacteristics.
     */
    public boolean allCharacteristicsDiscovered() {
        boolean peerID = false;
        if(mDiscoveredCharacteristics.containsKey(getSettings().getPeerIdCharacteristicId())){
            peerID =  mDiscoveredCharacteristics.get(getSettings().getPeerIdCharacteristicId());
        }

        boolean read = false;
        if(mDiscoveredCharacteristics.containsKey(getSettings().getReadDataCharacteristicId())){
            read = mDiscoveredCharacteristics.get(getSettings().getReadDataCharacteristicId());
        }

        boolean write = false;
        if(mDiscoveredCharacteristics.containsKey(getSettings().getWriteDataCharacteristicId())){
            write = mDiscoveredCharacteristics.get(getSettings().getWriteDataCharacteristicId());
        }

        boolean readReady = false;
        if(mDiscoveredCharacteristics.containsKey(getSettings().getReadReadyCharacteristicId())){
            readReady = mDiscoveredCharacteristics.get(getSettings().getReadReadyCharacteristicId());
        }

        logV_dev(MessageFormat.format(WrappedAddress.g(""), peerID, read, write, readReady));

        boolean allDiscovered = peerID && read && write && readReady;

        return allDiscovered;
    }

    public void characteristicDiscovered(String id) {
        mDiscoveredCharacteristics.put(id, true);
    }

    /**
     * creation method for creating a new socket
     */
    public void createSocketWithCharacteristic(String peerID, boolean asCentral) {
        // Any previous socket is shut down before being replaced, so only the newest one is
        // started.
        if (mSocket != null){
            mSocket.shutdown();
        }

        logD_dev(WrappedAddress.g(""));

        // The new socket gets this object's instance key and the given peer ID, and startup
        // receives this device and the role flag.
        mSocket = new PFBTLESocket(getInstanceKey(), peerID);
        mSocket.startup(this, asCentral);
    }

    @Override
    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public byte[] getAdvertisingInfo() {
        return mAdvertisingInfo;
    }

    public void setAdvertisingInfo(byte[] info) {
        mAdvertisingInfo = info;
    }

    public String getAdvertisingInfoAsString() {
        String info = "";

        if (mAdvertisingInfo != null) {
            info = new String(mAdvertisingInfo, Charset.forName(""));
        }

        return info;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    /**
     * Falls back to the platform device name when no display name was set or it is empty; mDevice
     * must be non-null in that case.
     */
    public String getDisplayName() {
        String name = displayName;

        if (TextUtils.isEmpty(displayName)) {
            name = mDevice.getName();
        }

        return name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getLastUpdate() {
        return mLastUpdate;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getObservedTimeMillis() {
        return mObservedTimeMillis;
    }

    @Override
    public String getPeerID() {
        return mPeerID;
    }

    public void setPeerID(String id) {
        mPeerID = id;
    }

    public int getRSSI() {
        return mRSSI;
    }

    public void setRSSI(int rssi) {
        mRSSI = rssi;
    }

    public ScanResult getScanResult() {
        return mScanResult;
    }

    public void setScanResult(ScanResult result) {
        mScanResult = result;
    }

    /**
     * Settings come from the route returned by the inherited getBluetoothLERoute on every call, so
     * allCharacteristicsDiscovered uses whatever IDs the route holds at that moment.
     */
    private BluetoothLESettings getSettings() {
        return getBluetoothLERoute().getSettings();
    }

    @Override
    public PFBTLESocket getSocket() {
        return mSocket;
    }

    public void setSocket(PFBTLESocket socket) {
        mSocket = socket;
    }

    public BTLEState getState() {
        return mState;
    }

    @Override
    public String toString() {
        // The socket itself is not printed; one of two labels is chosen by whether mSocket is
        // null.
        return PFMessageInputStream.g("") +
                displayName + '\'' +
                WrappedAddress.g("") + mAddress + '\'' +
                PFMessageInputStream.g("") + Arrays.toString(mAdvertisingInfo) +
                WrappedAddress.g("") + mCustomId + '\'' +
                PFMessageInputStream.g("") + mDevice +
                WrappedAddress.g("") + mDiscoveredCharacteristics +
                PFMessageInputStream.g("") + mType +
                WrappedAddress.g("") + mLastUpdate +
                PFMessageInputStream.g("") + mName + '\'' +
                WrappedAddress.g("") + mObservedTimeMillis +
                PFMessageInputStream.g("") + mPeerID + '\'' +
                WrappedAddress.g("") + mRSSI +
                PFMessageInputStream.g("") + mScanResult +
                WrappedAddress.g("") + (mSocket == null ? PFMessageInputStream.g("") : WrappedAddress.g("")) +
                PFMessageInputStream.g("") + mState +
                WrappedAddress.g("") + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PFBTLEDevice that = (PFBTLEDevice) o;

        // Timestamps, RSSI and state take part in equality, so updateTimestamp, update,
        // switchState and the setters change whether two instances compare equal.
        if (mLastUpdate != that.mLastUpdate) return false;
        if (mObservedTimeMillis != that.mObservedTimeMillis) return false;
        if (mRSSI != that.mRSSI) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null)
            return false;
        if (mAddress != null ? !mAddress.equals(that.mAddress) : that.mAddress != null)
            return false;
        if (!Arrays.equals(mAdvertisingInfo, that.mAdvertisingInfo)) return false;
        if (mCustomId != null ? !mCustomId.equals(that.mCustomId) : that.mCustomId != null)
            return false;
        if (mDevice != null ? !mDevice.equals(that.mDevice) : that.mDevice != null)
            return false;
        if (mDiscoveredCharacteristics != null ? !mDiscoveredCharacteristics.equals(that.mDiscoveredCharacteristics) : that.mDiscoveredCharacteristics != null)
            return false;
        if (mType != that.mType) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null)
            return false;
        if (mPeerID != null ? !mPeerID.equals(that.mPeerID) : that.mPeerID != null)
            return false;
        if (mScanResult != null ? !mScanResult.equals(that.mScanResult) : that.mScanResult != null)
            return false;
        if (mSocket != null ? !mSocket.equals(that.mSocket) : that.mSocket != null)
            return false;
        return mState == that.mState;

    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals with the usual 31 multiplier, folding each long
        // timestamp's high and low 32 bits together with XOR.
        int result = super.hashCode();
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (mAddress != null ? mAddress.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(mAdvertisingInfo);
        result = 31 * result + (mCustomId != null ? mCustomId.hashCode() : 0);
        result = 31 * result + (mDevice != null ? mDevice.hashCode() : 0);
        result = 31 * result + (mDiscoveredCharacteristics != null ? mDiscoveredCharacteristics.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (int) (mLastUpdate ^ (mLastUpdate >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (int) (mObservedTimeMillis ^ (mObservedTimeMillis >>> 32));
        result = 31 * result + (mPeerID != null ? mPeerID.hashCode() : 0);
        result = 31 * result + mRSSI;
        result = 31 * result + (mScanResult != null ? mScanResult.hashCode() : 0);
        result = 31 * result + (mSocket != null ? mSocket.hashCode() : 0);
        result = 31 * result + (mState != null ? mState.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isCentral() {
        // Delegates to the BLE type given at construction; mType is never reassigned in this
        // class.
        return mType.isCentral();
    }

    public boolean isIdentified() {
        // A peer counts as identified once setPeerID stores a non-null, non-empty ID.
        return !TextUtils.isEmpty(mPeerID);
    }

    @Override
    public boolean isPeripheral() {
        return mType.isPeripheral();
    }

    public void resetDiscoveredCharacteristics() {
        mDiscoveredCharacteristics.clear();
    }

    public void shutdownSocket() {
        // mSocket is left in place after shutdown, so getSocket still returns the socket that was
        // shut down until setSocket or createSocketWithCharacteristic replaces it.
        if (mSocket != null) {
            logD_dev(WrappedAddress.g(""));

            mSocket.shutdown();
        }
    }

    public void switchState(BTLEState newState) {
        // mState must be non-null. The log line is written only for a real change away from any
        // state other than SCANNED_IGNORED, but the timestamp is refreshed on every call, even
        // when newState equals the current state.
        if (!mState.equals(newState)) {
            if (!mState.equals(BTLEState.SCANNED_IGNORED)) {
                logD_dev(MessageFormat.format(PFMessageInputStream.g(""), getAddress(), mState, newState));
            }

            mState = newState;
        }

        updateTimestamp();
    }

    public void update(BluetoothDevice device, BluetoothLeRoute.BLEType type, String name, int rssi, byte[] advertisingInfo,
                       ScanResult result) {
        // Replaces the scanned fields but leaves mAddress, mCustomId and mObservedTimeMillis as
        // they were.
        mDevice = device;
        mName = name;
        mRSSI = rssi;
        mAdvertisingInfo = advertisingInfo;
        mScanResult = result;

        updateTimestamp();
    }

    public void updateCustomId() {
        mCustomId = generateCustomId(mDevice);
    }

    @Override
    public void updateTimestamp() {
        // Calendar.getInstance yields the current time in epoch milliseconds; the locale does not
        // change this value.
        mLastUpdate = Calendar.getInstance(Locale.getDefault()).getTimeInMillis();
    }

    @Override
    public int getMTU() {
        return mMTU;
    }

    /**
     * With DEFAULT_MTU of 23 the stored value is 20, and a given value below 3 stores a negative
     * number.
     */
    public void setMTU(int mtu) {
        // the stored value is three bytes less than the given MTU
        mMTU = mtu - 3;
    }
}
