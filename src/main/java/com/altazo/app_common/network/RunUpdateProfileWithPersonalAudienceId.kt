/*
 * Sets an account's personal audience id and has the server return the updated profile, which is
 * then turned into a User. A thrown error or an invalid response returns the passed-in user
 * unchanged.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.responses.AudienceResponse

internal suspend fun AccountClient.runUpdateProfileWithPersonalAudienceId(
    audienceResponse: AudienceResponse,
    user: User,
    location: Location?
) : User {

    val personalAudienceId = audienceResponse.id
    val name = audienceResponse.name
    val params2: MutableMap<String, Any?> = linkedMapOf()
    add(params2, "accountId", user.id)
    add(params2, "appKey", altazo.appKey)
    add(params2, "personalAudienceId", personalAudienceId)
    add(params2, "responseFilters", AccountClient.profileFiltersForCaching())
    add(params2, "returnProfile", true)
    add(params2, "location", location)


    val call2 = altazo.api().accountApi().updateAccount(params2)

    val profileResponse =
        try { call2.executeSynchronously()}
        catch (_:Throwable) {null}

    val pr = profileResponse
    // Returning early here keeps the stored profile untouched when the update fails.
    if (pr == null || !pr.isValid) return user

    //update the stored profile with the new profile. Only if it's this same user.
    if (user.id == AccountHelp.accountId()) {
        AccountHelp.updateProfile(pr, true)
    }
    // The result is built from the server's profile rather than the passed-in user, so it reflects
    // the new audience id.
    return User.from(pr)

}
