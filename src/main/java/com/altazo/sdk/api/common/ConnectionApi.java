/*
 * Defines client calls for the connection endpoints: friend requests and replies, follows,
 * connection lists and searches, and connection groups with their members and sub-groups. Each
 * non-deprecated method hands the caller's parameter map and listeners to the inherited
 * createCall. Alongside them it passes a fixed endpoint path, the POST request type, the response
 * class to parse into, and a lambda that declares the accepted parameters on a ParamBuilder with
 * their types, defaults and required pairs. The class keeps no state of its own beyond the TAG set
 * in the constructor, so its methods may be called in any order. The two deprecated methods
 * forward their arguments unchanged to their replacements.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.enums.ConnectionApiMap;
import com.altazo.sdk.enums.ConnectionGroupApiMap;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.responses.ConnectionGroupResponse;
import com.altazo.sdk.responses.ConnectionGroupSearchResponse;
import com.altazo.sdk.responses.ConnectionInfoResponse;
import com.altazo.sdk.responses.ConnectionListResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedConnectionResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * tag::description  +  PURPOSE   +  [html]
 * Provides API access to connection management: friend connections, follows and
 * connection groups.
 * end::description[]
 *
 **/
@SuppressWarnings({"CodeBlock2Expr", "unused"})
public class ConnectionApi extends AltazoApi {

    // Only the provider reaches the parent here; this class declares no fields of its own.
    public ConnectionApi(Altazo altazoProvider) {
        super(altazoProvider);
        // TAG is assigned after super returns, so this value replaces whatever the parent
        // constructor may have left in it.
        TAG = "ConnectionApi";
    }

