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
     * Resumes at the page nearest the anchor, using its neighbours' keys; with no anchor, paging
     * restarts from the default key.
     */
    override fun getRefreshKey(state: PagingState<MemberSourceKey, MemberSourceItem>): MemberSourceKey? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.pages.indexOf(state.closestPageToPosition(anchorPosition = anchorPosition))
        return state.pages.getOrNull(page +1)?.prevKey ?: state.pages.getOrNull(page -1)?.nextKey
    }

    override suspend fun load(params: LoadParams<MemberSourceKey>): LoadResult<MemberSourceKey, MemberSourceItem> {
        // The first load has no key, so it starts at 0.
        val key = params.key ?: MemberSourceKey()
        val list = ArrayList<Connection>()
        list.addAll(connectionRepository.fetchMembersList(
            key.toString(),
            key.accountId,
            key.contentId,
            key.pending,
            key.start,
            params.loadSize))
        val items = list.map { item -> MemberSourceItem(item) }
        // An empty result is reported as an error until MAX_RETRIES attempts have been made
        if(list.isEmpty() && retryTest++ < MAX_RETRIES){
            return LoadResult.Error<MemberSourceKey, MemberSourceItem>(Exception("Error loading Connections"))
        }
        else if(list.size > 0){
            retryTest = 0
        }
        // prevKey assumes the previous page was as large as this one: start 40 with 20 items gives
        // 20. An empty list leaves no nextKey and ends paging.
        return LoadResult.Page(
            items,
            if (key.start == 0) null else key.minus(list.size),
            if(list.size > 0) key.plus(list.size) else null)
    }
}
