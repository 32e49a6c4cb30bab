/*
 * Builds one place-search request through createCall, whose lambda declares the accepted keys on a
 * ParamBuilder; only the deviceId/accountId pair is marked required.
 */
package com.altazo.sdk.api.location;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.responses.LocationSearchResponse;

import java.util.Map;

/**
 * API method for searching places near a position.
 */
public class LocationApi extends AltazoApi {

    public LocationApi(Altazo altazo) {
        super(altazo);
        TAG = "LocationApi";
    }

    /**
     * Search places by keyword within searchRange of currentLocation.
     */
    public AltazoApiCall<LocationSearchResponse> searchLocations(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/location/search", RequestType.POST, LocationSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // Position can be given as an android Location in currentLocation or as latitude and
            // longitude Doubles; the builder declares all three with no required or alternative
            // link among them.
            builder.buildParam("currentLocation", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("query", String.class);
            builder.buildParam("zipCode", String.class);
            builder.buildParam("searchRange", Double.class);
            builder.buildParam("useGeocode", Boolean.class);
            // Absent start and limit become 0 and 20.
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, extras);
    }
}
