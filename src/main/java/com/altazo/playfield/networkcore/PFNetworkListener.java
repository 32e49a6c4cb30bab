package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.support.NetworkRoute;

/**
 * <p>
 * PFNetworkListener allows developers to monitor the state of the network: routes, peers, received data and streams.
 * </p>
 *
 */
public interface PFNetworkListener {

    /**
     * Called when a network is about to shut down.
     *
     * @param network - The network that's calling this method.
     */
    void networkWillShutdown(PFNetwork network);

    /**
     * @param networkRoute      - The NetworkRoute whose readiness changed.
     * @param didBecomeReady    – True if the route is ready.  False if it's no longer ready.
     */
    void networkRouteReady(NetworkRoute networkRoute, boolean didBecomeReady);

    /**
     * @param networkRoute          – The NetworkRoute instance.
     * @param isEnabled             - True if the route is enabled, false otherwise.
     */
    void networkRouteEnabled(NetworkRoute networkRoute, boolean isEnabled);

    /**
     * Called when a network connection initializes.
     *
     * @param networkRoute - The NetworkRoute that initialized.
     * @param success      - True if the NetworkRoute initialized successfully, false if it encountered errors.
     */
    void networkRouteInitialized(NetworkRoute networkRoute, boolean success);

    /**
     * Called when data has been received on one of the networks.  You should attempt to process the data received as quickly as possible to avoid timeouts on
     * either side of the call.
     *
     * @param network - The network the message was received on.
     * @param message - The data that was received by the client.
     * @param peerId  - The peer that sent the data.
     */
    void networkReceivedData(PFNetwork network, byte[] message, String peerId);

    /**
     * Called when the Network's data connection failed before the connection went live.
     *
     * @param peerId        - The peer whose connection failed.
     * @param disconnectMsg - An optional reason for the disconnect, or null if no reason was provided.
     */
    void networkConnectionAttemptFailed(String peerId, String disconnectMsg);

    /**
     * Notifies the listener that a peer's availability has changed. Applications can use this notification to alter the state of the UI.
     *
     * @param network      - The network that's calling this method.
     * @param peerId       - The peer that has changed availability.
     * @param isAvailable  – True if the peer is available, false otherwise.
     */
    void networkPeerChangedAvailability(PFNetwork network, String peerId, boolean isAvailable);

    /**
     * Notifies the listener that the state of a peer has changed on the specified network.
     *
     * @param network - The network that's calling this method.
     * @param peerId  - The peer whose state changed.
     * @param state   - The current state of the peer.
     */
    void networkPeerChangedState(PFNetwork network,
                                 String peerId,
                                 PFPeer.PFPeerState state);

    /**
     * Call when a network reconnect failed.
     *
     * @param peerId - The peerId that tried to reconnect but failed.
     */
    void networkReconnectFailed(String peerId);

    /**
     * Call when a peer wants to connect. If the listener returns false, then the connection will be rejected.
     *
     * @param network       - The network that's calling this method.
     * @param peer          - The peer that wants to connect.
     */
    boolean networkShouldAcceptConnection(PFNetwork network, String peer);

    /**
     * Call when a new network connection is about to be established. If the listener returns false, then the connection will be rejected.
     *
     * @param network         - The network that's calling this method.
     * @param networkRoute    - The NetworkRoute requesting an incoming connection.
     * @param socket          - The connection being requested.
     */
    boolean networkShouldAcceptTransportConnection(PFNetwork network,
                                                   NetworkRoute networkRoute,
                                                   Object socket);

    /**
     * Call when a network stream was stopped.
     *
     * @param incoming      - True if an incoming stream was stopped, false if an outgoing one was.
     * @param message       - The message the stream carries.
     * @param peer          - The peer at the other end of the stream.
     * @param mode          - The send mode.
     * @param currentPacket - The packet the stream stopped at.
     * @param total         - The stream's total: packets when sending, bytes when receiving.
     * @param success       - True if the stream completed, false otherwise.
     */
    void networkStreamStopped(boolean incoming,
                              String message,
                              PFPeer peer,
                              PFNetworkSendMode mode,
                              int currentPacket,
                              int total,
                              boolean success);

    /**
     * Call when a new network stream was started successfully.
     *
     * @param incoming      - True if an incoming stream was started, false if an outgoing one was.
     * @param message       - The message the stream carries.
     * @param peer          - The peer at the other end of the stream.
     * @param mode          - The send mode.
     * @param count         - The stream's total: packets when sending, bytes when receiving.
     */
    void networkStreamStarted(boolean incoming,
                              String message,
                              PFPeer peer,
                              PFNetworkSendMode mode,
                              int count);

    /**
     * Call when a network stream sent a data packet.
     *
     * @param incoming      - True if the packet belongs to an incoming stream, false if to an outgoing one.
     * @param message       - The message the stream carries.
     * @param peer          - The peer at the other end of the stream.
     * @param mode          - The send mode.
     * @param packet        - The packet's index in the stream.
     * @param acknowledged  - True if the packet was acknowledged.
     * @param resent        - True if the packet is sent, or asked for, again.
     */
    void networkStreamPacketUpdate(boolean incoming,
                                   String message,
                                   PFPeer peer,
                                   PFNetworkSendMode mode,
                                   int packet,
                                   boolean acknowledged,
                                   boolean resent);

    /**
     * Call when a network error occurs.
     * @param networkRoute – The route that encountered an error.
     * @param errorCode    - An error code.
     * @param errorMessage - A description of the error.
     */
    void networkRouteError(NetworkRoute networkRoute, int errorCode, String errorMessage);

    /**
     * Called when a Network instance has shut down.
     *
     * @param pfNetwork – The network instance that has just shut down.
     */
    void networkShutdown(PFNetwork pfNetwork);
}
