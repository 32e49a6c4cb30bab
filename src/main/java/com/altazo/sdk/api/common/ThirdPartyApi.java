/*
 * Builds POST calls for the /thirdparty/credential and /thirdparty/attempt endpoints through the
 * inherited createCall, each pairing a path and response class with a builder lambda that lists
 * its full parameter set. Every credential call except searchCredentials marks networkUID and
 * appKey with isRequired. Every attempt call requires accountId. getAttempt, updateAttempt and
 * deleteAttempt address one attempt by thirdPartyAttemptId. The methods share no helper builder.
 */
package com.altazo.sdk.api.common;

import android.location.Location;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.enums.ProfileFilters;
import com.altazo.sdk.enums.ThirdPartyAttemptFilter;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.sdk.responses.ProfileResponse;
import com.altazo.sdk.responses.ThirdPartyAttemptSearchResponse;
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse;
import com.altazo.sdk.responses.ThirdPartyProfileResponse;
import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse;

import java.util.Map;

/**
 * API methods for third party credentials (an account's identity on another network, such as a
 * phone number) and their MFA challenge attempts.
 */
public class ThirdPartyApi extends AltazoApi {

    public ThirdPartyApi(Altazo altazo) {
        super(altazo);
        // TAG is assigned after super(altazo) because Java runs the superclass constructor first,
        // so anything that constructor does with TAG happens before this assignment.
        TAG = "ThirdPartyApi";
    }

