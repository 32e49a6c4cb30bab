/*
 * Builds the application endpoints' calls. Each public method passes five things to the inherited
 * createCall: the caller's request map, a path under /application, the POST request type, a
 * response class, and a lambda that declares parameters. It returns the resulting AltazoApiCall,
 * typed by that response class. The lambda receives a builder and declares each accepted parameter
 * by name and Java type. It can tag a parameter as required, as an either-or pair through
 * orRequired, as a list, with a default, or as a file upload, and it must return the builder.
 * Listeners pass through unchanged, and the class keeps no state beyond the inherited TAG set in
 * the constructor.
 */
package com.altazo.sdk.api.application;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.enums.AdSize;
import com.altazo.sdk.enums.ApplicationApiMap;
import com.altazo.sdk.enums.ModuleType;
import com.altazo.sdk.enums.PlatformType;
import com.altazo.sdk.enums.ScoringType;
import com.altazo.sdk.enums.TrilatProcessingType;
import com.altazo.sdk.responses.AccountListResponse;
import com.altazo.sdk.responses.ApplicationResponse;
import com.altazo.sdk.responses.ApplicationSearchResponse;
import com.altazo.sdk.responses.ApplicationShortSearchResponse;
import com.altazo.sdk.responses.PlacementSearchResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedPlacementResponse;
import com.altazo.support.unsigned.Unsigned;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields of its own, so one instance can build any number of calls. Apart from the
 * constructor, each method is a single createCall expression that differs only in path, response
 * class and declared parameters.
 */
public class ApplicationApi extends AltazoApi {

    public ApplicationApi(Altazo altazo) {
        super(altazo);
        // Assigned after super returns, so this subclass's simple name replaces whatever the base
        // constructor left in the inherited TAG.
        TAG = ApplicationApi.class.getSimpleName();
    }

