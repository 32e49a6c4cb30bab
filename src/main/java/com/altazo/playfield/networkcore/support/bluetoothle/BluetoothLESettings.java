/*
 * Holds one mutable set of Bluetooth LE options for advertising, scanning, GATT characteristic
 * layout, connection timing and write pacing. The constructor assigns defaults, and each setter
 * stores one value and returns the same instance so calls can be chained. The UUID setters
 * upper-case their input, so the case-sensitive String comparisons in equals and hashCode treat
 * two spellings of one UUID as the same value. Three static string helpers at the end work only on
 * their arguments and never touch instance state. Nothing is synchronized, so an instance shared
 * across threads needs outside coordination.
 */
package com.altazo.playfield.networkcore.support.bluetoothle;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.ScanSettings;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.helpers.JsonHelp;

import java.util.Arrays;

/**
 * Contains a set of configuration settings that affect Bluetooth LE advertising, scanning, connecting, and disconnecting
 */
public class BluetoothLESettings
{
    /**
     * Advertising flags come first. The constructor makes advertising connectable and puts the
     * service UUID, but not the device name or Tx power level, into the main advertisement.
     */
    private boolean     mAdvertiseConnectable;
    private boolean     mAdvertiseIncludeDeviceName;
    private boolean     mAdvertiseIncludeServiceUUID;
    private boolean     mAdvertiseIncludeTxPowerLevel;
    /**
     * The array is stored by reference because the setter assigns the caller's array directly.
     * Later changes to that array show through the getter and change what equals and hashCode
     * report.
     */
    private byte[]      mAdvertiseManufacturerData;
    /**
     * Paired with the data array above. It defaults to -1, and the setter accepts any int without
     * checking it.
     */
    private int         mAdvertiseManufacturerId;
    /**
     * Holds an AdvertiseSettings mode constant. No range check is made anywhere in this class, so
     * any int is kept as given.
     */
    private int         mAdvertiseMode;
    private int         mAdvertisePowerLevel;
    /**
     * The scan response defaults are the exact inverse of the main advertisement flags: device
     * name and Tx power on, service UUID off.
     */
    private boolean     mAdvertiseScanResponseIncludeDeviceName;
    private boolean     mAdvertiseScanResponseIncludeServiceUUID;
    private boolean     mAdvertiseScanResponseIncludeTxPowerLevel;
    private byte[]      mAdvertiseScanResponseManufacturerData;
    private int         mAdvertiseScanResponseManufacturerId;
    /**
     * Defaults to 0. The getter's doc gives the unit as milliseconds.
     */
    private int         mAdvertiseTimeout;
    private boolean     mAutoConnectToPeripheral;
    /**
     * Each UUID-style string field is assigned in upper case, both by the constructor and by its
     * setter.
     */
    private String      mCharacteristicUpdateNotificationDescriptorUUID;
    /**
     * Neither this field nor mDisconnectTimeout is assigned in the constructor, so both start at
     * Java's float default of 0.0f.
     */
    private float       mConnectTimeout;
    private int         mConnectionPriority;
    private float       mDisconnectTimeout;
    /**
     * Each characteristic has an id string plus two int bit masks, one for permissions and one for
     * properties, built from BluetoothGattCharacteristic flags.
     */
    private String      mPeerIdCharacteristicId;
    private int         mPeerIdCharacteristicPermission;
    private int         mPeerIdCharacteristicProperty;
    private String      mPlayfieldServiceUUID;
    private String      mReadDataCharacteristicId;
    private int         mReadDataCharacteristicIdPermission;
    private int         mReadDataCharacteristicIdProperty;
    private String      mReadReadyCharacteristicId;
    private int         mReadReadyCharacteristicIdPermission;
    private int         mReadReadyCharacteristicIdProperty;
    /**
     * Scan settings. The constructor uses balanced mode, a report delay of 0, and timeouts of
     * 30000 and 5000. This class does not state their units.
     */
    private int         mScanMode;
    private long        mScanReportDelay;
    private long        mScannedTimeout;
    private long        mUnavailableTimeout;
    private String      mWriteDataCharacteristicId;
    private int         mWriteDataCharacteristicIdPermission;
    private int         mWriteDataCharacteristicIdProperty;
    /**
     * Defaults are 300 for the heartbeat and 200 for the write delay, in milliseconds by their
     * names.
     */
    private long        mHeartbeatFrequencyMillis;
    private long        mWriteDelayMillis;

    /**
     * The scan options in this group get ScanSettings constants in the constructor: all matches,
     * aggressive matching, maximum advertisement matches, all supported PHYs, and legacy mode on.
     */
    private int         mScanCallbackType;
    private int         mScanMatchMode;
    private int         mScanNumOfMatches;
    private int         mScanPhy;
    private boolean     mScanLegacyMode;

