/*
 * Turns like, unlike and like-search requests on an ILikeable into calls made for the current
 * account. Each perform method reads the account id from AccountHelp, takes the id and type from
 * the likable, and forwards them with the caller's other arguments. Like and unlike reduce the
 * reply to a Boolean, while a search returns the SearchResponse as it comes back.
 */
package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.common.api.ILikeClient
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import javax.inject.Inject

/**
 * addLike, searchLikes and removeLike are called on this object itself, through the interfaces it
 * implements, using the injected Altazo.
 */
internal class LikableClient @Inject constructor(
    override val altazo: Altazo
) : IWorksOnLikable, IAltazoClient, ILikeClient {

    override suspend fun performLikeOn(
        likable: ILikeable,
        location: Location?
    ): Boolean {

        // The account id is read on each call rather than held in a field.
        val response = addLike(
            accountId = AccountHelp.accountId(),
            likableId = likable.likableId,
            likableType = likable.likableType,
            location = location
        )
        // Only validity reaches the caller; the rest of the response is dropped.
        return response.isValid
    }

    override suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>?,
        sortField: LikeApiMap?,
        descending: Boolean?,
        updatedSince: Long?,
        updatedBefore: Long?,
        start: Int?,
        limit: Int?
    ): SearchResponse<LikeResponse> {
        // Every filter, sort and paging argument passes through unchanged, nulls included, so this
        // method applies no defaults of its own.
        return searchLikes(
            accountId = AccountHelp.accountId(),
            likableId = likable.likableId,
            likableType = likable.likableType,
            connectionAccountIds = connectionAccountIds,
            sortField = sortField,
            descending = descending,
            updatedSince = updatedSince,
            updatedBefore = updatedBefore,
            start = start,
            limit = limit
        )
    }

    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean {
        // Mirrors performLikeOn, with removeLike in place of addLike.
        val response = removeLike(
            accountId = AccountHelp.accountId(),
            likableId = likable.likableId,
            likableType = likable.likableType,
            location = location
        )
        return response.isValid
    }
}
