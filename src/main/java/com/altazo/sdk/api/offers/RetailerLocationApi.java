/*
 * Builds request calls for retailer-location endpoints: two indexed searches under
 * /retailer/locations, a consumer get and create under /location, and search, get, create, update
 * and delete under /retailer/location. Every method uses POST and hands createCall this API, the
 * caller's callback map, a decoded value, the path and the response class. It also passes a lambda
 * that declares the accepted parameters on the builder and returns it, plus the additionalParams
 * varargs. The two indexed searches and the consumer get leave identity optional, while the other
 * six methods require deviceId or accountId. The methods share no state beyond the TAG set by the
 * constructor.
 */
package com.altazo.sdk.api.offers;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoTypeToken;
import com.altazo.sdk.enums.DistanceUnit;
import com.altazo.sdk.enums.PaymentMethodProvider;
import com.altazo.sdk.enums.ResponseFormat;
import com.altazo.sdk.enums.ResponseIncludes;
import com.altazo.sdk.enums.RetailerLocationApiMap;
import com.altazo.sdk.enums.RetailerSortFilter;
import com.altazo.sdk.enums.WordOperator;
import com.altazo.sdk.responses.RetailerLocationSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedRetailerLocationResponse;

import java.util.Arrays;
import java.util.Map;

public class RetailerLocationApi extends AltazoApi {

    /**
     * Passes the SDK instance up to AltazoApi, then sets TAG to this class's name.
     */
    public RetailerLocationApi(Altazo instance) {
        super(instance);
        TAG = "RetailerLocationApi";
    }

