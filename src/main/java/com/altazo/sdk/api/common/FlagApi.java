/*
 * Builds POST calls for the /flag endpoints through the inherited createCall, each pairing a path
 * and a response class with a builder function that declares the accepted parameters. createFlag,
 * deleteFlag and getFlag share buildFlagable. overrideFlag runs buildFlagable and then adds
 * flagCount. getFlagThreshold declares its own set, keyed by appKey and flagableType rather than
 * by one object's id.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.CountResponse;
import com.altazo.sdk.responses.FlagResponse;

import java.util.Map;

/**
 * API methods for flagging objects (accounts, notes, albums, ...) as inappropriate.
 */
public class FlagApi extends AltazoApi {

    public FlagApi(Altazo altazo) {
        super(altazo);
        TAG = "FlagApi";
    }

    /**
     * Flag an object.
     */
    public AltazoApiCall<AltazoResponse> createFlag(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/flag/create", RequestType.POST, AltazoResponse.class, FlagApi::buildFlagable, extras);
    }

    /**
     * Remove the user's flag from an object.
     */
    public AltazoApiCall<AltazoResponse> deleteFlag(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/flag/delete", RequestType.POST, AltazoResponse.class, FlagApi::buildFlagable, extras);
    }

    /**
     * Get the user's flag on an object.
     */
    public AltazoApiCall<FlagResponse> getFlag(Map<String, Object> params, Object... extras) {
        // The only flag call that returns FlagResponse; create, delete and override return the
        // plain AltazoResponse.
        return createCall(this, params, ApiManager.decodeString(""), "/flag/get", RequestType.POST, FlagResponse.class, FlagApi::buildFlagable, extras);
    }

    /**
     * Get the flag threshold for a type of object.
     */
    public AltazoApiCall<CountResponse> getFlagThreshold(Map<String, Object> params, Object... extras) {
        // Unlike buildFlagable, deviceId and accountId carry no isRequired here while appKey does,
        // and no flagableId is declared, because the threshold is asked for a type of object.
        return createCall(this, params, ApiManager.decodeString(""), "/flag/threshold/get", RequestType.POST, CountResponse.class, builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("flagableType", ClassNameApiMap.class).isRequired();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    /**
     * Override the flag count of an object.
     */
    public AltazoApiCall<AltazoResponse> overrideFlag(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/flag/override", RequestType.POST, AltazoResponse.class, builder -> {
            // Runs first, so the override takes every flagable parameter plus flagCount. Its
            // return value is ignored because buildFlagable adds to the same builder instance it
            // was given and returns that instance.
            buildFlagable(builder);
            builder.buildParam("flagCount", Integer.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * deviceId and accountId are each marked isRequired and each name the other through
     * orRequired. flagableId and flagableType both carry isRequired, with the type taken from
     * ClassNameApiMap.
     */
    private static ParamBuilder buildFlagable(ParamBuilder builder) {
        builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
        builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
        builder.buildParam("flagableId", Long.class).isRequired();
        builder.buildParam("flagableType", ClassNameApiMap.class).isRequired();
        builder.buildParam("location", Location.class);
        builder.buildParam("latitude", Double.class);
        builder.buildParam("longitude", Double.class);
        return builder;
    }
}
