package com.altazo.sdk.api.notifications;

import com.altazo.playfield.session.StopWatch;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.Conduits;
import com.altazo.sdk.enums.CronType;
import com.altazo.sdk.enums.EVENTS;
import com.altazo.sdk.enums.Ownership;
import com.altazo.sdk.enums.ScheduledNotificationApiMap;
import com.altazo.sdk.enums.ScheduledNotificationStatus;
import com.altazo.sdk.enums.ScheduledNotificationTemplateType;
import com.altazo.sdk.enums.Visibility;
import com.altazo.sdk.responses.ScheduledNotificationSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedScheduledNotificationFullResponse;
import com.altazo.sdk.responses.WrappedScheduledNotificationResponse;
import com.altazo.support.unsigned.Unsigned;

import java.util.Arrays;
import java.util.Map;

/**
 * ScheduledNotifications are one-time or repeatable notifications that can be defined and sent on a scheduled basis
 */
public class ScheduledNotificationApi extends AltazoApi {

    // ==========================================================================
    // Constructors
    //
    public ScheduledNotificationApi(Altazo altazo) {
        super(altazo);
        TAG = "ScheduledNotificationApi";
    }

    // ==========================================================================
    // ScheduledNotification API Methods
    //

    public AltazoApiCall<WrappedScheduledNotificationFullResponse> createScheduledNotification(Map<String, Object> params, Object... tag) {
        final String endpoint = "/notification/schedule/create";
        return createCall(this, params, Unsigned.g(""), endpoint, RequestType.POST, WrappedScheduledNotificationFullResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account creating the notification
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) Name of the scheduled instance of this notification (descriptive label)
            builder.buildParam("name", String.class).isRequired();

            //(MANDATORY) type of notification (Reference Conduits class for details)
            builder.buildParam("type", Conduits.class).isRequired();

            //(MANDATORY) Notification message content and text that will be sent as the notification
            builder.buildParam("message", String.class).isRequired();

            /***** OPTIONAL ******/
            //(OPTIONAL) ID of the content this notification relates to
            builder.buildParam("contentId", Long.class);


            // (OPTIONAL) contentName for all the content this notification will relate to
            builder.buildParam("contentName", String.class);

            //(OPTIONAL) content type for all the content this notification will relate to - valid values are:  Message, Picture, Video, Article, Webpage, Slideshow, Offer, Assignment, Social, App, Misc
            builder.buildParam("contentType", String.class);

            //(OPTIONAL) Object ID for the parent of the content
            builder.buildParam("parentId", Long.class);

            //(OPTIONAL) Object type of the parent of the content
            builder.buildParam("parentType", String.class);

            //(OPTIONAL) appKey for the app that this notice relates to if contentType is "App"
            builder.buildParam("appKey", String.class);

            //(OPTIONAL) MD5 hash of the client name and contentName. Used for broadcasting to all updated versions of an app
            builder.buildParam("groupingId", String.class);

            // (OPTIONAL) CSV list of account connection groups targeted to receive this notification
            builder.buildParam("connectionGroupIds", String.class);

            // (OPTIONAL) CSV list of accountIds targeted to receive this notification. Target specific accountIds regardless of groupId, connection or user settings (including Do Not Disturb).
            builder.buildParam("connectionAccountIds", String.class);

            //  (DEPRECATED - use AudienceIds) Dynamic AudienceId to populate at runtime
            builder.buildParam("audienceId", Long.class).isDeprecated();

            //  Dynamic AudienceIds to populate at runtime (optional CSV)
            builder.buildParam("audienceIds", Long.class).isList();

            //  Dynamic AlbumCollectionIds to populate at runtime
            builder.buildParam("albumIds", Long.class).isList();

            //  Dynamic Report to run within the notification
            builder.buildParam("reportId", Long.class);

            //  Report parameters/filters to pass in to the report when run
            builder.buildParam("reportParams", String.class);

            //  EndpointURL for WEBHOOK conduit which will be the callback URL to call from the InternetQueue
            builder.buildParam("endpointURL", String.class);

            //Optional JSON string that will be sent within the payload of a notification, use this if wanting to send a custom payload with your notification
            builder.buildParam("payload", String.class);

            //(OPTIONAL) 1 time date to send this notification, date is in milliseconds since Jan 1, 1970 - Project server should be aware of conversion TimeZone vs UTC
            builder.buildParam("scheduledDate", Long.class);

            //  Scheduled start date. Date is in milliseconds since Jan 1, 1970 - Project server should be aware of conversion TimeZone vs UTC
            builder.buildParam("startDate", Long.class);

            //  Scheduled end date. Date is in milliseconds since Jan 1, 1970.  Project server should be aware of conversion TimeZone vs UTC
            builder.buildParam("endDate", Long.class);

            //  Scheduling expression, the ScheduledNotification is configured to run based on this
            builder.buildParam("cronExpression", String.class);


            //  The representation of the cron expression, called a cron type; can be HOURLY, DAILY, WEEKLY, MONTHLY, or YEARLY as outlined in the CronType enumeration
            builder.buildParam("cronType", CronType.class);

            //  Optional field to store JSON metadata specific to content this notification relates
            //  Example - hyperlinks/urls used with image within the notification
            builder.buildParam("metaData", String.class);


            // Optional field used in conjunction with a scheduled Report to build a list of rules and conditions for ScheduledNotification conditional logic
            // Example: [["NOW();>;received;+;86400000"],["TRUE"]] = if today is greater than 24 hours after the item was received, send notification
            builder.buildParam("conditionalInput", String.class);

            /**
             * Describes which type of WatchNotificationService template that this notification will be delivered within
             */
            builder.buildParam("templateType", String.class);

            /**
             * Determines if this notification object is visible to other accounts/users
             */
            builder.buildParam("visibility", Visibility.class);

            /**
             * Flag for if this scheduled notification is active/enabled or not
             */
            builder.buildParam("active", Boolean.class).defaultValue(true);

            //If true, this scheduled notification will be sent immediately if being created for the first time
            builder.buildParam("sendNow", Boolean.class);


            // (OPTIONAL) Pass notification specific event information about an event that was the stimulus for creating this notification
            builder.buildParam("eventType", EVENTS.class).defaultValue(EVENTS.CUSTOM);

            //  (OPTIONAL) In addition to the subject/content data for a notification, this a generic deep-linking within the app for the end-user receiving the notification
            builder.buildParam("deepLinkURI", String.class);

            // Send to all of the audiences of this account
            builder.buildParam("sendToAll", Boolean.class);

            return builder;
        }, tag);
    }

    public AltazoApiCall<AltazoResponse> deleteScheduledNotification(Map<String, Object> params, Object... tag) {
        final String endpoint = "/notification/schedule/delete";
        return createCall(this, params, StopWatch.g(""), endpoint, RequestType.POST, AltazoResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account that is attempting to delete this scheduled notification
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) ID of this ScheduledNotification object
            builder.buildParam("scheduledNotificationId", Long.class).isRequired();


            /***** OPTIONAL ******/
            //(OPTIONAL) delete by the grouping id of this scheduled notification
            builder.buildParam("deleteByGroupingId", Boolean.class).defaultValue(false);

            return builder;
        }, tag);
    }

    public AltazoApiCall<WrappedScheduledNotificationResponse> getScheduledNotification(Map<String, Object> params, Object... tag) {
        final String endpoint = "/notification/schedule/get";
        return createCall(this, params, Unsigned.g(""), endpoint, RequestType.POST, WrappedScheduledNotificationResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account making the request in order to check for permissions
            builder.buildParam("accountId", Long.class).isRequired();

            //(MANDATORY) ScheduledNotificationId of the notification to return
            builder.buildParam("scheduledNotificationId", Long.class).isRequired();

            return builder;
        }, tag);
    }

    public AltazoApiCall<ScheduledNotificationSearchResponse> getScheduledNotifications(Map<String, Object> params, Object... tag) {
        final String endpoint = "/notification/schedule/search";
        return createCall(this, params, Unsigned.g(""), endpoint, RequestType.POST, ScheduledNotificationSearchResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the account making the request in order to check for permissions OR get content that is "mine".
            builder.buildParam("accountId", Long.class).isRequired();


            /***** OPTIONAL ******/
            //(OPTIONAL) grouping id of the scheduled notifications to return
            builder.buildParam("groupingId", String.class);

            //(OPTIONAL) ID of the audience of the scheduled notifications to return
            builder.buildParam("audienceId", Long.class);

            //(OPTIONAL - defaults to "MINE")
            //Filter on the object ownership for the object being queries relative to the accountId (MINE, OTHERS_VISIBLE, OTHERS_ALL)
            // MINE = Only returns objects created by that account
            // OTHERS_VISIBLE = Only returns objects created by other accounts that are public and available for use by others
            // OTHERS_ALL = Same as OTHERS_VISIBLE but also includes all content available from current public AlbumCollections
            builder.buildParam("filter", Ownership.class).defaultValue(Ownership.MINE);

            //(OPTIONAL)
            //Return results will only consist of these conduits if populated
            builder.buildParam("types", Conduits.class).isList();

            //(OPTIONAL)
            //Return results will only consist of these contentIds if populated.  Use this to get all ScheduledNotification instances containing a list of specific contentIds
            // Example - grab all notifications with reference to multiple images.
            builder.buildParam("contentIds", Long.class).isList();

            //(OPTIONAL)
            //Return results will only consist of these contentTypes if populated.  Use this to get all scheduled notifications
            // Example - grab all notifications with reference to images and/or messages
            builder.buildParam("contentTypes", String.class).isList();

            //(OPTIONAL)
            //Return results will only consist of these parentIds if populated.  Use this to get all ScheduledNotification instances containing a list of specific parentIds
            // Example - grab all notifications with reference to multiple albums.
            builder.buildParam("parentIds", Long.class).isList();

            //(OPTIONAL)
            //Return results will only consist of these parentTypes if populated.  Use this to get all ScheduledNotification instances containing a list of specific parentTypes
            builder.buildParam("parentTypes", String.class).isList();

            //(OPTIONAL)
            //Return results will only consist of these specific ScheduledNotificationStatuses if this value is populated.
            // Example - grab all ScheduledNotifications with this status or statuses.
            builder.buildParam("statuses", ScheduledNotificationStatus.class).isList().defaultValue(Arrays.asList(
                    ScheduledNotificationStatus.NEW, ScheduledNotificationStatus.ERROR,
                    ScheduledNotificationStatus.COMPLETE, ScheduledNotificationStatus.PROCESSING));

            //(OPTIONAL)
            //Return results will only consist of these specific ScheduledNotificationTemplateTypes if this value is populated.
            builder.buildParam("templateTypes", ScheduledNotificationTemplateType.class).isList();

            //(OPTIONAL)
            //appKey of the app the returned ScheduledNotifications relate to
            builder.buildParam("appKey", String.class);

            //(OPTIONAL) - match on this keyword in NAME!!!  Using empty string searches everything (delimited by space for each word searched)
            builder.buildParam("keyword", String.class);

            //(OPTIONAL) field to sort ScheduledNotificationSearchResults on
            builder.buildParam("sortField", ScheduledNotificationApiMap.class).defaultValue(ScheduledNotificationApiMap.CREATED);

            //(OPTIONAL - default true)  Set the sort direction
            builder.buildParam("descending", Boolean.class).defaultValue(true);

            //(OPTIONAL - default 0
            builder.buildParam("start", Integer.class).defaultValue(0);

            //Number of records to return for this page
            builder.buildParam("limit", Integer.class).defaultValue(20);

            //(OPTIONAL - default true) valid values are true or false.  Determine if only active ScheduledNotification records are returns
            builder.buildParam("activeOnly", Boolean.class).defaultValue(true);

            //(OPTIONAL - default false) Return results grouped by Grouping Id to return a single response for each scheduled notification rather than each separate instance of it (which might look like a list of duplicates)
            builder.buildParam("groupByGroupingId", Boolean.class).defaultValue(false);

            //(OPTIONAL) return a count of scheduled notifications that were sent to each audience
            builder.buildParam("returnAudienceAccountCount", Boolean.class);

            return builder;
        }, tag);
    }

    public AltazoApiCall<WrappedScheduledNotificationFullResponse> updateScheduledNotification(Map<String, Object> params, Object... tag) {
        final String endpoint = "/notification/schedule/update";
        return createCall(this, params, StopWatch.g(""), endpoint, RequestType.POST, WrappedScheduledNotificationFullResponse.class, (ParamBuilder builder) -> {

            /***** MANDATORY ******/
            //(MANDATORY) ID of the scheduled notification to be updated
            builder.buildParam("scheduledNotificationId", Long.class).isRequired();

            //(MANDATORY) ID of the account that is attempting to update this scheduled notification
            builder.buildParam("accountId", Long.class).isRequired();

            /***** OPTIONAL ******/
            builder.buildParam("name", String.class);

            //(OPTIONAL) type of notification (Reference Conduits class for details)
            builder.buildParam("type", Conduits.class);

            //(OPTIONAL) Notification message content and text that will be sent as the notification
            builder.buildParam("message", String.class);

            //  Optional payload field to store additional data for client side customization (JSON content string)
            builder.buildParam("payload", String.class);

            //(OPTIONAL) Object ID of the account Application, Offer, GeoFence, etc...)
            builder.buildParam("contentId", Long.class);

            //(OPTIONAL) Object name of the content Application, Offer, GeoFence, etc...)
            builder.buildParam("contentName", String.class);

            //(OPTIONAL) Type of content contentId represents (valid values: Message, Picture, Video, Article, Webpage, Slideshow, Offer, Assignment, Social, App, Misc)
            builder.buildParam("contentType", String.class);

            //(OPTIONAL) Object ID for the parent of the account Application, Offer, GeoFence, etc...)
            builder.buildParam("parentId", Long.class);

            //(OPTIONAL) Object type of the parent  Application, Offer, GeoFence, etc...)
            builder.buildParam("parentType", String.class);

            //(OPTIONAL) appKey for the app that this notice relates to
            builder.buildParam("appKey", String.class);

            //(OPTIONAL) MD5 hash of the client name and contentName. Used for broadcasting to all updated versions of an app
            builder.buildParam("groupingId", String.class);

            // (OPTIONAL) CSV list of account connection groups targeted to receive this notification
            builder.buildParam("connectionGroupIds", String.class);

            // (OPTIONAL) CSV list of accountIds targeted to receive this notification.
            // Target specific accountIds regardless of groupId, connection or user settings (including Do Not Disturb).
            builder.buildParam("connectionAccountIds", String.class);

            //  Dynamic AlbumCollectionIds to populate at runtime
            builder.buildParam("albumIds", Long.class).isList();

            //  (DEPRECATED - use AudienceIds) Dynamic AudienceId to populate at runtime
            builder.buildParam("audienceId", Long.class).isDeprecated();

            //  Dynamic AudienceIds to populate at runtime (optional CSV)
            builder.buildParam("audienceIds", Long.class).isList();

            //  Dynamic Report to run within the notification
            builder.buildParam("reportId", Long.class);

            //  Report parameters/filters to pass in to the report when run
            builder.buildParam("reportParams", String.class);

            //  EndpointURL for WEBHOOK conduit which will be the callback URL to call from the InternetQueue
            builder.buildParam("endpointURL", String.class);

            //  Notification send date. Date is in milliseconds since Jan 1, 1970. Project server should be aware of conversion TimeZone vs UTC
            builder.buildParam("scheduledDate", Long.class);

            //  Scheduled start date. Date is in milliseconds since Jan 1, 1970.  Project server should be aware of conversion TimeZone vs UTC
            builder.buildParam("startDate", Long.class);

            //  Scheduled end date. Date is in milliseconds since Jan 1, 1970.  Project server should be aware of conversion TimeZone vs UTC
            builder.buildParam("endDate", Long.class);

            //  Scheduling expression, the ScheduledNotification is configured to run based on this
            builder.buildParam("cronExpression", String.class);

            //  The representation of the cron expression, called a cron type; can be HOURLY, DAILY, WEEKLY, MONTHLY, or YEARLY as outlined in the CronType enumeration
            builder.buildParam("cronType", CronType.class);

            //  Optional field to store JSON metadata specific to content this notification relates
            //  Example - hyperlinks/urls used with image within the notification
            builder.buildParam("metaData", String.class);


            // Optional field used in conjunction with a scheduled Report to build a list of rules and conditions for ScheduledNotification conditional logic
            // Example: [["NOW();>;received;+;86400000"],["TRUE"]] = if today is greater than 24 hours after the item was received, send notification
            builder.buildParam("conditionalInput", String.class);

            /**
             * Describes which type of WatchNotificationService template that this notification will be delivered within
             */
            builder.buildParam("templateType", String.class);

            /**
             * Determines if this notification object is visible to other accounts/users
             */
            builder.buildParam("visibility", Visibility.class);

            /**
             * Flag for if this scheduled notification is active/enabled or not
             */
            builder.buildParam("active", Boolean.class);

            //Error Message, if any
            builder.buildParam("errorMessage", String.class);

            //Status.
            builder.buildParam("status", String.class);


            //(OPTIONAL - default=false) If set to true, the modifications are applied by the grouping id passed in
            builder.buildParam("updateByGroupingId", Boolean.class).defaultValue(false);

            //(OPTIONAL) If true, this scheduled notification will be sent immediately
            builder.buildParam("sendNow", Boolean.class);


            // (OPTIONAL) Pass notification specific event information about an event that was the stimulus for creating this notification
            builder.buildParam("eventType", EVENTS.class).defaultValue(EVENTS.CUSTOM);

            //  (OPTIONAL) In addition to the subject/content data for a notification, this a generic deep-linking within the app for the end-user receiving the notification
            builder.buildParam("deepLinkURI", String.class);

            // Send to all of the audiences of this account
            builder.buildParam("sendToAll", Boolean.class);

            return builder;
        }, tag);
    }
}
