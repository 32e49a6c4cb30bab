package com.altazo.playfield.networkcore.support;

import android.content.Context;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.playfield.networkcore.PFNetwork;
import com.altazo.playfield.networkcore.PFNetworkRoute;
import com.altazo.playfield.networkcore.PFNetworkSendMode;
import com.altazo.playfield.networkcore.PFPeer;
import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.playfield.networkcore.PlayfieldEncryptionSettings;

import java.util.List;

/**
 * A transport that reaches peers. It reports its state, peers and received data to its
 * {@link INetworkRouteListener}, normally the {@link PFNetwork} that started it.
 */
public abstract class NetworkRoute extends PlayfieldCommon {

    protected final String TAG;
    protected INetworkRouteListener mNetworkRouteListener;
    protected String mAppId;
    protected String mDisplayName;
    protected PFNetwork.PFNetworkMode mMode;
    protected boolean available;

    private final String mSystemId;
    private final int mPacketMaxSize;
    private volatile boolean mInitialized;
    private volatile boolean mEnabled;
    private PlayfieldEncryptionSettings mEncryptionSettings;

    /**
     * @param systemId      - this device's id on the route.
     * @param cls           - the route's class, its log tag.
     * @param packetMaxSize - the largest packet the route sends, in bytes.
     */
    protected NetworkRoute(String systemId, Class<?> cls, int packetMaxSize) {
        super(PFLog.getInstance().getInstanceKey(), cls);
        TAG = cls.getSimpleName();
        mSystemId = systemId;
        mPacketMaxSize = packetMaxSize;
    }

    public abstract boolean startup(Context context, String appId, String displayName, float connectTimeout,
                                    float disconnectTimeout, PFNetwork.PFNetworkMode mode, INetworkRouteListener listener);

    public abstract void shutdown();

    public abstract void tick();

    public abstract void connect(String address);

    public abstract void disconnect(String address);

    public abstract void disconnectAll();

    public abstract String displayNameForPeer(String systemId);

    public abstract PFNetworkRoute getRouteID();

    public abstract List<String> peersWithState(PFPeer.PFPeerState state);

    public abstract boolean send(byte[] data, String destination, PFNetworkSendMode mode);

    public abstract int sendToAll(byte[] data, PFNetworkSendMode mode);

    public abstract float getReconnectTimeout();

    /**
     * The network this route reports to, or else the one of its instance key.
     */
    @Override
    public PFNetwork getNetwork() {
        INetworkRouteListener listener = mNetworkRouteListener;
        return listener instanceof PFNetwork ? (PFNetwork) listener : super.getNetwork();
    }

    public String getSystemId() {
        return mSystemId;
    }

    public int getPacketMaxSize() {
        return mPacketMaxSize;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public boolean isAvailable() {
        return available;
    }

    public PlayfieldEncryptionSettings getPlayfieldEncryptionSettings() {
        return mEncryptionSettings;
    }

    /**
     * Sets the key with which the route encrypts its traffic; null sends it in the clear.
     */
    public void setPlayfieldEncryptionSettings(PlayfieldEncryptionSettings settings) {
        mEncryptionSettings = settings;
    }

    public boolean isEncrypted() {
        return mEncryptionSettings != null;
    }

    protected void sendInitializedUpdate(boolean initialized) {
        mInitialized = initialized;
        INetworkRouteListener listener = mNetworkRouteListener;
        if (listener != null) listener.routeInitialized(this, initialized);
    }

    protected void sendEnabledUpdate(boolean enabled) {
        mEnabled = enabled;
        INetworkRouteListener listener = mNetworkRouteListener;
        if (listener != null) listener.routeEnabled(this, enabled);
    }

    protected void sendReadyUpdate(boolean ready) {
        INetworkRouteListener listener = mNetworkRouteListener;
        if (listener != null) listener.routeReady(this, ready);
    }
}
