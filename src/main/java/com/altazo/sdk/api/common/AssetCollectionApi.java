package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AssetCollectionApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.AssetCollectionListResponse;
import com.altazo.sdk.responses.AssetCollectionResponse;
import com.altazo.support.unsigned.UNumber;
import com.altazo.utils.ThreadPooler;

import java.util.Map;

/**
 * ALTAZO Asset Collection API
 * --
 * Provides API commands related to {@link #addOrUpdateAssetCollection(Map, Object...) managing} and
 * {@link #searchAssetCollections(Map, Object...) reading} various categories of collection objects.
 */
public class AssetCollectionApi extends AltazoApi {

    public AssetCollectionApi(Altazo altazo) {
        super(altazo);
        TAG = "AssetCollectionApi";
    }

    /**
     * Adds or updates info about an Asset Collection album or folder.
     * @param params
     * A {@link Map} of parameters required by the API command in object form:
     * <table class="table but-no-more" summary="Parameter reference">
     * <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId**</td><td>long</td><td>ID of the ALTAZO account
     *     making the request</td></tr>
     *     <tr><td>deviceId**</td><td>string</td><td>ID of the ALTAZO device
     *     making the request</td></tr>
     *     <tr><td>collectionType*</td><td>string</td><td>Type of Asset Collection to
     *     add or update</td></tr>
     *     <tr><td>collectionId</td><td>long</td><td>ID of an existing Asset Collection
     *     to update</td></tr>
     *     <tr><td>title</td><td>string</td><td>Custom title of the Asset Collection</td></tr>
     *     <tr><td>coverAssetId</td><td>long</td><td>ID of the Asset to use as the cover
     *     of the Asset Collection</td></tr>
     *     <tr><td>startDate</td><td>long</td><td>Epoch time of the starting date and time
     *     to apply to the Asset Collection</td></tr>
     *     <tr><td>endDate</td><td>long</td><td>Epoch time of the ending date and time
     *     to apply to the Asset Collection</td></tr>
     *     <tr><td>tags</td><td>{@link java.util.List List}(string)</td><td>Tags to associate with the Asset Collection</td></tr>
     *     <tr><td>description</td><td>string</td><td>Custom description of the
     *     Asset Collection</td></tr>
     *     <tr><td>publicRead</td><td>boolean</td><td>Set access permission to allow the view or
     *     browse content in the Asset Collection</td></tr>
     *     <tr><td>publicWrite</td><td>boolean</td><td>Set access permission to allow the editing
     *     content in the Asset Collection</td></tr>
     *     <tr><td>publicDelete</td><td>boolean</td><td>Set access permission to allow the removal
     *     of content in the Asset Collection</td></tr>
     *     <tr><td>publicAdd</td><td>boolean</td><td>Set access permission to allow the addition
     *     of new content into the Asset Collection</td></tr>
     *     <tr><td>locationDescription</td><td>string</td><td>Description of the location
     *     to associate with the Asset Collection</td></tr>
     *     <tr><td>visibility</td><td>{@link com.altazo.sdk.enums.Visibility Visibility}</td>
     *     <td>Visibility of the Asset Collection</td></tr>
     *     <tr><td>location</td><td>{@link android.location.Location Location}</td><td>Location of the request</td></tr>
     *     <tr><td>latitude</td><td>double</td><td>Latitude of the request</td></tr>
     *     <tr><td>longitude</td><td>double</td><td>Longitude of the request</td></tr>
     * </table><p>*&nbsp;Required parameter<br>**&nbsp;Must include either <code>accountId</code>
     * or <code>deviceId</code><br></p>
     * @param extras Optional custom values
     * @return An {@link AssetCollectionResponse Asset Collection response object}
     * containing the details of the added or updated Asset Collection.
     */
    public AltazoApiCall<AssetCollectionResponse> addOrUpdateAssetCollection(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ThreadPooler.decodeString(""), "/consumer/collection", AltazoApi.RequestType.POST, AssetCollectionResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("collectionType", String.class).isRequired();
            builder.buildParam("collectionId", Long.class);
            builder.buildParam("title", String.class);
            builder.buildParam("coverAssetId", Long.class);
            builder.buildParam("startDate", Long.class);
            builder.buildParam("endDate", Long.class);
            builder.buildParam("tags", String.class).isList();
            builder.buildParam("description", String.class);
            builder.buildParam("publicRead", Boolean.class);
            builder.buildParam("publicWrite", Boolean.class);
            builder.buildParam("publicDelete", Boolean.class);
            builder.buildParam("publicAdd", Boolean.class);
            builder.buildParam("locationDescription", String.class);
            builder.buildParam("visibility", Visibility.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    /**
     * Retrieves info about an Asset Collection album or folder.
     * @param params
     * A {@link Map} of parameters required by the API command in object form:
     * <table class="table but-no-more" summary="Parameter reference">
     * <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId**</td><td>long</td><td>ID of the ALTAZO account
     *     making the request</td></tr>
     *     <tr><td>deviceId**</td><td>string</td><td>ID of the ALTAZO device
     *     making the request</td></tr>
     *     <tr><td>collectionId*</td><td>long</td><td>ID of the Asset Collection album or folder to retrieve</td></tr>
     *     <tr><td>location</td><td>{@link android.location.Location Location}</td><td>Location of the request</td></tr>
     *     <tr><td>latitude</td><td>double</td><td>Latitude of the request</td></tr>
     *     <tr><td>longitude</td><td>double</td><td>Longitude of the request</td></tr>
     * </table><p>*&nbsp;Required parameter<br>**&nbsp;Must include either <code>accountId</code>
     * or <code>deviceId</code><br></p>
     * @param extras Optional custom values
     * @return An {@link AssetCollectionResponse Asset Collection response object} containing
     * the details of the retrieved Asset Collection.
     */
    public AltazoApiCall<AssetCollectionResponse> getAssetCollection(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ThreadPooler.decodeString(""), "/consumer/collection/get", AltazoApi.RequestType.POST, AssetCollectionResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("collectionId", Long.class).isRequired();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }

    /**
     * Searches for and returns lists of Asset Collection related to the specified account or device.
     * @param params
     * A {@link Map} of parameters required by the API command in object form:
     * <table class="table but-no-more" summary="Parameter reference">
     * <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId**</td><td>long</td><td>ID of the ALTAZO account
     *     making the request</td></tr>
     *     <tr><td>deviceId**</td><td>string</td><td>ID of the ALTAZO device
     *     making the request</td></tr>
     *     <tr><td>appId</td><td>string</td><td>Key for the ALTAZO Application</td></tr>
     *     <tr><td>collectionType</td><td>string</td><td>Type of Asset Collection album or folder
     *     to filter the search results</td></tr>
     *     <tr><td>ownerId</td><td>long</td><td>Filter to only return objects created or
     *     owned by this ID</td></tr>
     *     <tr><td>keyword</td><td>string</td><td>Filters results to only include Asset
     *     Collection objects matching this text</td></tr>
     *     <tr><td>filters</td><td>{@link java.util.List List}(
     *     {@link com.altazo.sdk.enums.Ownership Ownership})</td>
     *     <td>Additional values to filter with</td></tr>
     *     <tr><td>sortField</td><td>{@link AssetCollectionApiMap AssetCollectionApiMap}</td>
     *     <td>Class field to sort by</td></tr>
     *     <tr><td>descending</td><td>boolean</td><td>Sort in descending order (<code>true</code>)
     *     or ascending order (<code>false</code>)</td></tr>
     *     <tr><td>start</td><td>int</td><td>Offset value to specify a starting point for search
     *     results to achieve pagination of results</td></tr>
     *     <tr><td>limit</td><td>int</td><td>Maximum number of records to return</td></tr>
     *     <tr><td>dateCreated</td><td>long</td><td>Epoch time for the starting date to filter the results by</td></tr>
     *     <tr><td>location</td><td>{@link android.location.Location Location}</td><td>Location of the request</td></tr>
     *     <tr><td>latitude</td><td>double</td><td>Latitude of the request</td></tr>
     *     <tr><td>longitude</td><td>double</td><td>Longitude of the request</td></tr>
     * </table><p>**&nbsp;Must include either <code>accountId</code>
     * or <code>deviceId</code><br></p>
     * @param extras Optional custom values
     * @return An {@link AssetCollectionListResponse object} containing a list of Asset Collections
     * that match the search criteria.
     */
    public AltazoApiCall<AssetCollectionListResponse> searchAssetCollections(Map<String, Object> params, Object... extras) {
        return createCall(this, params, UNumber.decodeString(""), "/consumer/collection/search", AltazoApi.RequestType.POST, AssetCollectionListResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("appId", String.class);
            builder.buildParam("collectionType", String.class);
            builder.buildParam("ownerId", Long.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("filters", Ownership.class).isList();
            builder.buildParam("sortField", AssetCollectionApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class);
            builder.buildParam("limit", Integer.class);
            builder.buildParam("dateCreated", Long.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, extras);
    }
}
