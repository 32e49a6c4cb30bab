/*
 * Builds the third-party credential and attempt requests behind IThirdPartyClient. All but one
 * block fill a fresh local map with client.add, one entry per argument under its request parameter
 * name. They then take the matching call from client.altazo.api().thirdPartyApi() and return
 * processCall's result, built through the given response constructor reference.
 * deleteCredentialBlock is the exception: it builds nothing and forwards to the client. No block
 * keeps state between calls, so concurrent calls never share a map.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.ThirdPartyAttemptFilter
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.ThirdPartyAttemptSearchResponse
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse
import com.altazo.sdk.responses.ThirdPartyProfileResponse
import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse

/*
 * The blocks behind IThirdPartyClient's default bodies: each builds the parameter map, makes the
 * thirdPartyApi call and hands it to processCall.
 */

internal fun getCredentialBlock(
    client: IThirdPartyClient,
    accountId: Long?,
    deviceId: String?,
    sessionId: String?,
    thirdPartyCredentialId: Long?,
    thirdPartyToken: String?,
    thirdPartySecret: String?,
    createNewAccount: Boolean?,
    networkUID: String,
    appKey: String,
    responseFilters: List<ProfileFilters>?,
    location: Location?,
    latitude: Double?,
    longitude: Double?,
    referralAccountId: Long?
): ThirdPartyProfileResponse {
    // The map is new on every call and its keys are the names getCredential receives, so renaming
    // a key changes the request. Nullable arguments go to add as they are, and add decides what a
    // null becomes.
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "deviceId", deviceId)
    client.add(map, "sessionId", sessionId)
    client.add(map, "thirdPartyCredentialId", thirdPartyCredentialId)
    client.add(map, "thirdPartyToken", thirdPartyToken)
    client.add(map, "thirdPartySecret", thirdPartySecret)
    client.add(map, "createNewAccount", createNewAccount)
    client.add(map, "networkUID", networkUID)
    client.add(map, "appKey", appKey)
    client.add(map, "responseFilters", responseFilters)
    // The location object and the separate latitude and longitude are all added, and nothing here
    // chooses one over the other.
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    client.add(map, "referralAccountId", referralAccountId)
    // The call is only built here; processCall receives it and returns the
    // ThirdPartyProfileResponse made through the constructor reference.
    val call = client.altazo.api().thirdPartyApi().getCredential(map)
    return client.processCall(call, ::ThirdPartyProfileResponse)
}

/**
 * thirdPartyId, thirdPartyToken, networkUID and appKey are non-null, so a Kotlin caller must
 * supply them; every other argument may be null.
 */
internal fun createCredentialBlock(
    client: IThirdPartyClient,
    accountId: Long?,
    deviceId: String?,
    sessionId: String?,
    thirdPartyId: String,
    thirdPartyName: String?,
    thirdPartyToken: String,
    networkUID: String,
    appKey: String,
    emailAddress: String?,
    signinOnlyMode: Boolean?,
    responseFilters: List<ProfileFilters>?,
    location: Location?,
    latitude: Double?,
    longitude: Double?,
    metaData: String?,
    thirdPartyRefreshToken: String?
): ThirdPartyProfileResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "deviceId", deviceId)
    client.add(map, "sessionId", sessionId)
    client.add(map, "thirdPartyId", thirdPartyId)
    client.add(map, "thirdPartyName", thirdPartyName)
    client.add(map, "thirdPartyToken", thirdPartyToken)
    client.add(map, "networkUID", networkUID)
    client.add(map, "appKey", appKey)
    client.add(map, "emailAddress", emailAddress)
    client.add(map, "signinOnlyMode", signinOnlyMode)
    client.add(map, "responseFilters", responseFilters)
    client.add(map, "location", location)
    client.add(map, "latitude", latitude)
    client.add(map, "longitude", longitude)
    client.add(map, "metaData", metaData)
    // The refresh token goes in the same map as the access token, under its own key.
    client.add(map, "thirdPartyRefreshToken", thirdPartyRefreshToken)
    val call = client.altazo.api().thirdPartyApi().createCredential(map)
    return client.processCall(call, ::ThirdPartyProfileResponse)
}

/**
 * Unlike the get and create blocks, this one takes no accountId, sessionId or location, and its
 * result is a plain ProfileResponse rather than a ThirdPartyProfileResponse.
 */
internal fun updateCredentialBlock(
    client: IThirdPartyClient,
    deviceId: String?,
    networkUID: String,
    thirdPartyId: String,
    thirdPartyName: String?,
    thirdPartyToken: String?,
    appKey: String,
    responseFilters: List<ProfileFilters>?,
    metaData: String?,
    thirdPartyRefreshToken: String?
): ProfileResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "deviceId", deviceId)
    client.add(map, "networkUID", networkUID)
    client.add(map, "thirdPartyId", thirdPartyId)
    client.add(map, "thirdPartyName", thirdPartyName)
    client.add(map, "thirdPartyToken", thirdPartyToken)
    client.add(map, "appKey", appKey)
    client.add(map, "responseFilters", responseFilters)
    client.add(map, "metaData", metaData)
    client.add(map, "thirdPartyRefreshToken", thirdPartyRefreshToken)
    val call = client.altazo.api().thirdPartyApi().updateCredential(map)
    return client.processCall(call, ::ProfileResponse)
}

