/*
 * Builds two offer requests through createCall: a paged search filtered by position, keyword, id
 * lists, offer types and four time bounds, and a details lookup for one offer. Each lambda
 * declares the accepted keys, their types and requirement rules on the ParamBuilder. The methods
 * share no state.
 */
package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.enums.OfferType;
import com.altazo.sdk.enums.SortFilter;
import com.altazo.sdk.enums.SpecialOfferType;
import com.altazo.sdk.responses.OfferResponse;
import com.altazo.sdk.responses.OfferShortSearchResponse;

import java.util.Map;

/**
 * API methods for finding offers (events, products, media) near a position and reading their
 * details.
 */
public class OfferApi extends AltazoApi {

    public OfferApi(Altazo altazo) {
        super(altazo);
        TAG = "OfferApi";
    }

    /**
     * Search offers within searchRange of a position.
     */
    public AltazoApiCall<OfferShortSearchResponse> searchOffers(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/retailer/offer/search", RequestType.POST, OfferShortSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            // As in the place search, position may come as an android Location or as separate
            // latitude and longitude Doubles, none of them required.
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("searchRange", Double.class);
            builder.buildParam("keyword", String.class);
            // The three id filters and the two offer-type filters are marked isList, so each takes
            // several values; the Long type and the enums OfferType and SpecialOfferType fix their
            // element types.
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("filterIds", Long.class).isList();
            builder.buildParam("audienceIds", Long.class).isList();
            builder.buildParam("offerTypes", OfferType.class).isList();
            builder.buildParam("specialOfferTypes", SpecialOfferType.class).isList();
            // sort is the single ordering key, typed by SortFilter; unlike the game searches there
            // is no descending flag.
            builder.buildParam("sort", SortFilter.class);
            builder.buildParam("retailerLocationIds", Long.class).isList();
            // The four time bounds are independent Longs with no required link, so any subset of
            // them may be given.
            builder.buildParam("startedSince", Long.class);
            builder.buildParam("startedBefore", Long.class);
            builder.buildParam("endedSince", Long.class);
            builder.buildParam("endedBefore", Long.class);
            // Absent start and limit become 0 and 20.
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, extras);
    }

    /**
     * Get the details of an offer, by its id or by a retailer location that holds it.
     */
    public AltazoApiCall<OfferResponse> getOfferDetails(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/offer/details/get", RequestType.POST, OfferResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // offerId and searchRetailerLocationId form a second either-or pair, declared like
            // deviceId/accountId and independent of it, so a call naming accountId and
            // searchRetailerLocationId fits both pairs.
            builder.buildParam("offerId", Long.class).isRequired().orRequired("searchRetailerLocationId");
            builder.buildParam("searchRetailerLocationId", Long.class).isRequired().orRequired("offerId");
            builder.buildParam("includeExtendedInfo", Boolean.class);
            builder.buildParam("trackView", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            // The range key here is searchRangeM, not the searchRange used by searchOffers, so
            // params built for one method need that key renamed for the other.
            builder.buildParam("searchRangeM", Double.class);
            return builder;
        }, extras);
    }
}
