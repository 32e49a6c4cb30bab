package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.ThirdPartyAttemptFilter
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ThirdPartyAttemptSearchResponse
import com.altazo.sdk.responses.ThirdPartyCredentialSearchResponse
import com.altazo.sdk.responses.ThirdPartyProfileResponse
import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse

import kotlinx.coroutines.withContext

/**
 * This interface defines third party related operations that the Altazo Web API supports
 */
internal interface IThirdPartyClient : IClient {

  // method that return third party authentication credential object if any is found mapping
  // to the given token
  suspend fun getCredential(
    accountId: Long? = null,
    deviceId: String? = altazo.deviceId,
    sessionId: String? = null,
    thirdPartyCredentialId: Long? = null,
    thirdPartyToken: String? = null,
    thirdPartySecret: String? = null,
    createNewAccount: Boolean? = null,
    networkUID: String,
    appKey: String = altazo.appKey,
    responseFilters: List<ProfileFilters>? = null,
    location: Location? = null,
    latitude: Double? = null,
    longitude: Double? = null,
    referralAccountId: Long? = null
  ): ThirdPartyProfileResponse =
    withContext(dispatcher) {
      // Arguments are passed by position, so their order must match the block's parameters.
      // Several neighbours share a type, such as the token and secret strings or latitude and
      // longitude, so a swap would still compile. The qualified receiver this@IThirdPartyClient is
      // needed because inside withContext plain `this` is the CoroutineScope.
      com.altazo.common.api.getCredentialBlock(this@IThirdPartyClient, accountId, deviceId, sessionId, thirdPartyCredentialId, thirdPartyToken, thirdPartySecret, createNewAccount, networkUID, appKey, responseFilters, location, latitude, longitude, referralAccountId)
    }

  // method that will create a new record of a third party credential
  suspend fun createCredential(
    accountId: Long? = null,
    deviceId: String? = null,
    sessionId: String? = null,
    thirdPartyId: String,
    thirdPartyName: String? = null,
    thirdPartyToken: String,
    networkUID: String,
    appKey: String = altazo.appKey,
    emailAddress: String? = null,
    signinOnlyMode: Boolean? = null,
    responseFilters: List<ProfileFilters>? = null,
    location: Location? = null,
    latitude: Double? = null,
    longitude: Double? = null,
    metaData: String? = null,
    thirdPartyRefreshToken: String? = null
  ): ThirdPartyProfileResponse =
    withContext(dispatcher) {
      // thirdPartyId, thirdPartyName and thirdPartyToken are all strings here, so misordering them
      // compiles and sends the wrong values.
      com.altazo.common.api.createCredentialBlock(this@IThirdPartyClient, accountId, deviceId, sessionId, thirdPartyId, thirdPartyName, thirdPartyToken, networkUID, appKey, emailAddress, signinOnlyMode, responseFilters, location, latitude, longitude, metaData, thirdPartyRefreshToken)
    }

  // method that will update an existing third party authentication credential object.
  suspend fun updateCredential(
    deviceId: String? = null,
    networkUID: String,
    thirdPartyId: String,
    thirdPartyName: String? = null,
    thirdPartyToken: String? = null,
    appKey: String = altazo.appKey,
    responseFilters: List<ProfileFilters>? = null,
    metaData: String? = null,
    thirdPartyRefreshToken: String? = null
  ): ProfileResponse =
    withContext(dispatcher) {
      // deviceId defaults to null here, unlike getCredential, whose default reads altazo.deviceId
      // afresh on every call.
      com.altazo.common.api.updateCredentialBlock(this@IThirdPartyClient, deviceId, networkUID, thirdPartyId, thirdPartyName, thirdPartyToken, appKey, responseFilters, metaData, thirdPartyRefreshToken)
    }