/**
 * This is the only suspend block and the only one that builds no map. It passes its four arguments
 * to deleteCredentialCall in the same order and returns that result unchanged.
 */
internal suspend fun deleteCredentialBlock(
    client: IThirdPartyClient,
    accountId: Long,
    networkUID: String,
    thirdPartyId: String,
    appKey: String
): AltazoResponse =
    client.deleteCredentialCall(accountId, networkUID, thirdPartyId, appKey)

/**
 * accountId is required. The keyword, network filter, sort direction and the start and limit page
 * window are all optional.
 */
internal fun searchCredentialsBlock(
    client: IThirdPartyClient,
    accountId: Long,
    keyword: String?,
    networkUID: String?,
    descending: Boolean?,
    start: Int?,
    limit: Int?
): ThirdPartyCredentialSearchResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "keyword", keyword)
    client.add(map, "networkUID", networkUID)
    client.add(map, "descending", descending)
    client.add(map, "start", start)
    client.add(map, "limit", limit)
    val call = client.altazo.api().thirdPartyApi().searchCredentials(map)
    return client.processCall(call, ::ThirdPartyCredentialSearchResponse)
}

/**
 * Token and credential id are both nullable and both passed on. deviceId is non-null here, while
 * the get and create blocks accept a null deviceId.
 */
internal fun sendMFAChallengeBlock(
    client: IThirdPartyClient,
    thirdPartyToken: String?,
    thirdPartyCredentialId: Long?,
    networkUID: String,
    appKey: String,
    deviceId: String
): ThirdPartyProfileResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "thirdPartyToken", thirdPartyToken)
    client.add(map, "thirdPartyCredentialId", thirdPartyCredentialId)
    client.add(map, "networkUID", networkUID)
    client.add(map, "appKey", appKey)
    client.add(map, "deviceId", deviceId)
    val call = client.altazo.api().thirdPartyApi().sendMFAChallenge(map)
    return client.processCall(call, ::ThirdPartyProfileResponse)
}

/**
 * blacklisted is a non-null Boolean, so every created attempt carries an explicit flag.
 */
internal fun createAttemptBlock(
    client: IThirdPartyClient,
    accountId: Long,
    appKey: String,
    networkUID: String,
    thirdPartyToken: String,
    blacklisted: Boolean
): WrappedThirdPartyAttemptResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "appKey", appKey)
    client.add(map, "networkUID", networkUID)
    client.add(map, "thirdPartyToken", thirdPartyToken)
    client.add(map, "blacklisted", blacklisted)
    val call = client.altazo.api().thirdPartyApi().createAttempt(map)
    return client.processCall(call, ::WrappedThirdPartyAttemptResponse)
}

/**
 * Only the account id and attempt id are sent; no appKey or networkUID is needed for this lookup.
 */
internal fun getAttemptBlock(client: IThirdPartyClient, accountId: Long, thirdPartyAttemptId: Long): WrappedThirdPartyAttemptResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "thirdPartyAttemptId", thirdPartyAttemptId)
    val call = client.altazo.api().thirdPartyApi().getAttempt(map)
    return client.processCall(call, ::WrappedThirdPartyAttemptResponse)
}

/**
 * filter is required and goes to add as the enum value itself; the conversion is left to add.
 */
internal fun searchAttemptsBlock(
    client: IThirdPartyClient,
    accountId: Long,
    appKey: String,
    networkUID: String,
    filter: ThirdPartyAttemptFilter,
    start: Int?,
    limit: Int?
): ThirdPartyAttemptSearchResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "appKey", appKey)
    client.add(map, "networkUID", networkUID)
    client.add(map, "filter", filter)
    client.add(map, "start", start)
    client.add(map, "limit", limit)
    val call = client.altazo.api().thirdPartyApi().searchAttempts(map)
    return client.processCall(call, ::ThirdPartyAttemptSearchResponse)
}

/**
 * Token and blacklisted are both required, so every update sends both, even when only one of them
 * changes.
 */
internal fun updateAttemptBlock(
    client: IThirdPartyClient,
    accountId: Long,
    thirdPartyAttemptId: Long,
    thirdPartyToken: String,
    blacklisted: Boolean
): WrappedThirdPartyAttemptResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "thirdPartyAttemptId", thirdPartyAttemptId)
    client.add(map, "thirdPartyToken", thirdPartyToken)
    client.add(map, "blacklisted", blacklisted)
    val call = client.altazo.api().thirdPartyApi().updateAttempt(map)
    return client.processCall(call, ::WrappedThirdPartyAttemptResponse)
}

/**
 * The result is a bare AltazoResponse, since there is no attempt left to return.
 */
internal fun deleteAttemptBlock(client: IThirdPartyClient, accountId: Long, thirdPartyAttemptId: Long): AltazoResponse {
    val map = mutableMapOf<String, Any?>()
    client.add(map, "accountId", accountId)
    client.add(map, "thirdPartyAttemptId", thirdPartyAttemptId)
    val call = client.altazo.api().thirdPartyApi().deleteAttempt(map)
    return client.processCall(call, ::AltazoResponse)
}
