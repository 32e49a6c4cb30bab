/*
 * Reports whether the device has an active network with internet capability, by asking
 * ConnectivityManager for the active network and then for that network's capabilities.
 */
package com.altazo.common.help;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Network state helpers.
 */
public class ConnectionHelp {

    /**
     * True when the active network offers internet access.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as not connected, so the capabilities
        // lookup below only runs when a network exists.
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
