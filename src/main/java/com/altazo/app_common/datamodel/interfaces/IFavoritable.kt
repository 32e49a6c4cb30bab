/*
 * Describes a favoritable item with its favorite count and id; implementers favorite and
 * unfavorite it through an IWorksOnFavoritable and return success.
 */
package com.altazo.app_common.datamodel.interfaces

import com.altazo.sdk.enums.FavoritableType

interface IFavoritable {

    val favoritableId: Long
    val favoritableType: FavoritableType
    val favoriteCount: Long
    val isFavorite: Boolean
    val favoriteId: Long

    suspend fun performFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean
    suspend fun performUnFavorite(worksOnFavoritable: IWorksOnFavoritable): Boolean
}