    /**
     * Get a credential on a network, with its account profile.
     */
    public AltazoApiCall<ThirdPartyProfileResponse> getCredential(Map<String, Object> params, Object... extras) {
        // No caller id is required here: accountId, deviceId and sessionId are all optional.
        // thirdPartyCredentialId, thirdPartyToken and thirdPartySecret are also declared without
        // isRequired.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/credential/get", RequestType.POST, ThirdPartyProfileResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId", String.class);
            builder.buildParam("sessionId", String.class);
            builder.buildParam("thirdPartyCredentialId", Long.class);
            builder.buildParam("thirdPartyToken", String.class);
            builder.buildParam("thirdPartySecret", String.class);
            // createNewAccount, and referralAccountId below, are declared only on this get call,
            // not on createCredential.
            builder.buildParam("createNewAccount", Boolean.class);
            builder.buildParam("networkUID", String.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            // responseFilters takes a list of ProfileFilters values, as in createCredential and
            // updateCredential.
            builder.buildParam("responseFilters", ProfileFilters.class).isList();
            // location and the latitude/longitude pair are declared as separate optional
            // parameters; this builder does not link them.
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            builder.buildParam("referralAccountId", Long.class);
            return builder;
        }, extras);
    }

    /**
     * Create a credential on a network.
     */
    public AltazoApiCall<ThirdPartyProfileResponse> createCredential(Map<String, Object> params, Object... extras) {
        // thirdPartyId and thirdPartyToken carry isRequired in addition to networkUID and appKey.
        // The caller's own ids stay optional.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/credential/create", RequestType.POST, ThirdPartyProfileResponse.class, builder -> {
            builder.buildParam("accountId", Long.class);
            builder.buildParam("deviceId", String.class);
            builder.buildParam("sessionId", String.class);
            builder.buildParam("thirdPartyId", String.class).isRequired();
            builder.buildParam("thirdPartyName", String.class);
            builder.buildParam("thirdPartyToken", String.class).isRequired();
            builder.buildParam("networkUID", String.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("emailAddress", String.class);
            // signinOnlyMode and emailAddress are declared only on this create call.
            builder.buildParam("signinOnlyMode", Boolean.class);
            builder.buildParam("responseFilters", ProfileFilters.class).isList();
            builder.buildParam("location", Location.class);
            builder.buildParam("latitude", Double.class);
            builder.buildParam("longitude", Double.class);
            // metaData and thirdPartyRefreshToken are declared here and in updateCredential.
            builder.buildParam("metaData", String.class);
            builder.buildParam("thirdPartyRefreshToken", String.class);
            return builder;
        }, extras);
    }

    /**
     * Update a credential.
     */
    public AltazoApiCall<ProfileResponse> updateCredential(Map<String, Object> params, Object... extras) {
        // Returns ProfileResponse rather than ThirdPartyProfileResponse. Declares no accountId,
        // sessionId or position inputs; networkUID, thirdPartyId and appKey carry isRequired.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/credential/update", RequestType.POST, ProfileResponse.class, builder -> {
            builder.buildParam("deviceId", String.class);
            builder.buildParam("networkUID", String.class).isRequired();
            builder.buildParam("thirdPartyId", String.class).isRequired();
            builder.buildParam("thirdPartyName", String.class);
            builder.buildParam("thirdPartyToken", String.class);
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("responseFilters", ProfileFilters.class).isList();
            builder.buildParam("metaData", String.class);
            builder.buildParam("thirdPartyRefreshToken", String.class);
            return builder;
        }, extras);
    }

    /**
     * Delete a credential.
     */
    public AltazoApiCall<AltazoResponse> deleteCredential(Map<String, Object> params, Object... extras) {
        // Here accountId carries isRequired with no deviceId alternative, together with
        // networkUID, thirdPartyId and appKey.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/credential/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("networkUID", String.class).isRequired();
            builder.buildParam("thirdPartyId", String.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Search the account's credentials.
     */
    public AltazoApiCall<ThirdPartyCredentialSearchResponse> searchCredentials(Map<String, Object> params, Object... extras) {
        // Only accountId is required. descending has no declared default, unlike start 0 and limit
        // 20.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/credential/search", RequestType.POST, ThirdPartyCredentialSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("keyword", String.class);
            builder.buildParam("networkUID", String.class);
            builder.buildParam("descending", Boolean.class);
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, extras);
    }

    /**
     * Send an MFA challenge (a code) for a credential.
     */
    public AltazoApiCall<ThirdPartyProfileResponse> sendMFAChallenge(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/credential/mfa/send", RequestType.POST, ThirdPartyProfileResponse.class, builder -> {
            // thirdPartyToken and thirdPartyCredentialId are each marked isRequired and name the
            // other through orRequired. This is the same pattern used for deviceId and accountId
            // in the other API classes.
            builder.buildParam("thirdPartyToken", String.class).isRequired().orRequired("thirdPartyCredentialId");
            builder.buildParam("thirdPartyCredentialId", Long.class).isRequired().orRequired("thirdPartyToken");
            builder.buildParam("networkUID", String.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            // deviceId is the only parameter on this call without isRequired.
            builder.buildParam("deviceId", String.class);
            return builder;
        }, extras);
    }

    /**
     * Create an MFA challenge attempt.
     */
    public AltazoApiCall<WrappedThirdPartyAttemptResponse> createAttempt(Map<String, Object> params, Object... extras) {
        // All five parameters carry isRequired, blacklisted included, and none has a declared
        // default.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/attempt/create", RequestType.POST, WrappedThirdPartyAttemptResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("networkUID", String.class).isRequired();
            builder.buildParam("thirdPartyToken", String.class).isRequired();
            builder.buildParam("blacklisted", Boolean.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Get an MFA challenge attempt.
     */
    public AltazoApiCall<WrappedThirdPartyAttemptResponse> getAttempt(Map<String, Object> params, Object... extras) {
        // The attempt is addressed by thirdPartyAttemptId together with accountId; no appKey or
        // networkUID is declared.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/attempt/get", RequestType.POST, WrappedThirdPartyAttemptResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("thirdPartyAttemptId", Long.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Search MFA challenge attempts.
     */
    public AltazoApiCall<ThirdPartyAttemptSearchResponse> searchAttempts(Map<String, Object> params, Object... extras) {
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/attempt/search", RequestType.POST, ThirdPartyAttemptSearchResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("appKey", String.class).isRequired();
            builder.buildParam("networkUID", String.class).isRequired();
            // filter takes a ThirdPartyAttemptFilter value and carries isRequired. The paging
            // defaults are start 0 and limit 20, so a second page of 20 would send start 20.
            builder.buildParam("filter", ThirdPartyAttemptFilter.class).isRequired();
            builder.buildParam("start", Integer.class).defaultValue(0);
            builder.buildParam("limit", Integer.class).defaultValue(20);
            return builder;
        }, extras);
    }

    /**
     * Update an MFA challenge attempt.
     */
    public AltazoApiCall<WrappedThirdPartyAttemptResponse> updateAttempt(Map<String, Object> params, Object... extras) {
        // Unlike createAttempt, no appKey or networkUID is declared. The attempt is named by
        // thirdPartyAttemptId, and thirdPartyToken and blacklisted both carry isRequired.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/attempt/update", RequestType.POST, WrappedThirdPartyAttemptResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("thirdPartyAttemptId", Long.class).isRequired();
            builder.buildParam("thirdPartyToken", String.class).isRequired();
            builder.buildParam("blacklisted", Boolean.class).isRequired();
            return builder;
        }, extras);
    }

    /**
     * Delete an MFA challenge attempt.
     */
    public AltazoApiCall<AltazoResponse> deleteAttempt(Map<String, Object> params, Object... extras) {
        // Takes the same two required ids as getAttempt and returns the plain AltazoResponse.
        return createCall(this, params, ApiManager.decodeString(""), "/thirdparty/attempt/delete", RequestType.POST, AltazoResponse.class, builder -> {
            builder.buildParam("accountId", Long.class).isRequired();
            builder.buildParam("thirdPartyAttemptId", Long.class).isRequired();
            return builder;
        }, extras);
    }
}
