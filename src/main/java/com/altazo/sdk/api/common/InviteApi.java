/*
 * Builds POST calls for the /invite endpoints through the inherited createCall. acceptInvite and
 * getInvite name an invite by token plus the optional object ids from buildInvitedObjects. The url
 * methods for album, album contest, game level and mission share buildSender and buildPosition.
 * The event, offer, offer location and retailer location url methods declare accountId and appKey
 * directly with isRequired and give no deviceId alternative. Each helper appends to the builder it
 * receives and returns that same builder.
 */
package com.altazo.sdk.api.common;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.responses.ConsumerInviteResponse;
import com.altazo.sdk.responses.InviteResponse;

import java.util.Map;

/**
 * API methods for invites: invite urls for albums, events, missions, offers and locations, and
 * reading or accepting an invite by its token.
 */
public class InviteApi extends AltazoApi {

    public InviteApi(Altazo altazo) {
        super(altazo);
        TAG = "InviteApi";
    }

    /**
     * Accept an invite.
     */
    public AltazoApiCall<ConsumerInviteResponse> acceptInvite(Map<String, Object> params, Object... extras) {
        // Unlike getInvite, token and accountId both carry isRequired here. The four auto*
        // booleans are declared only on this accept call.
        return createCall(this, params, ApiManager.decodeString(""), "/invite/accept", RequestType.POST, ConsumerInviteResponse.class, builder -> {
            builder.buildParam("token", String.class).isRequired();
            builder.buildParam("accountId", Long.class).isRequired();
            // Called between accountId and appKey, so the six object ids sit in the middle of the
            // declaration list. Its return value is dropped because it adds to this same builder.
            buildInvitedObjects(builder);
            builder.buildParam("appKey", String.class);
            builder.buildParam("autoFriend", Boolean.class);
            builder.buildParam("autoFavoriteOffer", Boolean.class);
            builder.buildParam("autoFavoriteOfferLocation", Boolean.class);
            builder.buildParam("autoFavoriteRetailerLocation", Boolean.class);
            return builder;
        }, extras);
    }

    /**
     * Get an invite.
     */
    public AltazoApiCall<ConsumerInviteResponse> getInvite(Map<String, Object> params, Object... extras) {
        // Every parameter here is optional as declared, including token. No isRequired appears in
        // this lambda or in buildInvitedObjects.
        return createCall(this, params, ApiManager.decodeString(""), "/invite/get", RequestType.POST, ConsumerInviteResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("token", String.class);
            buildInvitedObjects(builder);
            builder.buildParam("appKey", String.class);
            return builder;
        }, extras);
    }

    /**
     * Get an invite url for an album.
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForAlbum(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/invite/album", RequestType.POST, InviteResponse.class, builder -> {
            // buildSender supplies the deviceId/accountId pair and a required appKey. The album id
            // follows, and buildPosition then adds optional latitude and longitude.
            buildSender(builder);
            builder.buildParam("albumId", Long.class).isRequired();
            buildPosition(builder);
            return builder;
        }, extras);
    }

    /**
     * Get an invite url for an album contest.
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForAlbumContest(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/invite/albumContest", RequestType.POST, InviteResponse.class, builder -> {
            buildSender(builder);
            builder.buildParam("albumContestId", Long.class).isRequired();
            // Position comes last, after the required object id, in all four buildSender-based url
            // methods.
            buildPosition(builder);
            return builder;
        }, extras);
    }

    /**
     * Get an invite url for an event.
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForEvent(Map<String, Object> params, Object... extras) {
        // Does not use buildSender: accountId is required with no deviceId alternative, and
        // receiverAccountIds is declared as a list of Long. The required object id here is
        // listingId.
        return createCall(this, params, ApiManager.decodeString(""), "/invite/event", RequestType.POST, InviteResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("receiverAccountIds", Long.class).isList();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("listingId", Long.class).isRequired();
            builder.buildParam("retailerLocationId", Long.class);
            return builder;
        }, extras);
    }

    /**
     * Get an invite url for a game level.
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForGameLevel(Map<String, Object> params, Object... extras) {
        // Same shape as the album and mission variants; only the name of the required id differs.
        return createCall(this, params, ApiManager.decodeString(""), "/invite/gameLevel", RequestType.POST, InviteResponse.class, builder -> {
            buildSender(builder);
            builder.buildParam("gameLevelId", Long.class).isRequired();
            buildPosition(builder);
            return builder;
        }, extras);
    }

    /**
     * Get an invite url for a mission.
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForMission(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/invite/mission", RequestType.POST, InviteResponse.class, builder -> {
            buildSender(builder);
            builder.buildParam("missionId", Long.class).isRequired();
            buildPosition(builder);
            return builder;
        }, extras);
    }

    /**
     * Get an invite url for an offer.
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForOffer(Map<String, Object> params, Object... extras) {
        // The offer, offer location and retailer location url methods take no position and no
        // deviceId, and each of their object ids carries isRequired.
        return createCall(this, params, ApiManager.decodeString(""), "/invite/offer", RequestType.POST, InviteResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("offerId", Long.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Get an invite url for an offer location.
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForOfferLocation(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/invite/offerLocation", RequestType.POST, InviteResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("offerLocationId", Long.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Get an invite url for a retailer location.
     */
    public AltazoApiCall<InviteResponse> getInviteUrlForRetailerLocation(Map<String, Object> params, Object... extras) {
        // albumId is an optional extra on top of the required retailerLocationId.
        return createCall(this, params, ApiManager.decodeString(""), "/invite/retailerLocation", RequestType.POST, InviteResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("retailerLocationId", Long.class).isRequired();
            builder.buildParam("albumId", Long.class);
            return builder;
        }, extras);
    }

    // The objects an invite can point at.
    private static ParamBuilder buildInvitedObjects(ParamBuilder builder) {
        // None of the six ids carries isRequired or orRequired.
        builder.buildParam("albumId", Long.class);
        builder.buildParam("missionId", Long.class);
        builder.buildParam("albumContestId", Long.class);
        builder.buildParam("offerId", Long.class);
        builder.buildParam("offerLocationId", Long.class);
        builder.buildParam("retailerLocationId", Long.class);
        return builder;
    }

    /**
     * deviceId and accountId each carry isRequired and name the other through orRequired, and
     * appKey carries isRequired on its own. Used only by the album, album contest, game level and
     * mission url methods.
     */
    private static ParamBuilder buildSender(ParamBuilder builder) {
        builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
        builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
        builder.buildParam("appKey", String.class).isRequired();
        return builder;
    }

    /**
     * Declares latitude and longitude only, with no Location parameter, unlike the position helper
     * in UserPermissionsApi.
     */
    private static ParamBuilder buildPosition(ParamBuilder builder) {
        builder.buildParam("latitude", Double.class);
        builder.buildParam("longitude", Double.class);
        return builder;
    }
}
