package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.sdk.enums.AgeGroup;
import com.altazo.sdk.enums.AudienceApiMap;
import com.altazo.sdk.enums.AudienceGender;
import com.altazo.sdk.enums.AudienceVisibility;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.responses.AgeGroupListResponse;
import com.altazo.sdk.responses.AudienceSearchResponse;
import com.altazo.sdk.responses.InterestListResponse;
import com.altazo.sdk.responses.OfferListResponse;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.WrappedAudienceDeviceListResponse;
import com.altazo.sdk.responses.WrappedAudienceResponse;

import java.util.Map;

/**
 * The Audience API enables various commands regarding Audiences.
 * Audiences are segments ALTAZO defines from your Accounts for distinct outbound messaging.
 * <h2>Audience Commands</h2><ul>
 * <li>{@link #getAgeGroups(Map, Object...) Audience age group data packet}</li>
 * <li>{@link #getAudience(Map, Object...) Audience details data packet}</li>
 * <li>{@link #getAudienceList(Map, Object...) Audiences data packet}</li>
 * <li>{@link #getDevices(Map, Object...) Audience devices data packet}</li>
 * <li>{@link #getInterests(Map, Object...) Audience interests data packet}</li>
 * <li>{@link #getOfferListByAccount(Map, Object...)} Suggestion list data packet for an account</li>
 * <li>{@link #getOfferListByAudience(Map, Object...)} Suggestion list data packet for an audience</li>
 * <li>{@link #getOfferListLatestByAccount(Map, Object...)} Suggestion list data packet for an account</li>
 * <li>{@link #sendByAccount(Map, Object...)} Send a suggestion list to an account</li>
 * <li>{@link #assignAudience(Map, Object...)} Assign audiences to an account</li>
 * <li>{@link #createAudience(Map, Object...)} Create an audience</li>
 * <li>{@link #updateAudience(Map, Object...)} Update an audience</li>
 * <li>{@link #removeAudience(Map, Object...)} Delete an audience</li></ul>
 */
public class AudienceApi extends AltazoApi {

    public AudienceApi(Altazo altazo) {
        super(altazo);
        TAG = "AudienceApi";
    }

