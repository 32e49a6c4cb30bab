package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse
import javax.inject.Inject

/**
 * It can be injected wherever an IWorksOnLikable or IAltazoClient is expected, taking the same
 * Altazo as LikableClient. It is not an ILikeClient, so it cannot stand in for one.
 */
internal class LikableRetailerLocationClient @Inject constructor(
    override val altazo: Altazo
) : IWorksOnLikable, IAltazoClient {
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
        TODO("Not yet implemented")
    }

    override suspend fun performLikeOn(
        likable: ILikeable,
        location: Location?
    ): Boolean {
        TODO("Not yet implemented")
    }

    override suspend fun performUnLikeOn(likable: ILikeable, location: Location?): Boolean {
        TODO("Not yet implemented")
    }
}
