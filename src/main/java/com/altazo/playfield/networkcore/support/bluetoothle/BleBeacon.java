/*
 * Turns raw BLE advertisement bytes into a beacon value object and estimates the distance to the
 * beacon. fromScanData tests the bytes against fixed header patterns in a set order and fills in
 * only the fields whose bytes are present. The recognised types are iBeacon, Eddystone frames at
 * two header offsets, and two encrypted formats that go to a subclass. The distance estimate comes
 * from txPower and RSSI. getAccuracy and getProximity compute it once and then cache it. equals
 * and hashCode compare only identity fields, so the same beacon heard at different signal
 * strengths compares equal.
 */
package com.altazo.playfield.networkcore.support.bluetoothle;

import com.altazo.playfield.networkcore.support.DataReader;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.helpers.LogCat;

public class BleBeacon
{
    private static final String TAG = "";
    /**
     * These are the values calculateProximity returns, ordered from nearest to farthest, with 0
     * meaning the distance could not be estimated.
     */
    public static final int PROXIMITY_IMMEDIATE = 1;
    public static final int PROXIMITY_NEAR = 2;
    public static final int PROXIMITY_FAR = 3;
    public static final int PROXIMITY_UNKNOWN = 0;
    /*
    Array of URL schemes that Eddystone uses
     */
    private static final String[] eddystonUrlSchemes = {DataReader.unscramble(""),
    AltazoTypeToken.decodeString(""),
    DataReader.unscramble(""),
    AltazoTypeToken.decodeString("")};
    /*
    Array of URL extensions that the Eddystone protocol uses
     */
    private static final String[] eddystoneUrlExtensions = {DataReader.unscramble(""),
    AltazoTypeToken.decodeString(""),
    DataReader.unscramble(""),
    AltazoTypeToken.decodeString(""),
    DataReader.unscramble(""),
    AltazoTypeToken.decodeString(""),
    DataReader.unscramble(""),
    AltazoTypeToken.decodeString(""),
    DataReader.unscramble(""),
    AltazoTypeToken.decodeString(""),
    DataReader.unscramble(""),
    AltazoTypeToken.decodeString(""),
    DataReader.unscramble(""),
    AltazoTypeToken.decodeString("")};

    /*
    Estimates the distance to the beacon from its calibrated tx power and the received signal strength.
     */
    protected static double calculateAccuracy(int txPower, double rssi) {
        // Either reading at zero means no usable estimate. The -1.0 result is then mapped to
        // PROXIMITY_UNKNOWN by calculateProximity.
        if (rssi == 0 || txPower == 0)
            return -1.0;

        // Both values are normally negative dBm, so the ratio is positive. With txPower -59 and
        // rssi -30 the ratio is about 0.508, and 0.508^10 gives about 0.0012.
        double reductionFactor = rssi / txPower;
        if (reductionFactor < 1) {
            return Math.pow(reductionFactor, 10);
        }

        // With equal readings, such as -59 and -59, the ratio is 1 and the result is 0.89976 +
        // 0.111, about 1.01.
        return (0.89976) * Math.pow(reductionFactor, 7.7095) + 0.111;
    }

    /**
     * Accuracy 0.0012 gives IMMEDIATE, 1.01 gives NEAR, 4.0 is still NEAR, and any value above 4
     * gives FAR.
     */
    protected static int calculateProximity(double accuracy) {

        if (accuracy < 0)
            return PROXIMITY_UNKNOWN;

        if (accuracy < 0.5)
            return PROXIMITY_IMMEDIATE;

        if (accuracy <= 4)
            return PROXIMITY_NEAR;

        //  If accuracy > 4, return "far"
        return PROXIMITY_FAR;
    }