    /**
     * Fills the defaults. Strings come from helper calls and are upper-cased, and masks are OR-ed
     * flag constants. The two float timeouts are left at 0.0f.
     */
    public BluetoothLESettings()
    {
        mAdvertiseConnectable                       = true;
        mAdvertiseIncludeDeviceName                 = false;
        mAdvertiseIncludeServiceUUID                = true;
        mAdvertiseIncludeTxPowerLevel               = false;
        mAdvertiseManufacturerData                  = null;
        mAdvertiseManufacturerId                    = -1;
        mAdvertiseMode                              = AdvertiseSettings.ADVERTISE_MODE_BALANCED;
        mAdvertisePowerLevel                        = AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM;
        mAdvertiseScanResponseIncludeDeviceName     = true;
        mAdvertiseScanResponseIncludeServiceUUID    = false;
        mAdvertiseScanResponseIncludeTxPowerLevel   = true;
        mAdvertiseScanResponseManufacturerData      = null;
        mAdvertiseScanResponseManufacturerId        = -1;
        mAdvertiseTimeout                           = 0;
        mAutoConnectToPeripheral                    = false;
        // Upper-cased here so the default follows the same case rule the matching setter enforces.
        mCharacteristicUpdateNotificationDescriptorUUID = JsonHelp.decodeString("").toUpperCase();
        mConnectionPriority                         = 0;
        mHeartbeatFrequencyMillis                   = 300;

        // Derived through WrappedAddress.decodeString rather than JsonHelp. The result is still
        // upper-cased like every other id.
        mPeerIdCharacteristicId                     = WrappedAddress.decodeString("").toUpperCase();
        // Bitwise OR yields one mask that grants both read and write permission.
        mPeerIdCharacteristicPermission             = BluetoothGattCharacteristic.PERMISSION_READ |
                BluetoothGattCharacteristic.PERMISSION_WRITE;
        // Three property flags combined: the characteristic can be read, written, and can notify.
        mPeerIdCharacteristicProperty               = BluetoothGattCharacteristic.PROPERTY_READ |
                BluetoothGattCharacteristic.PROPERTY_WRITE |
                BluetoothGattCharacteristic.PROPERTY_NOTIFY;

        // The service UUID default, upper-cased like the characteristic ids.
        mPlayfieldServiceUUID                       = (JsonHelp.decodeString("")).toUpperCase();

        // Same permission and property masks as the peer id characteristic: read and write
        // permission, and read, write and notify properties.
        mReadDataCharacteristicId                   = WrappedAddress.decodeString("").toUpperCase();
        mReadDataCharacteristicIdPermission         = BluetoothGattCharacteristic.PERMISSION_READ |
                BluetoothGattCharacteristic.PERMISSION_WRITE;
        mReadDataCharacteristicIdProperty           = BluetoothGattCharacteristic.PROPERTY_READ |
                BluetoothGattCharacteristic.PROPERTY_WRITE |
                BluetoothGattCharacteristic.PROPERTY_NOTIFY;

        mReadReadyCharacteristicId                  = JsonHelp.decodeString("").toUpperCase();
        // Permission allows writing only, while the property mask below adds notify on top of
        // write.
        mReadReadyCharacteristicIdPermission        = BluetoothGattCharacteristic.PERMISSION_WRITE;
        mReadReadyCharacteristicIdProperty          = BluetoothGattCharacteristic.PROPERTY_WRITE |
                BluetoothGattCharacteristic.PROPERTY_NOTIFY;

        // Balanced scan mode. The report delay of 0 below is described by its getter as the
        // default gap between batch reports.
        mScanMode                                   = ScanSettings.SCAN_MODE_BALANCED;
        mScanReportDelay                            = 0;
        // The scanned timeout is six times the unavailable timeout: 30000 against 5000.
        mScannedTimeout                             = 30000;
        mUnavailableTimeout                         = 5000;

        // The write data characteristic is write-only in both its permission and property masks,
        // unlike the three characteristics above.
        mWriteDataCharacteristicId                  = WrappedAddress.decodeString("").toUpperCase();
        mWriteDataCharacteristicIdPermission        = BluetoothGattCharacteristic.PERMISSION_WRITE;
        mWriteDataCharacteristicIdProperty          = BluetoothGattCharacteristic.PROPERTY_WRITE;
        // Default write delay of 200, alongside the heartbeat default of 300 set earlier.
        mWriteDelayMillis                           = 200;

        // ScanSettings defaults: report every match, match aggressively, and allow the maximum
        // number of advertisement matches.
        mScanCallbackType                           = ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
        mScanMatchMode                              = ScanSettings.MATCH_MODE_AGGRESSIVE;
        mScanNumOfMatches                           = ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT;
        // Accepts every PHY the device supports, with legacy advertising mode on by default.
        mScanPhy                                    = ScanSettings.PHY_LE_ALL_SUPPORTED;
        mScanLegacyMode                             = true;
    }

    /**
     * Returns manufacturer data included in the advertisement.
     *
     * @return array of manufacturer data, null by default
     */
    public byte[]  getAdvertiseManufacturerData()                    {return mAdvertiseManufacturerData;}

    /**
     * Sets manufacturer data included in the advertisement.
     *
     * @param mAdvertiseManufacturerData - Used with the manufacturer id.
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseManufacturerData(byte[] mAdvertiseManufacturerData) {this.mAdvertiseManufacturerData = mAdvertiseManufacturerData; return this;}

    /**
     * Returns manufacturer id included in the advertisement.
     *
     * @return manufacturer id, -1 by default
     */
    public int     getAdvertiseManufacturerId()                      {return mAdvertiseManufacturerId;}

