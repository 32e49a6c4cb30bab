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
            // Reloads from the anchor page's start: its prevKey, else (a page at start 0) its nextKey
            // stepped back to 0. It is null when the page has neither, so refresh starts from a
            // default ConnectionSourceKey.
            anchorPage?.prevKey ?: anchorPage?.nextKey?.let { it - it.start }
        }
    }

    override suspend fun load(params: LoadParams<ConnectionSourceKey>): LoadResult<ConnectionSourceKey, ConnectionSourceItem> {
        val requestedKey = params.key ?: ConnectionSourceKey()
        // A prepend key marks where the page below starts; load only the items that fit before it.
        val loadCount = if (params is LoadParams.Prepend) minOf(params.loadSize, requestedKey.start) else params.loadSize
        val connectionSourceKey = if (params is LoadParams.Prepend) requestedKey - loadCount else requestedKey
        val connections = mutableListOf<Connection>()
        // Filters unknown to ConnectionApiMap are dropped. If none remain, null is passed instead
        // of an empty list.
        connections.addAll(connectionRepository.fetchConnectionList(
            connectionSourceKey.toString(),
            connectionSourceKey.accountId,
            connectionSourceKey.start,
            loadCount,
            connectionSourceKey.filters.mapNotNull { ConnectionApiMap.valueOfOrNull(it) }.ifEmpty { null }
        ))
        val items = connections.map { connection ->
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
        // Keeps this page's start, e.g. start 40 gives prevKey start 40; a prepend from it loads the
        // items that end there.
        val prevKey = if (connectionSourceKey.start == 0) null else connectionSourceKey
        return LoadResult.Page(
                items,
                prevKey = prevKey,
                nextKey = nextKey
            )
    }
}