    private static final char[] hexArray = "0123456789abcdef".toCharArray();

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. For example, 0xAB gives v
     * 171, 171>>>4 = 10 gives 'a', and 171&0x0F = 11 gives 'b'.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }

    /**
     * A code that indexes the extension table is replaced by that entry. Any other byte, including
     * negative ones from 0x80 upward, is appended as a single character of its unsigned value.
     */
    private static void appendUrlEnding(StringBuilder builder, byte code) {
        if (code >= 0 && code < eddystoneUrlExtensions.length) {
            builder.append(eddystoneUrlExtensions[code]);
        } else {
            builder.append((char)(code & 0xff));
        }
    }

    /**
     * Tries each header pattern in order and keeps the first match. It returns null for short
     * input, for the explicitly ignored header, for unrecognised bytes, and for Eddystone headers
     * with an unknown frame type.
     */
    public static BleBeacon fromScanData(byte[] scanData, int rssi) {
        // Every branch below reads up to index 3 without checking, and most read index 8, so
        // anything shorter is rejected up front.
        if (scanData == null || scanData.length < 8)
            return null;

        BleBeacon beacon = null;

        // Checking length > 8 first keeps the read of index 8 in bounds. Each field below is then
        // filled only if its bytes exist, so a short packet yields a beacon with default zero
        // values.
        if (scanData.length > 8 && (scanData[5] & 0xff) == 0x4c && (scanData[6] & 0xff) == 0x00 && (scanData[7] & 0xff) == 0x02 && (scanData[8] & 0xff) == 0x15) {
            /*
            iBeacon advertising packet
             */
            beacon = new BleBeacon(BleBeaconType.IBEACON, rssi);

            if (scanData.length > 28) {
                // Big-endian 16-bit values: bytes 0x01 and 0x02 at 25 and 26 give 1*256 + 2 = 258.
                beacon.major = (scanData[25] & 0xff)*256 + (scanData[26] & 0xff);
                beacon.minor = (scanData[27] & 0xff)*256 + (scanData[28] & 0xff);
            }

            if (scanData.length > 29) {
                // The byte is sign-extended, so 0xC5 is stored as -59, matching the negative rssi
                // that calculateAccuracy expects.
                beacon.txPower = scanData[29];
            }

            if (scanData.length > 25) {
                byte[] uuidBytes = new byte[16];
                System.arraycopy(scanData, 9, uuidBytes, 0, 16);
                // The 16 bytes at 9..24 give 32 hex digits, which are split into 8-4-4-4-12 groups
                // joined by separators.
                String hex = bytesToHex(uuidBytes);
                // 8-4-4-4-12.
                String proximityUUID = new StringBuilder().insert(0,hex.substring(0,8)).append(DataReader.unscramble("")).append(hex.substring(8,12)).append(AltazoTypeToken.decodeString("")).append(hex.substring(12,16)).append(DataReader.unscramble("")).append(hex.substring(16,20)).append(AltazoTypeToken.decodeString("")).append(hex.substring(20,32)).toString();
                beacon.proximityUuid = proximityUUID;
            }

        } else if (scanData.length > 8 && (scanData[5] & 0xff) == 0x2d && (scanData[6] & 0xff) == 0x24 && (scanData[7] & 0xff) == 0xbf && (scanData[8] & 0xff) == 0x16) {
            /*
            Unsupported packet type; ignored.
             */
            return null;
        } else if (scanData.length > 11 && (scanData[8] & 0xff) == 0x16 && (scanData[9] & 0xff) == 0xaa && (scanData[10] & 0xff) == 0xfe) {
            /*
            Eddystone standard advertising data

            UID Frame Type	                    0x00
            URL Frame Type	                    0x10
            TLM Frame Type	                    0x20
            EID Frame Type	                    0x30
             */
            if ((scanData[11] & 0xff) == 0x00) {
                // In this layout the frame type is at index 11 and the frame body starts at 12
                // with the tx power byte.
                beacon = new BleBeacon(BleBeaconType.EDDYSTONE_UID, rssi);

                if (scanData.length > 12) {
                    beacon.txPower = scanData[12];
                }

                // The namespace is the 10 bytes at 13..22, giving 20 hex digits. The instance
                // below is the 6 bytes at 23..28, giving 12 hex digits.
                if (scanData.length >= 23) {
                    byte[] bytes = new byte[10];
                    System.arraycopy(scanData, 13, bytes, 0, 10);
                    beacon.namespace = bytesToHex(bytes);
                }

                if (scanData.length >= 29) {
                    byte[] bytes = new byte[6];
                    System.arraycopy(scanData, 23, bytes, 0, 6);
                    beacon.instance = bytesToHex(bytes);
                }
            }
            else if ((scanData[11] & 0xff) == 0x10) {

                beacon = new BleBeacon(BleBeaconType.EDDYSTONE_URL, rssi);

                if (scanData.length > 12) {
                    beacon.txPower = scanData[12];
                }

                // The scheme byte must be a valid table index, and negative bytes are rejected.
                // The length check leaves at least one byte after it to serve as the URL ending.
                if (scanData.length > 14 && scanData[13] >= 0 && scanData[13] < eddystonUrlSchemes.length) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(eddystonUrlSchemes[scanData[13]]);
                    // Stops before the last byte, which appendUrlEnding handles so that a trailing
                    // extension code expands to its text.
                    for (int i = 14; i < scanData.length - 1; i++) {
                        builder.append((char)(scanData[i] & 0xff));
                    }
                    appendUrlEnding(builder, scanData[scanData.length - 1]);
                    beacon.url = builder.toString();
                }
            }
            else if ((scanData[11] & 0xff) == 0x20) {
                /*
                Telemetry frame
                 */
                beacon = new BleBeacon(BleBeaconType.EDDYSTONE_TLM, rssi);

                if (scanData.length > 12) {
                    beacon.txPower = scanData[12];
                }
            }
            else if ((scanData[11] & 0xff) == 0x30) {
                /*
                EID frame
                 */
                beacon = new BleBeacon(BleBeaconType.EDDYSTONE_EID, rssi);

                if (scanData.length > 12) {
                    beacon.txPower = scanData[12];
                }
            }
        } else if (scanData.length > 8 && (scanData[5] & 0xff) == 0x16 && (scanData[6] & 0xff) == 0xaa && (scanData[7] & 0xff) == 0xfe) {
            // The same frames with the header three bytes earlier, so every offset is shifted down
            // by three compared with the branch above.
            if ((scanData[8] & 0xff) == 0x00) {
                beacon = new BleBeacon(BleBeaconType.EDDYSTONE_UID, rssi);

                if (scanData.length > 9) {
                    beacon.txPower = scanData[9];
                }

                if (scanData.length >= 20) {
                    byte[] bytes = new byte[10];
                    System.arraycopy(scanData, 10, bytes, 0, 10);
                    beacon.namespace = bytesToHex(bytes);
                }

                if (scanData.length >= 26) {
                    byte[] bytes = new byte[6];
                    System.arraycopy(scanData, 20, bytes, 0, 6);
                    beacon.instance = bytesToHex(bytes);
                }
            }
            else if ((scanData[8] & 0xff) == 0x10) {

                beacon = new BleBeacon(BleBeaconType.EDDYSTONE_URL, rssi);

                if (scanData.length > 9) {
                    beacon.txPower = scanData[9];
                }

                // The scheme is at 10, the body runs from 11 up to the second-to-last byte, and
                // the last byte is the ending.
                if (scanData.length > 11 && scanData[10] >= 0 && scanData[10] < eddystonUrlSchemes.length) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(eddystonUrlSchemes[scanData[10]]);
                    for (int i = 11; i < scanData.length - 1; i++) {
                        builder.append((char)(scanData[i] & 0xff));
                    }
                    appendUrlEnding(builder, scanData[scanData.length - 1]);
                    beacon.url = builder.toString();
                }
            }
            else if ((scanData[8] & 0xff) == 0x20) {
            /*
            Telemetry frame
            */
                beacon = new BleBeacon(BleBeaconType.EDDYSTONE_TLM, rssi);

                if (scanData.length > 9) {
                    beacon.txPower = scanData[9];
                }

            }
            else if ((scanData[8] & 0xff) == 0x30) {
                /*
                EID frame
                 */
                beacon = new BleBeacon(BleBeaconType.EDDYSTONE_EID, rssi);

                if (scanData.length > 9) {
                    beacon.txPower = scanData[9];
                }
            }
        } else if ((scanData[0] & 0xff) == 0x1e && (scanData[1] & 0xff) == 0xff && (scanData[2] & 0xff) == 0x00 && (scanData[3] & 0xff) == 0x05) {
            /*
            Wiliot V1
            The payload after the first two bytes is encrypted.
             */

            byte[] bytes = new byte[scanData.length - 2];
            // Drops the two leading bytes and hands the rest to the subclass. The flag marks the
            // beacon so isEncrypted reports that the payload must be decrypted first.
            System.arraycopy(scanData, 2, bytes, 0, scanData.length - 2);
            beacon = new WiliotBeacon(BleBeaconType.WILIOT_V1, rssi, bytes);
            beacon.requiresDecryption = true;
        } else if ((scanData[0] & 0xff) == 0x1e && (scanData[1] & 0xff) == 0x16 && (scanData[2] & 0xff) == 0xaf && (scanData[3] & 0xff) == 0xfd) {
            /*
            Wiliot V2
            The payload after the first two bytes is encrypted.
             */
            byte[] bytes = new byte[scanData.length - 2];
            System.arraycopy(scanData, 2, bytes, 0, scanData.length - 2);
            beacon = new WiliotBeacon(BleBeaconType.WILIOT_V2, rssi, bytes);
            beacon.requiresDecryption = true;
        } else {
            // Unmatched advertisements are logged as hex and produce null.
            LogCat.d(TAG, new StringBuilder()
                    .insert(0, DataReader.unscramble(""))
                    .append(bytesToHex(scanData)).toString());
        }



        return beacon;
    }

    /**
     * These identity fields, together with major, minor and proximityUuid, are the only ones
     * equals and hashCode use.
     */
    protected BleBeaconType type;
    protected String url;
    protected String namespace;
    protected String instance;
    protected boolean requiresDecryption;

    /**
     * Also copies the cached accuracy and proximity, so the copy keeps the original's estimate
     * instead of computing a new one.
     */
    public BleBeacon(BleBeacon beacon) {
        accuracy = beacon.accuracy;
        major = beacon.major;
        minor = beacon.minor;
        proximity = beacon.proximity;
        proximityUuid = beacon.proximityUuid;
        rssi = beacon.rssi;
        runningAverageRssi = beacon.runningAverageRssi;
        txPower = beacon.txPower;
        type = beacon.type;
        url = beacon.url;
        namespace = beacon.namespace;
        instance = beacon.instance;
        requiresDecryption = beacon.requiresDecryption;
    }

    /**
     * Protected because instances come from fromScanData or subclasses. Fields not set here stay
     * at their defaults until parsing fills them.
     */
    protected BleBeacon(BleBeaconType type, int rssi) {
        this.type = type;
        this.rssi = rssi;
        this.requiresDecryption = false;
    }

    protected int major;
    protected int minor;
    protected String proximityUuid;

    protected int rssi;
    /**
     * Null until set elsewhere. When present, getAccuracy prefers it over the single rssi reading.
     */
    protected Double runningAverageRssi = null;
    protected int txPower;
    protected Integer proximity;
    protected Double accuracy;

    /**
     * The first call computes the value and caches it. Later changes to rssi or runningAverageRssi
     * have no effect unless accuracy is set back to null.
     */
    public double getAccuracy() {
        if (accuracy == null) {
            accuracy = calculateAccuracy(txPower, ((runningAverageRssi != null) ? runningAverageRssi : rssi));
        }
        return accuracy;
    }

    public String getInstance() {
        return instance;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * Built on getAccuracy, so it shares that cache. It must also be cleared for a fresh result.
     */
    public int getProximity() {
        if (proximity == null) {
            proximity = calculateProximity(getAccuracy());
        }
        return proximity;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public int getRssi() {
        return rssi;
    }

    public int getTxPower() {
        return txPower;
    }

    public BleBeaconType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Leaves out rssi, txPower, accuracy and proximity to stay consistent with equals, so
        // signal readings do not change a beacon's hash.
        int result = 0;
        result = 31 * result + major;
        result = 31 * result + minor;
        result = 31 * result + (proximityUuid != null ? proximityUuid.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (namespace != null ? namespace.hashCode() : 0);
        result = 31 * result + (instance != null ? instance.hashCode() : 0);
        result = 31 * result + (requiresDecryption ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The getClass comparison means a subclass instance never equals a plain BleBeacon, even
        // when all compared fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BleBeacon that = (BleBeacon) obj;

        if (type != that.type) {
            return false;
        }

        if (major != that.major) {
            return false;
        }

        if (minor != that.minor) {
            return false;
        }

        if (requiresDecryption != that.requiresDecryption) {
            return false;
        }

        if (proximityUuid != null ? !proximityUuid.equals(that.proximityUuid) : that.proximityUuid != null) {
            return false;
        }

        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }

        if (namespace != null ? !namespace.equals(that.namespace) : that.namespace != null) {
            return false;
        }

        if (instance != null ? !instance.equals(that.instance) : that.instance != null) {
            return false;
        }

        return true;
    }

    /**
     * Only the two encrypted formats in fromScanData set this flag. Every other beacon keeps false
     * from the constructor.
     */
    public boolean isEncrypted() {
        return requiresDecryption;
    }
}
