/*
 * Builds POST calls for rating endpoints through the inherited createCall, each with a builder
 * lambda declaring its parameters. createRating and searchRatings identify the caller by the
 * deviceId/accountId orRequired pair and name the object with ratableClass. searchRatingIndexes
 * leaves both caller ids optional and names the type with ratableType, plus an optional list of
 * ratableIds.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.responses.RatingIndexSearchResponse;
import com.altazo.sdk.responses.RatingSearchResponse;
import com.altazo.sdk.responses.WrappedRatingResponse;

import java.util.Map;

/**
 * API methods for rating objects, and for reading users' ratings and the rating index (average
 * and count) of objects.
 */
public class RatingApi extends AltazoApi {

    public RatingApi(Altazo altazo) {
        super(altazo);
        TAG = "RatingApi";
    }

    /**
     * Rate an object.
     */
    public AltazoApiCall<WrappedRatingResponse> createRating(Map<String, Object> params, Object... extras) {
        // deviceId or accountId, ratableClass, ratableId and ratingValue are all marked
        // isRequired. appKey and the position inputs are optional.
        return createCall(this, params, ApiManager.decodeString(""), "/rating/create", RequestType.POST, WrappedRatingResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("ratableClass", ClassNameApiMap.class).isRequired();
            builder.buildParam("ratableId", Long.class).isRequired();
            // No range for ratingValue is declared in this builder; it is only typed as Integer.
            builder.buildParam("ratingValue", Integer.class).isRequired();
            builder.buildParam("appKey", String.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    /**
     * Search ratings.
     */
    public AltazoApiCall<RatingSearchResponse> searchRatings(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/rating/search", RequestType.POST, RatingSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("ownerId", Long.class);
            builder.buildParam("ratableClass", ClassNameApiMap.class);
            builder.buildParam("ratableId", Long.class);
            // The declared defaults are descending true, start 0 and limit 20. A caller paging by
            // 20 would send start 0, then 20, then 40.
            builder.buildParam("descending", Boolean.class).defaultValue(true);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, extras);
    }

    /**
     * Search the rating indexes (average and count) of objects.
     */
    public AltazoApiCall<RatingIndexSearchResponse> searchRatingIndexes(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/rating/index/search", RequestType.POST, RatingIndexSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accountId", Long.class);
            // This key is spelled ratableType here, not ratableClass as in the other two methods,
            // so the caller's map key must match this spelling.
            builder.buildParam("ratableType", ClassNameApiMap.class).isRequired();
            // Declared as a list of Long, so one call can name the indexes of several objects.
            builder.buildParam("ratableIds", Long.class).isList();
            builder.buildParam("ratingAverageMin", Boolean.class);
            builder.buildParam("ratingCountMin", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            // Same paging defaults as searchRatings, but no descending flag is declared.
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, extras);
    }
}
