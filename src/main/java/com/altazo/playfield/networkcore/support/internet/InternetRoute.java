/*
 * Carries peer-to-peer traffic over a TCP socket to a relay server, keeping one route instance per
 * system id. The public calls (connect, disconnect, send, sendToAll) put a peer-level type byte
 * and optional bytes into a PFPortableData payload. sendRelayMessage then frames that payload with
 * an MT_DATA header naming the target peers and writes it through the RelayServerThread. The
 * worker thread connects, identifies itself and reads frames in a loop: availability and departure
 * notices update the peer lists at once, while data payloads are posted to the main handler and
 * queued in mQueuedEvents until tick drains them in processEvents. startup stores the app id,
 * display name and mode that the worker sends on connect, and setEnabled(true) opens the server
 * link that setEnabled(false) and shutdown close.
 */
package com.altazo.playfield.networkcore.support.internet;

import android.content.Context;
import android.os.Looper;

import com.altazo.playfield.Playfield;
import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.playfield.networkcore.PFLogListener;
import com.altazo.playfield.networkcore.PFMessageOutputStream;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkRoute;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.INetworkRouteListener;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.utils.AsyncRunner;
import com.altazo.utils.CancelableCallable;
import com.altazo.utils.RunningCancelableCallable;
import com.altazo.utils.ThreadPooler;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A network route that uses the Internet as its transport. Requires a relay server.
 */
public class InternetRoute extends NetworkRoute {
    /**
     * Relay-level frame types: the first byte of each frame exchanged with the relay server,
     * written in _sendRelayMessage and switched on in receivedRelayMessage.
     */
    private static final byte MT_AVAIL = 0;
    private static final byte MT_DISC = 1;
    private static final byte MT_DATA = 2;
    private static final byte MT_CHNGAVAIL = 3;
    /**
     * Peer-level types: the first item of the PFPortableData carried inside an MT_DATA frame, read
     * back with nextInt in processEvents.
     */
    private static final byte PT_CONNECT = 0;
    private static final byte PT_CONNECTRESPONSE = 1;
    private static final byte PT_DISC = 2;
    private static final byte PT_DATA = 3;
    /**
     * Created lazily by getInstance and keyed by system id, so repeated lookups for one id share a
     * route.
     */
    private static HashMap<String, InternetRoute> instances;
    private static final String PEER_INFO_DISPLAY_NAME_KEY = "";
    /**
     * Seconds; connect multiplies it by 1000 to get the delay in milliseconds before
     * checkPendingConnection runs. Set by startup or setConnectTimeout.
     */
    public float mConnectTimeout;
    public float mDisconnectTimeout;
    /**
     * Default 10, exposed through getReconnectTimeout and setReconnectTimeout.
     */
    public float mReconnectTimeout = 10.0f;
    /**
     * Peers the server reported as available through MT_AVAIL; emptied when this route becomes
     * unavailable or the server link ends, with an availability-false callback for each.
     */
    private List<String> mAvailablePeers = new LinkedList<>();
    /**
     * Peers with a finished handshake; send and sendToAll only reach these. peersWithState and
     * getConnectedPeers return this list itself, so callers see later changes.
     */
    private List<String> mConnectedPeers = new LinkedList<>();
    private Map<String, String> mPeerInfo = new TreeMap<>(); // map of systemId to the peer's display name
    /**
     * Peers sent a PT_CONNECT and still awaiting PT_CONNECTRESPONSE; an entry leaves on the
     * response or when checkPendingConnection times it out.
     */
    private List<String> mPendingConnections = new LinkedList<>();
    /**
     * Filled by receivedPayload and drained by processEvents; both hold the list's own lock.
     */
    private LinkedList<PFEvent> mQueuedEvents = new LinkedList<>();
    /**
     * Current server worker, or null when there is no link; replaced by connectToServer and
     * cleared by its onComplete callback, disconnectFromServer and the worker's cleanup runnable.
     */
    private RelayServerThread mServerThread;
    private String mServerHost = "";
    private int mServerPort = 9001;
    private Context mContext;

    /**
     * Starts unavailable; availability later changes only through setAvailable, which does nothing
     * until the route is enabled.
     */
    public InternetRoute(String systemId) {
        super(systemId, InternetRoute.class, 65535);
        available = false;
    }

    public static InternetRoute getInstance() {
        String systemId = AltazoException.decodeString("");
        return getInstance(systemId);
    }

    /**
     * The second null check also covers an id that is present but mapped to null, so the result is
     * never null.
     */
    public static InternetRoute getInstance(String systemId) {
        if (instances == null) {
            instances = new HashMap<>();
        }

        if (!instances.containsKey(systemId)) {
            InternetRoute newInstance = new InternetRoute(systemId);
            instances.put(systemId, newInstance);
        }

        InternetRoute result = instances.get(systemId);
        if (result == null) {
            result = new InternetRoute(systemId);
            instances.put(systemId, result);
        }
        return result;
    }