    /**
     * Sets manufacturer id included in the advertisement.
     *
     * @param mAdvertiseManufacturerId - manufacturer id, or -1.
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseManufacturerId(int mAdvertiseManufacturerId)   {this.mAdvertiseManufacturerId = mAdvertiseManufacturerId; return this;}

    /**
     * Returns method by which BLE advertisement is performed.
     *
     * @return one of AdvertiseSettings ADVERTISE_MODE_LOW_POWER, ADVERTISE_MODE_BALANCED (default), or ADVERTISE_MODE_LOW_LATENCY
     */
    public int     getAdvertiseMode()                                {return mAdvertiseMode;}

    /**
     * Sets method by which BLE advertisement is performed.
     *
     * @param mAdvertiseMode - one of AdvertiseSettings ADVERTISE_MODE_LOW_POWER, ADVERTISE_MODE_BALANCED, or ADVERTISE_MODE_LOW_LATENCY
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseMode(int mAdvertiseMode)                       {this.mAdvertiseMode = mAdvertiseMode; return this;}

    /**
     * Returns Tx power level which affects the advertise packet.
     *
     * @return ADVERTISE_TX_POWER_ULTRA_LOW, ADVERTISE_TX_POWER_LOW, ADVERTISE_TX_POWER_MEDIUM (default), or ADVERTISE_TX_POWER_HIGH
     */
    public int     getAdvertisePowerLevel()                          {return mAdvertisePowerLevel;}

    /**
     * Sets Tx power level which affects the advertise packet.
     * @param mAdvertisePowerLevel - ADVERTISE_TX_POWER_ULTRA_LOW, ADVERTISE_TX_POWER_LOW, ADVERTISE_TX_POWER_MEDIUM, or ADVERTISE_TX_POWER_HIGH
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertisePowerLevel(int mAdvertisePowerLevel)           {this.mAdvertisePowerLevel = mAdvertisePowerLevel; return this;}

    /**
     * Returns manufacturer data included in the scan response.
     *
     * @return array of manufacturer data, null by default
     */
    public byte[] getAdvertiseScanResponseManufacturerData()         {return mAdvertiseScanResponseManufacturerData;}

    /**
     * Sets manufacturer data included in the scan response.
     *
     * @param mAdvertiseScanResponseManufacturerData - Used with the scan response manufacturer id.
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseScanResponseManufacturerData(byte[]  mAdvertiseScanResponseManufacturerData) {this.mAdvertiseScanResponseManufacturerData = mAdvertiseScanResponseManufacturerData; return this;}

    /**
     * Returns manufacturer id included in the scan response.
     *
     * @return manufacturer id, -1 by default
     */
    public int     getAdvertiseScanResponseManufacturerId()          {return mAdvertiseScanResponseManufacturerId;}

    /**
     * Sets manufacturer id included in the scan response.
     *
     * @param mAdvertiseScanResponseManufacturerId - manufacturer id, or -1.
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseScanResponseManufacturerId(int mAdvertiseScanResponseManufacturerId)      {this.mAdvertiseScanResponseManufacturerId = mAdvertiseScanResponseManufacturerId; return this;}

    /**
     * Returns the advertising time limit.
     *
     * @return time in milliseconds, 0 by default.
     */
    public int     getAdvertiseTimeout()                             {return mAdvertiseTimeout;}

    /**
     * Sets the advertising time limit.
     * @param mAdvertiseTimeout - time in milliseconds.
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseTimeout(int mAdvertiseTimeout)              {this.mAdvertiseTimeout = mAdvertiseTimeout; return this;}

    /**
     * @return Flag that tells whether to connect to peripherals automatically.
     */
    public boolean isAutoConnectToPeripheral()                       {return mAutoConnectToPeripheral;}

    /**
     * @param flag - True to connect to peripherals automatically.
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAutoConnectToPeripheral(boolean flag)              {mAutoConnectToPeripheral = flag; return this;}

    /**
     * The setter calls toUpperCase on its argument, so a null argument throws NullPointerException
     * before the field is changed and the old value stays.
     */
    public String  getCharacteristicUpdateNotificationDescriptorUUID()  {return mCharacteristicUpdateNotificationDescriptorUUID;}
    public BluetoothLESettings setCharacteristicUpdateNotificationDescriptorUUID(String UUID) {mCharacteristicUpdateNotificationDescriptorUUID = UUID.toUpperCase(); return this;}

    /**
     * Defaults to 0 and is stored without any check against a set of allowed priorities.
     */
    public int     getConnectionPriority()                           {return mConnectionPriority;}
    public BluetoothLESettings setConnectionPriority(int value){mConnectionPriority = value; return this;}

    /**
     * @return Flag that tells whether advertising is connectable.
     */
    public boolean isAdvertiseConnectable()                          {return mAdvertiseConnectable;}

