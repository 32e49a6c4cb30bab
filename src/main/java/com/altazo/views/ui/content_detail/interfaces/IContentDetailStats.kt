package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.custom_list.CustomList

/**
 * The stats row: rating, group buttons, favorited and comment counts and the more options button.
 */
interface IContentDetailStats : ICanShowStats, IContentRateable, IContentDetailGroupInfo,
    IContentFavoritedCount, IContentFollowersCount, IMoreOptions {
    val commentsCount: String
    val showCommentsCount: Boolean
    var onClickCommentsCount: () -> Unit
    fun deleteCustomList(customList: CustomList)
}