    /**
     * Establishes a connection with another peer on this network route. This will attempt to connect to a peer
     * and will also begin a timeout process.
     *
     * @param address The system ID of the peer to connect to.
     */
    @Override
    public void connect(final String address) {
        // A repeat connect to an address already pending is logged and dropped, so only one
        // timeout check is posted per outstanding attempt.
        if (mPendingConnections.contains(address)) {
            String format1 = AltazoBaseObject.xorDecode("");
            String message1 = MessageFormat.format(format1, address);
            logW(message1);
            return;
        }

        // The address is marked pending before the request goes out, so a fast PT_CONNECTRESPONSE
        // can match it. The delayed check fails the attempt if no response has removed it by then;
        // for example, mConnectTimeout 5.0 schedules the check 5000 ms later.
        mPendingConnections.add(address);

        // After the timeout period, check if the connection has completed
        Playfield.postDelayedOnMainHandler(() -> checkPendingConnection(address), (long) (mConnectTimeout * 1000.0f));

        String format2 = AltazoException.decodeString("");
        String message2 = MessageFormat.format(format2, address);
        logD(message2);

        // Send notification to peer
        PFPortableData payload = new PFPortableData();
        // A bare PT_CONNECT; the peer answers from its processEvents with PT_CONNECTRESPONSE
        // carrying its decision.
        payload.addItem(PT_CONNECT);
        sendRelayMessage(MT_DATA, address, payload.getBytes());
    }

    /**
     * Disconnects from a peer.
     *
     * @param address The system ID of the peer to disconnect from.
     */
    @Override
    public void disconnect(String address) {
        // Only connected peers get a PT_DISC; a pending attempt is left to its timeout.
        if (!mConnectedPeers.contains(address)) return;

        String format = AltazoBaseObject.xorDecode("");
        String message = MessageFormat.format(format, address);
        logD(message);

        // Send notification to peer
        PFPortableData payload = new PFPortableData();
        payload.addItem(PT_DISC);
        sendRelayMessage(MT_DATA, address, payload.getBytes());
        mConnectedPeers.remove(address);
        // The listener hears of the disconnect at once, without waiting for the peer to
        // acknowledge.
        if (mNetworkRouteListener != null)
            mNetworkRouteListener.routePeerChangedState(InternetRoute.this, address, PFPeer.PFPeerState.Disconnected);
    }


    /**
     * Disconnects from all peers.
     */
    @Override
    public void disconnectAll() {

        String format = AltazoException.decodeString("");
        logD(format);

        // Send notification to peers
        if (mServerThread != null && mServerThread.isConnected()) {
            PFPortableData payload = new PFPortableData();
            payload.addItem(PT_DISC);
            sendRelayMessage(MT_DATA, mConnectedPeers, payload.getBytes());
        }

        if (mNetworkRouteListener != null) {
            for (String peerId : mConnectedPeers) {
                mNetworkRouteListener.routePeerChangedState(InternetRoute.this, peerId, PFPeer.PFPeerState.Disconnected);
            }
        }

        mConnectedPeers.clear();
    }

    /**
     * Returns a display name for the peer. This may be anything the network route uses to ID the peer.
     *
     * @param systemId The system ID of the peer you want a display name for.
     * @return A display name.
     */
    @Override
    public String displayNameForPeer(String systemId) {
        // Returns null for a peer whose display name has not yet arrived in an MT_DATA or MT_AVAIL
        // frame.
        return mPeerInfo.get(systemId);
    }

    /**
     * Returns the type of this route as the PFNetworkRoute enum.
     */
    @Override
    public PFNetworkRoute getRouteID() {
        return PFNetworkRoute.Internet;
    }

    /**
     * Returns a list of systemIds for the peers in the given state.
     *
     * @param state The state of the peers you want to get.
     * @return A list of systemIds.
     */
    @Override
    public List<String> peersWithState(PFPeer.PFPeerState state) {
        // Only Connected and ConnectPending are tracked here; any other state logs a warning and
        // yields null.
        switch (state) {
            case Connected:
                return mConnectedPeers;
            case ConnectPending:
                return mPendingConnections;
            default:
                String format = AltazoBaseObject.xorDecode("");
                logW(format);
                return null;
        }
    }