    /**
     * Sets whether advertising is connectable.
     *
     * @param advertiseConnectable - true if advertising is connectable.
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseConnectable(boolean advertiseConnectable) {this.mAdvertiseConnectable = advertiseConnectable; return this;}

    /**
     * Plain flag accessors for the main advertisement. Each setter returns this for chaining.
     */
    public boolean isAdvertiseIncludeDeviceName()                    {return mAdvertiseIncludeDeviceName;}
    public BluetoothLESettings setAdvertiseIncludeDeviceName(boolean advertiseIncludeDeviceName) {this.mAdvertiseIncludeDeviceName = advertiseIncludeDeviceName; return this;}

    public boolean isAdvertiseIncludeServiceUUID()                   {return mAdvertiseIncludeServiceUUID;}
    public BluetoothLESettings setAdvertiseIncludeServiceUUID(boolean advertiseIncludeServiceUUID) {this.mAdvertiseIncludeServiceUUID = advertiseIncludeServiceUUID; return this;}

    public boolean isAdvertiseIncludeTxPowerLevel()                  {return mAdvertiseIncludeTxPowerLevel;}
    public BluetoothLESettings setAdvertiseIncludeTxPowerLevel(boolean advertiseIncludeTxPowerLevel) {this.mAdvertiseIncludeTxPowerLevel = advertiseIncludeTxPowerLevel; return this;}

    /**
     * Scan response counterpart of the device name flag. It defaults to true.
     */
    public boolean isAdvertiseScanResponseIncludeDeviceName()        {return mAdvertiseScanResponseIncludeDeviceName;}

    /**
     * Sets whether the scan response includes the device name.
     *
     * @param value
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseScanResponseIncludeDeviceName(boolean value) {this.mAdvertiseScanResponseIncludeDeviceName = value; return this;}

    /**
     * Defaults to false, the inverse of the main advertisement's service UUID flag.
     */
    public boolean isAdvertiseScanResponseIncludeServiceUUID()       {return mAdvertiseScanResponseIncludeServiceUUID;}

    /**
     * Sets whether the scan response includes the service UUID.
     *
     * @param value
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseScanResponseIncludeServiceUUID(boolean value){this.mAdvertiseScanResponseIncludeServiceUUID = value; return this;}

    /**
     * Defaults to true, while the main advertisement's Tx power flag defaults to false.
     */
    public boolean isAdvertiseScanResponseIncludeTxPowerLevel()      {return mAdvertiseScanResponseIncludeTxPowerLevel;}

    /**
     * Sets whether the scan response includes the Tx power level.
     *
     * @param value
     * @return this object (for chaining)
     */
    public BluetoothLESettings setAdvertiseScanResponseIncludeTxPowerLevel(boolean value)  {this.mAdvertiseScanResponseIncludeTxPowerLevel = value; return this;}

    /**
     * Float timeouts start at 0.0f. Because equals uses Float.compare, -0.0f and 0.0f count as
     * different values, and two NaN values count as equal.
     */
    public float   getConnectTimeout()                               {return mConnectTimeout;}
    public BluetoothLESettings setConnectTimeout(float value)     {this.mConnectTimeout = value; return this;}

    /**
     * Same handling as the connect timeout: a float, 0.0f by default, with no unit stated here.
     */
    public float   getDisconnectTimeout()                            {return mDisconnectTimeout;}
    public BluetoothLESettings setDisconnectTimeout(float value)       {this.mDisconnectTimeout = value; return this;}

    /**
     * Stored as a long with no lower bound, so zero or negative values are accepted as given.
     */
    public long    getHeartbeatFrequencyMillis()                     {return mHeartbeatFrequencyMillis;}
    public BluetoothLESettings setHeartbeatFrequencyMillis(long value) {this.mHeartbeatFrequencyMillis = value; return this;}

    /**
     * Returns the upper-case form stored by the constructor or by the setter below.
     */
    public String  getPeerIdCharacteristicId()                       {return mPeerIdCharacteristicId;}

    /**
     * Sets UUID of the peer id characteristic, stored in upper case.
     *
     * @param value
     * @return this object (for chaining)
     */
    public BluetoothLESettings setPeerIdCharacteristicId(String value)       {this.mPeerIdCharacteristicId = value.toUpperCase(); return this;}

    /**
     * Any int is accepted, whether or not it is built from BluetoothGattCharacteristic permission
     * flags.
     */
    public int     getPeerIdCharacteristicPermission()               {return mPeerIdCharacteristicPermission;}
    public BluetoothLESettings setPeerIdCharacteristicPermission(int value) {this.mPeerIdCharacteristicPermission = value; return this;}

    /**
     * Property mask for the peer id characteristic. The default is read, write and notify.
     */
    public int     getPeerIdCharacteristicProperty()                 {return mPeerIdCharacteristicProperty;}
    public BluetoothLESettings setPeerIdCharacteristicProperty(int value)   {this.mPeerIdCharacteristicProperty = value; return this;}

    /**
     * Returns the upper-cased service UUID.
     */
    public String  getPlayfieldServiceUUID()                         {return mPlayfieldServiceUUID;}

    /**
     * Sets UUID of the playfield service, stored in upper case.
     *
     * @param value
     * @return this object (for chaining)
     */
    public BluetoothLESettings setPlayfieldServiceUUID(String value)         {this.mPlayfieldServiceUUID = value.toUpperCase(); return this;}

