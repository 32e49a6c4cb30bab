/*
 * Logs a user in through a Facebook-based endpoint and returns the server's profile reply. The two
 * public login functions take the same arguments and both pass them to the private
 * _loginWithFacebook, differing only in the returnProfile flag. That function runs on the
 * dispatcher, puts every argument into one parameter map, sends it through
 * altazo.api().facebookApi() and turns the call into a response with processCall. Each wrapper
 * then casts that result to ProfileResponse.
 */
package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.ProfileResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.TokenResponse

import kotlinx.coroutines.withContext

interface IFacebookClient : IClient {
    /**
     * The deviceId and appKey defaults are read from altazo on each call, so a change there
     * applies to the next login.
     */
    suspend fun loginWithFacebook(
        deviceId: String = altazo.deviceId,
        token: String? = null,
        app: String? = null,
        appKey: String = altazo.appKey,
        ageRestriction: Int? = null,
        responseFilters: List<ProfileFilters>? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): ProfileResponse =
        _loginWithFacebook(
            deviceId,
            token,
            app,
            appKey,
            ageRestriction,
            true,
            responseFilters,
            location,
            latitude,
            longitude,
        ) as ProfileResponse

    /**
     * Takes the same arguments as loginWithFacebook but passes returnProfile as false, so the
     * request goes to the short endpoint; the result is still cast to ProfileResponse.
     */
    suspend fun loginWithFacebookShort(
        deviceId: String = altazo.deviceId,
        token: String? = null,
        app: String? = null,
        appKey: String = altazo.appKey,
        ageRestriction: Int? = null,
        responseFilters: List<ProfileFilters>? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): ProfileResponse =
        _loginWithFacebook(
            deviceId,
            token,
            app,
            appKey,
            ageRestriction,
            false,
            responseFilters,
            location,
            latitude,
            longitude,
        ) as ProfileResponse

    // Shared login; returnProfile selects the full or the short endpoint.
    private suspend fun _loginWithFacebook(
        deviceId: String = altazo.deviceId,
        token: String? = null,
        app: String? = null,
        appKey: String = altazo.appKey,
        ageRestriction: Int? = null,
        returnProfile: Boolean = true,
        responseFilters: List<ProfileFilters>? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse = withContext(dispatcher) {
        // Each key has the same name as its argument, and every argument goes through add,
        // including the null defaults. returnProfile is sent to the server as well as choosing the
        // endpoint below.
        val parameters = mutableMapOf<String, Any?>()
        add(parameters, "deviceId", deviceId)
        add(parameters, "token", token)
        add(parameters, "app", app)
        add(parameters, "appKey", appKey)
        add(parameters, "ageRestriction", ageRestriction)
        add(parameters, "returnProfile", returnProfile)
        add(parameters, "responseFilters", responseFilters)
        add(parameters, "location", location)
        add(parameters, "latitude", latitude)
        add(parameters, "longitude", longitude)
        // For example, loginWithFacebookShort passes false, so this branch is skipped and the call
        // goes to loginWithFacebookShort with returnProfile false in the map.
        if (returnProfile) {
            val call = altazo.api().facebookApi().loginWithFacebook(parameters)
            // Both branches give processCall the same factory that builds a new ProfileResponse.
            // The wrappers' as casts throw ClassCastException if processCall returns any other
            // AltazoResponse type.
            processCall(call) {
                ProfileResponse()
            }
        } else {
            val call = altazo.api().facebookApi().loginWithFacebookShort(parameters)
            processCall(call) {
                ProfileResponse()
            }
        }
    }

    suspend fun getToken(): TokenResponse =
        throw NotImplementedError()

    suspend fun graphInterface(): AltazoResponse =
        throw NotImplementedError()
}
