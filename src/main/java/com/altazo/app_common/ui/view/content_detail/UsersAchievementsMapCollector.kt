/*
 * Converts badge paging data into generic source-item paging data and wraps each badge entity as a
 * content source item holding its converted badge.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.achievement.BadgeEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import kotlinx.coroutines.flow.FlowCollector

internal class UsersAchievementsMapCollector<T>(
    private val collector: FlowCollector<PagingData<ISourceItem>>
) : FlowCollector<T> {

    /**
     * The cast checks only for PagingData because element types are erased, so a non-PagingData
     * value throws ClassCastException here.
     */
    override suspend fun emit(value: T) {
        (value as PagingData<BadgeEntity>).map { usersBadge ->
            ContentSourceItem(
                content = BadgeEntity.toBadge(usersBadge)
            )
        }.let { collector.emit(it as PagingData<ISourceItem>) }
    }
}
