/*
 * Declares one request for reading an application's configuration: a POST call to
 * /appconfig/getbyversion whose response is read as WrappedApplicationConfigResponse.
 */
package com.altazo.sdk.api.application;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.responses.WrappedApplicationConfigResponse;

import java.util.Map;

/**
 * API methods for reading an application's configuration.
 */
public class ApplicationConfigApi extends AltazoApi {

    public ApplicationConfigApi(Altazo altazo) {
        super(altazo);
        TAG = "ApplicationConfigApi";
    }

    /**
     * Get the configuration of an application for a config version.
     */
    public AltazoApiCall<WrappedApplicationConfigResponse> getApplicationConfigByVersion(Map<String, Object> params, Object... extras) {
        // The builder lambda lists the parameters this call accepts from params, then returns the
        // builder; extras are forwarded to createCall unchanged.
        return createCall(this, params, ApiManager.decodeString(""), "/appconfig/getbyversion", RequestType.POST, WrappedApplicationConfigResponse.class, builder -> {
            // appKey is the only parameter marked required; the other six are optional.
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("configVersion", String.class);
            builder.buildParam("retailerId", Long.class);
            builder.buildParam("retailerLocationId", Long.class);
            builder.buildParam("udid", String.class);
            builder.buildParam("filterId", Long.class);
            builder.buildParam("allowOlderVersions", Boolean.class);
            return builder;
        }, extras);
    }
}