    /**
     * Returns the upper-cased read data characteristic id.
     */
    public String  getReadDataCharacteristicId()                     {return mReadDataCharacteristicId;}

    /**
     * Sets UUID of the read data characteristic, stored in upper case.
     *
     * @param value
     * @return this object (for chaining)
     */
    public BluetoothLESettings setReadDataCharacteristicId(String value)     {this.mReadDataCharacteristicId = value.toUpperCase(); return this;}

    /**
     * Permission and property masks for the read data characteristic, stored without validation.
     */
    public int     getReadDataCharacteristicIdPermission()           {return mReadDataCharacteristicIdPermission;}
    public BluetoothLESettings setReadDataCharacteristicIdPermission(int value) {this.mReadDataCharacteristicIdPermission = value; return this;}

    public int     getReadDataCharacteristicIdProperty()             {return mReadDataCharacteristicIdProperty;}
    public BluetoothLESettings setReadDataCharacteristicIdProperty(int value)   {this.mReadDataCharacteristicIdProperty = value; return this;}

    /**
     * Returns the upper-cased read ready characteristic id.
     */
    public String  getReadReadyCharacteristicId()                    {return mReadReadyCharacteristicId;}

    /**
     * Sets UUID of the read ready characteristic, stored in upper case.
     *
     * @param value
     * @return this object (for chaining)
     */
    public BluetoothLESettings setReadReadyCharacteristicId(String value)    {this.mReadReadyCharacteristicId = value.toUpperCase(); return this;}

    /**
     * The default permission is write only. The setter replaces the whole mask rather than adding
     * bits to it.
     */
    public int     getReadReadyCharacteristicIdPermission()          {return mReadReadyCharacteristicIdPermission;}
    public BluetoothLESettings setReadReadyCharacteristicIdPermission(int value){this.mReadReadyCharacteristicIdPermission = value; return this;}

    /**
     * The default is write plus notify. Like the other mask setters, the one below overwrites the
     * full mask.
     */
    public int     getReadReadyCharacteristicIdProperty()            {return mReadReadyCharacteristicIdProperty;}
    public BluetoothLESettings setReadReadyCharacteristicIdProperty(int value)  {this.mReadReadyCharacteristicIdProperty = value; return this;}

    /**
     * Holds a ScanSettings scan mode constant, balanced by default, stored unchecked.
     */
    public int     getScanMode()                                     {return mScanMode;}
    public BluetoothLESettings setScanMode(int value)                       {this.mScanMode = value; return this;}

    /**
     * Returns report delay when scanner batches results to report back to callback.
     *
     * @return Milliseconds between batch reports, 0 by default.
     */
    public long    getScanReportDelay()                            {return mScanReportDelay;}
    /**
     * Negative delays are stored as given, since no range check is made.
     */
    public BluetoothLESettings setScanReportDelay(long value) {this.mScanReportDelay = value; return this;}

    /**
     * Defaults are 30000 for the scanned timeout and 5000 for the unavailable timeout. No unit is
     * stated in this class.
     */
    public long    getScannedTimeout()                               {return mScannedTimeout;}
    public BluetoothLESettings setScannedTimeout(long value)                {this.mScannedTimeout = value; return this;}

    public long    getUnavailableTimeout()                           {return mUnavailableTimeout;}
    public BluetoothLESettings setUnavailableTimeout(long value)            {this.mUnavailableTimeout = value; return this;}

    /**
     * Returns the upper-cased write data characteristic id.
     */
    public String  getWriteDataCharacteristicId()                    {return mWriteDataCharacteristicId;}

    /**
     * Sets UUID of the write data characteristic, stored in upper case.
     *
     * @param value
     * @return this object (for chaining)
     */
    public BluetoothLESettings setWriteDataCharacteristicId(String value)    {this.mWriteDataCharacteristicId = value.toUpperCase(); return this;}

    /**
     * The write data masks default to the write permission and the write property only.
     */
    public int     getWriteDataCharacteristicIdPermission()          {return mWriteDataCharacteristicIdPermission;}
    public BluetoothLESettings setWriteDataCharacteristicIdPermission(int value){this.mWriteDataCharacteristicIdPermission = value; return this;}

    public int     getWriteDataCharacteristicIdProperty()            {return mWriteDataCharacteristicIdProperty;}
    public BluetoothLESettings setWriteDataCharacteristicIdProperty(int value)  {this.mWriteDataCharacteristicIdProperty = value; return this;}

    /**
     * Default 200. The long type allows values beyond the int range.
     */
    public long    getWriteDelayMillis()                             {return mWriteDelayMillis;}
    public BluetoothLESettings setWriteDelayMillis(long value)              {this.mWriteDelayMillis = value; return this;}

