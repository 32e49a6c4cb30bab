/*
 * Describes one selectable row whose items come from a paged custom list, along with the filters
 * for that list. The filter fields are copied into a CustomListSourceKey that seeds a Paging 3
 * Pager. The caller-supplied customListSource lambda produces the PagingSource that loads pages
 * for that key.
 */
package com.altazo.views.ui.content.selection

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.altazo.app_common.paging.custom_list.CustomListSource
import com.altazo.app_common.paging.custom_list.CustomListSourceKey
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import kotlinx.coroutines.flow.Flow

/**
 * Each instance gets its own DefaultLazyPagingItems, so rows do not share paging state.
 */
class ContentSelectionRowContent(
        val accountId: Long = -1L,
        var index: Int,
        var searchKeyword: String = "",
        var customListSource: () -> CustomListSource? = { null }, // this is the data source
        val audienceIds: List<Long> = listOf(),
        val categoryIds: List<Long> = listOf(),
        val excludeAlbumIds: List<Long> = listOf(),
        val excludeAudienceIds: List<Long> = listOf(),
        val contentTypes: List<String> = listOf(),
        val searchFilters: List<String> = listOf(),
        val createdContent: ISourceableContent? = null
) : ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems() {

        // Each read builds a new Pager and flow with its own pages, taking the filter values
        // current at that moment, so a collector should read it once.
        val customList: Flow<PagingData<ISourceItem>>
                get() {
                        // The first load asks for 20 items and each later load for 10.
                        // customListSource must return a source before paging starts, because the
                        // default gives null and !! then throws NullPointerException.
                        return Pager(
                                config = PagingConfig(
                                        pageSize = 10,
                                        initialLoadSize = 20
                                ),
                                initialKey = CustomListSourceKey(
                                        accountId = accountId,
                                        albumTypes = contentTypes,
                                        categoryIds = categoryIds,
                                        audienceIds = audienceIds,
                                        excludeAlbumIds = excludeAlbumIds,
                                        excludeAudienceIds = excludeAudienceIds,
                                        filters = searchFilters,
                                        searchKeyword = searchKeyword,
                                        createdContent = createdContent
                                ),
                                pagingSourceFactory = {
                                        customListSource()!! as PagingSource<CustomListSourceKey, ISourceItem>
                                }
                        ).flow
                }

        // Alias of customList, so each read here also builds a new Pager.
        val content: Flow<PagingData<ISourceItem>>
                get() = customList

}
