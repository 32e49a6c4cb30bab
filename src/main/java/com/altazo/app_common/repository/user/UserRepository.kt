package com.altazo.app_common.repository.user

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IBlockable
import com.altazo.app_common.datamodel.interfaces.IFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnUser
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.UserClient
import com.altazo.common.compose.repository.interfaces.IRepository
import javax.inject.Inject

/**
 * Only getUser adds logic here; every other call passes its arguments to UserClient unchanged.
 */
class UserRepository @Inject constructor(private val userClient: UserClient,
                                         private val loggedInUserProvider: ILoggedInUserProvider) : IRepository, IWorksOnUser {

    /**
     * Get the user with the given account id
     * @param accountId The account id of the user to retrieve
     * @param updateLoggedInUser If true, value is only used if accountId matches the logged in user
     * @param location The location of the user
     * @return The user
     */
    override suspend fun getUser(accountId: Long, updateLoggedInUser: Boolean, location: Location?) : User {
        // The && short-circuits, so the logged-in user is only read when updateLoggedInUser is
        // true. Example: flag true, accountId 42, logged-in id 7, so the client receives false.
        return userClient.getUser(accountId,
            updateLoggedInUser && accountId == loggedInUserProvider.getLoggedInUser().id,
            location)
    }

    /**
     * Gets users from a geo radius around a location
     * @param accountId The receiving account id
     * @param keyword A keyword to search by
     * @param distance The radius to search in
     * @param audienceIds A list of audience ids
     * @param start The offset to view
     * @param limit The amount to return
     * @param location The location to pull from
     * @return A list of users
     */
    override suspend fun getUsers(accountId: Long, keyword: String, distance: Double, audienceIds: List<Long>?, start: Int, limit: Int, location: Location?): List<User> = userClient.getUsers(accountId, keyword, distance, audienceIds, start, limit, location)

    /**
     * Location may be null and is passed on as given.
     */
    override suspend fun performBlockOnUser(blockable: IBlockable, location: Location?) = userClient.performBlockOnUser(blockable, location)
    override suspend fun performFlagOn(flagable: IFlagable, location: Location?) = userClient.performFlagOn(flagable, location)
}
