package com.altazo.playfield.networkcore;

/**
 * Receives the packets of a message stream registered with
 * {@link PFMessenger#registerMessageStream(String, PFMessageStreamListener)}, one call per packet.
 */
public interface PFMessageStreamListener {
    void OnMessageStreamReceived(String message, int packetIndex, int totalByteCount, byte[] bytes, String fromPeerId);
}