    /**
     * Folds the fields in one fixed order with multiplier 31. Booleans count as 1 or 0, ints are
     * added as they are, longs are folded to 32 bits, floats contribute their bit pattern, and
     * strings and arrays are handled null-safely. Overflow wraps silently, as Java int arithmetic
     * does. Reordering these lines changes the hash values produced but keeps them consistent with
     * equals.
     */
    @Override
    public int hashCode()
    {
        // Seeds the running result from the first boolean: 1 if connectable, 0 if not.
        int result = (mAdvertiseConnectable          ? 1 : 0);
        result = 31 * result + (mAdvertiseIncludeDeviceName    ? 1 : 0);
        result = 31 * result + (mAdvertiseIncludeServiceUUID   ? 1 : 0);
        result = 31 * result + (mAdvertiseIncludeTxPowerLevel  ? 1 : 0);
        // Arrays.hashCode hashes the array contents and gives 0 for null. Two arrays with equal
        // bytes therefore hash alike, matching the Arrays.equals check in equals.
        result = 31 * result + Arrays.hashCode(mAdvertiseManufacturerData);
        result = 31 * result + mAdvertiseManufacturerId;
        result = 31 * result + mAdvertiseMode;
        result = 31 * result + mAdvertisePowerLevel;
        result = 31 * result + (mAdvertiseScanResponseIncludeDeviceName   ? 1 : 0);
        result = 31 * result + (mAdvertiseScanResponseIncludeServiceUUID  ? 1 : 0);
        result = 31 * result + (mAdvertiseScanResponseIncludeTxPowerLevel ? 1 : 0);
        result = 31 * result + mAdvertiseTimeout;
        result = 31 * result + (mAutoConnectToPeripheral ? 1 : 0);
        // Null strings contribute 0, so a null id and a null UUID add the same amount at their
        // positions.
        result = 31 * result + (mCharacteristicUpdateNotificationDescriptorUUID != null ? mCharacteristicUpdateNotificationDescriptorUUID.hashCode() : 0);
        // Because -0.0f != 0.0f is false, -0.0f also contributes 0. equals still tells the two
        // apart through Float.compare, and unequal objects sharing a hash is allowed.
        result = 31 * result + ( mConnectTimeout != 0.0f ? Float.floatToIntBits(mConnectTimeout) : 0);
        result = 31 * result + mConnectionPriority;
        result = 31 * result + ( mDisconnectTimeout != 0.0f ? Float.floatToIntBits(mDisconnectTimeout) : 0);
        result = 31 * result + (mPeerIdCharacteristicId != null ? mPeerIdCharacteristicId.hashCode() : 0);
        result = 31 * result + mPeerIdCharacteristicPermission;
        result = 31 * result + mPeerIdCharacteristicProperty;
        result = 31 * result + (mPlayfieldServiceUUID != null ? mPlayfieldServiceUUID.hashCode() : 0);
        result = 31 * result + (mReadDataCharacteristicId != null ? mReadDataCharacteristicId.hashCode() : 0);
        result = 31 * result + mReadDataCharacteristicIdPermission;
        result = 31 * result + mReadDataCharacteristicIdProperty;
        result = 31 * result + (mReadReadyCharacteristicId != null ? mReadReadyCharacteristicId.hashCode() : 0);
        result = 31 * result + mReadReadyCharacteristicIdPermission;
        result = 31 * result + mReadReadyCharacteristicIdProperty;
        result = 31 * result + mScanMode;
        // Folds a long into an int by XOR-ing its high and low words. For 30000 the high word is
        // 0, so the result is 30000. For 4294967296 (2^32) the high word is 1 and the low word is
        // 0, giving 1.
        result = 31 * result + (int) (mScanReportDelay ^ (mScanReportDelay >>> 32));
        result = 31 * result + (int) (mScannedTimeout ^ (mScannedTimeout >>> 32));
        result = 31 * result + (int) (mUnavailableTimeout ^ (mUnavailableTimeout >>> 32));
        result = 31 * result + (mWriteDataCharacteristicId != null ? mWriteDataCharacteristicId.hashCode() : 0);
        result = 31 * result + mWriteDataCharacteristicIdPermission;
        result = 31 * result + mWriteDataCharacteristicIdProperty;
        result = 31 * result + (int) (mHeartbeatFrequencyMillis ^ (mHeartbeatFrequencyMillis >>> 32));
        result = 31 * result + (int) (mWriteDelayMillis ^ (mWriteDelayMillis >>> 32));
        // The result may be negative after overflow. That is acceptable for a hash code.
        return result;
    }

