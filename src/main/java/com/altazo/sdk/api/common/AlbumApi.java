/*
 * Builds request descriptions for the album and collection endpoints. Each Map-taking method hands
 * the superclass's createCall the caller's map, an endpoint path, POST, the response class to
 * parse into, and a lambda that declares each parameter it handles: type, list or file-upload
 * flag, default, and required rules. The code here sends no request itself; each method returns
 * whatever createCall returns. The typed overloads in the second half copy each non-null argument
 * into an insertion-ordered map under the same keys and then call the matching Map form. Both
 * entry points therefore share one parameter declaration per endpoint, and the class keeps no
 * state beyond the TAG set in its constructor.
 */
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * API methods for creating, fetching, and updating albums
 */
public class AlbumApi extends AltazoApi {
    /**
     * Passes the shared instance up to the superclass, which every method reaches through
     * createCall with this as its first argument.
     */
    public AlbumApi(Altazo altazo) {
        super(altazo);
        // TAG is an inherited field assigned only after super() returns. Any superclass
        // constructor code that reads TAG sees its earlier value, not "AlbumApi".
        TAG = "AlbumApi";
    }

    /**
     * Add an album
     * @param optionalParamMap the optional params for the add album call
     * @return The API call for adding an album.  The callback will receive a {@link AlbumResponse}
     */
    @Deprecated
    public AltazoApiCall<AlbumResponse> addAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        // Forwards the map and argsToFill unchanged, so this reaches the same path, parameter
        // declarations and AlbumResponse type as createAlbum. Any change made to createAlbum
        // changes this method too.
        return createAlbum(optionalParamMap, argsToFill);
    }

    /**
     * Get the AlbumApi call for adding connections to an album.  The callback will receive a {@link com.altazo.sdk.responses.AltazoResponse}
     * @param optionalParamMap options parameters for the api call
     * @return The AlbumApi call for adding connections to an album
     */
    public AltazoApiCall<AltazoResponse> addConnectionsToAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        // The arguments to createCall are positional and follow the same order in every method:
        // this instance, the caller's map, a decoded string, the endpoint path, the request type,
        // the response class, the declaring lambda, and argsToFill passed straight through.
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/consumer/album/user/add",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    // deviceId and accountId are each marked required, and each names the other in
                    // orRequired. This mutual pairing is declared in every endpoint of this class.
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    // albumId is required without any orRequired alternative, so it does not share
                    // the identity pair's either-or rule.
                    builder.buildParam("albumId", Long.class).isRequired();
                    // Of the four permission flags, only read defaults to true. Leaving all four
                    // out gives read=true, write=false, delete=false and add=false.
                    builder.buildParam("read", Boolean.class).defaultValue(true);
                    builder.buildParam("write", Boolean.class).defaultValue(false);
                    builder.buildParam("delete", Boolean.class).defaultValue(false);
                    builder.buildParam("add", Boolean.class).defaultValue(false);
                    // connections and connectionGroups are Long lists with neither a required flag
                    // nor a default, so the declaration itself asks for neither of them.
                    builder.buildParam("connections", Long.class).isList();
                    builder.buildParam("connectionGroups", Long.class).isList();
                    // includeFriendGroup defaults to false; removeConnectionsFromAlbum declares
                    // the matching removeFriendGroup flag the same way.
                    builder.buildParam("includeFriendGroup", Boolean.class).defaultValue(false);
                    // Each lambda in this class ends by returning the same builder it received,
                    // after making its declarations on it.
                    return builder;

                }, argsToFill);
    }

    /**
     * Get the AlbumApi call for approveing an album.  The callback will receive a {@link com.altazo.sdk.responses.AltazoResponse}
     * @param optionalParamMap The optional params for the api call
     * @return The AlbumApi call for approving an album
     */
    public AltazoApiCall<AltazoResponse> approveAlbum(final Map<String, Object> optionalParamMap, Object... argsToFill) {
        // Declares the album to approve plus two status fields; the typed approveAlbum further
        // down fills only the identity pair and albumId.
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/consumer/album/approve",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    // accountId is declared before deviceId here, the reverse of every other
                    // endpoint in this class, with the same mutual orRequired names.
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("albumId", Long.class).isRequired();
                    // An omitted approvalStatus takes the APPROVED default, and createAlbum
                    // declares the same default for its own approvalStatus.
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
        // This is the largest declaration. title is the only required key besides the identity
        // pair. Defaults are set only on coverAssetNullable, includeCoverInAssetList, the four
        // public flags, visibility, anonymous, approvalStatus and linkedObjectType; every other
        // key is optional with no declared value.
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
                    // media and attachedMedia are flagged isFileUpload, while mediaUrl and
                    // attachedMediaURL are plain strings. The key attachedMediaURL ends in capital
                    // URL, and the typed createAlbum writes exactly that key.
                    builder.buildParam("media", String.class).isFileUpload();
                    builder.buildParam("mediaUrl", String.class);
                    // assetId is declared with coverAssetId as its alternative key. The typed
                    // forms only ever write assetId.
                    builder.buildParam("assetId", Long.class).alternativeKey("coverAssetId");
                    builder.buildParam("attachedMedia", String.class).isFileUpload();
                    builder.buildParam("attachedMediaURL", String.class);
                    // coverAssetNullable is the only Boolean in this declaration that defaults to
                    // true. includeCoverInAssetList, the next flag, defaults to false.
                    builder.buildParam("coverAssetNullable", Boolean.class).defaultValue(true);
                    builder.buildParam("includeCoverInAssetList", Boolean.class).defaultValue(false);
                    // startDate and endDate are independent optional Longs. Nothing in this
                    // declaration relates one to the other.
                    builder.buildParam("startDate", Long.class);
                    builder.buildParam("endDate", Long.class);
                    // tags is a list of Strings, so a caller's map should hold a List under this
                    // key rather than one joined string.
                    builder.buildParam("tags", String.class).isList();
                    builder.buildParam("description", String.class);
                    builder.buildParam("albumType", String.class);
                    builder.buildParam("albumTypeId", Long.class);
                    // subType is a list while albumType is a single String here. searchAlbums
                    // declares albumType as a list instead.
                    builder.buildParam("subType", String.class).isList();
                    // The four public flags default to false, so a map that omits them carries
                    // false for read, write, delete and add alike.
                    builder.buildParam("publicRead", Boolean.class).defaultValue(false);
                    builder.buildParam("publicWrite", Boolean.class).defaultValue(false);
                    builder.buildParam("publicDelete", Boolean.class).defaultValue(false);
                    builder.buildParam("publicAdd", Boolean.class).defaultValue(false);
                    // location, latitude and longitude are all optional, and no orRequired links
                    // them here. searchAlbumsByDistance, by contrast, requires one form or the
                    // other.
                    builder.buildParam("location", Location.class);
                    builder.buildParam("latitude", Double.class);
                    builder.buildParam("longitude", Double.class);
                    builder.buildParam("locationDescription", String.class);
                    // visibility defaults to Visibility.PRIVATE; updateAlbum declares visibility
                    // with no default.
                    builder.buildParam("visibility", Visibility.class).defaultValue(Visibility.PRIVATE);
                    // gameType is still declared but flagged isDeprecated. The typed createAlbum
                    // has no argument for it, and searchAlbumsByDistance declares gameType without
                    // that flag.
                    builder.buildParam("gameType", String.class).isDeprecated();
                    builder.buildParam("appKey", String.class);
                    // The address keys, from cellPhone through fullAddress, are separate optional
                    // Strings. No rule ties fullAddress to the component fields.
                    builder.buildParam("cellPhone", String.class);
                    builder.buildParam("streetAddress", String.class);
                    builder.buildParam("streetAddress2", String.class);
                    builder.buildParam("city", String.class);
                    builder.buildParam("state", String.class);
                    builder.buildParam("postalCode", String.class);
                    builder.buildParam("fullAddress", String.class);
                    // anonymous defaults to false here; updateAlbum declares anonymous with no
                    // default.
                    builder.buildParam("anonymous", Boolean.class).defaultValue(false);
                    builder.buildParam("metaData", String.class);
                    // categoryIds and categoryFilterIds are distinct Long lists, each optional
                    // with no default.
                    builder.buildParam("categoryIds", Long.class).isList();
                    builder.buildParam("categoryFilterIds", Long.class).isList();
                    builder.buildParam("audienceIds", Long.class).isList();
                    // These two membership Booleans have no default, unlike most flags in this
                    // declaration, so omitting them declares no value at all.
                    builder.buildParam("includeAllAppUsersAsMembers", Boolean.class);
                    builder.buildParam("includeAudiencesAsMembers", Boolean.class);
                    builder.buildParam("audienceOperator", AudienceOperator.class);
                    builder.buildParam("approvalStatus", ApprovalStatus.class).defaultValue(ApprovalStatus.APPROVED);
                    // The default is the enum constant's name() as a String, so the key stays
                    // String-typed. Renaming ClassNameApiMap.ALBUM changes this default, and the
                    // same default appears in searchAlbums and updateAlbum.
                    builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
                    builder.buildParam("linkedObjectId", Long.class);
                    // orderAudiences is one String here, whereas searchAlbums takes a single Long
                    // under orderAudienceId.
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
        // Every endpoint in this class uses POST, including reads like this one. The request type
        // is fixed per method and cannot be chosen by the caller.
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
                    // Four of the preview sizes default to 20 and assetPreviewSize to 50.
                    // searchAlbums defaults the same five keys to 0, so a fetched album and a
                    // search hit differ in preview size unless the caller sets them.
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
        // Declares the same three keys as removeAlbum; the two differ only in path and response
        // handling is shared.
        return createCall(this,
                optionalParamMap,
                Unsigned.decodeString(""),
                "/consumer/album/user/leave",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    // albumId is the only album selector, so each call leaves one album.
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
        // Declares only the identity pair and albumId. The typed deleteAlbum is the other route
        // into this method.
        return createCall(this,
                optionalParamMap,
                Unsigned.decodeString(""),
                "/consumer/album/remove",
                AltazoApi.RequestType.POST,
                AltazoResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    // No list of album ids is declared, so removing several albums takes one call
                    // each.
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
        // Mirrors addConnectionsToAlbum but declares no read, write, delete or add flags, only the
        // two lists and removeFriendGroup.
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
                    // removeFriendGroup defaults to false, matching includeFriendGroup's default
                    // on the add side.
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
        // The path /album/search has no /consumer prefix, unlike most album paths here; the
        // collection endpoints below also omit it.
        return createCall(this,
                optionalParamMap,
                PFLog.decodeXorString(""),
                "/album/search",
                AltazoApi.RequestType.POST,
                AlbumFullSearchResponse.class,
                (builder) -> {
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    // connectionAccountId and ownerId are optional Longs with no default.
                    builder.buildParam("connectionAccountId", Long.class);
                    builder.buildParam("ownerId", Long.class);
                    // albumIds and excludeAlbumIds are separate lists. Nothing in this declaration
                    // stops one id from appearing in both.
                    builder.buildParam("albumIds", Long.class).isList();
                    builder.buildParam("excludeAlbumIds", Long.class).isList();
                    builder.buildParam("mediaId", Long.class);
                    builder.buildParam("keyword", String.class);
                    // filter is a list of Ownership values with no default here, while
                    // searchAlbumsByDistance defaults it to a one-element list of MINE.
                    builder.buildParam("filter", Ownership.class).isList();
                    builder.buildParam("albumType", String.class).isList();
                    builder.buildParam("albumTypeId", Long.class);
                    builder.buildParam("subType", String.class).isList();
                    builder.buildParam("includeInactive", Boolean.class).defaultValue(false);
                    // With no sort keys in the map, sortField defaults to
                    // AlbumApiMap.ALBUM_CREATED and descending to true.
                    builder.buildParam("sortField", AlbumApiMap.class).defaultValue(AlbumApiMap.ALBUM_CREATED);
                    builder.buildParam("descending", Boolean.class).defaultValue(true);
                    // start and limit default to 0 and 20, while limitPerAlbumType has no default.
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    builder.buildParam("limit", Integer.class).defaultValue(20);
                    builder.buildParam("limitPerAlbumType", Integer.class);
                    // dateCreated is followed by eight optional Long bounds: Since and Before for
                    // updated, created, started and ended. Each is independent, and nothing here
                    // requires a Since to be below its Before.
                    builder.buildParam("dateCreated", Long.class);
                    builder.buildParam("updatedSince", Long.class);
                    builder.buildParam("updatedBefore", Long.class);
                    builder.buildParam("createdSince", Long.class);
                    builder.buildParam("createdBefore", Long.class);
                    builder.buildParam("startedSince", Long.class);
                    builder.buildParam("startedBefore", Long.class);
                    builder.buildParam("endedSince", Long.class);
                    builder.buildParam("endedBefore", Long.class);
                    // All three location keys are optional here. range defaults to 25, whereas
                    // searchAlbumsByDistance requires range and gives it no default.
                    builder.buildParam("location", Location.class);
                    builder.buildParam("latitude", Double.class);
                    builder.buildParam("longitude", Double.class);
                    builder.buildParam("range", Double.class).defaultValue(25);
                    builder.buildParam("appKey", String.class);
                    builder.buildParam("categoryIds", Long.class).isList();
                    builder.buildParam("categoryFilterIds", Long.class).isList();
                    builder.buildParam("audienceIds", Long.class).isList();
                    builder.buildParam("excludeAudienceIds", Long.class).isList();
                    // The five include flags, from includeLiked to includeRating, all default to
                    // false.
                    builder.buildParam("includeLiked", Boolean.class).defaultValue(false);
                    builder.buildParam("includeFavorited", Boolean.class).defaultValue(false);
                    builder.buildParam("includePermissions", Boolean.class).defaultValue(false);
                    builder.buildParam("includeCompletable", Boolean.class).defaultValue(false);
                    builder.buildParam("includeRating", Boolean.class).defaultValue(false);
                    // All five preview sizes default to 0 in search, against 20 or 50 in getAlbum.
                    builder.buildParam("likePreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("assetPreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("notePreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("connectionPreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("audiencePreviewSize", Integer.class).defaultValue(0);
                    builder.buildParam("searchMode", SearchIndexMode.class);
                    // stackSearch and stackDetails default to false and minStackPerPage to 20.
                    // stackWindowSize and stackPaginationIdentifier have no default.
                    builder.buildParam("stackSearch", Boolean.class).defaultValue(false);
                    builder.buildParam("stackWindowSize", Integer.class);
                    builder.buildParam("minStackPerPage", Integer.class).defaultValue(20);
                    builder.buildParam("stackPaginationIdentifier", String.class);
                    builder.buildParam("stackDetails", Boolean.class).defaultValue(false);
                    // flagCountMinimum has no default, while removeFlaggedContent defaults to
                    // true.
                    builder.buildParam("flagCountMinimum", Long.class);
                    builder.buildParam("removeFlaggedContent", Boolean.class).defaultValue(true);
                    // verifiedFilter is a Boolean with no default, so omitting it declares no
                    // value rather than false.
                    builder.buildParam("verifiedFilter", Boolean.class);
                    builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
                    builder.buildParam("linkedObjectId", Long.class);
                    builder.buildParam("orderAudienceId", Long.class);
                    // ignoreDefaultAppFilter also has no default.
                    builder.buildParam("ignoreDefaultAppFilter", Boolean.class);
                    // searchExpression is declared through buildString rather than buildParam. The
                    // typed searchAlbums has no argument for it, so only the Map form can supply
                    // it.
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
        // Returns AlbumListResponse rather than the AlbumFullSearchResponse that searchAlbums
        // uses, and posts to /consumer/album/distanceSearch.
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
                    // Collections.singletonList returns an immutable one-element list. Any code
                    // that tries to add to or remove from this default gets
                    // UnsupportedOperationException.
                    builder.buildParam("filter", Ownership.class).isList().defaultValue(Collections.singletonList(Ownership.MINE));
                    builder.buildParam("albumType", String.class).isList();
                    builder.buildParam("start", Integer.class).defaultValue(0);
                    // limit defaults to 0 here, against 20 in searchAlbums.
                    builder.buildParam("limit", Integer.class).defaultValue(0);
                    builder.buildParam("dateCreated", Long.class);
                    // location names both latitude and longitude in one orRequired call, while
                    // each coordinate names only location. Each coordinate is thus paired with
                    // location, not with the other coordinate.
                    builder.buildParam("location", Location.class).isRequired().orRequired("latitude", "longitude");
                    builder.buildParam("latitude", Double.class).isRequired().orRequired("location");
                    builder.buildParam("longitude", Double.class).isRequired().orRequired("location");
                    // range is required with no orRequired alternative, so it has neither a
                    // fallback key nor a default.
                    builder.buildParam("range", Double.class).isRequired();
                    // gameType here carries no isDeprecated flag, unlike its declaration in
                    // createAlbum.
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
        // Only the identity pair and albumId are required. Unlike createAlbum, title, the public
        // flags, visibility and anonymous have no defaults, so omitting them declares no value.
        // linkedObjectType and indexNow are the only keys here with defaults.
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
                    // assetsToAdd and assetsToRemove are separate lists. Nothing here rules out
                    // the same id appearing in both.
                    builder.buildParam("assetsToAdd", Long.class).isList();
                    builder.buildParam("assetsToRemove", Long.class).isList();
                    // The cover asset key pair is declared exactly as in createAlbum, with
                    // coverAssetId as the alternative to assetId.
                    builder.buildParam("assetId", Long.class).alternativeKey("coverAssetId");
                    builder.buildParam("media", String.class).isFileUpload();
                    builder.buildParam("mediaUrl", String.class);
                    // active is declared only on update, with no default.
                    builder.buildParam("active", Boolean.class);
                    builder.buildParam("title", String.class);
                    builder.buildParam("startDate", Long.class);
                    builder.buildParam("endDate", Long.class);
                    builder.buildParam("tags", String.class).isList();
                    builder.buildParam("description", String.class);
                    builder.buildParam("albumType", String.class);
                    builder.buildParam("albumTypeId", Long.class);
                    builder.buildParam("subType", String.class).isList();
                    // These four public flags have no default here, so omitting them declares
                    // nothing. In createAlbum each would default to false.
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
                    // audienceIds sits beside audienceIdsToAdd and audienceIdsToRemove. All three
                    // are optional lists, with no rule between them in this declaration.
                    builder.buildParam("audienceIds", Long.class).isList();
                    builder.buildParam("audienceIdsToAdd", Long.class).isList();
                    builder.buildParam("audienceIdsToRemove", Long.class).isList();
                    builder.buildParam("includeAllAppUsersAsMembers", Boolean.class);
                    builder.buildParam("includeAudiencesAsMembers", Boolean.class);
                    builder.buildParam("audienceOperator", AudienceOperator.class);
                    builder.buildParam("linkedObjectType", String.class).defaultValue(ClassNameApiMap.ALBUM.name());
                    builder.buildParam("linkedObjectId", Long.class);
                    builder.buildParam("orderAudiences", String.class);
                    // clearPrevOrderAudiences is a Boolean with no default, declared next to
                    // orderAudiences.
                    builder.buildParam("clearPrevOrderAudiences", Boolean.class);
                    // indexNow defaults to false.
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
        // Declares blocked with a default of false and notifications with a default of true.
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
        // Posts to /collection/customcount/update. increment defaults to 1, and nothing here
        // limits it to positive values.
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
        // Declares no albumId and requires nothing besides the identity pair. The albums are
        // selected by the optional albumTypes list, and visibility has no default.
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

    // Typed forms: each builds the param map from its arguments (nulls left out, so the declared
    // defaults apply) and delegates to the Map form above.

    private static Map<String, Object> paramMap(String deviceId, Long accountId) {
        // LinkedHashMap keeps insertion order, so iteration yields deviceId, accountId, then keys
        // in the order the caller's puts ran. For example, paramMap(null, 42L) returns a map
        // holding only accountId=42.
        Map<String, Object> params = new LinkedHashMap<>();
        put(params, "deviceId", deviceId);
        put(params, "accountId", accountId);
        return params;
    }

    /**
     * Only a null value is skipped. Boolean.FALSE, 0 and an empty list are non-null, so they are
     * stored as real values. Each typed form writes each key at most once, so Map.put never
     * overwrites here.
     */
    private static void put(Map<String, Object> params, String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * Each typed form calls its Map overload with only the map, so that call receives an empty
     * argsToFill array.
     */
    public AltazoApiCall<AltazoResponse> addConnectionsToAlbum(String deviceId, Long accountId, Long albumId, Boolean read,
            Boolean write, Boolean delete, Boolean add, List<Long> connections, List<Long> connectionGroups,
            Boolean includeFriendGroup) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        put(params, "read", read);
        put(params, "write", write);
        put(params, "delete", delete);
        put(params, "add", add);
        put(params, "connections", connections);
        put(params, "connectionGroups", connectionGroups);
        put(params, "includeFriendGroup", includeFriendGroup);
        // Resolves to the Map overload because it takes a single argument, while this overload
        // needs ten.
        return addConnectionsToAlbum(params);
    }

    /**
     * Has no argument for approvalStatus or verified, so a caller needing a status other than the
     * default must use the Map form.
     */
    public AltazoApiCall<AltazoResponse> approveAlbum(String deviceId, Long accountId, Long albumId) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        return approveAlbum(params);
    }

    /**
     * Batch update the albums of the given types; delegates to {@link #albumBatchUpdate(Map, Object...)}.
     */
    public AltazoApiCall<AltazoResponse> batchUpdate(String deviceId, Long accountId, List<String> albumTypes, Visibility visibility) {
        // With both albumTypes and visibility null, the map holds only whichever identity keys
        // were non-null.
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumTypes", albumTypes);
        put(params, "visibility", visibility);
        return albumBatchUpdate(params);
    }

    /**
     * Accepts latitude and longitude but no Location object and no gameType. The map form is the
     * only way to pass those two keys.
     */
    public AltazoApiCall<AlbumResponse> createAlbum(String deviceId, Long accountId, String title, List<Long> assetsToAdd,
            String media, String mediaUrl, Long assetId, String attachedMedia, String attachedMediaUrl,
            Boolean coverAssetNullable, Boolean includeCoverInAssetList, Long startDate, Long endDate, List<String> tags,
            String description, String albumType, Long albumTypeId, List<String> subType, Boolean publicRead,
            Boolean publicWrite, Boolean publicDelete, Boolean publicAdd, Double latitude, Double longitude,
            String locationDescription, Visibility visibility, String appKey, String cellPhone, String streetAddress,
            String streetAddress2, String city, String state, String postalCode, String fullAddress, Boolean anonymous,
            String metaData, List<Long> categoryIds, List<Long> categoryFilterIds, List<Long> audienceIds,
            Boolean includeAllAppUsersAsMembers, Boolean includeAudiencesAsMembers, AudienceOperator audienceOperator,
            ApprovalStatus approvalStatus, String linkedObjectType, Long linkedObjectId, String orderAudiences) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "title", title);
        put(params, "assetsToAdd", assetsToAdd);
        put(params, "media", media);
        put(params, "mediaUrl", mediaUrl);
        // Writes assetId only, never the coverAssetId alternative key.
        put(params, "assetId", assetId);
        put(params, "attachedMedia", attachedMedia);
        // The argument is named attachedMediaUrl, but it is stored under attachedMediaURL to match
        // the declared key's capital letters.
        put(params, "attachedMediaURL", attachedMediaUrl);
        put(params, "coverAssetNullable", coverAssetNullable);
        put(params, "includeCoverInAssetList", includeCoverInAssetList);
        put(params, "startDate", startDate);
        put(params, "endDate", endDate);
        put(params, "tags", tags);
        put(params, "description", description);
        put(params, "albumType", albumType);
        put(params, "albumTypeId", albumTypeId);
        put(params, "subType", subType);
        put(params, "publicRead", publicRead);
        put(params, "publicWrite", publicWrite);
        put(params, "publicDelete", publicDelete);
        put(params, "publicAdd", publicAdd);
        put(params, "latitude", latitude);
        put(params, "longitude", longitude);
        put(params, "locationDescription", locationDescription);
        put(params, "visibility", visibility);
        put(params, "appKey", appKey);
        put(params, "cellPhone", cellPhone);
        put(params, "streetAddress", streetAddress);
        put(params, "streetAddress2", streetAddress2);
        put(params, "city", city);
        put(params, "state", state);
        put(params, "postalCode", postalCode);
        put(params, "fullAddress", fullAddress);
        put(params, "anonymous", anonymous);
        put(params, "metaData", metaData);
        put(params, "categoryIds", categoryIds);
        put(params, "categoryFilterIds", categoryFilterIds);
        put(params, "audienceIds", audienceIds);
        put(params, "includeAllAppUsersAsMembers", includeAllAppUsersAsMembers);
        put(params, "includeAudiencesAsMembers", includeAudiencesAsMembers);
        put(params, "audienceOperator", audienceOperator);
        // An approvalStatus of null is skipped, so the map then has no approvalStatus key.
        put(params, "approvalStatus", approvalStatus);
        put(params, "linkedObjectType", linkedObjectType);
        put(params, "linkedObjectId", linkedObjectId);
        put(params, "orderAudiences", orderAudiences);
        return createAlbum(params);
    }

    /**
     * Delete an album; delegates to {@link #removeAlbum(Map, Object...)}.
     */
    public AltazoApiCall<AltazoResponse> deleteAlbum(String deviceId, Long accountId, Long albumId) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        return removeAlbum(params);
    }

    /**
     * For example, getAlbum("d", null, 5L, null, 10, null, null, null) yields a map of deviceId=d,
     * albumId=5 and assetPreviewSize=10. The other four sizes fall back to 20.
     */
    public AltazoApiCall<AlbumFullResponse> getAlbum(String deviceId, Long accountId, Long albumId, Integer likePreviewSize,
            Integer assetPreviewSize, Integer notePreviewSize, Integer connectionPreviewSize, Integer audiencePreviewSize) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        put(params, "likePreviewSize", likePreviewSize);
        put(params, "assetPreviewSize", assetPreviewSize);
        put(params, "notePreviewSize", notePreviewSize);
        put(params, "connectionPreviewSize", connectionPreviewSize);
        put(params, "audiencePreviewSize", audiencePreviewSize);
        return getAlbum(params);
    }

    /**
     * Builds the same three-key map as deleteAlbum but targets the leave endpoint.
     */
    public AltazoApiCall<AltazoResponse> leaveAlbum(String deviceId, Long accountId, Long albumId) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        return leaveAlbum(params);
    }

    /**
     * A caller passing an empty connections list still stores it, because put drops only null.
     */
    public AltazoApiCall<AltazoResponse> removeConnectionsFromAlbum(String deviceId, Long accountId, Long albumId,
            List<Long> connections, List<Long> connectionGroups, Boolean removeFriendGroup) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        put(params, "connections", connections);
        put(params, "connectionGroups", connectionGroups);
        put(params, "removeFriendGroup", removeFriendGroup);
        return removeConnectionsFromAlbum(params);
    }

    /**
     * There is no Location argument and no searchExpression argument; those keys can be supplied
     * only through the Map form. Each non-null argument is stored under the key of the same name.
     */
    public AltazoApiCall<AlbumFullSearchResponse> searchAlbums(String deviceId, Long accountId, Long connectionAccountId,
            Long ownerId, List<Long> albumIds, List<Long> excludeAlbumIds, Long mediaId, String keyword,
            List<Ownership> filter, List<String> albumType, Long albumTypeId, String subType, Boolean includeInactive,
            AlbumApiMap sortField, Boolean descending, Integer start, Integer limit, Integer limitPerAlbumType,
            Long dateCreated, Long updatedSince, Long updatedBefore, Long createdSince, Long createdBefore,
            Long startedSince, Long startedBefore, Long endedSince, Long endedBefore, Double latitude, Double longitude,
            Double range, String appKey, List<Long> categoryIds, List<Long> categoryFilterIds, List<Long> audienceIds,
            List<Long> excludeAudienceIds, Boolean includeLiked, Boolean includeFavorited, Boolean includePermissions,
            Boolean includeCompletable, Boolean includeRating, Integer likePreviewSize, Integer assetPreviewSize,
            Integer notePreviewSize, Integer connectionPreviewSize, Integer audiencePreviewSize,
            SearchIndexMode searchMode, Boolean stackSearch, Integer stackWindowSize, Integer minStackPerPage,
            String stackPaginationIdentifier, Boolean stackDetails, Long flagCountMinimum, Boolean removeFlaggedContent,
            Boolean verifiedFilter, String linkedObjectType, Long linkedObjectId, Long orderAudienceId,
            Boolean ignoreDefaultAppFilter) {
        // The puts follow the parameter order, which the LinkedHashMap then keeps in its
        // iteration.
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "connectionAccountId", connectionAccountId);
        put(params, "ownerId", ownerId);
        put(params, "albumIds", albumIds);
        put(params, "excludeAlbumIds", excludeAlbumIds);
        put(params, "mediaId", mediaId);
        put(params, "keyword", keyword);
        put(params, "filter", filter);
        put(params, "albumType", albumType);
        put(params, "albumTypeId", albumTypeId);
        put(params, "subType", subType);
        put(params, "includeInactive", includeInactive);
        put(params, "sortField", sortField);
        put(params, "descending", descending);
        put(params, "start", start);
        put(params, "limit", limit);
        put(params, "limitPerAlbumType", limitPerAlbumType);
        put(params, "dateCreated", dateCreated);
        put(params, "updatedSince", updatedSince);
        put(params, "updatedBefore", updatedBefore);
        put(params, "createdSince", createdSince);
        put(params, "createdBefore", createdBefore);
        put(params, "startedSince", startedSince);
        put(params, "startedBefore", startedBefore);
        put(params, "endedSince", endedSince);
        put(params, "endedBefore", endedBefore);
        put(params, "latitude", latitude);
        put(params, "longitude", longitude);
        put(params, "range", range);
        put(params, "appKey", appKey);
        put(params, "categoryIds", categoryIds);
        put(params, "categoryFilterIds", categoryFilterIds);
        put(params, "audienceIds", audienceIds);
        put(params, "excludeAudienceIds", excludeAudienceIds);
        put(params, "includeLiked", includeLiked);
        put(params, "includeFavorited", includeFavorited);
        put(params, "includePermissions", includePermissions);
        put(params, "includeCompletable", includeCompletable);
        put(params, "includeRating", includeRating);
        put(params, "likePreviewSize", likePreviewSize);
        put(params, "assetPreviewSize", assetPreviewSize);
        put(params, "notePreviewSize", notePreviewSize);
        put(params, "connectionPreviewSize", connectionPreviewSize);
        put(params, "audiencePreviewSize", audiencePreviewSize);
        put(params, "searchMode", searchMode);
        put(params, "stackSearch", stackSearch);
        put(params, "stackWindowSize", stackWindowSize);
        put(params, "minStackPerPage", minStackPerPage);
        put(params, "stackPaginationIdentifier", stackPaginationIdentifier);
        put(params, "stackDetails", stackDetails);
        put(params, "flagCountMinimum", flagCountMinimum);
        put(params, "removeFlaggedContent", removeFlaggedContent);
        put(params, "verifiedFilter", verifiedFilter);
        put(params, "linkedObjectType", linkedObjectType);
        put(params, "linkedObjectId", linkedObjectId);
        put(params, "orderAudienceId", orderAudienceId);
        put(params, "ignoreDefaultAppFilter", ignoreDefaultAppFilter);
        return searchAlbums(params);
    }

    /**
     * There is no Location argument. Because these keys have no update defaults, passing
     * Boolean.FALSE for active stores false, while passing null leaves active out of the map
     * entirely.
     */
    public AltazoApiCall<AlbumResponse> updateAlbum(String deviceId, Long accountId, Long albumId, List<Long> assetsToAdd,
            List<Long> assetsToRemove, Long assetId, String media, String mediaUrl, Boolean active, String title,
            Long startDate, Long endDate, List<String> tags, String description, String albumType, Long albumTypeId,
            List<String> subType, Boolean publicRead, Boolean publicWrite, Boolean publicDelete, Boolean publicAdd,
            Double latitude, Double longitude, String locationDescription, Visibility visibility, String cellPhone,
            String streetAddress, String streetAddress2, String city, String state, String postalCode,
            String fullAddress, Boolean anonymous, String metaData, List<Long> categoryIds, List<Long> categoryFilterIds,
            List<Long> audienceIds, List<Long> audienceIdsToAdd, List<Long> audienceIdsToRemove,
            Boolean includeAllAppUsersAsMembers, Boolean includeAudiencesAsMembers, AudienceOperator audienceOperator,
            String linkedObjectType, Long linkedObjectId, String orderAudiences, Boolean clearPrevOrderAudiences,
            Boolean indexNow) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        put(params, "assetsToAdd", assetsToAdd);
        put(params, "assetsToRemove", assetsToRemove);
        put(params, "assetId", assetId);
        put(params, "media", media);
        put(params, "mediaUrl", mediaUrl);
        put(params, "active", active);
        put(params, "title", title);
        put(params, "startDate", startDate);
        put(params, "endDate", endDate);
        put(params, "tags", tags);
        put(params, "description", description);
        put(params, "albumType", albumType);
        put(params, "albumTypeId", albumTypeId);
        put(params, "subType", subType);
        put(params, "publicRead", publicRead);
        put(params, "publicWrite", publicWrite);
        put(params, "publicDelete", publicDelete);
        put(params, "publicAdd", publicAdd);
        put(params, "latitude", latitude);
        put(params, "longitude", longitude);
        put(params, "locationDescription", locationDescription);
        put(params, "visibility", visibility);
        put(params, "cellPhone", cellPhone);
        put(params, "streetAddress", streetAddress);
        put(params, "streetAddress2", streetAddress2);
        put(params, "city", city);
        put(params, "state", state);
        put(params, "postalCode", postalCode);
        put(params, "fullAddress", fullAddress);
        put(params, "anonymous", anonymous);
        put(params, "metaData", metaData);
        put(params, "categoryIds", categoryIds);
        put(params, "categoryFilterIds", categoryFilterIds);
        put(params, "audienceIds", audienceIds);
        put(params, "audienceIdsToAdd", audienceIdsToAdd);
        put(params, "audienceIdsToRemove", audienceIdsToRemove);
        put(params, "includeAllAppUsersAsMembers", includeAllAppUsersAsMembers);
        put(params, "includeAudiencesAsMembers", includeAudiencesAsMembers);
        put(params, "audienceOperator", audienceOperator);
        put(params, "linkedObjectType", linkedObjectType);
        put(params, "linkedObjectId", linkedObjectId);
        put(params, "orderAudiences", orderAudiences);
        put(params, "clearPrevOrderAudiences", clearPrevOrderAudiences);
        put(params, "indexNow", indexNow);
        return updateAlbum(params);
    }

    /**
     * Passing null for both flags leaves their keys out; the declarations then default blocked to
     * false and notifications to true.
     */
    public AltazoApiCall<AltazoResponse> updateAlbumNotifications(String deviceId, Long accountId, Long albumId,
            Boolean blocked, Boolean notifications) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        put(params, "blocked", blocked);
        put(params, "notifications", notifications);
        return updateAlbumNotifications(params);
    }

    /**
     * For example, updateCustomCount(null, 9L, 3L, null) builds accountId=9 and albumId=3 with no
     * increment key, so the declared increment of 1 is used.
     */
    public AltazoApiCall<AltazoResponse> updateCustomCount(String deviceId, Long accountId, Long albumId, Integer increment) {
        Map<String, Object> params = paramMap(deviceId, accountId);
        put(params, "albumId", albumId);
        put(params, "increment", increment);
        return updateCustomCount(params);
    }
}