    /**
     * Creates a new application.
     */
    public AltazoApiCall<ApplicationResponse> createApplication(Map<String, Object> data, Object... listeners) {
        // Only appName carries isRequired here. Several other fields carry defaults: modules,
        // authorizedCount, ipsFloor, enableAPNSBadge and includeInReport. This list overlaps
        // heavily with updateApplication's, so a change to a field's name or type here usually
        // needs the same change there.
        return createCall(this, data, AltazoApiCall.decode(""), "/application/create", RequestType.POST, ApplicationResponse.class, builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appName", String.class).isRequired();
            builder.buildParam("about", String.class);
            builder.buildParam("bundleId", String.class);
            builder.buildParam("appIconAssetId", Long.class);
            builder.buildParam("appLogoAssetId", Long.class);
            builder.buildParam("facebookAppId", String.class);
            builder.buildParam("facebookAppSecret", String.class);
            builder.buildParam("googleApiKey", String.class);
            builder.buildParam("updateEULADate", Boolean.class);
            builder.buildParam("eulaVersion", String.class);
            builder.buildParam("landingPageUrl", String.class);
            builder.buildParam("showInActivities", Boolean.class);
            builder.buildParam("activityDescription", String.class);
            builder.buildParam("inviteWelcomeText", String.class);
            builder.buildParam("invitePageUrl", String.class);
            builder.buildParam("urlScheme", String.class);
            builder.buildParam("platforms", String.class);
            builder.buildParam("downloadUrls", String.class);
            // categoryIds is a list of Long, while platforms and downloadUrls just above are
            // single String values, so callers supply those two as one value each rather than as
            // lists.
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("scoringType", ScoringType.class);
            builder.buildParam("hintCost", Integer.class);
            builder.buildParam("maxScore", Integer.class);
            builder.buildParam("ticketsPerPoint", Float.class);
            builder.buildParam("hasGameData", Boolean.class);
            builder.buildParam("publicNotifications", Boolean.class);
            builder.buildParam("useMatchingAlgorithm", Boolean.class);
            builder.buildParam("globalTickets", Boolean.class);
            builder.buildParam("buildVersion", Float.class);
            builder.buildParam("apiVersion", Float.class);
            // These placement-prefixed fields mirror the name, description, size, height, width
            // and refreshInterval set that createApplicationPlacement declares. Here they are all
            // optional, whereas that method marks size as required.
            builder.buildParam("placementName", String.class);
            builder.buildParam("placementDescription", String.class);
            builder.buildParam("placementSize", AdSize.class);
            builder.buildParam("placementHeight", Integer.class);
            builder.buildParam("placementWidth", Integer.class);
            builder.buildParam("placementRefreshInterval", Integer.class);
            builder.buildParam("createObjectStore", Boolean.class);
            builder.buildParam("publicContentApproval", Boolean.class);
            builder.buildParam("productionMode", Boolean.class);
            builder.buildParam("minimumSessionLength", Integer.class);
            builder.buildParam("sessionGapLength", Integer.class);
            builder.buildParam("localAdsEnabled", Boolean.class);
            builder.buildParam("", String.class);
            builder.buildParam("trilatProcessingType", TrilatProcessingType.class);
            builder.buildParam("maxSampleSize", Integer.class);
            builder.buildParam("minRSSI", Double.class);
            builder.buildParam("enableOutsideAdjustments", Boolean.class);
            // The default is a one-element list holding ModuleType.ALL, which matches the isList
            // shape. An omitted modules key therefore still falls back to a list rather than a
            // bare enum value.
            builder.buildParam("modules", ModuleType.class).isList().defaultValue(Arrays.asList(ModuleType.ALL));
            // authorizedCount falls back to 1. Of the Boolean defaults below, ipsFloor is false
            // while enableAPNSBadge and includeInReport are true, so a caller must put an explicit
            // false in the map to switch off the badge or report flag.
            builder.buildParam("authorizedCount", Integer.class).defaultValue(1);
            builder.buildParam("authorizedServers", String.class);
            builder.buildParam("metaData", String.class);
            builder.buildParam("placementMetaData", String.class);
            builder.buildParam("ipsFloor", Boolean.class).defaultValue(false);
            builder.buildParam("enableAPNSBadge", Boolean.class).defaultValue(true);
            builder.buildParam("includeInReport", Boolean.class).defaultValue(true);
            builder.buildParam("defaultTimezone", String.class);
            builder.buildParam("defaultAppFilterId", Long.class);
            builder.buildParam("contestRankType", String.class);
            // Unlike buildParam, these helpers receive no Class argument. appleAuthKey, just
            // below, goes back to the two-argument form so that isFileUpload can be chained onto
            // it.
            builder.buildBoolean("enableWelcomeEmail");
            builder.buildString("appleAppId");
            builder.buildString("appleTeamId");
            builder.buildString("appleAuthKeyId");
            // appleAuthKey is typed String but flagged with isFileUpload, the same pairing that
            // uploadApplicationCertificate uses for its certificate field.
            builder.buildParam("appleAuthKey", String.class).isFileUpload();
            return builder;
        }, listeners);
    }

    /**
     * Creates a new placement for an application.
     */
    public AltazoApiCall<WrappedPlacementResponse> createApplicationPlacement(Map<String, Object> data, Object... listeners) {
        // Both appKey and size carry isRequired. height and width are separate optional integers,
        // so a caller can send explicit dimensions alongside the AdSize value.
        return createCall(this, data, Unsigned.decode(""), "/application/placement/create", RequestType.POST, WrappedPlacementResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId", String.class);
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("name", String.class);
            builder.buildParam("description", String.class);
            builder.buildParam("size", AdSize.class).isRequired();
            builder.buildParam("height", Integer.class);
            builder.buildParam("width", Integer.class);
            builder.buildParam("refreshInterval", Integer.class);
            return builder;
        }, listeners);
    }

    /**
     * Retrieve an application by its app key or application ID.
     */
    public AltazoApiCall<ApplicationResponse> getApplication(Map<String, Object> data, Object... listeners) {
        // Neither appKey nor applicationId carries isRequired, and no orRequired link ties them
        // together, so an empty map still produces a call. Per the Javadoc, either one identifies
        // the application.
        return createCall(this, data, AltazoApiCall.decode(""), "/application/get", RequestType.POST, ApplicationResponse.class, builder -> {
            builder.buildParam("appKey", String.class);
            builder.buildParam("applicationId", Long.class);
            return builder;
        }, listeners);
    }

    /**
     * Retrieves a list of applications.
     */
    public AltazoApiCall<ApplicationShortSearchResponse> getApplicationList(Map<String, Object> data, Object... listeners) {
        // With an empty map the defaults give start 0, limit 20, sortField
        // ApplicationApiMap.UPDATED, descending true, hasObjectStore false and activeOnly true.
        // For example, the third page is start 40 with limit 20.
        return createCall(this, data, AltazoApiCall.decode(""), "/application/list", RequestType.POST, ApplicationShortSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("keyword", String.class);
            // Here platforms is a list of PlatformType values. In createApplication and
            // updateApplication it is a single String, so callers moving data between these
            // endpoints must convert between the two shapes.
            builder.buildParam("platforms", PlatformType.class).isList();
            builder.buildParam("deviceIds", String.class).isList();
            builder.buildParam("deviceVersions", String.class).isList();
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("sortField", ApplicationApiMap.class).defaultValue(ApplicationApiMap.UPDATED);
            builder.buildParam("",Boolean.class);
            builder.buildParam("publicNotifications", Boolean.class);
            builder.buildParam("filterBillable", Boolean.class);
            builder.buildParam("filterContentAdmin", Boolean.class);
            builder.buildParam("descending",Boolean.class).defaultValue(true);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            builder.buildParam("applicationIds", Long.class).isList();
            // Both flags carry defaults, false for hasObjectStore and true for activeOnly. Leaving
            // them out of the map is therefore not the same as having no value for them.
            builder.buildParam("hasObjectStore", Boolean.class).defaultValue(false);
            builder.buildParam("activeOnly", Boolean.class).defaultValue(true);
            return builder;
        }, listeners);
    }

    /**
     * Retrieves an application placement by its placement id.
     */
    public AltazoApiCall<WrappedPlacementResponse> getApplicationPlacement(Map<String, Object> data, Object... listeners) {
        return createCall(this, data, Unsigned.decode(""), "/application/placement/get", RequestType.POST, WrappedPlacementResponse.class, builder -> {
            // deviceId and accountId are each marked required and name the other through
            // orRequired, making them an either-or pair. For example, a map with only accountId 5
            // and placementId 9 fills the pair, while placementId alone does not.
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("placementId", Long.class).isRequired();
            return builder;
        }, listeners);
    }

    /**
     * Search for users of an application.
     */
    public AltazoApiCall<AccountListResponse> getApplicationUsers(Map<String, Object> data, Object... listeners) {
        // appKey is the only required field. Paging falls back to start 0 and limit 20, so a
        // second page is start 20 with the same limit, and since narrows results by the Long value
        // supplied.
        return createCall(this, data, AltazoApiCall.decode(""), "/application/users", RequestType.POST, AccountListResponse.class, builder -> {
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("keyword", String.class);
            builder.buildParam("since", Long.class);
            builder.buildParam("start", Long.class).defaultValue(0);
            builder.buildParam("limit", Long.class).defaultValue(20);
            return builder;
        }, listeners);
    }

    /**
     * Retrieve the list of application versions. This request takes no parameters.
     */
    public AltazoApiCall<AltazoResponse> getApplicationVersions(Object... listeners) {
        // Passes a fresh empty HashMap and an identity lambda that declares nothing, so no caller
        // data goes into the call; only the listeners flow through.
        return createCall(this, new HashMap<>(), AltazoApiCall.decode(""), "/application/versions", RequestType.POST, AltazoResponse.class, builder -> builder, listeners);
    }

    /**
     * Removes an existing application.
     */
    public AltazoApiCall<AltazoResponse> removeApplication(Map<String, Object> data, Object... listeners) {
        // Neither accountId nor appKey carries isRequired, unlike the placement removal below,
        // which requires placementId.
        return createCall(this, data, Unsigned.decode(""), "/application/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("appKey", String.class);
            return builder;
        }, listeners);
    }

    /**
     * Removes an existing application placement.
     */
    public AltazoApiCall<AltazoResponse> removeApplicationPlacement(Map<String, Object> data, Object... listeners) {
        // placementId is the only required field here. accountId and deviceId are plain optional
        // fields, whereas getApplicationPlacement and searchApplicationPlacement declare them as
        // an either-or pair.
        return createCall(this, data, Unsigned.decode(""), "/application/placement/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId", String.class);
            builder.buildParam("placementId", Long.class).isRequired();
            return builder;
        }, listeners);
    }

    /**
     * Retrieve a list of placements for the specified application.
     * <p>
     * The response includes a PlacementSearchResponse object.
     */
    public AltazoApiCall<PlacementSearchResponse> searchApplicationPlacement(Map<String, Object> data, Object... listeners) {
        // Paging falls back to start 0 and limit 100, five times the page size of the list and
        // users endpoints. An empty paging section therefore asks for up to the first hundred
        // placements of the given appKey.
        return createCall(this, data, Unsigned.decode(""), "/application/placement/search", RequestType.POST, PlacementSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
            builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(100);
            return builder;
        }, listeners);
    }

    /**
     * Search for applications based on search criteria.
     * <p>
     * The response includes an ApplicationSearchResponse.
     */
    public AltazoApiCall<ApplicationSearchResponse> searchApplications(Map<String, Object> data, Object... listeners) {
        // Every field here is optional and none has a default. Both a Location object and separate
        // latitude and longitude doubles are declared, and this class does not choose between
        // them.
        return createCall(this, data, Unsigned.decode(""), "/application/search", RequestType.POST, ApplicationSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId",  String.class);
            builder.buildParam("location",  Location.class);
            builder.buildParam("latitude",  Double.class);
            builder.buildParam("longitude",  Double.class);
            builder.buildParam("keyword",  String.class);
            // qSearchFields is a list of ApplicationApiMap values, while sortField is a single
            // value of the same enum, so the same constants name both the searched fields and the
            // sort key.
            builder.buildParam("qSearchFields",  ApplicationApiMap.class).isList();
            builder.buildParam("sortField",  ApplicationApiMap.class);
            builder.buildParam("descending",  Boolean.class);
            builder.buildParam("start",  Integer.class);
            builder.buildParam("limit",  Integer.class);
            builder.buildParam("",  Boolean.class);
            builder.buildParam("publicNotifications",  Boolean.class);
            builder.buildParam("activeOnly",  Boolean.class);
            return builder;
        }, listeners);
    }

    /**
     * Updates an existing application.
     * <p>
     * The response includes a ApplicationResponse object
     */
    public AltazoApiCall<ApplicationResponse> updateApplication(Map<String, Object> data, Object... listeners) {
        // The required set is appKey plus either accountId or deviceId. Otherwise the list repeats
        // createApplication's, with active added and without the placement-prefixed fields,
        // authorizedServers, placementMetaData or ipsFloor.
        return createCall(this, data, Unsigned.decode(""), "/application/update", RequestType.POST, ApplicationResponse.class, builder -> {
                    builder.buildParam("accountId", Long.class).isRequired().orRequired("deviceId");
                    builder.buildParam("deviceId", String.class).isRequired().orRequired("accountId");
                    builder.buildParam("appKey", String.class).isRequired();
                    builder.buildParam("appName", String.class);
                    builder.buildParam("about", String.class);
                    builder.buildParam("bundleId", String.class);
                    builder.buildParam("appIconAssetId", Long.class);
                    builder.buildParam("appLogoAssetId", Long.class);
                    builder.buildParam("facebookAppId", String.class);
                    builder.buildParam("facebookAppSecret", String.class);
                    builder.buildParam("googleApiKey", String.class);
                    builder.buildParam("updateEULADate", Boolean.class);
                    builder.buildParam("eulaVersion", String.class);
                    builder.buildParam("landingPageUrl", String.class);
                    builder.buildParam("showInActivities", Boolean.class);
                    builder.buildParam("activityDescription", String.class);
                    builder.buildParam("inviteWelcomeText", String.class);
                    builder.buildParam("invitePageUrl", String.class);
                    builder.buildParam("urlScheme", String.class);
                    builder.buildParam("platforms", String.class);
                    builder.buildParam("downloadUrls", String.class);
                    builder.buildParam("categoryIds", Long.class).isList();
                    builder.buildParam("scoringType", ScoringType.class);
                    builder.buildParam("hintCost", Integer.class);
                    builder.buildParam("maxScore", Integer.class);
                    builder.buildParam("ticketsPerPoint", Float.class);
                    builder.buildParam("hasGameData", Boolean.class);
                    builder.buildParam("publicNotifications", Boolean.class);
                    builder.buildParam("useMatchingAlgorithm", Boolean.class);
                    builder.buildParam("globalTickets", Boolean.class);
                    builder.buildParam("buildVersion", Float.class);
                    builder.buildParam("active", Boolean.class);
                    builder.buildParam("apiVersion", Float.class);
                    builder.buildParam("createObjectStore", Boolean.class);
                    builder.buildParam("publicContentApproval", Boolean.class);
                    builder.buildParam("productionMode", Boolean.class);
                    builder.buildParam("minimumSessionLength", Integer.class);
                    builder.buildParam("sessionGapLength", Integer.class);
                    builder.buildParam("localAdsEnabled", Boolean.class);
                    builder.buildParam("", String.class);
                    builder.buildParam("trilatProcessingType", TrilatProcessingType.class);
                    builder.buildParam("maxSampleSize", Integer.class);
                    builder.buildParam("minRSSI", Double.class);
                    builder.buildParam("enableOutsideAdjustments", Boolean.class);
                    // These keys carry the same defaults as on create: a one-element
                    // ModuleType.ALL list, authorizedCount 1, and enableAPNSBadge and
                    // includeInReport set to true. An update map that omits them is handled the
                    // same way as on create.
                    builder.buildParam("modules", ModuleType.class).isList().defaultValue(Arrays.asList(ModuleType.ALL));
                    builder.buildParam("authorizedCount", Integer.class).defaultValue(1);
                    builder.buildParam("metaData", String.class);
                    builder.buildParam("enableAPNSBadge", Boolean.class).defaultValue(true);
                    builder.buildParam("includeInReport", Boolean.class).defaultValue(true);
                    builder.buildParam("defaultTimezone", String.class);
                    builder.buildParam("defaultAppFilterId", Long.class);
                    builder.buildParam("contestRankType", String.class);
                    builder.buildBoolean("enableWelcomeEmail");
                    builder.buildString("appleAppId");
                    builder.buildString("appleTeamId");
                    builder.buildString("appleAuthKeyId");
                    // As on create, appleAuthKey is a String field flagged with isFileUpload and
                    // is the last declaration before the builder is returned.
                    builder.buildParam("appleAuthKey", String.class).isFileUpload();
                    return builder;
                }, listeners);
    }

    /**
     * Method to set the active status of an application.
     */
    public AltazoApiCall<AltazoResponse> updateApplicationActive(Map<String, Object> data, Object... listeners) {
        // All three fields carry isRequired, and accountId has no orRequired alternative. This
        // makes the call stricter than updateApplication, which accepts deviceId in its place.
        return createCall(this, data, AltazoApiCall.decode(""), "/application/active", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("active", Boolean.class).isRequired();
            return builder;
        }, listeners);
    }

    /**
     * Updates an existing application placement.
     */
    public AltazoApiCall<WrappedPlacementResponse> updateApplicationPlacement(Map<String, Object> data, Object... listeners) {
        // Unlike createApplicationPlacement, no field here carries isRequired, not even
        // placementId or size. Each attribute is optional and is only present when the caller puts
        // it in the map.
        return createCall(this, data, AltazoApiCall.decode(""), "/application/placement/update", RequestType.POST, WrappedPlacementResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId",  String.class);
            builder.buildParam("placementId",  Long.class);
            builder.buildParam("name",  String.class);
            builder.buildParam("description",  String.class);
            builder.buildParam("size",  AdSize.class);
            builder.buildParam("height",  Integer.class);
            builder.buildParam("width",  Integer.class);
            builder.buildParam("refreshInterval",  Integer.class);
            return builder;
        }, listeners);
    }

    /**
     * Uploads a certificate for the specified application.
     * <p>
     * The response includes a AltazoResponse object.
     */
    public AltazoApiCall<AltazoResponse> uploadApplicationCertificate(Map<String, Object> data, Object... listeners) {
        // appKey is the only required field, and certificate is flagged with isFileUpload.
        // accountId and deviceId are both optional, with no either-or link between them.
        return createCall(this, data, Unsigned.decode(""), "/application/certificate/create", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId",  String.class);
            builder.buildParam("appKey",  String.class).isRequired();
            builder.buildParam("certificate",  String.class).isFileUpload();
            return builder;
        }, listeners);
    }
}
