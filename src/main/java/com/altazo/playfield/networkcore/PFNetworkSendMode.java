package com.altazo.playfield.networkcore;

/**
 * How data is sent to a peer. The ordinal travels in the first packet of a message stream.
 */
public enum PFNetworkSendMode {
    Reliable,
    Unreliable
}