    /**
     * Sends data to a peer.
     *
     * @param data        The data that will be sent.
     * @param destination The peer that you intend to send data to.
     * @return True on success; false otherwise.
     */
    @Override
    public boolean send(byte[] data, String destination, PFNetworkSendMode mode) {
        // A destination that has not completed the handshake is refused. A true result only means
        // the frame was handed to sendRelayMessage, which may still drop it.
        if (!mConnectedPeers.contains(destination)) {
            String format = AltazoException.decodeString("");
            String message = MessageFormat.format(format, destination);
            logW(message);
            return false;
        }

        if (mServerThread != null && mServerThread.isConnected()) {
            PFPortableData payload = new PFPortableData();
            payload.addItem(PT_DATA);
            payload.addItem(data);
            sendRelayMessage(MT_DATA, destination, payload.getBytes());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends data to all connected peers.
     *
     * @param data The data to send.
     * @return The number of peers successfully sent to.
     */
    @Override
    public int sendToAll(byte[] data, PFNetworkSendMode mode) {
        // Sends one frame addressed to all connected peers and returns their count; the server
        // link is checked later in _sendRelayMessage, and a frame dropped there does not change
        // the returned count.
        if (mConnectedPeers.size() > 0) {
            String format = AltazoBaseObject.xorDecode("");
            String message = MessageFormat.format(format, mConnectedPeers);
            logI(message);
            PFPortableData payload = new PFPortableData();
            payload.addItem(PT_DATA);
            payload.addItem(data);
            sendRelayMessage(MT_DATA, mConnectedPeers, payload.getBytes());
            return mConnectedPeers.size();
        } else {
            return 0;
        }
    }

    /**
     * Shuts down this network route.
     */
    @Override
    public void shutdown() {
        // setAvailable runs before setEnabled(false) because setAvailable returns early once the
        // route is disabled; this order lets available peers be reported gone and the server be
        // told of the change.
        if (isInitialized()) {
            setAvailable(false);
            setEnabled(false);
            mPeerInfo.clear();
            mAvailablePeers.clear();
            mConnectedPeers.clear();
            mPendingConnections.clear();
            String format = AltazoException.decodeString("");
            logD(format);
        }
        // The initialized update is sent even when the route was never started, and the listener
        // is dropped only after all callbacks above have been made.
        sendInitializedUpdate(false);
        mNetworkRouteListener = null;
    }

    /**
     * Starts up this network route and starts sending notifications through the listener.
     */
    @Override
    public boolean startup(Context context, String appId, String displayName, float connectTimeout, float disconnectTimeout, PFNetwork.PFNetworkMode mode,
                           INetworkRouteListener listener) {
        String format;
        // Only the first startup stores its arguments and replaces the peer collections with fresh
        // ArrayLists; a later call keeps the earlier settings but still sends the initialized
        // update.
        if (!isInitialized()) {
            format = AltazoException.decodeString("");
            logD(format);

            this.mAppId = appId;
            this.mDisplayName = displayName;
            this.mMode = mode;
            mConnectTimeout = connectTimeout;
            mDisconnectTimeout = disconnectTimeout;
            mPeerInfo = new TreeMap<>();
            mAvailablePeers = new ArrayList<>();
            mConnectedPeers = new ArrayList<>();
            mPendingConnections = new ArrayList<>();
            mNetworkRouteListener = listener;
            mContext = context;
        }
        sendInitializedUpdate(true);
        return isInitialized();
    }

    /**
     * A polling method that should be called routinely to tick this network route.
     */
    @Override
    public void tick() {
        // Connect requests, responses, disconnects and data from peers reach the listener only
        // here, so they are delayed by however often tick is called.
        processEvents();
    }

    /**
     * Initialize a connection to the relay server
     */
    private void connectToServer() {
        // Cancelling any existing worker first keeps a single socket per route; the onComplete
        // callback clears mServerThread when the worker's call returns.
        if (mServerThread != null) mServerThread.cancel();
        AsyncRunner.ErrorCallback<Void> callback = new AsyncRunner.ErrorCallback<Void>() {
            @Override
            public void onError(Throwable e) {
                LogCat.e(TAG, AltazoEndpoints.decodeString(""), e);
            }

            @Override
            public void onComplete(Void result) {
                mServerThread = null;
            }
        };
        mServerThread = new RelayServerThread();
        boolean started = AsyncRunner.execute(mServerThread, callback, ThreadPooler.getInstance().getThreadPoolExecutor());
        // If the executor refuses the task, the new worker is cancelled and dropped, leaving the
        // route with no server link.
        if (!started) {
            LogCat.e(TAG, AltazoBaseObject.xorDecode(""));
            if (mServerThread != null) mServerThread.cancel();
            mServerThread = null;
        }
    }

    /**
     * Disconnect from the relay server
     */
    private void disconnectFromServer() {
        // cancel closes the socket, which ends the blocked read in the worker; because cancel also
        // sets mmShouldExit, the worker's exit path does not reconnect.
        if (mServerThread != null) mServerThread.cancel();
        mServerThread = null;
    }


    /**
     * Get the list of peers with which this route has established connections
     *
     * @return List of system ids
     */
    public List<String> getConnectedPeers() {
        return mConnectedPeers;
    }

    /**
     * Gets the IP (or hostname) of the relay server
     */
    public String getServerHost() {
        return mServerHost;
    }

    /**
     * Sets the IP (or hostname) of the relay server to which to connect
     */
    public void setServerHost(String serverHost) {
        this.mServerHost = serverHost;
    }

    /**
     * Get the port on which to connect to the relay server
     *
     * @return Integer port
     */
    public int getServerPort() {
        return mServerPort;
    }

    /**
     * Set a alternate port on which to connect to the relay server. Default is 9001.
     *
     * @param serverPort Integer port
     */
    public void setServerPort(int serverPort) {
        this.mServerPort = serverPort;
    }

    /**
     * Checks if a connection is still underway. If the connection is still pending, it fails.
     *
     * @param peer Peer to check
     */
    public void checkPendingConnection(String peer) {
        // Run from the delayed post in connect. If a response already removed the peer from the
        // pending list, nothing happens; otherwise the peer is dropped and reported as a failed
        // attempt.
        String format = AltazoException.decodeString("");
        String message = MessageFormat.format(format, peer);
        logD(message);

        if (mPendingConnections.contains(peer)) {
            String format1 = AltazoBaseObject.xorDecode("");
            String message1 = MessageFormat.format(format1, peer);
            logD(message1);
            mPendingConnections.remove(peer);
            String reason = AltazoException.decodeString("");
            if (mNetworkRouteListener != null)
                mNetworkRouteListener.routeConnectionAttemptFailed(this, peer, reason);
        }
    }

    /**
     * The lock is held for the whole drain, including listener callbacks, so a receivedPayload
     * arriving meanwhile waits and its event lands in the next tick. Each payload's first item is
     * the PT_ type, read with nextInt.
     */
    void processEvents() {
        synchronized (mQueuedEvents) {
            for (PFEvent event : mQueuedEvents) {
                String from = event.from;
                // An event without a payload is logged and skipped, and it is still removed by the
                // clear at the end.
                if (event.payload == null) {
                    String format = AltazoBaseObject.xorDecode("");
                    String message = format + event.from;
                    logE(message);
                    continue;
                }
                PFPortableData payload = event.payload;
                int type = payload.nextInt();
                String format1 = AltazoException.decodeString("");
                String message1 = format1 + type;
                logD(message1);

                switch (type) {
                    case PT_CONNECT:

                        // A peer that is already connected is accepted again
                        boolean accept = false;
                        // An already connected peer gets a positive response without asking the
                        // listener and without a second Connected callback.
                        if (mConnectedPeers.contains(from)) {
                            accept = true;
                        } else {
                            // Get response from listener
                            if (mNetworkRouteListener != null)
                                accept = mNetworkRouteListener.routeShouldAcceptConnection(this, from);
                            // With no listener, accept stays false, so every new request is
                            // refused.
                            if (accept) {
                                if (!mConnectedPeers.contains(from)) mConnectedPeers.add(from);
                                if (mNetworkRouteListener != null)
                                    mNetworkRouteListener.routePeerChangedState(InternetRoute.this, from, PFPeer.PFPeerState.Connected);
                            }
                        }

                        // Send response to peer
                        String format2 = AltazoBaseObject.xorDecode("");
                        // The response carries the accept flag as its second item; the requester
                        // reads it with nextInt and treats a value above 0 as accepted.
                        String message2 = format2 + from + AltazoException.decodeString("") + accept;
                        logD(message2);
                        PFPortableData responsePayload = new PFPortableData();
                        responsePayload.addItem(PT_CONNECTRESPONSE);
                        responsePayload.addItem(accept);
                        sendRelayMessage(MT_DATA, from, responsePayload.getBytes());
                        break;
                    case PT_CONNECTRESPONSE:
                        // A response counts only while the address is still pending, so a late
                        // acceptance after checkPendingConnection has failed the attempt is
                        // ignored.
                        if (mPendingConnections.remove(from)) {
                            // This is a valid connectresponse
                            boolean connected = payload.nextInt() > 0;
                            String format3 = AltazoBaseObject.xorDecode("");
                            String message3 = format3 + connected + AltazoException.decodeString("") + from;
                            logD(message3);

                            if (connected) {
                                if (!mConnectedPeers.contains(from)) mConnectedPeers.add(from);
                                if (mNetworkRouteListener != null)
                                    mNetworkRouteListener.routePeerChangedState(InternetRoute.this, from, PFPeer.PFPeerState.Connected);
                            } else {
                                if (mNetworkRouteListener != null)
                                    mNetworkRouteListener.routeConnectionAttemptFailed(this, from, AltazoBaseObject.xorDecode(""));
                            }
                        }
                        // else this is not a valid connectresponse
                        break;
                    // Only a peer that was connected triggers a Disconnected callback; a pending
                    // attempt to the same peer is left alone.
                    case PT_DISC:
                        String format4 = AltazoException.decodeString("");
                        String message4 = format4 + from;
                        logD(message4);
                        // Remove disconnected peer
                        if (mConnectedPeers.remove(from)) {
                            if (mNetworkRouteListener != null)
                                mNetworkRouteListener.routePeerChangedState(InternetRoute.this, from, PFPeer.PFPeerState.Disconnected);
                        }
                        break;
                    case PT_DATA:
                        // The second item is the raw byte array placed there by send or sendToAll.
                        byte[] data = (byte[]) payload.nextItem();
                        if (mNetworkRouteListener != null)
                            mNetworkRouteListener.routeReceivedData(this, from, data);
                        break;
                    default:
                        String format5 = AltazoBaseObject.xorDecode("");
                        String message5 = MessageFormat.format(format5, type);
                        logW(message5);
                }
            }
            mQueuedEvents.clear();
        }
    }

    /**
     * Builds an Internet route message with the given data and sends to then given peers
     *
     * @param msgType  The type of message identifier to send
     * @param target The peers or peer to send to
     * @param data   The data to send
     */
    private void sendRelayMessage(final byte msgType, final Object target, final byte[] data) {
        // Android forbids network I/O on the main thread, so calls from the main thread move the
        // socket write onto AsyncRunner while calls from other threads write inline.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            CancelableCallable<Void> runnable = new CancelableCallable<Void>() {
                @Override
                public Void call() throws Exception {
                    _sendRelayMessage(msgType, target, data);
                    return null;
                }
            };
            AsyncRunner.execute(runnable, null);
        } else {
            _sendRelayMessage(msgType, target, data);
        }
    }


