package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.support.NetworkRoute;

/**
 * A peer on the network and the route through which it is reached while it is connected.
 */
public class PFPeer {

    public enum PFPeerState {
        Disconnected,
        ConnectPending,
        Connected
    }

    private final String mID;
    private volatile NetworkRoute mAssociatedNetworkRoute;

    public PFPeer(String id) {
        mID = id;
    }

    public String getID() {
        return mID;
    }

    public boolean hasAssociatedRoute() {
        return mAssociatedNetworkRoute != null;
    }

    public NetworkRoute getAssociatedNetworkRoute() {
        return mAssociatedNetworkRoute;
    }

    void setAssociatedNetworkRoute(NetworkRoute route) {
        mAssociatedNetworkRoute = route;
    }
}
