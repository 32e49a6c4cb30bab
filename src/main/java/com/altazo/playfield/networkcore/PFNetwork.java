/*
 * Keeps one network object per instance key, sitting between transport routes and the application.
 * Routes report through the INetworkRouteListener methods. The network records a route once it
 * initializes successfully, and maps each peer id to the route that last reported that peer in a
 * state other than Disconnected. Every event is forwarded to a snapshot of the registered
 * listeners. send looks up the peer's route, while sendToAll fans out over every recorded route.
 * encryptData and decryptData frame payloads as an IV followed by AES-CBC cipher text, with an
 * optional two-byte length in front.
 */
package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.support.INetworkRouteListener;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.networkcore.support.bluetoothle.BluetoothLeRoute;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * The network of one instance key: it hears its routes (as their {@link INetworkRouteListener}), keeps the
 * peers they report with the route that reaches each, sends through those routes, and passes every event on to
 * its {@link PFNetworkListener}s.
 */
public class PFNetwork implements INetworkRouteListener {

    public enum PFNetworkMode {
        Peer,
        Client,
        Server
    }

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    /**
     * Guarded by getInstance's class lock. Entries are never removed, so a network lasts as long
     * as the process once its key has been requested.
     */
    private static final Map<String, PFNetwork> sInstances = new HashMap<>();

    /**
     * Insertion-ordered, so listeners are notified in the order their keys were first added.
     * Re-adding a key replaces the listener but keeps its place. Access is locked on the map
     * itself.
     */
    private final Map<String, PFNetworkListener> mListeners = new LinkedHashMap<>();
    /**
     * Peers are never removed. A disconnected peer stays in the map with a null route.
     */
    private final Map<String, PFPeer> mPeers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so sendToAll can iterate while routeInitialized adds or removes routes
     * without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<NetworkRoute> mRoutes = new CopyOnWriteArrayList<>();
    private final SecureRandom mRandom = new SecureRandom();
    /**
     * This route enters mRoutes only if it reports successful initialization to this network.
     */
    private BluetoothLeRoute mBluetoothLeRoute;

    private PFNetwork() {
    }

    /**
     * Synchronized because sInstances is a plain HashMap; without the lock, two threads asking for
     * a new key could each create a network.
     */
    public static synchronized PFNetwork getInstance(String instanceKey) {
        PFNetwork network = sInstances.get(instanceKey);
        if (network == null) {
            network = new PFNetwork();
            sInstances.put(instanceKey, network);
        }
        return network;
    }

    public void addListener(String key, PFNetworkListener listener) {
        synchronized (mListeners) {
            mListeners.put(key, listener);
        }
    }

    public void removeListener(String key) {
        synchronized (mListeners) {
            mListeners.remove(key);
        }
    }

    /**
     * Copies the listeners under the lock and calls them outside it. A listener that adds or
     * removes listeners during a callback therefore causes no ConcurrentModificationException, and
     * the change takes effect from the next event.
     */
    private List<PFNetworkListener> listeners() {
        synchronized (mListeners) {
            return new ArrayList<>(mListeners.values());
        }
    }