    /**
     * Compares the fields one at a time and returns false at the first difference. Cheap primitive
     * checks run before the array and string comparisons.
     */
    @Override
    public boolean equals(Object o)
    {
        // The same reference is equal without checking any fields.
        if (this == o) return true;
        // Rejects null. The getClass test also means a subclass instance never equals a plain
        // BluetoothLESettings, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        BluetoothLESettings that = (BluetoothLESettings) o;

        if (mAdvertiseConnectable                         != that.mAdvertiseConnectable)                         return false;
        if (mAdvertiseIncludeDeviceName                   != that.mAdvertiseIncludeDeviceName)                   return false;
        if (mAdvertiseIncludeServiceUUID                  != that.mAdvertiseIncludeServiceUUID)                  return false;
        if (mAdvertiseIncludeTxPowerLevel                 != that.mAdvertiseIncludeTxPowerLevel)                 return false;
        if (mAdvertiseManufacturerId                      != that.mAdvertiseManufacturerId)                      return false;
        if (mAdvertiseMode != that.mAdvertiseMode)                                         return false;
        if (mAdvertisePowerLevel                          != that.mAdvertisePowerLevel)                          return false;
        if (mAdvertiseScanResponseIncludeDeviceName       != that.mAdvertiseScanResponseIncludeDeviceName)       return false;
        if (mAdvertiseScanResponseIncludeServiceUUID != that.mAdvertiseScanResponseIncludeServiceUUID)         return false;
        if (mAdvertiseScanResponseIncludeTxPowerLevel != that.mAdvertiseScanResponseIncludeTxPowerLevel)       return false;
        if (mAdvertiseTimeout != that.mAdvertiseTimeout)                                  return false;
        if (mAutoConnectToPeripheral != that.mAutoConnectToPeripheral)                                       return false;
        // Float.compare separates -0.0f from 0.0f and treats NaN as equal to NaN. Swapping the
        // argument order does not change whether the result is zero.
        if (Float.compare(that.mConnectTimeout, mConnectTimeout) != 0)                                       return false;
        if (mConnectionPriority != that.mConnectionPriority)                                   return false;
        if (Float.compare(that.mDisconnectTimeout, mDisconnectTimeout) != 0)                                 return false;
        if (mPeerIdCharacteristicPermission               != that.mPeerIdCharacteristicPermission)               return false;
        if (mPeerIdCharacteristicProperty != that.mPeerIdCharacteristicProperty)                       return false;
        if (mReadDataCharacteristicIdPermission           != that.mReadDataCharacteristicIdPermission)           return false;
        if (mReadDataCharacteristicIdProperty             != that.mReadDataCharacteristicIdProperty)             return false;
        if (mReadReadyCharacteristicIdPermission          != that.mReadReadyCharacteristicIdPermission)          return false;
        if (mReadReadyCharacteristicIdProperty != that.mReadReadyCharacteristicIdProperty)                 return false;
        if (mScanMode != that.mScanMode)                                                 return false;
        // Longs are compared with !=, matching the folded long terms in hashCode.
        if (mScanReportDelay                              != that.mScanReportDelay)                              return false;
        if (mScannedTimeout != that.mScannedTimeout)                                            return false;
        if (mUnavailableTimeout != that.mUnavailableTimeout)                                            return false;
        if (mWriteDataCharacteristicIdPermission          != that.mWriteDataCharacteristicIdPermission)          return false;
        if (mWriteDataCharacteristicIdProperty            != that.mWriteDataCharacteristicIdProperty)            return false;
        if (mHeartbeatFrequencyMillis != that.mHeartbeatFrequencyMillis) return false;
        if (mWriteDelayMillis != that.mWriteDelayMillis)                            return false;
        // Arrays.equals compares contents and returns true when both arrays are null.
        if (!Arrays.equals(mAdvertiseManufacturerData, that.mAdvertiseManufacturerData))                 return false;
        // Null-safe string check: two nulls match, and a null never matches a non-null.
        if (mCharacteristicUpdateNotificationDescriptorUUID != null ?
                !mCharacteristicUpdateNotificationDescriptorUUID.equals(that.mCharacteristicUpdateNotificationDescriptorUUID) : that.mCharacteristicUpdateNotificationDescriptorUUID != null)
                                                                                                       return false;

        if (mPeerIdCharacteristicId != null ? !mPeerIdCharacteristicId.equals(that.mPeerIdCharacteristicId) : that.mPeerIdCharacteristicId != null) return false;
        if (mPlayfieldServiceUUID != null ? !mPlayfieldServiceUUID.equals(that.mPlayfieldServiceUUID) : that.mPlayfieldServiceUUID != null)             return false;
        if (mReadDataCharacteristicId != null ? !mReadDataCharacteristicId.equals(that.mReadDataCharacteristicId)               : that.mReadDataCharacteristicId != null) return false;
        if (mReadReadyCharacteristicId != null ? !mReadReadyCharacteristicId.equals(that.mReadReadyCharacteristicId)              : that.mReadReadyCharacteristicId != null) return false;
        // The last string comparison returns its own result directly instead of falling through to
        // return true.
        return mWriteDataCharacteristicId != null ? mWriteDataCharacteristicId.equals(that.mWriteDataCharacteristicId) : that.mWriteDataCharacteristicId == null;

    }

