package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;

/**
 * Receives the messages registered with {@link PFMessenger#registerMessage(String, PFMessageListener)}.
 */
public interface PFMessageListener {
    void OnMessageReceived(String message, PFPortableData data, String fromPeerId);
}
