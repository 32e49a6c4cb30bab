package com.altazo.app_common.paging.member

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.repository.connection.ConnectionRepository
import javax.inject.Inject

class MemberSource @Inject constructor(private val connectionRepository: ConnectionRepository) : PagingSource<MemberSourceKey, MemberSourceItem>() {
    var retryTest : Int = 0
    val MAX_RETRIES = 3
    /**
     * Resumes at the start of the page nearest the anchor: its prevKey, or for a page at start 0 its
     * nextKey stepped back to 0; with no anchor, paging restarts from the default key.
     */
    override fun getRefreshKey(state: PagingState<MemberSourceKey, MemberSourceItem>): MemberSourceKey? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition = anchorPosition)
        return page?.prevKey ?: page?.nextKey?.let { it.minus(it.start) }
    }

    override suspend fun load(params: LoadParams<MemberSourceKey>): LoadResult<MemberSourceKey, MemberSourceItem> {
        // The first load has no key, so it starts at 0.
        val requested = params.key ?: MemberSourceKey()
        // A prepend key marks where the following page starts, so the loaded page ends there.
        val loadSize = if (params is LoadParams.Prepend) minOf(params.loadSize, requested.start) else params.loadSize
        val key = if (params is LoadParams.Prepend) requested.minus(loadSize) else requested
        val list = ArrayList<Connection>()
        list.addAll(connectionRepository.fetchMembersList(
            key.toString(),
            key.accountId,
            key.contentId,
            key.pending,
            key.start,
            loadSize))
        val items = list.map { item -> MemberSourceItem(item) }
        // An empty result is reported as an error until MAX_RETRIES attempts have been made
        if(list.isEmpty() && retryTest++ < MAX_RETRIES){
            return LoadResult.Error<MemberSourceKey, MemberSourceItem>(Exception("Error loading Connections"))
        }
        else if(list.size > 0){
            retryTest = 0
        }
        // prevKey keeps this page's start, and a prepend from it loads the rows that end there:
        // start 40 gives 40. An empty list leaves no nextKey and ends paging.
        return LoadResult.Page(
            items,
            if (key.start == 0) null else key,
            if(list.size > 0) key.plus(list.size) else null)
    }
}
