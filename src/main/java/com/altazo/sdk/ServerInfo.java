/*
 * Immutable value holding one server's settings, parcelable so that a list of them can travel in
 * the Bundle given to Altazo.initialize, which picks one by name.
 */
package com.altazo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One server the SDK can talk to: its name, its host (scheme included, e.g.
 * "http://127.0.0.1:8765/"), the app key sent with requests and the app's private key.
 */
public class ServerInfo implements Parcelable {

    private final String name;
    private final String host;
    private final String appKey;
    private final String privateKey;

    public ServerInfo(String name, String host, String appKey, String privateKey) {
        this.name = name;
        this.host = host;
        this.appKey = appKey;
        this.privateKey = privateKey;
    }

    protected ServerInfo(Parcel in) {
        // Reads the four strings in the order writeToParcel writes them (name, host, appKey,
        // privateKey); changing one order without the other shifts every field.
        name = in.readString();
        host = in.readString();
        appKey = in.readString();
        privateKey = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(host);
        dest.writeString(appKey);
        dest.writeString(privateKey);
    }

    /**
     * Used by Bundle.getParcelableArrayList to rebuild the server list.
     */
    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel in) {
            return new ServerInfo(in);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };
}