  // method that deletes an existing third party authentication credential object from the system
  suspend fun deleteCredential(
    accountId: Long,
    networkUID: String,
    thirdPartyId: String,
    appKey: String = altazo.appKey
  ): AltazoResponse = withContext(dispatcher) {
    // The block runs on dispatcher, and the caller resumes on its own context when it returns.
    // Anything the block throws is rethrown to the caller.
    com.altazo.common.api.deleteCredentialBlock(this@IThirdPartyClient, accountId, networkUID, thirdPartyId, appKey)
  }

  // method that searches for multiple different third party credential objects
  suspend fun searchCredentials(
    accountId: Long,
    keyword: String? = null,
    networkUID: String? = null,
    descending: Boolean? = null,
    start: Int? = null,
    limit: Int? = null
  ): ThirdPartyCredentialSearchResponse = withContext(dispatcher) {
      // start and limit are forwarded as given, and no paging default is applied at this level.
      com.altazo.common.api.searchCredentialsBlock(this@IThirdPartyClient, accountId, keyword, networkUID, descending, start, limit)
    }

  // method that sends an MFA challenge tied to a 3rd party credential
  suspend fun sendMFAChallenge(
    thirdPartyToken: String? = null,
    thirdPartyCredentialId: Long? = null,
    networkUID: String,
    appKey: String = altazo.appKey,
    deviceId: String = altazo.deviceId
  ): ThirdPartyProfileResponse =
    withContext(dispatcher) {
      // deviceId is non-null here and defaults to altazo.deviceId, read when the call is made
      // rather than once.
      com.altazo.common.api.sendMFAChallengeBlock(this@IThirdPartyClient, thirdPartyToken, thirdPartyCredentialId, networkUID, appKey, deviceId)
    }

  // method that creates a MFA challenge attempt tied to a third party credential
  suspend fun createAttempt(
    accountId: Long,
    appKey: String = altazo.appKey,
    networkUID: String,
    thirdPartyToken: String,
    blacklisted: Boolean
  ): WrappedThirdPartyAttemptResponse =
    withContext(dispatcher) {
      // blacklisted has no default, so every caller must decide it explicitly.
      com.altazo.common.api.createAttemptBlock(this@IThirdPartyClient, accountId, appKey, networkUID, thirdPartyToken, blacklisted)
    }

  // method that returns a MFA challenge attempt
  suspend fun getAttempt(
    accountId: Long,
    thirdPartyAttemptId: Long
  ): WrappedThirdPartyAttemptResponse = withContext(dispatcher) {
      com.altazo.common.api.getAttemptBlock(this@IThirdPartyClient, accountId, thirdPartyAttemptId)
    }

  // method that searches MFA challenge attempts
  suspend fun searchAttempts(
    accountId: Long,
    appKey: String = altazo.appKey,
    networkUID: String,
    filter: ThirdPartyAttemptFilter,
    start: Int? = null,
    limit: Int? = null
  ): ThirdPartyAttemptSearchResponse = withContext(dispatcher) {
      com.altazo.common.api.searchAttemptsBlock(this@IThirdPartyClient, accountId, appKey, networkUID, filter, start, limit)
    }

  // method that updates a MFA challenge attempt
  suspend fun updateAttempt(
    accountId: Long,
    thirdPartyAttemptId: Long,
    thirdPartyToken: String,
    blacklisted: Boolean
  ): WrappedThirdPartyAttemptResponse =
    withContext(dispatcher) {
      // The token and blacklisted flag are both required, so an update always sends both values.
      com.altazo.common.api.updateAttemptBlock(this@IThirdPartyClient, accountId, thirdPartyAttemptId, thirdPartyToken, blacklisted)
    }

  // method to delete a MFA attempt
  suspend fun deleteAttempt(
    accountId: Long,
    thirdPartyAttemptId: Long
  ): AltazoResponse = withContext(dispatcher) {
    com.altazo.common.api.deleteAttemptBlock(
      this@IThirdPartyClient,
      accountId,
      thirdPartyAttemptId
    )
  }
}
