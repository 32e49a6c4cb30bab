package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.PFLog;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AlbumApiMap;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.AudienceOperator;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.SearchIndexMode;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.AlbumFullResponse;
import com.altazo.sdk.responses.AlbumFullSearchResponse;
import com.altazo.sdk.responses.AlbumListResponse;
import com.altazo.sdk.responses.AlbumResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.support.unsigned.Unsigned;

import java.util.Collections;
import java.util.Map;

/**
 * API methods for creating, fetching, and updating albums
 */
public class AlbumApi extends AltazoApi {
    public AlbumApi(Altazo altazo) {
        super(altazo);
        TAG = "AlbumApi";
    }

    /**
     * Add an album
     * @param optionalParamMap the optional params for the add album call
     * @return The API call for adding an album.  The callback will receive a {@link AlbumResponse}
     */
    @Deprecated
    public AltazoApiCall<AlbumResponse> addAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createAlbum(optionalParamMap, argsToFill);
    }

    /**
     * Get the AlbumApi call for adding connections to an album.  The callback will receive a {@link com.altazo.sdk.responses.AltazoResponse}
     * @param optionalParamMap options parameters for the api call
     * @return The AlbumApi call for adding connections to an album
     */
    public AltazoApiCall<AltazoResponse> addConnectionsToAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/consumer/album/user/add",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    builder.buildParam("read", Boolean.class).defaultValue(true);
                    builder.buildParam("write", Boolean.class).defaultValue(false);
                    builder.buildParam("delete", Boolean.class).defaultValue(false);
                    builder.buildParam("add", Boolean.class).defaultValue(false);
                    builder.buildParam("connections", Long.class).isList();
                    builder.buildParam("connectionGroups", Long.class).isList();
                    builder.buildParam("includeFriendGroup", Boolean.class).defaultValue(false);
                    return builder;

                }, argsToFill);
    }

    /**
     * Get the AlbumApi call for approveing an album.  The callback will receive a {@link com.altazo.sdk.responses.AltazoResponse}
     * @param optionalParamMap The optional params for the api call
     * @return The AlbumApi call for approving an album
     */
    public AltazoApiCall<AltazoResponse> approveAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/consumer/album/approve",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    builder.buildParam("approvalStatus", ApprovalStatus.class).defaultValue(ApprovalStatus.APPROVED);
                    builder.buildParam("verified", Boolean.class); //default null
                    return builder;
                }, argsToFill);
    }

    /**
     * Create an album
     * @param optionalParamMap optional params
     * @return ApiCall
     */
    public AltazoApiCall<AlbumResponse> createAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/consumer/album/add",
                AltazoApi.RequestType.POST,
                AlbumResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("title", String.class).isRequired();
                    builder.buildParam("assetsToAdd", Long.class).isList();
                    builder.buildParam("media", String.class).isFileUpload();
                    builder.buildParam("mediaUrl", String.class);
                    builder.buildParam("assetId", Long.class).alternativeKey("coverAssetId");
                    builder.buildParam("attachedMedia", String.class).isFileUpload();
                    builder.buildParam("attachedMediaURL", String.class);
                    builder.buildParam("coverAssetNullable", Boolean.class).defaultValue(true);
                    builder.buildParam("includeCoverInAssetList", Boolean.class).defaultValue(false);
                    builder.buildParam("startDate", Long.class);
                    builder.buildParam("endDate", Long.class);
                    builder.buildParam("tags", String.class).isList();
                    builder.buildParam("description", String.class);
                    builder.buildParam("albumType", String.class);
                    builder.buildParam("albumTypeId", Long.class);
                    builder.buildParam("subType", String.class).isList();
                    builder.buildParam("publicRead", Boolean.class).defaultValue(false);
                    builder.buildParam("publicWrite", Boolean.class).defaultValue(false);
                    builder.buildParam("publicDelete", Boolean.class).defaultValue(false);
                    builder.buildParam("publicAdd", Boolean.class).defaultValue(false);
                    builder.buildParam("location", Location.class);
                    builder.buildParam("latitude", Double.class);
                    builder.buildParam("longitude", Double.class);
                    builder.buildParam("locationDescription", String.class);
                    builder.buildParam("visibility", Visibility.class).defaultValue(Visibility.PRIVATE);
                    builder.buildParam("gameType", String.class).isDeprecated();
                    builder.buildParam("appKey", String.class);
                    builder.buildParam("cellPhone", String.class);
                    builder.buildParam("streetAddress", String.class);
                    builder.buildParam("streetAddress2", String.class);
                    builder.buildParam("city", String.class);
                    builder.buildParam("state", String.class);
                    builder.buildParam("postalCode", String.class);
                    builder.buildParam("fullAddress", String.class);
                    builder.buildParam("anonymous", Boolean.class).defaultValue(false);
                    builder.buildParam("metaData", String.class);
                    builder.buildParam("categoryIds", Long.class).isList();
                    builder.buildParam("categoryFilterIds", Long.class).isList();
                    builder.buildParam("audienceIds", Long.class).isList();
                    builder.buildParam("includeAllAppUsersAsMembers", Boolean.class);
                    builder.buildParam("includeAudiencesAsMembers", Boolean.class);
                    builder.buildParam("audienceOperator", AudienceOperator.class);
                    builder.buildParam("approvalStatus", ApprovalStatus.class).defaultValue(ApprovalStatus.APPROVED);
                    builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
                    builder.buildParam("linkedObjectId", Long.class);
                    builder.buildParam("orderAudiences", String.class);
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the AlbumApi call for getting a full album.  The callback will receive a {@link com.altazo.sdk.responses.AlbumFullResponse}
     * @param optionalParamMap The optional params for the api call
     * @return The AlbumApi call for getting an album
     */
    public AltazoApiCall<AlbumFullResponse> getAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/consumer/album/get",
                AltazoApi.RequestType.POST,
                AlbumFullResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    builder.buildParam("likePreviewSize", Integer.class).defaultValue(20);
                    builder.buildParam("assetPreviewSize", Integer.class).defaultValue(50);
                    builder.buildParam("notePreviewSize", Integer.class).defaultValue(20);
                    builder.buildParam("connectionPreviewSize", Integer.class).defaultValue(20);
                    builder.buildParam("audiencePreviewSize", Integer.class).defaultValue(20);
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the AlbumApi call for leaving an album.  The callback will receive a {@link com.altazo.sdk.responses.AltazoResponse}
     * @param optionalParamMap optional params
     * @return The AlbumApi call for leaving an album
     */
    public AltazoApiCall<AltazoResponse> leaveAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                Unsigned.decodeString(""),
                "/consumer/album/user/leave",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    return builder;
                }, argsToFill);
    }

    /**
     * Remove an album
     * @param optionalParamMap optional params
     * @return The AlbumApi call for removing an album
     */
    public AltazoApiCall<AltazoResponse> removeAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                Unsigned.decodeString(""),
                "/consumer/album/remove",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the AlbumApi call for removing connections from an album
     * @param optionalParamMap optional params for the request
     * @return The AlbumApi call for removing connections from an album
     */
    public AltazoApiCall<AltazoResponse> removeConnectionsFromAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                Unsigned.decodeString(""),
                "/consumer/album/user/remove",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    builder.buildParam("connections", Long.class).isList();
                    builder.buildParam("connectionGroups", Long.class).isList();
                    builder.buildParam("removeFriendGroup", Boolean.class).defaultValue(false);
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the AlbumApi call for searching albums
     * @param optionalParamMap optional params
     * @return The AlbumApi call for searching albums
     */
    public AltazoApiCall<AlbumFullSearchResponse> searchAlbums(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/album/search",
                AltazoApi.RequestType.POST,
                AlbumFullSearchResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("connectionAccountId", Long.class);
                    builder.buildParam("ownerId", Long.class);
                    builder.buildParam("albumIds", Long.class).isList();
                    builder.buildParam("excludeAlbumIds", Long.class).isList();
                    builder.buildParam("mediaId", Long.class);
                    builder.buildParam("keyword", String.class);
                    builder.buildParam("filter", Ownership.class).isList();
                    builder.buildParam("albumType", String.class).isList();
                    builder.buildParam("albumTypeId", Long.class);
                    builder.buildParam("subType", String.class).isList();
                    builder.buildParam("includeInactive", Boolean.class).defaultValue(false);
                    builder.buildParam("sortField", AlbumApiMap.class).defaultValue(AlbumApiMap.ALBUM_CREATED);
                    builder.buildParam("descending", Boolean.class).defaultValue(true);
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    builder.buildParam("limit", Integer.class).defaultValue(20);
                    builder.buildParam("limitPerAlbumType", Integer.class);
                    builder.buildParam("dateCreated", Long.class);
                    builder.buildParam("updatedSince", Long.class);
                    builder.buildParam("updatedBefore", Long.class);
                    builder.buildParam("createdSince", Long.class);
                    builder.buildParam("createdBefore", Long.class);
                    builder.buildParam("startedSince", Long.class);
                    builder.buildParam("startedBefore", Long.class);
                    builder.buildParam("endedSince", Long.class);
                    builder.buildParam("endedBefore", Long.class);
                    builder.buildParam("location", Location.class);
                    builder.buildParam("latitude", Double.class);
                    builder.buildParam("longitude", Double.class);
                    builder.buildParam("range", Double.class).defaultValue(25);
                    builder.buildParam("appKey", String.class);
                    builder.buildParam("categoryIds", Long.class).isList();
                    builder.buildParam("categoryFilterIds", Long.class).isList();
                    builder.buildParam("audienceIds", Long.class).isList();
                    builder.buildParam("excludeAudienceIds", Long.class).isList();
                    builder.buildParam("includeLiked", Boolean.class).defaultValue(false);
                    builder.buildParam("includeFavorited", Boolean.class).defaultValue(false);
                    builder.buildParam("includePermissions", Boolean.class).defaultValue(false);
                    builder.buildParam("includeCompletable", Boolean.class).defaultValue(false);
                    builder.buildParam("includeRating", Boolean.class).defaultValue(false);
                    builder.buildParam("likePreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("assetPreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("notePreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("connectionPreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("audiencePreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("searchMode", SearchIndexMode.class);
                    builder.buildParam("stackSearch", Boolean.class).defaultValue(false);
                    builder.buildParam("stackWindowSize", Integer.class);
                    builder.buildParam("minStackPerPage", Integer.class).defaultValue(20);
                    builder.buildParam("stackPaginationIdentifier", String.class);
                    builder.buildParam("stackDetails", Boolean.class).defaultValue(false);
                    builder.buildParam("flagCountMinimum", Long.class);
                    builder.buildParam("removeFlaggedContent", Boolean.class).defaultValue(true);
                    builder.buildParam("verifiedFilter", Boolean.class);
                    builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
                    builder.buildParam("linkedObjectId", Long.class);
                    builder.buildParam("orderAudienceId", Long.class);
                    builder.buildParam("ignoreDefaultAppFilter", Boolean.class);
                    builder.buildString("searchExpression");
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the AlbumApi call for searching for albums by distance
     * @param optionalParamMap optional params
     * @return The AlbumApi call for searching for albums by distance
     */
    @Deprecated
    public AltazoApiCall<AlbumListResponse> searchAlbumsByDistance(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                Unsigned.decodeString(""),
                "/consumer/album/distanceSearch",
                AltazoApi.RequestType.POST,
                AlbumListResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("ownerId", Long.class);
                    builder.buildParam("keyword", String.class);
                    builder.buildParam("filter", Ownership.class).isList().defaultValue(Collections.singletonList(Ownership.MINE));
                    builder.buildParam("albumType", String.class).isList();
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    builder.buildParam("limit", Integer.class).defaultValue(0);
                    builder.buildParam("dateCreated", Long.class);
                    builder.buildParam("location", Location.class).isRequired().orRequired("latitude", "longitude");
                    builder.buildParam("latitude", Double.class).isRequired().orRequired("location");
                    builder.buildParam("longitude", Double.class).isRequired().orRequired("location");
                    builder.buildParam("range", Double.class).isRequired();
                    builder.buildParam("gameType", String.class);
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the AlbumApi call for updating an album
     * @param optionalParamMap optional params
     * @return The AlbumApi call for updating an album
     */
    public AltazoApiCall<AlbumResponse> updateAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                Unsigned.decodeString(""),
                "/consumer/album/update",
                AltazoApi.RequestType.POST,
                AlbumResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    builder.buildParam("assetsToAdd", Long.class).isList();
                    builder.buildParam("assetsToRemove", Long.class).isList();
                    builder.buildParam("assetId", Long.class).alternativeKey("coverAssetId");
                    builder.buildParam("media", String.class).isFileUpload();
                    builder.buildParam("mediaUrl", String.class);
                    builder.buildParam("active", Boolean.class);
                    builder.buildParam("title", String.class);
                    builder.buildParam("startDate", Long.class);
                    builder.buildParam("endDate", Long.class);
                    builder.buildParam("tags", String.class).isList();
                    builder.buildParam("description", String.class);
                    builder.buildParam("albumType", String.class);
                    builder.buildParam("albumTypeId", Long.class);
                    builder.buildParam("subType", String.class).isList();
                    builder.buildParam("publicRead", Boolean.class);
                    builder.buildParam("publicWrite", Boolean.class);
                    builder.buildParam("publicDelete", Boolean.class);
                    builder.buildParam("publicAdd", Boolean.class);
                    builder.buildParam("location", Location.class);
                    builder.buildParam("latitude", Double.class);
                    builder.buildParam("longitude", Double.class);
                    builder.buildParam("locationDescription", String.class);
                    builder.buildParam("visibility", Visibility.class);
                    builder.buildParam("cellPhone", String.class);
                    builder.buildParam("streetAddress", String.class);
                    builder.buildParam("streetAddress2", String.class);
                    builder.buildParam("city", String.class);
                    builder.buildParam("state", String.class);
                    builder.buildParam("postalCode", String.class);
                    builder.buildParam("fullAddress", String.class);
                    builder.buildParam("anonymous", Boolean.class);
                    builder.buildParam("metaData", String.class);
                    builder.buildParam("categoryIds", Long.class).isList();
                    builder.buildParam("categoryFilterIds", Long.class).isList();
                    builder.buildParam("audienceIds", Long.class).isList();
                    builder.buildParam("audienceIdsToAdd", Long.class).isList();
                    builder.buildParam("audienceIdsToRemove", Long.class).isList();
                    builder.buildParam("includeAllAppUsersAsMembers", Boolean.class);
                    builder.buildParam("includeAudiencesAsMembers", Boolean.class);
                    builder.buildParam("audienceOperator", AudienceOperator.class);
                    builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
                    builder.buildParam("linkedObjectId", Long.class);
                    builder.buildParam("orderAudiences", String.class);
                    builder.buildParam("clearPrevOrderAudiences", Boolean.class);
                    builder.buildParam("indexNow", Boolean.class).defaultValue(false);
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the api call for updating album notifications
     * @param optionalParamMap optional params
     * @return The AlbumApi call for updating notifications
     */
    public AltazoApiCall<AltazoResponse> updateAlbumNotifications(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/consumer/album/notifications",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    builder.buildParam("blocked", Boolean.class).defaultValue(false);
                    builder.buildParam("notifications", Boolean.class).defaultValue(true);
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the api call for updating album custom count
     * @param optionalParamMap optional params
     * @return The AlbumApi call for updating album count
     */
    public AltazoApiCall<AltazoResponse> updateCustomCount(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                Unsigned.decodeString(""),
                "/collection/customcount/update",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    builder.buildParam("increment", Integer.class).defaultValue(1);
                    return builder;
                }, argsToFill);
    }

    /**
     * Get the api call for batch updating albums
     * @param optionalParamMap optional params
     * @return The AlbumApi call for batch updating albums
     */
    public AltazoApiCall<AltazoResponse> albumBatchUpdate(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/collection/batch/update",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("albumTypes", String.class).isList();
                    builder.buildParam("visibility", Visibility.class);
                    return builder;
                }, argsToFill);
    }
}
