/*
 * Wraps one pack as a list entry that can also page through its levels. Construction builds one
 * Pager whose first key points at the pack's id, starts at 0 in ascending order and carries the ad
 * mission, frequency and type from listAdResponse. getLevels exposes that pager's flow. Scroll
 * state and paged items go to default delegates created for each instance.
 */
package com.altazo.app_common.paging.pack

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.quiz.QuizSource
import com.altazo.app_common.paging.quiz.QuizSourceKey
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.enums.CreativeType
import kotlinx.coroutines.flow.Flow

/**
 * As a data class, equals, hashCode and copy use only the constructor properties, so the pager and
 * delegated state are never compared, and copy builds a new pager.
 */
data class PackSourceItem constructor(
    override val content: PackWrapper = PackWrapper(),
    override val ad_mission_id: Long = -1,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD,
    override val createContentType: String = "",
    val listAdResponse: HardcodedCategoryResponse,
    val contentRepository: ContentRepository
) : ISourceItem,
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems() {

    override fun isValid() : Boolean {
        return content.isValid()
    }

    private lateinit var itemPager: Pager<QuizSourceKey, ISourceItem>

    init {
        // The first load and every later page both request 10 items.
        itemPager = Pager<QuizSourceKey, ISourceItem>(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            ), initialKey = QuizSourceKey(
                start = 0,
                packId = content.id,
                ads_mission_id = listAdResponse.ads_mission_id,
                ads_frequency = listAdResponse.ads_frequency,
                ad_type = listAdResponse.ad_type,
                descending = false
            )
        ) {
            QuizSource(content)
        }
    }

    fun getLevels(): Flow<PagingData<ISourceItem>> = itemPager.flow

}
