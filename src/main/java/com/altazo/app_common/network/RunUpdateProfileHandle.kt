/*
 * Creates or renames the user's handle as a uniquely named, public user-mention audience, then
 * returns an updated User. A handleId of -1 means the user has no handle yet, so a new audience is
 * created and then linked to the profile. Otherwise the existing audience is updated by its id and
 * the user is fetched again.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.user.User
import com.altazo.sdk.enums.AudienceVisibility

internal suspend fun AccountClient.runUpdateProfileHandle(user: User, updatedHandle: String, location: Location?) : User {

    val isNew = user.handleId == -1L

    val params: MutableMap<String, Any?> = linkedMapOf()
    add(params, "accountId", user.id)
    add(params, "appKey", altazo.appKey)
    add(params, "name", updatedHandle)
    add(params, "uniqueName", true)
    add(params, "audienceType", Constants.AUDIENCE_TYPE_USER_MENTION)
    add(params, "sendSuggestion", false)
    add(params, "visibility", AudienceVisibility.PUBLIC)
    if (!isNew) {
        add(params, "audienceId", user.handleId)
    }

    val call = if (isNew)
        altazo.api().audienceApi().createAudience(params)
    else
        altazo.api().audienceApi().updateAudience(params)

    // If the call throws or the response is invalid, the passed-in user is returned unchanged, so
    // callers cannot tell failure from no change.
    val audienceResponse = try {
        call.executeSynchronously()
    }
    catch (_:Throwable) {
        null
    }

    audienceResponse ?: return user
    if (!audienceResponse.isValid) return user

    return if (isNew) {
        // link the new handle audience to the user's profile
        updateProfileWithPersonalAudienceId(user, audienceResponse.item, location)
    }
    else {
        // refresh the user
        userClient.getUser(user.id, true, location)

    }

}
