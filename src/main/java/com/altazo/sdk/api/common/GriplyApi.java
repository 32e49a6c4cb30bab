package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

/**
 * API method for shortening a link; the short link comes back as the response message.
 */
public class GriplyApi extends AltazoApi {

    public GriplyApi(Altazo altazo) {
        super(altazo);
        TAG = "GriplyApi";
    }

    /**
     * Create a short link for the original url.
     */
    public AltazoApiCall<AltazoResponse> createGriply(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/griply/create", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            builder.buildParam("original", String.class).isRequired();
            return builder;
        }, extras);
    }
}