    public PFPeer getPeerForId(String peerId) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return peerId == null ? null : mPeers.get(peerId);
    }

    public synchronized BluetoothLeRoute getBluetoothLERoute() {
        if (mBluetoothLeRoute == null) {
            mBluetoothLeRoute = new BluetoothLeRoute();
        }
        return mBluetoothLeRoute;
    }

    /**
     * Sends the data to the peer through the route that reaches it.
     *
     * @return false if the peer is unknown or not connected, or the route did not send.
     */
    public boolean send(byte[] data, String peerId, PFNetworkSendMode mode) {
        PFPeer peer = getPeerForId(peerId);
        // A peer whose last reported state was Disconnected has a null route, so send returns
        // false without sending.
        NetworkRoute route = peer == null ? null : peer.getAssociatedNetworkRoute();
        return route != null && route.send(data, peerId, mode);
    }

    /**
     * @return the number of peers sent to, over all routes.
     */
    public int sendToAll(byte[] data, PFNetworkSendMode mode) {
        int count = 0;
        for (NetworkRoute route : mRoutes) {
            // Each route counts the peers it reached, so a peer reachable over two routes is
            // counted twice.
            count += route.sendToAll(data, mode);
        }
        return count;
    }

    /**
     * Encrypts the data with the settings' key under a fresh IV: [IV][cipher text], preceded by its length as
     * an unsigned short when withLength is set.
     */
    public byte[] encryptData(PlayfieldEncryptionSettings settings, byte[] data, boolean withLength)
            throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV means the same data never encrypts to the same bytes twice. decryptData reads
        // the IV back from the front of the output.
        mRandom.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, settings.getKey(), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(data);
        // Example: 20 bytes of data pad to 32 bytes of cipher text, because PKCS5 always adds 1 to
        // 16 bytes. length is then 16 + 32 = 48, and with withLength the result is 50 bytes
        // starting 0x00 0x30.
        int length = IV_LENGTH + body.length;
        if (withLength && length > 0xFFFF) {
            throw new IllegalArgumentException("Encrypted message too long: " + length);
        }
        ByteBuffer out = ByteBuffer.allocate((withLength ? 2 : 0) + length);
        if (withLength) {
            // The cast keeps the low 16 bits, so lengths from 32768 to 65535 still write their
            // unsigned value.
            out.putShort((short) length);
        }
        return out.put(iv).put(body).array();
    }

    /**
     * Reverses {@link #encryptData}; withLength tells whether the data starts with its length.
     */
    public byte[] decryptData(PlayfieldEncryptionSettings settings, byte[] data, boolean withLength)
            throws GeneralSecurityException {
        int offset = withLength ? 2 : 0;
        Cipher cipher = Cipher.getInstance(CIPHER);
        // The length prefix is skipped, not checked; the cipher text is taken to run to the end of
        // the array. If fewer than 16 bytes follow the offset, IvParameterSpec throws
        // IllegalArgumentException.
        cipher.init(Cipher.DECRYPT_MODE, settings.getKey(), new IvParameterSpec(data, offset, IV_LENGTH));
        return cipher.doFinal(data, offset + IV_LENGTH, data.length - offset - IV_LENGTH);
    }

    public void networkStreamStarted(boolean incoming, String message, PFPeer peer, PFNetworkSendMode mode, int count) {
        for (PFNetworkListener listener : listeners()) {
            listener.networkStreamStarted(incoming, message, peer, mode, count);
        }
    }

    public void networkStreamStopped(boolean incoming, String message, PFPeer peer, PFNetworkSendMode mode,
                                     int currentPacket, int total, boolean success) {
        for (PFNetworkListener listener : listeners()) {
            listener.networkStreamStopped(incoming, message, peer, mode, currentPacket, total, success);
        }
    }

    public void networkStreamPacketUpdate(boolean incoming, String message, PFPeer peer, PFNetworkSendMode mode,
                                          int packet, boolean acknowledged, boolean resent) {
        for (PFNetworkListener listener : listeners()) {
            listener.networkStreamPacketUpdate(incoming, message, peer, mode, packet, acknowledged, resent);
        }
    }

    @Override
    public void routeInitialized(NetworkRoute route, boolean success) {
        if (success) {
            // addIfAbsent keeps a route that reports success twice from being listed twice. A
            // failure report removes the route, so sendToAll skips it.
            mRoutes.addIfAbsent(route);
        } else {
            mRoutes.remove(route);
        }
        for (PFNetworkListener listener : listeners()) {
            listener.networkRouteInitialized(route, success);
        }
    }

    @Override
    public void routeEnabled(NetworkRoute route, boolean isEnabled) {
        for (PFNetworkListener listener : listeners()) {
            listener.networkRouteEnabled(route, isEnabled);
        }
    }

    @Override
    public void routeReady(NetworkRoute route, boolean isReady) {
        for (PFNetworkListener listener : listeners()) {
            listener.networkRouteReady(route, isReady);
        }
    }

    @Override
    public void routePeerChangedState(NetworkRoute route, String peerId, PFPeer.PFPeerState state) {
        // The first report for an id creates its PFPeer, even when that report is Disconnected.
        PFPeer peer = mPeers.computeIfAbsent(peerId, PFPeer::new);
        if (state == PFPeer.PFPeerState.Disconnected) {
            // The route is cleared only if the disconnecting route is the recorded one. Example: a
            // peer Connected on A and then on B keeps B when A later reports Disconnected.
            if (peer.getAssociatedNetworkRoute() == route) {
                peer.setAssociatedNetworkRoute(null);
            }
        } else {
            // Any state other than Disconnected, ConnectPending included, makes this the peer's
            // route.
            peer.setAssociatedNetworkRoute(route);
        }
        for (PFNetworkListener listener : listeners()) {
            listener.networkPeerChangedState(this, peerId, state);
        }
    }

    @Override
    public void routePeerChangedAvailability(NetworkRoute route, String peerId, boolean isAvailable) {
        for (PFNetworkListener listener : listeners()) {
            listener.networkPeerChangedAvailability(this, peerId, isAvailable);
        }
    }

    @Override
    public void routeConnectionAttemptFailed(NetworkRoute route, String peerId, String reason) {
        for (PFNetworkListener listener : listeners()) {
            listener.networkConnectionAttemptFailed(peerId, reason);
        }
    }

    /**
     * A connection is accepted when one of the listeners accepts it.
     */
    @Override
    public boolean routeShouldAcceptConnection(NetworkRoute route, String peerId) {
        // Stops at the first listener that accepts, so later listeners are not asked. With no
        // listeners, every connection is refused.
        for (PFNetworkListener listener : listeners()) {
            if (listener.networkShouldAcceptConnection(this, peerId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void routeReceivedData(NetworkRoute route, String peerId, byte[] data) {
        // The data is passed on exactly as the route delivered it; nothing here decrypts it.
        for (PFNetworkListener listener : listeners()) {
            listener.networkReceivedData(this, data, peerId);
        }
    }
}
