/*
 * Fetches user profiles and connection searches through the Altazo SDK and converts the responses
 * into User models. Flag and block operations are handed on by delegation to the injected or
 * default FlagableClient and BlockableClient. An invalid response yields an empty User or an empty
 * list rather than an error.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.IWorksOnBlockable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_common.datamodel.interfaces.IWorksOnUser
import com.altazo.app_common.datamodel.user.User
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.enums.SearchIndexMode
import javax.inject.Inject

class UserClient @Inject constructor(
    override val altazo: Altazo,
    private val flagableClient: IWorksOnFlagable = FlagableClient(altazo),
    private val blockClient: IWorksOnBlockable = BlockableClient(altazo)
) : IAccountClient,
    IWorksOnUser,
    IWorksOnFlagable by flagableClient,
    IWorksOnBlockable by blockClient,
    IAltazoClient {
    override suspend fun getUser(
        accountId: Long, updateLoggedInUser: Boolean, location: Location?
    ): User = getProfile(
        accountId = AccountHelp.accountIdSafe(),
        connectionAccountId = accountId,
        responseFilters = ProfileFilters.values().filter {
            // All profile filters are requested except NULL and APPS_ACHIEVEMENTS. A null location
            // sends null latitude and longitude.
            it != ProfileFilters.NULL && it != ProfileFilters.APPS_ACHIEVEMENTS
        },
        latitude = location?.latitude,
        longitude = location?.longitude
    ).let {
        if (it.isValid) {
            // The logged-in profile is updated only when the caller asks for it and the response
            // is valid, before the conversion to User.
            if (updateLoggedInUser)
                AccountHelp.updateProfile(it, true)
            User.from(it)
        } else User()
    }

    /**
     * A blank keyword and a null or empty audience list are both sent as null. Results come from
     * the cloud index, sorted by ascending distance and paged by start and limit.
     */
    override suspend fun getUsers(
        accountId: Long,
        keyword: String,
        distance: Double,
        audienceIds: List<Long>?,
        start: Int,
        limit: Int,
        location: Location?
    ): List<User> = searchConnectionsByRangeAndName(
        accountId = accountId,
        keyword = keyword.takeIf(String::isNotBlank),
        latitude = location?.latitude,
        longitude = location?.longitude,
        range = distance,
        start = start,
        limit = limit,
        searchMode = SearchIndexMode.CLOUDINDEX,
        sortField = "DISTANCE",
        descending = false,
        audienceIds = audienceIds.takeUnless { it.isNullOrEmpty() }
    ).let {
        if (it.isValid) {
            // copy each location's coordinates onto the users found there
            it.userLocations.onEach { answer ->
                answer.items.onEach { user ->
                    user.latitude = answer.latitude
                    user.longitude = answer.longitude
                }
            }.flatMap {
                it.items
            }.map(User::from)
        } else {
            emptyList()
        }
    }
}
