package com.altazo.playfield.networkcore;

import javax.crypto.spec.SecretKeySpec;

/**
 * The AES key with which a route encrypts what it sends (see {@link PFNetwork#encryptData}).
 */
public final class PlayfieldEncryptionSettings {

    private final SecretKeySpec mKey;

    /**
     * @param key - an AES key of 16, 24 or 32 bytes.
     */
    public PlayfieldEncryptionSettings(byte[] key) {
        mKey = new SecretKeySpec(key, "AES");
    }

    SecretKeySpec getKey() {
        return mKey;
    }
}
