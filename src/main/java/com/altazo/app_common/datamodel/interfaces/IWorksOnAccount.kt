/*
 * Declares the suspend account operations that IUser's perform* methods receive, all keyed on a
 * User. Each location default reads AppCommonApplication.lastLocation at call time, so it is the
 * latest known fix.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.TypedApiResult

interface IWorksOnAccount {
    /**
     * Both lists default to empty and finishListener to a no-op, so a call may pass only the ids
     * it needs.
     */
    suspend fun addOrRemoveAudienceIdsToLoggedInUser(
        toAdd: List<Long> = listOf(),
        toRemove: List<Long> = listOf(),
        finishListener: ((User) -> Unit) = {
            // Ignored
        }
    ): Boolean

    suspend fun performLogout(
        user: User,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * Unlike the handle and image updates, this returns a TypedApiResult rather than a bare User.
     */
    suspend fun performUpdate(
        user: User,
        updateUsername: Boolean = false,
        location: Location? = AppCommonApplication.lastLocation
    ): TypedApiResult<User>

    suspend fun performUpdateProfileHandle(
        user: User,
        updatedHandle: String,
        location: Location? = AppCommonApplication.lastLocation
    ): User

    suspend fun performUpdateProfileImage(
        user: User,
        uri: String,
        location: Location? = AppCommonApplication.lastLocation
    ): User

    suspend fun performValidateHandleIsAvailable(
        user: User,
        handle: String
    ): Boolean
}
