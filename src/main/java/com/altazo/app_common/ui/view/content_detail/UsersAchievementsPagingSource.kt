/*
 * Acts as a paging source factory for badge entities, passing the mediator and its key value to
 * the row content's badge paging source factory.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.paging.achievement.BadgeRemoteMediator

@OptIn(ExperimentalPagingApi::class)
internal class UsersAchievementsPagingSource(
    private val mediator: BadgeRemoteMediator,
    private val content: ContentDetailRowContent
) : () -> PagingSource<Int, BadgeEntity> {

    override fun invoke(): PagingSource<Int, BadgeEntity> {
        // The key is read on every invocation, so each new source uses the mediator's current
        // value.
        val keyValue = mediator.keyValue
        return content.badgePagingSourceFactory.invoke(mediator, keyValue)
    }

}
