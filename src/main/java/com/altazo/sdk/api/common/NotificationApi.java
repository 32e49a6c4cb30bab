/*
 * Wraps the server's notification endpoints as typed calls. They register a push token, search and
 * send notifications, search or count recipients, and read or write blocked-notification settings.
 * Each method passes the inherited createCall a path, RequestType.POST, a response class and a
 * lambda that declares the accepted parameters, along with the caller's override map and
 * callbacks, and returns the resulting AltazoApiCall. The methods keep no shared fields of their
 * own, so they can be called in any order. Required identity differs by call: most take the
 * deviceId/accountId pair, sendBatchNotifications requires accountId alone, and the two
 * blocked-notification calls mark nothing as required.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AccountAppSettingsApiMap;
import com.altazo.sdk.enums.BlockedNotificationApiMap;
import com.altazo.sdk.enums.Conduits;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.PermissionableType;
import com.altazo.sdk.enums.PushEnvironment;
import com.altazo.sdk.enums.PushType;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.responses.BlockedNotificationListResponse;
import com.altazo.sdk.responses.BlockedNotificationSearchResponse;
import com.altazo.sdk.responses.NotificationMessageListResponse;
import com.altazo.sdk.responses.NotificationRecipientResponseListResponse;
import com.altazo.sdk.responses.NotificationRecipientSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;

import java.util.Map;

public class NotificationApi extends AltazoApi {

    public NotificationApi(Altazo altazo) {
        super(altazo);
        // TAG is set only after super(altazo) returns, so the AltazoApi constructor cannot see
        // this value.
        this.TAG = "NotificationApi";
    }


    /**
     * Register a token for push notifications.
     */
    public AltazoApiCall<AltazoResponse> registerNotificationToken(Map<String,Object> overrideParams, Object... callbacks) {
        // token, pushType and appKey are all required here, whereas appKey is optional in most
        // other calls in this class. environment is an optional PushEnvironment value, and
        // gameType remains only as a deprecated parameter.
        return createCall(NotificationApi.this, overrideParams, PFPortableData.g(""), "/notification/token", RequestType.POST, AltazoResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("token", String.class).isRequired();
            builder.buildParam("pushType", PushType.class).isRequired();
            builder.buildParam("environment", PushEnvironment.class);
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("gameType", String.class).isDeprecated();
            // active is an optional Boolean with no default.
            builder.buildParam("active", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, callbacks);
    }

    /**
     * Search notifications.
     */
    public AltazoApiCall<NotificationMessageListResponse> searchNotifications(Map<String,Object> overrideParams, Object... callbacks) {
        // Most filters are lists. eventType takes EVENTS values and conduits takes Conduits
        // values, and content IDs, content types, parent IDs and parent types may each be given
        // several at once.
        return createCall(NotificationApi.this, overrideParams, AltazoTaskObjects.g(""), "/notification/search", RequestType.POST, NotificationMessageListResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("connectionAccountId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("eventType", EVENTS.class).isList();
            builder.buildParam("contentIds", Long.class).isList();
            builder.buildParam("contentTypes", String.class).isList();
            builder.buildParam("parentIds", Long.class).isList();
            builder.buildParam( "parentTypes", String.class).isList();
            builder.buildParam("actionCategory", String.class);
            builder.buildParam("conduits", Conduits.class).isList();
            builder.buildParam("keyword", String.class);
            // returnReadMessages and markAsRead both default to true. A search that overrides
            // neither therefore sends both as true, so set markAsRead in overrideParams when that
            // is not wanted.
            builder.buildParam("returnReadMessages", Boolean.class).defaultValue(true);
            builder.buildParam("markAsRead", Boolean.class).defaultValue(true);
            builder.buildParam("fromDate", Long.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            // returnSent defaults to false. The paging defaults are start 0 and limit 100, which
            // is five times the default limit of searchNotes in NoteApi.
            builder.buildParam("returnSent", Boolean.class).defaultValue(false);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(100);
            return builder;
        }, callbacks);
    }

    /**
     * Search for notification recipients.
     */
    public AltazoApiCall<NotificationRecipientSearchResponse> searchRecipients(Map<String,Object> overrideParams, Object... callbacks) {
        // audienceId is the deprecated single form kept beside the audienceIds list;
        // connectionGroupIds and recipientAccountIds are lists as well. sortField takes
        // AccountAppSettingsApiMap values and has no default, while descending defaults to false.
        return createCall(NotificationApi.this, overrideParams, PFPortableData.g(""), "/notification/recipient/search", RequestType.POST, NotificationRecipientSearchResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            builder.buildParam("conduit", Conduits.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("audienceId", Long.class).isDeprecated();
            builder.buildParam("audienceIds", Long.class).isList();
            builder.buildParam("connectionGroupIds", Long.class).isList();
            builder.buildParam("recipientAccountIds", Long.class).isList();
            builder.buildParam("sortField", AccountAppSettingsApiMap.class);
            builder.buildParam("descending", Boolean.class).defaultValue(false);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(100);
            return builder;
        }, callbacks);
    }

    /**
     * Get count of recipients
     */
    public AltazoApiCall<NotificationRecipientResponseListResponse> searchRecipientsCount(Map<String,Object> overrideParams, Object... callbacks) {
        // This call declares the same parameters as searchRecipients, in the same order. It
        // differs only in using the /count path, returning
        // NotificationRecipientResponseListResponse and lowering the default limit from 100 to 1,
        // so a recipient filter added to one call also needs adding to the other.
        return createCall(NotificationApi.this, overrideParams, AltazoTaskObjects.g(""), "/notification/recipient/search/count", RequestType.POST, NotificationRecipientResponseListResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("appKey", String.class);
            builder.buildParam("conduit", Conduits.class);
            builder.buildParam("keyword", String.class);
            builder.buildParam("audienceId", Long.class).isDeprecated();
            builder.buildParam("audienceIds", Long.class).isList();
            builder.buildParam("connectionGroupIds", Long.class).isList();
            builder.buildParam("recipientAccountIds", Long.class).isList();
            builder.buildParam("sortField", AccountAppSettingsApiMap.class);
            builder.buildParam("descending", Boolean.class).defaultValue(false);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(1);
            return builder;
        }, callbacks);
    }



    /**
     * Sends a batch notification.
     */
    public AltazoApiCall<AltazoResponse> sendBatchNotifications(Map<String,Object> overrideParams, Object... callbacks) {
        // accountId is required here without the deviceId alternative that other calls allow, and
        // appKey and customMessage are required as well.
        return createCall(NotificationApi.this, overrideParams, AltazoTaskObjects.g(""), "/notification/batch", RequestType.POST, AltazoResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            // If the caller does not override conduit, the value sent is
            // Conduits.MOBILE_NOTIFICATION.
            builder.buildParam("conduit", Conduits.class).defaultValue(Conduits.MOBILE_NOTIFICATION);
            builder.buildParam("customMessage", String.class).isRequired();
            builder.buildParam("contentId", Long.class);
            builder.buildParam("contentName", String.class);
            builder.buildParam("contentType", String.class);
            builder.buildParam("parentId", Long.class);
            builder.buildParam("parentType", String.class);
            builder.buildParam("deepLinkURI", String.class);
            // permissionableType and permissionableId are optional, typed as PermissionableType
            // and Long, as in NoteApi.
            builder.buildParam("permissionableType", PermissionableType.class);
            builder.buildParam("permissionableId", Long.class);
            return builder;
        }, callbacks);
    }

    /**
     * Sends a custom notification.
     */
    public AltazoApiCall<AltazoResponse> sendNotification(Map<String,Object> overrideParams, Object... callbacks) {
        // Only the identity pair is required. Recipients are given in the receiverAccountIds list,
        // and includeFriendGroup defaults to false. Here eventType and conduit each take a single
        // value, not the lists that searchNotifications accepts.
        return createCall(NotificationApi.this, overrideParams, PFPortableData.g(""), "/notification/custom", RequestType.POST, AltazoResponse.class, (builder) -> {
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("receiverAccountIds", Long.class).isList();
            builder.buildParam("includeFriendGroup", Boolean.class).defaultValue(false);
            builder.buildParam("appKey", String.class);
            builder.buildParam("eventType", EVENTS.class);
            builder.buildParam("conduit", Conduits.class);
            builder.buildParam("contentId", Long.class);
            builder.buildParam("contentName", String.class);
            builder.buildParam("contentType", String.class);
            builder.buildParam("parentId", Long.class);
            builder.buildParam("parentType", String.class);
            builder.buildParam("actionCategory", String.class);
            builder.buildParam("deepLinkURI", String.class);
            builder.buildParam("subject", String.class);
            builder.buildParam("customMessage", String.class);
            // friendOnlyAPNS is an optional Boolean with no default.
            builder.buildParam("friendOnlyAPNS", Boolean.class);
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            return builder;
        }, callbacks);
    }

    /**
     * Retrieve a list of blocked notification settings for a user.
     */
    public AltazoApiCall<BlockedNotificationSearchResponse> searchBlockedNotifications(Map<String,Object> overrideParams, Object... callbacks) {
        // No parameter in this call is marked required, not even accountId. events is a list of
        // plain strings here, whereas searchNotifications types its event filter as EVENTS.
        // sortField takes BlockedNotificationApiMap values, descending has no default, and the
        // paging defaults are start 0 and limit 20.
        return createCall(NotificationApi.this, overrideParams, PFPortableData.g(""), "/notification/blocked/search", RequestType.POST, BlockedNotificationSearchResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("searchTags", String.class).isList();
            builder.buildParam("events", String.class).isList();
            builder.buildParam("conduits", Conduits.class).isList();
            builder.buildParam("customTypes", String.class).isList();
            builder.buildParam("contentTypes", String.class).isList();
            builder.buildParam("contentIds", Long.class).isList();
            builder.buildParam("sortField", BlockedNotificationApiMap.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, callbacks);
    }

    /**
     * Use this to setup a list of notifications to be blocked for a user.
     */
    public AltazoApiCall<BlockedNotificationListResponse> createOrUpdateBlockedNotifications(Map<String,Object> overrideParams, Object... callbacks) {
        // Only accountId, appKey and data are declared, and none of them is required; data is
        // declared as a single String rather than as a list.
        return createCall(NotificationApi.this, overrideParams, AltazoTaskObjects.g(""), "/notification/blocked/batch", RequestType.POST, BlockedNotificationListResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("data", String.class);
            return builder;
        }, callbacks);
    }
}