    /**
     * Method to search for retailer locations.
     */
    public AltazoApiCall<RetailerLocationSearchResponse> searchRetailerLocationsIndexed(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                ParamBuilder.decode(""),
                "/retailer/locations/search",
                RequestType.POST,
                RetailerLocationSearchResponse.class,
                paramBuilder -> {
                    // accountId is the only identity parameter and it is optional, so this search
                    // can be built with no identity at all.
                    paramBuilder.buildParam("accountId", Long.class);
                    // start and limit default to 0 and 10, half the limit of 20 that
                    // searchRetailerLocations declares.
                    paramBuilder.buildParam("start", Integer.class).defaultValue(0);
                    paramBuilder.buildParam("limit", Integer.class).defaultValue(10);
                    // hasOffers has a declared default of true, so a caller must pass false
                    // explicitly to override it.
                    paramBuilder.buildParam("hasOffers", Boolean.class).defaultValue(true);
                    // The five id filters are Long lists and tags is a String list, so each filter
                    // may name several values at once.
                    paramBuilder.buildParam("categories", Long.class).isList();
                    paramBuilder.buildParam("filters", Long.class).isList();
                    paramBuilder.buildParam("audiences", Long.class).isList();
                    paramBuilder.buildParam("retailerIds", Long.class).isList();
                    paramBuilder.buildParam("retailerLocationIds", Long.class).isList();
                    paramBuilder.buildParam("tags", String.class).isList();
                    paramBuilder.buildParam("locationType", String.class);
                    // sortField takes a RetailerSortFilter with default RETAILER_LOCATION_NAME, a
                    // different enum from the RetailerLocationApiMap used by
                    // searchRetailerLocations.
                    paramBuilder.buildParam("sortField", RetailerSortFilter.class)
                            .defaultValue(RetailerSortFilter.RETAILER_LOCATION_NAME);
                    paramBuilder.buildParam("keyword", String.class);
                    // keywordOperator is a WordOperator with no default, declared next to keyword
                    // and searchExpression, none of which is required.
                    paramBuilder.buildParam("keywordOperator", WordOperator.class);
                    paramBuilder.buildParam("searchExpression", String.class);
                    // Return-flag defaults are true for retailer, assets, categories, filters and
                    // QR code, and false for offers, audiences and favorite.
                    paramBuilder.buildParam("returnRetailer", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnAssets", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnOffers", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnCategories", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnFilters", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnAudiences", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnQrCode", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnFavorite", Boolean.class).defaultValue(false);
                    // returnExternalCategoryData is declared through the buildBoolean helper
                    // rather than buildParam, with Boolean.FALSE as its default.
                    paramBuilder.buildBoolean("returnExternalCategoryData").defaultValue(Boolean.FALSE);

                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Method to search for retailer locations by range, in miles unless another distance unit is given.
     */
    public AltazoApiCall<RetailerLocationSearchResponse> searchRetailerLocationsByRangeIndexed(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                AltazoTypeToken.decodeString(""),
                "/retailer/locations/distancesearch",
                RequestType.POST,
                RetailerLocationSearchResponse.class,
                paramBuilder -> {
                    // location is marked required with orRequired naming latitude and longitude,
                    // and each coordinate is marked required with orRequired naming location. A
                    // caller therefore gives either a Location object or a latitude and longitude
                    // pair. For example, latitude 40.7 and longitude -74.0 with no location fit
                    // the declared alternatives.
                    paramBuilder.buildParam("location", Location.class).isRequired().orRequired("latitude", "longitude");
                    paramBuilder.buildParam("latitude", Double.class).isRequired().orRequired("location");
                    paramBuilder.buildParam("longitude", Double.class).isRequired().orRequired("location");
                    // accountId is optional and no deviceId is declared, as in the indexed search.
                    paramBuilder.buildParam("accountId", Long.class);

                    paramBuilder.buildParam("address", String.class);
                    // searchRange defaults to 5 and distanceUnit to DistanceUnit.MILES, so a call
                    // that sets neither pairs 5 with MILES. Passing another DistanceUnit keeps the
                    // range of 5 but changes the unit it is measured in.
                    paramBuilder.buildParam("searchRange", Double.class).defaultValue(5d);
                    // Paging, offer and sort defaults match searchRetailerLocationsIndexed: start
                    // 0, limit 10, hasOffers true and sortField RETAILER_LOCATION_NAME.
                    paramBuilder.buildParam("start", Integer.class).defaultValue(0);
                    paramBuilder.buildParam("limit", Integer.class).defaultValue(10);
                    paramBuilder.buildParam("hasOffers", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("categories", Long.class).isList();
                    paramBuilder.buildParam("filters", Long.class).isList();
                    paramBuilder.buildParam("audiences", Long.class).isList();
                    paramBuilder.buildParam("retailerIds", Long.class).isList();
                    paramBuilder.buildParam("retailerLocationIds", Long.class).isList();
                    paramBuilder.buildParam("tags", String.class).isList();
                    paramBuilder.buildParam("locationType", String.class);
                    paramBuilder.buildParam("sortField", RetailerSortFilter.class)
                            .defaultValue(RetailerSortFilter.RETAILER_LOCATION_NAME);
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("keywordOperator", WordOperator.class);
                    // searchExpression is declared through buildString here, while the indexed
                    // search declares it with buildParam and String.class.
                    paramBuilder.buildString("searchExpression");
                    paramBuilder.buildParam("distanceUnit", DistanceUnit.class).defaultValue(DistanceUnit.MILES);
                    paramBuilder.buildParam("returnFavorited", Boolean.class)
                            .defaultValue(false);
                    paramBuilder.buildParam("returnRetailer", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnAssets", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnOffers", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnCategories", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnFilters", Boolean.class).defaultValue(true);
                    // returnAudiences defaults to true here but to false in
                    // searchRetailerLocationsIndexed; every other return flag the two searches
                    // share carries the same default in both.
                    paramBuilder.buildParam("returnAudiences", Boolean.class).defaultValue(true);
                    paramBuilder.buildParam("returnQrCode", Boolean.class).defaultValue(true);
                    paramBuilder.buildBoolean("returnExternalCategoryData").defaultValue(Boolean.FALSE);
                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Get Retailer Location which is returned as a Retailer Location Response for Consumers.
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> getRetailerLocationConsumer(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                AltazoTypeToken.decodeString(""),
                "/location/get",
                RequestType.POST,
                WrappedRetailerLocationResponse.class,
                paramBuilder -> {
                    // Both identity parameters are optional here, unlike getRetailerLocation where
                    // one of them is required; only retailerLocationId must be given.
                    paramBuilder.buildParam("deviceId", String.class);
                    paramBuilder.buildParam("accountId", Long.class);

                    paramBuilder.buildParam("retailerLocationId", Long.class).isRequired();
                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Create a location as a consumer.
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> createRetailerLocationConsumer(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                ParamBuilder.decode(""),
                "/location/create",
                RequestType.POST,
                WrappedRetailerLocationResponse.class,
                paramBuilder -> {
                    // Unlike the consumer get, creation requires the deviceId or accountId pair.
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // appKey is required only in this method of the class, and
                    // createRetailerLocation does not declare it at all; name is required as well.
                    paramBuilder.buildParam("appKey", String.class).isRequired();
                    paramBuilder.buildParam("name", String.class).isRequired();

                    // Every address and contact field is optional here, whereas
                    // createRetailerLocation requires streetAddress, city, state and postalCode.
                    paramBuilder.buildParam("streetAddress", String.class);
                    paramBuilder.buildParam("streetAddress2", String.class);
                    paramBuilder.buildParam("city", String.class);
                    paramBuilder.buildParam("state", String.class);
                    paramBuilder.buildParam("postalCode", String.class);
                    paramBuilder.buildParam("country", String.class);
                    paramBuilder.buildParam("businessPhone", String.class);
                    paramBuilder.buildParam("businessPhoneExt", String.class);
                    paramBuilder.buildParam("website", String.class);
                    paramBuilder.buildParam("email", String.class);

                    paramBuilder.buildParam("detailsHeader", String.class);
                    paramBuilder.buildParam("detailsBody", String.class);
                    paramBuilder.buildParam("hours", String.class);

                    // tags is a String list, so several tags can go in one call.
                    paramBuilder.buildParam("tags", String.class).isList();

                    // Only logoAssetId is declared for the logo, and this method has no
                    // isFileUpload parameters, unlike createRetailerLocation.
                    paramBuilder.buildParam("logoAssetId", Long.class);
                    paramBuilder.buildParam("", Long.class);
                    paramBuilder.buildParam("", Long.class);

                    // categoryIds and filterIds are Long lists with no default.
                    paramBuilder.buildParam("categoryIds", Long.class).isList();
                    paramBuilder.buildParam("filterIds", Long.class).isList();

                    paramBuilder.buildParam("metaData", String.class);
                    // publicLocation defaults to false, while active below has no default.
                    paramBuilder.buildParam("publicLocation", Boolean.class).defaultValue(false);

                    paramBuilder.buildParam("active", Boolean.class);

                    paramBuilder.buildParam("locationType", String.class);

                    // location, latitude and longitude are all optional here and no orRequired
                    // links them, so a consumer location can be created without coordinates.
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);

                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Method to search for retailer locations
     */
    public AltazoApiCall<RetailerLocationSearchResponse> searchRetailerLocations(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                AltazoTypeToken.decodeString(""),
                "/retailer/location/search",
                RequestType.POST,
                RetailerLocationSearchResponse.class,
                paramBuilder -> {
                    // The identity pair is required here, unlike in the indexed searches, and this
                    // search uses the /retailer/location path rather than /retailer/locations.
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // keyword, retailerIds and locationType are optional filters without defaults;
                    // retailerIds is a Long list.
                    paramBuilder.buildParam("keyword", String.class);
                    paramBuilder.buildParam("retailerIds", Long.class).isList();
                    paramBuilder.buildParam("locationType", String.class);

                    // sortField is typed RetailerLocationApiMap with default NAME, and descending
                    // defaults to false.
                    paramBuilder.buildParam("sortField", RetailerLocationApiMap.class).defaultValue(RetailerLocationApiMap.NAME);
                    paramBuilder.buildParam("descending", Boolean.class).defaultValue(false);
                    // start 0 and limit 20 are the declared paging defaults.
                    paramBuilder.buildParam("start", Integer.class).defaultValue(0);
                    paramBuilder.buildParam("limit", Integer.class).defaultValue(20);

                    // showPublicLocations and activeOnly both default to false.
                    paramBuilder.buildParam("showPublicLocations", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("activeOnly", Boolean.class).defaultValue(false);

                    // All seven return flags default to false, unlike the indexed searches, where
                    // retailer, assets, categories, filters and QR code default to true.
                    paramBuilder.buildParam("returnRetailer", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnAssets", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnOffers", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnCategories", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnFilters", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnAudiences", Boolean.class).defaultValue(false);
                    paramBuilder.buildParam("returnQrCode", Boolean.class).defaultValue(false);

                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Get a single retailer location.
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> getRetailerLocation(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                AltazoTypeToken.decodeString(""),
                "/retailer/location/get",
                RequestType.POST,
                WrappedRetailerLocationResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // retailerLocationId is required; retailerLocationToken is an optional string
                    // declared next to it, and no orRequired ties the two together.
                    paramBuilder.buildParam("retailerLocationId", Long.class).isRequired();
                    paramBuilder.buildParam("retailerLocationToken", String.class);
                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Method used to create a retailer location.
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> createRetailerLocation(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                AltazoTypeToken.decodeString(""),
                "/retailer/location/create",
                RequestType.POST,
                WrappedRetailerLocationResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // Creation is scoped by retailerId, which is required along with name;
                    // updateRetailerLocation takes retailerLocationId in its place.
                    paramBuilder.buildParam("retailerId", Long.class).isRequired();
                    paramBuilder.buildParam("name", String.class).isRequired();

                    // streetAddress, city, state and postalCode are required, while
                    // streetAddress2, country and the contact fields are optional.
                    paramBuilder.buildParam("streetAddress", String.class).isRequired();
                    paramBuilder.buildParam("streetAddress2", String.class);
                    paramBuilder.buildParam("city", String.class).isRequired();
                    paramBuilder.buildParam("state", String.class).isRequired();
                    paramBuilder.buildParam("postalCode", String.class).isRequired();
                    paramBuilder.buildParam("country", String.class);
                    paramBuilder.buildParam("businessPhone", String.class);
                    paramBuilder.buildParam("businessPhoneExt", String.class);
                    paramBuilder.buildParam("website", String.class);
                    paramBuilder.buildParam("email", String.class);
                    // internalId is an optional string that only this method and
                    // updateRetailerLocation declare.
                    paramBuilder.buildParam("internalId", String.class);

                    paramBuilder.buildParam("detailsHeader", String.class);
                    paramBuilder.buildParam("detailsBody", String.class);
                    paramBuilder.buildParam("hours", String.class);

                    paramBuilder.buildParam("tags", String.class).isList();

                    // logo, picture1 and picture2 are String parameters marked isFileUpload;
                    // logoAssetId is a separate optional Long declared after logo.
                    paramBuilder.buildParam("logo", String.class).isFileUpload();
                    paramBuilder.buildParam("logoAssetId", Long.class);
                    paramBuilder.buildParam("picture1", String.class).isFileUpload();
                    paramBuilder.buildParam("", Long.class);
                    paramBuilder.buildParam("picture2", String.class).isFileUpload();
                    paramBuilder.buildParam("", Long.class);

                    paramBuilder.buildParam("categoryIds", Long.class).isList();
                    paramBuilder.buildParam("filterIds", Long.class).isList();

                    // Coordinates are optional and not linked by orRequired, unlike in the range
                    // search; building and googlePlaceId are optional strings.
                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("building", String.class);
                    paramBuilder.buildParam("googlePlaceId", String.class);
                    paramBuilder.buildParam("", String.class);

                    paramBuilder.buildParam("metaData", String.class);
                    // paymentProvider takes a PaymentMethodProvider value and has no default.
                    paramBuilder.buildParam("paymentProvider", PaymentMethodProvider.class);

                    paramBuilder.buildParam("active", Boolean.class);
                    // publicLocation defaults to false while active has no default, as in the
                    // consumer create.
                    paramBuilder.buildParam("publicLocation", Boolean.class).defaultValue(false);

                    paramBuilder.buildParam("locationType", String.class);
                    // audienceIds, audienceIdsToAdd and audienceIdsToRemove are three separate
                    // Long lists, each optional.
                    paramBuilder.buildParam("audienceIds", Long.class).isList();
                    paramBuilder.buildParam("audienceIdsToAdd", Long.class).isList();
                    paramBuilder.buildParam("audienceIdsToRemove", Long.class).isList();

                    // responseFormat defaults to ResponseFormat.JSON.
                    paramBuilder.buildParam("responseFormat", ResponseFormat.class).defaultValue(ResponseFormat.JSON);
                    // responseIncludes is a list of ResponseIncludes whose default holds six
                    // values: RETAILER, ASSETS, OFFERS, CATEGORIES, FILTERS and QRCODE.
                    // Arrays.asList gives a fixed-size list, so code that tries to add to or
                    // remove from this default would throw UnsupportedOperationException.
                    paramBuilder.buildParam("responseIncludes", ResponseIncludes.class).isList().defaultValue(
                            Arrays.asList(
                                    ResponseIncludes.RETAILER,
                                    ResponseIncludes.ASSETS,
                                    ResponseIncludes.OFFERS,
                                    ResponseIncludes.CATEGORIES,
                                    ResponseIncludes.FILTERS,
                                    ResponseIncludes.QRCODE));
                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Method to update a retailer location
     */
    public AltazoApiCall<WrappedRetailerLocationResponse> updateRetailerLocation(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                ParamBuilder.decode(""),
                "/retailer/location/update",
                RequestType.POST,
                WrappedRetailerLocationResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // retailerLocationId is required to pick the location to change. name and the
                    // four address fields stay required exactly as in createRetailerLocation, so
                    // every update must resend them.
                    paramBuilder.buildParam("retailerLocationId", Long.class).isRequired();
                    paramBuilder.buildParam("name", String.class).isRequired();

                    paramBuilder.buildParam("streetAddress", String.class).isRequired();
                    paramBuilder.buildParam("streetAddress2", String.class);
                    paramBuilder.buildParam("city", String.class).isRequired();
                    paramBuilder.buildParam("state", String.class).isRequired();
                    paramBuilder.buildParam("postalCode", String.class).isRequired();
                    paramBuilder.buildParam("country", String.class);
                    paramBuilder.buildParam("businessPhone", String.class);
                    paramBuilder.buildParam("businessPhoneExt", String.class);
                    paramBuilder.buildParam("website", String.class);
                    paramBuilder.buildParam("email", String.class);
                    paramBuilder.buildParam("internalId", String.class);

                    paramBuilder.buildParam("detailsHeader", String.class);
                    paramBuilder.buildParam("detailsBody", String.class);
                    paramBuilder.buildParam("hours", String.class);

                    paramBuilder.buildParam("tags", String.class).isList();

                    // The same three file-upload fields as in createRetailerLocation are declared
                    // here.
                    paramBuilder.buildParam("logo", String.class).isFileUpload();
                    paramBuilder.buildParam("logoAssetId", Long.class);
                    paramBuilder.buildParam("picture1", String.class).isFileUpload();
                    paramBuilder.buildParam("", Long.class);
                    paramBuilder.buildParam("picture2", String.class).isFileUpload();
                    paramBuilder.buildParam("", Long.class);

                    paramBuilder.buildParam("categoryIds", Long.class).isList();
                    paramBuilder.buildParam("filterIds", Long.class).isList();

                    paramBuilder.buildParam("location", Location.class);
                    paramBuilder.buildParam("latitude", Double.class);
                    paramBuilder.buildParam("longitude", Double.class);
                    paramBuilder.buildParam("building", String.class);
                    paramBuilder.buildParam("googlePlaceId", String.class);
                    paramBuilder.buildParam("", String.class);

                    paramBuilder.buildParam("metaData", String.class);

                    // paymentProvider, active and the three audience lists match
                    // createRetailerLocation, as does the publicLocation default of false.
                    paramBuilder.buildParam("paymentProvider", PaymentMethodProvider.class);

                    paramBuilder.buildParam("active", Boolean.class);

                    paramBuilder.buildParam("publicLocation", Boolean.class).defaultValue(false);

                    paramBuilder.buildParam("locationType", String.class);
                    paramBuilder.buildParam("audienceIds", Long.class).isList();
                    paramBuilder.buildParam("audienceIdsToAdd", Long.class).isList();
                    paramBuilder.buildParam("audienceIdsToRemove", Long.class).isList();

                    // responseFormat defaults to JSON as in creation, but no responseIncludes
                    // parameter is declared here.
                    paramBuilder.buildParam("responseFormat", ResponseFormat.class).defaultValue(ResponseFormat.JSON);
                    return paramBuilder;
                },
                additionalParams);
    }

    /**
     * Method to remove a retailer location
     */
    public AltazoApiCall<AltazoResponse> removeRetailerLocation(Map<String, Object> callback, Object... additionalParams) {
        return createCall(this,
                callback,
                ParamBuilder.decode(""),
                "/retailer/location/delete",
                RequestType.POST,
                AltazoResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    paramBuilder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");

                    // retailerLocationId is declared without isRequired, so the deviceId or
                    // accountId pair is the only requirement this method declares.
                    paramBuilder.buildParam("retailerLocationId", Long.class);
                    return paramBuilder;
                },
                additionalParams);
    }

}
