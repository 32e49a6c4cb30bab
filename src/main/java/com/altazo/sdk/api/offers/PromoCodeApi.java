/*
 * Builds request calls for the promo-code endpoints that create, delete, fetch, search and update
 * codes. Each public method makes one createCall and passes it this API, the caller's callback
 * map, a decoded value and an endpoint path under /promo. It also passes POST as the request type,
 * the response class to parse into, a lambda that declares the accepted parameters on the supplied
 * builder and returns it, and the caller's additionalParams. The methods share no state apart from
 * the inherited TAG set by the constructor, so they can be called in any order.
 */
package com.altazo.sdk.api.offers;

import com.altazo.playfield.networkcore.PFEvent;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.enums.PromoType;
import com.altazo.sdk.responses.PromoCodeResponse;
import com.altazo.sdk.responses.PromoCodeSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class PromoCodeApi extends AltazoApi {

    /**
     * Hands the SDK instance to AltazoApi and sets the inherited TAG field to identify this API.
     */
    public PromoCodeApi(Altazo instance) {
        super(instance);
        TAG = "PromoCodeApi";
    }

    /**
     * Create a Promo Code.
     */
    public AltazoApiCall<PromoCodeResponse> createPromoCode(final Map<String, Object> callback, Object... additionalParams) {
        // Returns the AltazoApiCall built by createCall; the caller's additionalParams are
        // forwarded untouched beside the lambda that declares which parameters the endpoint
        // accepts.
        return createCall(this,
                callback,
                AltazoTypeToken.decodeString(""),
                "/promo/create",
                RequestType.POST,
                PromoCodeResponse.class,
                paramBuilder -> {
                    // deviceId and accountId are each marked required, with orRequired naming the
                    // other, so the pair is declared as either-or: a caller identifies itself by
                    // device or by account. Every method in this class opens with this pair.
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // Six fields are required for creation: code, name, value, promoType,
                    // startDate and endDate. updatePromoCode declares the same names as optional.
                    paramBuilder.buildParam("code", String.class).isRequired();
                    paramBuilder.buildParam("name", String.class).isRequired();
                    paramBuilder.buildParam("value", Integer.class).isRequired();
                    paramBuilder.buildParam("promoType", PromoType.class).isRequired();
                    paramBuilder.buildParam("startDate", Long.class).isRequired();
                    paramBuilder.buildParam("endDate", Long.class).isRequired();
                    // locationIds and offerIds are Long lists, so each can carry several ids in
                    // one call.
                    paramBuilder.buildParam("locationIds", Long.class).isList();
                    paramBuilder.buildParam("offerIds", Long.class).isList();
                    // active is the only field in this method with a declared default, true;
                    // updatePromoCode declares active with no default.
                    paramBuilder.buildParam("active", Boolean.class).defaultValue(true);


                    // appKey and metaData are optional strings with neither isRequired nor a
                    // default.
                    paramBuilder.buildParam("appKey", String.class);
                    paramBuilder.buildParam("metaData", String.class);
                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Delete a Promo Code
     */
    public AltazoApiCall<AltazoResponse> deletePromoCode(final Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                PFEvent.decodeText(""),
                "/promo/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // Deletion needs only promoId besides the identity pair.
                    paramBuilder.buildParam("promoId", Long.class).isRequired();
                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Used to get a promo code via a promo id.
     */
    public AltazoApiCall<PromoCodeResponse> getPromoCode(final Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                PFEvent.decodeText(""),
                "/promo/get",
                RequestType.POST,
                PromoCodeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // As in deletePromoCode, promoId is the only required field beyond the
                    // identity pair, and the result is the same PromoCodeResponse type that create
                    // and update return.
                    paramBuilder.buildParam("promoId", Long.class).isRequired();
                    return paramBuilder;

                },
                additionalParams);

    }

    /**
     * Used to search for promo codes
     */
    public AltazoApiCall<PromoCodeSearchResponse> searchPromoCode(final Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                AltazoTypeToken.decodeString(""),
                "/promo/search",
                RequestType.POST,
                PromoCodeSearchResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // Optional
                    paramBuilder.buildParam("appKey", String.class);
                    // None of these filters is required or defaulted; promoTypes is a list of
                    // PromoType values, so several types can be given in one search.
                    paramBuilder.buildParam("globalOnly", Boolean.class);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("promoTypes", PromoType.class).isList();
                    paramBuilder.buildParam("retailerLocationId", Long.class);

                    paramBuilder.buildParam("sortField", String.class).defaultValue("");
                    paramBuilder.buildParam("descending", Boolean.class).defaultValue(false);
                    // Declared defaults are descending false, start 0 and limit 20, the same three
                    // defaults that searchRetailerLocations in RetailerLocationApi uses.
                    paramBuilder.buildParam("start", Integer.class).defaultValue(0);
                    paramBuilder.buildParam("limit", Integer.class).defaultValue(20);

                    // activeOnly defaults to true here, while searchRetailerLocations declares
                    // activeOnly with default false.
                    paramBuilder.buildParam("activeOnly", Boolean.class).defaultValue(true);

                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Update a Promo Code.
     */

    public AltazoApiCall<PromoCodeResponse> updatePromoCode(final Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                AltazoTypeToken.decodeString(""),
                "/promo/update",
                RequestType.POST,
                PromoCodeResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    paramBuilder.buildParam("appKey", String.class);

                    // Only promoId is required beyond the identity pair; unlike createPromoCode,
                    // every other field has neither isRequired nor a default, so a caller can pass
                    // just the fields it wants to change.
                    paramBuilder.buildParam("promoId", Long.class).isRequired();
                    paramBuilder.buildParam("code", String.class);
                    paramBuilder.buildParam("name", String.class);
                    paramBuilder.buildParam("value", Integer.class);
                    paramBuilder.buildParam("promoType", PromoType.class);
                    paramBuilder.buildParam("startDate", Long.class);
                    paramBuilder.buildParam("endDate", Long.class);
                    paramBuilder.buildParam("locationIds", Long.class).isList();
                    paramBuilder.buildParam("offerIds", Long.class).isList();
                    paramBuilder.buildParam("active", Boolean.class);
                    paramBuilder.buildParam("metaData", String.class);
                    return paramBuilder;
                },
                additionalParams);
    }

}
