/*
 * Builds POST calls for permission endpoints through the inherited createCall, each with a builder
 * lambda assembled from private helpers. The add, approve, leave and remove calls start with
 * buildPermissionable, which marks permissionableType and permissionableId with isRequired. The
 * two searches start with buildSearch, where those ids are optional filters. buildPosition adds
 * location, latitude and longitude where a call can carry a position.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.enums.ApprovalStatus;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.UserPermissionsSearchResponse;

import java.util.Map;

/**
 * API methods for the users (members, admins) and permissions of a permissionable object, such as
 * an album.
 */
public class UserPermissionsApi extends AltazoApi {

    public UserPermissionsApi(Altazo altazo) {
        super(altazo);
        TAG = "UserPermissionsApi";
    }

    /**
     * Add users, connection groups or audiences to a permissionable, with the given permissions.
     */
    public AltazoApiCall<AltazoResponse> addConnectionsToPermissionable(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/consumer/permissions/add", RequestType.POST, AltazoResponse.class, builder -> {
            // The helper comes first, then four permission flags with defaults read true and
            // write, delete and add false. Omitting all four leaves read as the only flag declared
            // true.
            buildPermissionable(builder);
            builder.buildParam("read", Boolean.class).defaultValue(true);
            builder.buildParam("write", Boolean.class).defaultValue(false);
            builder.buildParam("delete", Boolean.class).defaultValue(false);
            builder.buildParam("add", Boolean.class).defaultValue(false);
            // Targets can be given as connectionIds, connectionAccountIds, connectionGroupIds or
            // audienceIds, each a list of Long, and none of them carries isRequired.
            builder.buildParam("connectionIds", Long.class).isList();
            builder.buildParam("connectionAccountIds", Long.class).isList();
            builder.buildParam("connectionGroupIds", Long.class).isList();
            builder.buildParam("pending", Boolean.class);
            builder.buildParam("admin", Boolean.class);
            // includeFriendGroup defaults to false; removeUsersFromPermissionable declares the
            // matching removeFriendGroup flag.
            builder.buildParam("includeFriendGroup", Boolean.class).defaultValue(false);
            buildPosition(builder);
            builder.buildParam("audienceIds", Long.class).isList();
            return builder;
        }, extras);
    }

    /**
     * Set the approval status of a permissionable.
     */
    public AltazoApiCall<AltazoResponse> approvePermissionable(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/permissionable/approve", RequestType.POST, AltazoResponse.class, builder -> {
            buildPermissionable(builder);
            // approvalStatus defaults to ApprovalStatus.APPROVED. Omitting it leaves APPROVED as
            // the declared value, and another ApprovalStatus value must be passed to set any other
            // state.
            builder.buildParam("approvalStatus", ApprovalStatus.class).defaultValue(ApprovalStatus.APPROVED);
            return builder;
        }, extras);
    }

    /**
     * Leave a permissionable (the user removes themselves).
     */
    public AltazoApiCall<AltazoResponse> leaveFromPermissionable(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/consumer/permissions/leave", RequestType.POST, AltazoResponse.class, builder -> {
            // Names only the object and an optional position. No connection lists are declared,
            // since the caller removes only themselves.
            buildPermissionable(builder);
            buildPosition(builder);
            return builder;
        }, extras);
    }

    /**
     * Remove users, connection groups or audiences from a permissionable.
     */
    public AltazoApiCall<AltazoResponse> removeUsersFromPermissionable(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/consumer/permissions/remove", RequestType.POST, AltazoResponse.class, builder -> {
            // Declares the same target lists as the add call, but no permission flags.
            buildPermissionable(builder);
            builder.buildParam("connectionIds", Long.class).isList();
            builder.buildParam("connectionAccountIds", Long.class).isList();
            builder.buildParam("connectionGroupIds", Long.class).isList();
            builder.buildParam("removeFriendGroup", Boolean.class).defaultValue(false);
            buildPosition(builder);
            builder.buildParam("audienceIds", Long.class).isList();
            return builder;
        }, extras);
    }

    /**
     * Search the user permissions of a permissionable or of connections.
     */
    public AltazoApiCall<UserPermissionsSearchResponse> search(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/permissions/search", RequestType.POST, UserPermissionsSearchResponse.class, builder -> {
            // missionId and sortField are declared only on this search, not on the distance
            // search.
            buildSearch(builder);
            builder.buildParam("missionId", Long.class);
            builder.buildParam("sortField", String.class);
            return builder;
        }, extras);
    }

    /**
     * Search user permissions near a position.
     */
    public AltazoApiCall<UserPermissionsSearchResponse> searchPermissionablesByDistance(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/permissions/distancesearch", RequestType.POST, UserPermissionsSearchResponse.class, builder -> {
            buildSearch(builder);
            // Adds location, latitude, longitude and searchRange on top of buildSearch;
            // searchRange is a Double with no default.
            buildPosition(builder);
            builder.buildParam("searchRange", Double.class);
            return builder;
        }, extras);
    }

    /**
     * deviceId and accountId each carry isRequired and name the other through orRequired, the same
     * caller pairing used in the other API classes.
     */
    private static ParamBuilder buildPermissionable(ParamBuilder builder) {
        builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
        builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
        builder.buildParam("permissionableType", PermissionableType.class).isRequired();
        builder.buildParam("permissionableId", Long.class).isRequired();
        return builder;
    }

    /**
     * start 0 and limit 20 are the declared paging defaults, so the third page of 20 would be
     * start 40 with limit 20.
     */
    private static ParamBuilder buildSearch(ParamBuilder builder) {
        builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
        builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
        builder.buildParam("connectionAccountId", Long.class);
        builder.buildParam("connectionAccountIds", Long.class).isList();
        builder.buildParam("permissionableType", PermissionableType.class);
        builder.buildParam("permissionableId", Long.class);
        builder.buildParam("pending", Boolean.class);
        builder.buildParam("admin", Boolean.class);
        builder.buildParam("start", Integer.class).defaultValue(0);
        builder.buildParam("limit", Integer.class).defaultValue(20);
        return builder;
    }

    /**
     * Unlike the buildPosition in InviteApi, this one also declares a Location parameter.
     */
    private static ParamBuilder buildPosition(ParamBuilder builder) {
        builder.buildParam("location", Location.class);
        builder.buildParam("latitude", Double.class);
        builder.buildParam("longitude", Double.class);
        return builder;
    }
}