    /**
     * tag::description  +  Accept, allow the current account to connect to their friends at the
     * `friendAccountId`.  [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/friend/accept` for details [html]
     **/
    public AltazoApiCall<AltazoResponse> acceptConnection(Map<String, Object> apiParams,
                                                          Object... returnListeners) {
        // Builds a POST call to the friend-accept path whose reply is parsed as a plain
        // AltazoResponse; the lambda below fills the builder it is given and hands it back to
        // createCall with the listeners.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/consumer/friend/accept",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              // deviceId and accountId are each declared required while naming the
                              // other through orRequired; this mirrored pair recurs in almost
                              // every method here, and both sides must be kept when editing
                              // because each refers to the other by name.
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // friendAccountId is required with no alternative key, unlike the
                              // identity pair above.
                              paramsBuilder.buildParam("friendAccountId", Long.class)
                                           .isRequired();
                              // appKey is declared with gameType as an alternative key;
                              // getConnections and getConnectionsRequested declare appKey without
                              // this alternative, and the follow calls require it without one.
                              paramsBuilder.buildParam("appKey", String.class)
                                           .alternativeKey("gameType");
                              // notifyFriend defaults to true only here; rejectConnection and
                              // removeConnection default it to false, so a caller omitting it gets
                              // different behaviour on accept than on reject or remove.
                              paramsBuilder.buildParam("notifyFriend", Boolean.class)
                                           .defaultValue(true);
                              // notificationMessage has neither a default nor a requirement.
                              paramsBuilder.buildParam("notificationMessage", String.class);
                              // Returning the same builder lets createCall read every declaration
                              // made above.
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Adds a connection into the group. [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/group/addConnection` for details [html]
     **/
    public AltazoApiCall<AltazoResponse> addConnectionToGroup(Map<String, Object> apiParams,
                                                              Object... returnListeners) {
        // Adds one connection to a group; note the path carries the /consumer prefix, while the
        // bulk variant addConnectionsToGroup does not.
        return createCall(this,
                          apiParams,
                          AltazoBaseObject.xorDecode(""),
                          "/consumer/connection/group/addConnection",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              // returnNulls defaults to false here, as in createOrUpdateGroup,
                              // addSubGroups and removeSubGroups; the read and remove calls such
                              // as getConnections, getGroups and removeGroup default it to true.
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(false);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // connectionId, connectionAccountId and pendingId each default to 0L
                              // and none is required, so a call that names none of them still
                              // passes declaration with all three at 0L.
                              paramsBuilder.buildParam("connectionId", Long.class)
                                           .defaultValue(0L);
                              paramsBuilder.buildParam("connectionAccountId", Long.class)
                                           .defaultValue(0L);
                              paramsBuilder.buildParam("pendingId", Long.class).defaultValue(0L);
                              // groupId is required here, whereas addOrUpdateConnection only
                              // defaults it to 0L.
                              paramsBuilder.buildParam("groupId", Long.class).isRequired();
                              // The Location object and the separate latitude and longitude values
                              // are declared side by side with no defaults; the same trio recurs
                              // in most group calls.
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Add connections to a group in bulk. [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/connection/group/addConnections` for details [html]
     **/
    public AltazoApiCall<AltazoResponse> addConnectionsToGroup(Map<String, Object> apiParams,
                                                               Object... returnListeners) {
        // Bulk form of addConnectionToGroup; its path, like those of performGroupSearch,
        // removeConnectionsFromGroup and searchConnections, has no /consumer prefix.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/connection/group/addConnections",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // connectionIds and connectionAccountIds are both lists of Long,
                              // each required and naming the other through orRequired, the same
                              // mirrored pattern used for deviceId and accountId.
                              paramsBuilder.buildParam("connectionIds", Long.class).isList()
                                           .isRequired().orRequired("connectionAccountIds");
                              paramsBuilder.buildParam("connectionAccountIds", Long.class).isList()
                                           .isRequired().orRequired("connectionIds");
                              // The group key is connectionGroupId here rather than groupId as in
                              // addConnectionToGroup, so a parameter map built for one method does
                              // not carry over to the other.
                              paramsBuilder.buildParam("connectionGroupId", Long.class)
                                           .isRequired();
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Add, or update a connection to another account. [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/add` for details [html]
     **/
    public AltazoApiCall<WrappedConnectionResponse> addOrUpdateConnection(Map<String, Object> apiParams,
                                                                           Object... returnListeners) {
        // Same builder pattern, but the reply is parsed as a WrappedConnectionResponse rather than
        // a plain AltazoResponse.
        return createCall(this,
                          apiParams,
                          AltazoBaseObject.xorDecode(""),
                          "/consumer/connection/add",
                          RequestType.POST,
                          WrappedConnectionResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // All four identifiers, including groupId, default to 0L; for
                              // example a map holding only accountId and connectionAccountId
                              // leaves connectionId, pendingId and groupId at 0L.
                              paramsBuilder.buildParam("connectionId", Long.class)
                                           .defaultValue(0L);
                              paramsBuilder.buildParam("connectionAccountId", Long.class)
                                           .defaultValue(0L);
                              paramsBuilder.buildParam("pendingId", Long.class).defaultValue(0L);
                              paramsBuilder.buildParam("groupId", Long.class).defaultValue(0L);
                              // appKey again accepts gameType as an alternative key.
                              paramsBuilder.buildParam("appKey", String.class)
                                           .alternativeKey("gameType");
                              // The six Boolean flags from here down are declared without
                              // defaults, so this builder supplies no fallback for any flag the
                              // caller leaves out.
                              paramsBuilder.buildParam("isTrusted", Boolean.class);
                              paramsBuilder.buildParam("isBlocked", Boolean.class);
                              paramsBuilder.buildParam("isFollowing", Boolean.class);
                              paramsBuilder.buildParam("isContact", Boolean.class);
                              paramsBuilder.buildParam("ignoreFriendRequest", Boolean.class);
                              paramsBuilder.buildParam("connectionResponse", Boolean.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::deprecated[]
     * tag::description  +  Create or update a group. Groups can consist of individual
     * * connections or other groups.
     *
     * * NOTE: Refer to [this createOrUpdateGroup](createOrUpdateGroup) [html]
     * end::deprecated[]
     *
     * @see #createOrUpdateGroup
     **/
    @Deprecated
    public AltazoApiCall<ConnectionGroupResponse> addOrUpdateGroup(Map<String, Object> apiParams,
                                                                   Object... returnListeners) {
        // Passes the same map and listener array straight through, so the call it returns is
        // exactly what createOrUpdateGroup returns.
        return createOrUpdateGroup(apiParams, returnListeners);
    }

    /**
     * tag::description  +  Create or update a group. [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/group` for details [html]
     **/
    public AltazoApiCall<ConnectionGroupResponse> createOrUpdateGroup(Map<String, Object> apiParams,
                                                                      Object... returnListeners) {
        // One path serves both create and update; the reply is parsed as a
        // ConnectionGroupResponse.
        return createCall(this,
                          apiParams,
                          AltazoBaseObject.xorDecode(""),
                          "/consumer/connection/group",
                          RequestType.POST,
                          ConnectionGroupResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              // returnNulls defaults to false for group writes.
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(false);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // Neither name nor groupId is marked required, so declaration
                              // accepts a call that gives neither; only the identity pair is
                              // enforced here.
                              paramsBuilder.buildParam("name", String.class);
                              paramsBuilder.buildParam("groupId", Long.class);
                              paramsBuilder.buildParam("assetId", Long.class);
                              // connections is a list of Long values with no default.
                              paramsBuilder.buildParam("connections", Long.class).isList();
                              paramsBuilder.buildParam("description", String.class);
                              paramsBuilder.buildParam("metaData", String.class);
                              // The three visibility flags canViewProfileInfo, canViewGameInfo and
                              // canViewFriendInfo all default to true, so a group created without
                              // them has every flag true.
                              paramsBuilder.buildParam("canViewProfileInfo", Boolean.class)
                                           .defaultValue(true);
                              paramsBuilder.buildParam("canViewGameInfo", Boolean.class)
                                           .defaultValue(true);
                              paramsBuilder.buildParam("canViewFriendInfo", Boolean.class)
                                           .defaultValue(true);
                              // active is declared without a default, unlike the three visibility
                              // flags.
                              paramsBuilder.buildParam("active", Boolean.class);
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners
        );

    }

    /**
     * tag::description  +  Add sub groups. [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/group/addSubGroup` for details [html]
     **/
    public AltazoApiCall<ConnectionGroupResponse> addSubGroups(Map<String, Object> apiParams,
                                                               Object... returnListeners) {
        // Adds sub-groups under a group and, like createOrUpdateGroup, parses the reply as a
        // ConnectionGroupResponse.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/consumer/connection/group/addSubGroup",
                          RequestType.POST,
                          ConnectionGroupResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(false);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // groupId and the subGroupIds list are both required outright with
                              // no orRequired alternative, so both must be present.
                              paramsBuilder.buildParam("groupId", Long.class).isRequired();
                              paramsBuilder.buildParam("subGroupIds", Long.class).isList()
                                           .isRequired();
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners
        );


    }

    /**
     * tag::description  +  Return the current connections for the account.  [html]end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/get` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<ConnectionListResponse> getConnections(Map<String, Object> apiParams,
                                                                Object... returnListeners) {
        // Lists the account's connections; the reply is parsed as a ConnectionListResponse.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/consumer/connection/get",
                          RequestType.POST,
                          ConnectionListResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              // returnNulls defaults to true for this read call.
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(true);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // connectionAccountId is optional with no default.
                              paramsBuilder.buildParam("connectionAccountId", Long.class);
                              // filter is a list of ConnectionApiMap values; when omitted it
                              // defaults to the two-element list FRIENDS then EXCLUDE_THIRD_PARTY.
                              paramsBuilder.buildParam("filter", ConnectionApiMap.class).isList()
                                           .defaultValue(Arrays.asList(ConnectionApiMap.FRIENDS
                                                   , ConnectionApiMap.EXCLUDE_THIRD_PARTY));
                              paramsBuilder.buildParam("keyword", String.class);
                              // sortField takes a ConnectionApiMap value and defaults to DISPLAY,
                              // while performGroupSearch sorts by a ConnectionGroupApiMap value
                              // and searchConnections takes a plain String.
                              paramsBuilder.buildParam("sortField", ConnectionApiMap.class)
                                           .defaultValue(ConnectionApiMap.DISPLAY);
                              // descending defaults to false here; performGroupSearch defaults it
                              // to true.
                              paramsBuilder.buildParam("descending", Boolean.class)
                                           .defaultValue(false);
                              // Paging defaults are start 0 and limit 0 here, whereas
                              // performGroupSearch and searchConnections default limit to 20.
                              paramsBuilder.buildParam("start", Integer.class).defaultValue(0);
                              paramsBuilder.buildParam("limit", Integer.class).defaultValue(0);
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              // appKey is declared without the gameType alternative used by the
                              // friend calls.
                              paramsBuilder.buildParam("appKey", String.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Return all of the connection requests that were sent. [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/getRequested` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<ConnectionListResponse> getConnectionsRequested(Map<String, Object> apiParams,
                                                                         Object... returnListeners) {
        // Declares only the identity pair and an optional appKey, making this the smallest
        // parameter set among the non-follow calls.
        return createCall(this,
                          apiParams,
                          AltazoBaseObject.xorDecode(""),
                          "/consumer/connection/getRequested",
                          RequestType.POST,
                          ConnectionListResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              paramsBuilder.buildParam("appKey", String.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Return the details for a particular group. [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/group/details/get` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<ConnectionGroupResponse> getGroupDetails(Map<String, Object> apiParams,
                                                                  Object... returnListeners) {
        // Fetches one group's details, parsed as a ConnectionGroupResponse.
        return createCall(this,
                          apiParams,
                          AltazoBaseObject.xorDecode(""),
                          "/consumer/connection/group/details/get",
                          RequestType.POST,
                          ConnectionGroupResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // groupId is optional here, unlike addSubGroups, removeGroup and the
                              // other group writes, which require it.
                              paramsBuilder.buildParam("groupId", Long.class);
                              // combineConnections defaults to true.
                              paramsBuilder.buildParam("combineConnections", Boolean.class)
                                           .defaultValue(true);
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Searches the connection groups of the account [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/connection/group/search` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<ConnectionGroupSearchResponse> performGroupSearch(Map<String, Object> apiParams,
                                                                           Object... returnListeners) {
        // Searches groups; the reply is parsed as a ConnectionGroupSearchResponse and the path has
        // no /consumer prefix.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/connection/group/search",
                          RequestType.POST,
                          ConnectionGroupSearchResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              paramsBuilder.buildParam("keyword", String.class);
                              // sortField uses ConnectionGroupApiMap with CREATED as default, and
                              // descending defaults to true, so an unsorted request is ordered by
                              // CREATED descending.
                              paramsBuilder.buildParam("sortField", ConnectionGroupApiMap.class)
                                           .defaultValue(ConnectionGroupApiMap.CREATED);
                              paramsBuilder.buildParam("descending", Boolean.class)
                                           .defaultValue(true);
                              // activeOnly defaults to false.
                              paramsBuilder.buildParam("activeOnly", Boolean.class)
                                           .defaultValue(false);
                              // A call that omits both paging values gets start 0 and limit 20.
                              paramsBuilder.buildParam("start", Integer.class).defaultValue(0);
                              paramsBuilder.buildParam("limit", Integer.class).defaultValue(20);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Return the various groups that exist for this account. [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/group/get` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<ConnectionInfoResponse> getGroups(Map<String, Object> apiParams,
                                                           Object... returnListeners) {
        // Lists the account's groups; unlike the other group calls, the reply is parsed as a
        // ConnectionInfoResponse.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/consumer/connection/group/get",
                          RequestType.POST,
                          ConnectionInfoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(true);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              paramsBuilder.buildParam("connectionAccountEmail", String.class)
                                           .defaultValue("");
                              paramsBuilder.buildParam("connectionAccountId", Long.class)
                                           .defaultValue(0);
                              // responseFilters is a list of ProfileFilters defaulting to the
                              // single value CONNECTIONS_PRIVATE_GROUP; Collections.singletonList
                              // yields an immutable one-element list.
                              paramsBuilder.buildParam("responseFilters", ProfileFilters.class)
                                           .isList().defaultValue(Collections.singletonList(
                                              ProfileFilters.CONNECTIONS_PRIVATE_GROUP));
                              // Same optional location trio as the other group calls.
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Rejects the connection [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/friend/reject` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<AltazoResponse> rejectConnection(Map<String, Object> apiParams,
                                                          Object... returnListeners) {
        // Declares the same parameters as acceptConnection against the friend-reject path; only
        // the notifyFriend default differs.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/consumer/friend/reject",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              paramsBuilder.buildParam("friendAccountId", Long.class)
                                           .isRequired();
                              paramsBuilder.buildParam("appKey", String.class)
                                           .alternativeKey("gameType");
                              // notifyFriend defaults to false, the opposite of acceptConnection.
                              paramsBuilder.buildParam("notifyFriend", Boolean.class)
                                           .defaultValue(false);
                              paramsBuilder.buildParam("notificationMessage", String.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Remove a connection, optionally notifying the friend and removing
     * * the connection from groups  [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/friend/remove` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<AltazoResponse> removeConnection(Map<String, Object> apiParams,
                                                          Object... returnListeners) {
        // Removes a friend connection; unlike accept and reject, no appKey or notificationMessage
        // is declared.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/consumer/friend/remove",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // friendAccountId is required, as in the other friend calls.
                              paramsBuilder.buildParam("friendAccountId", Long.class)
                                           .isRequired();
                              // With both flags omitted, notifyFriend is false and
                              // removeFromGroups is true.
                              paramsBuilder.buildParam("notifyFriend", Boolean.class)
                                           .defaultValue(false);
                              paramsBuilder.buildParam("removeFromGroups", Boolean.class)
                                           .defaultValue(true);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Removes a connection contained within a group [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/group/removeConnection` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<AltazoResponse> removeConnectionFromGroup(Map<String, Object> apiParams,
                                                                   Object... returnListeners) {
        // Declares the same parameters as addConnectionToGroup against the removal path, except
        // that returnNulls defaults to true instead of false.
        return createCall(this,
                          apiParams,
                          AltazoBaseObject.xorDecode(""),
                          "/consumer/connection/group/removeConnection",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(true);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // The three identifiers again default to 0L and none is required.
                              paramsBuilder.buildParam("connectionId", Long.class)
                                           .defaultValue(0L);
                              paramsBuilder.buildParam("connectionAccountId", Long.class)
                                           .defaultValue(0L);
                              paramsBuilder.buildParam("pendingId", Long.class).defaultValue(0L);
                              // groupId is required, matching addConnectionToGroup.
                              paramsBuilder.buildParam("groupId", Long.class).isRequired();
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::description  +  Remove connections in bulk, given by connection IDs or connection
     * * account IDs [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/connection/group/removeConnections` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<AltazoResponse> removeConnectionsFromGroup(Map<String, Object> apiParams,
                                                                    Object... returnListeners) {
        // Bulk removal with the same declarations as addConnectionsToGroup and a path without the
        // /consumer prefix.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/connection/group/removeConnections",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // The two Long lists are mirrored through orRequired, just as in the
                              // bulk add.
                              paramsBuilder.buildParam("connectionIds", Long.class).isList()
                                           .isRequired().orRequired("connectionAccountIds");
                              paramsBuilder.buildParam("connectionAccountIds", Long.class).isList()
                                           .isRequired().orRequired("connectionIds");
                              // The group is keyed as connectionGroupId, matching the bulk add and
                              // not the single-connection removal.
                              paramsBuilder.buildParam("connectionGroupId", Long.class)
                                           .isRequired();
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }


    /**
     * tag::description  +  Remove the group  [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/group/remove` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<AltazoResponse> removeGroup(Map<String, Object> apiParams,
                                                     Object... returnListeners) {
        // Deletes a group; the reply is parsed as a plain AltazoResponse.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/consumer/connection/group/remove",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              // returnNulls defaults to true here, unlike the group create and
                              // sub-group calls.
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(true);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // groupId is the only required field besides the identity pair.
                              paramsBuilder.buildParam("groupId", Long.class).isRequired();
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners
        );

    }

    /**
     * tag::description  +  Remove sub-groups  [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/connection/group/removeSubGroup` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<ConnectionGroupResponse> removeSubGroups(Map<String, Object> apiParams,
                                                                  Object... returnListeners) {
        // Declares the same parameters as addSubGroups against the removal path, including
        // returnNulls defaulting to false.
        return createCall(this,
                          apiParams,
                          AltazoBaseObject.xorDecode(""),
                          "/consumer/connection/group/removeSubGroup",
                          RequestType.POST,
                          ConnectionGroupResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(false);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // groupId and the subGroupIds list are both required with no
                              // alternative.
                              paramsBuilder.buildParam("groupId", Long.class).isRequired();
                              paramsBuilder.buildParam("subGroupIds", Long.class).isList()
                                           .isRequired();
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              return paramsBuilder;
                          },
                          returnListeners
        );

    }

    /**
     * tag::description  +  Makes a request for a connection from the current user to the
     * friendAccountId.
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/consumer/friend/request` for details [html]
     * end::client[]
     *
     * @param apiParams       - `deviceId` or `accountId` and `friendAccountId` are required.
     * @param returnListeners - listeners passed on to the call
     * @return - The call, with the response being a AltazoResponse
     * @see #addOrUpdateConnection
     */

    public AltazoApiCall<AltazoResponse> requestConnection(Map<String, Object> apiParams
            , Object... returnListeners) {

        // Sends a friend request; the listeners are passed through unchanged to createCall.
        return createCall(this,
                          apiParams,
                          AltazoEndpoints.xorDecode(""),
                          "/consumer/friend/request",
                          RequestType.POST,
                          AltazoResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // friendAccountId is required with no alternative.
                              paramsBuilder.buildParam("friendAccountId", Long.class)
                                           .isRequired();
                              // appKey keeps gameType as its alternative key, as in the other
                              // friend calls.
                              paramsBuilder.buildParam("appKey", String.class)
                                           .alternativeKey("gameType");
                              // approvalNeeded defaults to true, the same default followRequest
                              // uses.
                              paramsBuilder.buildParam("approvalNeeded", Boolean.class)
                                           .defaultValue(true);
                              // notificationMessage is optional with no default.
                              paramsBuilder.buildParam("notificationMessage", String.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    /**
     * tag::deprecated[]
     * tag::description  +  Provides a way to search amongst this account's connections [html]
     *
     * * NOTE: Refer to [this searchConnections](searchConnections) [html]
     * end::deprecated[]
     * tag::client[]  +  Refer to the server api documentation `/connection/search` for details [html]
     * end::client[]
     *
     * @see #searchConnections
     **/
    @Deprecated
    public AltazoApiCall<ConnectionListResponse> searchConnectionsByName(Map<String, Object> apiParams
            , Object... returnListeners) {
        // Hands the same map and listener array straight to searchConnections, so both methods
        // return identical calls.
        return searchConnections(apiParams, returnListeners);
    }

    /**
     * tag::description  +  Provides a way to search amongst this account's connections [html]
     * end::description[]
     * tag::client[]  +  Refer to the server api documentation `/connection/search` for details [html]
     * end::client[]
     **/
    public AltazoApiCall<ConnectionListResponse> searchConnections(Map<String, Object> apiParams,
                                                                   Object... returnListeners) {
        // Searches the account's connections with paging; the path has no /consumer prefix.
        return createCall(this,
                          apiParams,
                          AltazoBaseObject.xorDecode(""),
                          "/connection/search",
                          RequestType.POST,
                          ConnectionListResponse.class,
                          (ParamBuilder paramsBuilder) -> {
                              // returnNulls defaults to true.
                              paramsBuilder.buildParam("returnNulls", Boolean.class)
                                           .defaultValue(true);
                              paramsBuilder.buildParam("deviceId", String.class).isRequired()
                                           .orRequired("accountId");
                              paramsBuilder.buildParam("accountId", Long.class).isRequired()
                                           .orRequired("deviceId");
                              // keyword has no default, so a call without it is still accepted by
                              // these declarations.
                              paramsBuilder.buildParam("keyword", String.class);
                              paramsBuilder.buildParam("location", Location.class);
                              paramsBuilder.buildParam("latitude", Double.class);
                              paramsBuilder.buildParam("longitude", Double.class);
                              // appKey accepts gameType as an alternative key here, unlike in
                              // getConnections.
                              paramsBuilder.buildParam("appKey", String.class)
                                           .alternativeKey("gameType");
                              // A call omitting both paging values gets start 0 and limit 20, the
                              // same as performGroupSearch.
                              paramsBuilder.buildParam("start", Integer.class).defaultValue(0);
                              paramsBuilder.buildParam("limit", Integer.class).defaultValue(20);
                              // sortField is a plain String with no default, unlike the enum-typed
                              // sortField in getConnections and performGroupSearch.
                              paramsBuilder.buildParam("sortField", String.class);
                              paramsBuilder.buildParam("descending", Boolean.class)
                                           .defaultValue(false);
                              // hasLocation is declared without a default.
                              paramsBuilder.buildParam("hasLocation", Boolean.class);
                              return paramsBuilder;
                          },
                          returnListeners);
    }

    // Sends a follow request; the follow calls declare a different shape from the friend calls:
    // accountId required with no deviceId alternative, connectionAccountId in place of
    // friendAccountId, and appKey required with no gameType alternative.
    public AltazoApiCall<AltazoResponse> followRequest(Map<String, Object> apiParams
            , Object... returnListeners) {
        return createCall(
                this,
                apiParams,
                AltazoBaseObject.xorDecode(""),
                "/consumer/follow/request",
                RequestType.POST,
                AltazoResponse.class,
                (ParamBuilder paramsBuilder) -> {
                    // accountId is required on its own, without the orRequired link to deviceId
                    // used elsewhere.
                    paramsBuilder.buildParam("accountId", Long.class).isRequired();
                    paramsBuilder.buildParam("connectionAccountId", Long.class).isRequired();
                    // appKey is strictly required here, while the friend calls only offer gameType
                    // as an alternative key.
                    paramsBuilder.buildParam("appKey", String.class).isRequired();
                    // approvalNeeded defaults to true, as in requestConnection.
                    paramsBuilder.buildParam("approvalNeeded", Boolean.class).defaultValue(true);
                    return paramsBuilder;
                },
                returnListeners);
    }

    // Accepts a follow; declares the same three required keys as followRequest but no
    // approvalNeeded.
    public AltazoApiCall<AltazoResponse> followAccept(Map<String, Object> apiParams
            , Object... returnListeners) {
        return createCall(
                this,
                apiParams,
                AltazoBaseObject.xorDecode(""),
                "/consumer/follow/accept",
                RequestType.POST,
                AltazoResponse.class,
                (ParamBuilder paramsBuilder) -> {
                    paramsBuilder.buildParam("accountId", Long.class).isRequired();
                    paramsBuilder.buildParam("connectionAccountId", Long.class).isRequired();
                    paramsBuilder.buildParam("appKey", String.class).isRequired();
                    return paramsBuilder;
                },
                returnListeners);
    }

    // Rejects a follow with declarations identical to followAccept; only the path differs.
    public AltazoApiCall<AltazoResponse> followReject(Map<String, Object> apiParams
            , Object... returnListeners) {
        return createCall(
                this,
                apiParams,
                AltazoBaseObject.xorDecode(""),
                "/consumer/follow/reject",
                RequestType.POST,
                AltazoResponse.class,
                (ParamBuilder paramsBuilder) -> {
                    paramsBuilder.buildParam("accountId", Long.class).isRequired();
                    paramsBuilder.buildParam("connectionAccountId", Long.class).isRequired();
                    paramsBuilder.buildParam("appKey", String.class).isRequired();
                    return paramsBuilder;
                },
                returnListeners);
    }

    // Removes a follow with the same three required keys as followAccept and followReject.
    public AltazoApiCall<AltazoResponse> followRemove(Map<String, Object> apiParams
            , Object... returnListeners) {
        return createCall(
                this,
                apiParams,
                AltazoBaseObject.xorDecode(""),
                "/consumer/follow/remove",
                RequestType.POST,
                AltazoResponse.class,
                (ParamBuilder paramsBuilder) -> {
                    paramsBuilder.buildParam("accountId", Long.class).isRequired();
                    paramsBuilder.buildParam("connectionAccountId", Long.class).isRequired();
                    paramsBuilder.buildParam("appKey", String.class).isRequired();
                    return paramsBuilder;
                },
                returnListeners);
    }

}