    /**
     * Builds an Internet route message with the given data and sends to then given peers
     *
     * @param msgType  The type of message identifier to send
     * @param peer The peers or peer to send to
     * @param data   The data to send
     */
    private void _sendRelayMessage(byte msgType, Object peer, byte[] data) {

        // With no connected worker the frame is logged and dropped; callers learn nothing of this.
        if (mServerThread == null || !mServerThread.isConnected()) {
            String s = AltazoBaseObject.xorDecode("");
            logW(s);
            return;
        }
        // The size is only the starting buffer capacity; a null data array, as sent for
        // MT_CHNGAVAIL, falls back to 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data == null ? 100 : data.length);
        DataOutputStream dos = new DataOutputStream(baos);

        // The target is either one id or a list of ids. For MT_CHNGAVAIL the target is null, which
        // yields a null list that that branch never reads.
        List<String> peers = peer instanceof String ? new LinkedList<String>() : (List<String>) peer;
        if (peer instanceof String) peers.add((String) peer);

        try {
            logD(AltazoException.decodeString("") + msgType);
            switch (msgType) {
                // Frame layout: type byte, peer count byte, each peer as a length byte plus its
                // bytes, the sender's id and display name when encrypted, then a 16-bit data
                // length and the data. For example, peer ids of 2 and 3 bytes with 3 data bytes in
                // plain mode give 1+1+3+4+2+3 = 14 bytes. writeByte keeps only the low 8 bits, so
                // a count or length of 256 is written as 0.
                case MT_DATA:
                    dos.writeByte(MT_DATA);
                    dos.writeByte(peers.size());
                    for (String p : peers) {
                        byte[] bytes = p.getBytes("");
                        dos.writeByte(bytes.length);
                        dos.write(bytes);
                    }
                    if (isEncrypted()) {
                        byte[] name = getSystemId().getBytes("");
                        byte[] displayName = mDisplayName.getBytes("");
                        dos.writeByte(name.length);
                        dos.write(name);
                        dos.writeByte(displayName.length);
                        dos.write(displayName);
                    }
                    dos.writeShort(data.length);
                    dos.write(data);
                    break;
                // Two bytes: the type and 1 or 0 for availability, read when the frame is built;
                // when the send was moved off the main thread that may be after the call that
                // queued it.
                case MT_CHNGAVAIL:
                    dos.writeByte(MT_CHNGAVAIL);
                    dos.writeByte(isAvailable() ? 1 : 0);
                    break;
                // MT_AVAIL and MT_DISC only come from the server; asking to send them logs a
                // warning, and the still-empty buffer is then passed to write.
                case MT_AVAIL:
                case MT_DISC:
                default:
                    logW(AltazoBaseObject.xorDecode("") + msgType);
                    break;
            }
            // write encrypts the whole frame when the route is encrypted, so the per-frame layout
            // above is what the server sees after decryption.
            mServerThread.write(baos.toByteArray());
        } catch (Exception e) {
            logE(AltazoException.decodeString(""), e);
        }
    }

