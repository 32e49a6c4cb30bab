/*
 * Declares suspend calls to like or unlike an ILikeable, and a filtered, paged search over its
 * likes.
 */
package com.altazo.app_common.datamodel.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.sdk.enums.LikeApiMap
import com.altazo.sdk.responses.LikeResponse
import com.altazo.sdk.responses.SearchResponse

@ExperimentalUnsignedTypes
interface IWorksOnLikable {

    suspend fun performLikeOn(
        likable: ILikeable,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean

    /**
     * Every filter defaults to null, so a bare call passes only the likable. start and limit page
     * the results, and the updated bounds narrow them by time.
     */
    suspend fun performSearchLikes(
        likable: ILikeable,
        connectionAccountIds: List<Long>? = null,
        sortField: LikeApiMap? = null,
        descending: Boolean? = null,
        updatedSince: Long? = null,
        updatedBefore: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): SearchResponse<LikeResponse>

    suspend fun performUnLikeOn(
        likable: ILikeable,
        location: Location? = AppCommonApplication.lastLocation
    ): Boolean
}
