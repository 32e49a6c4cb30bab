package com.altazo.app_common.datamodel.interfaces

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IAccountClient

/**
 * IWorksOnUser interface works on adopted objects that have the capacity to retrieve a
 * user, server backed, on behalf of the logged-in user
 */
interface IWorksOnUser: IWorksOnFlagable, IWorksOnBlockable {
    /**
     * Retrieve a user as another user in the system.
     *
     * @param updateLoggedInUser
     * Either we update the logged-in user or not.
     *
     * NOTE: convenience flag
     */
    suspend fun getUser(
        accountId: Long,
        updateLoggedInUser: Boolean=false,
        location: Location? = AppCommonApplication.lastLocation
    ): User?

    /**
     * Get the users associated with the search term and/or audience type.
     *
     * @param keyword
     * The search term users are matched against.
     *
     * @param distance - *NOTE*: only for searches with location
     * The distance to search within.
     *
     * @param audienceIds (Optional)
     * Optionally, the search can be limited to the members of particular audiences.
     */
    suspend fun getUsers(
        accountId: Long,
        keyword: String,
        distance: Double = IAccountClient.MAX_RANGE,
        audienceIds: List<Long>? = null,
        start: Int,
        limit: Int = 20,
        location: Location? = AppCommonApplication.lastLocation
    ): List<User>
}
