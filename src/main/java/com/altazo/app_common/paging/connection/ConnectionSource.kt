package com.altazo.app_common.paging.connection

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.sdk.enums.ConnectionApiMap
import javax.inject.Inject

class ConnectionSource @Inject constructor(
    private val connectionRepository: ConnectionRepository,
) : PagingSource<ConnectionSourceKey, ConnectionSourceItem>() {
    /**
     * Counts consecutive empty loads. It is reset to 0 whenever a page returns items.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    override fun getRefreshKey(state: PagingState<ConnectionSourceKey, ConnectionSourceItem>): ConnectionSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val pageIndex = state.pages.indexOf(anchorPage)
            // Reloads from a neighbour's key: the prevKey of the page after the anchor, else the
            // nextKey of the page before. It is null when neither neighbour exists, so refresh
            // starts from a default ConnectionSourceKey.
            state.pages.getOrNull(pageIndex + 1)?.prevKey ?: state.pages.getOrNull(pageIndex - 1)?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<ConnectionSourceKey>): LoadResult<ConnectionSourceKey, ConnectionSourceItem> {
        val connectionSourceKey = params.key ?: ConnectionSourceKey()
        val connections = mutableListOf<Connection>()
        // Filters unknown to ConnectionApiMap are dropped. If none remain, null is passed instead
        // of an empty list.
        connections.addAll(connectionRepository.fetchConnectionList(
            connectionSourceKey.toString(),
            connectionSourceKey.accountId,
            connectionSourceKey.start,
            params.loadSize,
            connectionSourceKey.filters.mapNotNull { ConnectionApiMap.valueOfOrNull(it) }.ifEmpty { null }
        ))
        val map = connections.map { connection ->
            ConnectionSourceItem(connection)
        }
        // With MAX_RETRIES 3, the first three consecutive empty loads return Error. The fourth
        // returns a page with nextKey null, which ends the list.
        val nextKey = if (connections.isEmpty()) {
            //test for retry
            if (retryTest++ < MAX_RETRIES) {
                return LoadResult.Error(
                    Exception("Error loading Connections")
                )
            } else null
        } else {
            retryTest = 0
            connectionSourceKey + connections.size
        }
        // Steps back by this page's size, e.g. start 40 with 20 items gives prevKey start 20.
        val prevKey = if (connectionSourceKey.start == 0) null else connectionSourceKey - connections.size
        return LoadResult.Page(
                map,
                prevKey = prevKey,
                nextKey = nextKey
            )
    }
}
