package com.altazo.sdk.interfaces;

import com.altazo.sdk.data.AnalyticShortResponse;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

/**
 * Lets the app shape the SDK's Gson and OkHttp clients and take the analytics the SDK generates.
 */
public interface IAltazoListener {
    /**
     * Called once when the SDK builds its Gson; returns the builder to create it from.
     */
    GsonBuilder onGsonBuilder(GsonBuilder gsonBuilder);

    /**
     * Called once when the SDK builds its OkHttp client; returns the builder to create it from.
     */
    OkHttpClient.Builder onOkHttpClientBuilder(OkHttpClient.Builder builder);

    /**
     * Returns true when the listener took the analytic; otherwise the SDK sends it itself.
     */
    boolean onInternalAnalyticGenerated(IAltazo altazo, Long accountId, AnalyticShortResponse analytic);
}