    public void setAvailable(boolean available) {
        // Availability changes are ignored while the route is disabled. Going unavailable reports
        // each known available peer as unavailable and forgets them, but connected peers stay
        // connected. Either change is sent to the server as MT_CHNGAVAIL when a link exists.
        if (!isEnabled()) return;
        // Set state of the network route
        if (available != isAvailable()) {
            this.available = available;
            if (this.available) {
                logD(AltazoBaseObject.xorDecode(""));
            } else {
                String s = AltazoException.decodeString("");
                logD(s);
                for (String p : mAvailablePeers) {
                    if (mNetworkRouteListener != null)
                        mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, p, false);
                }
                mAvailablePeers.clear();
            }
            if (mServerThread != null && mServerThread.isConnected())
                sendRelayMessage(MT_CHNGAVAIL, null, null);
        }
    }

    /**
     * Replaces the listener without starting or stopping anything.
     */
    void setDelegate(INetworkRouteListener listener) {
        mNetworkRouteListener = listener;
    }

    public void setEnabled(boolean enabled) {
        // On disable, peers are disconnected while the server link still exists so their PT_DISC
        // frames can go out; availability is dropped before sendEnabledUpdate because setAvailable
        // returns early once the route is disabled; the socket is closed last.
        if (enabled != isEnabled()) {
            if (enabled) {
                String s = AltazoException.decodeString("");
                logD(s);
                connectToServer();
            } else {
                String s1 = AltazoBaseObject.xorDecode("");
                logD(s1);
                disconnectAll();
                setAvailable(false);
                disconnectFromServer();
            }
            sendEnabledUpdate(enabled);
        }
    }

    public float getConnectTimeout() {
        return mConnectTimeout;
    }

    public void setConnectTimeout(float mConnectTimeout) {
        this.mConnectTimeout = mConnectTimeout;
    }

    public float getDisconnectTimeout() {
        return mDisconnectTimeout;
    }

    public void setDisconnectTimeout(float mDisconnectTimeout) {
        this.mDisconnectTimeout = mDisconnectTimeout;
    }

    @Override
    public float getReconnectTimeout() {
        return mReconnectTimeout;
    }

    public void setReconnectTimeout(float mReconnectTimeout) {
        this.mReconnectTimeout = mReconnectTimeout;
    }

    /**
     * Worker owning one server session: call retries the socket until it connects or is cancelled,
     * reads frames until cancel or error, then posts cleanup to the main handler and starts a new
     * worker unless it was cancelled.
     */
    private class RelayServerThread extends RunningCancelableCallable<Void> {

        private static final int MAX_SERVER_CONNECT_RETRIES = -1;
        private DataOutputStream mmOutput;
        private DataInputStream mmInput;
        private int mConnectionRetries = 0;
        private Socket mmSocket;
        /**
         * Set only after the socket, streams and identification are in place; cleared by cancel or
         * a read failure. write and isConnected depend on it.
         */
        private boolean mmConnected = false;
        /**
         * Set by cancel or an interrupted retry sleep; stops both loops in call and suppresses the
         * reconnect afterwards.
         */
        private boolean mmShouldExit = false;

        @Override
        public boolean cancel(boolean b) {
            // The flags are set before the socket closes, so the read loop, woken by the close,
            // sees an exit request rather than a lost link.
            mmShouldExit = true;
            mmConnected = false;
            try {
                if (mmSocket != null) mmSocket.close();
            } catch (Exception e) {
                // do nothing
            } finally {
                sendReadyUpdate(false);
            }

            return super.cancel(b);
        }

        public void cancel() {
            this.cancel(true);
        }

        public boolean isConnected() {
            return mmConnected;
        }

        /**
         * Runs on the main handler; the bytes become one PFEvent that the next tick processes.
         */
        private void receivedPayload(final byte[] bytes, final String from) {
            synchronized (mQueuedEvents) {
                mQueuedEvents.addLast(new PFEvent(from, new PFPortableData(bytes)));
            }
        }

        /**
         * In encrypted mode dis reads one already-decrypted frame; otherwise it is the socket
         * stream itself, read field by field with no outer length.
         */
        private void receivedRelayMessage(DataInputStream dis) throws IOException {
            byte mt = dis.readByte();
            String format = PFMessageOutputStream.decodeXorString("");
            logD(format + mt);
            switch (mt) {
                // When encrypted, a count byte and length-prefixed peer ids come first and are
                // read past. Then come the sender id, its display name, a 16-bit payload length
                // and the payload. The display name is stored here on the worker thread, while the
                // payload goes to the main handler and on into the event queue.
                case MT_DATA: {
                    final List<String> nearby = new ArrayList<>();
                    if (isEncrypted()) {
                        final int numNearby = dis.readUnsignedByte();
                        for (int i = 0; i < numNearby; i++) {
                            byte[] nearbyAt = new byte[dis.readUnsignedByte()];
                            dis.readFully(nearbyAt);
                            nearby.add(new String(nearbyAt, ""));
                        }
                    }
                    byte[] fromAt = new byte[dis.readUnsignedByte()];
                    dis.readFully(fromAt);
                    final String from = new String(fromAt, "");
                    byte[] displayNameAt = new byte[dis.readUnsignedByte()];
                    dis.readFully(displayNameAt);
                    final String displayName = new String(displayNameAt, "");
                    byte[] payloadAt = new byte[dis.readUnsignedShort()];
                    dis.readFully(payloadAt);
                    final byte[] payload = payloadAt;
                    mPeerInfo.put(from, displayName);
                    Playfield.postOnMainHandler(() -> receivedPayload(payload, from));
                    break;
                }
                // A single length-prefixed peer id. The peer is removed from both the connected
                // and available lists, with callbacks only for lists it was in. These callbacks
                // run on the worker thread, unlike data, which is delivered through tick.
                case MT_DISC: {
                    // Handle a peer leaving the server
                    byte[] nearbyAt = new byte[dis.readUnsignedByte()];
                    dis.readFully(nearbyAt);
                    final String nearby = new String(nearbyAt, "");
                    if (mConnectedPeers.remove(nearby)) {
                        if (mNetworkRouteListener != null)
                            mNetworkRouteListener.routePeerChangedState(InternetRoute.this, nearby, PFPeer.PFPeerState.Disconnected);
                    }
                    if (mAvailablePeers.remove(nearby)) {
                        if (mNetworkRouteListener != null)
                            mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, nearby, false);
                    }
                    break;
                }
                // One byte is skipped, then a 16-bit entry count; each entry is an id, a display
                // name and an availability byte. Only changes fire callbacks, and a display name
                // is stored only when a peer becomes newly available.
                case MT_AVAIL: {
                    // Handle the availability of peers on the server
                    dis.readByte();
                    final int numNear = dis.readUnsignedShort();
                    for (int i = 0; i < numNear; i++) {
                        byte[] nearAt = new byte[dis.readUnsignedByte()];
                        dis.readFully(nearAt);
                        final String near = new String(nearAt, "");
                        byte[] displayNameAt = new byte[dis.readUnsignedByte()];
                        dis.readFully(displayNameAt);
                        final String displayName = new String(displayNameAt, "");
                        final boolean isAvailable = dis.readByte() > 0;
                        if (isAvailable) {
                            if (!mAvailablePeers.contains(near)) {
                                mAvailablePeers.add(near);
                                mPeerInfo.put(near, displayName);
                                if (mNetworkRouteListener != null)
                                    mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, near, true);
                            }
                        } else {
                            if (mAvailablePeers.contains(near)) {
                                mAvailablePeers.remove(near);
                                if (mNetworkRouteListener != null)
                                    mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, near, false);
                            }
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public Void call() throws Exception {
            String s = PFMessageOutputStream.decodeXorString("");
            logD(s);
            // Retries until a socket is created or exit is requested. The first ten failures wait
            // 500 ms each and later ones 10000 ms, so the eleventh failure, with
            // mConnectionRetries at 10, waits ten seconds. The count is per worker, so each new
            // worker starts again at 500 ms.
            while (mmSocket == null && !mmShouldExit) {
                try {
                    mmSocket = new Socket(mServerHost, mServerPort);
                    mmInput = new DataInputStream(new BufferedInputStream(mmSocket.getInputStream()));
                    mmOutput = new DataOutputStream(mmSocket.getOutputStream());
                    sendIdentification();
                    mmConnected = true;
                } catch (IOException e) {
                    String format = PFLogListener.decodeXorString("");
                    String message = MessageFormat.format(format + e.toString() + PFMessageOutputStream.decodeXorString(""),
                            mConnectionRetries + 1);
                    logW(message);
                    sendReadyUpdate(false);
                    long wait = mConnectionRetries < 10 ? 500 : 10000;
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException ie) {
                        mmShouldExit = true;
                    }
                    mConnectionRetries++;
                }
            }

            // Ready is reported only after a successful connect; when the loop ended by exit
            // request, the read loop is skipped as well.
            if (mmConnected) {
                String message = MessageFormat.format(PFLogListener.decodeXorString(""),
                        isEncrypted());
                logD(message);
                sendReadyUpdate(true);
            }

            String ex;
            try {
                while (!mmShouldExit) {
                    // Encrypted frames are prefixed by a 16-bit ciphertext length, read in full
                    // and decrypted before parsing; plain frames are parsed straight off the
                    // socket.
                    if (isEncrypted()) {
                        int numRead = mmInput.readUnsignedShort();
                        byte[] buffer = new byte[numRead];
                        mmInput.readFully(buffer);
                        byte[] decrypted = getNetwork().decryptData(getPlayfieldEncryptionSettings(), buffer, false);
                        ByteArrayInputStream bais = new ByteArrayInputStream(decrypted);
                        DataInputStream dis = new DataInputStream(bais);
                        receivedRelayMessage(dis);
                    } else {
                        receivedRelayMessage(mmInput);
                    }
                }
            } catch (EOFException e) {
                // The end of the stream and any other read failure are handled alike: the link is
                // marked down and not ready, then the cleanup below runs.
                mmConnected = false;
                ex = PFMessageOutputStream.decodeXorString("");
                logE(ex, e);
                sendReadyUpdate(false);
            } catch (Exception e) {
                mmConnected = false;
                ex = PFLogListener.decodeXorString("");
                logE(ex, e);
                sendReadyUpdate(false);
            }
            // Reconnect unless the thread was cancelled
            final boolean tryReconnect = !mmShouldExit;
            // tryReconnect is taken before the cancel call below sets mmShouldExit, so only a lost
            // link, not an explicit cancel, leads to reconnecting. disconnectAll sends nothing
            // here because this worker is no longer connected; it only fires the callbacks and
            // clears the list.
            disconnectAll();
            // Cleanup runs on the main handler: available peers are reported gone, mServerThread
            // is cleared so connectToServer has no old worker to cancel, and a new worker starts
            // if the link was lost.
            Playfield.postOnMainHandler(() -> {
                if (mNetworkRouteListener != null) {
                    for (String p : mAvailablePeers) {
                        mNetworkRouteListener.routePeerChangedAvailability(InternetRoute.this, p, false);
                    }
                }
                mAvailablePeers.clear();
                mServerThread = null;
                if (tryReconnect) connectToServer();
            });
            cancel();
            return null;
        }

        /**
         * Identification is the id, app id and display name, each as a length byte plus bytes,
         * then the mode ordinal and an availability byte. The encrypted buffer adds 5 for those
         * single-byte fields; lengths of 8, 4 and 6 give 23 bytes, encrypted and sent in one
         * write.
         */
        private void sendIdentification() {
            try {
                byte[] name = getSystemId().getBytes("");
                byte[] appId = mAppId.getBytes("");
                byte[] displayName = mDisplayName.getBytes("");
                if (isEncrypted()) {
                    ByteBuffer bb = ByteBuffer.allocate(5 + name.length + appId.length + displayName.length);
                    bb.put((byte) name.length);
                    bb.put(name, 0, name.length);
                    bb.put((byte) appId.length);
                    bb.put(appId, 0, appId.length);
                    bb.put((byte) displayName.length);
                    bb.put(displayName, 0, displayName.length);
                    bb.put((byte) mMode.ordinal());
                    bb.put((byte) (isAvailable() ? 1 : 0));
                    byte[] encrypted = getNetwork().encryptData(getPlayfieldEncryptionSettings(), bb.array(), true);
                    mmOutput.write(encrypted);
                } else {
                    mmOutput.writeByte(name.length);
                    mmOutput.write(name);
                    mmOutput.writeByte(appId.length);
                    mmOutput.write(appId);
                    mmOutput.writeByte(displayName.length);
                    mmOutput.write(displayName);
                    mmOutput.writeByte(mMode.ordinal());
                    mmOutput.writeByte(isAvailable() ? 1 : 0);
                }
            } catch (Exception e) {
                String format = PFMessageOutputStream.decodeXorString("");
                logE(format, e);
            }
        }

        /**
         * Frames are dropped silently while disconnected; write errors are logged and not
         * rethrown, so callers cannot detect a failed send.
         */
        public void write(byte[] bytes) {
            if (!mmConnected) return;
            try {
                if (isEncrypted()) {
                    byte[] encrypted = getNetwork().encryptData(getPlayfieldEncryptionSettings(), bytes, true);
                    mmOutput.write(encrypted);
                } else {
                    mmOutput.write(bytes);
                }
            } catch (Exception e) {
                String format = PFLogListener.decodeXorString("");
                logE(format, e);
            }
        }
    }

}