    /**
     * Assigns the given audiences to the given accounts:
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account making the request</td></tr>
     *     <tr><td>audienceIds*</td><td>list({@link Long long})</td><td>List of audience IDs to assign</td></tr>
     *     <tr><td>ids*</td><td>list({@link Long long})</td><td>List of account IDs to assign to audience</td></tr>
     *     <tr><td>suggestionType</td><td>string</td><td>Type of suggestion to assign the account</td></tr>
     *     <tr><td>assign</td><td>boolean</td><td>Assign audience to accounts; default is <code>true</code></td></tr>
     *     <tr><td>removeOld</td><td>boolean</td><td>Remove old audiences from accounts if they are no longer on the <code>audienceIds</code> list;
     *     default is <code>false</code></td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @return {@link AltazoResponse AltazoResponse}
     */
    public AltazoApiCall<AltazoResponse> assignAudience(Map<String, Object> params, Object... extras) {
        return createCall(this, params, AltazoEndpoints.xorDecode(""), "/audience/assign", AltazoApi.RequestType.POST, AltazoResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("audienceIds", Long.class).isRequired().isList();
            builder.buildParam("ids", Long.class).isRequired().isList();
            builder.buildParam("suggestionType", String.class).defaultValue(AltazoEndpoints.xorDecode(""));
            builder.buildParam("assign", Boolean.class).defaultValue(Boolean.TRUE);
            builder.buildParam("removeOld", Boolean.class).defaultValue(Boolean.FALSE);
            return builder;
        }, extras);
    }

    /**
     * Retrieves the assignments of the given audiences:
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account making the request</td></tr>
     *     <tr><td>audienceId*</td><td>list({@link Long long})</td><td>IDs of the audiences</td></tr>
     *     <tr><td>suggestionType</td><td>string</td><td>Type of suggestion</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @return {@link AltazoResponse AltazoResponse}
     */
    public AltazoApiCall<AltazoResponse> assignmentAudience(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PortableDataWriter.decodeString(""), "/audience/assignments", AltazoApi.RequestType.POST, AltazoResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("audienceId", Long.class).isRequired().isList();
            builder.buildParam("suggestionType", String.class).defaultValue(PortableDataWriter.decodeString(""));
            return builder;
        }, extras);
    }

    /**
     * Creates a new audience.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account to create
     *     an audience segment from</td></tr>
     *     <tr><td>name*</td><td>string</td><td>Title of audience to create</td></tr>
     *     <tr><td>description</td><td>string</td><td>Custom description of the new audience</td></tr>
     *     <tr><td>searchTags</td><td>string</td><td>Tags to associate to the new audience</td></tr>
     *     <tr><td>gender</td><td>{@link com.altazo.sdk.enums.AudienceGender AudienceGender}</td>
     *     <td>Gender value to filter new audience members</td></tr>
     *     <tr><td>ageGroups</td><td>{@link java.util.List List}(
     *     {@link com.altazo.sdk.enums.AgeGroup AgeGroup})</td>
     *     <td>Age group ranges to filter new audience members</td></tr>
     *     <tr><td>categoryIds</td><td>{@link java.util.List List}(
     *     {@link Long Long})</td>
     *     <td>Category IDs to filter new audience members</td></tr>
     *     <tr><td>applicationIds</td><td>{@link java.util.List List}(
     *     {@link Long Long})</td>
     *     <td>Application IDs to filter new audience members</td></tr>
     *     <tr><td>gameExperienceLevel</td><td>string</td>
     *     <td>Gaming experience level to filter new audience members</td></tr>
     *     <tr><td>devices</td><td>{@link java.util.List List}(string)</td>
     *     <td><em>Deprecated</em>. Device names to filter new audience members</td></tr>
     *     <tr><td>deviceIds</td><td>{@link java.util.List List}(
     *     {@link Long Long})</td>
     *     <td>Device IDs to filter new audience members</td></tr>
     *     <tr><td>deviceVersions</td><td>{@link java.util.List List}(
     *     string)</td>
     *     <td>Device versions to filter new audience members</td></tr>
     *     <tr><td>locations</td><td>{@link java.util.List List}(
     *     string)</td>
     *     <td>Locations to filter new audience members</td></tr>
     *     <tr><td>radius</td><td>{@link java.util.List List}(double)</td>
     *     <td>Coverage area radius to filter new audience members</td></tr>
     *     <tr><td>startTimeOffset</td><td>int</td>
     *     <td>Offset between now and the starting point of the audience</td></tr>
     *     <tr><td>endTimeOffset</td><td>int</td>
     *     <td>Offset between now and the ending point of the audience</td></tr>
     *     <tr><td>sendSuggestion</td><td>boolean</td>
     *     <td>Send a suggestion to the audience devices;
     *     default is <code>true</code></td></tr>
     *     <tr><td>associateDescription</td><td>string</td>
     *     <td>Description of what to associate the audience with</td></tr>
     *     <tr><td>associateType</td><td>{@link com.altazo.sdk.enums.ClassNameApiMap ClassNameApiMap}</td>
     *     <td>Type of object to associate the audience with</td></tr>
     *     <tr><td>associateId</td><td>long</td>
     *     <td>ID of what to associate the audience with</td></tr>
     *     <tr><td>groupingId</td><td>string</td>
     *     <td>Grouping ID to associate with the audience</td></tr>
     *     <tr><td>metaData</td><td>string</td>
     *     <td>Metadata of the audience to create</td></tr>
     *     <tr><td>visibility</td><td>{@link com.altazo.sdk.enums.AudienceVisibility AudienceVisibility}</td>
     *     <td>Visible setting of the new audience</td></tr>
     *     <tr><td>audienceType</td><td>string</td>
     *     <td>Type of new audience</td></tr>
     *     <tr><td>useOrder</td><td>boolean</td><td>Submit a suggestion order with the audience;
     *     default is <code>false</code></td></tr>
     *     <tr><td>cohortRegionsData</td><td>string</td><td>Metadata cohort information to use
     *     with the audience</td></tr>
     *     <tr><td>appKey</td><td>string</td>
     *     <td>If set, audience will only target devices of this app</td></tr>
     *     <tr><td>trilaterationTypes</td><td>string</td>
     *     <td>Types of trilaterated locations to filter the
     *     audience by</td></tr>
     *     <tr><td>uniqueName</td><td>boolean</td>
     *     <td>When <code>true</code>, the name must be unique</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @return {@link WrappedAudienceResponse WrappedAudienceResponse}
     */
    public AltazoApiCall<WrappedAudienceResponse> createAudience(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PortableDataWriter.decodeString(""), "/audience/create", AltazoApi.RequestType.POST, WrappedAudienceResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("name", String.class).isRequired();
            builder.buildParam("description", String.class);
            builder.buildParam("searchTags", String.class);
            builder.buildParam("gender", AudienceGender.class);
            builder.buildParam("ageGroups", AgeGroup.class).isList();
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("applicationIds", Long.class).isList();
            builder.buildParam("gameExperienceLevel", String.class);
            builder.buildParam("devices", String.class).isList().isDeprecated();
            builder.buildParam("deviceIds", Long.class).isList();
            builder.buildParam("deviceVersions", String.class).isList();
            builder.buildParam("locations", String.class).isList();
            builder.buildParam("radius", Double.class).isList();
            builder.buildParam("startTimeOffset", Integer.class);
            builder.buildParam("endTimeOffset", Integer.class);
            builder.buildParam("sendSuggestion", Boolean.class).defaultValue(Boolean.TRUE);
            builder.buildParam("associateDescription", String.class);
            builder.buildParam("associateType", ClassNameApiMap.class);
            builder.buildParam("associateId", Long.class);
            builder.buildParam("groupingId", String.class);
            builder.buildParam("metaData", String.class);
            builder.buildParam("visibility", AudienceVisibility.class);
            builder.buildParam("audienceType", String.class);
            builder.buildParam("useOrder", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("cohortRegionsData", String.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("trilaterationTypes", String.class);
            builder.buildParam("uniqueName", Boolean.class);
            return builder;
        }, extras);
    }

    /**
     * Returns an array of age group data objects.
     * <table class="table but-no-more" summary="Parameter reference">
     *      <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *      <tr><td> - </td><td> - </td><td> - </td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getInterests(Map, Object...)
     *
     * @return {@link AgeGroupListResponse AgeGroupListResponse}
     */
    public AltazoApiCall<AgeGroupListResponse> getAgeGroups(Map<String, Object> params, Object... extras) {
        return createCall(this, params, AltazoEndpoints.xorDecode(""), "/audience/ageGroups", AltazoApi.RequestType.POST, AgeGroupListResponse.class, (builder -> builder), extras);
    }

    /**
     * Get detailed information about an audience.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account making the request</td></tr>
     *     <tr><td>audienceId*</td><td>long</td><td>ID of the audience to retrieve</td></tr>
     *     <tr><td>appKey</td><td>string</td><td>Filter the audience by app key</td></tr>
     *     <tr><td>returnAccountCount</td><td>boolean</td><td>When <code>true</code> a computed property of <em>accountCount</em> will be available on the response object, with a count of how many accounts in the audience; default is <code>false</code></td></tr>
     *     <tr><td>returnAlbumCount</td><td>boolean</td><td>When <code>true</code> a computed property of <em>albumCount</em> will be available on the response object, with the count of the specified albums; default is <code>false</code></td></tr>
     *     <tr><td>albumTypesForCount</td><td>{@link java.util.List List}(string)</td><td>Types of album to filter with for the album count</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getAudienceList(Map, Object...)
     * @see AudienceApi#createAudience(Map, Object...)
     *
     * @return {@link WrappedAudienceResponse WrappedAudienceResponse}
     */

    public AltazoApiCall<WrappedAudienceResponse> getAudience(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PortableDataWriter.decodeString(""), "/audience/get", AltazoApi.RequestType.POST, WrappedAudienceResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("audienceId", Long.class).isRequired();
            builder.buildParam("appKey", String.class);
            builder.buildParam("returnAccountCount", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("returnAlbumCount", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("albumTypesForCount", String.class).isList();
            return builder;
        }, extras);
    }

    /**
     * Filters for the list of audiences based on the given grouping ID.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId</td><td>long</td><td>ID of the ALTAZO account making the request</td></tr>
     *     <tr><td>audienceGroupingId</td><td>string</td><td>Grouping ID of the audience to retrieve by</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getAudienceList(Map, Object...)
     *
     * @return {@link AudienceSearchResponse AudienceSearchResponse}
     */
    public AltazoApiCall<AudienceSearchResponse> getGroupedAudiences(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PortableDataWriter.decodeString(""), "/audience/grouped/get", AltazoApi.RequestType.POST, AudienceSearchResponse.class, (builder) -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("audienceGroupingId", String.class);
            return builder;
        }, extras);
    }

    /**
     * Filters for the list of audiences based on the given search parameters.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId</td><td>long</td><td>ID of the ALTAZO account making the request</td></tr>
     *     <tr><td>albumIds</td><td>{@link java.util.List List}(long)</td><td>Filter by ID of the Asset Collection with directly related audiences</td></tr>
     *     <tr><td>keyword</td><td>string</td><td>Search keyword to filter audiences with</td></tr>
     *     <tr><td>keywordFields</td><td>{@link java.util.List List}({@link AudienceApiMap AudienceApiMap})</td>
     *     <td>Audience search fields to check for keyword matches</td></tr>
     *     <tr><td>sortField</td><td>{@link AudienceApiMap AudienceApiMap}</td><td>Audience field to sort by; default is {@link AudienceApiMap#NAME NAME}</td></tr>
     *     <tr><td>descending</td><td>boolean</td><td>When <code>true</code> sort results in descending order, ascending order when <code>false</code>; default is <code>false</code></td></tr>
     *     <tr><td>start</td><td>int</td><td> Offset value to specify a starting point for search results to achieve
     *     pagination of results; default is <code>0</code></td></tr>
     *     <tr><td>limit</td><td>int</td><td> Maximum number of records to return; default is <code>20</code></td></tr>
     *     <tr><td>sendSuggestion</td><td>boolean</td><td> When <code>true</code> will return audiences with pending suggestions</td></tr>
     *     <tr><td>activeOnly</td><td>boolean</td><td>Return only active audiences; default is <code>false</code></td></tr>
     *     <tr><td>groupByGroupingId</td><td>boolean</td><td>Return unique audiences grouped by the Grouping ID field;
     *     default is <code>false</code></td></tr>
     *     <tr><td>appKey</td><td>string</td><td>Filter audiences by app key</td></tr>
     *     <tr><td>returnGlobal</td><td>boolean</td><td>Return only global audience</td></tr>
     *     <tr><td>exactKeyword</td><td>boolean</td><td>Only search for the exact keyword string, instead of each term individually</td></tr>
     *     <tr><td>audienceType</td><td>string</td><td><em>Deprecated</em>. Use <code>audienceTypes</code> instead</td></tr>
     *     <tr><td>audienceTypes</td><td>{@link java.util.List List}({@link String String})</td><td>Filter the audience search to only return results of the selected types</td></tr>
     *     <tr><td>returnAccountCount</td><td>boolean</td><td>When <code>true</code> a computed property of <em>accountCount</em> will be available on the response object, with a count of how many accounts in each audience; default is <code>false</code></td></tr>
     *     <tr><td>returnAlbumCount</td><td>boolean</td><td>When <code>true</code> a computed property of <em>albumCount</em> will be available on the response object, with the count of the specified albums; default is <code>false</code></td></tr>
     *     <tr><td>albumTypesForCount</td><td>{@link java.util.List List}({@link String String})</td><td>Filter with the list of album types if getting the count of the number of albums</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getAudience(Map, Object...)
     * @see AudienceApi#getGroupedAudiences(Map, Object...)
     * @see AudienceApi#createAudience(Map, Object...)
     *
     * @return {@link AudienceSearchResponse AudienceSearchResponse}
     */
    public AltazoApiCall<AudienceSearchResponse> getAudienceList(Map<String, Object> params, Object... extras) {
        return createCall(this, params, AltazoEndpoints.xorDecode(""), "/audience/search", AltazoApi.RequestType.POST, AudienceSearchResponse.class, (builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("albumIds", Long.class).isList();
            builder.buildParam("keyword", String.class);
            builder.buildParam("keywordFields", AudienceApiMap.class).isList();
            builder.buildParam("sortField", AudienceApiMap.class).defaultValue(AudienceApiMap.NAME);
            builder.buildParam("descending", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            builder.buildParam("sendSuggestion", Boolean.class);
            builder.buildParam("activeOnly", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("groupByGroupingId", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("appKey", String.class);
            builder.buildParam("returnGlobal", Boolean.class);
            builder.buildParam("exactKeyword", Boolean.class);
            builder.buildParam("audienceType", String.class).isDeprecated();
            builder.buildParam("audienceTypes", String.class).isList();
            builder.buildParam("returnAccountCount", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("returnAlbumCount", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("albumTypesForCount", String.class).isList();
            return builder;
        }), extras);
    }

    /**
     * Retrieve audience devices for the current application.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>includeInactive</td><td>boolean</td><td>Include inactive devices; default is <code>false</code></td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getAudienceList(Map, Object...)
     * @see AudienceApi#getOfferListByAccount(Map, Object...)
     * @see AudienceApi#createAudience(Map, Object...)
     *
     * @return {@link WrappedAudienceDeviceListResponse WrappedAudienceDeviceListResponse}
     */
    public AltazoApiCall<WrappedAudienceDeviceListResponse> getDevices(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PortableDataWriter.decodeString(""), "/audience/devices", AltazoApi.RequestType.POST, WrappedAudienceDeviceListResponse.class, (builder) -> {
            builder.buildParam("includeInactive", Boolean.class).defaultValue(Boolean.FALSE);
            return builder;
        }, extras);
    }

    /**
     * Retrieves the available experience levels.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td> - </td><td> - </td><td> - </td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @return {@link AltazoResponse AltazoResponse}
     */
    public AltazoApiCall<AltazoResponse> getExperiences(Map<String, Object> params, Object... extras) {
        return createCall(this, params, AltazoEndpoints.xorDecode(""), "/audience/experience", AltazoApi.RequestType.POST, AltazoResponse.class, (builder -> builder), extras);
    }

    /**
     * Retrieves a list of available audience interests.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>requireAsset</td><td>boolean</td><td>Only return interests with assets; default is <code>true</code></td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getAgeGroups(Map, Object...)
     *
     * @return {@link InterestListResponse InterestListResponse}
     */
    public AltazoApiCall<InterestListResponse> getInterests(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PortableDataWriter.decodeString(""), "/audience/interests", AltazoApi.RequestType.POST, InterestListResponse.class, (builder -> {
            builder.buildParam("requireAsset", Boolean.class).defaultValue(Boolean.TRUE);
            return builder;
        }), extras);
    }

    /**
     * Retrieves the list of audience offers for a specified account:
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account making the request</td></tr>
     *     <tr><td>limit</td><td>int</td><td>Maximum number of results to return; default is <code>5</code></td></tr>
     *     <tr><td>suggestionType</td><td>string</td><td>Suggestion type of the Audience Offer List to retrieve in the returned response object</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getOfferListByAudience(Map, Object...)
     * @see AudienceApi#getOfferListLatestByAccount(Map, Object...)
     * @see AudienceApi#sendByAccount(Map, Object...)
     * @see AudienceApi#getAudienceList(Map, Object...)
     * @see AudienceApi#getDevices(Map, Object...)
     *
     * @return {@link OfferListResponse OfferListResponse}
     */
    public AltazoApiCall<OfferListResponse> getOfferListByAccount(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PortableDataWriter.decodeString(""), "/audience/suggestion/list", AltazoApi.RequestType.POST, OfferListResponse.class, (builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("limit", Integer.class).defaultValue(5);
            builder.buildParam("suggestionType", String.class).defaultValue(AltazoEndpoints.xorDecode(""));
            return builder;
        }), extras);
    }

    /**
     * Retrieves the audience offers based on the specified audience attributes.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>gender</td><td>{@link com.altazo.sdk.enums.AudienceGender AudienceGender}</td>
     *     <td>Audience gender to search offers for</td></tr>
     *     <tr><td>age</td><td>int</td><td>Audience age to search offers for</td></tr>
     *     <tr><td>categoryIds</td><td>{@link java.util.List List} of {@link Long long}</td>
     *     <td>Audience categories to search offers for</td></tr>
     *     <tr><td>location</td><td>{@link android.location.Location Location}</td>
     *     <td>Audience geographic location to search offers for</td></tr>
     *     <tr><td>latitude</td><td>double</td><td>Audience geographic latitude to search offers for</td></tr>
     *     <tr><td>longitude</td><td>double</td><td>Audience geographic longitude to search offers for</td></tr>
     *     <tr><td>limit</td><td>int</td><td>Maximum number of results to return; default is <code>5</code></td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getOfferListByAccount(Map, Object...)
     * @see AudienceApi#getDevices(Map, Object...)
     * @see AudienceApi#sendByAccount(Map, Object...)
     * @see AudienceApi#createAudience(Map, Object...)
     * @see AudienceApi#getInterests(Map, Object...)
     * @see AudienceApi#getAudience(Map, Object...)
     *
     * @return {@link OfferListResponse OfferListResponse}
     */
    public AltazoApiCall<OfferListResponse> getOfferListByAudience(Map<String, Object> params, Object... extras) {
        return createCall(this, params, AltazoEndpoints.xorDecode(""), "/audience/suggestion/offersByAudience", AltazoApi.RequestType.POST, OfferListResponse.class, (builder -> {
            builder.buildParam("gender", AudienceGender.class);
            builder.buildParam("age", Integer.class);
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("limit", Integer.class).defaultValue(5);
            return builder;
        }), extras);
    }

    /**
     * Retrieves a list of audience offers based on the specified account and timeframe:
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account making the request</td></tr>
     *     <tr><td>timeframe</td><td>int</td><td>Number of seconds since current time for the cut time to search for latest offers;
     *     default is <code>3600</code></td></tr>
     *     <tr><td>suggestionType</td><td>string</td><td>Suggestion type of the Audience Offer List to retrieve in the returned response object</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getOfferListByAccount(Map, Object...)
     * @see AudienceApi#getOfferListByAudience(Map, Object...)
     * @see AudienceApi#sendByAccount(Map, Object...)
     * @see AudienceApi#createAudience(Map, Object...)
     *
     * @return {@link OfferListResponse OfferListResponse}
     */
    public AltazoApiCall<OfferListResponse> getOfferListLatestByAccount(Map<String, Object> params, Object... extras) {
        return createCall(this, params, PortableDataWriter.decodeString(""), "/audience/suggestion/latest", AltazoApi.RequestType.POST, OfferListResponse.class, (builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("timeframe", Integer.class).defaultValue(3600);
            builder.buildParam("suggestionType", String.class).defaultValue(PortableDataWriter.decodeString(""));
            return builder;
        }), extras);
    }

    /**
     * Deletes an audience:
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account making the request</td></tr>
     *     <tr><td>audienceId*</td><td>long</td><td>ID of the audience to delete</td></tr>
     * </table>
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @return {@link AltazoResponse AltazoResponse}
     */
    public AltazoApiCall<AltazoResponse> removeAudience(Map<String, Object> params, Object... extras) {
        return createCall(this, params, AltazoEndpoints.xorDecode(""), "/audience/delete", AltazoApi.RequestType.POST, AltazoResponse.class, (builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("audienceId", Long.class).isRequired();
            return builder;
        }), extras);
    }

    /**
     * Create audience suggestions based on the given location and account.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account receiving the suggestion</td></tr>
     *     <tr><td>location***</td><td>{@link android.location.Location Location}</td>
     *     <td>Audience geographic location of the account</td></tr>
     *     <tr><td>latitude***</td><td>double</td><td>Audience geographic latitude of the account</td></tr>
     *     <tr><td>longitude***</td><td>double</td><td>Audience geographic longitude of the account</td></tr>
     * </table><br>***&nbsp;Either <code>location</code> or both <code>latitude</code> and <code>longitude</code> must be used
     *
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#createAudience(Map, Object...)
     * @see AudienceApi#getDevices(Map, Object...)
     * @see AudienceApi#getOfferListByAccount(Map, Object...)
     * @see AudienceApi#getOfferListByAudience(Map, Object...)
     * @see AudienceApi#getOfferListLatestByAccount(Map, Object...)
     *
     * @return {@link OfferListResponse OfferListResponse}
     */
    public AltazoApiCall<OfferListResponse> sendByAccount(Map<String, Object> params, Object... extras) {
        return createCall(this, params, AltazoEndpoints.xorDecode(""), "/audience/suggestion/send", AltazoApi.RequestType.POST, OfferListResponse.class, (builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("location", Location.class).isRequired().orRequired("latitude", "longitude");
            builder.buildParam("latitude", Double.class).isRequired().orRequired("location");
            builder.buildParam("longitude", Double.class).isRequired().orRequired("location");
            return builder;
        }), extras);
    }

    /**
     * Update an existing audience segment with new values.
     * <table class="table but-no-more" summary="Parameter reference">
     *     <tr><th>Parameter</th><th>Datatype</th><th class="w-50">Description</th></tr>
     *     <tr><td>accountId*</td><td>long</td><td>ID of the ALTAZO account performing the update</td></tr>
     *     <tr><td>audienceId*</td><td>long</td><td>ID of the audience segment for ALTAZO to update</td></tr>
     *     <tr><td>name</td><td>string</td><td>Updated title of the audience</td></tr>
     *     <tr><td>description</td><td>string</td><td>Updated description of the audience</td></tr>
     *     <tr><td>searchTags</td><td>string</td><td>Updated search tags of the audience</td></tr>
     *     <tr><td>gender</td><td>{@link com.altazo.sdk.enums.AudienceGender AudienceGender}</td><td>Updated gender setting of the audience</td></tr>
     *     <tr><td>ageGroups</td><td>{@link java.util.List List}({@link com.altazo.sdk.enums.AgeGroup AgeGroup})</td><td>Updated age group ranges of the audience</td></tr>
     *     <tr><td>categoryIds</td><td>{@link java.util.List List}({@link Long Long})</td><td>Updated category IDs of the audience</td></tr>
     *     <tr><td>applicationIds</td><td>{@link java.util.List List}({@link Long Long})</td><td>Updated application IDs of the audience</td></tr>
     *     <tr><td>gameExperienceLevel</td><td>string</td><td>Updated gaming experience level of the audience</td></tr>
     *     <tr><td>devices</td><td>string</td><td><em>Deprecated</em>. Updated device names of the audience; use <code>deviceIds</code> instead </td></tr>
     *     <tr><td>deviceIds</td><td>{@link java.util.List List}({@link Long Long})</td><td>Updated device IDs of the audience</td></tr>
     *     <tr><td>deviceVersions</td><td>{@link java.util.List List}(string)</td><td>Updated device versions of the audience</td></tr>
     *     <tr><td>locations</td><td>{@link java.util.List List}(string)</td><td>Updated location setting of the audience</td></tr>
     *     <tr><td>radius</td><td>{@link java.util.List List}(double)</td><td>Updated coverage area radius of the audience</td></tr>
     *     <tr><td>active</td><td>boolean</td><td>Updated active state of the audience</td></tr>
     *     <tr><td>sendSuggestion</td><td>boolean</td><td>Send a suggestion to the audience devices</td></tr>
     *     <tr><td>startTimeOffset</td><td>int</td><td>Updated offset between now and the starting point of the audience</td></tr>
     *     <tr><td>endTimeOffset</td><td>int</td><td>Updated offset between now and the ending point of the audience</td></tr>
     *     <tr><td>associateDescription</td><td>string</td><td>Description of what to associate the audience with</td></tr>
     *     <tr><td>associateType</td><td>{@link com.altazo.sdk.enums.ClassNameApiMap ClassNameApiMap}</td><td>Updated type of object to associate the audience with</td></tr>
     *     <tr><td>associateId</td><td>long</td><td>Updated ID of what to associate the audience with</td></tr>
     *     <tr><td>groupingId</td><td>string</td>
     *     <td>Updated grouping ID to associate the audience with</td></tr>
     *     <tr><td>metaData</td><td>string</td><td>Updated metadata of the audience</td></tr>
     *     <tr><td>visibility</td><td>{@link com.altazo.sdk.enums.AudienceVisibility AudienceVisibility}</td><td>Updated visible setting of the audience</td></tr>
     *     <tr><td>audienceType</td><td>string</td><td>Updated audience type of the audience</td></tr>
     *     <tr><td>useOrder</td><td>boolean</td><td>Use a suggestion order with the audience; default is <code>false</code></td></tr>
     *     <tr><td>cohortRegionsData</td><td>string</td><td>Updated metadata cohort information to use with the audience</td></tr>
     *     <tr><td>appKey</td><td>string</td><td>Require the audience to target devices of this app</td></tr>
     *     <tr><td>trilaterationTypes</td><td>string</td><td>Types of trilaterated location setting of the audience</td></tr>
     *     <tr><td>uniqueName</td><td>boolean</td><td>Name must be unique</td></tr>
     * </table>
     * @param params The parameters to send in the request.
     * @param extras Optional custom values
     *
     * @see AudienceApi#getAudience(Map, Object...)
     * @see AudienceApi#createAudience(Map, Object...)
     *
     * @return {@link WrappedAudienceResponse WrappedAudienceResponse}
     */
    public AltazoApiCall<WrappedAudienceResponse> updateAudience(Map<String, Object> params, Object... extras) {
        return createCall(this, params, AltazoEndpoints.xorDecode(""), "/audience/update", AltazoApi.RequestType.POST, WrappedAudienceResponse.class, (builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("audienceId", Long.class).isRequired();
            builder.buildParam("name", String.class);
            builder.buildParam("description", String.class);
            builder.buildParam("searchTags", String.class);
            builder.buildParam("gender", AudienceGender.class);
            builder.buildParam("ageGroups", AgeGroup.class).isList();
            builder.buildParam("categoryIds", Long.class).isList();
            builder.buildParam("applicationIds", Long.class).isList();
            builder.buildParam("gameExperienceLevel", String.class);
            builder.buildParam("devices", String.class).isDeprecated();
            builder.buildParam("deviceIds", Long.class).isList();
            builder.buildParam("deviceVersions", String.class).isList();
            builder.buildParam("locations", String.class).isList();
            builder.buildParam("radius", Double.class).isList();
            builder.buildParam("active", Boolean.class);
            builder.buildParam("sendSuggestion", Boolean.class);
            builder.buildParam("startTimeOffset", Integer.class);
            builder.buildParam("endTimeOffset", Integer.class);
            builder.buildParam("associateDescription", String.class);
            builder.buildParam("associateType", ClassNameApiMap.class);
            builder.buildParam("associateId", Long.class);
            builder.buildParam("groupingId", String.class);
            builder.buildParam("metaData", String.class);
            builder.buildParam("visibility", AudienceVisibility.class);
            builder.buildParam("audienceType", String.class);
            builder.buildParam("useOrder", Boolean.class).defaultValue(Boolean.FALSE);
            builder.buildParam("cohortRegionsData", String.class);
            builder.buildParam("appKey", String.class);
            builder.buildParam("trilaterationTypes", String.class);
            builder.buildParam("uniqueName", Boolean.class);
            return builder;
        }), extras);
    }
}