    /**
     * Builds a single-line description by joining field values with text from alternating
     * JsonHelp.decodeString and WrappedAddress.decodeString calls. Each string field is followed
     * by a single quote, and the whole text ends with a closing brace.
     */
    @Override
    public String toString()
    {
      // A null array prints as null through Arrays.toString, and null strings print as null
      // through concatenation, so this call never throws on null fields.
      return  JsonHelp.decodeString("") + mAdvertiseConnectable + WrappedAddress.decodeString("") +
              mAdvertiseIncludeDeviceName + JsonHelp.decodeString("") +
              mAdvertiseIncludeServiceUUID + WrappedAddress.decodeString("") +
              mAdvertiseIncludeTxPowerLevel + JsonHelp.decodeString("") + Arrays.toString(mAdvertiseManufacturerData) + WrappedAddress.decodeString("") +
              mAdvertiseManufacturerId + JsonHelp.decodeString("") + mAdvertiseMode + WrappedAddress.decodeString("") +
              mAdvertisePowerLevel + JsonHelp.decodeString("") + mAdvertiseScanResponseIncludeDeviceName + WrappedAddress.decodeString("") +
              mAdvertiseScanResponseIncludeServiceUUID + JsonHelp.decodeString("") + mAdvertiseScanResponseIncludeTxPowerLevel + WrappedAddress.decodeString("") +
              mAdvertiseTimeout + JsonHelp.decodeString("") + mAutoConnectToPeripheral + WrappedAddress.decodeString("") +
              mCharacteristicUpdateNotificationDescriptorUUID + '\'' + JsonHelp.decodeString("") + mConnectTimeout + WrappedAddress.decodeString("") +
              mConnectionPriority + JsonHelp.decodeString("") + mDisconnectTimeout + WrappedAddress.decodeString("") + mPeerIdCharacteristicId + '\'' + JsonHelp.decodeString("") +
                mPeerIdCharacteristicPermission + WrappedAddress.decodeString("")
              + mPeerIdCharacteristicProperty + JsonHelp.decodeString("") + mPlayfieldServiceUUID + '\'' + WrappedAddress.decodeString("") +
              mReadDataCharacteristicId + '\'' + JsonHelp.decodeString("") + mReadDataCharacteristicIdPermission + WrappedAddress.decodeString("") +
                mReadDataCharacteristicIdProperty + JsonHelp.decodeString("") + mReadReadyCharacteristicId + '\'' + WrappedAddress.decodeString("") +
                mReadReadyCharacteristicIdPermission + JsonHelp.decodeString("") +
                        mReadReadyCharacteristicIdProperty + WrappedAddress.decodeString("") + mScanMode + JsonHelp.decodeString("") +
              mScanReportDelay + WrappedAddress.decodeString("") + mScannedTimeout + JsonHelp.decodeString("") +
              mUnavailableTimeout + WrappedAddress.decodeString("") + mWriteDataCharacteristicId + '\'' +
                JsonHelp.decodeString("") + mWriteDataCharacteristicIdPermission + WrappedAddress.decodeString("") +
                mWriteDataCharacteristicIdProperty + JsonHelp.decodeString("") +
              mHeartbeatFrequencyMillis + WrappedAddress.decodeString("") + mWriteDelayMillis + '}';
    }

    /**
     * The scan accessors follow the same chaining pattern. Each stores the given value without
     * checking it against ScanSettings constants.
     */
    public BluetoothLESettings setScanCallbackType(int value)                       {this.mScanCallbackType = value; return this;}
    public int                 getScanCallbackType()                                                  {return mScanCallbackType;}

    /**
     * The default is MATCH_MODE_AGGRESSIVE from the constructor.
     */
    public BluetoothLESettings setScanMatchMode(int value)                           {this.mScanMatchMode = value; return this;}
    public int                 getScanMatchMode()                                    {return mScanMatchMode;}

    /**
     * The default is MATCH_NUM_MAX_ADVERTISEMENT from the constructor.
     */
    public BluetoothLESettings setScanNumOfMatches(int value)                       {this.mScanNumOfMatches = value; return this;}
    public int                 getScanNumOfMatches()                                 {return mScanNumOfMatches;}

    /**
     * The default is PHY_LE_ALL_SUPPORTED.
     */
    public BluetoothLESettings setScanPhy(int value)                                                {this.mScanPhy = value; return this;}
    public int                 getScanPhy()                                                       {return mScanPhy;}

    /**
     * Defaults to true in the constructor.
     */
    public BluetoothLESettings setScanLegacyMode(boolean value)                                     {this.mScanLegacyMode = value; return this;}
    public boolean             isScanLegacyMode()                                                   {return mScanLegacyMode;}

    /**
     * Decodes a string by XOR-ing its characters from the last one backwards, alternating between two keys.
     */
    public static String decodeString(String encoded)
    {
        // Reads the length first, so a null argument throws NullPointerException here. The output
        // array has the same length as the input.
        int length = encoded.length();
        char[] decoded = new char[length];
        // Works backward from the last character, so the key each character gets depends on its
        // distance from the end, not from the start. For length 4, indices 3 and 1 use the first
        // key and indices 2 and 0 use the second. For length 3, indices 2 and 0 use the first key
        // and index 1 uses the second.
        int index = length - 1;
        while (index >= 0)
        {
            // XOR with a small constant keeps the value within char range, and the cast narrows
            // the int result back to char. Since XOR undoes itself, running the output through
            // this method again restores the input.
            decoded[index] = (char) (encoded.charAt(index) ^ 0x73);
            int next = index - 1;
            // Reached when the index is 0, which happens only for odd lengths. The first character
            // then takes the first key and has no partner.
            if (next < 0) break;
            decoded[next] = (char) (encoded.charAt(next) ^ 0xa);
            // Steps back two positions, past both characters just handled.
            index = next - 1;
        }
        return new String(decoded);
    }

    /**
     * Returns its argument unchanged, the same reference, with null passed through as null.
     */
    public static String g(String s)
    {
        return s;
    }

    /**
     * Also an identity function: the argument comes back as the same reference, and nothing is
     * transformed.
     */
    public static String decode(String s)
    {
        return s;
    }

}
