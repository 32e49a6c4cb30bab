/*
 * Exposes an item's id, type, liked flag and count; like and unlike go through a passed
 * IWorksOnLikable and return a Boolean.
 */
package com.altazo.app_common.datamodel.interfaces

import com.altazo.sdk.enums.ClassNameApiMap

interface ILikeable {
    val likableId: Long
    val likableType: ClassNameApiMap
    val isLiked: Boolean
    val likeCount: Long
    suspend fun performLike(worksOnLikable: IWorksOnLikable): Boolean
    suspend fun performUnLike(worksOnLikable: IWorksOnLikable): Boolean
}
