/*
 * Exposes the server's Twitter login endpoint as a single typed call. It hands createCall the
 * path, RequestType.POST, ProfileResponse and the declared parameters, and returns the resulting
 * AltazoApiCall.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.responses.ProfileResponse;

import java.util.Map;

public class TwitterApi extends AltazoApi {

    public TwitterApi(Altazo altazo) {
        super(altazo);
        this.TAG = "TwitterApi";
    }


    /**
     * Login with Twitter
     */
    public AltazoApiCall<ProfileResponse> loginTwitter(Map<String,Object> overrideParams, Object... callbacks) {
        // No parameter is marked required here, and deviceId has no accountId alternative.
        // accessToken and accessTokenSecret are plain strings, and responseFilters takes a list of
        // ProfileFilters values.
        return createCall(TwitterApi.this, overrideParams, PFLog.g(""), "/twitter/login", RequestType.POST, ProfileResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accessToken", String.class);
            builder.buildParam("accessTokenSecret", String.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("responseFilters", ProfileFilters.class).isList();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, callbacks);
    }
}
