/*
 * Defines four asset requests, each a POST call built through createCall with a lambda that
 * declares its accepted parameters and the response type to read. Create and update add their own
 * identity fields first, then share the long list of content and detail fields in
 * buildAssetContent. Get and search declare their fields inline. All four requests declare
 * deviceId and accountId as a pair linked through orRequired.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.AssetApiMap;
import com.altazo.sdk.responses.AssetFullResponse;
import com.altazo.sdk.responses.AssetResponse;
import com.altazo.sdk.responses.AssetSearchResponse;

import java.util.Map;

/**
 * API methods for uploading, updating, fetching and searching assets (media files).
 */
public class AssetApi extends AltazoApi {

    public AssetApi(Altazo altazo) {
        super(altazo);
        TAG = "AssetApi";
    }

    /**
     * Create an asset. The media is sent as a file ("media", from mediaFilePath or mediaBytes), as a
     * url (mediaUrl) or as text content (mediaString with its file name and content type).
     */
    public AltazoApiCall<AssetResponse> createAsset(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/asset/create", RequestType.POST, AssetResponse.class, builder -> {
            // deviceId and accountId are both marked required and each names the other in
            // orRequired. The same pairing recurs in all four requests, so a change to it belongs
            // in every one.
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // buildAssetContent adds the content fields to this same builder and returns it, so
            // its result is what the lambda hands back.
            return buildAssetContent(builder);
        }, extras);
    }

    /**
     * Update an asset's content or details.
     */
    public AltazoApiCall<AssetResponse> updateAsset(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/asset/update", RequestType.POST, AssetResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // Update differs from create only by also requiring assetId.
            builder.buildParam("assetId", Long.class).isRequired();
            return buildAssetContent(builder);
        }, extras);
    }

    /**
     * Get an asset by its id.
     */
    public AltazoApiCall<AssetFullResponse> getAsset(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/asset/get", RequestType.POST, AssetFullResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            // Get declares no content fields; assetId is its only other required field, and the
            // response is read as AssetFullResponse rather than AssetResponse.
            builder.buildParam("assetId", Long.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Search assets.
     */
    public AltazoApiCall<AssetSearchResponse> searchAssets(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/asset/search", RequestType.POST, AssetSearchResponse.class, builder -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            // assetIds and albumIds are marked as lists of Long, so several ids can be passed
            // under one name.
            builder.buildParam("assetIds", Long.class).isList();
            builder.buildParam("albumIds", Long.class).isList();
            builder.buildParam("keyword", String.class);
            builder.buildParam("displayText", String.class);
            builder.buildParam("searchMediaLibrary", Boolean.class);
            builder.buildParam("activeOnly", Boolean.class);
            builder.buildParam("returnApp", Boolean.class);
            builder.buildParam("sortField", AssetApiMap.class);
            // When the caller leaves them out, descending defaults to true, start to 0 and limit
            // to 20. A search with only deviceId set therefore carries descending true, start 0
            // and limit 20.
            builder.buildParam("descending", Boolean.class).defaultValue(true);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, extras);
    }

    // The content and detail fields shared by create and update.
    private static ParamBuilder buildAssetContent(ParamBuilder builder) {
        // Adds the same fields, in the same order, to whichever builder it is given, so create and
        // update accept identical content; adding a field here changes both requests.
        builder.buildParam("appKey", String.class);
        builder.buildParam("albumId", Long.class);
        builder.buildParam("addToDefaultAlbum", String.class);
        builder.buildParam("addToMediaLibrary", Boolean.class);
        builder.buildParam("versionCode", Integer.class);
        builder.buildParam("versionName", String.class);
        builder.buildParam("metaData", String.class);
        builder.buildParam("caption", String.class);
        // media and attachedMedia are the only fields marked isFileUpload; their Url, String,
        // FileName and ContentType siblings are plain strings.
        builder.buildParam("media", String.class).isFileUpload();
        builder.buildParam("mediaUrl", String.class);
        builder.buildParam("mediaString", String.class);
        builder.buildParam("mediaStringFileName", String.class);
        builder.buildParam("mediaStringContentType", String.class);
        builder.buildParam("attachedMedia", String.class).isFileUpload();
        builder.buildParam("attachedMediaUrl", String.class);
        builder.buildParam("attachedMediaString", String.class);
        builder.buildParam("attachedMediaStringFileName", String.class);
        builder.buildParam("attachedMediaStringContentType", String.class);
        builder.buildParam("locationDescription", String.class);
        builder.buildParam("searchTags", String.class).isList();
        // location is typed as an Android Location, while latitude and longitude are separate
        // Double fields; both forms are declared and none of them is required.
        builder.buildParam("location", Location.class);
        builder.buildParam("latitude", Double.class);
        builder.buildParam("longitude", Double.class);
        return builder;
    }
}
