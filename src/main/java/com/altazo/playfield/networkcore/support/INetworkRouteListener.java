package com.altazo.playfield.networkcore.support;

import com.altazo.playfield.networkcore.PFPeer;

/**
 * Hears what a {@link NetworkRoute} reports (its state, its peers and the data they send).
 */
public interface INetworkRouteListener {

    void routeInitialized(NetworkRoute route, boolean success);

    void routeEnabled(NetworkRoute route, boolean isEnabled);

    void routeReady(NetworkRoute route, boolean isReady);

    void routePeerChangedState(NetworkRoute route, String peerId, PFPeer.PFPeerState state);

    void routePeerChangedAvailability(NetworkRoute route, String peerId, boolean isAvailable);

    void routeConnectionAttemptFailed(NetworkRoute route, String peerId, String reason);

    /**
     * @return true to accept the peer's request to connect.
     */
    boolean routeShouldAcceptConnection(NetworkRoute route, String peerId);

    void routeReceivedData(NetworkRoute route, String peerId, byte[] data);
}
